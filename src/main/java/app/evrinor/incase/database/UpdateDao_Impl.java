/*
 * Maps CaseUpdate objects to and from rows of the CaseUpdate table through one RoomDatabase.
 * Writes use statements whose SQL is fixed in the constructor, and each write runs inside its own
 * transaction. Reads bind a case id or update id into a pooled query and map each cursor row
 * column by column into a CaseUpdate, converting the four time columns through DateTypeConverter.
 * The list reads and single-row reads return LiveData that re-runs the query after any write to
 * the table, so marking an update completed reaches observers of the to-do and completed lists
 * without further calls. getSyncUpdate is the only read that returns its row directly to the
 * caller.
 */
package app.evrinor.incase.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.evrinor.incase.database.RoomTypeConverters.DateTypeConverter;
import app.evrinor.incase.roommodel.CaseUpdate;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the CaseUpdate table: the updates of a case, its to-dos (not yet completed) and
 * its completed updates. Every call is traced as a Sentry child span when a span is active.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UpdateDao_Impl implements UpdateDao {
  // The single database that every statement, transaction and cursor goes through. Its
  // invalidation tracker re-runs the LiveData reads after a write to CaseUpdate.
  private final RoomDatabase __db;

  // Writes whole CaseUpdate objects; insert and insertAll both use it inside their own
  // transaction.
  private final EntityInsertionAdapter<CaseUpdate> __insertionAdapterOfCaseUpdate;

  // Each statement field holds fixed SQL text. A write acquires the statement, binds its
  // arguments, runs it and releases it, so the compiled statement is reused between calls instead
  // of being prepared each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUpdatesForCase;

  // Sets the rating and updated_at together, so a rating change also moves the update's
  // last-changed time.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRating;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReadAt;

  // Backs updateToDoAndCompleted, which moves a row from the to-do reads to the completed reads.
  private final SharedSQLiteStatement __preparedStmtOfUpdateToDoAndCompleted;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUpdatedAt;

  // The constructor only ties each SQL text to the database; a statement is compiled when it is
  // first acquired by one of the methods below.
  public UpdateDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCaseUpdate = new EntityInsertionAdapter<CaseUpdate>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes a row that conflicts on its key and writes it again with all twelve
        // columns. Any field that is null in the entity therefore clears the stored value instead
        // of keeping it.
        return "INSERT OR REPLACE INTO `CaseUpdate` (`id`,`type`,`title`,`summary`,`rating`,`todo`,`read_at`,`completed_at`,`created_at`,`updated_at`,`caseId`,`sender_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are 1-based and follow the column order of the INSERT text. Adding or moving
      // a column means changing both the text and every index here.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CaseUpdate entity) {
        // A null id is bound as SQL NULL, not as 0.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getSummary() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSummary());
        }
        // The float rating is widened to double for binding; read back with getFloat, a rating
        // such as 4.5 comes out unchanged.
        statement.bindDouble(5, entity.getRating());
        statement.bindLong(6, entity.getTodo());
        // Each Date goes through DateTypeConverter: new Date(1500) is bound as 1500, while a null
        // Date converts to null and is bound as SQL NULL.
        final Long _tmp = DateTypeConverter.toLong(entity.getReadAt());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        final Long _tmp_1 = DateTypeConverter.toLong(entity.getCompletedAt());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_1);
        }
        final Long _tmp_2 = DateTypeConverter.toLong(entity.getCreatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_2);
        }
        final Long _tmp_3 = DateTypeConverter.toLong(entity.getUpdatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_3);
        }
        // caseId is a primitive, so it is always bound as a number; the per-case reads and deletes
        // filter on this value.
        statement.bindLong(11, entity.getCaseId());
        // sender_name is nullable text, handled like type, title and summary.
        if (entity.getSenderName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSenderName());
        }
      }
    };
    // With no WHERE clause, this empties the table for every case at once.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from CaseUpdate";
        return _query;
      }
    };
    // Removes only the rows of one case and leaves other cases' updates in place.
    this.__preparedStmtOfDeleteAllUpdatesForCase = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from CaseUpdate where caseId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRating = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE CaseUpdate SET rating=?, updated_at=? WHERE id=?";
        return _query;
      }
    };
    // Changes read_at only; updated_at keeps its old value.
    this.__preparedStmtOfUpdateReadAt = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE CaseUpdate SET read_at=? WHERE id=?";
        return _query;
      }
    };
    // Clears the flag and sets the completed time in one statement, so both change together or
    // neither does.
    this.__preparedStmtOfUpdateToDoAndCompleted = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE CaseUpdate SET todo=0, completed_at=? WHERE id=?";
        return _query;
      }
    };
    // Sets updated_at alone; the rating statement also writes this column.
    this.__preparedStmtOfUpdateUpdatedAt = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE CaseUpdate SET updated_at=? WHERE id=?";
        return _query;
      }
    };
  }

  // Inserts or replaces one update inside its own transaction. Observers of the LiveData reads see
  // the change after it commits.
  @Override
  public void insert(final CaseUpdate caseUpdate) {
    // Sentry.getSpan returns the caller's active span or null. A child span is opened only when
    // one exists, and every later span call checks for null the same way.
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.UpdateDao") : null;
    // Room's guard against running this blocking call inside a suspending transaction; it throws
    // before any work is done.
    __db.assertNotSuspendingTransaction();
    // The transaction commits only if setTransactionSuccessful runs. If the insert throws,
    // endTransaction rolls the row back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCaseUpdate.insert(caseUpdate);
      __db.setTransactionSuccessful();
      if (_innerSpan != null) {
        // OK is set only after a successful write, so a failing call finishes its span with no
        // status set.
        _innerSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_innerSpan != null) {
        // Finishing in finally closes the span on both success and failure.
        _innerSpan.finish();
      }
    }
  }

  // All rows go into one transaction: if any row fails, none is kept. An empty list commits
  // without any change.
  @Override
  public void insertAll(final List<CaseUpdate> caseUpdates) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.UpdateDao") : null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element reuses the same compiled INSERT OR REPLACE, so two entries with the same id
      // leave only the later one.
      __insertionAdapterOfCaseUpdate.insert(caseUpdates);
      __db.setTransactionSuccessful();
      if (_innerSpan != null) {
        _innerSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_innerSpan != null) {
        _innerSpan.finish();
      }
    }
  }

  // Empties the table. Every LiveData read in this class then re-runs and emits an empty list or
  // null.
  @Override
  public void deleteAll() {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.UpdateDao") : null;
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally. It goes
    // back even when beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is not used, so deleting from an already empty table is not an
        // error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_innerSpan != null) {
          _innerSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_innerSpan != null) {
          _innerSpan.finish();
        }
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Deletes one case's updates. An unknown caseId matches no rows, and the call still completes
  // normally.
  @Override
  public void deleteAllUpdatesForCase(final long caseId) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.UpdateDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUpdatesForCase.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, caseId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_innerSpan != null) {
          _innerSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_innerSpan != null) {
          _innerSpan.finish();
        }
      }
    } finally {
      __preparedStmtOfDeleteAllUpdatesForCase.release(_stmt);
    }
  }

  // Returns every update of a case, to-dos and completed alike, as LiveData that is recomputed
  // whenever the CaseUpdate table changes while it is observed.
  @Override
  public LiveData<List<CaseUpdate>> getAllUpdatesFor(final long caseId) {
    // There is no ORDER BY, so the list comes back in whatever order SQLite returns.
    final String _sql = "select * from CaseUpdate where caseId=?";
    // The pooled query is sized for one argument and stays bound to caseId for the LiveData's
    // whole life, because each refresh reruns the same statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, caseId);
    // Only the CaseUpdate table is watched, and the query runs outside a transaction (false). Room
    // calls the callable on a background thread, not on the caller's thread.
    return __db.getInvalidationTracker().createLiveData(new String[] {"CaseUpdate"}, false, new Callable<List<CaseUpdate>>() {
      @Override
      @Nullable
      public List<CaseUpdate> call() throws Exception {
        // A span is opened on each run, so every refresh is traced separately under whatever span
        // is current on the thread running the query.
        final ISpan _span = Sentry.getSpan();
        final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.UpdateDao") : null;
        // The cursor is read directly rather than copied first (false), and no cancellation signal
        // is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once per run, not once per row. A missing column throws
          // here before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfTodo = CursorUtil.getColumnIndexOrThrow(_cursor, "todo");
          final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "read_at");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_at");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "caseId");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
          // Presized to the row count; a case with no updates yields an empty list, never null.
          final List<CaseUpdate> _result = new ArrayList<CaseUpdate>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CaseUpdate _item;
            final Long _tmpId;
            // id is a nullable Long, so a NULL id is kept as null; getLong alone cannot return
            // null.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final float _tmpRating;
            _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
            final int _tmpTodo;
            _tmpTodo = _cursor.getInt(_cursorIndexOfTodo);
            final Date _tmpReadAt;
            // Each date is read as a nullable Long first, so DateTypeConverter can turn a NULL
            // column into a null Date. A stored 1500 becomes new Date(1500).
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfReadAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfReadAt);
            }
            _tmpReadAt = DateTypeConverter.toDate(_tmp);
            final Date _tmpCompletedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCompletedAt);
            }
            _tmpCompletedAt = DateTypeConverter.toDate(_tmp_1);
            final Date _tmpCreatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = DateTypeConverter.toDate(_tmp_2);
            final Date _tmpUpdatedAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = DateTypeConverter.toDate(_tmp_3);
            final long _tmpCaseId;
            _tmpCaseId = _cursor.getLong(_cursorIndexOfCaseId);
            final String _tmpSenderName;
            if (_cursor.isNull(_cursorIndexOfSenderName)) {
              _tmpSenderName = null;
            } else {
              _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
            }
            // The arguments follow the constructor's parameter order, which matches the column
            // order the insert binder uses.
            _item = new CaseUpdate(_tmpId,_tmpType,_tmpTitle,_tmpSummary,_tmpRating,_tmpTodo,_tmpReadAt,_tmpCompletedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpCaseId,_tmpSenderName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the span finished in finally, even if mapping a row throws.
          _cursor.close();
          if (_innerSpan != null) {
            _innerSpan.finish();
          }
        }
      }

      // The query runs again on every refresh, so it cannot be released after one run. It returns
      // to Room's query pool only when this callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<CaseUpdate>> getAllTodosFor(final long caseId) {
    // IS NULL here and IS NOT NULL in getAllCompletedFor split a case's rows, so each row of the
    // case is in exactly one of the two lists.
    final String _sql = "select * from CaseUpdate where caseId=? and completed_at IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, caseId);
    // updateToDoAndCompleted writes to the table, so this LiveData re-runs while observed and the
    // completed row drops out of the list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"CaseUpdate"}, false, new Callable<List<CaseUpdate>>() {
      @Override
      @Nullable
      public List<CaseUpdate> call() throws Exception {
        final ISpan _span = Sentry.getSpan();
        final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.UpdateDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfTodo = CursorUtil.getColumnIndexOrThrow(_cursor, "todo");
          final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "read_at");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_at");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "caseId");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
          // A case with no open to-dos gives an empty list.
          final List<CaseUpdate> _result = new ArrayList<CaseUpdate>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CaseUpdate _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final float _tmpRating;
            _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
            final int _tmpTodo;
            _tmpTodo = _cursor.getInt(_cursorIndexOfTodo);
            final Date _tmpReadAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfReadAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfReadAt);
            }
            _tmpReadAt = DateTypeConverter.toDate(_tmp);
            final Date _tmpCompletedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCompletedAt);
            }
            // completed_at is NULL for every row this query returns, so getCompletedAt is null for
            // all these items.
            _tmpCompletedAt = DateTypeConverter.toDate(_tmp_1);
            final Date _tmpCreatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = DateTypeConverter.toDate(_tmp_2);
            final Date _tmpUpdatedAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = DateTypeConverter.toDate(_tmp_3);
            final long _tmpCaseId;
            _tmpCaseId = _cursor.getLong(_cursorIndexOfCaseId);
            final String _tmpSenderName;
            if (_cursor.isNull(_cursorIndexOfSenderName)) {
              _tmpSenderName = null;
            } else {
              _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
            }
            _item = new CaseUpdate(_tmpId,_tmpType,_tmpTitle,_tmpSummary,_tmpRating,_tmpTodo,_tmpReadAt,_tmpCompletedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpCaseId,_tmpSenderName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_innerSpan != null) {
            _innerSpan.finish();
          }
        }
      }

      // Returns the pooled query once the callable is collected, as in the other LiveData reads.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the case's completed updates, meaning those that have a completed_at time.
  @Override
  public LiveData<List<CaseUpdate>> getAllCompletedFor(final long caseId) {
    // Example: after updateToDoAndCompleted(9000, id) on a to-do of case 7, that row holds
    // completed_at 9000 and appears in getAllCompletedFor(7) on the next refresh.
    final String _sql = "select * from CaseUpdate where caseId=? and completed_at IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, caseId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"CaseUpdate"}, false, new Callable<List<CaseUpdate>>() {
      @Override
      @Nullable
      public List<CaseUpdate> call() throws Exception {
        final ISpan _span = Sentry.getSpan();
        final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.UpdateDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfTodo = CursorUtil.getColumnIndexOrThrow(_cursor, "todo");
          final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "read_at");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_at");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "caseId");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
          final List<CaseUpdate> _result = new ArrayList<CaseUpdate>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CaseUpdate _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final float _tmpRating;
            _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
            final int _tmpTodo;
            _tmpTodo = _cursor.getInt(_cursorIndexOfTodo);
            final Date _tmpReadAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfReadAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfReadAt);
            }
            _tmpReadAt = DateTypeConverter.toDate(_tmp);
            final Date _tmpCompletedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCompletedAt);
            }
            // completed_at is never NULL here, so every item gets a non-null completed Date.
            _tmpCompletedAt = DateTypeConverter.toDate(_tmp_1);
            final Date _tmpCreatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = DateTypeConverter.toDate(_tmp_2);
            final Date _tmpUpdatedAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = DateTypeConverter.toDate(_tmp_3);
            final long _tmpCaseId;
            _tmpCaseId = _cursor.getLong(_cursorIndexOfCaseId);
            final String _tmpSenderName;
            if (_cursor.isNull(_cursorIndexOfSenderName)) {
              _tmpSenderName = null;
            } else {
              _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
            }
            _item = new CaseUpdate(_tmpId,_tmpType,_tmpTitle,_tmpSummary,_tmpRating,_tmpTodo,_tmpReadAt,_tmpCompletedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpCaseId,_tmpSenderName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_innerSpan != null) {
            _innerSpan.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observes one update by id. The LiveData re-runs on any change to the CaseUpdate table, not
  // only on changes to this row.
  @Override
  public LiveData<CaseUpdate> getUpdate(final long id) {
    final String _sql = "select * from CaseUpdate where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[] {"CaseUpdate"}, false, new Callable<CaseUpdate>() {
      @Override
      @Nullable
      public CaseUpdate call() throws Exception {
        final ISpan _span = Sentry.getSpan();
        final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.UpdateDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfTodo = CursorUtil.getColumnIndexOrThrow(_cursor, "todo");
          final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "read_at");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_at");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "caseId");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
          final CaseUpdate _result;
          // Only the first row is mapped; any further rows are ignored.
          if (_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final float _tmpRating;
            _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
            final int _tmpTodo;
            _tmpTodo = _cursor.getInt(_cursorIndexOfTodo);
            final Date _tmpReadAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfReadAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfReadAt);
            }
            _tmpReadAt = DateTypeConverter.toDate(_tmp);
            final Date _tmpCompletedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCompletedAt);
            }
            _tmpCompletedAt = DateTypeConverter.toDate(_tmp_1);
            final Date _tmpCreatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = DateTypeConverter.toDate(_tmp_2);
            final Date _tmpUpdatedAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = DateTypeConverter.toDate(_tmp_3);
            final long _tmpCaseId;
            _tmpCaseId = _cursor.getLong(_cursorIndexOfCaseId);
            final String _tmpSenderName;
            if (_cursor.isNull(_cursorIndexOfSenderName)) {
              _tmpSenderName = null;
            } else {
              _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
            }
            _result = new CaseUpdate(_tmpId,_tmpType,_tmpTitle,_tmpSummary,_tmpRating,_tmpTodo,_tmpReadAt,_tmpCompletedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpCaseId,_tmpSenderName);
          } else {
            // When no row has this id, the LiveData emits null, for example after the row is
            // deleted.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          if (_innerSpan != null) {
            _innerSpan.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the same full-row query as getUpdate and returns the whole CaseUpdate; the rating is read
  // from the result.
  @Override
  public LiveData<CaseUpdate> getRating(final long id) {
    final String _sql = "select * from CaseUpdate where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[] {"CaseUpdate"}, false, new Callable<CaseUpdate>() {
      @Override
      @Nullable
      public CaseUpdate call() throws Exception {
        final ISpan _span = Sentry.getSpan();
        final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.UpdateDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfTodo = CursorUtil.getColumnIndexOrThrow(_cursor, "todo");
          final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "read_at");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_at");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "caseId");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
          final CaseUpdate _result;
          if (_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final float _tmpRating;
            // The rating comes back as the float written by updateRating or by the insert binder.
            _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
            final int _tmpTodo;
            _tmpTodo = _cursor.getInt(_cursorIndexOfTodo);
            final Date _tmpReadAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfReadAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfReadAt);
            }
            _tmpReadAt = DateTypeConverter.toDate(_tmp);
            final Date _tmpCompletedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCompletedAt);
            }
            _tmpCompletedAt = DateTypeConverter.toDate(_tmp_1);
            final Date _tmpCreatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = DateTypeConverter.toDate(_tmp_2);
            final Date _tmpUpdatedAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = DateTypeConverter.toDate(_tmp_3);
            final long _tmpCaseId;
            _tmpCaseId = _cursor.getLong(_cursorIndexOfCaseId);
            final String _tmpSenderName;
            if (_cursor.isNull(_cursorIndexOfSenderName)) {
              _tmpSenderName = null;
            } else {
              _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
            }
            _result = new CaseUpdate(_tmpId,_tmpType,_tmpTitle,_tmpSummary,_tmpRating,_tmpTodo,_tmpReadAt,_tmpCompletedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpCaseId,_tmpSenderName);
          } else {
            // A missing id gives null here as well.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          if (_innerSpan != null) {
            _innerSpan.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read of one update on the caller's thread. Unlike the LiveData reads, it runs once
  // and does not follow later changes.
  @Override
  public CaseUpdate getSyncUpdate(final long id) {
    // The span starts before the query is prepared, so it covers binding as well as the read.
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.UpdateDao") : null;
    final String _sql = "select * from CaseUpdate where id=?";
    // Acquired for this call alone, because the query is used only once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Throws before the cursor opens if called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfTodo = CursorUtil.getColumnIndexOrThrow(_cursor, "todo");
      final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "read_at");
      final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "caseId");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
      final CaseUpdate _result;
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        final float _tmpRating;
        _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
        final int _tmpTodo;
        _tmpTodo = _cursor.getInt(_cursorIndexOfTodo);
        final Date _tmpReadAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfReadAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfReadAt);
        }
        _tmpReadAt = DateTypeConverter.toDate(_tmp);
        final Date _tmpCompletedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCompletedAt);
        }
        _tmpCompletedAt = DateTypeConverter.toDate(_tmp_1);
        final Date _tmpCreatedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = DateTypeConverter.toDate(_tmp_2);
        final Date _tmpUpdatedAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = DateTypeConverter.toDate(_tmp_3);
        final long _tmpCaseId;
        _tmpCaseId = _cursor.getLong(_cursorIndexOfCaseId);
        final String _tmpSenderName;
        if (_cursor.isNull(_cursorIndexOfSenderName)) {
          _tmpSenderName = null;
        } else {
          _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        }
        _result = new CaseUpdate(_tmpId,_tmpType,_tmpTitle,_tmpSummary,_tmpRating,_tmpTodo,_tmpReadAt,_tmpCompletedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpCaseId,_tmpSenderName);
      } else {
        // Returns null when no row has this id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_innerSpan != null) {
        _innerSpan.finish();
      }
      // The statement is released last, after the cursor that used it is closed.
      _statement.release();
    }
  }

  // Sets the rating and updated_at of one row inside a transaction. An unknown id updates no row
  // and raises no error.
  @Override
  public void updateRating(final float rating, final long updatedAt, final long id) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.UpdateDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRating.acquire();
    int _argIndex = 1;
    // Placeholders are bound in SQL order: rating, then updated_at, then id.
    _stmt.bindDouble(_argIndex, rating);
    _argIndex = 2;
    // updatedAt is bound as raw milliseconds, so it must use DateTypeConverter's scale; passing
    // date.getTime() reads back as that same Date.
    _stmt.bindLong(_argIndex, updatedAt);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // The changed-row count is discarded.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_innerSpan != null) {
          _innerSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_innerSpan != null) {
          _innerSpan.finish();
        }
      }
    } finally {
      __preparedStmtOfUpdateRating.release(_stmt);
    }
  }

  // Sets read_at of one row; a value of 1500 reads back through getUpdate as new Date(1500).
  @Override
  public void updateReadAt(final long readAt, final long id) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.UpdateDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadAt.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, readAt);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_innerSpan != null) {
          _innerSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_innerSpan != null) {
          _innerSpan.finish();
        }
      }
    } finally {
      __preparedStmtOfUpdateReadAt.release(_stmt);
    }
  }

  // Moves the row from the case's to-do LiveData to its completed LiveData, because those reads
  // filter on completed_at.
  @Override
  public void updateToDoAndCompleted(final long completedAt, final long id) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.UpdateDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateToDoAndCompleted.acquire();
    int _argIndex = 1;
    // completedAt is bound as milliseconds. A value of 0 still counts as completed, because only
    // NULL marks a to-do.
    _stmt.bindLong(_argIndex, completedAt);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // Running this again on a completed row overwrites completed_at with the new value.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_innerSpan != null) {
          _innerSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_innerSpan != null) {
          _innerSpan.finish();
        }
      }
    } finally {
      __preparedStmtOfUpdateToDoAndCompleted.release(_stmt);
    }
  }

  // Changes only updated_at of one row; an unknown id changes nothing.
  @Override
  public void updateUpdatedAt(final long updatedAt, final long id) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.UpdateDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUpdatedAt.acquire();
    int _argIndex = 1;
    // Milliseconds, as for the other time columns: the Date read back is new Date(updatedAt).
    _stmt.bindLong(_argIndex, updatedAt);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_innerSpan != null) {
          _innerSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_innerSpan != null) {
          _innerSpan.finish();
        }
      }
    } finally {
      // Released in the outer finally so the next caller can reuse the statement even after a
      // failure.
      __preparedStmtOfUpdateUpdatedAt.release(_stmt);
    }
  }

  // No converter instance has to be supplied to the database, because the only converter used
  // here, DateTypeConverter, is reached through static methods.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
