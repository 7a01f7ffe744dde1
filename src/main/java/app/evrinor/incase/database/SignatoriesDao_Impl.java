/*
 * Stores and reads document signatures through Room, one row per signature in the
 * DocumentSignature table, with the signing date kept as a number through DateTypeConverter.
 * Saving upserts a single record inside its own transaction. Reading returns every signature for
 * one document id, either as LiveData that Room re-queries when the table changes or as a blocking
 * list. Each call runs inside a Sentry child span when a parent span is active.
 */
package app.evrinor.incase.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.evrinor.incase.database.RoomTypeConverters.DateTypeConverter;
import app.evrinor.incase.roommodel.DocumentSignature;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SignatoriesDao_Impl implements SignatoriesDao {
  private final RoomDatabase __db;

  // Upsert adapter: INSERT OR REPLACE overwrites a row whose key collides instead of failing, so
  // saving the same signature again replaces its stored fields.
  private final EntityInsertionAdapter<DocumentSignature> __insertionAdapterOfDocumentSignature;

  public SignatoriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocumentSignature = new EntityInsertionAdapter<DocumentSignature>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `DocumentSignature` (`id`,`documentId`,`name`,`signed_at`,`updateId`,`witness`,`user_id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DocumentSignature value) {
        // Values are bound in the order of the column list; bindString rejects null, so a null id
        // or name goes through bindNull.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getDocumentId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // The signing date is converted to a number first, and a null result is stored as SQL
        // NULL.
        final Long _tmp = DateTypeConverter.toLong(value.getSignedAt());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        // updateId, witness and userId are bound directly with bindLong and no null check.
        stmt.bindLong(5, value.getUpdateId());
        stmt.bindLong(6, value.getWitness());
        stmt.bindLong(7, value.getUserId());
      }
    };
  }

  @Override
  public void save(final DocumentSignature data) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db.sql.room", "app.evrinor.incase.database.SignatoriesDao");
    } else {
      _span = null;
    }
    // Room throws here when the call is made within a suspending transaction's context; otherwise
    // the save runs in its own transaction, committed only if the insert returns without throwing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocumentSignature.insert(data);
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
  public LiveData<List<DocumentSignature>> getSignatoriesForDocument(final long documentId) {
    final String _sql = "select * from documentsignature where documentId=?";
    // One argument slot for the documentId placeholder; the value is bound once here and reused by
    // every re-query of the LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    // Room re-runs the callable each time a write invalidates the documentsignature table, so
    // observers see rows added by save(); false means no wrapping transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"documentsignature"}, false, new Callable<List<DocumentSignature>>() {
      @Override
      public List<DocumentSignature> call() throws Exception {
        final ISpan _parentSpan_1 = Sentry.getSpan();
        final ISpan _span_1;
        if (_parentSpan_1 != null) {
          _span_1 = _parentSpan_1.startChild("db.sql.room", "app.evrinor.incase.database.SignatoriesDao");
        } else {
          _span_1 = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSignedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signed_at");
          final int _cursorIndexOfUpdateId = CursorUtil.getColumnIndexOrThrow(_cursor, "updateId");
          final int _cursorIndexOfWitness = CursorUtil.getColumnIndexOrThrow(_cursor, "witness");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          // Sized to the row count up front; a document with no signatures yields an empty list,
          // never null. Without ORDER BY, rows come in whatever order SQLite returns them.
          final List<DocumentSignature> _result = new ArrayList<DocumentSignature>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DocumentSignature _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpDocumentId;
            _tmpDocumentId = _cursor.getLong(_cursorIndexOfDocumentId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Date _tmpSignedAt;
            final Long _tmp;
            // A NULL signed_at column reaches toDate as a null Long rather than 0, so toDate
            // decides how an unset date is represented.
            if (_cursor.isNull(_cursorIndexOfSignedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfSignedAt);
            }
            _tmpSignedAt = DateTypeConverter.toDate(_tmp);
            final long _tmpUpdateId;
            _tmpUpdateId = _cursor.getLong(_cursorIndexOfUpdateId);
            final long _tmpWitness;
            _tmpWitness = _cursor.getLong(_cursorIndexOfWitness);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            // Arguments follow the DocumentSignature constructor's order: id, documentId, name,
            // signedAt, updateId, witness, userId.
            _item = new DocumentSignature(_tmpId,_tmpDocumentId,_tmpName,_tmpSignedAt,_tmpUpdateId,_tmpWitness,_tmpUserId);
            _result.add(_item);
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
        // The bound query lives as long as the callable because every re-query reuses it; it goes
        // back to Room's pool only when the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public List<DocumentSignature> getSyncSignatoriesForDocument(final long documentId) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db.sql.room", "app.evrinor.incase.database.SignatoriesDao");
    } else {
      _span = null;
    }
    final String _sql = "select * from documentsignature where documentId=?";
    // For documentId 42 the single placeholder gets 42, and the list holds every row whose
    // documentId is 42.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSignedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signed_at");
      final int _cursorIndexOfUpdateId = CursorUtil.getColumnIndexOrThrow(_cursor, "updateId");
      final int _cursorIndexOfWitness = CursorUtil.getColumnIndexOrThrow(_cursor, "witness");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // Same row mapping as the observed query, run once on the calling thread; an unknown
      // document id returns an empty list.
      final List<DocumentSignature> _result = new ArrayList<DocumentSignature>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DocumentSignature _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final long _tmpDocumentId;
        _tmpDocumentId = _cursor.getLong(_cursorIndexOfDocumentId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Date _tmpSignedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfSignedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfSignedAt);
        }
        _tmpSignedAt = DateTypeConverter.toDate(_tmp);
        final long _tmpUpdateId;
        _tmpUpdateId = _cursor.getLong(_cursorIndexOfUpdateId);
        final long _tmpWitness;
        _tmpWitness = _cursor.getLong(_cursorIndexOfWitness);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item = new DocumentSignature(_tmpId,_tmpDocumentId,_tmpName,_tmpSignedAt,_tmpUpdateId,_tmpWitness,_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      if (_span != null) {
        _span.finish();
      }
      // Released last, after the cursor is closed, since this query is not reused.
      _statement.release();
    }
  }

  // Reports no converter classes to Room; DateTypeConverter is only called through static methods
  // here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
