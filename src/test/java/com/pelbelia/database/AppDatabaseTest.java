/*
 * Round-trips an ArticleContentResponse through the Room DAO: the article is parsed from JSON with
 * Gson, inserted, read back with its id, name and first heading, then deleted. Every DAO call runs
 * through offMainThread.
 */
package com.pelbelia.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.content.ArticleContentResponse;

import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    @Test
    public void storesReadsAndDeletesAnArticle() throws Exception {
        // tid and name are lists of objects holding a value, which getTids and getNames return.
        ArticleContentResponse article = new Gson().fromJson("{\"tid\":[{\"value\":7}],\"name\":[{\"value\":\"Fracture\"}],"
                + "\"items\":[{\"key\":\"intro\",\"heading\":\"Introduction\",\"weight\":1,\"fields\":[]}]}",
                ArticleContentResponse.class);
        ArticleDao dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getArticleDao();

        List<ArticleContentResponse> saved = offMainThread(() -> { dao.insert(article); return dao.getAll(); });
        assertEquals(1, saved.size());
        assertEquals(Integer.valueOf(7), saved.get(0).getTids().get(0).getValue());
        assertEquals("Fracture", saved.get(0).getNames().get(0).getValue());
        assertEquals("Introduction", saved.get(0).getItems().get(0).getHeading());

        // Deleting the row that was read back must leave getAll empty.
        assertTrue(offMainThread(() -> { dao.delete(saved.get(0)); return dao.getAll(); }).isEmpty());
    }

    // The app reaches the DAO from background tasks; Room refuses the main thread.
    private static <T> T offMainThread(Callable<T> work) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            // get() blocks until the work finishes and rethrows its failure wrapped in an
            // ExecutionException; shutdown in finally lets the worker thread end.
            return executor.submit(work).get();
        } finally {
            executor.shutdown();
        }
    }
}
