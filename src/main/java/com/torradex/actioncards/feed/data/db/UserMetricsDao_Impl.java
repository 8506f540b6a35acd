/*
 * Keeps one metrics row per user in user_metrics. The nested AACUserMetrics → aggregates → cards →
 * byContainer and total (active and unseen instance ids) is flattened into three JSON text
 * columns, and the nesting is rebuilt from them on read. The insert blocks and runs in its own
 * transaction. Clearing the table and the lookup by user id are suspend functions. Two different
 * UserMetricsConverters classes are used: one encodes the per-container list and the other encodes
 * the id lists.
 */
package com.torradex.actioncards.feed.data.db;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.torradex.actioncards.sdk.AACUserMetrics;
import com.torradex.actioncards.sdk.AACUserMetricsAggregates;
import com.torradex.actioncards.sdk.AACUserMetricsCards;
import com.torradex.actioncards.sdk.AACUserMetricsContainer;
import com.torradex.actioncards.sdk.AACUserMetricsTotal;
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
public final class UserMetricsDao_Impl extends UserMetricsDao {
  private final RoomDatabase __db;

  // The upsert replaces any existing row that collides on a key or unique constraint, so each
  // write overwrites that user's stored metrics.
  private final EntityInsertionAdapter<UserMetricsEntity> __insertionAdapterOfUserMetricsEntity;

  // Converts the per-container list to and from JSON for the byContainer column.
  private final UserMetricsConverters __userMetricsConverters = new UserMetricsConverters();

  // A separate class from the analytics package that converts the string id lists in columns 4 and
  // 5.
  private final com.torradex.actioncards.analytics.utils.UserMetricsConverters __userMetricsConverters_1 = new com.torradex.actioncards.analytics.utils.UserMetricsConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserMetrics;

  public UserMetricsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserMetricsEntity = new EntityInsertionAdapter<UserMetricsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `user_metrics` (`user_id`,`etag`,`byContainer`,`activeCardInstanceIds`,`unseenCardInstanceIds`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserMetricsEntity entity) {
        statement.bindString(1, entity.getUserId());
        // The etag may be null and is stored as NULL.
        if (entity.getETag() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getETag());
        }
        // The metrics object is dereferenced without a check, so the entity must carry one; each
        // missing level below it binds NULL to all the columns it would have filled.
        final AACUserMetrics _tmpUserMetrics = entity.getUserMetrics();
        final AACUserMetricsAggregates _tmpAggregates = _tmpUserMetrics.getAggregates();
        if (_tmpAggregates != null) {
          final AACUserMetricsCards _tmpCards = _tmpAggregates.getCards();
          if (_tmpCards != null) {
            final List<AACUserMetricsContainer> _tmpByContainer = _tmpCards.getByContainer();
            if (_tmpByContainer == null) {
              statement.bindNull(3);
            } else {
              // A null result from the converter is stored as NULL, the same as a null list.
              final String _tmp = __userMetricsConverters.listOfAACUserMetricsContainerToJson(_tmpByContainer);
              if (_tmp == null) {
                statement.bindNull(3);
              } else {
                statement.bindString(3, _tmp);
              }
            }
            final AACUserMetricsTotal _tmpTotal = _tmpCards.getTotal();
            if (_tmpTotal != null) {
              final String _tmp_1 = __userMetricsConverters_1.toJson(_tmpTotal.getActiveCardInstanceIds());
              if (_tmp_1 == null) {
                statement.bindNull(4);
              } else {
                statement.bindString(4, _tmp_1);
              }
              final String _tmp_2 = __userMetricsConverters_1.toJson(_tmpTotal.getUnseenCardInstanceIds());
              if (_tmp_2 == null) {
                statement.bindNull(5);
              } else {
                statement.bindString(5, _tmp_2);
              }
            } else {
              // Cards without a total keep byContainer in column 3 and leave both id columns NULL.
              statement.bindNull(4);
              statement.bindNull(5);
            }
          } else {
            statement.bindNull(3);
            statement.bindNull(4);
            statement.bindNull(5);
          }
        } else {
          // With no aggregates, all three columns are NULL, which the read turns back into null
          // aggregates.
          statement.bindNull(3);
          statement.bindNull(4);
          statement.bindNull(5);
        }
      }
    };
    this.__preparedStmtOfDeleteUserMetrics = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM user_metrics";
        return _query;
      }
    };
  }

  @Override
  public void insertUserMetrics(final UserMetricsEntity userMetrics) {
    // Rejects blocking use during a suspending transaction; the upsert then commits on its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserMetricsEntity.insert(userMetrics);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteUserMetrics(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserMetrics.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes the metrics of every user, not only the current one.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteUserMetrics.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getUserMetrics(final String userId,
      final Continuation<? super UserMetricsEntity> $completion) {
    // Looks up one user's row; the coroutine resumes with null when the user has none.
    final String _sql = "SELECT * FROM user_metrics WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserMetricsEntity>() {
      @Override
      @Nullable
      public UserMetricsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
          final int _cursorIndexOfByContainer = CursorUtil.getColumnIndexOrThrow(_cursor, "byContainer");
          final int _cursorIndexOfActiveCardInstanceIds = CursorUtil.getColumnIndexOrThrow(_cursor, "activeCardInstanceIds");
          final int _cursorIndexOfUnseenCardInstanceIds = CursorUtil.getColumnIndexOrThrow(_cursor, "unseenCardInstanceIds");
          final UserMetricsEntity _result;
          // Only the first row is read; an empty cursor yields null.
          if (_cursor.moveToFirst()) {
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpETag;
            if (_cursor.isNull(_cursorIndexOfETag)) {
              _tmpETag = null;
            } else {
              _tmpETag = _cursor.getString(_cursorIndexOfETag);
            }
            final AACUserMetrics _tmpUserMetrics;
            final AACUserMetricsAggregates _tmpAggregates;
            // Aggregates are built only if at least one of the three columns is non-NULL; when all
            // are NULL, the result has null aggregates. A stored entity whose aggregates held null
            // cards therefore reads back with null aggregates.
            if (!(_cursor.isNull(_cursorIndexOfByContainer) && _cursor.isNull(_cursorIndexOfActiveCardInstanceIds) && _cursor.isNull(_cursorIndexOfUnseenCardInstanceIds))) {
              final AACUserMetricsCards _tmpCards;
              // This repeats the test above, so whenever aggregates are built they always hold
              // cards.
              if (!(_cursor.isNull(_cursorIndexOfByContainer) && _cursor.isNull(_cursorIndexOfActiveCardInstanceIds) && _cursor.isNull(_cursorIndexOfUnseenCardInstanceIds))) {
                final List<AACUserMetricsContainer> _tmpByContainer;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfByContainer)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfByContainer);
                }
                // A NULL byContainer goes to the converter as null, and whatever it returns is
                // used without a check.
                _tmpByContainer = __userMetricsConverters.jsonToListOfAACUserMetricsContainer(_tmp);
                final AACUserMetricsTotal _tmpTotal;
                // A total is built if either id column is non-NULL; for example, byContainer set
                // with both id columns NULL gives cards whose total is null.
                if (!(_cursor.isNull(_cursorIndexOfActiveCardInstanceIds) && _cursor.isNull(_cursorIndexOfUnseenCardInstanceIds))) {
                  final List<String> _tmpActiveCardInstanceIds;
                  final String _tmp_1;
                  if (_cursor.isNull(_cursorIndexOfActiveCardInstanceIds)) {
                    _tmp_1 = null;
                  } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfActiveCardInstanceIds);
                  }
                  // If only one id column is NULL and the converter maps null to null, the read
                  // throws here instead of building a partial total.
                  final List<String> _tmp_2 = __userMetricsConverters_1.fromJson(_tmp_1);
                  if (_tmp_2 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                  } else {
                    _tmpActiveCardInstanceIds = _tmp_2;
                  }
                  final List<String> _tmpUnseenCardInstanceIds;
                  final String _tmp_3;
                  if (_cursor.isNull(_cursorIndexOfUnseenCardInstanceIds)) {
                    _tmp_3 = null;
                  } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfUnseenCardInstanceIds);
                  }
                  final List<String> _tmp_4 = __userMetricsConverters_1.fromJson(_tmp_3);
                  if (_tmp_4 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                  } else {
                    _tmpUnseenCardInstanceIds = _tmp_4;
                  }
                  _tmpTotal = new AACUserMetricsTotal(_tmpActiveCardInstanceIds, _tmpUnseenCardInstanceIds);
                } else {
                  _tmpTotal = null;
                }
                _tmpCards = new AACUserMetricsCards(_tmpByContainer, _tmpTotal);
              } else {
                _tmpCards = null;
              }
              _tmpAggregates = new AACUserMetricsAggregates(_tmpCards);
            } else {
              _tmpAggregates = null;
            }
            // The outer AACUserMetrics is always created, even when its aggregates are null.
            _tmpUserMetrics = new AACUserMetrics(_tmpAggregates);
            _result = new UserMetricsEntity(_tmpUserId, _tmpETag, _tmpUserMetrics);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query runs once, so it is returned to the pool together with closing the cursor.
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converter has to be supplied from outside; both converters are built in this class's
    // fields.
    return Collections.emptyList();
  }
}
