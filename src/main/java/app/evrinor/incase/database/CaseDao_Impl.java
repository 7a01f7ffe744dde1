/*
 * Stores and reads Case and Organisation rows through a Room database, and times each operation as
 * a Sentry child span whenever a span is active on the current scope. Write adapters and shared
 * delete statements are built once in the constructor and reused on later calls. Each write runs
 * in its own transaction, and the span is marked OK only after the transaction is flagged
 * successful. The span is then finished in a finally block whether or not the write threw. Reads
 * either run at once on the calling thread, or are handed to Room's invalidation tracker as
 * LiveData that re-queries whenever the observed tables change.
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

import app.evrinor.incase.roommodel.Case;
import app.evrinor.incase.roommodel.Organisation;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements CaseDao against a single RoomDatabase; every field is assigned once in the
 * constructor and only the statements' bound values change between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CaseDao_Impl implements CaseDao {
  // Source of every adapter's connection, of the transactions each write opens, and of the
  // invalidation tracker behind the LiveData queries.
  private final RoomDatabase __db;

  // Upsert adapter for Case rows, used by insert(Case).
  private final EntityInsertionAdapter<Case> __insertionAdapterOfCase;

  // Upsert adapter for Organisation rows, used by insert(Organisation).
  private final EntityInsertionAdapter<Organisation> __insertionAdapterOfOrganisation;

  // Deletes Case rows by primary key only, used by delete(Case...).
  private final EntityDeletionOrUpdateAdapter<Case> __deletionAdapterOfCase;

  // Rewrites every Case column for the row matching the Case's id, used by update(Case...).
  private final EntityDeletionOrUpdateAdapter<Case> __updateAdapterOfCase;

  // Cached single-parameter delete, lent out per call by acquire and returned by release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCaseById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOrganisations;

  // Only builds statement templates; no SQL is compiled or run until a DAO method is first called.
  public CaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCase = new EntityInsertionAdapter<Case>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE turns a conflicting insert into delete-then-insert, so inserting a Case whose
        // id already exists overwrites that row instead of failing. The placeholder order must
        // match the bind indexes 1 to 6 below.
        return "INSERT OR REPLACE INTO `Case` (`id`,`title`,`subject`,`case_type`,`solicitor`,`outstanding_updates`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Case value) {
        // A null id is bound as NULL; if id is the table's integer primary key, SQLite then picks
        // the key itself, and that new rowid is what insert returns.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubject());
        }
        if (value.getCaseType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCaseType());
        }
        if (value.getSolicitor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSolicitor());
        }
        // The count is a primitive, so it is always bound as a number and never as NULL.
        stmt.bindLong(6, value.getOutstandingUpdates());
      }
    };
    this.__insertionAdapterOfOrganisation = new EntityInsertionAdapter<Organisation>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Organisation` (`caseId`,`id`,`name`,`telephone`,`default_type`,`longitude`,`latitude`,`signature_name`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Organisation value) {
        // caseId and id are primitives bound directly, so neither can be NULL in the stored row.
        stmt.bindLong(1, value.getCaseId());
        stmt.bindLong(2, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getTelephone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTelephone());
        }
        if (value.getDefault_type() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDefault_type());
        }
        // Coordinates are primitive doubles, so a missing location is stored as whatever number
        // the object holds, never as NULL.
        stmt.bindDouble(6, value.getLongitude());
        stmt.bindDouble(7, value.getLatitude());
        // getSignature_name yields an integral value here and is bound with bindLong, not as text.
        stmt.bindLong(8, value.getSignature_name());
      }
    };
    this.__deletionAdapterOfCase = new EntityDeletionOrUpdateAdapter<Case>(__db) {
      @Override
      protected String createQuery() {
        // Only the id is matched, so the other fields of the passed Case do not affect which row
        // is removed.
        return "DELETE FROM `Case` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Case value) {
        // A Case with a null id binds NULL, and `id` = NULL is never true in SQL, so such a Case
        // deletes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCase = new EntityDeletionOrUpdateAdapter<Case>(__db) {
      @Override
      protected String createQuery() {
        // Seven placeholders: six SET values followed by the WHERE id. OR ABORT makes a constraint
        // conflict throw and undo this statement's changes. A Case whose id matches no row changes
        // nothing and raises no error.
        return "UPDATE OR ABORT `Case` SET `id` = ?,`title` = ?,`subject` = ?,`case_type` = ?,`solicitor` = ?,`outstanding_updates` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Case value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubject());
        }
        if (value.getCaseType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCaseType());
        }
        if (value.getSolicitor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSolicitor());
        }
        stmt.bindLong(6, value.getOutstandingUpdates());
        // Parameter 7 repeats the id for the WHERE clause; because SET also writes the same id,
        // the row keeps its key.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteCaseById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single ? is bound to the caseId argument in deleteCaseById before each run.
        final String _query = "delete from `Case` where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite compares table names without regard to case, so `case` refers to the same table
        // as `Case`.
        final String _query = "delete from `case`";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllOrganisations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every Organisation row whatever its caseId.
        final String _query = "delete from `organisation`";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Case myCase) {
    // Sentry.getSpan gives the span active on the current scope or null; a child span is opened
    // only when one exists, so tracing is skipped when nothing is being traced.
    ISpan iSpan = Sentry.getSpan();
    ISpan span1 = null;
    if (iSpan != null) {
      span1 = iSpan.startChild("db.sql.room", "app.evrinor.incase.database.CaseDao");
    }
    // Room's guard against running this blocking write inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    long insertedId;
    try {
      // insertAndReturnId runs the INSERT OR REPLACE and returns the rowid of the row written,
      // including when it replaced an existing one.
      insertedId = __insertionAdapterOfCase.insertAndReturnId(myCase);
      // If the insert throws, this line and the OK status are skipped, so the finally block below
      // rolls back and finishes the span with no status set.
      __db.setTransactionSuccessful();

      if (span1 != null) {
        span1.setStatus(SpanStatus.OK);
      }
    } finally {
      // endTransaction commits only when setTransactionSuccessful was reached; otherwise it rolls
      // the insert back.
      __db.endTransaction();
      if (span1 != null) {
        span1.finish();
      }
    }
    return insertedId;
  }

  @Override
  public long insert(final Organisation organisation) {
    ISpan iSpan = Sentry.getSpan();
    ISpan span1 = null;
    if (iSpan != null) {
      span1 = iSpan.startChild("db.sql.room", "app.evrinor.incase.database.CaseDao");
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    long insertedId;
    try {
      insertedId = __insertionAdapterOfOrganisation.insertAndReturnId(organisation);
      __db.setTransactionSuccessful();

      if (span1 != null) {
        span1.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (span1 != null) {
        span1.finish();
      }
    }
    return insertedId;
  }

  @Override
  public void delete(final Case... cases) {
    ISpan iSpan = Sentry.getSpan();
    ISpan span1 = null;
    if (iSpan != null) {
      span1 = iSpan.startChild("db.sql.room", "app.evrinor.incase.database.CaseDao");
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCase.handleMultiple(cases);
      __db.setTransactionSuccessful();

      if (span1 != null) {
        span1.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (span1 != null) {
        span1.finish();
      }
    }
  }

  @Override
  public void update(final Case... cases) {
    ISpan iSpan = Sentry.getSpan();
    ISpan span1 = null;
    if (iSpan != null) {
      span1 = iSpan.startChild("db.sql.room", "app.evrinor.incase.database.CaseDao");
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCase.handleMultiple(cases);
      __db.setTransactionSuccessful();

      if (span1 != null) {
        span1.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (span1 != null) {
        span1.finish();
      }
    }
  }

  @Override
  public void deleteCaseById(final long caseId) {
    ISpan iSpan = Sentry.getSpan();
    ISpan span1 = null;
    if (iSpan != null) {
      span1 = iSpan.startChild("db.sql.room", "app.evrinor.incase.database.CaseDao");
    }
    __db.assertNotSuspendingTransaction();
    // acquire lends out the cached compiled statement when it is free and compiles a fresh one
    // otherwise; the matching release below lets later calls reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCaseById.acquire();
    int _argIndex = 1;
    // For example, deleteCaseById(7) binds 7 to the only placeholder and runs delete from `Case`
    // where id=7.
    _stmt.bindLong(_argIndex, caseId);
    try {
      __db.beginTransaction();
      try {
        // The affected-row count is discarded, so deleting an id that does not exist is not
        // treated as an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();

        if (span1 != null) {
          span1.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (span1 != null) {
          span1.finish();
        }
      }
    } finally {
      __preparedStmtOfDeleteCaseById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    ISpan iSpan = Sentry.getSpan();
    ISpan span1 = null;
    if (iSpan != null) {
      span1 = iSpan.startChild("db.sql.room", "app.evrinor.incase.database.CaseDao");
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();

        if (span1 != null) {
          span1.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (span1 != null) {
          span1.finish();
        }
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteAllOrganisations() {
    ISpan iSpan = Sentry.getSpan();
    ISpan span1 = null;
    if (iSpan != null) {
      span1 = iSpan.startChild("db.sql.room", "app.evrinor.incase.database.CaseDao");
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOrganisations.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();

        if (span1 != null) {
          span1.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (span1 != null) {
          span1.finish();
        }
      }
    } finally {
      __preparedStmtOfDeleteAllOrganisations.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Case>> getAllCases() {
    final String _sql = "select * from `Case`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches the Case table and re-runs call() whenever it changes while the LiveData
    // is observed; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Case"}, false, new Callable<List<Case>>() {
      @Override
      public List<Case> call() throws Exception {
        ISpan iSpan = Sentry.getSpan();
        ISpan span1 = null;
        if (iSpan != null) {
          span1 = iSpan.startChild("db.sql.room", "app.evrinor.incase.database.CaseDao");
        }
        // Runs the captured query directly with no cancellation signal; the cursor must be closed
        // in the finally below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run. getColumnIndexOrThrow throws if a
          // column is missing, so a schema mismatch fails on the first read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfCaseType = CursorUtil.getColumnIndexOrThrow(_cursor, "case_type");
          final int _cursorIndexOfSolicitor = CursorUtil.getColumnIndexOrThrow(_cursor, "solicitor");
          final int _cursorIndexOfOutstandingUpdates = CursorUtil.getColumnIndexOrThrow(_cursor, "outstanding_updates");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<Case> _result = new ArrayList<Case>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Case _item;
            final Long _tmpId;
            // Each nullable column is checked with isNull first, so a NULL stays null instead of
            // being read as 0 or an empty string.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpCaseType;
            if (_cursor.isNull(_cursorIndexOfCaseType)) {
              _tmpCaseType = null;
            } else {
              _tmpCaseType = _cursor.getString(_cursorIndexOfCaseType);
            }
            final String _tmpSolicitor;
            if (_cursor.isNull(_cursorIndexOfSolicitor)) {
              _tmpSolicitor = null;
            } else {
              _tmpSolicitor = _cursor.getString(_cursorIndexOfSolicitor);
            }
            final int _tmpOutstandingUpdates;
            // Read without a null check because Case takes a primitive int for this field.
            _tmpOutstandingUpdates = _cursor.getInt(_cursorIndexOfOutstandingUpdates);
            _item = new Case(_tmpId,_tmpTitle,_tmpSubject,_tmpCaseType,_tmpSolicitor,_tmpOutstandingUpdates);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and finishing the span happen on every run, including one that
          // throws; read spans never get a status set.
          _cursor.close();
          if (span1 != null) {
            span1.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // The query object is released only when the callable itself is garbage-collected, because
        // each invalidation re-runs call() with the same statement.
        _statement.release();
      }
    });
  }

  @Override
  public List<Case> getAllCasesSync() {
    ISpan iSpan = Sentry.getSpan();
    ISpan span1 = null;
    if (iSpan != null) {
      span1 = iSpan.startChild("db.sql.room", "app.evrinor.incase.database.CaseDao");
    }
    // Lower-case `case` names the same table as in getAllCases.
    final String _sql = "select * from `case`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfCaseType = CursorUtil.getColumnIndexOrThrow(_cursor, "case_type");
      final int _cursorIndexOfSolicitor = CursorUtil.getColumnIndexOrThrow(_cursor, "solicitor");
      final int _cursorIndexOfOutstandingUpdates = CursorUtil.getColumnIndexOrThrow(_cursor, "outstanding_updates");
      final List<Case> _result = new ArrayList<Case>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Case _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpCaseType;
        if (_cursor.isNull(_cursorIndexOfCaseType)) {
          _tmpCaseType = null;
        } else {
          _tmpCaseType = _cursor.getString(_cursorIndexOfCaseType);
        }
        final String _tmpSolicitor;
        if (_cursor.isNull(_cursorIndexOfSolicitor)) {
          _tmpSolicitor = null;
        } else {
          _tmpSolicitor = _cursor.getString(_cursorIndexOfSolicitor);
        }
        final int _tmpOutstandingUpdates;
        _tmpOutstandingUpdates = _cursor.getInt(_cursorIndexOfOutstandingUpdates);
        _item = new Case(_tmpId,_tmpTitle,_tmpSubject,_tmpCaseType,_tmpSolicitor,_tmpOutstandingUpdates);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      if (span1 != null) {
        span1.finish();
      }
      // Released right away in the finally, since this statement serves a single execution, unlike
      // the LiveData queries that keep theirs.
      _statement.release();
    }
  }

  @Override
  public LiveData<Case> getCase(final long id) {
    final String _sql = "select * from `Case` where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Case"}, false, new Callable<Case>() {
      @Override
      public Case call() throws Exception {
        ISpan iSpan = Sentry.getSpan();
        ISpan span1 = null;
        if (iSpan != null) {
          span1 = iSpan.startChild("db.sql.room", "app.evrinor.incase.database.CaseDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfCaseType = CursorUtil.getColumnIndexOrThrow(_cursor, "case_type");
          final int _cursorIndexOfSolicitor = CursorUtil.getColumnIndexOrThrow(_cursor, "solicitor");
          final int _cursorIndexOfOutstandingUpdates = CursorUtil.getColumnIndexOrThrow(_cursor, "outstanding_updates");
          final Case _result;
          // Only the first row is read; when no row has that id, the LiveData emits null.
          if(_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpCaseType;
            if (_cursor.isNull(_cursorIndexOfCaseType)) {
              _tmpCaseType = null;
            } else {
              _tmpCaseType = _cursor.getString(_cursorIndexOfCaseType);
            }
            final String _tmpSolicitor;
            if (_cursor.isNull(_cursorIndexOfSolicitor)) {
              _tmpSolicitor = null;
            } else {
              _tmpSolicitor = _cursor.getString(_cursorIndexOfSolicitor);
            }
            final int _tmpOutstandingUpdates;
            _tmpOutstandingUpdates = _cursor.getInt(_cursorIndexOfOutstandingUpdates);
            _result = new Case(_tmpId,_tmpTitle,_tmpSubject,_tmpCaseType,_tmpSolicitor,_tmpOutstandingUpdates);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          if (span1 != null) {
            span1.finish();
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
  public LiveData<Integer> getSumOfOutstandingCasesApartFromCurrentCase(final long caseId) {
    // Adds outstanding_updates summed over every other case to the count of this case's CaseUpdate
    // rows that have no completed_at and are not of type 'message'. For example, other cases
    // holding 2 and 3 plus four open non-message updates here gives 5 + 4 = 9.
    final String _sql = "SELECT ((SELECT SUM(outstanding_updates) FROM `case` where id != ?) + (SELECT count(*) from CaseUpdate where caseId=? and completed_at IS NULL and type <> 'message')) AS result";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same caseId fills both placeholders: the first excludes this case from the SUM, the
    // second picks its updates.
    _statement.bindLong(_argIndex, caseId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, caseId);
    // Both tables are observed, so a change to either a case or a case update triggers a re-query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"case","CaseUpdate"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        ISpan iSpan = Sentry.getSpan();
        ISpan span1 = null;
        if (iSpan != null) {
          span1 = iSpan.startChild("db.sql.room", "app.evrinor.incase.database.CaseDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            // When no other case row exists, SUM returns NULL and NULL plus any count is NULL, so
            // this branch emits null rather than the update count alone.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          if (span1 != null) {
            span1.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // Same deferred release as the other LiveData queries.
        _statement.release();
      }
    });
  }

  // Every column maps to a primitive, Long or String, so no type converters are needed and the
  // list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
