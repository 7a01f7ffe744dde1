/*
 * Maps questionnaire records, their file attachments and their signatures between Java objects and
 * SQLite rows through Room, and also reads single rows of the question table. Writes go through
 * insertion and deletion adapters or shared statements that the constructor builds once. Each
 * write method acquires its statement, binds parameters in placeholder order, runs inside a
 * database transaction and releases the statement in a finally block. Reads bind a pooled
 * RoomSQLiteQuery and walk the cursor column by column, turning SQL NULLs into Java nulls and
 * stored longs into Dates through DateTypeConverter; they return a list, one object or null, or a
 * count, and two of them return LiveData that reruns the query when its table changes. Every query
 * and write is timed as a child of the current Sentry span when one exists.
 */
package app.evrinor.incase.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.evrinor.incase.database.RoomTypeConverters.DateTypeConverter;
import app.evrinor.incase.database.RoomTypeConverters.ListTypeConverter;
import app.evrinor.incase.roommodel.Question;
import app.evrinor.incase.roommodel.QuestionnaireAttachments;
import app.evrinor.incase.roommodel.QuestionnaireSignature;
import app.evrinor.incase.roommodel.Questionnaires;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The warnings suppressed here cover unchecked generic casts and deprecated Room calls used below.
 * Every field is final and set once in the constructor, so the adapters and shared statements are
 * reused across calls instead of recompiling SQL each time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionnairesDao_Impl implements QuestionnairesDao {
  // The database that every adapter, statement and query here runs against; transactions, the
  // invalidation tracker and the suspending-transaction check all come from it.
  private final RoomDatabase __db;

  // Writes a whole questionnaires row with INSERT OR REPLACE; used by insert.
  private final EntityInsertionAdapter<Questionnaires> __insertionAdapterOfQuestionnaires;

  // Shared by insertAttachment for one row and by insertAllQuestionAttachments for a list, both
  // with the same INSERT OR REPLACE statement.
  private final EntityInsertionAdapter<QuestionnaireAttachments> __insertionAdapterOfQuestionnaireAttachments;

  // Writes one QuestionnaireSignatures row; used only by insertQuestionnaireSignature.
  private final EntityInsertionAdapter<QuestionnaireSignature> __insertionAdapterOfQuestionnaireSignature;

  // Deletes questionnaires rows by primary key only and ignores every other field of the objects
  // passed in; used by delete.
  private final EntityDeletionOrUpdateAdapter<Questionnaires> __deletionAdapterOfQuestionnaires;

  // The statements from here on each hold one fixed SQL text and pair one-to-one with the method
  // of the same name below; acquire hands out a compiled statement and release returns it for
  // reuse.
  private final SharedSQLiteStatement __preparedStmtOfDeleteQuestionnaire;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUpdatedAt;

  private final SharedSQLiteStatement __preparedStmtOfUpdateQuestionnairesValue;

  private final SharedSQLiteStatement __preparedStmtOfUpdateQuestionnairesCompletedAt;

  // Sets three columns at once, completed_at, updated_at and signatures, for one questionnaire id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateQuestionnaireSignaturesCompletedAtUpdatedAt;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllQuestionnaireAttachments;

  private final SharedSQLiteStatement __preparedStmtOfDeleteQuestionnaireAttachments;

  // Removes one attachment row by its own id, unlike the previous statement, which filters by
  // questionnaire_id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAttachment;

  private final SharedSQLiteStatement __preparedStmtOfUpdateQuestionAttachmentFilePath;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllQuestionnaireSignatures;

  // Builds every adapter and statement against the given database; no SQL is compiled here,
  // because createQuery is only called when a statement is first acquired.
  public QuestionnairesDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionnaires = new EntityInsertionAdapter<Questionnaires>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the placeholder numbers used in bind below: 1 is id, 5 to 7
        // are the three dates, and 9 and 10 are the signature counts. OR REPLACE means a row whose
        // id already exists is deleted and written again in full, so every column takes the value
        // carried by the object, nulls and zeros included.
        return "INSERT OR REPLACE INTO `questionnaires` (`id`,`name`,`questionnaire_id`,`update_id`,`completed_at`,`created_at`,`updated_at`,`value`,`signatures`,`required_signatures`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final Questionnaires entity) {
        // The id is bound as given, so an object carrying an existing id replaces that row rather
        // than adding a new one.
        stmt.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        stmt.bindLong(3, entity.getQuestionnaire_id());
        stmt.bindLong(4, entity.getUpdate_id());
        // Dates pass through DateTypeConverter to a Long; a null result binds SQL NULL, which
        // countCompletedQuestionnairesForUpdate treats as not completed.
        final Long _tmp = DateTypeConverter.toLong(entity.getCompleted_at());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final Long _tmp_1 = DateTypeConverter.toLong(entity.getCreated_at());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final Long _tmp_2 = DateTypeConverter.toLong(entity.getUpdated_at());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        // A null value binds NULL and is read back as null by the queries below.
        if (entity.getValue() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getValue());
        }
        // The two counts are plain ints widened to long for binding; they have no null case.
        stmt.bindLong(9, entity.getSignatures());
        stmt.bindLong(10, entity.getRequired_signatures());
      }
    };
    this.__insertionAdapterOfQuestionnaireAttachments = new EntityInsertionAdapter<QuestionnaireAttachments>(__db) {
      @Override
      protected String createQuery() {
        // Eight columns, numbered 1 to 8 in bind. filePath is a separate column from path and is
        // the one that updateQuestionAttachmentFilePath later rewrites. As with questionnaires, a
        // row with an existing id is replaced in full.
        return "INSERT OR REPLACE INTO `QuestionnaireAttachments` (`id`,`path`,`filename`,`question_id`,`questionnaire_id`,`created_at`,`updated_at`,`filePath`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final QuestionnaireAttachments entity) {
        stmt.bindLong(1, entity.getId());
        if (entity.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getPath());
        }
        if (entity.getFilename() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getFilename());
        }
        // question_id is stored as text, so the lookups by questionId below bind a string, not a
        // number.
        if (entity.getQuestion_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getQuestion_id());
        }
        // questionnaire_id is a primitive long with no null case; deleteQuestionnaireAttachments
        // and the attachment lookups filter on this column.
        stmt.bindLong(5, entity.getQuestionnaire_id());
        final Long _tmp = DateTypeConverter.toLong(entity.getCreated_at());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Long _tmp_1 = DateTypeConverter.toLong(entity.getUpdated_at());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        if (entity.getFilePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getFilePath());
        }
      }
    };
    this.__insertionAdapterOfQuestionnaireSignature = new EntityInsertionAdapter<QuestionnaireSignature>(__db) {
      @Override
      protected String createQuery() {
        // Seven columns; signed is the last placeholder and is stored as an integer.
        return "INSERT OR REPLACE INTO `QuestionnaireSignatures` (`id`,`name`,`path`,`filename`,`user_id`,`questionnaire_id`,`signed`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final QuestionnaireSignature entity) {
        stmt.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        if (entity.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getPath());
        }
        if (entity.getFilename() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getFilename());
        }
        // user_id and questionnaire_id are primitive longs, so a written signature row never has
        // NULL in either column.
        stmt.bindLong(5, entity.getUser_id());
        stmt.bindLong(6, entity.getQuestionnaire_id());
        // signed is stored as 1 for true and 0 for false; readers turn any non-zero value back
        // into true.
        final int _tmp = entity.isSigned() ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    this.__deletionAdapterOfQuestionnaires = new EntityDeletionOrUpdateAdapter<Questionnaires>(__db) {
      @Override
      protected String createQuery() {
        // Only the id placeholder is bound, so deleting an object whose id matches no row changes
        // nothing and raises no error.
        return "DELETE FROM `questionnaires` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final Questionnaires entity) {
        stmt.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteQuestionnaire = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the deletion adapter, but takes a bare id instead of an object.
        final String _query = "DELETE FROM questionnaires WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every questionnaires row; the attachment and signature tables have their own
        // clearing statements below.
        final String _query = "delete from `questionnaires`";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUpdatedAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new updated_at value and placeholder 2 the questionnaire id;
        // updateUpdatedAt binds them in that order.
        final String _query = "UPDATE `questionnaires` SET updated_at=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateQuestionnairesValue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `questionnaires` SET value=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateQuestionnairesCompletedAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Each date column has its own placeholder, even though updateQuestionnairesCompletedAt
        // binds the same converted value to both.
        final String _query = "UPDATE `questionnaires` SET completed_at=?, updated_at=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateQuestionnaireSignaturesCompletedAtUpdatedAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Four placeholders, in the order completed_at, updated_at, signatures, id, which matches
        // the argument order of updateQuestionnaireSignaturesCompletedAtUpdatedAt.
        final String _query = "UPDATE `questionnaires` SET completed_at=?, updated_at=?, signatures=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllQuestionnaireAttachments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from `QuestionnaireAttachments`";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteQuestionnaireAttachments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all attachments of one questionnaire; for a questionnaire with none, it changes
        // nothing.
        final String _query = "delete from `QuestionnaireAttachments` WHERE questionnaire_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAttachment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches table names without regard to case, so questionnaireattachments here and
        // QuestionnaireAttachments in the insert adapter name the same table.
        final String _query = "DELETE FROM questionnaireattachments WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateQuestionAttachmentFilePath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rewrites only filePath; path, filename and the timestamps keep their values.
        final String _query = "UPDATE `questionnaireattachments` SET filePath=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllQuestionnaireSignatures = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every signature row, for all questionnaires at once.
        final String _query = "DELETE FROM questionnairesignatures";
        return _query;
      }
    };
  }

  // Stores or replaces one questionnaire inside its own transaction, and times the write as a
  // Sentry child span when a span is active.
  @Override
  public void insert(final Questionnaires questionnaires) {
    // Sentry.getSpan returns the span active for the current scope, or null when there is none;
    // with null, no child span is started and every later span call is skipped.
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryChildSpan;
    if (_sentrySpan != null) {
      _sentryChildSpan = _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionnairesDao");
    } else  {
      _sentryChildSpan = null;
    }
    // Room check that throws if the caller is inside a suspending coroutine transaction, where a
    // blocking call like this one is not allowed.
    __db.assertNotSuspendingTransaction();
    // The insert runs in an explicit transaction; if the caller already holds one, this
    // transaction nests inside it and commits only with the outer one.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestionnaires.insert(questionnaires);
      // Success must be marked after the insert and before endTransaction; an exception from
      // insert skips this step, so endTransaction rolls the write back.
      __db.setTransactionSuccessful();
      if (_sentryChildSpan != null) {
        // The span is marked OK only on success; after an exception it is finished below with no
        // status set.
        _sentryChildSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      // endTransaction sits in finally so the transaction is always closed, either committing or
      // rolling back, and the span is finished after it in both cases.
      __db.endTransaction();
      if (_sentryChildSpan != null) {
        _sentryChildSpan.finish();
      }
    }
  }

  // Same transaction and span flow as insert, writing one attachment row through the shared
  // attachment adapter.
  @Override
  public void insertAttachment(final QuestionnaireAttachments questionnaireAttachment) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryChildSpan;
    if (_sentrySpan != null) {
      _sentryChildSpan = _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionnairesDao");
    } else  {
      _sentryChildSpan = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestionnaireAttachments.insert(questionnaireAttachment);
      __db.setTransactionSuccessful();
      if (_sentryChildSpan != null) {
        _sentryChildSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_sentryChildSpan != null) {
        _sentryChildSpan.finish();
      }
    }
  }

  // All rows of the list go in within one transaction, so a failure on any element also rolls back
  // the elements before it; an empty list commits nothing.
  @Override
  public void insertAllQuestionAttachments(final List<QuestionnaireAttachments> attachmentsList) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryChildSpan;
    if (_sentrySpan != null) {
      _sentryChildSpan = _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionnairesDao");
    } else  {
      _sentryChildSpan = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list overload reuses one compiled statement and rebinds it for each element in list
      // order, so a later element with the same id replaces an earlier one.
      __insertionAdapterOfQuestionnaireAttachments.insert(attachmentsList);
      __db.setTransactionSuccessful();
      if (_sentryChildSpan != null) {
        _sentryChildSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_sentryChildSpan != null) {
        _sentryChildSpan.finish();
      }
    }
  }

  // Same flow as insert, writing one row to QuestionnaireSignatures.
  @Override
  public void insertQuestionnaireSignature(final QuestionnaireSignature questionnaireSignature) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryChildSpan;
    if (_sentrySpan != null) {
      _sentryChildSpan = _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionnairesDao");
    } else  {
      _sentryChildSpan = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestionnaireSignature.insert(questionnaireSignature);
      __db.setTransactionSuccessful();
      if (_sentryChildSpan != null) {
        _sentryChildSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_sentryChildSpan != null) {
        _sentryChildSpan.finish();
      }
    }
  }

  // Deletes each passed questionnaire by id in one transaction; an empty varargs array runs no
  // delete and commits an empty transaction.
  @Override
  public void delete(final Questionnaires... questionnaires) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryChildSpan;
    if (_sentrySpan != null) {
      _sentryChildSpan = _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionnairesDao");
    } else  {
      _sentryChildSpan = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and executes the delete once per element; ids that have no row are
      // skipped silently.
      __deletionAdapterOfQuestionnaires.handleMultiple(questionnaires);
      __db.setTransactionSuccessful();
      if (_sentryChildSpan != null) {
        _sentryChildSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_sentryChildSpan != null) {
        _sentryChildSpan.finish();
      }
    }
  }

  // Deletes the questionnaires row with this id; an unknown id deletes nothing and does not fail.
  @Override
  public void deleteQuestionnaire(final long questionnaireId) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryChildSpan;
    if (_sentrySpan != null) {
      _sentryChildSpan = _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionnairesDao");
    } else  {
      _sentryChildSpan = null;
    }
    __db.assertNotSuspendingTransaction();
    // acquire returns the compiled shared statement, or a fresh one if another caller holds it at
    // the moment, so binding here does not collide with a concurrent call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestionnaire.acquire();
    int _argIndex = 1;
    // Binding happens before the try; placeholder 1 is the id.
    _stmt.bindLong(_argIndex, questionnaireId);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows affected, which is discarded here, so the
        // method gives no sign of whether a row existed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentryChildSpan != null) {
          _sentryChildSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_sentryChildSpan != null) {
          _sentryChildSpan.finish();
        }
      }
    } finally {
      // The outer finally returns the statement even when the transaction code throws; without it
      // the shared statement would stay marked as in use, and each later call would compile a new
      // one.
      __preparedStmtOfDeleteQuestionnaire.release(_stmt);
    }
  }

  // Empties the questionnaires table in one statement and one transaction.
  @Override
  public void deleteAll() {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryChildSpan;
    if (_sentrySpan != null) {
      _sentryChildSpan = _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionnairesDao");
    } else  {
      _sentryChildSpan = null;
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentryChildSpan != null) {
          _sentryChildSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_sentryChildSpan != null) {
          _sentryChildSpan.finish();
        }
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // updated_at is taken as a raw long and bound as given, bypassing DateTypeConverter. Because
  // readers turn the column back through DateTypeConverter.toDate, the caller has to pass the
  // numeric form that this converter produces.
  @Override
  public void updateUpdatedAt(final long updated_at, final long questionnaireId) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryChildSpan;
    if (_sentrySpan != null) {
      _sentryChildSpan = _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionnairesDao");
    } else  {
      _sentryChildSpan = null;
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUpdatedAt.acquire();
    int _argIndex = 1;
    // Placeholder 1 is the timestamp and 2 is the id, in the order of the SQL text.
    _stmt.bindLong(_argIndex, updated_at);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, questionnaireId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentryChildSpan != null) {
          _sentryChildSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_sentryChildSpan != null) {
          _sentryChildSpan.finish();
        }
      }
    } finally {
      __preparedStmtOfUpdateUpdatedAt.release(_stmt);
    }
  }

  // Replaces the value text of one questionnaire; a null value stores SQL NULL, which the readers
  // return as a null value.
  @Override
  public void updateQuestionnairesValue(final String value, final long questionnairesId) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryChildSpan;
    if (_sentrySpan != null) {
      _sentryChildSpan = _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionnairesDao");
    } else  {
      _sentryChildSpan = null;
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuestionnairesValue.acquire();
    int _argIndex = 1;
    if (value == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, value);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, questionnairesId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentryChildSpan != null) {
          _sentryChildSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_sentryChildSpan != null) {
          _sentryChildSpan.finish();
        }
      }
    } finally {
      __preparedStmtOfUpdateQuestionnairesValue.release(_stmt);
    }
  }

  // Sets completion for one questionnaire. Passing null clears completed_at, and updated_at with
  // it, so the row no longer counts in countCompletedQuestionnairesForUpdate.
  @Override
  public void updateQuestionnairesCompletedAt(final Date completedAt, final long questionnairesId) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryChildSpan;
    if (_sentrySpan != null) {
      _sentryChildSpan = _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionnairesDao");
    } else  {
      _sentryChildSpan = null;
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuestionnairesCompletedAt.acquire();
    // completedAt is written to both completed_at and updated_at
    int _argIndex = 1;
    // The converter is called twice on the same input and gives identical values for placeholders
    // 1 and 2.
    final Long _tmp = DateTypeConverter.toLong(completedAt);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1 = DateTypeConverter.toLong(completedAt);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, questionnairesId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentryChildSpan != null) {
          _sentryChildSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_sentryChildSpan != null) {
          _sentryChildSpan.finish();
        }
      }
    } finally {
      __preparedStmtOfUpdateQuestionnairesCompletedAt.release(_stmt);
    }
  }

  // Writes the completion time, the update time and the signature count in one statement, so the
  // three values change together and are never seen half-applied.
  @Override
  public void updateQuestionnaireSignaturesCompletedAtUpdatedAt(final Date completedAt,
      final Date updatedAt, final int signatures, final long questionnaireId) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryChildSpan;
    if (_sentrySpan != null) {
      _sentryChildSpan = _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionnairesDao");
    } else  {
      _sentryChildSpan = null;
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuestionnaireSignaturesCompletedAtUpdatedAt.acquire();
    int _argIndex = 1;
    final Long _tmp = DateTypeConverter.toLong(completedAt);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    // Unlike in updateQuestionnairesCompletedAt, updated_at here comes from its own argument and
    // can differ from completedAt; either date may be null, in which case it binds NULL.
    final Long _tmp_1 = DateTypeConverter.toLong(updatedAt);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    // signatures is an int widened to long and is stored without any range check, negative values
    // included.
    _stmt.bindLong(_argIndex, signatures);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, questionnaireId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentryChildSpan != null) {
          _sentryChildSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_sentryChildSpan != null) {
          _sentryChildSpan.finish();
        }
      }
    } finally {
      __preparedStmtOfUpdateQuestionnaireSignaturesCompletedAtUpdatedAt.release(_stmt);
    }
  }

  // Empties QuestionnaireAttachments for all questionnaires, unlike
  // deleteQuestionnaireAttachments, which filters by questionnaire_id.
  @Override
  public void deleteAllQuestionnaireAttachments() {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryChildSpan;
    if (_sentrySpan != null) {
      _sentryChildSpan = _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionnairesDao");
    } else  {
      _sentryChildSpan = null;
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllQuestionnaireAttachments.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentryChildSpan != null) {
          _sentryChildSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_sentryChildSpan != null) {
          _sentryChildSpan.finish();
        }
      }
    } finally {
      __preparedStmtOfDeleteAllQuestionnaireAttachments.release(_stmt);
    }
  }

  // Removes every attachment whose questionnaire_id equals the argument, in one statement.
  @Override
  public void deleteQuestionnaireAttachments(final long questionnaireId) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryChildSpan;
    if (_sentrySpan != null) {
      _sentryChildSpan = _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionnairesDao");
    } else  {
      _sentryChildSpan = null;
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestionnaireAttachments.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, questionnaireId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentryChildSpan != null) {
          _sentryChildSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_sentryChildSpan != null) {
          _sentryChildSpan.finish();
        }
      }
    } finally {
      __preparedStmtOfDeleteQuestionnaireAttachments.release(_stmt);
    }
  }

  // Removes one attachment by its own id; an id with no row changes nothing.
  @Override
  public void deleteAttachment(final long attachmentId) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryChildSpan;
    if (_sentrySpan != null) {
      _sentryChildSpan = _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionnairesDao");
    } else  {
      _sentryChildSpan = null;
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAttachment.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, attachmentId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentryChildSpan != null) {
          _sentryChildSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_sentryChildSpan != null) {
          _sentryChildSpan.finish();
        }
      }
    } finally {
      __preparedStmtOfDeleteAttachment.release(_stmt);
    }
  }

  // Rewrites filePath for one attachment. The SQL lists filePath first, so filePath binds to
  // placeholder 1 and attachmentId to placeholder 2, the reverse of the argument order.
  @Override
  public void updateQuestionAttachmentFilePath(final long attachmentId, final String filePath) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryChildSpan;
    if (_sentrySpan != null) {
      _sentryChildSpan = _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionnairesDao");
    } else  {
      _sentryChildSpan = null;
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuestionAttachmentFilePath.acquire();
    int _argIndex = 1;
    // A null filePath clears the column to SQL NULL.
    if (filePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filePath);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, attachmentId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentryChildSpan != null) {
          _sentryChildSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_sentryChildSpan != null) {
          _sentryChildSpan.finish();
        }
      }
    } finally {
      __preparedStmtOfUpdateQuestionAttachmentFilePath.release(_stmt);
    }
  }

  // Empties QuestionnaireSignatures in one statement and one transaction.
  @Override
  public void deleteAllQuestionnaireSignatures() {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryChildSpan;
    if (_sentrySpan != null) {
      _sentryChildSpan = _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionnairesDao");
    } else  {
      _sentryChildSpan = null;
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllQuestionnaireSignatures.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentryChildSpan != null) {
          _sentryChildSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_sentryChildSpan != null) {
          _sentryChildSpan.finish();
        }
      }
    } finally {
      __preparedStmtOfDeleteAllQuestionnaireSignatures.release(_stmt);
    }
  }

  // Returns LiveData of all questionnaires whose update_id equals id; the query does not run here
  // but each time the LiveData computes its value.
  @Override
  public LiveData<List<Questionnaires>> getAllQuestionairesForUpdate(final long id) {
    final String _sql = "select * from `questionnaires` where update_id = ?";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument. It is bound once
    // here and reused by every rerun of the callable, so it cannot be released at the end of this
    // method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The array names the only watched table: any write to questionnaires, such as insert or
    // updateQuestionnairesValue, marks the LiveData stale and reruns call. The false flag means
    // the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"questionnaires"}, false, new Callable<List<Questionnaires>>() {
      @Override
      public List<Questionnaires> call() throws Exception {
        // The span is taken inside call, so it times each rerun on the thread that runs the query,
        // not the caller of getAllQuestionairesForUpdate.
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryChildSpan;
        if (_sentrySpan != null) {
          _sentryChildSpan = _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionnairesDao");
        } else  {
          _sentryChildSpan = null;
        }
        // The false argument tells DBUtil not to copy the cursor into memory first; null means no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once per run; a missing column throws
          // IllegalArgumentException instead of reading the wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaire_id");
          final int _cursorIndexOfUpdateId = CursorUtil.getColumnIndexOrThrow(_cursor, "update_id");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_at");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfSignatures = CursorUtil.getColumnIndexOrThrow(_cursor, "signatures");
          final int _cursorIndexOfRequiredSignatures = CursorUtil.getColumnIndexOrThrow(_cursor, "required_signatures");
          // The list is presized to the row count; an update_id with no rows yields an empty list,
          // never null.
          final List<Questionnaires> _result = new ArrayList<Questionnaires>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Questionnaires _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpQuestionnaire_id;
            _tmpQuestionnaire_id = _cursor.getLong(_cursorIndexOfQuestionnaireId);
            final long _tmpUpdate_id;
            _tmpUpdate_id = _cursor.getLong(_cursorIndexOfUpdateId);
            final Date _tmpCompleted_at;
            final Long _tmp;
            // A NULL completed_at stays null through toDate, so an unfinished questionnaire comes
            // back with a null completion date.
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCompletedAt);
            }
            _tmpCompleted_at = DateTypeConverter.toDate(_tmp);
            final Date _tmpCreated_at;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreated_at = DateTypeConverter.toDate(_tmp_1);
            final Date _tmpUpdated_at;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdated_at = DateTypeConverter.toDate(_tmp_2);
            final int _tmpSignatures;
            _tmpSignatures = _cursor.getInt(_cursorIndexOfSignatures);
            final int _tmpRequired_signatures;
            _tmpRequired_signatures = _cursor.getInt(_cursorIndexOfRequiredSignatures);
            // The constructor takes every column except value, which setValue fills in just after;
            // both steps are needed for a complete object.
            _item = new Questionnaires(_tmpId,_tmpName,_tmpQuestionnaire_id,_tmpUpdate_id,_tmpSignatures,_tmpRequired_signatures,_tmpCompleted_at,_tmpCreated_at,_tmpUpdated_at);
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _item.setValue(_tmpValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally so it is released even if a column read or a
          // conversion throws; the span finishes with no status, as the reads here never mark OK.
          _cursor.close();
          if (_sentryChildSpan != null) {
            _sentryChildSpan.finish();
          }
        }
      }

      // The pooled query goes back to its pool only when the callable is garbage collected,
      // because the LiveData may rerun the query at any time before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads the questionnaire with primary key id once, on the calling thread; returns null when no
  // row has that id.
  @Override
  public Questionnaires getSyncQuestionnaire(final long id) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryChildSpan;
    if (_sentrySpan != null) {
      _sentryChildSpan = _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionnairesDao");
    } else  {
      _sentryChildSpan = null;
    }
    final String _sql = "select * from questionnaires where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Same guard as in the write methods: this blocking read is refused inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaire_id");
      final int _cursorIndexOfUpdateId = CursorUtil.getColumnIndexOrThrow(_cursor, "update_id");
      final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfSignatures = CursorUtil.getColumnIndexOrThrow(_cursor, "signatures");
      final int _cursorIndexOfRequiredSignatures = CursorUtil.getColumnIndexOrThrow(_cursor, "required_signatures");
      final Questionnaires _result;
      // moveToFirst is false on an empty result, which is the only way to reach the null return;
      // when a row matches, only the first row is read.
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpQuestionnaire_id;
        _tmpQuestionnaire_id = _cursor.getLong(_cursorIndexOfQuestionnaireId);
        final long _tmpUpdate_id;
        _tmpUpdate_id = _cursor.getLong(_cursorIndexOfUpdateId);
        final Date _tmpCompleted_at;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCompletedAt);
        }
        _tmpCompleted_at = DateTypeConverter.toDate(_tmp);
        final Date _tmpCreated_at;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreated_at = DateTypeConverter.toDate(_tmp_1);
        final Date _tmpUpdated_at;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdated_at = DateTypeConverter.toDate(_tmp_2);
        final int _tmpSignatures;
        _tmpSignatures = _cursor.getInt(_cursorIndexOfSignatures);
        final int _tmpRequired_signatures;
        _tmpRequired_signatures = _cursor.getInt(_cursorIndexOfRequiredSignatures);
        // The id goes straight from the cursor into the constructor; otherwise the mapping matches
        // getAllQuestionairesForUpdate, including the separate setValue step.
        _result = new Questionnaires(_cursor.getLong(_cursorIndexOfId),_tmpName,_tmpQuestionnaire_id,_tmpUpdate_id,_tmpSignatures,_tmpRequired_signatures,_tmpCompleted_at,_tmpCreated_at,_tmpUpdated_at);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _result.setValue(_tmpValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentryChildSpan != null) {
        _sentryChildSpan.finish();
      }
      // The query is released right after use here, unlike in the LiveData variants, since nothing
      // reruns it.
      _statement.release();
    }
  }

  // Reads one row of the question table by id on the calling thread; returns null when no row
  // matches.
  @Override
  public Question getSyncQuestion(final long id) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryChildSpan;
    if (_sentrySpan != null) {
      _sentryChildSpan = _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionnairesDao");
    } else  {
      _sentryChildSpan = null;
    }
    final String _sql = "select * from question where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
      final int _cursorIndexOfQuestionnairesId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnairesId");
      final int _cursorIndexOfQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaireId");
      final int _cursorIndexOfUpdateId = CursorUtil.getColumnIndexOrThrow(_cursor, "updateId");
      final int _cursorIndexOfQuestionnaireName = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaireName");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "information");
      final int _cursorIndexOfIsRule = CursorUtil.getColumnIndexOrThrow(_cursor, "isRule");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfSkipTo = CursorUtil.getColumnIndexOrThrow(_cursor, "skipTo");
      final int _cursorIndexOfSkipToYes = CursorUtil.getColumnIndexOrThrow(_cursor, "skipToYes");
      final int _cursorIndexOfSkipToNo = CursorUtil.getColumnIndexOrThrow(_cursor, "skipToNo");
      final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "read_at");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final Question _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final List<String> _tmpTags;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTags);
        }
        // tags are stored as a single string; the raw string, or null when the column is NULL,
        // goes to ListTypeConverter.fromString, whose List is passed to the constructor.
        _tmpTags = ListTypeConverter.fromString(_tmp);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final String _tmpQuestion;
        if (_cursor.isNull(_cursorIndexOfQuestion)) {
          _tmpQuestion = null;
        } else {
          _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        }
        final long _tmpQuestionnairesId;
        _tmpQuestionnairesId = _cursor.getLong(_cursorIndexOfQuestionnairesId);
        final long _tmpQuestionnaireId;
        _tmpQuestionnaireId = _cursor.getLong(_cursorIndexOfQuestionnaireId);
        final long _tmpUpdateId;
        _tmpUpdateId = _cursor.getLong(_cursorIndexOfUpdateId);
        final String _tmpQuestionnaireName;
        if (_cursor.isNull(_cursorIndexOfQuestionnaireName)) {
          _tmpQuestionnaireName = null;
        } else {
          _tmpQuestionnaireName = _cursor.getString(_cursorIndexOfQuestionnaireName);
        }
        final boolean _tmpRequired;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRequired);
        // required, isRule and isEnabled are stored as integers; any non-zero value reads as true,
        // and a NULL reads as 0 from getInt and therefore as false.
        _tmpRequired = _tmp_1 != 0;
        final String _tmpInformation;
        if (_cursor.isNull(_cursorIndexOfInformation)) {
          _tmpInformation = null;
        } else {
          _tmpInformation = _cursor.getString(_cursorIndexOfInformation);
        }
        final boolean _tmpIsRule;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRule);
        _tmpIsRule = _tmp_2 != 0;
        final boolean _tmpIsEnabled;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_3 != 0;
        final String _tmpSkipTo;
        if (_cursor.isNull(_cursorIndexOfSkipTo)) {
          _tmpSkipTo = null;
        } else {
          _tmpSkipTo = _cursor.getString(_cursorIndexOfSkipTo);
        }
        final String _tmpSkipToYes;
        if (_cursor.isNull(_cursorIndexOfSkipToYes)) {
          _tmpSkipToYes = null;
        } else {
          _tmpSkipToYes = _cursor.getString(_cursorIndexOfSkipToYes);
        }
        final String _tmpSkipToNo;
        if (_cursor.isNull(_cursorIndexOfSkipToNo)) {
          _tmpSkipToNo = null;
        } else {
          _tmpSkipToNo = _cursor.getString(_cursorIndexOfSkipToNo);
        }
        final Date _tmpRead_at;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfReadAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfReadAt);
        }
        // read_at takes the same NULL-to-null path through DateTypeConverter.toDate as the
        // questionnaire dates.
        _tmpRead_at = DateTypeConverter.toDate(_tmp_4);
        // version is the one nullable number here: it becomes a boxed Integer and stays null when
        // the column is NULL, unlike the primitive numbers read above.
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        // All nineteen values go through the constructor in one call, so their order here must
        // match the parameter order of Question's constructor.
        _result = new Question(_tmpId,_tmpName,_tmpTags,_tmpType,_tmpValue,_tmpQuestion,_tmpQuestionnairesId,_tmpQuestionnaireId,_tmpUpdateId,_tmpQuestionnaireName,_tmpRequired,_tmpInformation,_tmpIsRule,_tmpIsEnabled,_tmpSkipTo,_tmpSkipToYes,_tmpSkipToNo,_tmpRead_at,_tmpVersion);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentryChildSpan != null) {
        _sentryChildSpan.finish();
      }
      _statement.release();
    }
  }

  // Returns the first questionnaire whose update_id equals updateId, or null if there is none. The
  // SQL has no ORDER BY, so when several rows share that update_id, SQLite decides which one comes
  // first.
  @Override
  public Questionnaires getSyncQuestionnaireForMessage(final long updateId) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryChildSpan;
    if (_sentrySpan != null) {
      _sentryChildSpan = _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionnairesDao");
    } else  {
      _sentryChildSpan = null;
    }
    // Same column mapping as getSyncQuestionnaire; only the WHERE column differs.
    final String _sql = "select * from questionnaires where update_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, updateId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaire_id");
      final int _cursorIndexOfUpdateId = CursorUtil.getColumnIndexOrThrow(_cursor, "update_id");
      final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfSignatures = CursorUtil.getColumnIndexOrThrow(_cursor, "signatures");
      final int _cursorIndexOfRequiredSignatures = CursorUtil.getColumnIndexOrThrow(_cursor, "required_signatures");
      final Questionnaires _result;
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpQuestionnaire_id;
        _tmpQuestionnaire_id = _cursor.getLong(_cursorIndexOfQuestionnaireId);
        final long _tmpUpdate_id;
        _tmpUpdate_id = _cursor.getLong(_cursorIndexOfUpdateId);
        final Date _tmpCompleted_at;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCompletedAt);
        }
        _tmpCompleted_at = DateTypeConverter.toDate(_tmp);
        final Date _tmpCreated_at;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreated_at = DateTypeConverter.toDate(_tmp_1);
        final Date _tmpUpdated_at;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdated_at = DateTypeConverter.toDate(_tmp_2);
        final int _tmpSignatures;
        _tmpSignatures = _cursor.getInt(_cursorIndexOfSignatures);
        final int _tmpRequired_signatures;
        _tmpRequired_signatures = _cursor.getInt(_cursorIndexOfRequiredSignatures);
        _result = new Questionnaires(_cursor.getLong(_cursorIndexOfId),_tmpName,_tmpQuestionnaire_id,_tmpUpdate_id,_tmpSignatures,_tmpRequired_signatures,_tmpCompleted_at,_tmpCreated_at,_tmpUpdated_at);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _result.setValue(_tmpValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentryChildSpan != null) {
        _sentryChildSpan.finish();
      }
      _statement.release();
    }
  }

  // Counts the questionnaires tied to one update_id, completed or not; for example, it returns 3
  // for an update with three rows.
  @Override
  public long countNumberOfQuestionnairesForUpdate(final long updateId) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryChildSpan;
    if (_sentrySpan != null) {
      _sentryChildSpan = _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionnairesDao");
    } else  {
      _sentryChildSpan = null;
    }
    final String _sql = "select count(*) from questionnaires where update_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, updateId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // count(*) without GROUP BY always returns exactly one row, so the 0L fallback is not
      // reached in practice; the count itself is 0 when no row matches.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentryChildSpan != null) {
        _sentryChildSpan.finish();
      }
      _statement.release();
    }
  }

  // Counts only rows with a non-NULL completed_at: for an update with three questionnaires, one of
  // which has a completion date, this returns 1 while countNumberOfQuestionnairesForUpdate returns
  // 3.
  @Override
  public long countCompletedQuestionnairesForUpdate(final long updateId) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryChildSpan;
    if (_sentrySpan != null) {
      _sentryChildSpan = _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionnairesDao");
    } else  {
      _sentryChildSpan = null;
    }
    final String _sql = "select count(*) from questionnaires where update_id=? and completed_at IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, updateId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentryChildSpan != null) {
        _sentryChildSpan.finish();
      }
      _statement.release();
    }
  }

  // Returns every attachment of one question within one questionnaire, as a list that is empty,
  // never null, when nothing matches.
  @Override
  public List<QuestionnaireAttachments> getSyncAttachmentsFor(final long questionnaireId,
      final String questionId) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryChildSpan;
    if (_sentrySpan != null) {
      _sentryChildSpan = _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionnairesDao");
    } else  {
      _sentryChildSpan = null;
    }
    final String _sql = "select * from questionnaireattachments where questionnaire_id=? and question_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionnaireId);
    _argIndex = 2;
    // A null questionId binds SQL NULL, and question_id = NULL is never true in SQL, so it matches
    // no rows and the list comes back empty.
    if (questionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
      final int _cursorIndexOfQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaire_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final List<QuestionnaireAttachments> _result = new ArrayList<QuestionnaireAttachments>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionnaireAttachments _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        final String _tmpQuestion_id;
        if (_cursor.isNull(_cursorIndexOfQuestionId)) {
          _tmpQuestion_id = null;
        } else {
          _tmpQuestion_id = _cursor.getString(_cursorIndexOfQuestionId);
        }
        final long _tmpQuestionnaire_id;
        _tmpQuestionnaire_id = _cursor.getLong(_cursorIndexOfQuestionnaireId);
        final Date _tmpCreated_at;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreated_at = DateTypeConverter.toDate(_tmp);
        final Date _tmpUpdated_at;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdated_at = DateTypeConverter.toDate(_tmp_1);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        // All eight values go through the constructor; unlike Questionnaires, no setter call is
        // needed afterwards.
        _item = new QuestionnaireAttachments(_tmpId,_tmpPath,_tmpFilename,_tmpQuestion_id,_tmpQuestionnaire_id,_tmpCreated_at,_tmpUpdated_at,_tmpFilePath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentryChildSpan != null) {
        _sentryChildSpan.finish();
      }
      _statement.release();
    }
  }

  // Counts the attachments of a question across all questionnaires, since only question_id is
  // filtered; numberOfQuestionAttachmentsWithQuestionnaireId narrows the count to one
  // questionnaire.
  @Override
  public long countNumberOfQuestionAttachments(final String questionId) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryChildSpan;
    if (_sentrySpan != null) {
      _sentryChildSpan = _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionnairesDao");
    } else  {
      _sentryChildSpan = null;
    }
    final String _sql = "select count(*) from questionnaireattachments where question_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in getSyncAttachmentsFor, a null questionId matches nothing and the count is 0.
    if (questionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentryChildSpan != null) {
        _sentryChildSpan.finish();
      }
      _statement.release();
    }
  }

  // Same filter as getSyncAttachmentsFor, but returns only the count; for example, 2 when two
  // attachments share this questionnaire_id and question_id.
  @Override
  public long numberOfQuestionAttachmentsWithQuestionnaireId(final long questionnaireId,
      final String questionId) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryChildSpan;
    if (_sentrySpan != null) {
      _sentryChildSpan = _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionnairesDao");
    } else  {
      _sentryChildSpan = null;
    }
    final String _sql = "select count(*) from questionnaireattachments where questionnaire_id=? and question_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionnaireId);
    _argIndex = 2;
    if (questionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentryChildSpan != null) {
        _sentryChildSpan.finish();
      }
      _statement.release();
    }
  }

  // LiveData of every signature row for one questionnaire, recomputed whenever
  // QuestionnaireSignatures changes, for example through insertQuestionnaireSignature or
  // deleteAllQuestionnaireSignatures.
  @Override
  public LiveData<List<QuestionnaireSignature>> getQuestionnaireSignaturesLiveData(
      final long questionnaireId) {
    final String _sql = "SELECT * FROM QuestionnaireSignatures WHERE questionnaire_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionnaireId);
    // Only QuestionnaireSignatures is watched, so writes to questionnaires do not rerun this
    // query.
    return __db.getInvalidationTracker().createLiveData(new String[] {"QuestionnaireSignatures"}, false, new Callable<List<QuestionnaireSignature>>() {
      @Override
      public List<QuestionnaireSignature> call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryChildSpan;
        if (_sentrySpan != null) {
          _sentryChildSpan = _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionnairesDao");
        } else  {
          _sentryChildSpan = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaire_id");
          final int _cursorIndexOfSigned = CursorUtil.getColumnIndexOrThrow(_cursor, "signed");
          // A questionnaire with no signatures yields an empty list; null is never returned.
          final List<QuestionnaireSignature> _result = new ArrayList<QuestionnaireSignature>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuestionnaireSignature _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpFilename;
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null;
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            }
            final long _tmpUser_id;
            _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpQuestionnaire_id;
            _tmpQuestionnaire_id = _cursor.getLong(_cursorIndexOfQuestionnaireId);
            // signed is not a constructor argument; it is read after the object is built and set
            // through setSigned, with any non-zero value meaning true.
            _item = new QuestionnaireSignature(_tmpId,_tmpName,_tmpPath,_tmpFilename,_tmpUser_id,_tmpQuestionnaire_id);
            final boolean _tmpSigned;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSigned);
            _tmpSigned = _tmp != 0;
            _item.setSigned(_tmpSigned);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentryChildSpan != null) {
            _sentryChildSpan.finish();
          }
        }
      }

      // As in getAllQuestionairesForUpdate, the pooled query is held until the callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists the type converter classes that Room must be given as instances. It is empty because the
  // converters here are called through their class, not through an instance.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
