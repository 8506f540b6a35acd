/*
 * Room database implementation for the stream_container table at schema version 2, whose rows hold
 * a card_feed text and an etag per container, instance and user. createOpenHelper registers the
 * create, drop, open and validation steps with RoomOpenHelper, and the invalidation tracker
 * follows the same table. cardFeedDao returns one CardFeedDao_Impl, built on first use.
 * clearAllTables deletes every row and compacts the file, off the main thread.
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
public final class AACStreamContainerDatabase_Impl extends AACStreamContainerDatabase {
  // Set once under the lock in cardFeedDao; volatile so other threads see the finished instance.
  private volatile CardFeedDao _cardFeedDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 2 and the first hash string, which equals the value createAllTables stores in
    // room_master_table, identify the schema this file must hold.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The key spans container_id, instanceId and userId, so one container has a separate row
        // per instance and user. For example, (c1, i1, u1) and (c1, i1, u2) coexist, while a
        // second (c1, i1, u1) collides with the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `stream_container` (`container_id` TEXT NOT NULL, `card_feed` TEXT NOT NULL, `etag` TEXT NOT NULL, `instanceId` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`container_id`, `instanceId`, `userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c2a5da4dd59e12077be10b0ba169d1b6')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops the only data table, then tells callbacks about the destructive migration.
        db.execSQL("DROP TABLE IF EXISTS `stream_container`");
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
        // Assigned before the tracker and callbacks, which both work on the opened connection.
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
        // There are no FTS tables here; the call only clears sync triggers before a migration.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // All five columns are NOT NULL. Key positions 1, 2 and 3 follow the order of the PRIMARY
        // KEY clause in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsStreamContainer = new HashMap<String, TableInfo.Column>(5);
        _columnsStreamContainer.put("container_id", new TableInfo.Column("container_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamContainer.put("card_feed", new TableInfo.Column("card_feed", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamContainer.put("etag", new TableInfo.Column("etag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamContainer.put("instanceId", new TableInfo.Column("instanceId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamContainer.put("userId", new TableInfo.Column("userId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStreamContainer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStreamContainer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStreamContainer = new TableInfo("stream_container", _columnsStreamContainer, _foreignKeysStreamContainer, _indicesStreamContainer);
        final TableInfo _existingStreamContainer = TableInfo.read(db, "stream_container");
        // A mismatch yields an invalid result holding both schema texts; a match falls through to
        // the valid result.
        if (!_infoStreamContainer.equals(_existingStreamContainer)) {
          return new RoomOpenHelper.ValidationResult(false, "stream_container(com.torradex.actioncards.feed.data.db.StreamContainer).\n"
                  + " Expected:\n" + _infoStreamContainer + "\n"
                  + " Found:\n" + _existingStreamContainer);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c2a5da4dd59e12077be10b0ba169d1b6", "fb773270bd15f99f02e0ad4d6620042f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only stream_container is tracked, with no views or shadow tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "stream_container");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete commits only if setTransactionSuccessful is reached before endTransaction in
      // the finally block.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `stream_container`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint sits in finally, so it runs even when the delete failed. VACUUM follows
      // only when no outer transaction is open.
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
    // Lets Room check, when the database is built, that the converters CardFeedDao_Impl lists were
    // supplied.
    _typeConvertersMap.put(CardFeedDao.class, CardFeedDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Neither auto-migration specs nor auto-migrations are declared.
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
  public CardFeedDao cardFeedDao() {
    // The fast path returns the cached DAO without locking. The second null check under the lock
    // prevents a second instance.
    if (_cardFeedDao != null) {
      return _cardFeedDao;
    } else {
      synchronized(this) {
        if(_cardFeedDao == null) {
          _cardFeedDao = new CardFeedDao_Impl(this);
        }
        return _cardFeedDao;
      }
    }
  }
}
