/*
 * Room database implementation backing one `user_metrics` table with one row per user_id.
 * createOpenHelper hands the platform helper a delegate that creates the table and Room's identity
 * table and checks the on-disk schema on each open. It also relays create, open and
 * destructive-migration events to the registered callbacks. The invalidation tracker watches
 * `user_metrics`, and clearAllTables empties it inside a transaction. userMetricsDao lazily
 * creates one DAO that all callers share, and no auto-migrations or specs are declared.
 */
package com.torradex.actioncards.feed.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserMetricsDatabase_Impl extends UserMetricsDatabase {
  // Volatile so that the unlocked first read in userMetricsDao sees a DAO that another thread has
  // fully published.
  private volatile UserMetricsDao _userMetricsDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) sets schema version 1. The two hash strings after the delegate let
    // RoomOpenHelper compare them with the identity stored in room_master_table before it uses an
    // existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column is TEXT. Only user_id is NOT NULL, and it alone is the primary key, so the
        // table holds at most one row per user id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_metrics` (`user_id` TEXT NOT NULL, `etag` TEXT, `byContainer` TEXT, `activeCardInstanceIds` TEXT, `unseenCardInstanceIds` TEXT, PRIMARY KEY(`user_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single identity row at this id, so running creation again
        // overwrites the row rather than adding a second one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '39ee729d71db963217991dbe9d23f43e')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs on a destructive migration, and callbacks are told only after the table is already
        // gone.
        db.execSQL("DROP TABLE IF EXISTS `user_metrics`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the opened database and starts change tracking before any registered callback's
        // onOpen runs.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected shape taken from the entity: user_id is required with primary-key position 1,
        // and the other four columns are nullable with position 0, so they are not part of the
        // key. No foreign keys or indices are expected.
        final HashMap<String, TableInfo.Column> _columnsUserMetrics = new HashMap<String, TableInfo.Column>(5);
        _columnsUserMetrics.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMetrics.put("etag", new TableInfo.Column("etag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMetrics.put("byContainer", new TableInfo.Column("byContainer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMetrics.put("activeCardInstanceIds", new TableInfo.Column("activeCardInstanceIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMetrics.put("unseenCardInstanceIds", new TableInfo.Column("unseenCardInstanceIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserMetrics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserMetrics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserMetrics = new TableInfo("user_metrics", _columnsUserMetrics, _foreignKeysUserMetrics, _indicesUserMetrics);
        final TableInfo _existingUserMetrics = TableInfo.read(db, "user_metrics");
        // Any difference from what TableInfo.read finds, such as a missing column or changed
        // nullability, gives a failed result. Its message prints both shapes, and Room reports it
        // as an error instead of opening.
        if (!_infoUserMetrics.equals(_existingUserMetrics)) {
          return new RoomOpenHelper.ValidationResult(false, "user_metrics(com.torradex.actioncards.feed.data.db.UserMetricsEntity).\n"
                  + " Expected:\n" + _infoUserMetrics + "\n"
                  + " Found:\n" + _existingUserMetrics);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "39ee729d71db963217991dbe9d23f43e", "dc94431fc90d8d67b4c1fc2e348875c0");
    // The file name and open callback come from the builder configuration, while the configured
    // factory makes the actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so the tracker observes only `user_metrics`.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_metrics");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the delete, checkpoint and VACUUM below all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user_metrics`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends. VACUUM is skipped while an outer
      // transaction is still open, because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the converters its implementation needs, so Room can check that they were
    // supplied.
    _typeConvertersMap.put(UserMetricsDao.class, UserMetricsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so this method and getAutoMigrations both return empty
    // collections.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public UserMetricsDao userMetricsDao() {
    // Double-checked locking. The first check avoids the lock once the DAO exists, and the second
    // check under the lock stops two threads that both saw null from creating two instances.
    if (_userMetricsDao != null) {
      return _userMetricsDao;
    } else {
      synchronized(this) {
        if(_userMetricsDao == null) {
          _userMetricsDao = new UserMetricsDao_Impl(this);
        }
        return _userMetricsDao;
      }
    }
  }
}
