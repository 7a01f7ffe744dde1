/*
 * Maps Message, MessagingUser and Attachment objects to and from their SQLite tables through the
 * RoomDatabase given to the constructor. The constructor prepares one insert adapter per entity
 * and one shared statement per update or delete. Each write method acquires its statement, binds
 * arguments, runs it in a transaction and releases it. Reads bind an id into a pooled query, walk
 * the cursor and rebuild objects column by column, turning stored longs back into Date values.
 * getCaseMessages differs: its LiveData re-queries whenever the Message table is written, and each
 * operation opens a Sentry child span only if a span is already active.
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
import app.evrinor.incase.roommodel.Attachment;
import app.evrinor.incase.roommodel.Message;
import app.evrinor.incase.roommodel.MessagingUser;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for inbox messages, their senders and their attachments. Every call is traced as a
 * Sentry child span when a span is active.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
  // Every statement and cursor here runs against this database; its transaction calls bracket each
  // write and its invalidation tracker drives getCaseMessages.
  private final RoomDatabase __db;

  // Holds the Message insert SQL and its bind logic; insert(Message) is its only user.
  private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage;

  // Used only by insert(MessagingUser).
  private final EntityInsertionAdapter<MessagingUser> __insertionAdapterOfMessagingUser;

  // Used only by insert(Attachment).
  private final EntityInsertionAdapter<Attachment> __insertionAdapterOfAttachment;

  // Shared statements are compiled once and lent out by acquire; each method releases the one it
  // took in a finally block so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateReadAt;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFilePath;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAttachments;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMessagingUsers;

  // Only builds the adapters and statements; none of their SQL is executed until a method is
  // called.
  public MessageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE deletes any stored row that conflicts on a key or unique constraint
        // and writes this one, so re-inserting a colliding message overwrites it instead of
        // throwing.
        return "INSERT OR REPLACE INTO `Message` (`messageId`,`subject`,`message`,`sender_name`,`user_id`,`caseId`,`read_at`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Message entity) {
        statement.bindLong(1, entity.getMessageId());
        if (entity.getSubject() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSubject());
        }
        if (entity.getMessage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMessage());
        }
        if (entity.getSender_name() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSender_name());
        }
        // user_id and caseId are bound with no null branch, unlike the text and date columns.
        statement.bindLong(5, entity.getUser_id());
        statement.bindLong(6, entity.getCaseId());
        // A date is stored as the Long that DateTypeConverter.toLong returns; when that is null,
        // NULL is stored, e.g. a message whose read_at is null gets NULL in placeholder 7.
        final Long _tmp = DateTypeConverter.toLong(entity.getRead_at());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        final Long _tmp_1 = DateTypeConverter.toLong(entity.getCreated_at());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_1);
        }
        final Long _tmp_2 = DateTypeConverter.toLong(entity.getUpdated_at());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_2);
        }
      }
    };
    this.__insertionAdapterOfMessagingUser = new EntityInsertionAdapter<MessagingUser>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same replace-on-conflict rule as Message, so a repeated sender overwrites the stored
        // row.
        return "INSERT OR REPLACE INTO `MessagingUser` (`id`,`email`,`name`,`created_at`,`updated_at`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final MessagingUser entity) {
        // id is bound directly; email, name and both dates take the NULL branch when absent.
        statement.bindLong(1, entity.getId());
        if (entity.getEmail() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getEmail());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        final Long _tmp = DateTypeConverter.toLong(entity.getCreated_at());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Long _tmp_1 = DateTypeConverter.toLong(entity.getUpdated_at());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfAttachment = new EntityInsertionAdapter<Attachment>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // filePath is part of this insert, so re-inserting an Attachment object replaces the
        // stored filePath with whatever that object carries, including null, undoing an earlier
        // updateFilePath.
        return "INSERT OR REPLACE INTO `Attachment` (`id`,`type`,`filename`,`filePath`,`messageId`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Attachment entity) {
        // id is a boxed Long here and may be null, in which case NULL is bound instead of a
        // number.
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
        if (entity.getFilename() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFilename());
        }
        if (entity.getFilePath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFilePath());
        }
        // messageId is always bound and is the column getSyncMessageAttachment filters on to find
        // a message's attachments.
        statement.bindLong(5, entity.getMessageId());
      }
    };
    this.__preparedStmtOfUpdateReadAt = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 1 is read_at and 2 is messageId; updateReadAt binds them in that order.
        final String _query = "UPDATE Message SET read_at=? WHERE messageId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFilePath = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE Attachment SET filePath=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from Message";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllAttachments = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from Attachment";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllMessagingUsers = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from MessagingUser";
        return _query;
      }
    };
  }

  // Runs the insert in its own transaction: setTransactionSuccessful marks it for commit, and
  // endTransaction in finally commits if marked or rolls back if the insert threw. The span is
  // marked OK only on success but is finished either way.
  @Override
  public void insert(final Message message) {
    // Sentry.getSpan returns the active span or null; with none active, no child span is made and
    // every later span check is skipped.
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.MessageDao") : null;
    // Room guard that throws if this blocking call is made from inside a suspending transaction it
    // cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessage.insert(message);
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

  // Same transaction and span handling as insert(Message), using the MessagingUser adapter.
  @Override
  public void insert(final MessagingUser messagingUser) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.MessageDao") : null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessagingUser.insert(messagingUser);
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

  // Same transaction and span handling as insert(Message), using the Attachment adapter.
  @Override
  public void insert(final Attachment attachment) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.MessageDao") : null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttachment.insert(attachment);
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

  // The query is bound once here and reused. The callable re-runs it each time the invalidation
  // tracker sees a write to Message, and LiveData delivers the new list to its observers. The
  // false flag means the callable does not run inside a transaction.
  @Override
  public LiveData<List<Message>> getCaseMessages(final long caseId) {
    final String _sql = "select * from Message where caseId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // caseId is fixed at call time; watching another case takes a fresh call to getCaseMessages.
    _statement.bindLong(_argIndex, caseId);
    // Only Message is watched, so writes to Attachment or MessagingUser do not refresh this list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Message"}, false, new Callable<List<Message>>() {
      @Override
      @Nullable
      public List<Message> call() throws Exception {
        // Each re-run opens its own span and, unlike the write methods, finishes it without
        // setting a status.
        final ISpan _span = Sentry.getSpan();
        final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.MessageDao") : null;
        // The null cancellation signal means a running query cannot be cancelled partway.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the select * order need not
          // match the constructor; a missing column throws rather than reading the wrong field.
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "caseId");
          final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "read_at");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // Sized from the row count; an empty result gives an empty list, never null.
          final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Message _item;
            final long _tmpMessageId;
            _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpSender_name;
            if (_cursor.isNull(_cursorIndexOfSenderName)) {
              _tmpSender_name = null;
            } else {
              _tmpSender_name = _cursor.getString(_cursorIndexOfSenderName);
            }
            final long _tmpUser_id;
            // user_id and caseId are read with no isNull test, so a NULL in either would not come
            // back as null.
            _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpCaseId;
            _tmpCaseId = _cursor.getLong(_cursorIndexOfCaseId);
            final Date _tmpRead_at;
            final Long _tmp;
            // Dates are tested with isNull before getLong because getLong does not return null;
            // without the test a NULL read_at would become a number instead of a null Date.
            if (_cursor.isNull(_cursorIndexOfReadAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfReadAt);
            }
            // DateTypeConverter.toDate turns the stored Long back into a Date and receives null
            // when the column was NULL.
            _tmpRead_at = DateTypeConverter.toDate(_tmp);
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
            // Arguments follow Message's constructor order, which matches the insert's column
            // list.
            _item = new Message(_tmpMessageId,_tmpSubject,_tmpMessage,_tmpSender_name,_tmpUser_id,_tmpCaseId,_tmpRead_at,_tmpCreated_at,_tmpUpdated_at);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and finishing the span sit in finally, so an exception mid-loop
          // neither leaks the cursor nor leaves the span open; the query object is kept for the
          // next re-run.
          _cursor.close();
          if (_innerSpan != null) {
            _innerSpan.finish();
          }
        }
      }

      // The shared query is released only when this callable is garbage collected, because every
      // re-run of the LiveData still needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking counterpart of getCaseMessages with the same row mapping. With three Message rows for
  // caseId 5, getSyncCaseMessages(5) returns three items in whatever order SQLite yields, since
  // the query has no ORDER BY; with none it returns an empty list.
  @Override
  public List<Message> getSyncCaseMessages(final long caseId) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.MessageDao") : null;
    final String _sql = "select * from Message where caseId=?";
    // acquire takes a query object from Room's pool sized for one argument; the finally block
    // gives it back with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, caseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "caseId");
      final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "read_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Message _item;
        final long _tmpMessageId;
        _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpSender_name;
        if (_cursor.isNull(_cursorIndexOfSenderName)) {
          _tmpSender_name = null;
        } else {
          _tmpSender_name = _cursor.getString(_cursorIndexOfSenderName);
        }
        final long _tmpUser_id;
        _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpCaseId;
        _tmpCaseId = _cursor.getLong(_cursorIndexOfCaseId);
        final Date _tmpRead_at;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfReadAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfReadAt);
        }
        _tmpRead_at = DateTypeConverter.toDate(_tmp);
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
        _item = new Message(_tmpMessageId,_tmpSubject,_tmpMessage,_tmpSender_name,_tmpUser_id,_tmpCaseId,_tmpRead_at,_tmpCreated_at,_tmpUpdated_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs even if mapping throws: close the cursor, finish the span, then return the
      // pooled query.
      _cursor.close();
      if (_innerSpan != null) {
        _innerSpan.finish();
      }
      _statement.release();
    }
  }

  // Maps the first matching row, or returns null when none exists; getSyncMessage(42) with no
  // messageId 42 stored returns null, so callers must check.
  @Override
  public Message getSyncMessage(final long messageId) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.MessageDao") : null;
    final String _sql = "select * from Message where messageId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "caseId");
      final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "read_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final Message _result;
      // moveToFirst returns false on an empty cursor, which selects the null branch below.
      if (_cursor.moveToFirst()) {
        final long _tmpMessageId;
        _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpSender_name;
        if (_cursor.isNull(_cursorIndexOfSenderName)) {
          _tmpSender_name = null;
        } else {
          _tmpSender_name = _cursor.getString(_cursorIndexOfSenderName);
        }
        final long _tmpUser_id;
        _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpCaseId;
        _tmpCaseId = _cursor.getLong(_cursorIndexOfCaseId);
        final Date _tmpRead_at;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfReadAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfReadAt);
        }
        _tmpRead_at = DateTypeConverter.toDate(_tmp);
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
        _result = new Message(_tmpMessageId,_tmpSubject,_tmpMessage,_tmpSender_name,_tmpUser_id,_tmpCaseId,_tmpRead_at,_tmpCreated_at,_tmpUpdated_at);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_innerSpan != null) {
        _innerSpan.finish();
      }
      _statement.release();
    }
  }

  // Matches on MessagingUser.id and maps the first row, or returns null when no user has that id.
  @Override
  public MessagingUser getSyncMessageUser(final long userId) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.MessageDao") : null;
    final String _sql = "select * from MessagingUser where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final MessagingUser _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        // created_at and updated_at get the same isNull test as Message dates, so an absent date
        // stays null.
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
        _result = new MessagingUser(_tmpId,_tmpEmail,_tmpName,_tmpCreated_at,_tmpUpdated_at);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_innerSpan != null) {
        _innerSpan.finish();
      }
      _statement.release();
    }
  }

  // Returns every Attachment whose messageId equals the argument, as a list that is empty rather
  // than null when there are none.
  @Override
  public List<Attachment> getSyncMessageAttachment(final long messageId) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.MessageDao") : null;
    final String _sql = "select * from Attachment where messageId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final List<Attachment> _result = new ArrayList<Attachment>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Attachment _item;
        final Long _tmpId;
        // id is read into a boxed Long so a NULL id stays null, matching how insert binds a null
        // id.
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
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        // filePath is NULL when the attachment was inserted without one and updateFilePath has not
        // set it since.
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final long _tmpMessageId;
        _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
        _item = new Attachment(_tmpId,_tmpType,_tmpFilename,_tmpFilePath,_tmpMessageId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      if (_innerSpan != null) {
        _innerSpan.finish();
      }
      _statement.release();
    }
  }

  // Sets read_at on rows with this messageId; a null readAt stores NULL and clears it. An id with
  // no row changes nothing and raises no error, since the affected-row count from
  // executeUpdateDelete is discarded.
  @Override
  public void updateReadAt(final Date readAt, final long messageId) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.MessageDao") : null;
    __db.assertNotSuspendingTransaction();
    // The statement object is reused between calls, so both placeholders are bound afresh each
    // time before it runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadAt.acquire();
    int _argIndex = 1;
    final Long _tmp = DateTypeConverter.toLong(readAt);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, messageId);
    // The inner try ends the transaction and span; the outer try releases the statement even if
    // beginTransaction or the update throws.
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

  // filePath is bound to placeholder 1 and attachmentId to 2, the reverse of the parameter order,
  // because binding follows the SQL text; a null filePath stores NULL.
  @Override
  public void updateFilePath(final long attachmentId, final String filePath) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.MessageDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFilePath.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfUpdateFilePath.release(_stmt);
    }
  }

  // Removes every Message row in one transaction; Attachment and MessagingUser rows are left, and
  // clearing them takes the two methods below. Because this writes Message, getCaseMessages
  // observers re-run and receive an empty list.
  @Override
  public void deleteAll() {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.MessageDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Clears Attachment only; no LiveData in this class watches that table, so nothing refreshes on
  // its own.
  @Override
  public void deleteAllAttachments() {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.MessageDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAttachments.acquire();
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
      __preparedStmtOfDeleteAllAttachments.release(_stmt);
    }
  }

  // Clears MessagingUser only; Message rows keep their user_id values, so getSyncMessageUser for
  // those ids then returns null.
  @Override
  public void deleteAllMessagingUsers() {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.MessageDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMessagingUsers.acquire();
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
      __preparedStmtOfDeleteAllMessagingUsers.release(_stmt);
    }
  }

  // Room asks each DAO for converter classes that must be supplied when the database is built;
  // this one needs none, as DateTypeConverter is called statically.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
