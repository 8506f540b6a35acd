/*
 * Stores and reads stream containers, which are rows of stream_container keyed by container,
 * instance and user, each holding a card feed saved as text through Converters plus an etag. The
 * single-row insert blocks the calling thread and runs in its own transaction. The update and both
 * deletes are suspend functions that CoroutinesRoom.execute runs inside a transaction. Reads come
 * in three forms: LiveData, which is re-queried when the table changes, a suspend lookup and a
 * blocking lookup. All three map their cursor through __readStreamContainer. The update and delete
 * statements are compiled once and reused through acquire/release pairs.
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
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.torradex.actioncards.feed.data.model.CardFeed;
import java.lang.Class;
import java.lang.Exception;
import java.lang.IllegalStateException;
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
public final class CardFeedDao_Impl extends CardFeedDao {
  // The database that every statement, transaction and LiveData query here runs against; it is set
  // once in the constructor.
  private final RoomDatabase __db;

  // Holds the upsert for a StreamContainer; with "OR REPLACE", a row that collides on a key or
  // unique constraint overwrites the existing row instead of failing the insert.
  private final EntityInsertionAdapter<StreamContainer> __insertionAdapterOfStreamContainer;

  // Turns a CardFeed into the text stored in card_feed and back again; insert, update and read all
  // share this one instance.
  private final Converters __converters = new Converters();

  // Each SharedSQLiteStatement keeps one compiled statement for reuse, so every acquire() must be
  // matched by a release(), which the finally blocks below do.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStreamContainerCardFeed;

  private final SharedSQLiteStatement __preparedStmtOfDeleteStreamContainer;

  private final SharedSQLiteStatement __preparedStmtOfDeleteStreamContainers;

  public CardFeedDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStreamContainer = new EntityInsertionAdapter<StreamContainer>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `stream_container` (`container_id`,`card_feed`,`etag`,`instanceId`,`userId`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final StreamContainer entity) {
        statement.bindString(1, entity.getContainerId());
        // When the converter returns null, SQL NULL is stored; reading that row later throws in
        // __readStreamContainer, because the feed must come back non-null.
        final String _tmp = __converters.cardFeedToString(entity.getCardFeed());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        statement.bindString(3, entity.getETag());
        statement.bindString(4, entity.getInstanceId());
        statement.bindString(5, entity.getUserId());
      }
    };
    this.__preparedStmtOfUpdateStreamContainerCardFeed = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE stream_container SET card_feed = ? WHERE container_id = ? AND instanceId = ? AND userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteStreamContainer = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM stream_container WHERE instanceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteStreamContainers = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM stream_container";
        return _query;
      }
    };
  }

  @Override
  public void insertStreamContainer(final StreamContainer streamContainer) {
    // Rejects the call while a suspending transaction is active, because this write blocks the
    // calling thread; the insert then commits only if setTransactionSuccessful is reached before
    // endTransaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreamContainer.insert(streamContainer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateStreamContainerCardFeed(final CardFeed cardFeed,
      final String streamContainerId, final String instanceId, final String userId,
      final Continuation<? super Unit> $completion) {
    // Passing true makes CoroutinesRoom run the callable inside a transaction instead of on the
    // caller's thread; the suspend call resumes with Unit once the callable returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Arguments are bound before the transaction opens, in the order of the ? markers: feed
        // text, container id, instance id, user id.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStreamContainerCardFeed.acquire();
        int _argIndex = 1;
        final String _tmp = __converters.cardFeedToString(cardFeed);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        _stmt.bindString(_argIndex, streamContainerId);
        _argIndex = 3;
        _stmt.bindString(_argIndex, instanceId);
        _argIndex = 4;
        _stmt.bindString(_argIndex, userId);
        try {
          __db.beginTransaction();
          try {
            // The count of changed rows is discarded; when no row matches all three keys, nothing
            // changes and no row is created, so a missing container has to be inserted first.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release sits in the outer finally so the shared statement is returned even if the
          // update or the transaction throws.
          __preparedStmtOfUpdateStreamContainerCardFeed.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteStreamContainer(final String instanceId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStreamContainer.acquire();
        int _argIndex = 1;
        // Removes every row of this instance, whatever its container or user.
        _stmt.bindString(_argIndex, instanceId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteStreamContainer.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteStreamContainers(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStreamContainers.acquire();
        try {
          __db.beginTransaction();
          try {
            // Empties the whole stream_container table.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteStreamContainers.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<StreamContainer> getStreamContainer(final String streamContainerId,
      final String userId) {
    // Filters on container and user only, without instanceId; when several instances share them,
    // the reader keeps whichever row the cursor yields first.
    final String _sql = "SELECT * FROM stream_container WHERE container_id = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, streamContainerId);
    _argIndex = 2;
    _statement.bindString(_argIndex, userId);
    // The callable runs again each time the invalidation tracker reports a write to
    // stream_container while the LiveData is active; false means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"stream_container"}, false, new Callable<StreamContainer>() {
      @Override
      @Nullable
      public StreamContainer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readStreamContainer(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query is reused on every re-run, so it goes back to the pool only when this
        // callable is finalized, not after each query.
        _statement.release();
      }
    });
  }

  @Override
  public Object getStreamContainerAsync(final String streamContainerId, final String userId,
      final String instanceId, final Continuation<? super StreamContainer> $completion) {
    final String _sql = "SELECT * FROM stream_container WHERE container_id = ? AND userId = ? AND instanceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, streamContainerId);
    _argIndex = 2;
    _statement.bindString(_argIndex, userId);
    _argIndex = 3;
    _statement.bindString(_argIndex, instanceId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<StreamContainer>() {
      @Override
      @Nullable
      public StreamContainer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readStreamContainer(_cursor);
        } finally {
          _cursor.close();
          // This query runs once, so it is released right after its cursor is closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public StreamContainer getStreamContainerBlocking(final String streamContainerId,
      final String userId, final String instanceId) {
    final String _sql = "SELECT * FROM stream_container WHERE container_id = ? AND userId = ? AND instanceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, streamContainerId);
    _argIndex = 2;
    _statement.bindString(_argIndex, userId);
    _argIndex = 3;
    _statement.bindString(_argIndex, instanceId);
    // Same guard as the blocking insert; the query then runs on the calling thread and returns
    // null when no row matches.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readStreamContainer(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the first row of the cursor, or returns null when it has none.
   */
  private StreamContainer __readStreamContainer(@NonNull final Cursor _cursor) {
    // Columns are found by name, so the column order of SELECT * does not matter; a missing column
    // makes CursorUtil throw instead of reading the wrong field.
    final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
    final int _cursorIndexOfCardFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "card_feed");
    final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
    final int _cursorIndexOfInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "instanceId");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
    final StreamContainer _result;
    // Only the first row is read and any further rows are ignored; an empty cursor yields null.
    if (_cursor.moveToFirst()) {
      final String _tmpContainerId;
      _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
      final CardFeed _tmpCardFeed;
      final String _tmp;
      if (_cursor.isNull(_cursorIndexOfCardFeed)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getString(_cursorIndexOfCardFeed);
      }
      // A NULL card_feed reaches the converter as null; if it yields null, the read fails with
      // IllegalStateException instead of building a StreamContainer without a feed.
      final CardFeed _tmp_1 = __converters.cardFeedFromString(_tmp);
      if (_tmp_1 == null) {
        throw new IllegalStateException("Expected NON-NULL 'com.torradex.actioncards.feed.data.model.CardFeed', but it was NULL.");
      } else {
        _tmpCardFeed = _tmp_1;
      }
      final String _tmpETag;
      _tmpETag = _cursor.getString(_cursorIndexOfETag);
      final String _tmpInstanceId;
      _tmpInstanceId = _cursor.getString(_cursorIndexOfInstanceId);
      final String _tmpUserId;
      _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
      _result = new StreamContainer(_tmpContainerId, _tmpCardFeed, _tmpETag, _tmpInstanceId, _tmpUserId);
    } else {
      _result = null;
    }
    return _result;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // An empty list means no converter instance has to be supplied from outside; the one used here
    // is built in the __converters field.
    return Collections.emptyList();
  }
}
