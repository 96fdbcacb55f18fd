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

-- ---- documents and authorisations ----

-- ---- enrolments (inscripcions, preinscripcions, noualumne) ----

-- Students are users of the school with a course and a line (shared with the other screens that read a_nom).
ALTER TABLE usuaris ADD COLUMN IF NOT EXISTS a_nom VARCHAR(200) NOT NULL DEFAULT '';
ALTER TABLE usuaris ADD COLUMN IF NOT EXISTS a_curs INT NOT NULL DEFAULT 0;          -- idcursos
ALTER TABLE usuaris ADD COLUMN IF NOT EXISTS a_linia VARCHAR(5) NOT NULL DEFAULT '';
-- noualumne's form, in the order of its pn tuple: 'name','t6','t7','','','t8','t3','t5','t4','','','',user,line,soci,sibling
ALTER TABLE usuaris ADD (a_pare VARCHAR(200) DEFAULT '', a_mare VARCHAR(200) DEFAULT '', a_telpare VARCHAR(30) DEFAULT '',
  a_telmare VARCHAR(30) DEFAULT '', a_mail VARCHAR(200) DEFAULT '', a_adreca VARCHAR(200) DEFAULT '',
  a_poblacio VARCHAR(100) DEFAULT '', a_cp VARCHAR(10) DEFAULT '', a_dni VARCHAR(20) DEFAULT '',
  a_naixement VARCHAR(20) DEFAULT '', a_observacions VARCHAR(300) DEFAULT '', a_germa INT DEFAULT 0);

CREATE TABLE cursos (
  idcursos INT AUTO_INCREMENT PRIMARY KEY,
  nescola  INT NOT NULL,
  c_curs   VARCHAR(20) NOT NULL
);

CREATE TABLE campanyes (
  idcampanya    INT AUTO_INCREMENT PRIMARY KEY,
  nescola       INT NOT NULL,
  ca_descripcio VARCHAR(200) NOT NULL
);

-- An activity type open for enrolment. it_estat: 0 not started, 1 open, 2 closed, 3 finished, 4 cancelled.
CREATE TABLE inscripcionstipus (
  idinscripcionstipus INT AUTO_INCREMENT PRIMARY KEY,
  nescola           INT NOT NULL,
  it_campanya       INT NOT NULL DEFAULT 0,
  it_descripcio     VARCHAR(200) NOT NULL,
  it_estat          INT NOT NULL DEFAULT 0,
  it_preu           INT NOT NULL DEFAULT 0,
  it_datainici      DATE NOT NULL,
  it_datafinal      DATE NOT NULL,
  it_autoinscripcio INT NOT NULL DEFAULT 0,      -- the first state of a family's enrolment
  it_maxim          INT NOT NULL DEFAULT 0,
  it_selectordies   INT NOT NULL DEFAULT 0       -- > 0: preinscripcions asks for the days
);

-- An enrolment. i_estat: 0 pending, 1 enrolled, 2 not admitted, 3 cancelled, 4 annulled, 5 waiting list.
CREATE TABLE inscripcions (
  idinscripcio INT AUTO_INCREMENT PRIMARY KEY,
  i_alumne     INT NOT NULL,                     -- idusuaris
  i_tipus      INT NOT NULL,                     -- idinscripcionstipus
  i_campanya   INT NOT NULL DEFAULT 0,
  i_estat      INT NOT NULL DEFAULT 0,
  i_data       TIMESTAMP NOT NULL DEFAULT CURRENT_TIMESTAMP,
  i_contador   INT NOT NULL DEFAULT 1,
  i_usuari     INT NOT NULL DEFAULT 0,           -- c_nuser of who enrolled
  i_dies       VARCHAR(20) NOT NULL DEFAULT ''   -- "1,mon,tue,wed,thu,fri" flags
);

-- shared with orders and payments: the payment record inscripcions creates with newPago (p_tipus 2).
CREATE TABLE pagaments (
  idpagament     INT AUTO_INCREMENT PRIMARY KEY,
  nescola        INT NOT NULL,
  p_tipus        INT NOT NULL DEFAULT 0,
  p_estat        INT NOT NULL DEFAULT 0,         -- 0 pending, 1 paid
  p_descripcio   VARCHAR(300) NOT NULL DEFAULT '',
  p_idinscripcio INT NOT NULL DEFAULT 0,
  p_idcomanda    INT NOT NULL DEFAULT 0,
  p_alumne       INT NOT NULL DEFAULT 0,
  p_pagador      INT NOT NULL DEFAULT 0,
  p_preu         INT NOT NULL DEFAULT 0,
  p_datacreacio  VARCHAR(30) NOT NULL DEFAULT '', -- "yyyy_MM_dd HH:mm:ss", as the app writes it
  p_usuari       INT NOT NULL DEFAULT 0
);

-- shared with activities and projects: a student's current activities and groups (preinscripcions' actxuser).
CREATE TABLE activitats (
  idactivitats  INT PRIMARY KEY,
  nescola       INT NOT NULL,
  ac_codi       VARCHAR(10) NOT NULL DEFAULT 'EE',
  ac_descripcio VARCHAR(200) NOT NULL
);
CREATE TABLE grups (
  idgrups      INT PRIMARY KEY,
  g_activitat  INT NOT NULL,
  g_grup       VARCHAR(100) NOT NULL
);
CREATE TABLE assignacions (
  idusuaris    INT NOT NULL,
  as_activitat INT NOT NULL,
  as_grup      INT NOT NULL DEFAULT 0
);

INSERT INTO cursos (nescola, c_curs) VALUES (1, '1r'), (1, '2n'), (1, '3r');
INSERT INTO campanyes (nescola, ca_descripcio) VALUES (1, 'Extraescolars 2026-27'), (1, 'Casal d''estiu 2027');
-- Students 1101, 1102 (the family of the example script) and 1103.
INSERT INTO usuaris (idusuaris, nescola, a_user, a_pass, a_nom, a_curs, a_linia)
VALUES (1101, 1, 'annapuig', 0, 'PUIG, ANNA', 3, 'A'), (1102, 1, 'paupuig', 0, 'PUIG, PAU', 1, 'B'),
       (1103, 1, 'marcsoler', 0, 'SOLER, MARC', 2, 'A');
INSERT INTO inscripcionstipus (nescola, it_campanya, it_descripcio, it_estat, it_preu, it_datainici, it_datafinal,
                               it_autoinscripcio, it_maxim, it_selectordies)
VALUES (1, 1, 'Escacs', 1, 0, '2026-10-01', '2027-06-15', 1, 10, 0),
       (1, 1, 'Robòtica', 1, 25, '2026-10-01', '2027-06-15', 0, 3, 1),
       (1, 1, 'Teatre', 2, 15, '2026-10-01', '2027-05-31', 0, 12, 0),
       (1, 2, 'Natació', 0, 30, '2027-06-28', '2027-07-23', 0, 20, 0),
       (1, 2, 'Anglès', 3, 20, '2026-01-10', '2026-06-20', 0, 15, 0);
INSERT INTO inscripcions (i_alumne, i_tipus, i_campanya, i_estat, i_data, i_contador)
VALUES (1101, 1, 1, 1, '2026-09-01 10:00:00', 1), (1101, 2, 1, 1, '2026-09-02 10:00:00', 1),
       (1102, 2, 1, 1, '2026-09-03 10:00:00', 2), (1103, 2, 1, 0, '2026-09-04 10:00:00', 3),
       (1101, 3, 1, 0, '2026-09-05 10:00:00', 1), (1102, 1, 1, 0, '2026-09-06 10:00:00', 2),
       (1102, 3, 1, 5, '2026-09-07 10:00:00', 2);
INSERT INTO pagaments (nescola, p_tipus, p_estat, p_descripcio, p_idinscripcio, p_alumne, p_preu, p_datacreacio)
VALUES (1, 2, 1, 'Robòtica', 2, 1101, 25, '2026_09_02 10:00:00'), (1, 2, 0, 'Robòtica', 3, 1102, 25, '2026_09_03 10:00:00');
INSERT INTO activitats (idactivitats, nescola, ac_descripcio) VALUES (1101, 1, 'Escacs'), (1102, 1, 'Robòtica');
INSERT INTO grups (idgrups, g_activitat, g_grup) VALUES (1101, 1101, 'Dilluns');
INSERT INTO assignacions (idusuaris, as_activitat, as_grup) VALUES (1101, 1101, 1101), (1101, 1102, 0);

-- ---- orders and payments (comandes, novacomanda, llistapagos, pagament) ----
