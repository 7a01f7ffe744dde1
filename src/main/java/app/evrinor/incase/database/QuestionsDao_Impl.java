/*
 * Stores and reads question rows and reads questionnaire rows in a Room SQLite database, timing
 * each call with a Sentry child span when a span is already active. Writes go through adapters or
 * shared statements that the constructor creates once and every later call reuses. Each write
 * binds its parameters, runs inside a transaction that commits only if execution reaches
 * setTransactionSuccessful, then ends the transaction and finishes the span. Reads bind a pooled
 * query and map each cursor row, column by column, into Question or Questionnaires objects. They
 * either return the result at once or wrap the mapping in LiveData that reruns when the watched
 * table changes.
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
 * Implements QuestionsDao over one RoomDatabase. Every field is final and set in the constructor,
 * so all methods work against the same database and the same prepared statements. Each shared
 * statement is lent out with acquire and handed back with release.
 */
@SuppressWarnings("unchecked")
public final class QuestionsDao_Impl implements QuestionsDao {
  /**
   * Database that every method runs against; it supplies transactions, cursors for reads and the
   * invalidation tracker behind the LiveData queries.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole Question with INSERT OR REPLACE, binding all 19 columns; only insert uses it.
   */
  private final EntityInsertionAdapter<Question> __insertionAdapterOfQuestion;

  /**
   * Deletes Question rows by id; delete runs it once for each element of its varargs.
   */
  private final EntityDeletionOrUpdateAdapter<Question> __deletionAdapterOfQuestion;

  /**
   * Holds one compiled statement that clears the whole question table; the other
   * SharedSQLiteStatement fields below each hold one compiled update or delete in the same way.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Deletes all questions whose questionnairesId matches a bound long.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteQuestionsForQuestionnaire;

  /**
   * Sets only the value column of one question, matched by id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateValue;

  /**
   * Sets value and isEnabled in a single statement, so both columns change together or not at all.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateValueAndEnabled;

  /**
   * Sets only isEnabled; both updateEnabled and updateIsEnabled acquire this same statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateEnabled;

  /**
   * Sets read_at, which holds the Long that DateTypeConverter produces from a Date.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateReadAt;

  /**
   * Builds the adapters and shared statements from the given database; it runs no SQL itself, and
   * each createQuery below supplies the text a statement is compiled from.
   */
  public QuestionsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter is tied to the database so it can obtain its statement from it;
    // createQuery and bind below define its SQL and how a Question fills it.
    this.__insertionAdapterOfQuestion = new EntityInsertionAdapter<Question>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that collides on a unique key is removed and this one inserted,
        // so insert also overwrites every column of an existing question, including value and
        // read_at. The 19 placeholders are filled by position in bind, so this column list and the
        // bind indexes must change together.
        return "INSERT OR REPLACE INTO `question` (`id`,`name`,`tags`,`type`,`value`,`question`,`questionnairesId`,`questionnaireId`,`updateId`,`questionnaireName`,`required`,`information`,`isRule`,`isEnabled`,`skipTo`,`skipToYes`,`skipToNo`,`read_at`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Question entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        final String _tmp;
        // Tags become one string through ListTypeConverter.fromArrayList; a null result stores
        // NULL, and reads turn the stored text back with ListTypeConverter.fromString.
        _tmp = ListTypeConverter.fromArrayList(entity.getTags());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getType());
        }
        if (entity.getValue() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getValue());
        }
        if (entity.getQuestion() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getQuestion());
        }
        // These three ids are primitive longs, bound directly with no NULL case; the read side
        // also reads them without a null check.
        statement.bindLong(7, entity.getQuestionnairesId());
        statement.bindLong(8, entity.getQuestionnaireId());
        statement.bindLong(9, entity.getUpdateId());
        if (entity.getQuestionnaireName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getQuestionnaireName());
        }
        final int _tmp_1;
        // Booleans are stored as integers, true as 1 and false as 0; the readers map any nonzero
        // value back to true.
        _tmp_1 = entity.isRequired() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        if (entity.getInformation() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getInformation());
        }
        final int _tmp_2;
        _tmp_2 = entity.isRule() ? 1 : 0;
        statement.bindLong(13, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.isEnabled() ? 1 : 0;
        statement.bindLong(14, _tmp_3);
        if (entity.getSkipTo() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getSkipTo());
        }
        if (entity.getSkipToYes() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getSkipToYes());
        }
        if (entity.getSkipToNo() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getSkipToNo());
        }
        // read_at is stored as the Long from DateTypeConverter.toLong; when the converter yields
        // null, the column gets NULL.
        final Long _tmp_4 = DateTypeConverter.toLong(entity.getRead_at());
        if (_tmp_4 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_4);
        }
        // version is a nullable Integer, so a missing version stays NULL instead of becoming 0.
        if (entity.getVersion() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getVersion());
        }
      }
    };
    // The deletion adapter's bind supplies only the id, the one placeholder in its query.
    this.__deletionAdapterOfQuestion = new EntityDeletionOrUpdateAdapter<Question>(__db) {
      @Override
      protected String createQuery() {
        // Matches on id alone, so no other field of the passed Question affects which row is
        // removed.
        return "DELETE FROM `question` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Question entity) {
        // A Question with a null id binds NULL, and id = NULL is never true in SQL, so such a
        // delete removes nothing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every question of every questionnaire.
        final String _query = "delete from question";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteQuestionsForQuestionnaire = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Compares against the questionnairesId column; the separate questionnaireId column plays
        // no part in this delete.
        final String _query = "DELETE FROM question WHERE questionnairesId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateValue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only value; isEnabled, read_at and every other column keep what is stored.
        final String _query = "UPDATE `question` SET value=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateValueAndEnabled = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `question` SET value=?, isEnabled=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEnabled = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `question` SET isEnabled=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReadAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `question` SET read_at=? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts or overwrites one question in its own transaction. If the adapter throws,
   * setTransactionSuccessful is skipped, endTransaction rolls the write back and the exception
   * reaches the caller.
   */
  @Override
  public void insert(final Question question) {
    // Sentry.getSpan returns the active span or null. A child span is started only when a span
    // exists, so with no active trace this method does no tracing work.
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryInnerSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionsDao") : null;
    // Room's guard that this blocking call is not made inside a suspending transaction; it runs
    // before beginTransaction, so nothing is opened if it throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds the question through bind above and executes the insert; insert returns
      // nothing, so the row id SQLite assigns is not reported.
      __insertionAdapterOfQuestion.insert(question);
      // Marks the transaction for commit. The span gets OK status only here, so a failed write
      // finishes its span with no status.
      __db.setTransactionSuccessful();
      if (_sentryInnerSpan != null) {
        _sentryInnerSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      // endTransaction sits in finally, so the transaction always closes with either a commit or a
      // rollback; the span is finished after it, so its duration covers the commit.
      __db.endTransaction();
      if (_sentryInnerSpan != null) {
        _sentryInnerSpan.finish();
      }
    }
  }

  /**
   * Deletes every passed question inside one transaction, so either all matching rows go or, on an
   * exception, none do. An empty array deletes nothing and still commits.
   */
  @Override
  public void delete(final Question... questions) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryInnerSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionsDao") : null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds each element's id in turn and runs the delete once per element on one
      // statement.
      __deletionAdapterOfQuestion.handleMultiple(questions);
      __db.setTransactionSuccessful();
      if (_sentryInnerSpan != null) {
        _sentryInnerSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_sentryInnerSpan != null) {
        _sentryInnerSpan.finish();
      }
    }
  }

  @Override
  public void deleteAll() {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryInnerSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionsDao") : null;
    __db.assertNotSuspendingTransaction();
    // acquire lends the shared compiled statement to this call until the release below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed, and this method discards it.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentryInnerSpan != null) {
          _sentryInnerSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_sentryInnerSpan != null) {
          _sentryInnerSpan.finish();
        }
      }
    } finally {
      // Released even when the transaction throws, so later calls can reuse the statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteQuestionsForQuestionnaire(final long questionnaireId) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryInnerSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionsDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestionsForQuestionnaire.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction begins. Every call binds each placeholder again, so a
    // value left on the shared statement by an earlier call is always overwritten.
    _stmt.bindLong(_argIndex, questionnaireId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentryInnerSpan != null) {
          _sentryInnerSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_sentryInnerSpan != null) {
          _sentryInnerSpan.finish();
        }
      }
    } finally {
      __preparedStmtOfDeleteQuestionsForQuestionnaire.release(_stmt);
    }
  }

  @Override
  public void updateValue(final String value, final String questionId) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryInnerSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionsDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateValue.acquire();
    // Placeholders are numbered from 1 in the order they appear in the SQL, value first and then
    // id.
    int _argIndex = 1;
    if (value == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, value);
    }
    _argIndex = 2;
    if (questionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, questionId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentryInnerSpan != null) {
          _sentryInnerSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_sentryInnerSpan != null) {
          _sentryInnerSpan.finish();
        }
      }
    } finally {
      __preparedStmtOfUpdateValue.release(_stmt);
    }
  }

  @Override
  public void updateValueAndEnabled(final String value, final boolean isEnabled,
      final String questionId) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryInnerSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionsDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateValueAndEnabled.acquire();
    int _argIndex = 1;
    if (value == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, value);
    }
    _argIndex = 2;
    // The boolean goes in as 1 or 0, the same encoding the insert adapter uses for isEnabled.
    final int _tmp = isEnabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    if (questionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, questionId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentryInnerSpan != null) {
          _sentryInnerSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_sentryInnerSpan != null) {
          _sentryInnerSpan.finish();
        }
      }
    } finally {
      __preparedStmtOfUpdateValueAndEnabled.release(_stmt);
    }
  }

  @Override
  public void updateEnabled(final boolean isEnabled, final String questionId) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryInnerSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionsDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEnabled.acquire();
    int _argIndex = 1;
    final int _tmp = isEnabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (questionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, questionId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentryInnerSpan != null) {
          _sentryInnerSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_sentryInnerSpan != null) {
          _sentryInnerSpan.finish();
        }
      }
    } finally {
      __preparedStmtOfUpdateEnabled.release(_stmt);
    }
  }

  @Override
  public void updateIsEnabled(final boolean isEnabled, final String questionId) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryInnerSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionsDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEnabled.acquire();
    int _argIndex = 1;
    final int _tmp = isEnabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (questionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, questionId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentryInnerSpan != null) {
          _sentryInnerSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_sentryInnerSpan != null) {
          _sentryInnerSpan.finish();
        }
      }
    } finally {
      __preparedStmtOfUpdateEnabled.release(_stmt);
    }
  }

  @Override
  public void updateReadAt(final Date read_at, final String questionId) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryInnerSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionsDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadAt.acquire();
    int _argIndex = 1;
    final Long _tmp = DateTypeConverter.toLong(read_at);
    // A null Long from the converter binds NULL rather than calling bindLong.
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (questionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, questionId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentryInnerSpan != null) {
          _sentryInnerSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_sentryInnerSpan != null) {
          _sentryInnerSpan.finish();
        }
      }
    } finally {
      __preparedStmtOfUpdateReadAt.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Question>> getQuestionsList(final long questionnaireId) {
    // There is no ORDER BY, so the list comes in whatever order SQLite returns rows, and no order
    // is guaranteed.
    final String _sql = "select * from `question` where questionnairesId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding here, outside the Callable, fixes the argument for every rerun of this LiveData.
    _statement.bindLong(_argIndex, questionnaireId);
    // The table array names what the invalidation tracker watches. The false flag means the query
    // does not run inside a transaction. The Callable computes a fresh list each time the LiveData
    // is active and its table has changed.
    return __db.getInvalidationTracker().createLiveData(new String[] {"question"}, false, new Callable<List<Question>>() {
      @Override
      public List<Question> call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        // On this path the span is finished in finally with no status set, on success and on
        // failure alike.
        final ISpan _sentryInnerSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionsDao") : null;
          // With false, DBUtil.query does not copy the cursor into memory first; the null means no
          // cancellation signal is used.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column indexes are looked up once per run, not once per row. getColumnIndexOrThrow
            // throws if a mapped column is missing from the result, so the run fails instead of
            // returning partial objects.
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
            // getCount presizes the list; an empty result gives an empty list, never null.
            final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Question _item;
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
              // The raw tag text, or null for a NULL column, goes through
              // ListTypeConverter.fromString, which decides what the tags list becomes.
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
              // The three long ids are read without an isNull check, as plain numbers.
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
              // Any nonzero integer maps to true; for example, a stored 1 or 2 gives true and 0
              // gives false.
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
              // isNull is tested first, so a NULL read_at reaches the converter as null instead of
              // being read with getLong.
              _tmpRead_at = DateTypeConverter.toDate(_cursor.isNull(_cursorIndexOfReadAt) ? null : _cursor.getLong(_cursorIndexOfReadAt));
              final Integer _tmpVersion;
              if (_cursor.isNull(_cursorIndexOfVersion)) {
                _tmpVersion = null;
              } else {
                // version keeps NULL as a null Integer rather than 0.
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
              }
              // The constructor arguments follow the INSERT column order. A change to Question's
              // constructor must be mirrored here and in the other three Question mappings in this
              // class.
              _item = new Question(_tmpId,_tmpName,_tmpTags,_tmpType,_tmpValue,_tmpQuestion,_tmpQuestionnairesId,_tmpQuestionnaireId,_tmpUpdateId,_tmpQuestionnaireName,_tmpRequired,_tmpInformation,_tmpIsRule,_tmpIsEnabled,_tmpSkipTo,_tmpSkipToYes,_tmpSkipToNo,_tmpRead_at,_tmpVersion);
              _result.add(_item);
            }
            // Each run returns a new list object, and the LiveData delivers it to its observers.
            return _result;
          } finally {
            // The cursor is closed after every run, but the bound statement is not released here
            // because later reruns still need it.
            _cursor.close();
            if (_sentryInnerSpan != null) {
              _sentryInnerSpan.finish();
            }
          }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Question> getQuestionsListStaticData(final long questionnaireId) {
    final ISpan _sentrySpan = Sentry.getSpan();
    // The span starts before the statement is acquired, so its duration includes binding, querying
    // and mapping.
    final ISpan _sentryInnerSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionsDao") : null;
    final String _sql = "select * from `question` where questionnairesId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionnaireId);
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
      final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Question _item;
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
        _tmpRead_at = DateTypeConverter.toDate(_cursor.isNull(_cursorIndexOfReadAt) ? null : _cursor.getLong(_cursorIndexOfReadAt));
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        _item = new Question(_tmpId,_tmpName,_tmpTags,_tmpType,_tmpValue,_tmpQuestion,_tmpQuestionnairesId,_tmpQuestionnaireId,_tmpUpdateId,_tmpQuestionnaireName,_tmpRequired,_tmpInformation,_tmpIsRule,_tmpIsEnabled,_tmpSkipTo,_tmpSkipToYes,_tmpSkipToNo,_tmpRead_at,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentryInnerSpan != null) {
        _sentryInnerSpan.finish();
      }
      // Released after the cursor closes, inside finally, so the query goes back to the pool even
      // if mapping throws.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Questionnaires>> getQuestionnairesList() {
    final String _sql = "select * from `questionnaires`";
    // Zero arguments are declared and none bound, so the same statement serves every rerun
    // unchanged.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"questionnaires"}, false, new Callable<List<Questionnaires>>() {
      @Override
      public List<Questionnaires> call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryInnerSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionsDao") : null;
          // Each rerun opens a new cursor over the same statement.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            // Questionnaires columns use underscored names such as questionnaire_id and update_id,
            // unlike the camel-case question columns.
            final int _cursorIndexOfQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaire_id");
            final int _cursorIndexOfUpdateId = CursorUtil.getColumnIndexOrThrow(_cursor, "update_id");
            final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_at");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfSignatures = CursorUtil.getColumnIndexOrThrow(_cursor, "signatures");
            final int _cursorIndexOfRequiredSignatures = CursorUtil.getColumnIndexOrThrow(_cursor, "required_signatures");
            final List<Questionnaires> _result = new ArrayList<Questionnaires>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Questionnaires _item;
              final long _tmpId;
              // The id here is a long read without a null check, whereas Question ids are nullable
              // strings.
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final long _tmpQuestionnaireId;
              _tmpQuestionnaireId = _cursor.getLong(_cursorIndexOfQuestionnaireId);
              final long _tmpUpdateId;
              _tmpUpdateId = _cursor.getLong(_cursorIndexOfUpdateId);
              final Date _tmpCompleted_at;
              _tmpCompleted_at = DateTypeConverter.toDate(_cursor.isNull(_cursorIndexOfCompletedAt) ? null : _cursor.getLong(_cursorIndexOfCompletedAt));
              final Date _tmpCreated_at;
              _tmpCreated_at = DateTypeConverter.toDate(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt));
              final Date _tmpUpdated_at;
              _tmpUpdated_at = DateTypeConverter.toDate(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt));
              final int _tmpSignatures;
              _tmpSignatures = _cursor.getInt(_cursorIndexOfSignatures);
              final int _tmpRequired_signatures;
              _tmpRequired_signatures = _cursor.getInt(_cursorIndexOfRequiredSignatures);
              // The constructor takes signatures and required_signatures before the three dates,
              // an order that differs from the index lookups above. value is not a constructor
              // argument and is set right after.
              _item = new Questionnaires(_tmpId,_tmpName,_tmpQuestionnaireId,_tmpUpdateId,_tmpSignatures,_tmpRequired_signatures,_tmpCompleted_at,_tmpCreated_at,_tmpUpdated_at);
              final String _tmpValue;
              if (_cursor.isNull(_cursorIndexOfValue)) {
                _tmpValue = null;
              } else {
                _tmpValue = _cursor.getString(_cursorIndexOfValue);
              }
              // setValue assigns the value column after construction; a NULL column leaves value
              // null.
              _item.setValue(_tmpValue);
              _result.add(_item);
            }
            return _result;
          } finally {
            _cursor.close();
            if (_sentryInnerSpan != null) {
              _sentryInnerSpan.finish();
            }
          }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Questionnaires> getQuestionnaireById(final long questionnaireId) {
    final String _sql = "select * from `questionnaires` where id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionnaireId);
    // Watches questionnaires only, so changes to question rows do not make this LiveData emit.
    return __db.getInvalidationTracker().createLiveData(new String[] {"questionnaires"}, false, new Callable<Questionnaires>() {
      @Override
      public Questionnaires call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryInnerSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionsDao") : null;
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
            // Only the first row is mapped; moveToFirst returns false on an empty result, which
            // leads to the null branch.
            if (_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final long _tmpQuestionnaireId;
              _tmpQuestionnaireId = _cursor.getLong(_cursorIndexOfQuestionnaireId);
              final long _tmpUpdateId;
              _tmpUpdateId = _cursor.getLong(_cursorIndexOfUpdateId);
              final Date _tmpCompleted_at;
              _tmpCompleted_at = DateTypeConverter.toDate(_cursor.isNull(_cursorIndexOfCompletedAt) ? null : _cursor.getLong(_cursorIndexOfCompletedAt));
              final Date _tmpCreated_at;
              _tmpCreated_at = DateTypeConverter.toDate(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt));
              final Date _tmpUpdated_at;
              _tmpUpdated_at = DateTypeConverter.toDate(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt));
              final int _tmpSignatures;
              _tmpSignatures = _cursor.getInt(_cursorIndexOfSignatures);
              final int _tmpRequired_signatures;
              _tmpRequired_signatures = _cursor.getInt(_cursorIndexOfRequiredSignatures);
              _result = new Questionnaires(_tmpId,_tmpName,_tmpQuestionnaireId,_tmpUpdateId,_tmpSignatures,_tmpRequired_signatures,_tmpCompleted_at,_tmpCreated_at,_tmpUpdated_at);
              final String _tmpValue;
              if (_cursor.isNull(_cursorIndexOfValue)) {
                _tmpValue = null;
              } else {
                _tmpValue = _cursor.getString(_cursorIndexOfValue);
              }
              _result.setValue(_tmpValue);
            } else {
              // With no matching row the LiveData value becomes null, so observers must handle
              // null.
              _result = null;
            }
            return _result;
          } finally {
            _cursor.close();
            if (_sentryInnerSpan != null) {
              _sentryInnerSpan.finish();
            }
          }
      }

      // The statement stays bound until this Callable is collected, the same lifetime rule as the
      // other LiveData queries.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Questionnaires>> getQuestionnairesListForUpdate(final long updateId) {
    final String _sql = "select * from `questionnaires` where update_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, updateId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"questionnaires"}, false, new Callable<List<Questionnaires>>() {
      @Override
      public List<Questionnaires> call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryInnerSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionsDao") : null;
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
            final List<Questionnaires> _result = new ArrayList<Questionnaires>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Questionnaires _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final long _tmpQuestionnaireId;
              _tmpQuestionnaireId = _cursor.getLong(_cursorIndexOfQuestionnaireId);
              final long _tmpUpdateId;
              _tmpUpdateId = _cursor.getLong(_cursorIndexOfUpdateId);
              final Date _tmpCompleted_at;
              _tmpCompleted_at = DateTypeConverter.toDate(_cursor.isNull(_cursorIndexOfCompletedAt) ? null : _cursor.getLong(_cursorIndexOfCompletedAt));
              final Date _tmpCreated_at;
              _tmpCreated_at = DateTypeConverter.toDate(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt));
              final Date _tmpUpdated_at;
              _tmpUpdated_at = DateTypeConverter.toDate(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt));
              final int _tmpSignatures;
              _tmpSignatures = _cursor.getInt(_cursorIndexOfSignatures);
              final int _tmpRequired_signatures;
              _tmpRequired_signatures = _cursor.getInt(_cursorIndexOfRequiredSignatures);
              _item = new Questionnaires(_tmpId,_tmpName,_tmpQuestionnaireId,_tmpUpdateId,_tmpSignatures,_tmpRequired_signatures,_tmpCompleted_at,_tmpCreated_at,_tmpUpdated_at);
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
            _cursor.close();
            if (_sentryInnerSpan != null) {
              _sentryInnerSpan.finish();
            }
          }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Questionnaires> getSyncQuestionnairesListForUpdate(final long updateId) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryInnerSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionsDao") : null;
    final String _sql = "select * from `questionnaires` where update_id =?";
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
      final List<Questionnaires> _result = new ArrayList<Questionnaires>(_cursor.getCount());
      // The query has no ORDER BY, so rows arrive in whatever order SQLite returns them.
      while (_cursor.moveToNext()) {
        final Questionnaires _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpQuestionnaireId;
        _tmpQuestionnaireId = _cursor.getLong(_cursorIndexOfQuestionnaireId);
        final long _tmpUpdateId;
        _tmpUpdateId = _cursor.getLong(_cursorIndexOfUpdateId);
        final Date _tmpCompleted_at;
        _tmpCompleted_at = DateTypeConverter.toDate(_cursor.isNull(_cursorIndexOfCompletedAt) ? null : _cursor.getLong(_cursorIndexOfCompletedAt));
        final Date _tmpCreated_at;
        _tmpCreated_at = DateTypeConverter.toDate(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt));
        final Date _tmpUpdated_at;
        _tmpUpdated_at = DateTypeConverter.toDate(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt));
        final int _tmpSignatures;
        _tmpSignatures = _cursor.getInt(_cursorIndexOfSignatures);
        final int _tmpRequired_signatures;
        _tmpRequired_signatures = _cursor.getInt(_cursorIndexOfRequiredSignatures);
        _item = new Questionnaires(_tmpId,_tmpName,_tmpQuestionnaireId,_tmpUpdateId,_tmpSignatures,_tmpRequired_signatures,_tmpCompleted_at,_tmpCreated_at,_tmpUpdated_at);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        _result.add(_item);
      }
      // An update id with no questionnaires gives an empty list rather than null.
      return _result;
    } finally {
      _cursor.close();
      if (_sentryInnerSpan != null) {
        _sentryInnerSpan.finish();
      }
      _statement.release();
    }
  }

  @Override
  public List<Question> getSyncQuestionsList(final long questionnaireId) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryInnerSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionsDao") : null;
    final String _sql = "select * from `question` where questionnairesId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionnaireId);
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
      final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Question _item;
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
        _tmpRead_at = DateTypeConverter.toDate(_cursor.isNull(_cursorIndexOfReadAt) ? null : _cursor.getLong(_cursorIndexOfReadAt));
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        // Same constructor call as the other Question mappings; keep them all in step with the
        // insert column order.
        _item = new Question(_tmpId,_tmpName,_tmpTags,_tmpType,_tmpValue,_tmpQuestion,_tmpQuestionnairesId,_tmpQuestionnaireId,_tmpUpdateId,_tmpQuestionnaireName,_tmpRequired,_tmpInformation,_tmpIsRule,_tmpIsEnabled,_tmpSkipTo,_tmpSkipToYes,_tmpSkipToNo,_tmpRead_at,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentryInnerSpan != null) {
        _sentryInnerSpan.finish();
      }
      _statement.release();
    }
  }

  @Override
  public Question getSyncQuestion(final String questionId) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryInnerSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "app.evrinor.incase.database.QuestionsDao") : null;
    final String _sql = "select * from `question` where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (questionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questionId);
    }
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
      // Only the first row is read; any further rows in the result are ignored.
      if (_cursor.moveToFirst()) {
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
        _tmpRead_at = DateTypeConverter.toDate(_cursor.isNull(_cursorIndexOfReadAt) ? null : _cursor.getLong(_cursorIndexOfReadAt));
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        _result = new Question(_tmpId,_tmpName,_tmpTags,_tmpType,_tmpValue,_tmpQuestion,_tmpQuestionnairesId,_tmpQuestionnaireId,_tmpUpdateId,_tmpQuestionnaireName,_tmpRequired,_tmpInformation,_tmpIsRule,_tmpIsEnabled,_tmpSkipTo,_tmpSkipToYes,_tmpSkipToNo,_tmpRead_at,_tmpVersion);
      } else {
        _result = null;
      }
      // The row is fully copied into the Question before the cursor closes, so the returned object
      // does not depend on the cursor.
      return _result;
    } finally {
      _cursor.close();
      if (_sentryInnerSpan != null) {
        _sentryInnerSpan.finish();
      }
      // Released in finally after the cursor closes, in both the found and the not-found case.
      _statement.release();
    }
  }

  /**
   * Returns an empty list; the converters in this class are reached through static calls, not
   * through converter instances handed to the DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
