/*
 * Implements InformationDao on a Room database over the `information` and `organisation` tables.
 * Information rows are written with INSERT OR REPLACE, rows in either table are deleted all at
 * once or by organisation or case id, and a single Information or Organisation is read back by
 * mapping cursor columns by hand. Every method starts a child Sentry span when one is active and
 * finishes it in a finally block. Writes and deletes run inside a transaction on the shared
 * RoomDatabase, and the pooled statements they use are acquired per call and released afterwards.
 * Reads return the first matching row, or null when nothing matches.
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

import app.evrinor.incase.roommodel.Information;
import app.evrinor.incase.roommodel.Organisation;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InformationDao_Impl implements InformationDao {
  // The database every statement and query is bound to. Writes also use it to open and end
  // transactions, and every method uses it to check that it is not called from inside a suspending
  // transaction.
  private final RoomDatabase __db;

  // Binds one Information to the eight-column insert. It is created once and reused by insert.
  private final EntityInsertionAdapter<Information> __insertionAdapterOfInformation;

  // Each shared statement below is compiled when first acquired and handed back with release.
  // Every method that acquires one releases it in a finally block, so a failed delete cannot keep
  // the statement checked out.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllInformation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOrganisation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteInformationForOrganisation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteInformationForCase;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOrganisationForCase;

  // Only sets up the adapter and the statements here. None of their SQL is compiled until a method
  // first acquires it.
  public InformationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInformation = new EntityInsertionAdapter<Information>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a conflicting row, such as one with the same id, be deleted and
        // replaced instead of failing the insert. The column order here fixes the bind indices 1
        // to 8 used in bind.
        return "INSERT OR REPLACE INTO `Information` (`id`,`terms_and_conditions`,`privacy_policy`,`about_us`,`about_in_case`,`contact_us`,`organisation_id`,`caseId`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Information information) {
        statement.bindLong(1, information.getId());
        // Android statements reject a null string in bindString, so each nullable text column
        // takes bindNull instead. This stores SQL NULL, which the readers below turn back into a
        // Java null.
        if (information.getTermsAndConditions() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, information.getTermsAndConditions());
        }
        if (information.getPrivacyPolicy() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, information.getPrivacyPolicy());
        }
        if (information.getAboutUs() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, information.getAboutUs());
        }
        if (information.getAboutInCase() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, information.getAboutInCase());
        }
        if (information.getContactUs() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, information.getContactUs());
        }
        // organisation_id and caseId are bound as integers with no null branch, so they always
        // hold a number.
        statement.bindLong(7, information.getOrganisationId());
        statement.bindLong(8, information.getCaseId());
      }
    };
    this.__preparedStmtOfDeleteAllInformation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so `information` names the same table the
        // insert writes as `Information`. Every row is removed, and an empty table is not an
        // error.
        final String _query = "delete from `information`";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllOrganisation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the organisation table. No method in this class inserts into that table, but the
        // organisation readers below read from it.
        final String _query = "delete from `organisation`";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteInformationForOrganisation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single ? is bound at index 1 with the organisation id on each call. For example, 7
        // removes every information row whose organisation_id is 7.
        final String _query = "DELETE FROM information WHERE organisation_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteInformationForCase = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every information row whose caseId equals the bound value. Rows for other cases
        // stay.
        final String _query = "DELETE FROM information WHERE caseId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOrganisationForCase = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Works on the organisation table, not information. It removes every organisation row for
        // the bound case id.
        final String _query = "DELETE FROM organisation WHERE caseId =?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Information information) {
    // Sentry.getSpan returns the active span or null. A child span is only started under an
    // existing one, so with no active trace nothing is recorded.
    final ISpan span = Sentry.getSpan();
    final ISpan _sentry_tx = span != null ? span.startChild("db.sql.room", "app.evrinor.incase.database.InformationDao") : null;
    // Room throws here if this blocking call runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInformation.insert(information);
      __db.setTransactionSuccessful();
      if (_sentry_tx != null) _sentry_tx.setStatus(SpanStatus.OK);
    } finally {
      __db.endTransaction();
      if (_sentry_tx != null) _sentry_tx.finish();
    }
  }

  @Override
  public void deleteAllInformation() {
    final ISpan span = Sentry.getSpan();
    final ISpan _sentry_tx = span != null ? span.startChild("db.sql.room", "app.evrinor.incase.database.InformationDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllInformation.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed, but that count is dropped, so
        // callers cannot tell zero deletions from many.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentry_tx != null) _sentry_tx.setStatus(SpanStatus.OK);
      } finally {
        __db.endTransaction();
        if (_sentry_tx != null) _sentry_tx.finish();
      }
    } finally {
      __preparedStmtOfDeleteAllInformation.release(_stmt);
    }
  }

  @Override
  public void deleteAllOrganisation() {
    final ISpan span = Sentry.getSpan();
    final ISpan _sentry_tx = span != null ? span.startChild("db.sql.room", "app.evrinor.incase.database.InformationDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOrganisation.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentry_tx != null) _sentry_tx.setStatus(SpanStatus.OK);
      } finally {
        __db.endTransaction();
        if (_sentry_tx != null) _sentry_tx.finish();
      }
    } finally {
      __preparedStmtOfDeleteAllOrganisation.release(_stmt);
    }
  }

  @Override
  public void deleteInformationForOrganisation(final long organisationId) {
    final ISpan span = Sentry.getSpan();
    final ISpan _sentry_tx = span != null ? span.startChild("db.sql.room", "app.evrinor.incase.database.InformationDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInformationForOrganisation.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, organisationId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentry_tx != null) _sentry_tx.setStatus(SpanStatus.OK);
      } finally {
        __db.endTransaction();
        if (_sentry_tx != null) _sentry_tx.finish();
      }
    } finally {
      __preparedStmtOfDeleteInformationForOrganisation.release(_stmt);
    }
  }

  @Override
  public void deleteInformationForCase(final long caseId) {
    final ISpan span = Sentry.getSpan();
    final ISpan _sentry_tx = span != null ? span.startChild("db.sql.room", "app.evrinor.incase.database.InformationDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInformationForCase.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, caseId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentry_tx != null) _sentry_tx.setStatus(SpanStatus.OK);
      } finally {
        __db.endTransaction();
        if (_sentry_tx != null) _sentry_tx.finish();
      }
    } finally {
      __preparedStmtOfDeleteInformationForCase.release(_stmt);
    }
  }

  @Override
  public void deleteOrganisationForCase(final long caseId) {
    final ISpan span = Sentry.getSpan();
    final ISpan _sentry_tx = span != null ? span.startChild("db.sql.room", "app.evrinor.incase.database.InformationDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrganisationForCase.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, caseId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentry_tx != null) _sentry_tx.setStatus(SpanStatus.OK);
      } finally {
        __db.endTransaction();
        if (_sentry_tx != null) _sentry_tx.finish();
      }
    } finally {
      __preparedStmtOfDeleteOrganisationForCase.release(_stmt);
    }
  }

  @Override
  public Information getSyncInformation() {
    final ISpan span = Sentry.getSpan();
    final ISpan _sentry_tx = span != null ? span.startChild("db.sql.room", "app.evrinor.incase.database.InformationDao") : null;
    final String _sql = "select * from information";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory first, and null means no cancellation
    // signal. The cursor is read directly and closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. If a column is
      // missing, getColumnIndexOrThrow throws before any mapping starts.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTermsAndConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "terms_and_conditions");
      final int _cursorIndexOfPrivacyPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_policy");
      final int _cursorIndexOfAboutUs = CursorUtil.getColumnIndexOrThrow(_cursor, "about_us");
      final int _cursorIndexOfAboutInCase = CursorUtil.getColumnIndexOrThrow(_cursor, "about_in_case");
      final int _cursorIndexOfContactUs = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_us");
      final int _cursorIndexOfOrganisationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organisation_id");
      final int _cursorIndexOfCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "caseId");
      final Information _result;
      // moveToFirst is false on an empty result, which is the only way null is returned. Any rows
      // after the first are ignored.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        // Cursor.getLong returns 0 for SQL NULL, so the numeric columns need no null branch. Only
        // the text columns are checked with isNull.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTermsAndConditions;
        if (_cursor.isNull(_cursorIndexOfTermsAndConditions)) {
          _tmpTermsAndConditions = null;
        } else {
          _tmpTermsAndConditions = _cursor.getString(_cursorIndexOfTermsAndConditions);
        }
        final String _tmpPrivacyPolicy;
        if (_cursor.isNull(_cursorIndexOfPrivacyPolicy)) {
          _tmpPrivacyPolicy = null;
        } else {
          _tmpPrivacyPolicy = _cursor.getString(_cursorIndexOfPrivacyPolicy);
        }
        final String _tmpAboutUs;
        if (_cursor.isNull(_cursorIndexOfAboutUs)) {
          _tmpAboutUs = null;
        } else {
          _tmpAboutUs = _cursor.getString(_cursorIndexOfAboutUs);
        }
        final String _tmpAboutInCase;
        if (_cursor.isNull(_cursorIndexOfAboutInCase)) {
          _tmpAboutInCase = null;
        } else {
          _tmpAboutInCase = _cursor.getString(_cursorIndexOfAboutInCase);
        }
        final String _tmpContactUs;
        if (_cursor.isNull(_cursorIndexOfContactUs)) {
          _tmpContactUs = null;
        } else {
          _tmpContactUs = _cursor.getString(_cursorIndexOfContactUs);
        }
        final long _tmpOrganisationId;
        _tmpOrganisationId = _cursor.getLong(_cursorIndexOfOrganisationId);
        final long _tmpCaseId;
        _tmpCaseId = _cursor.getLong(_cursorIndexOfCaseId);
        // Builds the object through its constructor, in the same field order as the insert's
        // column list.
        _result = new Information(_tmpId,_tmpTermsAndConditions,_tmpPrivacyPolicy,_tmpAboutUs,_tmpAboutInCase,_tmpContactUs,_tmpOrganisationId,_tmpCaseId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, so the pooled RoomSQLiteQuery is
      // not reused while its results are still open.
      _cursor.close();
      if (_sentry_tx != null) _sentry_tx.finish();
      _statement.release();
    }
  }

  @Override
  public Information getSyncInformationForCase(final long caseId) {
    final ISpan span = Sentry.getSpan();
    final ISpan _sentry_tx = span != null ? span.startChild("db.sql.room", "app.evrinor.incase.database.InformationDao") : null;
    final String _sql = "select * from information where caseId=?";
    // The second argument gives the number of ? placeholders, 1 here. The pool uses it to size the
    // bind slots of the acquired query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, caseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTermsAndConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "terms_and_conditions");
      final int _cursorIndexOfPrivacyPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_policy");
      final int _cursorIndexOfAboutUs = CursorUtil.getColumnIndexOrThrow(_cursor, "about_us");
      final int _cursorIndexOfAboutInCase = CursorUtil.getColumnIndexOrThrow(_cursor, "about_in_case");
      final int _cursorIndexOfContactUs = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_us");
      final int _cursorIndexOfOrganisationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organisation_id");
      final int _cursorIndexOfCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "caseId");
      final Information _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTermsAndConditions;
        if (_cursor.isNull(_cursorIndexOfTermsAndConditions)) {
          _tmpTermsAndConditions = null;
        } else {
          _tmpTermsAndConditions = _cursor.getString(_cursorIndexOfTermsAndConditions);
        }
        final String _tmpPrivacyPolicy;
        if (_cursor.isNull(_cursorIndexOfPrivacyPolicy)) {
          _tmpPrivacyPolicy = null;
        } else {
          _tmpPrivacyPolicy = _cursor.getString(_cursorIndexOfPrivacyPolicy);
        }
        final String _tmpAboutUs;
        if (_cursor.isNull(_cursorIndexOfAboutUs)) {
          _tmpAboutUs = null;
        } else {
          _tmpAboutUs = _cursor.getString(_cursorIndexOfAboutUs);
        }
        final String _tmpAboutInCase;
        if (_cursor.isNull(_cursorIndexOfAboutInCase)) {
          _tmpAboutInCase = null;
        } else {
          _tmpAboutInCase = _cursor.getString(_cursorIndexOfAboutInCase);
        }
        final String _tmpContactUs;
        if (_cursor.isNull(_cursorIndexOfContactUs)) {
          _tmpContactUs = null;
        } else {
          _tmpContactUs = _cursor.getString(_cursorIndexOfContactUs);
        }
        final long _tmpOrganisationId;
        _tmpOrganisationId = _cursor.getLong(_cursorIndexOfOrganisationId);
        final long _tmpCaseId;
        _tmpCaseId = _cursor.getLong(_cursorIndexOfCaseId);
        _result = new Information(_tmpId,_tmpTermsAndConditions,_tmpPrivacyPolicy,_tmpAboutUs,_tmpAboutInCase,_tmpContactUs,_tmpOrganisationId,_tmpCaseId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentry_tx != null) _sentry_tx.finish();
      _statement.release();
    }
  }

  @Override
  public Organisation getSyncOrganisation(final long organisationId) {
    final ISpan span = Sentry.getSpan();
    final ISpan _sentry_tx = span != null ? span.startChild("db.sql.room", "app.evrinor.incase.database.InformationDao") : null;
    final String _sql = "select * from organisation where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organisationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "caseId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
      final int _cursorIndexOfDefaultType = CursorUtil.getColumnIndexOrThrow(_cursor, "default_type");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfSignatureName = CursorUtil.getColumnIndexOrThrow(_cursor, "signature_name");
      final Organisation _result;
      if (_cursor.moveToFirst()) {
        // The object is only created once a row exists, so a missing id gives null rather than an
        // empty Organisation.
        _result = new Organisation();
        final long _tmpCaseId;
        _tmpCaseId = _cursor.getLong(_cursorIndexOfCaseId);
        _result.setCaseId(_tmpCaseId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpTelephone;
        if (_cursor.isNull(_cursorIndexOfTelephone)) {
          _tmpTelephone = null;
        } else {
          _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
        }
        _result.setTelephone(_tmpTelephone);
        final String _tmpDefault_type;
        if (_cursor.isNull(_cursorIndexOfDefaultType)) {
          _tmpDefault_type = null;
        } else {
          _tmpDefault_type = _cursor.getString(_cursorIndexOfDefaultType);
        }
        _result.setDefault_type(_tmpDefault_type);
        final double _tmpLongitude;
        // Longitude and latitude are read with getDouble, which gives 0.0 for SQL NULL. A stored
        // 0.0 and a missing coordinate therefore look the same.
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final int _tmpSignature_name;
        // signature_name is read with getInt and has no null branch, so a NULL column comes back
        // as 0.
        _tmpSignature_name = _cursor.getInt(_cursorIndexOfSignatureName);
        _result.setSignature_name(_tmpSignature_name);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentry_tx != null) _sentry_tx.finish();
      _statement.release();
    }
  }

  @Override
  public Organisation getSyncOrganisationForCase(final long caseId) {
    final ISpan span = Sentry.getSpan();
    final ISpan _sentry_tx = span != null ? span.startChild("db.sql.room", "app.evrinor.incase.database.InformationDao") : null;
    final String _sql = "select * from organisation where caseId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, caseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "caseId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
      final int _cursorIndexOfDefaultType = CursorUtil.getColumnIndexOrThrow(_cursor, "default_type");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfSignatureName = CursorUtil.getColumnIndexOrThrow(_cursor, "signature_name");
      final Organisation _result;
      if (_cursor.moveToFirst()) {
        _result = new Organisation();
        final long _tmpCaseId;
        _tmpCaseId = _cursor.getLong(_cursorIndexOfCaseId);
        _result.setCaseId(_tmpCaseId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpTelephone;
        if (_cursor.isNull(_cursorIndexOfTelephone)) {
          _tmpTelephone = null;
        } else {
          _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
        }
        _result.setTelephone(_tmpTelephone);
        final String _tmpDefault_type;
        if (_cursor.isNull(_cursorIndexOfDefaultType)) {
          _tmpDefault_type = null;
        } else {
          _tmpDefault_type = _cursor.getString(_cursorIndexOfDefaultType);
        }
        _result.setDefault_type(_tmpDefault_type);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final int _tmpSignature_name;
        _tmpSignature_name = _cursor.getInt(_cursorIndexOfSignatureName);
        _result.setSignature_name(_tmpSignature_name);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentry_tx != null) _sentry_tx.finish();
      _statement.release();
    }
  }

  // Returns an empty list because no type converters are used: every column maps straight to a
  // long, double, int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
