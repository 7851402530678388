/*
 * Backs AppDatabase with the single table ArticlecontentResponse: createOpenHelper gives SQLite a
 * RoomOpenHelper whose delegate creates, drops, opens and checks that table at schema version 1;
 * createInvalidationTracker watches it; clearAllTables empties it; getArticleDao lazily builds one
 * ArticleDaoImpl for this database. The hash stored in room_master_table equals the first hash
 * string passed to RoomOpenHelper, which Room compares on later opens.
 */
package com.pelbelia.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the unlocked read in getArticleDao sees a DAO that another thread finished
   * building.
   */
  private volatile ArticleDao articleDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // tid is the only NOT NULL column and the primary key; every column is TEXT, and
        // onValidateSchema below must describe exactly these columns or opening fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ArticlecontentResponse` (`tid` TEXT NOT NULL, `uuid` TEXT, `vid` TEXT, `name` TEXT, `is_bookmarked` TEXT, `items` TEXT, PRIMARY KEY(`tid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // id 42 is the one row holding the hash; OR REPLACE keeps it at a single row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '217286ac6fdb7b7145b95e130ca2ec7b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The table is dropped first, then every registered callback in mCallbacks is given the same
        // handle, in list order.
        _db.execSQL("DROP TABLE IF EXISTS `ArticlecontentResponse`");
        // mCallbacks stays null when no callbacks were registered, so each loop is guarded.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and the invalidation tracker set up on it before user callbacks
        // run, so a callback that queries or observes the table finds the database ready.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsArticlecontentResponse = new HashMap<String, TableInfo.Column>(6);
        // Arguments are name, type, not-null flag and primary-key position; tid is required at key
        // position 1, while 0 marks the other columns as outside the key.
        _columnsArticlecontentResponse.put("tid", new TableInfo.Column("tid", "TEXT", true, 1, null, 1));
        _columnsArticlecontentResponse.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, 1));
        _columnsArticlecontentResponse.put("vid", new TableInfo.Column("vid", "TEXT", false, 0, null, 1));
        _columnsArticlecontentResponse.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsArticlecontentResponse.put("is_bookmarked", new TableInfo.Column("is_bookmarked", "TEXT", false, 0, null, 1));
        _columnsArticlecontentResponse.put("items", new TableInfo.Column("items", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticlecontentResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticlecontentResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticlecontentResponse = new TableInfo("ArticlecontentResponse", _columnsArticlecontentResponse, _foreignKeysArticlecontentResponse, _indicesArticlecontentResponse);
        // Reads the table's real columns, foreign keys and indices from the file; a mismatch stops
        // Room from using the database and reports both shapes.
        final TableInfo _existingArticlecontentResponse = TableInfo.read(_db, "ArticlecontentResponse");
        if (! _infoArticlecontentResponse.equals(_existingArticlecontentResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "ArticlecontentResponse(com.pelbelia.article.model.ArticlecontentResponse).\n"
                  + " Expected:\n" + _infoArticlecontentResponse + "\n"
                  + " Found:\n" + _existingArticlecontentResponse);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "217286ac6fdb7b7145b95e130ca2ec7b", "4b043a8c051f1f410309138776371e3e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both maps are empty because there are no FTS shadow tables or views; only
    // ArticlecontentResponse is tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ArticlecontentResponse");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since this work blocks.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ArticlecontentResponse`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions into the main file;
      // VACUUM is skipped inside an enclosing transaction because SQLite refuses it there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ArticleDao getArticleDao() {
    // Returns the cached DAO without locking once it exists.
    if (articleDao != null) {
      return articleDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two racing threads still create only one DAO.
        if(articleDao == null) {
          articleDao = new ArticleDaoImpl(this);
        }
        return articleDao;
      }
    }
  }
}
