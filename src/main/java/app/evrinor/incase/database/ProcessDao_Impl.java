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

import app.evrinor.incase.apimodel.Processes.Step;
import app.evrinor.incase.database.RoomTypeConverters.DateTypeConverter;
import app.evrinor.incase.database.RoomTypeConverters.ListTypeConverter;
import app.evrinor.incase.roommodel.Process;
import app.evrinor.incase.roommodel.Steps;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the processes of a case and their steps. Every call is traced as a Sentry child
 * span when a span is active.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProcessDao_Impl implements ProcessDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Process> __insertionAdapterOfProcess;

  private final EntityInsertionAdapter<Steps> __insertionAdapterOfSteps;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSteps;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProcess;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStepsForProcess;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReadAtForProcessStep;

  public ProcessDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProcess = new EntityInsertionAdapter<Process>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Process` (`id`,`caseId`,`name`,`startStep`,`process_id`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Process entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCaseId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getStartStep() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStartStep());
        }
        statement.bindLong(5, entity.getProcess_id());
        final Long _tmp = DateTypeConverter.toLong(entity.getCreated_at());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        final Long _tmp_1 = DateTypeConverter.toLong(entity.getUpdated_at());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfSteps = new EntityInsertionAdapter<Steps>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Steps` (`id`,`name`,`stage`,`comment`,`read_at`,`snippet`,`details`,`children`,`icon_code`,`processId`,`caseId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Steps entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getStage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStage());
        }
        if (entity.getComment() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getComment());
        }
        final Long _tmp = DateTypeConverter.toLong(entity.getRead_at());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        if (entity.getSnippet() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSnippet());
        }
        if (entity.getDetails() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDetails());
        }
        final String _tmp_1 = ListTypeConverter.fromArrayList(entity.getChildren());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_1);
        }
        if (entity.getIcon_code() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getIcon_code());
        }
        statement.bindLong(10, entity.getProcessId());
        statement.bindLong(11, entity.getCaseId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from Process";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSteps = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from Steps";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProcess = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from Process where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllStepsForProcess = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from Steps where processId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReadAtForProcessStep = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE Steps SET read_at=? WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Process process) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.ProcessDao") : null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProcess.insert(process);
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
  public void insert(final Steps steps) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.ProcessDao") : null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSteps.insert(steps);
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
  public void deleteAll() {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.ProcessDao") : null;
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

  @Override
  public void deleteAllSteps() {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.ProcessDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSteps.acquire();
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
      __preparedStmtOfDeleteAllSteps.release(_stmt);
    }
  }

  @Override
  public void deleteProcess(final long processId) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.ProcessDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProcess.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, processId);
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
      __preparedStmtOfDeleteProcess.release(_stmt);
    }
  }

  @Override
  public void deleteAllStepsForProcess(final long processId) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.ProcessDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStepsForProcess.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, processId);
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
      __preparedStmtOfDeleteAllStepsForProcess.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Process>> getCaseProcesses(final long caseId) {
    final String _sql = "select * from Process where caseId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, caseId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Process"}, false, new Callable<List<Process>>() {
      @Override
      @Nullable
      public List<Process> call() throws Exception {
        final ISpan _span = Sentry.getSpan();
        final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.ProcessDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "caseId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStartStep = CursorUtil.getColumnIndexOrThrow(_cursor, "startStep");
          final int _cursorIndexOfProcessId = CursorUtil.getColumnIndexOrThrow(_cursor, "process_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<Process> _result = new ArrayList<Process>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Process _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCaseId;
            _tmpCaseId = _cursor.getLong(_cursorIndexOfCaseId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpStartStep;
            if (_cursor.isNull(_cursorIndexOfStartStep)) {
              _tmpStartStep = null;
            } else {
              _tmpStartStep = _cursor.getString(_cursorIndexOfStartStep);
            }
            final long _tmpProcess_id;
            _tmpProcess_id = _cursor.getLong(_cursorIndexOfProcessId);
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
            _item = new Process(_tmpId,_tmpCaseId,_tmpName,_tmpStartStep,_tmpProcess_id,_tmpCreated_at,_tmpUpdated_at);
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

  @Override
  public Process getSyncProcess(final long processId) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.ProcessDao") : null;
    final String _sql = "select * from Process where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, processId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "caseId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStartStep = CursorUtil.getColumnIndexOrThrow(_cursor, "startStep");
      final int _cursorIndexOfProcessId = CursorUtil.getColumnIndexOrThrow(_cursor, "process_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final Process _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCaseId;
        _tmpCaseId = _cursor.getLong(_cursorIndexOfCaseId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpStartStep;
        if (_cursor.isNull(_cursorIndexOfStartStep)) {
          _tmpStartStep = null;
        } else {
          _tmpStartStep = _cursor.getString(_cursorIndexOfStartStep);
        }
        final long _tmpProcess_id;
        _tmpProcess_id = _cursor.getLong(_cursorIndexOfProcessId);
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
        _result = new Process(_tmpId,_tmpCaseId,_tmpName,_tmpStartStep,_tmpProcess_id,_tmpCreated_at,_tmpUpdated_at);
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

  @Override
  public List<Process> getSyncProcessList(final long caseId) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.ProcessDao") : null;
    final String _sql = "select * from Process where caseId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, caseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "caseId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStartStep = CursorUtil.getColumnIndexOrThrow(_cursor, "startStep");
      final int _cursorIndexOfProcessId = CursorUtil.getColumnIndexOrThrow(_cursor, "process_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final List<Process> _result = new ArrayList<Process>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Process _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCaseId;
        _tmpCaseId = _cursor.getLong(_cursorIndexOfCaseId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpStartStep;
        if (_cursor.isNull(_cursorIndexOfStartStep)) {
          _tmpStartStep = null;
        } else {
          _tmpStartStep = _cursor.getString(_cursorIndexOfStartStep);
        }
        final long _tmpProcess_id;
        _tmpProcess_id = _cursor.getLong(_cursorIndexOfProcessId);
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
        _item = new Process(_tmpId,_tmpCaseId,_tmpName,_tmpStartStep,_tmpProcess_id,_tmpCreated_at,_tmpUpdated_at);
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

  @Override
  public List<Step> getSyncStepsForProcess(final long processId) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.ProcessDao") : null;
    final String _sql = "select * from Steps where processId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, processId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStage = CursorUtil.getColumnIndexOrThrow(_cursor, "stage");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "read_at");
      final int _cursorIndexOfSnippet = CursorUtil.getColumnIndexOrThrow(_cursor, "snippet");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
      final int _cursorIndexOfIconCode = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_code");
      final List<Step> _result = new ArrayList<Step>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Step _item;
        _item = new Step();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpStage;
        if (_cursor.isNull(_cursorIndexOfStage)) {
          _tmpStage = null;
        } else {
          _tmpStage = _cursor.getString(_cursorIndexOfStage);
        }
        _item.setStage(_tmpStage);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        _item.setComment(_tmpComment);
        final Date _tmpRead_at;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfReadAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfReadAt);
        }
        _tmpRead_at = DateTypeConverter.toDate(_tmp);
        _item.setRead_at(_tmpRead_at);
        final String _tmpSnippet;
        if (_cursor.isNull(_cursorIndexOfSnippet)) {
          _tmpSnippet = null;
        } else {
          _tmpSnippet = _cursor.getString(_cursorIndexOfSnippet);
        }
        _item.setSnippet(_tmpSnippet);
        final String _tmpDetails;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        _item.setDetails(_tmpDetails);
        final List<String> _tmpChildren;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfChildren)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfChildren);
        }
        _tmpChildren = ListTypeConverter.fromString(_tmp_1);
        _item.setChildren(_tmpChildren);
        final String _tmpIcon_code;
        if (_cursor.isNull(_cursorIndexOfIconCode)) {
          _tmpIcon_code = null;
        } else {
          _tmpIcon_code = _cursor.getString(_cursorIndexOfIconCode);
        }
        _item.setIcon_code(_tmpIcon_code);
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

  @Override
  public List<Steps> getAllSyncProcessStepsForCase(final long caseId) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.ProcessDao") : null;
    final String _sql = "select * from Steps where caseId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, caseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStage = CursorUtil.getColumnIndexOrThrow(_cursor, "stage");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "read_at");
      final int _cursorIndexOfSnippet = CursorUtil.getColumnIndexOrThrow(_cursor, "snippet");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
      final int _cursorIndexOfIconCode = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_code");
      final int _cursorIndexOfProcessId = CursorUtil.getColumnIndexOrThrow(_cursor, "processId");
      final int _cursorIndexOfCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "caseId");
      final List<Steps> _result = new ArrayList<Steps>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Steps _item;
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
        final String _tmpStage;
        if (_cursor.isNull(_cursorIndexOfStage)) {
          _tmpStage = null;
        } else {
          _tmpStage = _cursor.getString(_cursorIndexOfStage);
        }
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final Date _tmpRead_at;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfReadAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfReadAt);
        }
        _tmpRead_at = DateTypeConverter.toDate(_tmp);
        final String _tmpSnippet;
        if (_cursor.isNull(_cursorIndexOfSnippet)) {
          _tmpSnippet = null;
        } else {
          _tmpSnippet = _cursor.getString(_cursorIndexOfSnippet);
        }
        final String _tmpDetails;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        final List<String> _tmpChildren;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfChildren)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfChildren);
        }
        _tmpChildren = ListTypeConverter.fromString(_tmp_1);
        final String _tmpIcon_code;
        if (_cursor.isNull(_cursorIndexOfIconCode)) {
          _tmpIcon_code = null;
        } else {
          _tmpIcon_code = _cursor.getString(_cursorIndexOfIconCode);
        }
        final long _tmpProcessId;
        _tmpProcessId = _cursor.getLong(_cursorIndexOfProcessId);
        final long _tmpCaseId;
        _tmpCaseId = _cursor.getLong(_cursorIndexOfCaseId);
        _item = new Steps(_tmpId,_tmpName,_tmpStage,_tmpComment,_tmpRead_at,_tmpSnippet,_tmpDetails,_tmpChildren,_tmpIcon_code,_tmpProcessId,_tmpCaseId);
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

  @Override
  public LiveData<List<Steps>> getReadAtActiveSteps(final long caseId, final long processId) {
    final String _sql = "select * from Steps where caseId=? and processId=? and stage='active' and read_at IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, caseId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, processId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Steps"}, false, new Callable<List<Steps>>() {
      @Override
      @Nullable
      public List<Steps> call() throws Exception {
        final ISpan _span = Sentry.getSpan();
        final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.ProcessDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStage = CursorUtil.getColumnIndexOrThrow(_cursor, "stage");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "read_at");
          final int _cursorIndexOfSnippet = CursorUtil.getColumnIndexOrThrow(_cursor, "snippet");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
          final int _cursorIndexOfIconCode = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_code");
          final int _cursorIndexOfProcessId = CursorUtil.getColumnIndexOrThrow(_cursor, "processId");
          final int _cursorIndexOfCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "caseId");
          final List<Steps> _result = new ArrayList<Steps>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Steps _item;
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
            final String _tmpStage;
            if (_cursor.isNull(_cursorIndexOfStage)) {
              _tmpStage = null;
            } else {
              _tmpStage = _cursor.getString(_cursorIndexOfStage);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final Date _tmpRead_at;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfReadAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfReadAt);
            }
            _tmpRead_at = DateTypeConverter.toDate(_tmp);
            final String _tmpSnippet;
            if (_cursor.isNull(_cursorIndexOfSnippet)) {
              _tmpSnippet = null;
            } else {
              _tmpSnippet = _cursor.getString(_cursorIndexOfSnippet);
            }
            final String _tmpDetails;
            if (_cursor.isNull(_cursorIndexOfDetails)) {
              _tmpDetails = null;
            } else {
              _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            }
            final List<String> _tmpChildren;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfChildren)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfChildren);
            }
            _tmpChildren = ListTypeConverter.fromString(_tmp_1);
            final String _tmpIcon_code;
            if (_cursor.isNull(_cursorIndexOfIconCode)) {
              _tmpIcon_code = null;
            } else {
              _tmpIcon_code = _cursor.getString(_cursorIndexOfIconCode);
            }
            final long _tmpProcessId;
            _tmpProcessId = _cursor.getLong(_cursorIndexOfProcessId);
            final long _tmpCaseId;
            _tmpCaseId = _cursor.getLong(_cursorIndexOfCaseId);
            _item = new Steps(_tmpId,_tmpName,_tmpStage,_tmpComment,_tmpRead_at,_tmpSnippet,_tmpDetails,_tmpChildren,_tmpIcon_code,_tmpProcessId,_tmpCaseId);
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

  @Override
  public LiveData<List<Steps>> getAllActiveProcessStepsForCase(final long caseId) {
    final String _sql = "select * from Steps where caseId=? and stage='active'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, caseId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Steps"}, false, new Callable<List<Steps>>() {
      @Override
      @Nullable
      public List<Steps> call() throws Exception {
        final ISpan _span = Sentry.getSpan();
        final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.ProcessDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStage = CursorUtil.getColumnIndexOrThrow(_cursor, "stage");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "read_at");
          final int _cursorIndexOfSnippet = CursorUtil.getColumnIndexOrThrow(_cursor, "snippet");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
          final int _cursorIndexOfIconCode = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_code");
          final int _cursorIndexOfProcessId = CursorUtil.getColumnIndexOrThrow(_cursor, "processId");
          final int _cursorIndexOfCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "caseId");
          final List<Steps> _result = new ArrayList<Steps>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Steps _item;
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
            final String _tmpStage;
            if (_cursor.isNull(_cursorIndexOfStage)) {
              _tmpStage = null;
            } else {
              _tmpStage = _cursor.getString(_cursorIndexOfStage);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final Date _tmpRead_at;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfReadAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfReadAt);
            }
            _tmpRead_at = DateTypeConverter.toDate(_tmp);
            final String _tmpSnippet;
            if (_cursor.isNull(_cursorIndexOfSnippet)) {
              _tmpSnippet = null;
            } else {
              _tmpSnippet = _cursor.getString(_cursorIndexOfSnippet);
            }
            final String _tmpDetails;
            if (_cursor.isNull(_cursorIndexOfDetails)) {
              _tmpDetails = null;
            } else {
              _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            }
            final List<String> _tmpChildren;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfChildren)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfChildren);
            }
            _tmpChildren = ListTypeConverter.fromString(_tmp_1);
            final String _tmpIcon_code;
            if (_cursor.isNull(_cursorIndexOfIconCode)) {
              _tmpIcon_code = null;
            } else {
              _tmpIcon_code = _cursor.getString(_cursorIndexOfIconCode);
            }
            final long _tmpProcessId;
            _tmpProcessId = _cursor.getLong(_cursorIndexOfProcessId);
            final long _tmpCaseId;
            _tmpCaseId = _cursor.getLong(_cursorIndexOfCaseId);
            _item = new Steps(_tmpId,_tmpName,_tmpStage,_tmpComment,_tmpRead_at,_tmpSnippet,_tmpDetails,_tmpChildren,_tmpIcon_code,_tmpProcessId,_tmpCaseId);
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

  @Override
  public List<Steps> getAllSyncActiveButNotReadSteps(final long processId) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.ProcessDao") : null;
    final String _sql = "select * from Steps where processId=? and stage='active' and read_at IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, processId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStage = CursorUtil.getColumnIndexOrThrow(_cursor, "stage");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "read_at");
      final int _cursorIndexOfSnippet = CursorUtil.getColumnIndexOrThrow(_cursor, "snippet");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
      final int _cursorIndexOfIconCode = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_code");
      final int _cursorIndexOfProcessId = CursorUtil.getColumnIndexOrThrow(_cursor, "processId");
      final int _cursorIndexOfCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "caseId");
      final List<Steps> _result = new ArrayList<Steps>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Steps _item;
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
        final String _tmpStage;
        if (_cursor.isNull(_cursorIndexOfStage)) {
          _tmpStage = null;
        } else {
          _tmpStage = _cursor.getString(_cursorIndexOfStage);
        }
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final Date _tmpRead_at;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfReadAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfReadAt);
        }
        _tmpRead_at = DateTypeConverter.toDate(_tmp);
        final String _tmpSnippet;
        if (_cursor.isNull(_cursorIndexOfSnippet)) {
          _tmpSnippet = null;
        } else {
          _tmpSnippet = _cursor.getString(_cursorIndexOfSnippet);
        }
        final String _tmpDetails;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        final List<String> _tmpChildren;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfChildren)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfChildren);
        }
        _tmpChildren = ListTypeConverter.fromString(_tmp_1);
        final String _tmpIcon_code;
        if (_cursor.isNull(_cursorIndexOfIconCode)) {
          _tmpIcon_code = null;
        } else {
          _tmpIcon_code = _cursor.getString(_cursorIndexOfIconCode);
        }
        final long _tmpProcessId;
        _tmpProcessId = _cursor.getLong(_cursorIndexOfProcessId);
        final long _tmpCaseId;
        _tmpCaseId = _cursor.getLong(_cursorIndexOfCaseId);
        _item = new Steps(_tmpId,_tmpName,_tmpStage,_tmpComment,_tmpRead_at,_tmpSnippet,_tmpDetails,_tmpChildren,_tmpIcon_code,_tmpProcessId,_tmpCaseId);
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

  @Override
  public void updateReadAtForProcessStep(final String stepId, final Date readAt) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _innerSpan = _span != null ? _span.startChild("db.sql.room", "app.evrinor.incase.database.ProcessDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadAtForProcessStep.acquire();
    int _argIndex = 1;
    final Long _tmp = DateTypeConverter.toLong(readAt);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (stepId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, stepId);
    }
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
      __preparedStmtOfUpdateReadAtForProcessStep.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
