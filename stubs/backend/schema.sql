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

-- A school's kind of document (documents: doctipus lists them with their count as "numero").
CREATE TABLE documentstipus (
  iddocumentstipus INT AUTO_INCREMENT PRIMARY KEY,
  nescola          INT NOT NULL,
  dt_tipus         VARCHAR(200) NOT NULL
);

-- A document of a kind (llistadocs): a file on the documents host (d_doc, served from files/docs/<nescola>/docs/)
-- or a link (d_link); the one not used is NULL.
CREATE TABLE documents (
  iddocuments      INT AUTO_INCREMENT PRIMARY KEY,
  iddocumentstipus INT NOT NULL REFERENCES documentstipus (iddocumentstipus),
  d_nom            VARCHAR(200) NOT NULL,
  d_doc            VARCHAR(200),
  d_link           VARCHAR(300)
);

-- A kind of authorisation of a school. at_activa = 1: any family may sign it for a child (llistaautoritza's
-- "Disponibles"). at_camps > 0: the form asks for one more field; at_adicional: an extra consent (NULL = none).
CREATE TABLE autoritzacionstipus (
  idautoritzacionstipus INT AUTO_INCREMENT PRIMARY KEY,
  nescola      INT NOT NULL,
  at_nom       VARCHAR(200) NOT NULL,
  at_texte     VARCHAR(4000) NOT NULL DEFAULT '',
  at_camps     INT NOT NULL DEFAULT 0,
  at_adicional VARCHAR(300),
  at_activa    INT NOT NULL DEFAULT 1
);

-- One authorisation of one student (au_alumne = the student's idusuaris, as in starter._f_users; a_nom = the name
-- shown). au_estat 0 = pending (asked by the school: llistaautoritza's "Pendents", what contaautos counts),
-- 1 = signed (autoritzag signs a pending one, autoritzanou adds a signed one).
CREATE TABLE autoritzacions (
  idautoritzacions      INT AUTO_INCREMENT PRIMARY KEY,
  idautoritzacionstipus INT NOT NULL REFERENCES autoritzacionstipus (idautoritzacionstipus),
  au_alumne    INT NOT NULL,
  a_nom        VARCHAR(200) NOT NULL DEFAULT '',
  au_estat     INT NOT NULL DEFAULT 0,
  au_reg       INT,
  au_signant   INT,
  au_parentela INT,
  au_aprovo    INT,
  au_adicional INT,
  au_aspecte   INT,
  au_imatge    BLOB,
  au_data      TIMESTAMP
);

INSERT INTO documentstipus (nescola, dt_tipus) VALUES (1, 'Normes de funcionament'), (1, 'Menús del menjador');
INSERT INTO documents (iddocumentstipus, d_nom, d_doc, d_link) VALUES
  (1, 'Normes del curs', 'normes.pdf', NULL),
  (1, 'Web de l''escola', NULL, 'www.escola.example'),
  (2, 'Menú de desembre', 'menu-desembre.pdf', NULL),
  (2, 'Menú de gener (encara no penjat)', 'menu-gener.pdf', NULL);

INSERT INTO autoritzacionstipus (nescola, at_nom, at_texte, at_camps, at_adicional, at_activa) VALUES
  (1, 'Sortida al museu', 'Autoritzo el meu fill/a a participar en la sortida al museu del 20 de gener, amb autocar.',
   0, NULL, 0),
  (1, 'Drets d''imatge', 'Autoritzo l''AFA a publicar fotos de les activitats on surti el meu fill/a.', 0,
   'També a les xarxes socials', 1),
  (1, 'Recollida', 'Autoritzo que reculli el meu fill/a la persona que indico:', 1, NULL, 1);
-- Pending: the seed family's children 2 (Anna) and 3 (Pau), and a child of another family (9).
INSERT INTO autoritzacions (idautoritzacionstipus, au_alumne, a_nom, au_estat) VALUES
  (1, 2, 'Anna', 0), (1, 3, 'Pau', 0), (1, 9, 'Jana', 0);

-- ---- enrolments (inscripcions, preinscripcions, noualumne) ----

-- ---- orders and payments (comandes, novacomanda, llistapagos, pagament) ----
