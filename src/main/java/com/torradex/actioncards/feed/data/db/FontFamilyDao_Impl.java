/*
 * Saves downloaded font records in font_family and finds them by their source. The insert is a
 * suspend function wrapped in a transaction. Lookups come in two forms: a LiveData holding one
 * record for a single src, re-queried whenever the table changes, and a suspend query for many
 * sources through an IN list. Both lookups map rows through __readFontFamilyEntities.
 */
package com.torradex.actioncards.feed.data.db;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FontFamilyDao_Impl implements FontFamilyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FontFamilyEntity> __insertionAdapterOfFontFamilyEntity;

  public FontFamilyDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFontFamilyEntity = new EntityInsertionAdapter<FontFamilyEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns a bound id of 0 into NULL, so SQLite assigns the key when font_family_id is
        // an INTEGER PRIMARY KEY; any other id is written as given and may replace the row that
        // holds it.
        return "INSERT OR REPLACE INTO `font_family` (`font_family_id`,`name`,`weight`,`style`,`src`,`filePath`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FontFamilyEntity entity) {
        statement.bindLong(1, entity.getFontFamilyId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getWeight());
        statement.bindString(4, entity.getStyle());
        // src is the only column here that accepts null; the other strings go through bindString
        // unchecked.
        if (entity.getSrc() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSrc());
        }
        statement.bindString(6, entity.getFilePath());
      }
    };
  }

  @Override
  public Object insertFontFamily(final FontFamilyEntity fontFamilyEntity,
      final Continuation<? super Unit> $completion) {
    // Passing true runs the insert through CoroutinesRoom inside a transaction; the suspend call
    // resumes with Unit after the commit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFontFamilyEntity.insert(fontFamilyEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<FontFamilyEntity> getFontFamilyBySrc(final String src) {
    final String _sql = "SELECT * FROM font_family WHERE src = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, src);
    // Re-queried whenever font_family is written while observed; false keeps the query out of a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"font_family"}, false, new Callable<FontFamilyEntity>() {
      @Override
      @Nullable
      public FontFamilyEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<FontFamilyEntity> _rows = __readFontFamilyEntities(_cursor);
          // Yields the first matching row, or null when no font has this src; if several rows
          // share the src, the rest are dropped.
          return _rows.isEmpty() ? null : _rows.get(0);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The same bound query serves every re-run, so it is released only when the callable is
        // finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Object getFontFamiliesBySourcesBlocking(final List<String> sources,
      final Continuation<? super List<FontFamilyEntity>> $completion) {
    // The SQL is built on each call because the number of placeholders follows the list size:
    // sources ["a","b","c"] give "src IN (?,?,?)", with "a" bound at 1, "b" at 2 and "c" at 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM font_family WHERE src IN (");
    final int _inputSize = sources.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : sources) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Returns all matching rows, possibly more than one per source and in the database's order; if
    // nothing matches, the list is empty and no exception is thrown.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FontFamilyEntity>>() {
      @Override
      @Nullable
      public List<FontFamilyEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readFontFamilyEntities(_cursor);
        } finally {
          _cursor.close();
          // This query is used once, so it goes back to the pool as soon as its cursor is closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Reads every row of the cursor; the entity's constructor loads the typeface itself.
   */
  private List<FontFamilyEntity> __readFontFamilyEntities(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfFontFamilyId = CursorUtil.getColumnIndexOrThrow(_cursor, "font_family_id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
    final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
    final int _cursorIndexOfSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "src");
    final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
    // Sized to the row count up front so that adding rows never grows the list.
    final List<FontFamilyEntity> _result = new ArrayList<FontFamilyEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final FontFamilyEntity _item;
      final int _tmpFontFamilyId;
      // The id is read as an int, although the insert binds it as a long.
      _tmpFontFamilyId = _cursor.getInt(_cursorIndexOfFontFamilyId);
      final String _tmpName;
      _tmpName = _cursor.getString(_cursorIndexOfName);
      final String _tmpWeight;
      _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
      final String _tmpStyle;
      _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
      final String _tmpSrc;
      // A NULL src comes back as null instead of an empty string, matching the null binding on
      // insert.
      if (_cursor.isNull(_cursorIndexOfSrc)) {
        _tmpSrc = null;
      } else {
        _tmpSrc = _cursor.getString(_cursorIndexOfSrc);
      }
      final String _tmpFilePath;
      _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
      _item = new FontFamilyEntity(_tmpFontFamilyId, _tmpName, _tmpWeight, _tmpStyle, _tmpSrc, _tmpFilePath);
      _result.add(_item);
    }
    return _result;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
