-- Backend stand-in: the tables and seed rows the app's replies need, for the embedded H2 database (MySQL mode)
-- behind backend.Backend. This is not the real server's schema; column names are the JSON keys the app reads.

-- A school. e_* fields are copied into starter by main's login (main.java:1430-1512).
CREATE TABLE escoles (
  nescola       INT PRIMARY KEY,
  e_escola      VARCHAR(200) NOT NULL DEFAULT '',
  e_mail_escola VARCHAR(200) NOT NULL DEFAULT '',
  e_bloca       INT NOT NULL DEFAULT 0,
  e_menus       VARCHAR(200) NOT NULL DEFAULT '',
  e_galeria     VARCHAR(200) NOT NULL DEFAULT '',
  e_linies      INT NOT NULL DEFAULT 1,
  e_docs1       VARCHAR(300) NOT NULL DEFAULT '',   -- base URL of documents (url + nescola + "/docs/" + file)
  e_docs2       VARCHAR(300) NOT NULL DEFAULT '',   -- FTP data "host#user#password"
  e_key         VARCHAR(300) NOT NULL DEFAULT '',
  e_pagament    VARCHAR(300) NOT NULL DEFAULT '',
  e_sandbox     VARCHAR(300) NOT NULL DEFAULT '',
  e_production  VARCHAR(300) NOT NULL DEFAULT ''
);

-- A user of a school, found by "inici" through (nescola, a_user, a_pass).
-- a_pass is the password's checksum as the app sends it (funcions.computeStringChecksum, cast to int).
CREATE TABLE usuaris (
  idusuaris INT AUTO_INCREMENT PRIMARY KEY,
  nescola   INT NOT NULL,
  a_user    VARCHAR(100) NOT NULL,
  a_pass    INT NOT NULL,
  a_drets   INT NOT NULL DEFAULT 0,      -- rights bit mask (128 messages, 16 pre-registrations, 131072 attendance)
  a_soci    INT NOT NULL DEFAULT 0,
  a_familia VARCHAR(100) NOT NULL DEFAULT '0',
  registrat INT NOT NULL DEFAULT 1,
  UNIQUE (nescola, a_user)
);

INSERT INTO escoles (nescola, e_escola, e_mail_escola, e_bloca, e_menus, e_galeria, e_linies,
                     e_docs1, e_docs2, e_key, e_pagament, e_sandbox, e_production)
VALUES (1, 'Escola de Prova', 'afa@escola.example', 0, '', '', 1,
        'https://www.app-backend.example/docs/', '127.0.0.1#afa#afa', 'test-key', 'AFA Escola de Prova', '', '');

-- Seed user (gets idusuaris 1): school 1, user "prova", password "1234".
-- Checksum of "1234" = 12*(1*49 + 2*50 + 3*51 + 4*52) = 12*510 = 6120.
INSERT INTO usuaris (nescola, a_user, a_pass, a_drets, a_soci, a_familia, registrat)
VALUES (1, 'prova', 6120, 0, 0, '1', 1);

-- ---- board (tapete, afa) ----

-- ---- settings (configurar, activitats, quisom1) ----

-- ---- notices and messages (llistats, missatges) ----

-- Users' names (rows of llistats show the sender's a_nom; missatges lists the students by a_nom) and the course of a
-- student (a_curs > 0 marks a student). IF NOT EXISTS: another group may add the same columns.
ALTER TABLE usuaris ADD COLUMN IF NOT EXISTS a_nom VARCHAR(100) NOT NULL DEFAULT '';
ALTER TABLE usuaris ADD COLUMN IF NOT EXISTS a_curs INT NOT NULL DEFAULT 0;
ALTER TABLE usuaris ADD COLUMN IF NOT EXISTS a_linia VARCHAR(5) NOT NULL DEFAULT '';

-- Activities (ac_codi "EE" extracurricular, "PR" project), their groups, and the school's courses; shared with
-- other groups' screens, hence IF NOT EXISTS and MERGE.
CREATE TABLE IF NOT EXISTS activitats (
  idactivitats  INT AUTO_INCREMENT PRIMARY KEY,
  nescola       INT NOT NULL,
  ac_codi       VARCHAR(5) NOT NULL DEFAULT 'EE',
  ac_descripcio VARCHAR(200) NOT NULL DEFAULT '',
  ac_link       VARCHAR(300)
);
CREATE TABLE IF NOT EXISTS grups (
  idgrups     INT AUTO_INCREMENT PRIMARY KEY,
  g_activitat INT NOT NULL,
  g_grup      VARCHAR(100) NOT NULL DEFAULT ''
);
CREATE TABLE IF NOT EXISTS cursos (
  idcursos INT AUTO_INCREMENT PRIMARY KEY,
  nescola  INT NOT NULL,
  c_curs   VARCHAR(100) NOT NULL DEFAULT ''
);

-- A notice or message. n_tipus: 1 EE activity, 2 PR activity, 3 course (n_curs, n_linia), 4 one user
-- (n_destinatari), 5 whole school. For 1/2, n_grup 0 is the whole activity; n_destinatari > 0 is a note between a
-- user and the coordinator (n_creat = n_destinatari: the user's note; else the coordinator's reply to it).
CREATE TABLE notificacions (
  idnotificacions INT AUTO_INCREMENT PRIMARY KEY,
  n_escola      INT NOT NULL,
  n_tipus       INT NOT NULL,
  n_creat       INT NOT NULL DEFAULT 0,
  n_destinatari INT NOT NULL DEFAULT 0,
  n_activitat   INT NOT NULL DEFAULT 0,
  n_grup        INT NOT NULL DEFAULT 0,
  n_curs        INT NOT NULL DEFAULT 0,
  n_linia       VARCHAR(5),
  n_link        VARCHAR(300),
  n_doc         VARCHAR(200),
  n_push        INT NOT NULL DEFAULT 0,
  n_data        VARCHAR(19) NOT NULL,
  n_texte       VARCHAR(4000) NOT NULL DEFAULT ''
);

MERGE INTO usuaris (idusuaris, nescola, a_user, a_pass, a_drets, a_familia, a_nom, a_curs, a_linia) KEY (idusuaris) VALUES
  (2, 1, 'anna', 0, 0, '1', 'Anna Puig', 1, 'A'),
  (3, 1, 'pau', 0, 0, '1', 'Pau Puig', 2, 'B'),
  (4, 1, 'coord', 0, 128, '0', 'Marta (coordinadora)', 0, '');
MERGE INTO activitats (idactivitats, nescola, ac_codi, ac_descripcio, ac_link) KEY (idactivitats) VALUES
  (1, 1, 'EE', 'Escacs', 'www.escacs.example'), (2, 1, 'EE', 'Teatre', NULL), (3, 1, 'PR', 'Hort escolar', NULL);
MERGE INTO grups (idgrups, g_activitat, g_grup) KEY (idgrups) VALUES
  (1, 1, 'Escacs dilluns'), (2, 1, 'Escacs dimecres'), (3, 2, 'Teatre petits'), (4, 3, 'Hort 5e');
MERGE INTO cursos (idcursos, nescola, c_curs) KEY (idcursos) VALUES (1, 1, 'P5'), (2, 1, '1r'), (3, 1, '2n');
INSERT INTO notificacions (n_escola, n_tipus, n_creat, n_destinatari, n_activitat, n_grup, n_curs, n_linia, n_link, n_doc,
                           n_data, n_texte) VALUES
  (1, 5, 4, 0, 0, 0, 0, NULL, NULL, NULL, '2026-09-10 09:00:00', 'Benvinguts al nou curs!'),
  (1, 3, 4, 0, 0, 0, 1, 'A', 'www.escola.example/p5', NULL, '2026-09-12 10:30:00', 'Sortida de P5 A: dijous'),
  (1, 3, 4, 0, 0, 0, 1, 'B', NULL, NULL, '2026-09-12 10:35:00', 'Sortida de P5 B: divendres'),
  (1, 4, 4, 2, 0, 0, 0, NULL, NULL, 'foto.png', '2026-09-15 12:00:00', 'Foto de la festa'),
  (1, 5, 4, 0, 0, 0, 0, NULL, NULL, 'menu.pdf', '2026-09-20 08:00:00', 'Menu del mes'),
  (1, 1, 4, 0, 1, 0, 0, NULL, NULL, NULL, '2026-09-21 17:00:00', 'Escacs comença dilluns'),
  (1, 1, 4, 0, 1, 2, 0, NULL, NULL, NULL, '2026-09-22 17:00:00', 'Grup de dimecres: porteu tauler'),
  (1, 1, 2, 2, 1, 1, 0, NULL, NULL, NULL, '2026-09-23 18:00:00', 'L''Anna faltarà dilluns');

-- ---- activities and projects (extraescolars, projectes, assistencia, veureassist) ----

-- ---- documents and authorisations ----

-- ---- enrolments (inscripcions, preinscripcions, noualumne) ----

-- ---- orders and payments (comandes, novacomanda, llistapagos, pagament) ----
