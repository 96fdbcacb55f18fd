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

-- ---- orders and payments (comandes, novacomanda, llistapagos, pagament) ----
