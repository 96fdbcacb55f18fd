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
        'https://www.app-backend.example/docs/', 'ftp.escola.example#afa#afa', 'test-key', 'AFA Escola de Prova', '', '');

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

-- ---- settings (configurar, activitats, quisom1) ----

-- ---- notices and messages (llistats, missatges) ----
-- A second school, so that its notices light none of the board's badges of school 1: a family (Jan, P5 A, in group
-- "Escacs dilluns"; Laia, 1r B) and the coordinator of its activities (right 128). Explicit ids from 801 on.
-- Its FTP data are school 1's (the same FTP stand-in); its folder is /2 (stubs/backend/ftp/2: the menu of notice 805).
INSERT INTO escoles (nescola, e_escola, e_mail_escola, e_linies, e_docs1, e_docs2, e_key)
VALUES (2, 'Escola del Riu', 'afa@riu.example', 2, 'https://www.app-backend.example/docs/', 'ftp.escola.example#afa#afa',
        'test-key');
INSERT INTO usuaris (idusuaris, nescola, a_user, a_pass, a_drets, a_familia, a_nom, a_curs, a_linia) VALUES
  (801, 2, 'jan', 0, 0, '801', 'Jan Vidal', 801, 'A'),
  (802, 2, 'laia', 0, 0, '801', 'Laia Vidal', 802, 'B'),
  (803, 2, 'marta', 0, 128, '0', 'Marta (coordinadora)', 0, '');
INSERT INTO activitats (idactivitats, nescola, ac_codi, ac_descripcio, ac_link) VALUES
  (801, 2, 'EE', 'Escacs', 'www.escacs.example'), (802, 2, 'EE', 'Teatre', NULL), (803, 2, 'PR', 'Hort', NULL);

-- An activity's groups and the school's courses (missatges' choices, attendance, new students).
-- g_ctl 1 = attendance is taken, g_ctl_visible 1 = families see it, g_dia1..5 = Mon..Fri it meets, g_monitor = the
-- user who takes attendance.
CREATE TABLE grups (
  idgrups       INT AUTO_INCREMENT PRIMARY KEY,
  g_activitat   INT NOT NULL,
  g_grup        VARCHAR(100) NOT NULL DEFAULT '',
  g_ctl         INT NOT NULL DEFAULT 0,
  g_ctl_visible INT NOT NULL DEFAULT 0,
  g_monitor     INT NOT NULL DEFAULT 0,
  g_dia1 INT NOT NULL DEFAULT 0, g_dia2 INT NOT NULL DEFAULT 0, g_dia3 INT NOT NULL DEFAULT 0,
  g_dia4 INT NOT NULL DEFAULT 0, g_dia5 INT NOT NULL DEFAULT 0
);
CREATE TABLE cursos (
  idcursos INT AUTO_INCREMENT PRIMARY KEY,
  nescola  INT NOT NULL DEFAULT 1,
  c_curs   VARCHAR(100) NOT NULL DEFAULT ''
);
INSERT INTO grups (idgrups, g_activitat, g_grup) VALUES
  (801, 801, 'Escacs dilluns'), (802, 801, 'Escacs dimecres'), (803, 802, 'Teatre petits'), (804, 803, 'Hort 5e');
INSERT INTO cursos (idcursos, nescola, c_curs) VALUES (801, 2, 'P5'), (802, 2, '1r');

-- Its notices (table notificacions of the board's section): for the whole school, P5 A (with a link), P5 B, Jan
-- (with a picture), a document for all; Escacs' messages: to all, to the Wednesday group, and Jan's note.
INSERT INTO notificacions (idnotificacions, nescola, n_tipus, n_activitat, n_grup, n_curs, n_linia, n_destinatari,
                           n_creat, n_data, n_texte, n_link, n_doc) VALUES
  (801, 2, 5, 0, 0, 0, '', 0, 803, '2026-09-10 09:00:00', 'Benvinguts al nou curs!', '', ''),
  (802, 2, 3, 0, 0, 801, 'A', 0, 803, '2026-09-12 10:30:00', 'Sortida de P5 A: dijous', 'www.riu.example/p5', ''),
  (803, 2, 3, 0, 0, 801, 'B', 0, 803, '2026-09-12 10:35:00', 'Sortida de P5 B: divendres', '', ''),
  (804, 2, 4, 0, 0, 0, '', 801, 803, '2026-09-15 12:00:00', 'Foto de la festa', '', 'foto.png'),
  (805, 2, 5, 0, 0, 0, '', 0, 803, '2026-09-20 08:00:00', 'Menú del mes', '', 'menu.pdf'),
  (806, 2, 1, 801, 0, 0, '', 0, 803, '2026-09-21 17:00:00', 'Escacs comença dilluns', '', ''),
  (807, 2, 1, 801, 802, 0, '', 0, 803, '2026-09-22 17:00:00', 'Grup de dimecres: porteu tauler', '', ''),
  (808, 2, 1, 801, 801, 0, '', 801, 801, '2026-09-23 18:00:00', 'En Jan faltarà dilluns', '', '');

-- ---- activities and projects (extraescolars, projectes, assistencia, veureassist) ----

-- Students are users (the board's family Anna 2 and Pau 3, and two more) with a course; activities as the board has them.
ALTER TABLE usuaris ADD COLUMN IF NOT EXISTS a_telefon1 VARCHAR(20);
ALTER TABLE usuaris ADD COLUMN IF NOT EXISTS a_telefon2 VARCHAR(20);
-- A student in a group.
CREATE TABLE IF NOT EXISTS assignacions (idassignacions INT AUTO_INCREMENT PRIMARY KEY, as_alumne INT NOT NULL,
  as_activitat INT NOT NULL, as_grup INT NOT NULL);
-- One day's mark of a student in a group: as_resultat 1 present, 2 absent, 3 "no ve" (reported); as_data yyyy_MM_dd.
CREATE TABLE assistencia (idassistencia INT AUTO_INCREMENT PRIMARY KEY, as_alumne INT NOT NULL, as_resultat INT NOT NULL,
  as_grup INT NOT NULL, as_usuari INT NOT NULL, as_data VARCHAR(10) NOT NULL);

INSERT INTO cursos (idcursos, c_curs) VALUES (3, '3r'), (5, '5e');
UPDATE usuaris SET a_telefon1 = '600111222' WHERE idusuaris = 2;
UPDATE usuaris SET a_telefon1 = '600333444', a_telefon2 = '933555666' WHERE idusuaris = 3;
INSERT INTO usuaris (idusuaris, nescola, a_user, a_pass, a_familia, a_nom, a_curs, a_linia, a_telefon1)
VALUES (91, 1, 'marta', 0, '2', 'Marta Soler', 3, 'A', '611000111'), (92, 1, 'joan', 0, '3', 'Joan Vidal', 0, '', NULL);
INSERT INTO activitats (idactivitats, nescola, ac_codi, ac_descripcio, ac_link)
VALUES (91, 1, 'EE', 'Piscina', NULL), (92, 1, 'EE', 'Teatre', 'www.teatre.example'), (93, 1, 'PR', 'Revista', 'https://revista.example');
-- User 1 (prova) monitors the chess groups (one of them without attendance) and the garden group (without attendance).
INSERT INTO grups (idgrups, g_activitat, g_grup, g_ctl, g_ctl_visible, g_monitor, g_dia1, g_dia2, g_dia3, g_dia4, g_dia5)
VALUES (91, 1, 'Escacs dilluns', 1, 1, 1, 1, 0, 1, 0, 1), (92, 1, 'Escacs dijous', 0, 0, 1, 0, 0, 0, 1, 0),
       (93, 3, 'Hort 5e', 0, 0, 1, 0, 1, 0, 1, 0), (94, 91, 'Piscina 3r', 1, 1, 0, 1, 1, 1, 1, 1);
INSERT INTO assignacions (as_alumne, as_activitat, as_grup)
VALUES (2, 1, 91), (3, 1, 91), (91, 1, 91), (92, 1, 91), (3, 3, 93), (2, 91, 94);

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

-- The board's autoritzacions (one authorisation of student au_usuari; au_estat 0 = pending: what contaautos counts
-- and llistaautoritza lists under "Pendents"; 1 = signed) with its kind and what signing it stores (autoritzag signs a
-- pending one, autoritzanou adds a signed one).
ALTER TABLE autoritzacions ADD (
  idautoritzacionstipus INT NOT NULL DEFAULT 1,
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
-- The board's rows (1: Anna's, pending; 2: Pau's, signed) are of kind 1; one more pending one, of another family.
INSERT INTO autoritzacions (nescola, au_usuari, au_estat, idautoritzacionstipus) VALUES (1, 9, 0, 1);

-- ---- enrolments (inscripcions, preinscripcions, noualumne) ----

-- Students are users of the school with a course (a_curs) and a line (a_linia), as the board's section adds them.
-- noualumne's form, in the order of its pn tuple: 'name','t6','t7','','','t8','t3','t5','t4','','','',user,line,soci,sibling
ALTER TABLE usuaris ADD (a_pare VARCHAR(200) DEFAULT '', a_mare VARCHAR(200) DEFAULT '', a_telpare VARCHAR(30) DEFAULT '',
  a_telmare VARCHAR(30) DEFAULT '', a_mail VARCHAR(200) DEFAULT '', a_adreca VARCHAR(200) DEFAULT '',
  a_poblacio VARCHAR(100) DEFAULT '', a_cp VARCHAR(10) DEFAULT '', a_dni VARCHAR(20) DEFAULT '',
  a_naixement VARCHAR(20) DEFAULT '', a_observacions VARCHAR(300) DEFAULT '', a_germa INT DEFAULT 0);

CREATE TABLE campanyes (
  idcampanya    INT AUTO_INCREMENT PRIMARY KEY,
  nescola       INT NOT NULL,
  ca_descripcio VARCHAR(200) NOT NULL
);

-- An activity type open for enrolment. it_estat: 0 not started, 1 open, 2 closed, 3 finished, 4 cancelled.
-- containsc counts a school's open ones (the board's badge of open enrolments).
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

-- An enrolment (the board's table; the app reads its id as idinscripcio).
-- i_estat: 0 pending, 1 enrolled, 2 not admitted, 3 cancelled, 4 annulled, 5 waiting list.
ALTER TABLE inscripcions ADD (
  i_alumne   INT NOT NULL DEFAULT 0,             -- idusuaris
  i_tipus    INT NOT NULL DEFAULT 0,             -- idinscripcionstipus
  i_campanya INT NOT NULL DEFAULT 0,
  i_data     TIMESTAMP NOT NULL DEFAULT CURRENT_TIMESTAMP,
  i_contador INT NOT NULL DEFAULT 1,
  i_usuari   INT NOT NULL DEFAULT 0,             -- c_nuser of who enrolled
  i_dies     VARCHAR(20) NOT NULL DEFAULT ''     -- "1,mon,tue,wed,thu,fri" flags
);

-- School 1's other courses (3 and 5 are in the activities' section).
INSERT INTO cursos (idcursos, nescola, c_curs) VALUES (1, 1, '1r'), (2, 1, '2n'), (4, 1, '4t'), (6, 1, '6e');
INSERT INTO campanyes (nescola, ca_descripcio) VALUES (1, 'Extraescolars 2026-27'), (1, 'Casal d''estiu 2027');
-- A student outside the board's family (Anna 2, Pau 3).
INSERT INTO usuaris (idusuaris, nescola, a_user, a_pass, a_nom, a_curs, a_linia) VALUES (1103, 1, 'marc', 0, 'Marc Soler', 2, 'A');
INSERT INTO inscripcionstipus (nescola, it_campanya, it_descripcio, it_estat, it_preu, it_datainici, it_datafinal,
                               it_autoinscripcio, it_maxim, it_selectordies)
VALUES (1, 1, 'Escacs', 1, 0, '2026-10-01', '2027-06-15', 1, 10, 0),
       (1, 1, 'Robòtica', 1, 25, '2026-10-01', '2027-06-15', 0, 3, 1),
       (1, 1, 'Teatre', 2, 15, '2026-10-01', '2027-05-31', 0, 12, 0),
       (1, 2, 'Natació', 0, 30, '2027-06-28', '2027-07-23', 0, 20, 0),
       (1, 2, 'Anglès', 3, 20, '2026-01-10', '2026-06-20', 0, 15, 0);
INSERT INTO inscripcions (idinscripcions, i_alumne, i_tipus, i_campanya, i_estat, i_data, i_contador)
VALUES (1101, 2, 1, 1, 1, '2026-09-01 10:00:00', 1), (1102, 2, 2, 1, 1, '2026-09-02 10:00:00', 1),
       (1103, 3, 2, 1, 1, '2026-09-03 10:00:00', 2), (1104, 1103, 2, 1, 0, '2026-09-04 10:00:00', 3),
       (1105, 2, 3, 1, 0, '2026-09-05 10:00:00', 1), (1106, 3, 1, 1, 0, '2026-09-06 10:00:00', 2),
       (1107, 3, 3, 1, 5, '2026-09-07 10:00:00', 2);
-- Marc's current activities (preinscripcions' actxuser): chess on Mondays, robotics with no group.
INSERT INTO grups (idgrups, g_activitat, g_grup) VALUES (1101, 1, 'Dilluns');
INSERT INTO assignacions (as_alumne, as_activitat, as_grup) VALUES (1103, 1, 1101), (1103, 2, 0);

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
