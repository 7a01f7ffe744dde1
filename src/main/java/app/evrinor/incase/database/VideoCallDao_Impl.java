/*
 * Stores, clears and reads VideoCall rows in a Room database, implementing VideoCallDao on top of
 * one shared RoomDatabase. Writes go through a reusable insertion adapter and a reusable delete
 * statement, each wrapped in a database transaction. Reads are either a LiveData list that re-runs
 * its query whenever the VideoCall table changes, a blocking single-row lookup, or two blocking
 * count queries keyed by update_id. Every operation opens a Sentry child span under the current
 * span when one exists and finishes it in a finally block, so tracing never stays open after an
 * exception.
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
import app.evrinor.incase.roommodel.VideoCall;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoCallDao_Impl implements VideoCallDao {
    // The database every method runs against; the adapter, the shared delete statement and each
    // query are all bound to this instance.
    private final RoomDatabase __db;

    // Built once in the constructor and reused by every insert call, so the INSERT text and
    // binding logic live in one place.
    private final EntityInsertionAdapter<VideoCall> __insertionAdapterOfVideoCall;

    // Holds one compiled DELETE statement that is borrowed with acquire and returned with release,
    // instead of being compiled on every call.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllVideoCalls;

    public VideoCallDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The adapter's bind method fills the nine placeholders of createQuery by position, so a
        // column added or moved in the SQL needs the same change in bind.
        this.__insertionAdapterOfVideoCall = new EntityInsertionAdapter<VideoCall>(__db) {
            @Override
            protected String createQuery() {
                // nullif turns an id of 0 into NULL, so an object still holding the default 0 is
                // not stored with id 0; any other id, such as 42, is bound as is. OR REPLACE
                // deletes a conflicting existing row before inserting instead of failing.
                return "INSERT OR REPLACE INTO `VideoCall` (`id`,`session_id`,`date`,`start_time`,`end_time`,`update_id`,`created_at`,`updated_at`,`call_active`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, VideoCall value) {
                // Indexes 1 to 9 follow the column list in createQuery. id and update_id are
                // primitives bound directly, while the nullable String fields are checked first so
                // a null field binds SQL NULL.
                stmt.bindLong(1, value.getId());
                if (value.getSession_id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSession_id());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDate());
                }
                if (value.getStart_time() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getStart_time());
                }
                if (value.getEnd_time() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getEnd_time());
                }
                stmt.bindLong(6, value.getUpdate_id());
                // The Date fields are stored as numbers through DateTypeConverter.toLong; when it
                // returns null the column gets NULL instead of a number.
                final Long _tmp;
                _tmp = DateTypeConverter.toLong(value.getCreated_at());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = DateTypeConverter.toLong(value.getUpdated_at());
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_1);
                }
                if (value.getCall_active() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCall_active());
                }
            }
        };
        // No WHERE clause, so executing it empties the whole VideoCall table.
        this.__preparedStmtOfDeleteAllVideoCalls = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from `VideoCall`";
                return _query;
            }
        };
    }

    @Override
    public void insert(final VideoCall videoCall) {
        // Sentry.getSpan returns the active span or null; with no active span no child is created,
        // which is why every later span call is null-guarded.
        final ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
            _span = _parent.startChild("db.sql.room", "app.evrinor.incase.database.VideoCallDao");
        } else {
            _span = null;
        }
        // Fails fast when called from inside a suspending transaction, where this blocking call is
        // not allowed.
        __db.assertNotSuspendingTransaction();
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfVideoCall.insert(videoCall);
            // The span is marked OK only after the transaction has been flagged successful, so a
            // failed insert finishes its span without an OK status.
            __db.setTransactionSuccessful();
            if (_span != null) {
                _span.setStatus(SpanStatus.OK);
            }
        } finally {
            // Runs on success and failure alike: it commits when the transaction was marked
            // successful and rolls back otherwise, then the span is closed.
            __db.endTransaction();
            if (_span != null) {
                _span.finish();
            }
        }
    }

    @Override
    public void deleteAllVideoCalls() {
        final ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
            _span = _parent.startChild("db.sql.room", "app.evrinor.incase.database.VideoCallDao");
        } else {
            _span = null;
        }
        __db.assertNotSuspendingTransaction();
        // Borrowed before the transaction starts; the outer finally below returns it to the shared
        // statement even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllVideoCalls.acquire();
        try {
            __db.beginTransaction();
            try {
                // Returns the number of deleted rows, but the value is not used; the method
                // reports nothing back to the caller.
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
            // Releasing in the outermost finally keeps the shared statement reusable by later
            // calls, whatever happened inside.
            __preparedStmtOfDeleteAllVideoCalls.release(_stmt);
        }
    }

    @Override
    public LiveData<List<VideoCall>> getVideoCallByUpdateId(final long id) {
        // Several rows may share one update_id, so this returns a list; an unmatched id gives an
        // empty list, not null.
        final String _sql = "select * from VideoCall where update_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // The tracker watches the VideoCall table, so any insert or delete on it re-runs call()
        // and posts a new list to active observers. The id is bound once here and reused on every
        // re-run, and false means the query is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"VideoCall"}, false, new Callable<List<VideoCall>>() {
            @Override
            public List<VideoCall> call() throws Exception {
                final ISpan _parent = Sentry.getSpan();
                final ISpan _span;
                if (_parent != null) {
                    _span = _parent.startChild("db.sql.room", "app.evrinor.incase.database.VideoCallDao");
                } else {
                    _span = null;
                }
                // Runs on the LiveData's background thread each time the data is refreshed; a span
                // is opened per run and closed in the finally below.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name once per query rather than by fixed position, so a
                    // reordered table still maps correctly, and a missing column throws instead of
                    // reading wrong data.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
                    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
                    final int _cursorIndexOfUpdateId = CursorUtil.getColumnIndexOrThrow(_cursor, "update_id");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final int _cursorIndexOfCallActive = CursorUtil.getColumnIndexOrThrow(_cursor, "call_active");
                    // Sized to the cursor's row count so the list does not grow while rows are
                    // added.
                    final List<VideoCall> _result = new ArrayList<VideoCall>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final VideoCall _item;
                        _item = new VideoCall();
                        final long _tmpId;
                        // id and update_id are read without an isNull check, so a NULL stored in
                        // either arrives as 0.
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpSession_id;
                        if (_cursor.isNull(_cursorIndexOfSessionId)) {
                            _tmpSession_id = null;
                        } else {
                            _tmpSession_id = _cursor.getString(_cursorIndexOfSessionId);
                        }
                        _item.setSession_id(_tmpSession_id);
                        final String _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        }
                        _item.setDate(_tmpDate);
                        final String _tmpStart_time;
                        if (_cursor.isNull(_cursorIndexOfStartTime)) {
                            _tmpStart_time = null;
                        } else {
                            _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
                        }
                        _item.setStart_time(_tmpStart_time);
                        final String _tmpEnd_time;
                        if (_cursor.isNull(_cursorIndexOfEndTime)) {
                            _tmpEnd_time = null;
                        } else {
                            _tmpEnd_time = _cursor.getString(_cursorIndexOfEndTime);
                        }
                        _item.setEnd_time(_tmpEnd_time);
                        final long _tmpUpdate_id;
                        _tmpUpdate_id = _cursor.getLong(_cursorIndexOfUpdateId);
                        _item.setUpdate_id(_tmpUpdate_id);
                        // The isNull check matters for the Long columns: Cursor.getLong gives 0
                        // for NULL, so without it a missing date would reach toDate as 0 instead
                        // of null.
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _item.setCreated_at(DateTypeConverter.toDate(_tmp));
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _item.setUpdated_at(DateTypeConverter.toDate(_tmp_1));
                        final String _tmpCall_active;
                        if (_cursor.isNull(_cursorIndexOfCallActive)) {
                            _tmpCall_active = null;
                        } else {
                            _tmpCall_active = _cursor.getString(_cursorIndexOfCallActive);
                        }
                        _item.setCall_active(_tmpCall_active);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor and span are closed after each run, while the bound query itself
                    // stays alive for the next refresh.
                    _cursor.close();
                    if (_span != null) {
                        _span.finish();
                    }
                }
            }

            // The query is reused on every LiveData refresh, so it is released only when the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // This reads every column of the matching row into the returned VideoCall.
    @Override
    public VideoCall getVideoCallByUpdateIdSync(final long id) {
        final ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
            _span = _parent.startChild("db.sql.room", "app.evrinor.incase.database.VideoCallDao");
        } else {
            _span = null;
        }
        // Uses the same SQL as the LiveData version but runs once on the calling thread, so it
        // must not be called on the main thread unless the database allows it.
        final String _sql = "select * from VideoCall where update_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfUpdateId = CursorUtil.getColumnIndexOrThrow(_cursor, "update_id");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfCallActive = CursorUtil.getColumnIndexOrThrow(_cursor, "call_active");
            final VideoCall _result;
            // Only the first row is read; if several rows share the update_id, the rest are
            // ignored, and which one comes first is left to SQLite because the query has no ORDER
            // BY.
            if (_cursor.moveToFirst()) {
                _result = new VideoCall();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpSession_id;
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _tmpSession_id = null;
                } else {
                    _tmpSession_id = _cursor.getString(_cursorIndexOfSessionId);
                }
                _result.setSession_id(_tmpSession_id);
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                _result.setDate(_tmpDate);
                final String _tmpStart_time;
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                    _tmpStart_time = null;
                } else {
                    _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
                }
                _result.setStart_time(_tmpStart_time);
                final String _tmpEnd_time;
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                    _tmpEnd_time = null;
                } else {
                    _tmpEnd_time = _cursor.getString(_cursorIndexOfEndTime);
                }
                _result.setEnd_time(_tmpEnd_time);
                final long _tmpUpdate_id;
                _tmpUpdate_id = _cursor.getLong(_cursorIndexOfUpdateId);
                _result.setUpdate_id(_tmpUpdate_id);
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                _result.setCreated_at(DateTypeConverter.toDate(_tmp));
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                _result.setUpdated_at(DateTypeConverter.toDate(_tmp_1));
                final String _tmpCall_active;
                if (_cursor.isNull(_cursorIndexOfCallActive)) {
                    _tmpCall_active = null;
                } else {
                    _tmpCall_active = _cursor.getString(_cursorIndexOfCallActive);
                }
                _result.setCall_active(_tmpCall_active);
            } else {
                // No matching row gives null, so callers must handle a missing VideoCall.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            if (_span != null) {
                _span.finish();
            }
            // Each blocking query acquires its own RoomSQLiteQuery and returns it here, after the
            // cursor is closed.
            _statement.release();
        }
    }

    @Override
    public long countEndedVideoCalls(final long update_id) {
        final ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
            _span = _parent.startChild("db.sql.room", "app.evrinor.incase.database.VideoCallDao");
        } else {
            _span = null;
        }
        // Matches call_active against the exact text 'false', the form it is stored in by
        // bindString. For rows of update 7 holding 'false', 'true' and NULL, this returns 1.
        final String _sql = "select count(*) from VideoCall where call_active='false' and update_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, update_id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            // count(*) always yields one row, so the 0 fallback is only a guard; getLong(0) reads
            // that single column.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            }  else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            if (_span != null) {
                _span.finish();
            }
            _statement.release();
        }
    }

    @Override
    public long countVideoCallsForUpdate(final long update_id) {
        final ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
            _span = _parent.startChild("db.sql.room", "app.evrinor.incase.database.VideoCallDao");
        } else {
            _span = null;
        }
        // Counts every row for the update regardless of call_active; for the same three rows of
        // update 7 this returns 3.
        final String _sql = "select count(*) from VideoCall where update_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, update_id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            }  else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            if (_span != null) {
                _span.finish();
            }
            _statement.release();
        }
    }

    // Returns an empty list, so no converter classes are reported as required by this DAO.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
