/*
 * Stores and reads Witness records in the `Witness` table of a Room database and implements the
 * WitnessDao operations with plain SQL. Each method first opens a child span of the active Sentry
 * span, labelled "db.sql.room", if such a span exists, and finishes it in a finally block. Writes
 * run inside a database transaction. Reads bind their arguments to a pooled RoomSQLiteQuery, map
 * only the first cursor row into a Witness, and release the query afterwards. The LiveData read
 * reruns its query whenever the `Witness` table is invalidated, so observers receive fresh results
 * after inserts or deletes.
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
import app.evrinor.incase.roommodel.Witness;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WitnessDao_Impl implements WitnessDao {
  // Every statement below runs against this database, and it also owns the transactions that
  // insert and deleteAllWitnesses open and close.
  private final RoomDatabase __db;

  // Binds one Witness to the 11 `?` placeholders. The bind index passed for each property must
  // match that column's position in the INSERT column list.
  private final EntityInsertionAdapter<Witness> __insertionAdapterOfWitness;

  // One compiled DELETE statement shared across calls. Callers must acquire it and release it
  // again so that it returns to the shared pool.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWitnesses;

  public WitnessDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWitness = new EntityInsertionAdapter<Witness>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that violates a uniqueness constraint is deleted and the new row
        // is inserted, so inserting the same key twice leaves a single row.
        return "INSERT OR REPLACE INTO `Witness` (`id`,`name`,`email`,`telephone_number`,`address`,`tag`,`document_id`,`update_id`,`user_id`,`signature_id`,`signed_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement __stmt,
          @NonNull final Witness value) {
        // Nullable text properties bind an explicit SQL NULL rather than handing a null String to
        // bindString.
        if (value.getId() == null) {
          __stmt.bindNull(1);
        } else {
          __stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          __stmt.bindNull(2);
        } else {
          __stmt.bindString(2, value.getName());
        }
        if (value.getEmail() == null) {
          __stmt.bindNull(3);
        } else {
          __stmt.bindString(3, value.getEmail());
        }
        if (value.getTelephone_number() == null) {
          __stmt.bindNull(4);
        } else {
          __stmt.bindString(4, value.getTelephone_number());
        }
        if (value.getAddress() == null) {
          __stmt.bindNull(5);
        } else {
          __stmt.bindString(5, value.getAddress());
        }
        if (value.getTag() == null) {
          __stmt.bindNull(6);
        } else {
          __stmt.bindString(6, value.getTag());
        }
        // The three ids are primitive longs, so they are always bound as numbers and never as
        // NULL.
        __stmt.bindLong(7, value.getDocument_id());
        __stmt.bindLong(8, value.getUpdate_id());
        __stmt.bindLong(9, value.getUser_id());
        if (value.getSignature_id() == null) {
          __stmt.bindNull(10);
        } else {
          __stmt.bindString(10, value.getSignature_id());
        }
        // signed_at is stored as the Long produced by DateTypeConverter. A null result becomes SQL
        // NULL, and countWitnessCompletedSignaturesForUpdate treats NULL as not yet signed.
        final Long _tmp = DateTypeConverter.toLong(value.getSigned_at());
        if (_tmp == null) {
          __stmt.bindNull(11);
        } else {
          __stmt.bindLong(11, _tmp);
        }
      }
    };
    // The statement has no WHERE clause, so executing it removes every row in the table.
    this.__preparedStmtOfDeleteAllWitnesses = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from `Witness`";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Witness applicant) {
    // When no span is active, _sentry_tx stays null and every tracing call below is skipped.
    ISpan _span = Sentry.getSpan();
    ISpan _sentry_tx = null;
    if (_span != null) {
      _sentry_tx = _span.startChild("db.sql.room", "app.evrinor.incase.database.WitnessDao");
    }
    // Throws if this blocking call is made while a suspending (coroutine) transaction is in
    // progress on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWitness.insert(applicant);
      // Marking the transaction successful before endTransaction makes it commit. If insert
      // throws, this line and the OK status are skipped, endTransaction rolls back, and the span
      // finishes without an OK status.
      __db.setTransactionSuccessful();
      if (_sentry_tx != null) {
        _sentry_tx.setStatus(SpanStatus.OK);
      }
    } finally {
      // Running this in finally ensures the transaction is ended and the span is finished even
      // when the insert fails.
      __db.endTransaction();
      if (_sentry_tx != null) {
        _sentry_tx.finish();
      }
    }
  }

  @Override
  public void deleteAllWitnesses() {
    ISpan _span = Sentry.getSpan();
    ISpan _sentry_tx = null;
    if (_span != null) {
      _sentry_tx = _span.startChild("db.sql.room", "app.evrinor.incase.database.WitnessDao");
    }
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the outer finally,
    // so it returns to the pool even if beginning or ending the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWitnesses.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentry_tx != null) {
          _sentry_tx.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_sentry_tx != null) {
          _sentry_tx.finish();
        }
      }
    } finally {
      __preparedStmtOfDeleteAllWitnesses.release(_stmt);
    }
  }

  @Override
  public LiveData<Witness> getWitnessByDocumentIdAndSignatoryId(final long documentId,
      final String signatureId) {
    // A null signatureId is bound as NULL. Since `signature_id = NULL` is never true in SQL, no
    // row matches and the LiveData emits null.
    final String _sql = "select * from Witness where document_id=? and signature_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    _argIndex = 2;
    if (signatureId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, signatureId);
    }
    // The `false` argument runs the callable outside a transaction. The callable runs again each
    // time the `Witness` table is invalidated while the LiveData is active, and every run reuses
    // the same bound _statement.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Witness"}, false, new Callable<Witness>() {
      @Override
      @Nullable
      public Witness call() throws Exception {
        // The span is opened for each rerun of the query, not once when the LiveData is created.
        ISpan _span = Sentry.getSpan();
        ISpan _sentry_tx = null;
        if (_span != null) {
          _sentry_tx = _span.startChild("db.sql.room", "app.evrinor.incase.database.WitnessDao");
        }
        // The `false` argument returns the cursor without copying it first, and the null argument
        // passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, so `select *` may return the columns in any
          // order. A missing column throws here, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfTelephoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone_number");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
          final int _cursorIndexOfUpdateId = CursorUtil.getColumnIndexOrThrow(_cursor, "update_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfSignatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "signature_id");
          final int _cursorIndexOfSignedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signed_at");
          final Witness _result;
          // Only the first row is mapped, so any further rows that match are ignored. When nothing
          // matches, the result is null.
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
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpTelephone_number;
            if (_cursor.isNull(_cursorIndexOfTelephoneNumber)) {
              _tmpTelephone_number = null;
            } else {
              _tmpTelephone_number = _cursor.getString(_cursorIndexOfTelephoneNumber);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final long _tmpDocument_id;
            _tmpDocument_id = _cursor.getLong(_cursorIndexOfDocumentId);
            final long _tmpUpdate_id;
            _tmpUpdate_id = _cursor.getLong(_cursorIndexOfUpdateId);
            final long _tmpUser_id;
            _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpSignature_id;
            if (_cursor.isNull(_cursorIndexOfSignatureId)) {
              _tmpSignature_id = null;
            } else {
              _tmpSignature_id = _cursor.getString(_cursorIndexOfSignatureId);
            }
            final Date _tmpSigned_at;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfSignedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfSignedAt);
            }
            // The converter receives null when signed_at is NULL, which keeps the Witness date
            // unset.
            _tmpSigned_at = DateTypeConverter.toDate(_tmp);
            _result = new Witness(_tmpId,_tmpName,_tmpEmail,_tmpTelephone_number,_tmpAddress,_tmpTag,_tmpDocument_id,_tmpUpdate_id,_tmpUser_id,_tmpSignature_id,_tmpSigned_at);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_tx != null) {
            _sentry_tx.finish();
          }
        }
      }

      // The query is re-executed on each invalidation, so it cannot be released after a single
      // run. It is instead returned to the pool when the callable object is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // A blocking lookup by document and user. Both parameters are primitive, so no NULL binding is
  // needed, and the method returns null when no row matches.
  @Override
  public Witness getWitnessByDocumentIdAndUserIdSync(final long documentId, final long userId) {
    ISpan _span = Sentry.getSpan();
    ISpan _sentry_tx = null;
    if (_span != null) {
      _sentry_tx = _span.startChild("db.sql.room", "app.evrinor.incase.database.WitnessDao");
    }
    final String _sql = "select * from Witness where document_id=? and user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // The query runs on the calling thread, and the assertion just above stops it from being
    // called inside a suspending transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfTelephoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone_number");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
      final int _cursorIndexOfUpdateId = CursorUtil.getColumnIndexOrThrow(_cursor, "update_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfSignatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "signature_id");
      final int _cursorIndexOfSignedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signed_at");
      final Witness _result;
      // As in the LiveData query, only the first matching row becomes the result.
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
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpTelephone_number;
        if (_cursor.isNull(_cursorIndexOfTelephoneNumber)) {
          _tmpTelephone_number = null;
        } else {
          _tmpTelephone_number = _cursor.getString(_cursorIndexOfTelephoneNumber);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final long _tmpDocument_id;
        _tmpDocument_id = _cursor.getLong(_cursorIndexOfDocumentId);
        final long _tmpUpdate_id;
        _tmpUpdate_id = _cursor.getLong(_cursorIndexOfUpdateId);
        final long _tmpUser_id;
        _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpSignature_id;
        if (_cursor.isNull(_cursorIndexOfSignatureId)) {
          _tmpSignature_id = null;
        } else {
          _tmpSignature_id = _cursor.getString(_cursorIndexOfSignatureId);
        }
        final Date _tmpSigned_at;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfSignedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfSignedAt);
        }
        _tmpSigned_at = DateTypeConverter.toDate(_tmp);
        _result = new Witness(_tmpId,_tmpName,_tmpEmail,_tmpTelephone_number,_tmpAddress,_tmpTag,_tmpDocument_id,_tmpUpdate_id,_tmpUser_id,_tmpSignature_id,_tmpSigned_at);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentry_tx != null) {
        _sentry_tx.finish();
      }
      // The statement goes back to the RoomSQLiteQuery pool last, after the cursor is closed, and
      // must not be touched after this point.
      _statement.release();
    }
  }

  // Counts every witness row for the update, whether signed or not. For example, if three rows
  // have update_id 7 and one of them has signed_at set, this returns 3 while
  // countWitnessCompletedSignaturesForUpdate(7) returns 1.
  @Override
  public long countRequiredWitnessSignaturesNumberForUpdate(final long updateId) {
    ISpan _span = Sentry.getSpan();
    ISpan _sentry_tx = null;
    if (_span != null) {
      _sentry_tx = _span.startChild("db.sql.room", "app.evrinor.incase.database.WitnessDao");
    }
    final String _sql = "select count(*) from Witness where update_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, updateId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // count(*) always yields exactly one row. The 0L branch only covers a cursor that
      // unexpectedly has no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentry_tx != null) {
        _sentry_tx.finish();
      }
      _statement.release();
    }
  }

  @Override
  public long countWitnessCompletedSignaturesForUpdate(final long updateId) {
    ISpan _span = Sentry.getSpan();
    ISpan _sentry_tx = null;
    if (_span != null) {
      _sentry_tx = _span.startChild("db.sql.room", "app.evrinor.incase.database.WitnessDao");
    }
    // A row counts as completed only when signed_at holds a value. The insert adapter stores a
    // null date as NULL, so those rows are excluded.
    final String _sql = "select count(*) from Witness where update_id=? and signed_at IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, updateId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentry_tx != null) {
        _sentry_tx.finish();
      }
      _statement.release();
    }
  }

  @Override
  public int countWitnessesForDocumentId(final long documentId) {
    ISpan _span = Sentry.getSpan();
    ISpan _sentry_tx = null;
    if (_span != null) {
      _sentry_tx = _span.startChild("db.sql.room", "app.evrinor.incase.database.WitnessDao");
    }
    final String _sql = "select count(*) from Witness where document_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // The count is read with getInt to match this method's int return type, unlike the two
        // long-returning counts above.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentry_tx != null) {
        _sentry_tx.finish();
      }
      _statement.release();
    }
  }

  // This DAO declares no converter classes that must be supplied to it. DateTypeConverter is
  // called statically instead, and the list returned is empty and cannot be modified.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
