/*
 * Caches one theme per stream container in the theme table, with the ThemePayload saved as text
 * through Converters and an etag. The insert blocks and runs in its own transaction. Clearing the
 * table is a suspend function run in a transaction. A theme can be read as LiveData that refreshes
 * when the table changes, or read blocking on the caller's thread. Both reads go through
 * __readThemeEntity.
 */
package com.torradex.actioncards.feed.data.db;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.torradex.actioncards.feed.data.model.ThemePayload;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ThemeDao_Impl implements ThemeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ThemeEntity> __insertionAdapterOfThemeEntity;

  private final Converters __converters = new Converters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteThemes;

  public ThemeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThemeEntity = new EntityInsertionAdapter<ThemeEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With "OR REPLACE", a row that collides on a key or unique constraint is overwritten, so
        // writing a theme again for a container updates it instead of failing.
        return "INSERT OR REPLACE INTO `theme` (`stream_container_id`,`theme`,`etag`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ThemeEntity entity) {
        statement.bindString(1, entity.getStreamContainerId());
        // When the converter returns null, SQL NULL is stored in the theme column.
        final String _tmp = __converters.themePayloadToString(entity.getTheme());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        statement.bindString(3, entity.getETag());
      }
    };
    this.__preparedStmtOfDeleteThemes = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM theme";
        return _query;
      }
    };
  }

  @Override
  public void insertTheme(final ThemeEntity themeEntity) {
    // Rejects blocking use during a suspending transaction; the upsert commits only once
    // setTransactionSuccessful has run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfThemeEntity.insert(themeEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteThemes(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteThemes.acquire();
        try {
          __db.beginTransaction();
          try {
            // Deletes every theme row, for all stream containers at once.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returned in the outer finally so the shared statement is reused even if the delete
          // throws.
          __preparedStmtOfDeleteThemes.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<ThemeEntity> getThemeByStreamContainerId(final String streamContainerId) {
    final String _sql = "SELECT * FROM theme WHERE stream_container_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, streamContainerId);
    // Re-queried each time the theme table is written while the LiveData is observed; it emits
    // null while no row exists for the container.
    return __db.getInvalidationTracker().createLiveData(new String[] {"theme"}, false, new Callable<ThemeEntity>() {
      @Override
      @Nullable
      public ThemeEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readThemeEntity(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query lives as long as the LiveData's callable, so it is released on
        // finalization and not after each run.
        _statement.release();
      }
    });
  }

  @Override
  public ThemeEntity getThemeByStreamContainerIdBlocking(final String streamContainerId) {
    final String _sql = "SELECT * FROM theme WHERE stream_container_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, streamContainerId);
    // Runs the same query synchronously on the caller's thread and returns null when the container
    // has no theme.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readThemeEntity(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the first row of the cursor, or returns null when it has none.
   */
  private ThemeEntity __readThemeEntity(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfStreamContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_container_id");
    final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
    final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
    final ThemeEntity _result;
    // Reads only the first row; further rows are ignored.
    if (_cursor.moveToFirst()) {
      final String _tmpStreamContainerId;
      _tmpStreamContainerId = _cursor.getString(_cursorIndexOfStreamContainerId);
      final ThemePayload _tmpTheme;
      final String _tmp;
      if (_cursor.isNull(_cursorIndexOfTheme)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getString(_cursorIndexOfTheme);
      }
      // Unlike the card feed read, whatever the converter returns, null included, goes into
      // ThemeEntity without a check.
      _tmpTheme = __converters.themePayloadFromString(_tmp);
      final String _tmpETag;
      _tmpETag = _cursor.getString(_cursorIndexOfETag);
      _result = new ThemeEntity(_tmpStreamContainerId, _tmpTheme, _tmpETag);
    } else {
      _result = null;
    }
    return _result;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converter has to be supplied from outside; Converters is built in the __converters field.
    return Collections.emptyList();
  }
}
