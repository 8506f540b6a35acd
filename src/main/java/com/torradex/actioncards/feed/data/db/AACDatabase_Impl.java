/*
 * Room database implementation with two independent tables at schema version 9: theme, keyed by
 * stream_container_id with an etag, and font_family, whose rows get AUTOINCREMENT ids. The
 * RoomOpenHelper delegate in createOpenHelper creates, drops and validates both, and the
 * invalidation tracker watches both. themeDao and fontFamilyDao each build their DAO once, on
 * first use, under the same lock. clearAllTables empties both tables in one transaction and then
 * compacts the file.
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
public final class AACDatabase_Impl extends AACDatabase {
  // Each DAO field is volatile and written at most once inside synchronized(this), so the unlocked
  // read in its getter sees either null or a finished object.
  private volatile ThemeDao _themeDao;

  private volatile FontFamilyDao _fontFamilyDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // This file is opened as schema version 9. The first hash string after the delegate is the
    // value createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `theme` (`stream_container_id` TEXT NOT NULL, `theme` TEXT, `etag` TEXT NOT NULL, PRIMARY KEY(`stream_container_id`))");
        // AUTOINCREMENT makes SQLite issue font_family_id values that are not reused after rows
        // are deleted, including by clearAllTables. Validation records the column only as an
        // INTEGER key at position 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `font_family` (`font_family_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `weight` TEXT NOT NULL, `style` TEXT NOT NULL, `src` TEXT, `filePath` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0b4c5e84d113b07cde38a4f40e565ed2')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Both tables are gone before callbacks hear of the destructive migration, so at that
        // moment neither exists; createAllTables runs afterwards.
        db.execSQL("DROP TABLE IF EXISTS `theme`");
        db.execSQL("DROP TABLE IF EXISTS `font_family`");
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
        // mDatabase is assigned and the tracker prepared before any callback receives onOpen.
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
        // Clears FTS sync triggers ahead of a migration; neither table here is an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // theme is checked first and a mismatch returns at once, so the message names only the
        // first bad table. For example, a file whose theme.etag allows NULL fails here before
        // font_family is read.
        final HashMap<String, TableInfo.Column> _columnsTheme = new HashMap<String, TableInfo.Column>(3);
        _columnsTheme.put("stream_container_id", new TableInfo.Column("stream_container_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("theme", new TableInfo.Column("theme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("etag", new TableInfo.Column("etag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTheme = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTheme = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTheme = new TableInfo("theme", _columnsTheme, _foreignKeysTheme, _indicesTheme);
        final TableInfo _existingTheme = TableInfo.read(db, "theme");
        if (!_infoTheme.equals(_existingTheme)) {
          return new RoomOpenHelper.ValidationResult(false, "theme(com.torradex.actioncards.feed.data.db.ThemeEntity).\n"
                  + " Expected:\n" + _infoTheme + "\n"
                  + " Found:\n" + _existingTheme);
        }
        // font_family expects six columns. font_family_id is the only key column (position 1) and
        // src the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsFontFamily = new HashMap<String, TableInfo.Column>(6);
        _columnsFontFamily.put("font_family_id", new TableInfo.Column("font_family_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFontFamily.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFontFamily.put("weight", new TableInfo.Column("weight", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFontFamily.put("style", new TableInfo.Column("style", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFontFamily.put("src", new TableInfo.Column("src", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFontFamily.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFontFamily = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFontFamily = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFontFamily = new TableInfo("font_family", _columnsFontFamily, _foreignKeysFontFamily, _indicesFontFamily);
        final TableInfo _existingFontFamily = TableInfo.read(db, "font_family");
        if (!_infoFontFamily.equals(_existingFontFamily)) {
          return new RoomOpenHelper.ValidationResult(false, "font_family(com.torradex.actioncards.feed.data.db.FontFamilyEntity).\n"
                  + " Expected:\n" + _infoFontFamily + "\n"
                  + " Found:\n" + _existingFontFamily);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0b4c5e84d113b07cde38a4f40e565ed2", "dc130694c4f0d331116638abb4c885d9");
    // The helper gets this database's name and the Room callback; nothing is opened until a
    // database is first requested.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Table names are passed as varargs, and writes to either table are reported to observers of
    // that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "theme","font_family");
  }

  @Override
  public void clearAllTables() {
    // Refuses main-thread calls unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so either both tables are emptied or, if one fails,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `theme`");
      _db.execSQL("DELETE FROM `font_family`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint always follows endTransaction. VACUUM runs only outside an enclosing
      // transaction, where SQLite accepts it.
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
    // One entry per DAO, keyed by the DAO interface and filled from its implementation's converter
    // list.
    _typeConvertersMap.put(ThemeDao.class, ThemeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FontFamilyDao.class, FontFamilyDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations exist for this database.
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
  public ThemeDao themeDao() {
    // themeDao and fontFamilyDao lock the same database object, so a first call to one can briefly
    // wait on a first call to the other.
    if (_themeDao != null) {
      return _themeDao;
    } else {
      synchronized(this) {
        if(_themeDao == null) {
          _themeDao = new ThemeDao_Impl(this);
        }
        return _themeDao;
      }
    }
  }

  @Override
  public FontFamilyDao fontFamilyDao() {
    if (_fontFamilyDao != null) {
      return _fontFamilyDao;
    } else {
      synchronized(this) {
        if(_fontFamilyDao == null) {
          _fontFamilyDao = new FontFamilyDao_Impl(this);
        }
        return _fontFamilyDao;
      }
    }
  }
}
