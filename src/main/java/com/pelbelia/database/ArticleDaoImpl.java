package com.pelbelia.database;

import android.database.Cursor;

import androidx.room.j_2;
import androidx.room.m;

import app.content.ArticleContentResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps ArticleContentResponse to the single table, storing list fields as JSON text.
 */
public final class ArticleDaoImpl implements ArticleDao {
  private final j_2 __db;

  private final androidx.room.c_2<ArticleContentResponse> __insertionAdapterOfArticleContentResponse;

  private final androidx.room.b_2<ArticleContentResponse> __deletionAdapterOfArticleContentResponse;

  public ArticleDaoImpl(j_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfArticleContentResponse = new androidx.room.c_2<ArticleContentResponse>(__db) {
      @Override
      public String d() {
        // OR REPLACE makes a second insert with the same tid overwrite the row instead of failing.
        return "INSERT OR REPLACE INTO `ArticlecontentResponse` (`tid`,`uuid`,`vid`,`name`,`is_bookmarked`,`items`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void g(c.p.a.f_2 stmt, ArticleContentResponse value) {
        // The key is the JSON text of the tid list; delete encodes it the same way, so both must
        // stay in step or delete matches nothing.
        final String _tmp = SectionListConverter.toJson(value.getTid());
        if (_tmp == null) {
          // tid is NOT NULL in the schema, so binding null here makes the insert fail.
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = ObjectListConverter.toJson(value.getUuid());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2 = TagListConverter.toJson(value.getVid());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        final String _tmp_3 = ArticleListConverter.toJson(value.getName());
        if (_tmp_3 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_3);
        }
        // is_bookmarked is stored as plain text with no converter, so null stays NULL.
        if (value.getIsBookmarked() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIsBookmarked());
        }
        final String _tmp_4 = ContentListConverter.toJson(value.getItems());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
      }
    };
    this.__deletionAdapterOfArticleContentResponse = new androidx.room.b_2<ArticleContentResponse>(__db) {
      @Override
      public String d() {
        // Only tid is matched, so the other fields of the passed object do not affect which row
        // goes.
        return "DELETE FROM `ArticlecontentResponse` WHERE `tid` = ?";
      }

      @Override
      public void g(c.p.a.f_2 stmt, ArticleContentResponse value) {
        final String _tmp = SectionListConverter.toJson(value.getTid());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
      }
    };
    new androidx.room.b_2<ArticleContentResponse>(__db) {
      @Override
      public String d() {
        return "UPDATE OR ABORT `ArticlecontentResponse` SET `tid` = ?,`uuid` = ?,`vid` = ?,`name` = ?,`is_bookmarked` = ?,`items` = ? WHERE `tid` = ?";
      }

      @Override
      public void g(c.p.a.f_2 stmt, ArticleContentResponse value) {
        final String _tmp = SectionListConverter.toJson(value.getTid());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = ObjectListConverter.toJson(value.getUuid());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2 = TagListConverter.toJson(value.getVid());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        final String _tmp_3 = ArticleListConverter.toJson(value.getName());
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
        final String _tmp_4 = ContentListConverter.toJson(value.getItems());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
        final String _tmp_5 = SectionListConverter.toJson(value.getTid());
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
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfArticleContentResponse.h(article);
      // Reached only if the insert did not throw; g below runs either way.
      __db.r();
    } finally {
      __db.g();
    }
  }

  @Override
  public void delete(ArticleContentResponse article) {
    __db.b();
    __db.c();
    try {
      __deletionAdapterOfArticleContentResponse.h(article);
      __db.r();
    } finally {
      // Runs even when the delete throws, so the earlier c call is always paired.
      __db.g();
    }
  }

  @Override
  public List<ArticleContentResponse> getAll() {
    // SQLite table names are case-insensitive, so the lowercase name reaches the same table.
    final String _sql = "SELECT * FROM articlecontentresponse";
    final m _statement = m.i(_sql, 0);
    __db.b();
    final Cursor _cursor = androidx.room.s.c_2.b(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, so the loop does not depend on column order.
      final int _cursorIndexOfTid = androidx.room.s.b_2.b(_cursor, "tid");
      final int _cursorIndexOfUuid = androidx.room.s.b_2.b(_cursor, "uuid");
      final int _cursorIndexOfVid = androidx.room.s.b_2.b(_cursor, "vid");
      final int _cursorIndexOfName = androidx.room.s.b_2.b(_cursor, "name");
      final int _cursorIndexOfIsBookmarked = androidx.room.s.b_2.b(_cursor, "is_bookmarked");
      final int _cursorIndexOfItems = androidx.room.s.b_2.b(_cursor, "items");
      // Sized from the row count so the list does not grow while filling.
      final List<ArticleContentResponse> _result = new ArrayList<ArticleContentResponse>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ArticleContentResponse _item;
        _item = new ArticleContentResponse();
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTid);
        // NULL list columns come back as empty lists through the converters, not null.
        _item.setTid(SectionListConverter.fromJson(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfUuid);
        _item.setUuid(ObjectListConverter.fromJson(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfVid);
        _item.setVid(TagListConverter.fromJson(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfName);
        _item.setName(ArticleListConverter.fromJson(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfIsBookmarked);
        // Unlike the list fields, a NULL bookmark flag stays null on the read object.
        _item.setIsBookmarked(_tmp_4);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfItems);
        _item.setItems(ContentListConverter.fromJson(_tmp_5));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if a converter throws mid-loop.
      _cursor.close();
      _statement.l();
    }
  }
}
