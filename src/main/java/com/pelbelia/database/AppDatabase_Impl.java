package com.pelbelia.database;

import androidx.room.l;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Opens the database through the callback below; the two hash strings at its end must stay in step
 * with the schema written here.
 */
public final class AppDatabase_Impl extends AppDatabase {
  private volatile ArticleDao articleDao;

  @Override
  protected c.p.a.c_2 f(androidx.room.a_2 configuration) {
    final l _openCallback = new l(configuration, new l.a_2(1) {
      @Override
      public void a(c.p.a.b_2 _db) {
        // The columns and their nullability must match the expected map in the validation step, or
        // an existing database is reported as mismatched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ArticlecontentResponse` (`tid` TEXT NOT NULL, `uuid` TEXT, `vid` TEXT, `name` TEXT, `is_bookmarked` TEXT, `items` TEXT, PRIMARY KEY(`tid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This string must equal the first hash passed after the callback; a schema change means
        // changing both.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '217286ac6fdb7b7145b95e130ca2ec7b')");
      }

      @Override
      public void b(c.p.a.b_2 _db) {
        // The table is dropped first, then every registered callback in g is given the same
        // handle, in list order.
        _db.execSQL("DROP TABLE IF EXISTS `ArticlecontentResponse`");
        if (AppDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.g.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(c.p.a.b_2 _db) {
        if (AppDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(c.p.a.b_2 _db) {
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.m(_db);
        if (AppDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.g.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(c.p.a.b_2 _db) {
      }

      @Override
      public void f(c.p.a.b_2 _db) {
        androidx.room.s.c_2.a(_db);
      }

      @Override
      protected l.b_2 g(c.p.a.b_2 _db) {
        // Each entry mirrors one column of the CREATE statement; tid is the only one marked true,
        // matching its NOT NULL.
        final HashMap<String, androidx.room.s.e_2.a_2> _columnsArticlecontentResponse = new HashMap<String, androidx.room.s.e_2.a_2>(6);
        _columnsArticlecontentResponse.put("tid", new androidx.room.s.e_2.a_2("tid", "TEXT", true, 1, null, 1));
        _columnsArticlecontentResponse.put("uuid", new androidx.room.s.e_2.a_2("uuid", "TEXT", false, 0, null, 1));
        _columnsArticlecontentResponse.put("vid", new androidx.room.s.e_2.a_2("vid", "TEXT", false, 0, null, 1));
        _columnsArticlecontentResponse.put("name", new androidx.room.s.e_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsArticlecontentResponse.put("is_bookmarked", new androidx.room.s.e_2.a_2("is_bookmarked", "TEXT", false, 0, null, 1));
        _columnsArticlecontentResponse.put("items", new androidx.room.s.e_2.a_2("items", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.s.e_2.b_2> _foreignKeysArticlecontentResponse = new HashSet<androidx.room.s.e_2.b_2>(0);
        final HashSet<androidx.room.s.e_2.d_2> _indicesArticlecontentResponse = new HashSet<androidx.room.s.e_2.d_2>(0);
        final androidx.room.s.e_2 _infoArticlecontentResponse = new androidx.room.s.e_2("ArticlecontentResponse", _columnsArticlecontentResponse, _foreignKeysArticlecontentResponse, _indicesArticlecontentResponse);
        // Reads the table as it really exists on disk, to compare against the expected description
        // built above.
        final androidx.room.s.e_2 _existingArticlecontentResponse = androidx.room.s.e_2.a(_db, "ArticlecontentResponse");
        // On mismatch, the message carries both descriptions so the differing column can be
        // spotted.
        if (! _infoArticlecontentResponse.equals(_existingArticlecontentResponse)) {
          return new l.b_2(false, "ArticlecontentResponse(com.pelbelia.article.model.ArticlecontentResponse).\n"
                  + " Expected:\n" + _infoArticlecontentResponse + "\n"
                  + " Found:\n" + _existingArticlecontentResponse);
        }
        return new l.b_2(true, null);
      }
    }, "217286ac6fdb7b7145b95e130ca2ec7b", "4b043a8c051f1f410309138776371e3e");
    final c.p.a.c_2.b_2 _sqliteConfig = c.p.a.c_2.b_2.a(configuration.b)
            .c(configuration.c)
            .b(_openCallback)
            .a();
    final c.p.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected androidx.room.g_2 e() {
    // No shadow tables or views; only the one table name is passed on.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.g_2(this, _shadowTablesMap, _viewTables, "ArticlecontentResponse");
  }

  @Override
  public ArticleDao getArticleDao() {
    // The field is volatile, so this unlocked read sees either null or a fully built instance.
    if (articleDao != null) {
      return articleDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads racing here never build two instances.
        if(articleDao == null) {
          articleDao = new ArticleDaoImpl(this);
        }
        return articleDao;
      }
    }
  }
}
