/*
 * Lists the article operations ArticleDaoImpl carries out: storing one article, deleting one, and
 * reading back all.
 */
package com.pelbelia.database;

import app.content.ArticleContentResponse;

import java.util.List;

/**
 * dao for entities database
 */
public interface ArticleDao {
    void insert(ArticleContentResponse article);

    void delete(ArticleContentResponse article);

    List<ArticleContentResponse> getAll();
}
