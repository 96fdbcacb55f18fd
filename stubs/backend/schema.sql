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
-- The family of the seed user: its children (a_familia '1'), with their course and line.
ALTER TABLE usuaris ADD COLUMN a_nom VARCHAR(200) NOT NULL DEFAULT '';
ALTER TABLE usuaris ADD COLUMN a_curs INT NOT NULL DEFAULT 0;
ALTER TABLE usuaris ADD COLUMN a_linia VARCHAR(10) NOT NULL DEFAULT '';
INSERT INTO usuaris (nescola, a_user, a_pass, a_familia, a_nom, a_curs, a_linia) VALUES
  (1, 'anna', 0, '1', 'Anna Puig', 3, 'A'),     -- idusuaris 2
  (1, 'pau', 0, '1', 'Pau Puig', 5, 'B');       -- idusuaris 3

-- The school's activities (ac_codi EE = extracurricular, PR = project).
CREATE TABLE activitats (
  idactivitats  INT AUTO_INCREMENT PRIMARY KEY,
  nescola       INT NOT NULL,
  ac_codi       VARCHAR(2) NOT NULL,
  ac_descripcio VARCHAR(200) NOT NULL DEFAULT '',
  ac_link       VARCHAR(300)
);
INSERT INTO activitats (nescola, ac_codi, ac_descripcio, ac_link) VALUES
  (1, 'EE', 'Escacs', 'www.escacs.example'),   -- 1
  (1, 'EE', 'Robotica', NULL),                 -- 2
  (1, 'PR', 'Hort escolar', NULL);             -- 3

-- Notices and messages. n_tipus: 1 EE activity message, 2 PR project message, 3 course notice (n_curs, n_linia),
-- 4 individual notice (n_destinatari), 5 school notice.
CREATE TABLE notificacions (
  idnotificacions INT AUTO_INCREMENT PRIMARY KEY,
  nescola       INT NOT NULL,
  n_tipus       INT NOT NULL,
  n_activitat   INT NOT NULL DEFAULT 0,
  n_grup        INT NOT NULL DEFAULT 0,
  n_curs        INT NOT NULL DEFAULT 0,
  n_linia       VARCHAR(10) NOT NULL DEFAULT '',
  n_destinatari INT NOT NULL DEFAULT 0,
  n_creat       INT NOT NULL DEFAULT 0,
  n_data        TIMESTAMP NOT NULL DEFAULT CURRENT_TIMESTAMP,
  n_texte       VARCHAR(2000) NOT NULL DEFAULT '',
  n_link        VARCHAR(300) NOT NULL DEFAULT '',
  n_doc         VARCHAR(200) NOT NULL DEFAULT ''
);
INSERT INTO notificacions (nescola, n_tipus, n_activitat, n_curs, n_linia, n_destinatari, n_creat, n_texte) VALUES
  (1, 5, 0, 0, '', 0, 1, 'Benvinguts al nou curs'),
  (1, 3, 0, 3, 'A', 0, 1, 'Sortida de 3r A'),
  (1, 3, 0, 4, 'A', 0, 1, 'Sortida de 4t A'),
  (1, 1, 1, 0, '', 0, 1, 'Escacs: torneig dissabte'),
  (1, 3, 0, 3, 'B', 0, 1, 'Sortida de 3r B');

-- Calendar entries (cl_curs 0 = the whole school; cl_linia '' = every line of the course).
CREATE TABLE calendari (
  idcalendari INT AUTO_INCREMENT PRIMARY KEY,
  nescola     INT NOT NULL,
  cl_data     DATE NOT NULL,
  cl_text     VARCHAR(1000) NOT NULL,
  cl_curs     INT NOT NULL DEFAULT 0,
  cl_linia    VARCHAR(10) NOT NULL DEFAULT ''
);
INSERT INTO calendari (nescola, cl_data, cl_text, cl_curs, cl_linia) VALUES
  (1, CURRENT_DATE, 'Festival de Nadal', 0, ''),
  (1, DATEADD('DAY', 15 - DAY_OF_MONTH(CURRENT_DATE), CURRENT_DATE), 'Reunio de families de 3r A', 3, 'A'),
  (1, DATEADD('DAY', 15 - DAY_OF_MONTH(CURRENT_DATE), CURRENT_DATE), 'Colonies de 3r', 3, ''),
  (1, DATEADD('DAY', 20 - DAY_OF_MONTH(CURRENT_DATE), CURRENT_DATE), 'Sortida de 3r B', 3, 'B'),
  (1, DATEADD('DAY', 21 - DAY_OF_MONTH(CURRENT_DATE), CURRENT_DATE), 'Sortida de 4t', 4, '');

-- Authorisations to sign (au_estat 0 = pending), counted by contaautos.
CREATE TABLE autoritzacions (
  idautoritzacions INT AUTO_INCREMENT PRIMARY KEY,
  nescola  INT NOT NULL,
  au_usuari INT NOT NULL,
  au_estat INT NOT NULL DEFAULT 0
);
INSERT INTO autoritzacions (nescola, au_usuari, au_estat) VALUES (1, 2, 0), (1, 3, 1);

-- Enrolments (the payments' table, pagaments, is in the orders and payments section).
CREATE TABLE inscripcions (
  idinscripcions INT AUTO_INCREMENT PRIMARY KEY,
  i_estat INT NOT NULL DEFAULT 1
);

-- Activities open for enrolment, counted by containsc.
CREATE TABLE inscactivitats (
  idinscactivitats INT AUTO_INCREMENT PRIMARY KEY,
  nescola   INT NOT NULL,
  ia_oberta INT NOT NULL DEFAULT 1
);
INSERT INTO inscactivitats (nescola, ia_oberta) VALUES (1, 0);

-- ---- settings (configurar, activitats, quisom1) ----

-- ---- notices and messages (llistats, missatges) ----

-- ---- activities and projects (extraescolars, projectes, assistencia, veureassist) ----

-- ---- documents and authorisations ----

-- ---- enrolments (inscripcions, preinscripcions, noualumne) ----

-- ---- orders and payments (comandes, novacomanda, llistapagos, pagament) ----

-- The family's payments, shared by every writer and reader: llistapagos and tapete ("pagaments", with the app's
-- own WHERE and ORDER texts), inscripcions ("newPago", p_tipus 2), novacomanda ("newPagoComanda", p_tipus 3),
-- comandes (the order's payment, "anulaPagoComanda") and pagament ("Pagar"). The member's name is usuaris.a_nom
-- (named ampa_usuaris.a_nom in the app's ORDER text), an enrolment's state inscripcions.i_estat.
-- p_estat: 0 pending, 1 paid. p_tipus: 0 and 1 (the AFA's fees), 2 an enrolment, 3 an order.
-- Dates are the app's "yyyy_MM_dd HH:mm:ss" texts.
CREATE TABLE pagaments (
  idpagament     INT AUTO_INCREMENT PRIMARY KEY,
  nescola        INT NOT NULL,
  p_tipus        INT NOT NULL DEFAULT 0,
  p_estat        INT NOT NULL DEFAULT 0,
  p_descripcio   VARCHAR(300) NOT NULL DEFAULT '',
  p_inscripcio   INT NOT NULL DEFAULT 0,      -- the enrolment paid for (p_tipus 2)
  p_comanda      INT NOT NULL DEFAULT 0,      -- the order paid for (p_tipus 3)
  p_referencia   INT NOT NULL DEFAULT 0,      -- a further reference; 0 in every tuple the app sends
  p_alumne       INT NOT NULL DEFAULT 0,      -- the family member it is for (usuaris.idusuaris)
  p_pagador      INT NOT NULL DEFAULT 0,      -- the user who pays ("Pagar" sets it)
  p_preu         INT NOT NULL DEFAULT 0,
  p_datacreacio  VARCHAR(30) NOT NULL DEFAULT '',
  p_usuari       INT NOT NULL DEFAULT 0,      -- the user who created it
  p_datapagament VARCHAR(30)
);

-- Orders (mc_estat: 0 cancelled, 1 waiting for delivery, 2 delivered), their lines, and the materials on sale.
CREATE TABLE materials (
  idmaterials  INT AUTO_INCREMENT PRIMARY KEY,
  nescola      INT NOT NULL,
  m_actiu      INT NOT NULL DEFAULT 1,
  m_material   VARCHAR(200) NOT NULL,
  m_talla      VARCHAR(50) NOT NULL DEFAULT '',
  m_preusoci   INT NOT NULL DEFAULT 0,
  m_preunosoci INT NOT NULL DEFAULT 0,
  m_stock      INT NOT NULL DEFAULT 0
);

CREATE TABLE comandes (
  idcomanda  INT AUTO_INCREMENT PRIMARY KEY,
  nescola    INT NOT NULL,
  mc_estat   INT NOT NULL DEFAULT 1,
  mc_data    VARCHAR(30) NOT NULL,
  mc_usuari  INT NOT NULL,
  mc_preu    INT NOT NULL DEFAULT 0
);

CREATE TABLE comandes_detall (
  iddetall    INT AUTO_INCREMENT PRIMARY KEY,
  idcomanda   INT NOT NULL,
  idmaterials INT NOT NULL
);

-- Payment attempts as pagament reports them ("Transaccio"): t_estat 1 accepted, 0 refused or cancelled.
CREATE TABLE transaccions (
  idtransaccio  INT AUTO_INCREMENT PRIMARY KEY,
  t_usuari      INT NOT NULL,
  t_idpagament  INT NOT NULL,
  t_data        VARCHAR(30) NOT NULL,
  t_estat       INT NOT NULL,
  t_import      INT NOT NULL DEFAULT 0,
  t_token       VARCHAR(200) NOT NULL DEFAULT ''
);

-- Seed: the seed user "prova" (1) gets a name; the family's children Anna (2) and Pau (3) are the board's seed.
-- Materials 1-3 (the last one sold out by the pending order 2); order 1 delivered and paid, order 2 waiting and
-- unpaid, order 3 cancelled with no payment. Payments: those of orders 1 and 2, a pending fee (the user's) and a paid
-- one (Pau's).
UPDATE usuaris SET a_nom = 'Marta Puig' WHERE idusuaris = 1;
INSERT INTO materials (nescola, m_material, m_talla, m_preusoci, m_preunosoci, m_stock) VALUES
  (1, 'Samarreta', 'M', 8, 12, 5), (1, 'Dessuadora', 'L', 15, 20, 3), (1, 'Gorra', 'U', 4, 6, 1);
INSERT INTO comandes (nescola, mc_estat, mc_data, mc_usuari, mc_preu) VALUES
  (1, 2, '2026_09_10 10:00:00', 2, 15), (1, 1, '2026_11_20 18:30:00', 1, 12), (1, 0, '2026_10_02 09:15:00', 3, 8);
INSERT INTO comandes_detall (idcomanda, idmaterials) VALUES (1, 2), (2, 1), (2, 3), (3, 1);
INSERT INTO pagaments (nescola, p_tipus, p_estat, p_descripcio, p_comanda, p_alumne, p_pagador, p_preu,
                       p_datacreacio, p_usuari, p_datapagament) VALUES
  (1, 3, 1, 'Comanda 10/09/2026', 1, 2, 1, 15, '2026_09_10 10:00:00', 1, '2026_09_10 10:20:00'),
  (1, 3, 0, 'Comanda 20/11/2026', 2, 1, 1, 12, '2026_11_20 18:30:00', 1, NULL),
  (1, 0, 0, 'Quota AFA 2026-2027', 0, 1, 0, 25, '2026_09_01 08:00:00', 1, NULL),
  (1, 0, 1, 'Quota AFA 2025-2026', 0, 3, 1, 20, '2025_09_01 08:00:00', 1, '2025_09_15 19:00:00');
