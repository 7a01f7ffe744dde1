/*
 * Stores and reads documents and four linked tables (read confirmations, options, dates and
 * signatures) in a Room database, keyed by a document id or a case update id. Writes go through
 * four upsert adapters or nine shared prepared statements, and each write runs in its own
 * transaction on the caller's thread. Reads come in two kinds. Blocking methods query once and
 * return an entity, a list or a count. LiveData methods rerun their query whenever Room reports a
 * change to the table they watch. Every method also records a Sentry child span when a parent span
 * is active, and date columns are stored as longs through DateTypeConverter in both directions.
 */
package app.evrinor.incase.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.evrinor.incase.database.RoomTypeConverters.DateTypeConverter;
import app.evrinor.incase.roommodel.Document;
import app.evrinor.incase.roommodel.DocumentDates;
import app.evrinor.incase.roommodel.DocumentOption;
import app.evrinor.incase.roommodel.DocumentReadConfirmation;
import app.evrinor.incase.roommodel.DocumentSignature;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no mutable state of its own. Every write statement is built once in the constructor and
 * reused for the life of the instance, and every read acquires a pooled query object per call or
 * per LiveData.
 */
public final class DocumentDao_Impl implements DocumentDao {
  /**
   * The database behind every statement and query. It also supplies the transactions used by the
   * writes and the invalidation tracker that drives the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Upserts a Document row. Because the statement is INSERT OR REPLACE, a row whose key clashes
   * with an existing row replaces it instead of failing, so inserting a known document again
   * refreshes it in place.
   */
  private final EntityInsertionAdapter<Document> __insertionAdapterOfDocument;

  /**
   * Upserts read confirmations with the same replace-on-conflict rule. Only
   * insert(DocumentReadConfirmation) uses it.
   */
  private final EntityInsertionAdapter<DocumentReadConfirmation> __insertionAdapterOfDocumentReadConfirmation;

  /**
   * Upserts options with the same replace-on-conflict rule. It is used through insertAndReturnId,
   * so the caller gets back a row id.
   */
  private final EntityInsertionAdapter<DocumentOption> __insertionAdapterOfDocumentOption;

  /**
   * Upserts DocumentDates rows for insertDates, with the same replace-on-conflict rule.
   */
  private final EntityInsertionAdapter<DocumentDates> __insertionAdapterOfDocumentDates;

  /**
   * Sets signed_at on one documentsignature row chosen by its String id. It is compiled once and
   * reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSignatureFor;

  /**
   * Rewrites the name column of one documentdates row. The first parameter is the new name and the
   * second selects the row by id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDocumentDateReadBy;

  /**
   * Clears the whole document table. It touches none of the four linked tables, which each have
   * their own delete statement below.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Clears every option row. It is used by deleteAllDocumentOptions.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDocumentOptions;

  /**
   * Clears every documentdates row. It is used by deleteAllDocumentDates.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDocumentDates;

  /**
   * Clears every documentsignature row, including rows that already carry a signing time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDocumentSignatories;

  /**
   * Clears every read confirmation row, for all documents at once.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDocumentReadConfirmations;

  /**
   * Sets read_at on one document chosen by id. The value is bound as a raw long, with no date
   * conversion.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateReadAt;

  /**
   * Sets confirmedReadAt on every read confirmation that matches both documentId and name, so more
   * than one row can change in a single call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateConfirmedReadAt;

  /**
   * Builds every write statement up front. Each anonymous subclass only supplies its SQL text
   * through createQuery, and the insert adapters also supply bind. Room compiles a statement when
   * it is first acquired.
   */
  public DocumentDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocument = new EntityInsertionAdapter<Document>(__db) {
      @Override
      protected String createQuery() {
        // The six placeholders are bound by position: index 1 is id and index 6 is caseUpdateId.
        // The binds below must follow this column order exactly.
        return "INSERT OR REPLACE INTO `Document` (`id`,`filename`,`created_at`,`updated_at`,`read_at`,`caseUpdateId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Document entity) {
        // A null id is bound as SQL NULL rather than skipped. That keeps the number of bound
        // values equal to the six placeholders.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getFilename() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFilename());
        }
        // Each date goes through the converter to a nullable Long. When the converter yields null,
        // NULL is stored, so the column stays empty rather than holding 0.
        final Long _tmp = DateTypeConverter.toLong(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        final Long _tmp_1 = DateTypeConverter.toLong(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
        final Long _tmp_2 = DateTypeConverter.toLong(entity.getReadAt());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_2);
        }
        // caseUpdateId is a primitive long and is bound with no null check, so a written document
        // row always has a value here.
        statement.bindLong(6, entity.getCaseUpdateId());
      }
    };
    this.__insertionAdapterOfDocumentReadConfirmation = new EntityInsertionAdapter<DocumentReadConfirmation>(__db) {
      @Override
      protected String createQuery() {
        // Five placeholders: id, documentId, name, partyName and confirmedReadAt, bound in that
        // order below.
        return "INSERT OR REPLACE INTO `DocumentReadConfirmation` (`id`,`documentId`,`name`,`partyName`,`confirmedReadAt`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final DocumentReadConfirmation entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // documentId is a primitive and is bound directly. The count and lookup methods later
        // filter read confirmations on this column.
        statement.bindLong(2, entity.getDocumentId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getPartyName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPartyName());
        }
        // When the converted time is null, NULL is stored, and the row reads back with a null
        // confirmedReadAt.
        final Long _tmp = DateTypeConverter.toLong(entity.getConfirmedReadAt());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
      }
    };
    this.__insertionAdapterOfDocumentOption = new EntityInsertionAdapter<DocumentOption>(__db) {
      @Override
      protected String createQuery() {
        // Six placeholders. Note that selected is stored as an integer flag, not a boolean SQL
        // type.
        return "INSERT OR REPLACE INTO `DocumentOption` (`id`,`documentId`,`name`,`selected`,`selectedOn`,`selectedBy`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final DocumentOption entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        statement.bindLong(2, entity.getDocumentId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        // The boolean is stored as 1 or 0. getOptionsFor treats any nonzero value as selected, so
        // true round-trips as 1 and false as 0.
        final int _tmp = entity.isSelected() ? 1 : 0;
        statement.bindLong(4, _tmp);
        // A null selectedOn from the converter becomes NULL, independent of the selected flag, so
        // an option can be marked selected with no time.
        final Long _tmp_1 = DateTypeConverter.toLong(entity.getSelectedOn());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        if (entity.getSelectedBy() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSelectedBy());
        }
      }
    };
    this.__insertionAdapterOfDocumentDates = new EntityInsertionAdapter<DocumentDates>(__db) {
      @Override
      protected String createQuery() {
        // In this table the date column is signedAt, in camel case. In documentsignature the same
        // idea is stored as signed_at, so queries must use the spelling of the table they read.
        return "INSERT OR REPLACE INTO `DocumentDates` (`id`,`documentId`,`signedAt`,`name`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final DocumentDates entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        statement.bindLong(2, entity.getDocumentId());
        // The signedAt date is converted to a nullable Long. A null result is written as NULL.
        final Long _tmp = DateTypeConverter.toLong(entity.getSignedAt());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
      }
    };
    this.__preparedStmtOfUpdateSignatureFor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The second placeholder is the String id. A null signatureId binds NULL, and because id =
        // NULL is never true in SQL, no row is updated.
        final String _query = "UPDATE `documentsignature` SET signed_at=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDocumentDateReadBy = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement sets the name column of documentdates. No date column is written by it,
        // whatever the method name suggests.
        final String _query = "UPDATE `documentdates` SET name=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Table names are written in lower case here. SQLite resolves table names without regard
        // to case, so this reaches the same table the Document adapter writes.
        final String _query = "delete from document";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDocumentOptions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // It has no WHERE clause, so it deletes the options of every document, not of a single
        // document.
        final String _query = "delete from documentoption";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDocumentDates = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from documentdates";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDocumentSignatories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // It removes all signature rows, so countRequiredSignaturesNumberForUpdate and
        // countSignaturesCompletedForUpdate both drop to 0 afterwards.
        final String _query = "delete from documentsignature";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDocumentReadConfirmations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from documentreadconfirmation";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReadAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // read_at receives the long exactly as passed, with no converter step. The readers decode
        // this column through DateTypeConverter.toDate, so callers must pass the same numeric form
        // the converter writes.
        final String _query = "UPDATE `document` SET read_at=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateConfirmedReadAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The row is matched on documentId and name together. With a null name no row matches,
        // because name = NULL is not true in SQL.
        final String _query = "UPDATE `documentreadconfirmation` SET confirmedReadAt=? WHERE documentId = ? and name=?";
        return _query;
      }
    };
  }

  /**
   * Upserts one document inside its own transaction, timed under a Sentry child span when a parent
   * span exists.
   */
  @Override
  public void insert(final Document document) {
    // Sentry.getSpan returns the span active in the current scope, or null when none is running. A
    // child is opened only in the non-null case, and every later span call checks for null.
    ISpan _span = Sentry.getSpan();
    final ISpan _sentry_tracingSpan;
    if (_span != null) {
      _sentry_tracingSpan = _span.startChild("db.sql.room","app.evrinor.incase.database.DocumentDao");
    } else {
      _sentry_tracingSpan = null;
    }
    // Room's guard against calling this blocking method from inside a suspending transaction. It
    // throws instead of running the statement.
    this.__db.assertNotSuspendingTransaction();
    // The transaction is opened before the insert. The endTransaction in the finally then commits
    // if setTransactionSuccessful was reached, or rolls back if insert threw. Inside an outer
    // transaction this one nests into it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocument.insert(document);
      __db.setTransactionSuccessful();
      // OK is recorded only after the commit has been marked. If insert throws, this line is
      // skipped and the span finishes without a status.
      if (_sentry_tracingSpan != null) _sentry_tracingSpan.setStatus(SpanStatus.OK);
    } finally {
      // The transaction ends before the span finishes, so the span's duration includes the commit
      // or rollback.
      __db.endTransaction();
      if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
    }
  }

  /**
   * Upserts one read confirmation, replacing any row whose key clashes. On an exception the
   * transaction rolls back and the exception reaches the caller.
   */
  @Override
  public void insert(final DocumentReadConfirmation documentReadConfirmation) {
    ISpan _span = Sentry.getSpan();
    final ISpan _sentry_tracingSpan;
    if (_span != null) {
      _sentry_tracingSpan = _span.startChild("db.sql.room","app.evrinor.incase.database.DocumentDao");
    } else {
      _sentry_tracingSpan = null;
    }
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocumentReadConfirmation.insert(documentReadConfirmation);
      __db.setTransactionSuccessful();
      if (_sentry_tracingSpan != null) _sentry_tracingSpan.setStatus(SpanStatus.OK);
    } finally {
      __db.endTransaction();
      if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
    }
  }

  /**
   * Returns SQLite's row id of the inserted or replacing option row. For a table keyed by a String
   * id, this is SQLite's internal rowid, not the option's id field.
   */
  @Override
  public long insert(final DocumentOption documentOption) {
    ISpan _span = Sentry.getSpan();
    final ISpan _sentry_tracingSpan;
    if (_span != null) {
      _sentry_tracingSpan = _span.startChild("db.sql.room","app.evrinor.incase.database.DocumentDao");
    } else {
      _sentry_tracingSpan = null;
    }
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is captured inside the try, so it is returned only after the commit has been
      // marked. The finally still ends the transaction before the value reaches the caller.
      final long _result = __insertionAdapterOfDocumentOption.insertAndReturnId(documentOption);
      __db.setTransactionSuccessful();
      if (_sentry_tracingSpan != null) _sentry_tracingSpan.setStatus(SpanStatus.OK);
      return _result;
    } finally {
      __db.endTransaction();
      if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
    }
  }

  /**
   * Upserts one DocumentDates row and returns its SQLite row id, with the same transaction and
   * span steps as insert(DocumentOption).
   */
  @Override
  public long insertDates(final DocumentDates documentDates) {
    ISpan _span = Sentry.getSpan();
    final ISpan _sentry_tracingSpan;
    if (_span != null) {
      _sentry_tracingSpan = _span.startChild("db.sql.room","app.evrinor.incase.database.DocumentDao");
    } else {
      _sentry_tracingSpan = null;
    }
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDocumentDates.insertAndReturnId(documentDates);
      __db.setTransactionSuccessful();
      if (_sentry_tracingSpan != null) _sentry_tracingSpan.setStatus(SpanStatus.OK);
      return _result;
    } finally {
      __db.endTransaction();
      if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
    }
  }

  /**
   * Stamps a signing time on one signature row. It borrows the shared statement, binds it, runs it
   * in a transaction and hands it back.
   */
  @Override
  public void updateSignatureFor(final Date signedAt, final String signatureId) {
    ISpan _span = Sentry.getSpan();
    final ISpan _sentry_tracingSpan;
    if (_span != null) {
      _sentry_tracingSpan = _span.startChild("db.sql.room","app.evrinor.incase.database.DocumentDao");
    } else {
      _sentry_tracingSpan = null;
    }
    this.__db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one if another thread is using
    // it. It must be paired with the release in the outer finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSignatureFor.acquire();
    int _argIndex = 1;
    // signedAt is converted before binding. If the converter yields null, NULL is written and the
    // row no longer counts in countSignaturesCompletedForUpdate.
    final Long _tmp = DateTypeConverter.toLong(signedAt);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (signatureId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, signatureId);
    }
    // The outer finally releases the statement even if beginTransaction or the update throws. The
    // inner finally ends the transaction and closes the span.
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of changed rows, but that number is dropped here,
        // so the caller cannot tell whether any row matched.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentry_tracingSpan != null) _sentry_tracingSpan.setStatus(SpanStatus.OK);
      } finally {
        __db.endTransaction();
        if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
      }
    } finally {
      // The statement goes back for reuse with its old bindings still attached. Each method that
      // acquires it binds every placeholder again before executing.
      __preparedStmtOfUpdateSignatureFor.release(_stmt);
    }
  }

  /**
   * Writes signatory into the name column of the documentdates row whose id is documentDatesId. A
   * null signatory stores NULL, and a null id updates nothing.
   */
  @Override
  public void updateDocumentDateReadBy(final String signatory, final String documentDatesId) {
    ISpan _span = Sentry.getSpan();
    final ISpan _sentry_tracingSpan;
    if (_span != null) {
      _sentry_tracingSpan = _span.startChild("db.sql.room","app.evrinor.incase.database.DocumentDao");
    } else {
      _sentry_tracingSpan = null;
    }
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDocumentDateReadBy.acquire();
    int _argIndex = 1;
    if (signatory == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, signatory);
    }
    _argIndex = 2;
    if (documentDatesId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, documentDatesId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentry_tracingSpan != null) _sentry_tracingSpan.setStatus(SpanStatus.OK);
      } finally {
        __db.endTransaction();
        if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
      }
    } finally {
      __preparedStmtOfUpdateDocumentDateReadBy.release(_stmt);
    }
  }

  /**
   * Deletes every document row. When this commits, Room invalidates the document table, so
   * LiveData from getDocumentFor and getDocumentsForUpdate reload; they then emit null and an
   * empty list.
   */
  @Override
  public void deleteAll() {
    ISpan _span = Sentry.getSpan();
    final ISpan _sentry_tracingSpan;
    if (_span != null) {
      _sentry_tracingSpan = _span.startChild("db.sql.room","app.evrinor.incase.database.DocumentDao");
    } else {
      _sentry_tracingSpan = null;
    }
    this.__db.assertNotSuspendingTransaction();
    // The statement has no parameters, so there is nothing to bind between acquire and execution.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentry_tracingSpan != null) _sentry_tracingSpan.setStatus(SpanStatus.OK);
      } finally {
        __db.endTransaction();
        if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Removes all options. Active getOptionsFor observers reload after the commit and receive an
   * empty list.
   */
  @Override
  public void deleteAllDocumentOptions() {
    ISpan _span = Sentry.getSpan();
    final ISpan _sentry_tracingSpan;
    if (_span != null) {
      _sentry_tracingSpan = _span.startChild("db.sql.room","app.evrinor.incase.database.DocumentDao");
    } else {
      _sentry_tracingSpan = null;
    }
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDocumentOptions.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentry_tracingSpan != null) _sentry_tracingSpan.setStatus(SpanStatus.OK);
      } finally {
        __db.endTransaction();
        if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
      }
    } finally {
      __preparedStmtOfDeleteAllDocumentOptions.release(_stmt);
    }
  }

  /**
   * Removes all dates rows. getDatesFor observers reload, and the blocking dates lookups return
   * null until new rows are inserted.
   */
  @Override
  public void deleteAllDocumentDates() {
    ISpan _span = Sentry.getSpan();
    final ISpan _sentry_tracingSpan;
    if (_span != null) {
      _sentry_tracingSpan = _span.startChild("db.sql.room","app.evrinor.incase.database.DocumentDao");
    } else {
      _sentry_tracingSpan = null;
    }
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDocumentDates.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentry_tracingSpan != null) _sentry_tracingSpan.setStatus(SpanStatus.OK);
      } finally {
        __db.endTransaction();
        if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
      }
    } finally {
      __preparedStmtOfDeleteAllDocumentDates.release(_stmt);
    }
  }

  /**
   * Removes all signature rows. getSignaturesFor observers reload, and the single-row signature
   * lookups return null.
   */
  @Override
  public void deleteAllDocumentSignatories() {
    ISpan _span = Sentry.getSpan();
    final ISpan _sentry_tracingSpan;
    if (_span != null) {
      _sentry_tracingSpan = _span.startChild("db.sql.room","app.evrinor.incase.database.DocumentDao");
    } else {
      _sentry_tracingSpan = null;
    }
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDocumentSignatories.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentry_tracingSpan != null) _sentry_tracingSpan.setStatus(SpanStatus.OK);
      } finally {
        __db.endTransaction();
        if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
      }
    } finally {
      __preparedStmtOfDeleteAllDocumentSignatories.release(_stmt);
    }
  }

  /**
   * Removes all read confirmations. countReadConfirmationsFor then returns 0 for every document.
   */
  @Override
  public void deleteAllDocumentReadConfirmations() {
    ISpan _span = Sentry.getSpan();
    final ISpan _sentry_tracingSpan;
    if (_span != null) {
      _sentry_tracingSpan = _span.startChild("db.sql.room","app.evrinor.incase.database.DocumentDao");
    } else {
      _sentry_tracingSpan = null;
    }
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDocumentReadConfirmations.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentry_tracingSpan != null) _sentry_tracingSpan.setStatus(SpanStatus.OK);
      } finally {
        __db.endTransaction();
        if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
      }
    } finally {
      __preparedStmtOfDeleteAllDocumentReadConfirmations.release(_stmt);
    }
  }

  /**
   * Marks one document as read. It changes the result of countAlreadyReadDocumentForUpdateId and
   * countNumberOfReadDocumentsForUpdate, which count rows whose read_at is not null.
   */
  @Override
  public void updateReadAt(final long readAt, final long documentId) {
    ISpan _span = Sentry.getSpan();
    final ISpan _sentry_tracingSpan;
    if (_span != null) {
      _sentry_tracingSpan = _span.startChild("db.sql.room","app.evrinor.incase.database.DocumentDao");
    } else {
      _sentry_tracingSpan = null;
    }
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadAt.acquire();
    int _argIndex = 1;
    // Both parameters are primitives, so no NULL branch exists. read_at can be set through this
    // method but never cleared back to NULL.
    _stmt.bindLong(_argIndex, readAt);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, documentId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentry_tracingSpan != null) _sentry_tracingSpan.setStatus(SpanStatus.OK);
      } finally {
        __db.endTransaction();
        if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
      }
    } finally {
      __preparedStmtOfUpdateReadAt.release(_stmt);
    }
  }

  /**
   * Records when a named reader confirmed a document. The row must already exist, since this is an
   * UPDATE: with no matching documentId and name, nothing is written.
   */
  @Override
  public void updateConfirmedReadAt(final long confirmedReadAt, final long documentId,
      final String name) {
    ISpan _span = Sentry.getSpan();
    final ISpan _sentry_tracingSpan;
    if (_span != null) {
      _sentry_tracingSpan = _span.startChild("db.sql.room","app.evrinor.incase.database.DocumentDao");
    } else {
      _sentry_tracingSpan = null;
    }
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateConfirmedReadAt.acquire();
    int _argIndex = 1;
    // confirmedReadAt is bound as a raw long, with no converter.
    // getSyncDocumentReadConfirmationFor decodes it with DateTypeConverter.toDate.
    _stmt.bindLong(_argIndex, confirmedReadAt);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, documentId);
    _argIndex = 3;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentry_tracingSpan != null) _sentry_tracingSpan.setStatus(SpanStatus.OK);
      } finally {
        __db.endTransaction();
        if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
      }
    } finally {
      __preparedStmtOfUpdateConfirmedReadAt.release(_stmt);
    }
  }

  /**
   * Returns a LiveData that loads one document by id on Room's query executor and loads it again
   * whenever the document table changes. The query object is bound once here and reused for every
   * reload.
   */
  @Override
  public LiveData<Document> getDocumentFor(final long documentId) {
    final String _sql = "select * from document where id=?";
    // A pooled query object with one argument slot. It is released only in finalize below, because
    // every rerun of the callable still needs it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    // Only the document table is watched, so changes in the linked tables do not reload this
    // value. false means the query runs without a surrounding transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"document"}, false, new Callable<Document>() {
      @Override
      public Document call() throws Exception {
        // The span is opened inside the callable, so each reload is traced on its own. It is
        // finished but never given an OK status.
        ISpan _span = Sentry.getSpan();
        final ISpan _sentry_tracingSpan;
        if (_span != null) {
          _sentry_tracingSpan = _span.startChild("db.sql.room","app.evrinor.incase.database.DocumentDao");
        } else {
          _sentry_tracingSpan = null;
        }
        // false turns off copying the cursor into memory, and the null signal means the query
        // cannot be cancelled once started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on every load. A missing column throws, so the
          // select * result must contain all six Document columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "read_at");
          final int _cursorIndexOfCaseUpdateId = CursorUtil.getColumnIndexOrThrow(_cursor, "caseUpdateId");
          final Document _result;
          // Only the first row is mapped. An id that matches nothing gives null, and the LiveData
          // emits null to its observers.
          if(_cursor.moveToFirst()) {
            final Long _tmpId;
            // A NULL id stays null in the entity instead of becoming 0, which a plain getLong
            // would return.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpFilename;
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null;
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            }
            final Date _tmpCreatedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            // A NULL column reaches the converter as a null Long, the same path the insert adapter
            // takes when writing.
            _tmpCreatedAt = DateTypeConverter.toDate(_tmp);
            final Date _tmpUpdatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = DateTypeConverter.toDate(_tmp_1);
            final Date _tmpReadAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfReadAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfReadAt);
            }
            _tmpReadAt = DateTypeConverter.toDate(_tmp_2);
            final long _tmpCaseUpdateId;
            // caseUpdateId is read with no null check. Cursor.getLong returns 0 for NULL, so a
            // NULL stored here would surface as 0.
            _tmpCaseUpdateId = _cursor.getLong(_cursorIndexOfCaseUpdateId);
            _result = new Document(_tmpId,_tmpFilename,_tmpCreatedAt,_tmpUpdatedAt,_tmpReadAt,_tmpCaseUpdateId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
        }
      }

          // Runs when the callable is garbage-collected, that is, once no LiveData can rerun it.
          // Only then does the query go back to Room's pool, which can be well after the last
          // observer leaves.
          @Override
          protected void finalize() {
            _statement.release();
          }
        });
  }

  /**
   * The blocking counterpart of getDocumentFor. It queries once on the calling thread and returns
   * the document, or null when the id matches nothing.
   */
  @Override
  public Document getSyncDocumentFor(final long documentId) {
    // Unlike the LiveData readers, the span starts before the query object is acquired, so it also
    // covers binding and mapping.
    ISpan _span = Sentry.getSpan();
    final ISpan _sentry_tracingSpan;
    if (_span != null) {
      _sentry_tracingSpan = _span.startChild("db.sql.room","app.evrinor.incase.database.DocumentDao");
    } else {
      _sentry_tracingSpan = null;
    }
    final String _sql = "select * from document where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    // The suspending-transaction guard runs before the query. Room's query call also refuses the
    // main thread unless the database allows main-thread queries.
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "read_at");
      final int _cursorIndexOfCaseUpdateId = CursorUtil.getColumnIndexOrThrow(_cursor, "caseUpdateId");
      final Document _result;
      // When several rows share the id, only the first one the cursor yields is used.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = DateTypeConverter.toDate(_tmp);
        final Date _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = DateTypeConverter.toDate(_tmp_1);
        final Date _tmpReadAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfReadAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfReadAt);
        }
        _tmpReadAt = DateTypeConverter.toDate(_tmp_2);
        final long _tmpCaseUpdateId;
        _tmpCaseUpdateId = _cursor.getLong(_cursorIndexOfCaseUpdateId);
        _result = new Document(_tmpId,_tmpFilename,_tmpCreatedAt,_tmpUpdatedAt,_tmpReadAt,_tmpCaseUpdateId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed, then the span finished, then the query returned to the pool. All
      // three happen whether mapping succeeded or threw.
      _cursor.close();
      if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData list of every document with the given caseUpdateId. It reloads on any
   * change to the document table, including changes to documents of other updates.
   */
  @Override
  public LiveData<List<Document>> getDocumentsForUpdate(final long caseUpdateId) {
    final String _sql = "select * from document where caseUpdateId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, caseUpdateId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"document"}, false, new Callable<List<Document>>() {
      @Override
      public List<Document> call() throws Exception {
        ISpan _span = Sentry.getSpan();
        final ISpan _sentry_tracingSpan;
        if (_span != null) {
          _sentry_tracingSpan = _span.startChild("db.sql.room","app.evrinor.incase.database.DocumentDao");
        } else {
          _sentry_tracingSpan = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "read_at");
          final int _cursorIndexOfCaseUpdateId = CursorUtil.getColumnIndexOrThrow(_cursor, "caseUpdateId");
          // The list is sized from the cursor's row count. No matching rows yields an empty list,
          // never null.
          final List<Document> _result = new ArrayList<Document>(_cursor.getCount());
          // moveToNext starts from before the first row, so the loop visits every row. Without
          // ORDER BY, the order is whatever SQLite returns.
          while(_cursor.moveToNext()) {
            final Document _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpFilename;
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null;
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            }
            final Date _tmpCreatedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = DateTypeConverter.toDate(_tmp);
            final Date _tmpUpdatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = DateTypeConverter.toDate(_tmp_1);
            final Date _tmpReadAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfReadAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfReadAt);
            }
            _tmpReadAt = DateTypeConverter.toDate(_tmp_2);
            final long _tmpCaseUpdateId;
            _tmpCaseUpdateId = _cursor.getLong(_cursorIndexOfCaseUpdateId);
            // A new Document is built for each row, so entities in one emission share no instances
            // with earlier emissions.
            _item = new Document(_tmpId,_tmpFilename,_tmpCreatedAt,_tmpUpdatedAt,_tmpReadAt,_tmpCaseUpdateId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
        }
      }

          @Override
          protected void finalize() {
            _statement.release();
          }
        });
  }

  /**
   * Counts documents for an update. count(*) without GROUP BY always returns exactly one row, so
   * an unknown caseUpdateId yields 0 from the count itself, not from the else branch.
   */
  @Override
  public long countDocumentForUpdateId(final long caseUpdateId) {
    ISpan _span = Sentry.getSpan();
    final ISpan _sentry_tracingSpan;
    if (_span != null) {
      _sentry_tracingSpan = _span.startChild("db.sql.room","app.evrinor.incase.database.DocumentDao");
    } else {
      _sentry_tracingSpan = null;
    }
    final String _sql = "select count(*) from document where caseUpdateId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, caseUpdateId);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // The else branch applies only to a cursor with no rows at all, which the aggregate query
      // does not produce.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
      _statement.release();
    }
  }

  /**
   * Counts documents of the update whose read_at is not null; for example, 5 documents with 2 read
   * gives 2. It runs the same filter as countNumberOfReadDocumentsForUpdate, so both return the
   * same number.
   */
  @Override
  public long countAlreadyReadDocumentForUpdateId(final long caseUpdateId) {
    ISpan _span = Sentry.getSpan();
    final ISpan _sentry_tracingSpan;
    if (_span != null) {
      _sentry_tracingSpan = _span.startChild("db.sql.room","app.evrinor.incase.database.DocumentDao");
    } else {
      _sentry_tracingSpan = null;
    }
    final String _sql = "select count(*) from document where caseUpdateId=? and read_at is not null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, caseUpdateId);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
      _statement.release();
    }
  }

  /**
   * Counts option rows linked to one document. It is 0 both when the document has no options and
   * when the id is unknown.
   */
  @Override
  public long countOptionsFor(final long documentId) {
    ISpan _span = Sentry.getSpan();
    final ISpan _sentry_tracingSpan;
    if (_span != null) {
      _sentry_tracingSpan = _span.startChild("db.sql.room","app.evrinor.incase.database.DocumentDao");
    } else {
      _sentry_tracingSpan = null;
    }
    final String _sql = "select count(*) from documentoption where documentId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
      _statement.release();
    }
  }

  /**
   * Counts read confirmations for one document across all names, so two confirmations for
   * different names give 2.
   */
  @Override
  public long countReadConfirmationsFor(final long documentId) {
    ISpan _span = Sentry.getSpan();
    final ISpan _sentry_tracingSpan;
    if (_span != null) {
      _sentry_tracingSpan = _span.startChild("db.sql.room","app.evrinor.incase.database.DocumentDao");
    } else {
      _sentry_tracingSpan = null;
    }
    final String _sql = "select count(*) from documentreadconfirmation where documentId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
      _statement.release();
    }
  }

  /**
   * Finds the confirmation for one document and one name. If several rows share both values, only
   * the first the cursor yields is returned. A null name matches no rows, so the result is null.
   */
  @Override
  public DocumentReadConfirmation getSyncDocumentReadConfirmationFor(final long documentId,
      final String name) {
    ISpan _span = Sentry.getSpan();
    final ISpan _sentry_tracingSpan;
    if (_span != null) {
      _sentry_tracingSpan = _span.startChild("db.sql.room","app.evrinor.incase.database.DocumentDao");
    } else {
      _sentry_tracingSpan = null;
    }
    final String _sql = "select * from documentreadconfirmation where documentId=? and name=?";
    // Two argument slots: documentId first, then name, matching the order of the placeholders in
    // the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPartyName = CursorUtil.getColumnIndexOrThrow(_cursor, "partyName");
      final int _cursorIndexOfConfirmedReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmedReadAt");
      final DocumentReadConfirmation _result;
      // Returns null when no confirmation exists, which callers can use to tell "no row yet" apart
      // from a row with a null confirmedReadAt.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final long _tmpDocumentId;
        // documentId is a primitive, read directly; NULL would become 0.
        _tmpDocumentId = _cursor.getLong(_cursorIndexOfDocumentId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPartyName;
        if (_cursor.isNull(_cursorIndexOfPartyName)) {
          _tmpPartyName = null;
        } else {
          _tmpPartyName = _cursor.getString(_cursorIndexOfPartyName);
        }
        final Date _tmpConfirmedReadAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfConfirmedReadAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfConfirmedReadAt);
        }
        _tmpConfirmedReadAt = DateTypeConverter.toDate(_tmp);
        _result = new DocumentReadConfirmation(_tmpId,_tmpDocumentId,_tmpName,_tmpPartyName,_tmpConfirmedReadAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
      _statement.release();
    }
  }

  /**
   * Returns one confirmation for the document even when several exist; with two names stored, only
   * the first the cursor yields comes back. countReadConfirmationsFor gives the total.
   */
  @Override
  public DocumentReadConfirmation getSyncDocumentReadConfirmationForDoc(final long documentId) {
    ISpan _span = Sentry.getSpan();
    final ISpan _sentry_tracingSpan;
    if (_span != null) {
      _sentry_tracingSpan = _span.startChild("db.sql.room","app.evrinor.incase.database.DocumentDao");
    } else {
      _sentry_tracingSpan = null;
    }
    final String _sql = "select * from documentreadconfirmation where documentId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPartyName = CursorUtil.getColumnIndexOrThrow(_cursor, "partyName");
      final int _cursorIndexOfConfirmedReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmedReadAt");
      final DocumentReadConfirmation _result;
      if(_cursor.moveToFirst()) {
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
        final String _tmpPartyName;
        if (_cursor.isNull(_cursorIndexOfPartyName)) {
          _tmpPartyName = null;
        } else {
          _tmpPartyName = _cursor.getString(_cursorIndexOfPartyName);
        }
        final Date _tmpConfirmedReadAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfConfirmedReadAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfConfirmedReadAt);
        }
        _tmpConfirmedReadAt = DateTypeConverter.toDate(_tmp);
        _result = new DocumentReadConfirmation(_tmpId,_tmpDocumentId,_tmpName,_tmpPartyName,_tmpConfirmedReadAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
      _statement.release();
    }
  }

  /**
   * Counts every signature row for the document, signed or not; filter on signed_at to get only
   * signed rows.
   */
  @Override
  public long countSignaturesFor(final long documentId) {
    ISpan _span = Sentry.getSpan();
    final ISpan _sentry_tracingSpan;
    if (_span != null) {
      _sentry_tracingSpan = _span.startChild("db.sql.room","app.evrinor.incase.database.DocumentDao");
    } else {
      _sentry_tracingSpan = null;
    }
    final String _sql = "select count(*) from documentsignature where documentId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData list of the document's signatures. It watches only documentsignature, so
   * updateSignatureFor and deleteAllDocumentSignatories cause a reload, while writes to other
   * tables do not.
   */
  @Override
  public LiveData<List<DocumentSignature>> getSignaturesFor(final long documentId) {
    final String _sql = "select * from documentsignature where documentId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"documentsignature"}, false, new Callable<List<DocumentSignature>>() {
      @Override
      public List<DocumentSignature> call() throws Exception {
        ISpan _span = Sentry.getSpan();
        final ISpan _sentry_tracingSpan;
        if (_span != null) {
          _sentry_tracingSpan = _span.startChild("db.sql.room","app.evrinor.incase.database.DocumentDao");
        } else {
          _sentry_tracingSpan = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Signature times live in signed_at, with an underscore. The name passed here must match
          // the stored column, or the lookup throws.
          final int _cursorIndexOfSignedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signed_at");
          final int _cursorIndexOfUpdateId = CursorUtil.getColumnIndexOrThrow(_cursor, "updateId");
          final int _cursorIndexOfWitness = CursorUtil.getColumnIndexOrThrow(_cursor, "witness");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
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
            // updateId, witness and user_id are primitive longs read with no null checks, so NULL
            // columns come back as 0 in the entity.
            _tmpUpdateId = _cursor.getLong(_cursorIndexOfUpdateId);
            final long _tmpWitness;
            _tmpWitness = _cursor.getLong(_cursorIndexOfWitness);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            // The constructor arguments are positional: id, documentId, name, signedAt, updateId,
            // witness, userId. Swapping two longs would compile but mix the fields.
            _item = new DocumentSignature(_tmpId,_tmpDocumentId,_tmpName,_tmpSignedAt,_tmpUpdateId,_tmpWitness,_tmpUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
        }
      }

          @Override
          protected void finalize() {
            _statement.release();
          }
        });
  }

  /**
   * Finds the signature row whose name equals selectedPartyName for the given document. Only the
   * first match is returned, and a null selectedPartyName matches nothing.
   */
  @Override
  public DocumentSignature getSyncSignaturesFor(final long documentId,
      final String selectedPartyName) {
    ISpan _span = Sentry.getSpan();
    final ISpan _sentry_tracingSpan;
    if (_span != null) {
      _sentry_tracingSpan = _span.startChild("db.sql.room","app.evrinor.incase.database.DocumentDao");
    } else {
      _sentry_tracingSpan = null;
    }
    final String _sql = "select * from documentsignature where documentId=? and name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    _argIndex = 2;
    if (selectedPartyName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selectedPartyName);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSignedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signed_at");
      final int _cursorIndexOfUpdateId = CursorUtil.getColumnIndexOrThrow(_cursor, "updateId");
      final int _cursorIndexOfWitness = CursorUtil.getColumnIndexOrThrow(_cursor, "witness");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final DocumentSignature _result;
      if(_cursor.moveToFirst()) {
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
        _result = new DocumentSignature(_tmpId,_tmpDocumentId,_tmpName,_tmpSignedAt,_tmpUpdateId,_tmpWitness,_tmpUserId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
      _statement.release();
    }
  }

  /**
   * Returns the first signature of the document that has no signing time yet.
   */
  @Override
  public DocumentSignature getSyncSignaturesForDoc(final long documentId) {
    ISpan _span = Sentry.getSpan();
    final ISpan _sentry_tracingSpan;
    if (_span != null) {
      _sentry_tracingSpan = _span.startChild("db.sql.room","app.evrinor.incase.database.DocumentDao");
    } else {
      _sentry_tracingSpan = null;
    }
    // signed_at is null keeps only unsigned rows. If every signature of the document has a time,
    // or there are none, the result is null; for example, 3 rows with 2 signed returns the
    // remaining one.
    final String _sql = "select * from documentsignature where documentId=? and signed_at is null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSignedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signed_at");
      final int _cursorIndexOfUpdateId = CursorUtil.getColumnIndexOrThrow(_cursor, "updateId");
      final int _cursorIndexOfWitness = CursorUtil.getColumnIndexOrThrow(_cursor, "witness");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final DocumentSignature _result;
      if(_cursor.moveToFirst()) {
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
        _result = new DocumentSignature(_tmpId,_tmpDocumentId,_tmpName,_tmpSignedAt,_tmpUpdateId,_tmpWitness,_tmpUserId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
      _statement.release();
    }
  }

  /**
   * The blocking list counterpart of getSignaturesFor. It reads every signature of the document
   * once and returns an empty list when there are none.
   */
  @Override
  public List<DocumentSignature> getSyncAllSignaturesForDoc(final long documentId) {
    ISpan _span = Sentry.getSpan();
    final ISpan _sentry_tracingSpan;
    if (_span != null) {
      _sentry_tracingSpan = _span.startChild("db.sql.room","app.evrinor.incase.database.DocumentDao");
    } else {
      _sentry_tracingSpan = null;
    }
    final String _sql = "select * from documentsignature where documentId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSignedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signed_at");
      final int _cursorIndexOfUpdateId = CursorUtil.getColumnIndexOrThrow(_cursor, "updateId");
      final int _cursorIndexOfWitness = CursorUtil.getColumnIndexOrThrow(_cursor, "witness");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // Sized from the row count, so an unknown document gives an empty, non-null list.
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
      if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData list of the document's options. It reloads on any change to documentoption,
   * including changes for other documents.
   */
  @Override
  public LiveData<List<DocumentOption>> getOptionsFor(final long documentId) {
    final String _sql = "select * from documentoption where documentId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"documentoption"}, false, new Callable<List<DocumentOption>>() {
      @Override
      public List<DocumentOption> call() throws Exception {
        ISpan _span = Sentry.getSpan();
        final ISpan _sentry_tracingSpan;
        if (_span != null) {
          _sentry_tracingSpan = _span.startChild("db.sql.room","app.evrinor.incase.database.DocumentDao");
        } else {
          _sentry_tracingSpan = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfSelectedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedOn");
          final int _cursorIndexOfSelectedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedBy");
          final List<DocumentOption> _result = new ArrayList<DocumentOption>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DocumentOption _item;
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
            final boolean _tmpSelected;
            final int _tmp;
            // selected is read as an int and any nonzero value means true: a stored 1 gives true
            // and 0 gives false. A NULL would read as 0, so false.
            _tmp = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _tmp != 0;
            final Date _tmpSelectedOn;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSelectedOn)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfSelectedOn);
            }
            _tmpSelectedOn = DateTypeConverter.toDate(_tmp_1);
            final String _tmpSelectedBy;
            if (_cursor.isNull(_cursorIndexOfSelectedBy)) {
              _tmpSelectedBy = null;
            } else {
              _tmpSelectedBy = _cursor.getString(_cursorIndexOfSelectedBy);
            }
            _item = new DocumentOption(_tmpId,_tmpDocumentId,_tmpName,_tmpSelected,_tmpSelectedOn,_tmpSelectedBy);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
        }
      }

          @Override
          protected void finalize() {
            _statement.release();
          }
        });
  }

  /**
   * Returns a LiveData list of the document's date rows, reloaded whenever documentdates changes,
   * for example after updateDocumentDateReadBy commits.
   */
  @Override
  public LiveData<List<DocumentDates>> getDatesFor(final long documentId) {
    final String _sql = "select * from documentdates where documentId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"documentdates"}, false, new Callable<List<DocumentDates>>() {
      @Override
      public List<DocumentDates> call() throws Exception {
        ISpan _span = Sentry.getSpan();
        final ISpan _sentry_tracingSpan;
        if (_span != null) {
          _sentry_tracingSpan = _span.startChild("db.sql.room","app.evrinor.incase.database.DocumentDao");
        } else {
          _sentry_tracingSpan = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
          // This table spells the column signedAt. Using signed_at here, as in documentsignature,
          // would make the lookup throw.
          final int _cursorIndexOfSignedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signedAt");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<DocumentDates> _result = new ArrayList<DocumentDates>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DocumentDates _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpDocumentId;
            _tmpDocumentId = _cursor.getLong(_cursorIndexOfDocumentId);
            final Date _tmpSignedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfSignedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfSignedAt);
            }
            _tmpSignedAt = DateTypeConverter.toDate(_tmp);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new DocumentDates(_tmpId,_tmpDocumentId,_tmpSignedAt,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
        }
      }

          @Override
          protected void finalize() {
            _statement.release();
          }
        });
  }

  /**
   * Finds the dates row of a document by name, returning only the first match or null. Because
   * updateDocumentDateReadBy rewrites name, a lookup by the old name stops matching after that
   * update.
   */
  @Override
  public DocumentDates getSyncDatesFor(final long documentId, final String documentDatesName) {
    ISpan _span = Sentry.getSpan();
    final ISpan _sentry_tracingSpan;
    if (_span != null) {
      _sentry_tracingSpan = _span.startChild("db.sql.room","app.evrinor.incase.database.DocumentDao");
    } else {
      _sentry_tracingSpan = null;
    }
    final String _sql = "select * from documentdates where documentId=? and name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    _argIndex = 2;
    if (documentDatesName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, documentDatesName);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
      final int _cursorIndexOfSignedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signedAt");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final DocumentDates _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final long _tmpDocumentId;
        _tmpDocumentId = _cursor.getLong(_cursorIndexOfDocumentId);
        final Date _tmpSignedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfSignedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfSignedAt);
        }
        _tmpSignedAt = DateTypeConverter.toDate(_tmp);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result = new DocumentDates(_tmpId,_tmpDocumentId,_tmpSignedAt,_tmpName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
      _statement.release();
    }
  }

  /**
   * Returns the first dates row of the document, or null. When several rows exist, which one comes
   * first is not fixed by the query.
   */
  @Override
  public DocumentDates getSyncDatesForDoc(final long documentId) {
    ISpan _span = Sentry.getSpan();
    final ISpan _sentry_tracingSpan;
    if (_span != null) {
      _sentry_tracingSpan = _span.startChild("db.sql.room","app.evrinor.incase.database.DocumentDao");
    } else {
      _sentry_tracingSpan = null;
    }
    final String _sql = "select * from documentdates where documentId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
      final int _cursorIndexOfSignedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signedAt");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final DocumentDates _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final long _tmpDocumentId;
        _tmpDocumentId = _cursor.getLong(_cursorIndexOfDocumentId);
        final Date _tmpSignedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfSignedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfSignedAt);
        }
        _tmpSignedAt = DateTypeConverter.toDate(_tmp);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result = new DocumentDates(_tmpId,_tmpDocumentId,_tmpSignedAt,_tmpName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
      _statement.release();
    }
  }

  /**
   * Counts every signature row tied to an update through updateId, signed or not. Together with
   * countSignaturesCompletedForUpdate it gives the remainder: 4 required and 3 completed leaves 1.
   */
  @Override
  public long countRequiredSignaturesNumberForUpdate(final long caseUpdateId) {
    ISpan _span = Sentry.getSpan();
    final ISpan _sentry_tracingSpan;
    if (_span != null) {
      _sentry_tracingSpan = _span.startChild("db.sql.room","app.evrinor.incase.database.DocumentDao");
    } else {
      _sentry_tracingSpan = null;
    }
    // The filter is on updateId, not documentId, so this counts across all documents of the update
    // in one query.
    final String _sql = "select count(*) from documentsignature where updateId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, caseUpdateId);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
      _statement.release();
    }
  }

  /**
   * Counts signature rows of an update that have a signing time. updateSignatureFor moves a row
   * into this count once it sets signed_at to a non-null value.
   */
  @Override
  public long countSignaturesCompletedForUpdate(final long caseUpdateId) {
    ISpan _span = Sentry.getSpan();
    final ISpan _sentry_tracingSpan;
    if (_span != null) {
      _sentry_tracingSpan = _span.startChild("db.sql.room","app.evrinor.incase.database.DocumentDao");
    } else {
      _sentry_tracingSpan = null;
    }
    final String _sql = "select count(*) from documentsignature where updateId=? and signed_at IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, caseUpdateId);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
      _statement.release();
    }
  }

  /**
   * Counts documents for an update with the same SQL as countDocumentForUpdateId, so the two
   * always agree.
   */
  @Override
  public long countNumberOfDocumentsForUpdate(final long caseUpdateId) {
    ISpan _span = Sentry.getSpan();
    final ISpan _sentry_tracingSpan;
    if (_span != null) {
      _sentry_tracingSpan = _span.startChild("db.sql.room","app.evrinor.incase.database.DocumentDao");
    } else {
      _sentry_tracingSpan = null;
    }
    final String _sql = "select count(*) from document where caseUpdateId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, caseUpdateId);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
      _statement.release();
    }
  }

  /**
   * Counts read documents for an update. Its filter equals that of
   * countAlreadyReadDocumentForUpdateId; SQL keywords ignore case, so IS NOT NULL and is not null
   * behave alike.
   */
  @Override
  public long countNumberOfReadDocumentsForUpdate(final long caseUpdateId) {
    ISpan _span = Sentry.getSpan();
    final ISpan _sentry_tracingSpan;
    if (_span != null) {
      _sentry_tracingSpan = _span.startChild("db.sql.room","app.evrinor.incase.database.DocumentDao");
    } else {
      _sentry_tracingSpan = null;
    }
    final String _sql = "select count(*) from document where caseUpdateId=? and read_at IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, caseUpdateId);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
      _statement.release();
    }
  }

  /**
   * Lists converter classes that must be supplied to the database builder. None are needed,
   * because DateTypeConverter is called through static methods rather than through an instance.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
