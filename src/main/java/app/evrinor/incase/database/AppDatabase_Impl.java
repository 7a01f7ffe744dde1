/*
 * Implements AppDatabase for Room: it creates, drops, validates and clears the twenty-two tables,
 * reports which tables change to observers, and lazily builds one object of each DAO. Room calls
 * createOpenHelper while building the database. The returned helper runs the delegate callbacks
 * when the file is first opened: createAllTables and onCreate for a new file, onPreMigrate,
 * onValidateSchema and onPostMigrate around migrations, and onOpen every time. createAllTables,
 * dropAllTables, onValidateSchema, the invalidation tracker and clearAllTables all name the same
 * twenty-two tables, so a table added in one of them must be added in all of them.
 */
package app.evrinor.incase.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room database behind AppDatabase, in the form Room 2.6.1 generates. Its tables and columns are
 * the ones the DAO _Impl classes read and write.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is set once by its accessor below, then returned on every later
  // call. The field is volatile so the accessor's unlocked read sees an object that another thread
  // stored under the lock, never a half-built one.
  private volatile ApplicantDao _applicantDao;

  private volatile CaseDao _caseDao;

  private volatile DocumentDao _documentDao;

  private volatile InformationDao _informationDao;

  private volatile LoginCredentialsDao _loginCredentialsDao;

  private volatile SignatoriesDao _signatoriesDao;

  private volatile VideoCallDao _videoCallDao;

  private volatile WitnessDao _witnessDao;

  private volatile ProcessDao _processDao;

  private volatile UpdateDao _updateDao;

  private volatile MessageDao _messageDao;

  private volatile QuestionsDao _questionsDao;

  private volatile QuestionnairesDao _questionnairesDao;

  // Wires the schema callbacks into an open helper. The 1 given to the delegate must equal the
  // @Database version. The two hash strings after the delegate are what RoomOpenHelper compares
  // with the hash stored in room_master_table when it opens an existing file. A stored hash that
  // matches neither makes the open fail. The first of the two strings is the one createAllTables
  // writes.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // For a new file RoomOpenHelper runs createAllTables and then onCreate. For a file at a lower
    // version it runs onPreMigrate, the migrations, onValidateSchema and onPostMigrate. onOpen
    // runs last in both cases and on every plain open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Runs once, on a file that has no tables yet. IF NOT EXISTS keeps a statement from failing
      // when a table of that name is already present, and such a table is left as it is.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // id is a nullable INTEGER and the only primary key column, so SQLite makes it the rowid.
        // Inserting a row whose id is null therefore gets the next free rowid instead of failing.
        // Case, CaseUpdate, Document and Attachment are keyed the same way.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Applicant` (`id` INTEGER, `applicant_id` TEXT, `token` TEXT, `info` TEXT, `review_status` TEXT, `user_id` INTEGER, `questionnaire_id` INTEGER, PRIMARY KEY(`id`))");
        // CASE is an SQL keyword, so this table's name must stay in backquotes in every statement
        // that touches it. outstanding_updates is the one NOT NULL column, so every insert must
        // bind a number for it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Case` (`id` INTEGER, `title` TEXT, `subject` TEXT, `case_type` TEXT, `solicitor` TEXT, `outstanding_updates` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by the pair (caseId, id), so one organisation id can be stored once per case. For
        // example, organisation 7 under cases 1 and 2 gives two rows, while a second insert of (1,
        // 7) collides with the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Organisation` (`caseId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `telephone` TEXT, `default_type` TEXT, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `signature_name` INTEGER NOT NULL, PRIMARY KEY(`caseId`, `id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CaseUpdate` (`id` INTEGER, `type` TEXT, `title` TEXT, `summary` TEXT, `rating` REAL NOT NULL, `todo` INTEGER NOT NULL, `read_at` INTEGER, `completed_at` INTEGER, `created_at` INTEGER, `updated_at` INTEGER, `caseId` INTEGER NOT NULL, `sender_name` TEXT, PRIMARY KEY(`id`))");
        // A document points at its update through caseUpdateId, again with no foreign key. read_at
        // may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Document` (`id` INTEGER, `filename` TEXT, `created_at` INTEGER, `updated_at` INTEGER, `read_at` INTEGER, `caseUpdateId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // This table and the next three use a TEXT id marked NOT NULL as their key. Unlike the
        // nullable INTEGER keys, SQLite assigns no value here, so each row must bring its own id,
        // and a null id is rejected.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DocumentReadConfirmation` (`id` TEXT NOT NULL, `documentId` INTEGER NOT NULL, `name` TEXT, `partyName` TEXT, `confirmedReadAt` INTEGER, PRIMARY KEY(`id`))");
        // selected must always be bound, while selectedOn and selectedBy may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DocumentOption` (`id` TEXT NOT NULL, `documentId` INTEGER NOT NULL, `name` TEXT, `selected` INTEGER NOT NULL, `selectedOn` INTEGER, `selectedBy` TEXT, PRIMARY KEY(`id`))");
        // Only the TEXT id and documentId are required; signedAt and name may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DocumentDates` (`id` TEXT NOT NULL, `documentId` INTEGER NOT NULL, `signedAt` INTEGER, `name` TEXT, PRIMARY KEY(`id`))");
        // documentId, updateId, witness and user_id are NOT NULL, so a signature row always
        // carries all four numbers. signed_at may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DocumentSignature` (`id` TEXT NOT NULL, `documentId` INTEGER NOT NULL, `name` TEXT, `signed_at` INTEGER, `updateId` INTEGER NOT NULL, `witness` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // caseId and organisation_id are NOT NULL but are not part of the key. Only one row can
        // hold a given id, whichever case or organisation it names.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Information` (`id` INTEGER NOT NULL, `terms_and_conditions` TEXT, `privacy_policy` TEXT, `about_us` TEXT, `about_in_case` TEXT, `contact_us` TEXT, `organisation_id` INTEGER NOT NULL, `caseId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // email and token are nullable text under a NOT NULL INTEGER id. clearAllTables empties
        // this table along with all the others.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LoginCredentials` (`id` INTEGER NOT NULL, `email` TEXT, `token` TEXT, PRIMARY KEY(`id`))");
        // The SQL table name is questionnaires, which differs from the entity class
        // Questionnaires; validation and the tracker use the table name. signatures and
        // required_signatures must be bound on every insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `questionnaires` (`id` INTEGER NOT NULL, `name` TEXT, `questionnaire_id` INTEGER NOT NULL, `update_id` INTEGER NOT NULL, `completed_at` INTEGER, `created_at` INTEGER, `updated_at` INTEGER, `value` TEXT, `signatures` INTEGER NOT NULL, `required_signatures` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // question_id is TEXT, like the id of the question table. questionnaire_id is a NOT NULL
        // INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionnaireAttachments` (`id` INTEGER NOT NULL, `path` TEXT, `filename` TEXT, `question_id` TEXT, `questionnaire_id` INTEGER NOT NULL, `created_at` INTEGER, `updated_at` INTEGER, `filePath` TEXT, PRIMARY KEY(`id`))");
        // The table is named QuestionnaireSignatures, although its entity class is
        // QuestionnaireSignature. Every SQL statement must use the table name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionnaireSignatures` (`id` INTEGER NOT NULL, `name` TEXT, `path` TEXT, `filename` TEXT, `user_id` INTEGER NOT NULL, `questionnaire_id` INTEGER NOT NULL, `signed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key is the TEXT id alone, so a question id can occupy only one row across all
        // questionnaires and updates. The same id inserted for a second questionnaire collides
        // with the row already stored. Besides id, six columns are NOT NULL, including the flags
        // required, isRule and isEnabled; version may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `question` (`id` TEXT NOT NULL, `name` TEXT, `tags` TEXT, `type` TEXT, `value` TEXT, `question` TEXT, `questionnairesId` INTEGER NOT NULL, `questionnaireId` INTEGER NOT NULL, `updateId` INTEGER NOT NULL, `questionnaireName` TEXT, `required` INTEGER NOT NULL, `information` TEXT, `isRule` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `skipTo` TEXT, `skipToYes` TEXT, `skipToNo` TEXT, `read_at` INTEGER, `version` INTEGER, PRIMARY KEY(`id`))");
        // This is the only table declared with AUTOINCREMENT. SQLite gives each new row an id
        // larger than any id used before, keeping the highest one in sqlite_sequence, so the id of
        // a deleted call is never handed out again. call_active is stored as TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VideoCall` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `session_id` TEXT, `date` TEXT, `start_time` TEXT, `end_time` TEXT, `update_id` INTEGER NOT NULL, `created_at` INTEGER, `updated_at` INTEGER, `call_active` TEXT)");
        // Keyed by a TEXT id. document_id, update_id and user_id are NOT NULL, while signature_id
        // and signed_at may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Witness` (`id` TEXT NOT NULL, `name` TEXT, `email` TEXT, `telephone_number` TEXT, `address` TEXT, `tag` TEXT, `document_id` INTEGER NOT NULL, `update_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `signature_id` TEXT, `signed_at` INTEGER, PRIMARY KEY(`id`))");
        // The key column is messageId, not id. Attachment rows refer to a message through their
        // own messageId column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`messageId` INTEGER NOT NULL, `subject` TEXT, `message` TEXT, `sender_name` TEXT, `user_id` INTEGER NOT NULL, `caseId` INTEGER NOT NULL, `read_at` INTEGER, `created_at` INTEGER, `updated_at` INTEGER, PRIMARY KEY(`messageId`))");
        // Keyed by a NOT NULL INTEGER id, with nullable email, name and timestamps.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MessagingUser` (`id` INTEGER NOT NULL, `email` TEXT, `name` TEXT, `created_at` INTEGER, `updated_at` INTEGER, PRIMARY KEY(`id`))");
        // Like Applicant, id is a nullable single-column INTEGER key, so SQLite fills it in when
        // it is null. messageId is required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Attachment` (`id` INTEGER, `type` TEXT, `filename` TEXT, `filePath` TEXT, `messageId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // process_id is a NOT NULL column separate from the key column id. caseId is also
        // required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Process` (`id` INTEGER NOT NULL, `caseId` INTEGER NOT NULL, `name` TEXT, `startStep` TEXT, `process_id` INTEGER NOT NULL, `created_at` INTEGER, `updated_at` INTEGER, PRIMARY KEY(`id`))");
        // Keyed by (id, processId), so one step id can recur in different processes. caseId is not
        // part of the key: the same step id and processId under two cases can be stored only once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Steps` (`id` TEXT NOT NULL, `name` TEXT, `stage` TEXT, `comment` TEXT, `read_at` INTEGER, `snippet` TEXT, `details` TEXT, `children` TEXT, `icon_code` TEXT, `processId` INTEGER NOT NULL, `caseId` INTEGER NOT NULL, PRIMARY KEY(`id`, `processId`))");
        // Creates room_master_table. The next statement stores this schema's identity hash in it,
        // so later opens can check the file against the hash passed to RoomOpenHelper. INSERT OR
        // REPLACE overwrites that row instead of adding a second one.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd71e1da69a71531729b1cf177b3d3d30')");
      }

      // RoomOpenHelper calls this when it rebuilds the database instead of migrating it. It drops
      // the same twenty-two tables that createAllTables makes, and IF EXISTS stops a missing table
      // from aborting the sequence. room_master_table is not dropped, because createAllTables
      // rewrites its hash row afterwards. Registered callbacks are told of the destructive
      // migration only after every table is gone.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Applicant`");
        db.execSQL("DROP TABLE IF EXISTS `Case`");
        db.execSQL("DROP TABLE IF EXISTS `Organisation`");
        db.execSQL("DROP TABLE IF EXISTS `CaseUpdate`");
        db.execSQL("DROP TABLE IF EXISTS `Document`");
        db.execSQL("DROP TABLE IF EXISTS `DocumentReadConfirmation`");
        db.execSQL("DROP TABLE IF EXISTS `DocumentOption`");
        db.execSQL("DROP TABLE IF EXISTS `DocumentDates`");
        db.execSQL("DROP TABLE IF EXISTS `DocumentSignature`");
        db.execSQL("DROP TABLE IF EXISTS `Information`");
        db.execSQL("DROP TABLE IF EXISTS `LoginCredentials`");
        db.execSQL("DROP TABLE IF EXISTS `questionnaires`");
        db.execSQL("DROP TABLE IF EXISTS `QuestionnaireAttachments`");
        db.execSQL("DROP TABLE IF EXISTS `QuestionnaireSignatures`");
        db.execSQL("DROP TABLE IF EXISTS `question`");
        db.execSQL("DROP TABLE IF EXISTS `VideoCall`");
        db.execSQL("DROP TABLE IF EXISTS `Witness`");
        db.execSQL("DROP TABLE IF EXISTS `Message`");
        db.execSQL("DROP TABLE IF EXISTS `MessagingUser`");
        db.execSQL("DROP TABLE IF EXISTS `Attachment`");
        db.execSQL("DROP TABLE IF EXISTS `Process`");
        db.execSQL("DROP TABLE IF EXISTS `Steps`");
        // The callback list is copied into a local first, so the null test and the loop read the
        // same list. The builder in AppDatabase registers no callbacks, so none run.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs only right after createAllTables on a brand-new file. It is the place where a
      // registered callback could seed first data; it does not run again on later opens.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open, after creation or migration. It stores the open handle in mDatabase,
      // then starts the invalidation tracker on that handle, and only then hands the same handle
      // to any registered callbacks.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Removes any FTS sync triggers before a migration changes tables. onPostMigrate puts
      // nothing back: the shadow-table map in createInvalidationTracker is empty, so there are no
      // FTS tables to sync.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares each table with the expected schema in a fixed order and returns at the first
      // table whose live shape differs. A file with both Applicant and Case wrong therefore
      // reports only Applicant. For each table it builds the expected columns, reads the actual
      // ones, and compares them. A false result carries the Expected and Found text that
      // RoomOpenHelper puts in the exception it throws.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each Column is given its name, SQL type, notNull flag and primary-key position, where 0
        // means the column is not in the key. The map's initial capacity, 7, equals the number of
        // columns that follow.
        final HashMap<String, TableInfo.Column> _columnsApplicant = new HashMap<String, TableInfo.Column>(7);
        // notNull false with key position 1 matches the nullable single-column PRIMARY KEY(`id`)
        // in the CREATE statement.
        _columnsApplicant.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicant.put("applicant_id", new TableInfo.Column("applicant_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicant.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicant.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicant.put("review_status", new TableInfo.Column("review_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicant.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicant.put("questionnaire_id", new TableInfo.Column("questionnaire_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the table has no foreign keys or indices. TableInfo.equals
        // compares these as well, so a live table with an extra index or foreign key also fails
        // validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysApplicant = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApplicant = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApplicant = new TableInfo("Applicant", _columnsApplicant, _foreignKeysApplicant, _indicesApplicant);
        // Reads the actual columns, keys and indices from the open file. A table that does not
        // exist yields an empty TableInfo, which also fails the comparison.
        final TableInfo _existingApplicant = TableInfo.read(db, "Applicant");
        if (!_infoApplicant.equals(_existingApplicant)) {
          // The message names the table, with its entity class in parentheses, and prints the
          // expected and found TableInfo, so the differing column can be spotted by comparing the
          // two.
          return new RoomOpenHelper.ValidationResult(false, "Applicant(app.evrinor.incase.roommodel.Applicant).\n"
                  + " Expected:\n" + _infoApplicant + "\n"
                  + " Found:\n" + _existingApplicant);
        }
        // Only outstanding_updates is notNull here, mirroring the single NOT NULL column in the
        // Case CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsCase = new HashMap<String, TableInfo.Column>(6);
        _columnsCase.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCase.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCase.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCase.put("case_type", new TableInfo.Column("case_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCase.put("solicitor", new TableInfo.Column("solicitor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCase.put("outstanding_updates", new TableInfo.Column("outstanding_updates", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCase = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCase = new TableInfo("Case", _columnsCase, _foreignKeysCase, _indicesCase);
        final TableInfo _existingCase = TableInfo.read(db, "Case");
        if (!_infoCase.equals(_existingCase)) {
          return new RoomOpenHelper.ValidationResult(false, "Case(app.evrinor.incase.roommodel.Case).\n"
                  + " Expected:\n" + _infoCase + "\n"
                  + " Found:\n" + _existingCase);
        }
        // Key positions 1 for caseId and 2 for id encode the column order of PRIMARY KEY(`caseId`,
        // `id`). Swapping them would no longer match a file created by the current statement.
        final HashMap<String, TableInfo.Column> _columnsOrganisation = new HashMap<String, TableInfo.Column>(8);
        _columnsOrganisation.put("caseId", new TableInfo.Column("caseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisation.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisation.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisation.put("telephone", new TableInfo.Column("telephone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisation.put("default_type", new TableInfo.Column("default_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisation.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisation.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisation.put("signature_name", new TableInfo.Column("signature_name", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganisation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrganisation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrganisation = new TableInfo("Organisation", _columnsOrganisation, _foreignKeysOrganisation, _indicesOrganisation);
        final TableInfo _existingOrganisation = TableInfo.read(db, "Organisation");
        if (!_infoOrganisation.equals(_existingOrganisation)) {
          return new RoomOpenHelper.ValidationResult(false, "Organisation(app.evrinor.incase.roommodel.Organisation).\n"
                  + " Expected:\n" + _infoOrganisation + "\n"
                  + " Found:\n" + _existingOrganisation);
        }
        final HashMap<String, TableInfo.Column> _columnsCaseUpdate = new HashMap<String, TableInfo.Column>(12);
        _columnsCaseUpdate.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaseUpdate.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaseUpdate.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaseUpdate.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaseUpdate.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaseUpdate.put("todo", new TableInfo.Column("todo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaseUpdate.put("read_at", new TableInfo.Column("read_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaseUpdate.put("completed_at", new TableInfo.Column("completed_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaseUpdate.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaseUpdate.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaseUpdate.put("caseId", new TableInfo.Column("caseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaseUpdate.put("sender_name", new TableInfo.Column("sender_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCaseUpdate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCaseUpdate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCaseUpdate = new TableInfo("CaseUpdate", _columnsCaseUpdate, _foreignKeysCaseUpdate, _indicesCaseUpdate);
        final TableInfo _existingCaseUpdate = TableInfo.read(db, "CaseUpdate");
        if (!_infoCaseUpdate.equals(_existingCaseUpdate)) {
          return new RoomOpenHelper.ValidationResult(false, "CaseUpdate(app.evrinor.incase.roommodel.CaseUpdate).\n"
                  + " Expected:\n" + _infoCaseUpdate + "\n"
                  + " Found:\n" + _existingCaseUpdate);
        }
        // caseUpdateId is the only notNull column. id stays nullable at key position 1, as in its
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsDocument = new HashMap<String, TableInfo.Column>(6);
        _columnsDocument.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("read_at", new TableInfo.Column("read_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("caseUpdateId", new TableInfo.Column("caseUpdateId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocument = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocument = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocument = new TableInfo("Document", _columnsDocument, _foreignKeysDocument, _indicesDocument);
        final TableInfo _existingDocument = TableInfo.read(db, "Document");
        if (!_infoDocument.equals(_existingDocument)) {
          return new RoomOpenHelper.ValidationResult(false, "Document(app.evrinor.incase.roommodel.Document).\n"
                  + " Expected:\n" + _infoDocument + "\n"
                  + " Found:\n" + _existingDocument);
        }
        // Here id is TEXT with notNull true at position 1, matching `id` TEXT NOT NULL. The other
        // document tables that follow are checked the same way.
        final HashMap<String, TableInfo.Column> _columnsDocumentReadConfirmation = new HashMap<String, TableInfo.Column>(5);
        _columnsDocumentReadConfirmation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentReadConfirmation.put("documentId", new TableInfo.Column("documentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentReadConfirmation.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentReadConfirmation.put("partyName", new TableInfo.Column("partyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentReadConfirmation.put("confirmedReadAt", new TableInfo.Column("confirmedReadAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentReadConfirmation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentReadConfirmation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentReadConfirmation = new TableInfo("DocumentReadConfirmation", _columnsDocumentReadConfirmation, _foreignKeysDocumentReadConfirmation, _indicesDocumentReadConfirmation);
        final TableInfo _existingDocumentReadConfirmation = TableInfo.read(db, "DocumentReadConfirmation");
        if (!_infoDocumentReadConfirmation.equals(_existingDocumentReadConfirmation)) {
          return new RoomOpenHelper.ValidationResult(false, "DocumentReadConfirmation(app.evrinor.incase.roommodel.DocumentReadConfirmation).\n"
                  + " Expected:\n" + _infoDocumentReadConfirmation + "\n"
                  + " Found:\n" + _existingDocumentReadConfirmation);
        }
        // selected is the one notNull column besides the key and documentId; selectedOn and
        // selectedBy may be null.
        final HashMap<String, TableInfo.Column> _columnsDocumentOption = new HashMap<String, TableInfo.Column>(6);
        _columnsDocumentOption.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentOption.put("documentId", new TableInfo.Column("documentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentOption.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentOption.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentOption.put("selectedOn", new TableInfo.Column("selectedOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentOption.put("selectedBy", new TableInfo.Column("selectedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentOption = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentOption = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentOption = new TableInfo("DocumentOption", _columnsDocumentOption, _foreignKeysDocumentOption, _indicesDocumentOption);
        final TableInfo _existingDocumentOption = TableInfo.read(db, "DocumentOption");
        if (!_infoDocumentOption.equals(_existingDocumentOption)) {
          return new RoomOpenHelper.ValidationResult(false, "DocumentOption(app.evrinor.incase.roommodel.DocumentOption).\n"
                  + " Expected:\n" + _infoDocumentOption + "\n"
                  + " Found:\n" + _existingDocumentOption);
        }
        // Four columns, keyed by the TEXT id; documentId must be non-null.
        final HashMap<String, TableInfo.Column> _columnsDocumentDates = new HashMap<String, TableInfo.Column>(4);
        _columnsDocumentDates.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentDates.put("documentId", new TableInfo.Column("documentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentDates.put("signedAt", new TableInfo.Column("signedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentDates.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentDates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentDates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentDates = new TableInfo("DocumentDates", _columnsDocumentDates, _foreignKeysDocumentDates, _indicesDocumentDates);
        final TableInfo _existingDocumentDates = TableInfo.read(db, "DocumentDates");
        if (!_infoDocumentDates.equals(_existingDocumentDates)) {
          return new RoomOpenHelper.ValidationResult(false, "DocumentDates(app.evrinor.incase.roommodel.DocumentDates).\n"
                  + " Expected:\n" + _infoDocumentDates + "\n"
                  + " Found:\n" + _existingDocumentDates);
        }
        // documentId, updateId, witness and user_id are all expected notNull. A live column that
        // allows null fails the check.
        final HashMap<String, TableInfo.Column> _columnsDocumentSignature = new HashMap<String, TableInfo.Column>(7);
        _columnsDocumentSignature.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentSignature.put("documentId", new TableInfo.Column("documentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentSignature.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentSignature.put("signed_at", new TableInfo.Column("signed_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentSignature.put("updateId", new TableInfo.Column("updateId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentSignature.put("witness", new TableInfo.Column("witness", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentSignature.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentSignature = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentSignature = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentSignature = new TableInfo("DocumentSignature", _columnsDocumentSignature, _foreignKeysDocumentSignature, _indicesDocumentSignature);
        final TableInfo _existingDocumentSignature = TableInfo.read(db, "DocumentSignature");
        if (!_infoDocumentSignature.equals(_existingDocumentSignature)) {
          return new RoomOpenHelper.ValidationResult(false, "DocumentSignature(app.evrinor.incase.roommodel.DocumentSignature).\n"
                  + " Expected:\n" + _infoDocumentSignature + "\n"
                  + " Found:\n" + _existingDocumentSignature);
        }
        // organisation_id and caseId are notNull, and as with every table here, the foreign-key
        // set is empty.
        final HashMap<String, TableInfo.Column> _columnsInformation = new HashMap<String, TableInfo.Column>(8);
        _columnsInformation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("terms_and_conditions", new TableInfo.Column("terms_and_conditions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("privacy_policy", new TableInfo.Column("privacy_policy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("about_us", new TableInfo.Column("about_us", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("about_in_case", new TableInfo.Column("about_in_case", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("contact_us", new TableInfo.Column("contact_us", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("organisation_id", new TableInfo.Column("organisation_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("caseId", new TableInfo.Column("caseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInformation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInformation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInformation = new TableInfo("Information", _columnsInformation, _foreignKeysInformation, _indicesInformation);
        final TableInfo _existingInformation = TableInfo.read(db, "Information");
        if (!_infoInformation.equals(_existingInformation)) {
          return new RoomOpenHelper.ValidationResult(false, "Information(app.evrinor.incase.roommodel.Information).\n"
                  + " Expected:\n" + _infoInformation + "\n"
                  + " Found:\n" + _existingInformation);
        }
        // Three columns: the notNull INTEGER key id, plus nullable email and token.
        final HashMap<String, TableInfo.Column> _columnsLoginCredentials = new HashMap<String, TableInfo.Column>(3);
        _columnsLoginCredentials.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginCredentials.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginCredentials.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoginCredentials = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoginCredentials = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoginCredentials = new TableInfo("LoginCredentials", _columnsLoginCredentials, _foreignKeysLoginCredentials, _indicesLoginCredentials);
        final TableInfo _existingLoginCredentials = TableInfo.read(db, "LoginCredentials");
        if (!_infoLoginCredentials.equals(_existingLoginCredentials)) {
          return new RoomOpenHelper.ValidationResult(false, "LoginCredentials(app.evrinor.incase.roommodel.LoginCredentials).\n"
                  + " Expected:\n" + _infoLoginCredentials + "\n"
                  + " Found:\n" + _existingLoginCredentials);
        }
        // The table is looked up by its lowercase name questionnaires, while the message also
        // names the Questionnaires class. Ten columns, four of them notNull, including the key.
        final HashMap<String, TableInfo.Column> _columnsQuestionnaires = new HashMap<String, TableInfo.Column>(10);
        _columnsQuestionnaires.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaires.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaires.put("questionnaire_id", new TableInfo.Column("questionnaire_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaires.put("update_id", new TableInfo.Column("update_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaires.put("completed_at", new TableInfo.Column("completed_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaires.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaires.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaires.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaires.put("signatures", new TableInfo.Column("signatures", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaires.put("required_signatures", new TableInfo.Column("required_signatures", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionnaires = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionnaires = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionnaires = new TableInfo("questionnaires", _columnsQuestionnaires, _foreignKeysQuestionnaires, _indicesQuestionnaires);
        final TableInfo _existingQuestionnaires = TableInfo.read(db, "questionnaires");
        if (!_infoQuestionnaires.equals(_existingQuestionnaires)) {
          return new RoomOpenHelper.ValidationResult(false, "questionnaires(app.evrinor.incase.roommodel.Questionnaires).\n"
                  + " Expected:\n" + _infoQuestionnaires + "\n"
                  + " Found:\n" + _existingQuestionnaires);
        }
        // questionnaire_id is a notNull INTEGER, and question_id is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsQuestionnaireAttachments = new HashMap<String, TableInfo.Column>(8);
        _columnsQuestionnaireAttachments.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaireAttachments.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaireAttachments.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaireAttachments.put("question_id", new TableInfo.Column("question_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaireAttachments.put("questionnaire_id", new TableInfo.Column("questionnaire_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaireAttachments.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaireAttachments.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaireAttachments.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionnaireAttachments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionnaireAttachments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionnaireAttachments = new TableInfo("QuestionnaireAttachments", _columnsQuestionnaireAttachments, _foreignKeysQuestionnaireAttachments, _indicesQuestionnaireAttachments);
        final TableInfo _existingQuestionnaireAttachments = TableInfo.read(db, "QuestionnaireAttachments");
        if (!_infoQuestionnaireAttachments.equals(_existingQuestionnaireAttachments)) {
          return new RoomOpenHelper.ValidationResult(false, "QuestionnaireAttachments(app.evrinor.incase.roommodel.QuestionnaireAttachments).\n"
                  + " Expected:\n" + _infoQuestionnaireAttachments + "\n"
                  + " Found:\n" + _existingQuestionnaireAttachments);
        }
        // The expected table name is the plural QuestionnaireSignatures, though the variables and
        // entity class use the singular.
        final HashMap<String, TableInfo.Column> _columnsQuestionnaireSignature = new HashMap<String, TableInfo.Column>(7);
        _columnsQuestionnaireSignature.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaireSignature.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaireSignature.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaireSignature.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaireSignature.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaireSignature.put("questionnaire_id", new TableInfo.Column("questionnaire_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaireSignature.put("signed", new TableInfo.Column("signed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionnaireSignature = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionnaireSignature = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionnaireSignature = new TableInfo("QuestionnaireSignatures", _columnsQuestionnaireSignature, _foreignKeysQuestionnaireSignature, _indicesQuestionnaireSignature);
        final TableInfo _existingQuestionnaireSignature = TableInfo.read(db, "QuestionnaireSignatures");
        if (!_infoQuestionnaireSignature.equals(_existingQuestionnaireSignature)) {
          return new RoomOpenHelper.ValidationResult(false, "QuestionnaireSignatures(app.evrinor.incase.roommodel.QuestionnaireSignature).\n"
                  + " Expected:\n" + _infoQuestionnaireSignature + "\n"
                  + " Found:\n" + _existingQuestionnaireSignature);
        }
        // Nineteen columns, the largest table. Besides id, six columns are notNull:
        // questionnairesId, questionnaireId, updateId, required, isRule and isEnabled. A wrong
        // flag on any one of them fails validation.
        final HashMap<String, TableInfo.Column> _columnsQuestion = new HashMap<String, TableInfo.Column>(19);
        _columnsQuestion.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("questionnairesId", new TableInfo.Column("questionnairesId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("questionnaireId", new TableInfo.Column("questionnaireId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("updateId", new TableInfo.Column("updateId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("questionnaireName", new TableInfo.Column("questionnaireName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("required", new TableInfo.Column("required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("information", new TableInfo.Column("information", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("isRule", new TableInfo.Column("isRule", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("skipTo", new TableInfo.Column("skipTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("skipToYes", new TableInfo.Column("skipToYes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("skipToNo", new TableInfo.Column("skipToNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("read_at", new TableInfo.Column("read_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestion = new TableInfo("question", _columnsQuestion, _foreignKeysQuestion, _indicesQuestion);
        final TableInfo _existingQuestion = TableInfo.read(db, "question");
        if (!_infoQuestion.equals(_existingQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "question(app.evrinor.incase.roommodel.Question).\n"
                  + " Expected:\n" + _infoQuestion + "\n"
                  + " Found:\n" + _existingQuestion);
        }
        // Validation sees id only as a notNull INTEGER at key position 1. The AUTOINCREMENT
        // keyword is not part of what TableInfo compares.
        final HashMap<String, TableInfo.Column> _columnsVideoCall = new HashMap<String, TableInfo.Column>(9);
        _columnsVideoCall.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCall.put("session_id", new TableInfo.Column("session_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCall.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCall.put("start_time", new TableInfo.Column("start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCall.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCall.put("update_id", new TableInfo.Column("update_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCall.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCall.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCall.put("call_active", new TableInfo.Column("call_active", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoCall = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoCall = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoCall = new TableInfo("VideoCall", _columnsVideoCall, _foreignKeysVideoCall, _indicesVideoCall);
        final TableInfo _existingVideoCall = TableInfo.read(db, "VideoCall");
        if (!_infoVideoCall.equals(_existingVideoCall)) {
          return new RoomOpenHelper.ValidationResult(false, "VideoCall(app.evrinor.incase.roommodel.VideoCall).\n"
                  + " Expected:\n" + _infoVideoCall + "\n"
                  + " Found:\n" + _existingVideoCall);
        }
        // Eleven columns. document_id, update_id and user_id are notNull; signature_id and
        // signed_at may be null.
        final HashMap<String, TableInfo.Column> _columnsWitness = new HashMap<String, TableInfo.Column>(11);
        _columnsWitness.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWitness.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWitness.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWitness.put("telephone_number", new TableInfo.Column("telephone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWitness.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWitness.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWitness.put("document_id", new TableInfo.Column("document_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWitness.put("update_id", new TableInfo.Column("update_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWitness.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWitness.put("signature_id", new TableInfo.Column("signature_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWitness.put("signed_at", new TableInfo.Column("signed_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWitness = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWitness = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWitness = new TableInfo("Witness", _columnsWitness, _foreignKeysWitness, _indicesWitness);
        final TableInfo _existingWitness = TableInfo.read(db, "Witness");
        if (!_infoWitness.equals(_existingWitness)) {
          return new RoomOpenHelper.ValidationResult(false, "Witness(app.evrinor.incase.roommodel.Witness).\n"
                  + " Expected:\n" + _infoWitness + "\n"
                  + " Found:\n" + _existingWitness);
        }
        // The key is messageId at position 1, and user_id and caseId are notNull.
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(9);
        _columnsMessage.put("messageId", new TableInfo.Column("messageId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_name", new TableInfo.Column("sender_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("caseId", new TableInfo.Column("caseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("read_at", new TableInfo.Column("read_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessage = new TableInfo("Message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(db, "Message");
        if (!_infoMessage.equals(_existingMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "Message(app.evrinor.incase.roommodel.Message).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        // Five columns under a notNull INTEGER id.
        final HashMap<String, TableInfo.Column> _columnsMessagingUser = new HashMap<String, TableInfo.Column>(5);
        _columnsMessagingUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagingUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagingUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagingUser.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagingUser.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessagingUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessagingUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessagingUser = new TableInfo("MessagingUser", _columnsMessagingUser, _foreignKeysMessagingUser, _indicesMessagingUser);
        final TableInfo _existingMessagingUser = TableInfo.read(db, "MessagingUser");
        if (!_infoMessagingUser.equals(_existingMessagingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "MessagingUser(app.evrinor.incase.roommodel.MessagingUser).\n"
                  + " Expected:\n" + _infoMessagingUser + "\n"
                  + " Found:\n" + _existingMessagingUser);
        }
        // id is nullable at key position 1, like Applicant's, and messageId is notNull.
        final HashMap<String, TableInfo.Column> _columnsAttachment = new HashMap<String, TableInfo.Column>(5);
        _columnsAttachment.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("messageId", new TableInfo.Column("messageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttachment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttachment = new TableInfo("Attachment", _columnsAttachment, _foreignKeysAttachment, _indicesAttachment);
        final TableInfo _existingAttachment = TableInfo.read(db, "Attachment");
        if (!_infoAttachment.equals(_existingAttachment)) {
          return new RoomOpenHelper.ValidationResult(false, "Attachment(app.evrinor.incase.roommodel.Attachment).\n"
                  + " Expected:\n" + _infoAttachment + "\n"
                  + " Found:\n" + _existingAttachment);
        }
        // id and process_id are both notNull INTEGER columns, but only id is in the key.
        final HashMap<String, TableInfo.Column> _columnsProcess = new HashMap<String, TableInfo.Column>(7);
        _columnsProcess.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProcess.put("caseId", new TableInfo.Column("caseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProcess.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProcess.put("startStep", new TableInfo.Column("startStep", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProcess.put("process_id", new TableInfo.Column("process_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProcess.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProcess.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProcess = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProcess = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProcess = new TableInfo("Process", _columnsProcess, _foreignKeysProcess, _indicesProcess);
        final TableInfo _existingProcess = TableInfo.read(db, "Process");
        if (!_infoProcess.equals(_existingProcess)) {
          return new RoomOpenHelper.ValidationResult(false, "Process(app.evrinor.incase.roommodel.Process).\n"
                  + " Expected:\n" + _infoProcess + "\n"
                  + " Found:\n" + _existingProcess);
        }
        // Key positions 1 for id and 2 for processId mirror PRIMARY KEY(`id`, `processId`). caseId
        // is notNull but has position 0, so it is outside the key.
        final HashMap<String, TableInfo.Column> _columnsSteps = new HashMap<String, TableInfo.Column>(11);
        _columnsSteps.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteps.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteps.put("stage", new TableInfo.Column("stage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteps.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteps.put("read_at", new TableInfo.Column("read_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteps.put("snippet", new TableInfo.Column("snippet", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteps.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteps.put("children", new TableInfo.Column("children", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteps.put("icon_code", new TableInfo.Column("icon_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteps.put("processId", new TableInfo.Column("processId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteps.put("caseId", new TableInfo.Column("caseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSteps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSteps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSteps = new TableInfo("Steps", _columnsSteps, _foreignKeysSteps, _indicesSteps);
        final TableInfo _existingSteps = TableInfo.read(db, "Steps");
        if (!_infoSteps.equals(_existingSteps)) {
          return new RoomOpenHelper.ValidationResult(false, "Steps(app.evrinor.incase.roommodel.Steps).\n"
                  + " Expected:\n" + _infoSteps + "\n"
                  + " Found:\n" + _existingSteps);
        }
        // Reached only when all twenty-two tables matched; the message is null because there is
        // nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d71e1da69a71531729b1cf177b3d3d30", "4f24cb3e2f2ffa7e1eca5a93a82765c7");
    // Builds the helper configuration from the context and file name Room passed in, and attaches
    // the callback above, so the schema code runs when the helper first opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder. AppDatabase sets none, so Room's default framework
    // factory creates the helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists every table by its SQL name so that, after a write, observers can be told which tables
  // changed. A table left out of this list would never notify its observers. Both maps are empty
  // because the schema has no FTS shadow tables and no database views.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Applicant","Case","Organisation","CaseUpdate","Document","DocumentReadConfirmation","DocumentOption","DocumentDates","DocumentSignature","Information","LoginCredentials","questionnaires","QuestionnaireAttachments","QuestionnaireSignatures","question","VideoCall","Witness","Message","MessagingUser","Attachment","Process","Steps");
  }

  // Deletes every row of every table but keeps the tables themselves and room_master_table.
  // assertNotMainThread throws when it is called on the main thread, unless the builder allowed
  // main-thread queries, and the builder in AppDatabase does not.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes run in one transaction. An exception before setTransactionSuccessful rolls all
      // of them back, so the tables are either all emptied or all left as they were.
      super.beginTransaction();
      // No table has a foreign key, so the order of these deletes does not matter.
      _db.execSQL("DELETE FROM `Applicant`");
      _db.execSQL("DELETE FROM `Case`");
      _db.execSQL("DELETE FROM `Organisation`");
      _db.execSQL("DELETE FROM `CaseUpdate`");
      _db.execSQL("DELETE FROM `Document`");
      _db.execSQL("DELETE FROM `DocumentReadConfirmation`");
      _db.execSQL("DELETE FROM `DocumentOption`");
      _db.execSQL("DELETE FROM `DocumentDates`");
      _db.execSQL("DELETE FROM `DocumentSignature`");
      _db.execSQL("DELETE FROM `Information`");
      _db.execSQL("DELETE FROM `LoginCredentials`");
      _db.execSQL("DELETE FROM `questionnaires`");
      _db.execSQL("DELETE FROM `QuestionnaireAttachments`");
      _db.execSQL("DELETE FROM `QuestionnaireSignatures`");
      _db.execSQL("DELETE FROM `question`");
      _db.execSQL("DELETE FROM `VideoCall`");
      _db.execSQL("DELETE FROM `Witness`");
      _db.execSQL("DELETE FROM `Message`");
      _db.execSQL("DELETE FROM `MessagingUser`");
      _db.execSQL("DELETE FROM `Attachment`");
      _db.execSQL("DELETE FROM `Process`");
      _db.execSQL("DELETE FROM `Steps`");
      super.setTransactionSuccessful();
    } finally {
      // After the transaction ends, a full WAL checkpoint copies the changes into the main file,
      // and its cursor is closed at once because the result is not needed. VACUUM then shrinks the
      // file. VACUUM cannot run inside a transaction, so it is skipped when clearAllTables was
      // called within an outer one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports. Room uses this to
  // match converters supplied to the builder against what the DAOs need.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ApplicantDao.class, ApplicantDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CaseDao.class, CaseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocumentDao.class, DocumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InformationDao.class, InformationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LoginCredentialsDao.class, LoginCredentialsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SignatoriesDao.class, SignatoriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VideoCallDao.class, VideoCallDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WitnessDao.class, WitnessDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProcessDao.class, ProcessDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UpdateDao.class, UpdateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionsDao.class, QuestionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionnairesDao.class, QuestionnairesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set: there are no auto-migration specs, and the next method returns no
  // auto-migrations. At version 1, with no Migration added in AppDatabase, no upgrade path is
  // declared.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation. The unlocked read returns an existing object quickly, and the
  // second check inside synchronized(this) stops two threads from each creating an
  // ApplicantDao_Impl. Every caller therefore shares one instance bound to this database. The
  // other twelve accessors follow the same steps.
  @Override
  public ApplicantDao applicantDao() {
    if (_applicantDao != null) {
      return _applicantDao;
    } else {
      // All thirteen accessors lock on this database object, so first-time creation of one DAO
      // briefly blocks first-time creation of any other. Later calls skip the lock.
      synchronized(this) {
        if(_applicantDao == null) {
          _applicantDao = new ApplicantDao_Impl(this);
        }
        // Returned inside the lock, so the value is the one this thread either found or just
        // stored.
        return _applicantDao;
      }
    }
  }

  // Creates CaseDao_Impl once for this database instance. A second AppDatabase_Impl would have its
  // own CaseDao.
  @Override
  public CaseDao caseDao() {
    if (_caseDao != null) {
      return _caseDao;
    } else {
      synchronized(this) {
        if(_caseDao == null) {
          _caseDao = new CaseDao_Impl(this);
        }
        return _caseDao;
      }
    }
  }

  // The same lazy, locked creation as the accessors above, here for DocumentDao_Impl kept in
  // _documentDao.
  @Override
  public DocumentDao documentDao() {
    if (_documentDao != null) {
      return _documentDao;
    } else {
      synchronized(this) {
        if(_documentDao == null) {
          _documentDao = new DocumentDao_Impl(this);
        }
        return _documentDao;
      }
    }
  }

  // Builds InformationDao_Impl on first use and returns the cached object afterwards.
  @Override
  public InformationDao informationDao() {
    if (_informationDao != null) {
      return _informationDao;
    } else {
      synchronized(this) {
        if(_informationDao == null) {
          _informationDao = new InformationDao_Impl(this);
        }
        return _informationDao;
      }
    }
  }

  // LoginCredentialsDao_Impl is created once and shared by all threads using this database.
  @Override
  public LoginCredentialsDao loginCredentialsDao() {
    if (_loginCredentialsDao != null) {
      return _loginCredentialsDao;
    } else {
      synchronized(this) {
        if(_loginCredentialsDao == null) {
          _loginCredentialsDao = new LoginCredentialsDao_Impl(this);
        }
        return _loginCredentialsDao;
      }
    }
  }

  // Returns the single SignatoriesDao_Impl for this database, creating it on the first call from
  // any thread.
  @Override
  public SignatoriesDao signatoriesDao() {
    if (_signatoriesDao != null) {
      return _signatoriesDao;
    } else {
      synchronized(this) {
        if(_signatoriesDao == null) {
          _signatoriesDao = new SignatoriesDao_Impl(this);
        }
        return _signatoriesDao;
      }
    }
  }

  // VideoCallDao_Impl is created lazily under the database lock and cached in _videoCallDao.
  @Override
  public VideoCallDao videoCallDao() {
    if (_videoCallDao != null) {
      return _videoCallDao;
    } else {
      synchronized(this) {
        if(_videoCallDao == null) {
          _videoCallDao = new VideoCallDao_Impl(this);
        }
        return _videoCallDao;
      }
    }
  }

  // Returns the cached WitnessDao_Impl, or creates it under the lock the first time.
  @Override
  public WitnessDao witnessDao() {
    if (_witnessDao != null) {
      return _witnessDao;
    } else {
      synchronized(this) {
        if(_witnessDao == null) {
          _witnessDao = new WitnessDao_Impl(this);
        }
        return _witnessDao;
      }
    }
  }

  // ProcessDao_Impl is created once per database instance by the same double-checked steps.
  @Override
  public ProcessDao processDao() {
    if (_processDao != null) {
      return _processDao;
    } else {
      synchronized(this) {
        if(_processDao == null) {
          _processDao = new ProcessDao_Impl(this);
        }
        return _processDao;
      }
    }
  }

  // Builds UpdateDao_Impl on the first call and returns the cached object on later calls.
  @Override
  public UpdateDao updateDao() {
    if (_updateDao != null) {
      return _updateDao;
    } else {
      synchronized(this) {
        if(_updateDao == null) {
          _updateDao = new UpdateDao_Impl(this);
        }
        return _updateDao;
      }
    }
  }

  // MessageDao_Impl is created once, under the shared database lock.
  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  // Returns the single QuestionsDao_Impl for this database, created on first use.
  @Override
  public QuestionsDao questionsDao() {
    if (_questionsDao != null) {
      return _questionsDao;
    } else {
      synchronized(this) {
        if(_questionsDao == null) {
          _questionsDao = new QuestionsDao_Impl(this);
        }
        return _questionsDao;
      }
    }
  }

  // QuestionnairesDao_Impl is created lazily like the other DAOs and shared by every caller of
  // this database.
  @Override
  public QuestionnairesDao questionnairesDao() {
    if (_questionnairesDao != null) {
      return _questionnairesDao;
    } else {
      synchronized(this) {
        if(_questionnairesDao == null) {
          _questionnairesDao = new QuestionnairesDao_Impl(this);
        }
        return _questionnairesDao;
      }
    }
  }
}
