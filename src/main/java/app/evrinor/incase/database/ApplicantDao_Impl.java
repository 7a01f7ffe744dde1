/*
 * Implements ApplicantDao on a Room database. An insertion adapter binds an Applicant's seven
 * fields into an INSERT OR REPLACE, and a shared statement clears the whole table. Two queries map
 * the first matching row back into an Applicant, or return null when no row matches. Each method
 * opens a Sentry child span only when a span is already active and finishes it in a finally block.
 * Writes run inside a transaction; reads close their cursor and release their pooled query even
 * when mapping throws.
 */
package app.evrinor.incase.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.evrinor.incase.roommodel.Applicant;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ApplicantDao_Impl implements ApplicantDao {
  // Database every statement compiles against; it also owns the transactions that wrap both
  // writes.
  private final RoomDatabase __db;

  // Built once per DAO and reused for every insert, so the INSERT text is compiled only once.
  private final EntityInsertionAdapter<Applicant> __insertionAdapterOfApplicant;

  // Reused through acquire and release rather than recompiled on each delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllApplicants;

  public ApplicantDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfApplicant = new EntityInsertionAdapter<Applicant>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE replaces a conflicting row instead of failing. Placeholder order must
        // match the column list exactly.
        return "INSERT OR REPLACE INTO `Applicant` (`id`,`applicant_id`,`token`,`info`,`review_status`,`user_id`,`questionnaire_id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Applicant value) {
        // Each field binds SQL NULL when it is null, never a default like 0 or "". Placeholders
        // are 1-based: id goes to 1 and questionnaire_id to 7.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getApplicantId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getApplicantId());
        }
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
        if (value.getInfo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInfo());
        }
        if (value.getReviewStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReviewStatus());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getUserId());
        }
        if (value.getQuestionnaireId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getQuestionnaireId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllApplicants = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from `Applicant`";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Applicant applicant) {
    // With no active span, _innerSpan is null and every tracing step below is skipped.
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.ApplicantDao") : null;
    // Guards against calling this blocking method from inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfApplicant.insert(applicant);
      // Marking success before endTransaction is what commits. If insert throws, endTransaction
      // rolls back and the span is finished without an OK status.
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

  @Override
  public void deleteAllApplicants() {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.ApplicantDao") : null;
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction so the outer finally can return it even if
    // beginning or ending the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllApplicants.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is discarded; an empty table simply deletes nothing.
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
      __preparedStmtOfDeleteAllApplicants.release(_stmt);
    }
  }

  @Override
  public Applicant getApplicantByQuestionnaireId(final long questionnaireId) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.ApplicantDao") : null;
    final String _sql = "select * from Applicant where questionnaire_id=?";
    // Takes a pooled query with one argument slot; it must be released, which the finally block
    // below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionnaireId);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly without being copied, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name, so a renamed or missing column throws
      // IllegalArgumentException instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfApplicantId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicant_id");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final int _cursorIndexOfReviewStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "review_status");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaire_id");
      final Applicant _result;
      // Only the first row is mapped. If several rows share this questionnaire_id, the rest are
      // ignored, and an empty result gives null.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        // The isNull check keeps a NULL column as a null Long, because getLong alone would return
        // 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpApplicantId;
        if (_cursor.isNull(_cursorIndexOfApplicantId)) {
          _tmpApplicantId = null;
        } else {
          _tmpApplicantId = _cursor.getString(_cursorIndexOfApplicantId);
        }
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final String _tmpInfo;
        if (_cursor.isNull(_cursorIndexOfInfo)) {
          _tmpInfo = null;
        } else {
          _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
        }
        final String _tmpReviewStatus;
        if (_cursor.isNull(_cursorIndexOfReviewStatus)) {
          _tmpReviewStatus = null;
        } else {
          _tmpReviewStatus = _cursor.getString(_cursorIndexOfReviewStatus);
        }
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final Long _tmpQuestionnaireId;
        if (_cursor.isNull(_cursorIndexOfQuestionnaireId)) {
          _tmpQuestionnaireId = null;
        } else {
          _tmpQuestionnaireId = _cursor.getLong(_cursorIndexOfQuestionnaireId);
        }
        // Argument order must match the Applicant constructor: id, applicant id, token, info,
        // review status, user id, questionnaire id.
        _result = new Applicant(_tmpId,_tmpApplicantId,_tmpToken,_tmpInfo,_tmpReviewStatus,_tmpUserId,_tmpQuestionnaireId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the span finishes, and the pooled query is released last, even
      // when mapping throws.
      _cursor.close();
      if (_innerSpan != null) {
        _innerSpan.finish();
      }
      _statement.release();
    }
  }

  @Override
  public Applicant getApplicantByApplicantId(final String applicantId) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.ApplicantDao") : null;
    final String _sql = "select * from Applicant where applicant_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null applicantId binds NULL. In SQL, "applicant_id = NULL" never matches, so a null
    // argument always yields a null result.
    if (applicantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, applicantId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfApplicantId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicant_id");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final int _cursorIndexOfReviewStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "review_status");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaire_id");
      final Applicant _result;
      // Same first-row rule as the questionnaire lookup. An applicant_id shared by several rows
      // returns whichever row SQLite yields first.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpApplicantId;
        if (_cursor.isNull(_cursorIndexOfApplicantId)) {
          _tmpApplicantId = null;
        } else {
          _tmpApplicantId = _cursor.getString(_cursorIndexOfApplicantId);
        }
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final String _tmpInfo;
        if (_cursor.isNull(_cursorIndexOfInfo)) {
          _tmpInfo = null;
        } else {
          _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
        }
        final String _tmpReviewStatus;
        if (_cursor.isNull(_cursorIndexOfReviewStatus)) {
          _tmpReviewStatus = null;
        } else {
          _tmpReviewStatus = _cursor.getString(_cursorIndexOfReviewStatus);
        }
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final Long _tmpQuestionnaireId;
        if (_cursor.isNull(_cursorIndexOfQuestionnaireId)) {
          _tmpQuestionnaireId = null;
        } else {
          _tmpQuestionnaireId = _cursor.getLong(_cursorIndexOfQuestionnaireId);
        }
        _result = new Applicant(_tmpId,_tmpApplicantId,_tmpToken,_tmpInfo,_tmpReviewStatus,_tmpUserId,_tmpQuestionnaireId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup order matches the other read: close the cursor, finish the span, then return the
      // query to the pool.
      _cursor.close();
      if (_innerSpan != null) {
        _innerSpan.finish();
      }
      _statement.release();
    }
  }

  // Returns an empty list because every mapped column is read and bound directly as a Long or a
  // String, with no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
