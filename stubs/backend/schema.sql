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

-- ---- activities and projects (extraescolars, projectes, assistencia, veureassist) ----

-- Students are users of the family (a_tipus 1) with a course; the tables below may be shared with other screens.
ALTER TABLE usuaris ADD COLUMN IF NOT EXISTS a_nom VARCHAR(100) NOT NULL DEFAULT '';
ALTER TABLE usuaris ADD COLUMN IF NOT EXISTS a_tipus INT NOT NULL DEFAULT 0;
ALTER TABLE usuaris ADD COLUMN IF NOT EXISTS a_curs INT;
ALTER TABLE usuaris ADD COLUMN IF NOT EXISTS a_linia VARCHAR(10) NOT NULL DEFAULT '';
ALTER TABLE usuaris ADD COLUMN IF NOT EXISTS a_telefon1 VARCHAR(20);
ALTER TABLE usuaris ADD COLUMN IF NOT EXISTS a_telefon2 VARCHAR(20);
CREATE TABLE IF NOT EXISTS cursos (idcursos INT PRIMARY KEY, c_curs VARCHAR(50) NOT NULL);
-- An activity: ac_codi "EE" (extracurricular) or "PR" (project).
CREATE TABLE IF NOT EXISTS activitats (idactivitats INT PRIMARY KEY, ac_codi VARCHAR(2) NOT NULL,
  ac_descripcio VARCHAR(200) NOT NULL, ac_link VARCHAR(300));
-- A group of an activity: g_ctl 1 = attendance is taken, g_ctl_visible 1 = families see it, g_dia1..5 = Mon..Fri it meets,
-- g_monitor = the user who takes attendance.
CREATE TABLE IF NOT EXISTS grups (idgrups INT PRIMARY KEY, g_activitat INT NOT NULL, g_grup VARCHAR(100) NOT NULL,
  g_ctl INT NOT NULL DEFAULT 0, g_ctl_visible INT NOT NULL DEFAULT 0, g_monitor INT NOT NULL DEFAULT 0,
  g_dia1 INT NOT NULL DEFAULT 0, g_dia2 INT NOT NULL DEFAULT 0, g_dia3 INT NOT NULL DEFAULT 0,
  g_dia4 INT NOT NULL DEFAULT 0, g_dia5 INT NOT NULL DEFAULT 0);
-- A student in a group.
CREATE TABLE IF NOT EXISTS assignacions (idassignacions INT AUTO_INCREMENT PRIMARY KEY, as_alumne INT NOT NULL,
  as_activitat INT NOT NULL, as_grup INT NOT NULL);
-- One day's mark of a student in a group: as_resultat 1 present, 2 absent, 3 "no ve" (reported); as_data yyyy_MM_dd.
CREATE TABLE assistencia (idassistencia INT AUTO_INCREMENT PRIMARY KEY, as_alumne INT NOT NULL, as_resultat INT NOT NULL,
  as_grup INT NOT NULL, as_usuari INT NOT NULL, as_data VARCHAR(10) NOT NULL);

INSERT INTO cursos (idcursos, c_curs) VALUES (91, '1r'), (93, '3r');
INSERT INTO usuaris (idusuaris, nescola, a_user, a_pass, a_familia, a_nom, a_tipus, a_curs, a_linia, a_telefon1, a_telefon2)
VALUES (91, 1, 'anna.puig', 0, '1', 'Anna Puig', 1, 91, 'A', '600111222', NULL),
       (92, 1, 'pau.puig', 0, '1', 'Pau Puig', 1, 93, 'B', '600333444', '933555666'),
       (93, 1, 'marta.soler', 0, '2', 'Marta Soler', 1, 91, 'A', '611000111', NULL),
       (94, 1, 'joan.vidal', 0, '3', 'Joan Vidal', 1, NULL, '', NULL, NULL);
INSERT INTO activitats (idactivitats, ac_codi, ac_descripcio, ac_link)
VALUES (91, 'EE', 'Escacs', 'null'), (92, 'EE', 'Robotica', 'www.robotica.example'), (93, 'EE', 'Teatre', 'null'),
       (94, 'EE', 'Piscina', 'null'), (95, 'PR', 'Hort escolar', 'null'), (96, 'PR', 'Revista', 'https://revista.example');
-- User 1 (prova) monitors the chess groups (one of them without attendance) and the garden group (without attendance).
INSERT INTO grups (idgrups, g_activitat, g_grup, g_ctl, g_ctl_visible, g_monitor, g_dia1, g_dia2, g_dia3, g_dia4, g_dia5)
VALUES (91, 91, 'Escacs dilluns', 1, 1, 1, 1, 0, 1, 0, 1), (92, 91, 'Escacs dijous', 0, 0, 1, 0, 0, 0, 1, 0),
       (93, 95, 'Hort 3r', 0, 0, 1, 0, 1, 0, 1, 0), (94, 94, 'Piscina 1r', 1, 1, 0, 1, 1, 1, 1, 1);
INSERT INTO assignacions (as_alumne, as_activitat, as_grup)
VALUES (91, 91, 91), (92, 91, 91), (93, 91, 91), (94, 91, 91), (92, 95, 93), (91, 94, 94);

-- ---- documents and authorisations ----

-- ---- enrolments (inscripcions, preinscripcions, noualumne) ----

-- ---- orders and payments (comandes, novacomanda, llistapagos, pagament) ----
