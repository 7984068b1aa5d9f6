-- Builds the content database asset DataBaseDemo.sqlite (the build runs: sqlite3 OUT < this file).
-- Tables and columns are those that DataBaseHelper reads and writes.
CREATE TABLE dbVersion (versionNo TEXT);
CREATE TABLE pdfContants (button1Contant TEXT, button2Contant TEXT, pdf1Contant TEXT, pdf2Contant TEXT);
CREATE TABLE child_info (name TEXT, BDday TEXT, BDmonth TEXT, BDyear TEXT, BD TEXT, gender TEXT);
CREATE TABLE pdf1 (pdfName TEXT, pdfLink TEXT);
CREATE TABLE pdf2 (pdfName TEXT, pdfLink TEXT);
CREATE TABLE advice (weekNo TEXT, adviceDesc TEXT);

INSERT INTO dbVersion VALUES ('1');
INSERT INTO pdfContants VALUES (
  '<h3>لماذا الرضاعة الطبيعية؟</h3><p>حليب الأم هو <b>الغذاء الكامل</b> لطفلك في أشهره الستة الأولى، يحميه من الأمراض ويقوي الرابطة بينكما.</p>',
  '<h3>متى أبدأ الطعام؟</h3><p>ابدئي <b>الغذاء التكميلي</b> بعد الشهر السادس مع الاستمرار في الرضاعة الطبيعية.</p>',
  '<p>منشورات <b>توعوية</b> عن الرضاعة الطبيعية يمكنك قراءتها وتحميلها.</p>',
  '<p>أدلة <b>للأم</b> عن تغذية طفلها في عامه الأول.</p>');

INSERT INTO pdf1 VALUES ('فوائد الرضاعة الطبيعية', 'http://media-host.example/BACH/pdf/new/breastfeeding.pdf');
INSERT INTO pdf1 VALUES ('الفطام التدريجي', 'http://media-host.example/BACH/pdf/new/weaning.pdf');
INSERT INTO pdf2 VALUES ('دليل الأم المرضع', 'http://media-host.example/BACH/pdf/new/mother_guide.pdf');
INSERT INTO pdf2 VALUES ('تغذية الأم', 'http://media-host.example/BACH/pdf/new/nutrition.pdf');
INSERT INTO pdf2 VALUES ('نمو الطفل', 'http://media-host.example/BACH/pdf/new/growth.pdf');

INSERT INTO advice VALUES ('1', 'أرضعي طفلك من الثدي خلال الساعة الأولى بعد الولادة، فاللبأ هو غذاؤه الأول.');
INSERT INTO advice VALUES ('2', 'أرضعي طفلك كلما طلب، ثماني مرات أو أكثر في اليوم والليلة.');
INSERT INTO advice VALUES ('3', 'تأكدي من التقام الطفل للهالة كلها لا للحلمة وحدها.');
INSERT INTO advice VALUES ('4', 'ست حفاضات مبللة أو أكثر في اليوم تعني أن طفلك يرضع جيداً.');
INSERT INTO advice VALUES ('5', 'لا تعطي طفلك ماءً ولا أعشاباً، فحليب الأم يكفيه.');
INSERT INTO advice VALUES ('6', 'اشربي كفايتك من الماء وتناولي وجبات متوازنة.');
INSERT INTO advice VALUES ('7', 'احرصي على تجشئة طفلك بعد كل رضعة.');
INSERT INTO advice VALUES ('8', 'نامي حين ينام طفلك لتستعيدي نشاطك.');
INSERT INTO advice VALUES ('9', 'ضعي طفلك على ظهره عند النوم.');
INSERT INTO advice VALUES ('10', 'راجعي الطبيب لمتابعة وزن طفلك ونموه.');
INSERT INTO advice VALUES ('11', 'تحدثي إلى طفلك وابتسمي له أثناء الرضاعة.');
INSERT INTO advice VALUES ('12', 'لا تستعملي اللهاية في الأسابيع الأولى حتى تستقر الرضاعة.');
INSERT INTO advice VALUES ('13', 'احرصي على مواعيد تطعيمات طفلك.');
INSERT INTO advice VALUES ('14', 'إذا احتقن الثدي فأرضعي أكثر وضعي كمادات دافئة قبل الرضعة.');
INSERT INTO advice VALUES ('15', 'قدمي الثديين في كل رضعة وابدئي بالثدي الذي انتهيت به آخر مرة.');
INSERT INTO advice VALUES ('16', 'ضعي طفلك على بطنه وهو مستيقظ وتحت نظرك ليقوى عنقه.');
INSERT INTO advice VALUES ('17', 'اعصري حليبك واحفظيه في الثلاجة إذا اضطررت للابتعاد عن طفلك.');
INSERT INTO advice VALUES ('18', 'يبقى الحليب المعصور في الثلاجة حتى أربعة أيام.');
INSERT INTO advice VALUES ('19', 'اغسلي يديك قبل كل رضعة وقبل عصر الحليب.');
INSERT INTO advice VALUES ('20', 'قد يرضع طفلك أكثر في فترات النمو السريع، وهذا طبيعي.');
INSERT INTO advice VALUES ('21', 'استمري في الرضاعة الطبيعية حتى عند إصابتك بالزكام.');
INSERT INTO advice VALUES ('22', 'اطلبي العون من أسرتك في أعمال البيت.');
INSERT INTO advice VALUES ('23', 'لا تعطي طفلك العسل قبل عامه الأول.');
INSERT INTO advice VALUES ('24', 'تجنبي التدخين قرب طفلك.');
INSERT INTO advice VALUES ('25', 'الرضاعة الطبيعية وحدها تكفي طفلك حتى الشهر السادس.');
INSERT INTO advice VALUES ('26', 'اقرئي لطفلك وغني له، فهو يتعرف على صوتك.');
INSERT INTO advice VALUES ('27', 'راقبي علامات الجوع المبكرة: مص اليدين والتفات الرأس.');
INSERT INTO advice VALUES ('28', 'إذا عدت إلى العمل فأرضعي قبل الخروج وبعد العودة.');
INSERT INTO advice VALUES ('29', 'لا تنقطعي عن الرضاعة الليلية فهي تحافظ على إدرار الحليب.');
INSERT INTO advice VALUES ('30', 'قصي أظافر طفلك برفق وهو نائم.');
INSERT INTO advice VALUES ('31', 'دعي طفلك يلعب بألعاب آمنة كبيرة الحجم.');
INSERT INTO advice VALUES ('32', 'تناولي الأطعمة الغنية بالحديد والكالسيوم.');
INSERT INTO advice VALUES ('33', 'استشيري الطبيب قبل تناول أي دواء أثناء الرضاعة.');
INSERT INTO advice VALUES ('34', 'لاحظي جلوس طفلك بمساعدة، فهي من علامات الاستعداد للطعام.');
INSERT INTO advice VALUES ('35', 'لا تبدئي الأطعمة الصلبة قبل إتمام الشهر السادس.');
INSERT INTO advice VALUES ('36', 'حضري نفسك لبدء الغذاء التكميلي بعد الشهر السادس.');
INSERT INTO advice VALUES ('37', 'ابدئي بطعام مهروس ناعم بملعقة صغيرة مرة في اليوم.');
INSERT INTO advice VALUES ('38', 'قدمي صنفاً جديداً واحداً كل ثلاثة أيام لتلاحظي أي حساسية.');
INSERT INTO advice VALUES ('39', 'استمري في الرضاعة الطبيعية مع الطعام.');
INSERT INTO advice VALUES ('40', 'قدمي الخضار المهروسة قبل الفواكه.');
INSERT INTO advice VALUES ('41', 'أضيفي الأطعمة الغنية بالحديد كاللحم المهروس والعدس.');
INSERT INTO advice VALUES ('42', 'لا تضيفي الملح أو السكر إلى طعام طفلك.');
INSERT INTO advice VALUES ('43', 'قدمي الماء في كوب صغير مع الوجبات.');
INSERT INTO advice VALUES ('44', 'دعي طفلك يمسك قطع الطعام الطرية بيده.');
INSERT INTO advice VALUES ('45', 'اجعلي وجبات طفلك ثلاثاً في اليوم مع وجبة خفيفة.');
INSERT INTO advice VALUES ('46', 'تجنبي المكسرات الكاملة والعنب الكامل خوفاً من الاختناق.');
INSERT INTO advice VALUES ('47', 'اجلسي طفلك مع الأسرة وقت الطعام.');
INSERT INTO advice VALUES ('48', 'لا تجبري طفلك على إنهاء طعامه.');
INSERT INTO advice VALUES ('49', 'قدمي البيض المطبوخ جيداً وأنواع الحبوب.');
INSERT INTO advice VALUES ('50', 'نوعي ألوان طعام طفلك وقوامه.');
INSERT INTO advice VALUES ('51', 'شجعي طفلك على استعمال الكوب بدلاً من الزجاجة.');
INSERT INTO advice VALUES ('52', 'هنيئاً بعام طفلك الأول، واصلي الرضاعة مع طعام الأسرة الصحي.');
