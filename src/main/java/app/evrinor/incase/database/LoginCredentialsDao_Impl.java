/*
 * Persists a single-table store of login credentials (id, email, token) through Room. Each write
 * runs in its own transaction, and each call runs inside a Sentry child span when a parent span is
 * active. The constructor builds the insert, delete and update adapters and two shared statements
 * once; the write methods borrow them and mark the span OK only after the work succeeds. Reads
 * come as a LiveData that Room re-queries whenever the logincredentials table changes, or as a
 * blocking call; both map only the first row, or return null for an empty table.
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

import app.evrinor.incase.roommodel.LoginCredentials;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LoginCredentialsDao_Impl implements LoginCredentialsDao {
  // Database that the adapters and shared statements are bound to; every transaction and query in
  // this class goes through it.
  private final RoomDatabase __db;

  // Upsert adapter: with INSERT OR REPLACE a row whose key already exists is replaced instead of
  // raising a conflict, so inserting id 1 twice leaves one row holding the latest email and token.
  private final EntityInsertionAdapter<LoginCredentials> __insertionAdapterOfLoginCredentials;

  private final EntityDeletionOrUpdateAdapter<LoginCredentials> __deletionAdapterOfLoginCredentials;

  private final EntityDeletionOrUpdateAdapter<LoginCredentials> __updateAdapterOfLoginCredentials;

  // Compiled once and reused across calls; each acquire must be paired with a release, which the
  // write methods do in an outer finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteToken;

  public LoginCredentialsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoginCredentials = new EntityInsertionAdapter<LoginCredentials>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `LoginCredentials` (`id`,`email`,`token`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LoginCredentials value) {
        // Values are bound in the order of the column list (id, email, token); bindString rejects
        // null, so null strings go through bindNull and are stored as SQL NULL.
        stmt.bindLong(1, value.id);
        if (value.email == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.email);
        }
        if (value.token == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.token);
        }
      }
    };
    this.__deletionAdapterOfLoginCredentials = new EntityDeletionOrUpdateAdapter<LoginCredentials>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `LoginCredentials` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LoginCredentials value) {
        // Only the id is bound, so the row is matched by id alone and the email and token of the
        // passed object are ignored.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfLoginCredentials = new EntityDeletionOrUpdateAdapter<LoginCredentials>(__db) {
      @Override
      protected String createQuery() {
        // With OR ABORT a constraint violation throws, which skips setTransactionSuccessful in
        // update() and rolls the whole batch back.
        return "UPDATE OR ABORT `LoginCredentials` SET `id` = ?,`email` = ?,`token` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LoginCredentials value) {
        stmt.bindLong(1, value.id);
        if (value.email == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.email);
        }
        if (value.token == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.token);
        }
        // The fourth placeholder is the WHERE id, bound to the same id as the SET, so a row is
        // never moved to a new id; an id with no row changes nothing.
        stmt.bindLong(4, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from logincredentials";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteToken = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears only the token column of the matching row, keeping the row and its email.
        final String _query = "UPDATE `logincredentials` SET token=NULL WHERE email = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LoginCredentials loginCredentials) {
    // A child span is created only when a Sentry span is active on this thread; otherwise _span
    // stays null and every later span call is skipped.
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db.sql.room", "app.evrinor.incase.database.LoginCredentialsDao");
    } else {
      _span = null;
    }
    // Room throws here when the call is made within a suspending transaction's context, where this
    // blocking transaction is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoginCredentials.insert(loginCredentials);
      // Marked successful only after the insert returns; if it throws, endTransaction in finally
      // rolls back and the span never gets the OK status.
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }

  @Override
  public void delete(final LoginCredentials... loginCredentials) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db.sql.room", "app.evrinor.incase.database.LoginCredentialsDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per element; an empty array runs no statement and the
      // empty transaction still commits.
      __deletionAdapterOfLoginCredentials.handleMultiple(loginCredentials);
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }

  @Override
  public void update(final LoginCredentials... loginCredentials) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db.sql.room", "app.evrinor.incase.database.LoginCredentialsDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements are updated in one transaction, so an abort on the third of three updates
      // also undoes the first two.
      __updateAdapterOfLoginCredentials.handleMultiple(loginCredentials);
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }

  @Override
  public void deleteAll() {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db.sql.room", "app.evrinor.incase.database.LoginCredentialsDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired outside the transaction and released in the outer finally,
    // so it goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row; on an empty table it changes nothing and still commits.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_span != null) {
          _span.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_span != null) {
          _span.finish();
        }
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteToken(final String email) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db.sql.room", "app.evrinor.incase.database.LoginCredentialsDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteToken.acquire();
    int _argIndex = 1;
    // In SQL, email = NULL never matches, so a null email updates no rows.
    if (email == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, email);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_span != null) {
          _span.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_span != null) {
          _span.finish();
        }
      }
    } finally {
      __preparedStmtOfDeleteToken.release(_stmt);
    }
  }

  @Override
  public LiveData<LoginCredentials> getLoginCredentials() {
    final String _sql = "select * from logincredentials";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable each time a write invalidates the logincredentials table; false
    // means the query is not wrapped in a transaction, and the same _statement serves every run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"logincredentials"}, false, new Callable<LoginCredentials>() {
      @Override
      public LoginCredentials call() throws Exception {
        final ISpan _parentSpan_1 = Sentry.getSpan();
        final ISpan _span_1;
        if (_parentSpan_1 != null) {
          _span_1 = _parentSpan_1.startChild("db.sql.room", "app.evrinor.incase.database.LoginCredentialsDao");
        } else {
          _span_1 = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final LoginCredentials _result;
          // Only the first row is mapped: an empty table makes the LiveData emit null, and any
          // further rows are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            _result = new LoginCredentials(_tmpId,_tmpEmail,_tmpToken);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          if (_span_1 != null) {
            _span_1.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // The query lives as long as the callable because each re-query reuses it; it goes back to
        // Room's pool only when the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public LoginCredentials getLoginCredentialsSync() {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db.sql.room", "app.evrinor.incase.database.LoginCredentialsDao");
    } else {
      _span = null;
    }
    final String _sql = "select * from logincredentials";
    // Zero arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final LoginCredentials _result;
      // Same first-row-or-null mapping as the observed query: an empty table returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _result = new LoginCredentials(_tmpId,_tmpEmail,_tmpToken);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_span != null) {
        _span.finish();
      }
      // Released last, after the cursor is closed, since this query runs only once.
      _statement.release();
    }
  }

  // Reports to Room that this DAO needs no type converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
