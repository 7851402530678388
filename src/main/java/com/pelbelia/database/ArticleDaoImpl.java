/*
 * Saves and loads ArticleContentResponse objects in the ArticlecontentResponse table of the
 * RoomDatabase passed to the constructor. The constructor prepares insert and delete adapters
 * once; insert and delete each run one adapter call inside a transaction, and getAll turns every
 * row back into an object. List-valued properties cross the database as JSON text through the
 * converter classes, so the converter used for a column in bind and the one used for it in getAll
 * must stay the same; is_bookmarked is stored as its plain string.
 */
package com.pelbelia.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.content.ArticleContentResponse;

import java.util.ArrayList;
import java.util.List;

public final class ArticleDaoImpl implements ArticleDao {
  /**
   * Shared database; the adapters compile their statements against it and the DAO opens
   * transactions on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ArticleContentResponse> __insertionAdapterOfArticleContentResponse;

  private final EntityDeletionOrUpdateAdapter<ArticleContentResponse> __deletionAdapterOfArticleContentResponse;

  public ArticleDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArticleContentResponse = new EntityInsertionAdapter<ArticleContentResponse>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a second insert with the same tid text overwrites the stored row instead of
        // failing on the primary key.
        return "INSERT OR REPLACE INTO `ArticlecontentResponse` (`tid`,`uuid`,`vid`,`name`,`is_bookmarked`,`items`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleContentResponse value) {
        // The key is the JSON text of the tid list, so equal lists address the same row; if the
        // converter returns null, the NOT NULL key column rejects the insert.
        final String _tmp = TidListConverter.toJson(value.getTids());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // Example: a uuid list of "a" and 1 is stored as ["a",1]; ObjectListConverter reads
        // numbers back through Gson as Double, so getAll returns "a" and 1.0.
        final String _tmp_1 = ObjectListConverter.toJson(value.getUuids());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2 = VidReferenceListConverter.toJson(value.getVids());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        final String _tmp_3 = ArticleNameListConverter.toJson(value.getNames());
        if (_tmp_3 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_3);
        }
        // The bookmark flag is kept as a string, so no converter is needed.
        if (value.getIsBookmarked() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIsBookmarked());
        }
        final String _tmp_4 = SectionListConverter.toJson(value.getItems());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
      }
    };
    this.__deletionAdapterOfArticleContentResponse = new EntityDeletionOrUpdateAdapter<ArticleContentResponse>(__db) {
      @Override
      public String createQuery() {
        // Matches only on tid, so the row is found only if bind produces the same tid text that
        // the insert stored; no matching row deletes nothing and is not an error.
        return "DELETE FROM `ArticlecontentResponse` WHERE `tid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleContentResponse value) {
        final String _tmp = TidListConverter.toJson(value.getTids());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<ArticleContentResponse>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ArticlecontentResponse` SET `tid` = ?,`uuid` = ?,`vid` = ?,`name` = ?,`is_bookmarked` = ?,`items` = ? WHERE `tid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleContentResponse value) {
        final String _tmp = TidListConverter.toJson(value.getTids());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = ObjectListConverter.toJson(value.getUuids());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2 = VidReferenceListConverter.toJson(value.getVids());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        final String _tmp_3 = ArticleNameListConverter.toJson(value.getNames());
        if (_tmp_3 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_3);
        }
        if (value.getIsBookmarked() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIsBookmarked());
        }
        final String _tmp_4 = SectionListConverter.toJson(value.getItems());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
        final String _tmp_5 = TidListConverter.toJson(value.getTids());
        if (_tmp_5 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_5);
        }
      }
    };
  }

  @Override
  public void insert(ArticleContentResponse article) {
    // Refuses the call while a suspending transaction is running on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfArticleContentResponse.insert(article);
      // Reached only if the insert did not throw; endTransaction below runs either way.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ArticleContentResponse article) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfArticleContentResponse.handle(article);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when the delete throws, so the earlier beginTransaction call is always paired.
      __db.endTransaction();
    }
  }

  @Override
  public List<ArticleContentResponse> getAll() {
    // SQLite table names ignore case, so this lowercase name reaches ArticlecontentResponse; with
    // no ORDER BY, row order is whatever SQLite returns.
    final String _sql = "SELECT * FROM articlecontentresponse";
    // Zero bind arguments; the statement comes from a shared pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false: the cursor is read directly, not first copied into memory.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, and a missing column throws before any row is
      // read.
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bookmarked");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      // An empty table yields an empty list, never null.
      final List<ArticleContentResponse> _result = new ArrayList<ArticleContentResponse>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ArticleContentResponse _item;
        _item = new ArticleContentResponse();
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTid);
        _item.setTids(TidListConverter.fromJson(_tmp));
        final String _tmp_1;
        // A NULL uuid cell becomes an empty list, because ObjectListConverter.fromJson maps null
        // to Collections.emptyList.
        _tmp_1 = _cursor.getString(_cursorIndexOfUuid);
        _item.setUuids(ObjectListConverter.fromJson(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfVid);
        _item.setVids(VidReferenceListConverter.fromJson(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfName);
        _item.setNames(ArticleNameListConverter.fromJson(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfIsBookmarked);
        _item.setIsBookmarked(_tmp_4);
        final String _tmp_5;
        // SectionListConverter likewise turns a NULL items cell into an empty list.
        _tmp_5 = _cursor.getString(_cursorIndexOfItems);
        _item.setItems(SectionListConverter.fromJson(_tmp_5));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement in finally returns them even when a
      // converter throws mid-read.
      _cursor.close();
      _statement.release();
    }
  }
}
