/*
 * Drives ArticleActivity end to end under Robolectric against the server that ServerTest runs. It
 * checks what an article shows, how its sections expand, font size, read-aloud, saving for offline
 * use, PDF export, QR sharing and video links. Each test logs in first, then builds the activity
 * through open or intent, which put the article id in the "loadsPosition" extra. Background work
 * runs on AsyncTask.SERIAL_EXECUTOR, so drainBackgroundTasks and waitFor alternate between that
 * executor and the main looper until results reach the views. Some tests park a latch on that
 * executor to hold later tasks back in a known order, and forgetSavedArticles empties the
 * saved-article table after every test.
 */
package com.pelbelia.article.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayerView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelbelia.R;
import com.pelbelia.ServerTest;
import com.pelbelia.database.ArticleDao;
import com.pelbelia.database.AppDatabase;
import com.pelbelia.videoplayer.VideoPlayerActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import app.content.ArticleContentResponse;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

public class ArticleActivityTest extends ServerTest {
    /**
     * Exact toast text expected whenever a network-only action is tried while the connectivity
     * shadow reports no active network.
     */
    private static final String OFFLINE = "This feature is not available in offline mode";

    @After
    public void forgetSavedArticles() throws Exception {
        ArticleDao dao = AppDatabase.getInstance(app).getArticleDao();
        // Room rejects queries on the main thread, so the deletion runs on its own executor; get()
        // blocks until every saved row is gone, so no test starts with articles saved by an
        // earlier one.
        Executors.newSingleThreadExecutor().submit(() -> dao.getAll().forEach(dao::delete)).get();
    }

    @Test
    public void opensArticleFromListOrLinkWithOneSectionOpenAtATime() {
        logIn();
        // No waitFor is used here, so the title and the hidden spinner must already be in place
        // when setup() returns.
        ArticleActivity activity = open(104);
        assertEquals("Carpal tunnel syndrome", activity.binding.articleTitle.getText().toString());
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        ExpandableListView list = activity.binding.expandableListView;
        // Group 1 is the section whose typicalText holds the usual presentation.
        expand(list, 1);
        assertTrue(text(list, R.id.typicalText).startsWith("How Carpal Tunnel Syndrome usually presents"));
        // Group 0 is expanded after group 1, and group 1 must then be collapsed: at most one
        // section stays open.
        expand(list, 0);
        assertTrue(list.isGroupExpanded(0));
        assertFalse(list.isGroupExpanded(1));

        // This intent carries no loadsPosition extra, so the activity has to take the article id,
        // 202, from the link's data URI.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("com.example.reader://www.article-site.example/202/Phalen Test/202"));
        ArticleActivity linked = Robolectric.buildActivity(ArticleActivity.class, link).setup().get();
        assertEquals("Phalen test", linked.binding.articleTitle.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageSectionShowsTheServedImage() throws Exception {
        logIn();
        ExpandableListView list = open(104).binding.expandableListView;
        // Group 5 is the image section of article 104.
        expand(list, 5);
        assertShowsServedImage(list, "104-image1.png");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savedArticleIsShownWithoutNetwork() throws Exception {
        logIn();
        // Saving writes files to external storage, so both storage permissions are granted before
        // save is tapped.
        grantStorage();
        open(101).binding.saveButton.performClick();
        // The success toast is posted only after the background save finishes, so the test polls
        // for it.
        waitFor(() -> "Article Ankle Fracture added to saved pages".equals(ShadowToast.getTextOfLatestToast()));

        // With no active network, the second open of 101 can only get its content from the row the
        // save above stored.
        goOffline();
        ArticleActivity offline = open(101);
        // Offline loading is asynchronous, so the title is polled instead of asserted at once.
        waitFor(() -> offline.binding.articleTitle.getText().toString().equals("Ankle fracture"));
        // Offline, the save button is hidden as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, offline.binding.saveButton.getVisibility());
        expand(offline.binding.expandableListView, 1);
        assertTrue(text(offline.binding.expandableListView, R.id.typicalText).startsWith("How Ankle Fracture usually presents"));
        expand(offline.binding.expandableListView, 5);
        // Matching the served file's first pixel shows the image was stored at save time and read
        // back without the network.
        assertShowsServedImage(offline.binding.expandableListView, "101-image1.png");
    }

    @Test
    public void relatedLinkOpensThatArticleButNotOffline() {
        logIn();
        ArticleActivity activity = open(104);
        expand(activity.binding.expandableListView, 3);
        // Group 3 lists related articles as TextViews inside linearLayout; child 0 is the first
        // link.
        TextView link = (TextView) ((ViewGroup) activity.binding.expandableListView.findViewById(R.id.linearLayout)).getChildAt(0);
        assertEquals("Phalen Test", link.getText().toString());
        link.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), next.getComponent().getClassName());
        // 0 is the default here, so a missing extra would fail the check against 202.
        assertEquals(202, next.getIntExtra("loadsPosition", 0));

        goOffline();
        // The same link view, tapped after going offline, gives the offline toast instead.
        link.performClick();
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fontToggleSwitchesTitleAndListBetweenTwoSizes() {
        logIn();
        ArticleActivity activity = open(104);
        ExpandableListView list = activity.binding.expandableListView;
        // Laying out first creates the row views; the heading size read here is the baseline for
        // the second toggle.
        layOut(list);
        float heading = ((TextView) list.getChildAt(0).findViewById(R.id.tv_Heading)).getTextSize();
        activity.binding.fontSizeButton.performClick();
        // sp() converts with the same display metrics the views use; 0.01 allows float rounding.
        assertEquals(sp(26), activity.binding.articleTitle.getTextSize(), 0.01);
        // Expanding re-lays out the list, so the rows are rebound at the new size before they are
        // measured.
        expand(list, 1);
        assertEquals(sp(24), ((TextView) list.getChildAt(0).findViewById(R.id.tv_Heading)).getTextSize(), 0.01);
        assertEquals(sp(20), ((TextView) list.findViewById(R.id.typicalText)).getTextSize(), 0.01);

        // The second tap restores 22sp and the first heading size, so the toggle has only two
        // states.
        activity.binding.fontSizeButton.performClick();
        assertEquals(sp(22), activity.binding.articleTitle.getTextSize(), 0.01);
        expand(list, 1);
        assertEquals(heading, ((TextView) list.getChildAt(0).findViewById(R.id.tv_Heading)).getTextSize(), 0.01);
    }

    @Test
    public void readAloudReadsTitleAndEveryValueAlsoAfterComingBack() {
        logIn();
        // The controller is kept so this same activity can later be paused and resumed.
        ActivityController<ArticleActivity> controller = Robolectric.buildActivity(ArticleActivity.class, intent(104)).setup();
        ArticleActivity activity = controller.get();
        activity.binding.voiceButton.performClick();
        // ShadowTextToSpeech records every utterance in order; reading begins with the word
        // "Article", then the name.
        List<String> spoken = shadowOf(activity.textToSpeech).getSpokenTextList();
        assertEquals(Arrays.asList("Article", "Carpal Tunnel Syndrome"), spoken.subList(0, 2));
        // Values are spoken one per utterance, so the next two symptoms must directly follow the
        // first one.
        int symptoms = spoken.indexOf("Numbness of the thumb, index and middle fingers");
        assertEquals(Arrays.asList("Symptoms waking the patient at night", "Weak grip and dropping objects"),
                spoken.subList(symptoms + 1, symptoms + 3));

        // After pause and resume the engine must not be shut down, and a second tap starts reading
        // again from "Article".
        controller.pause().resume();
        assertFalse(shadowOf(activity.textToSpeech).isShutdown());
        activity.binding.voiceButton.performClick();
        assertEquals("Article", shadowOf(activity.textToSpeech).getSpokenTextList().get(0));
    }

    @Test
    public void failedFetchStopsTheSpinnerAndSaysSo() {
        logIn();
        // The server is stopped before the activity exists, so its article fetch fails.
        server.stop();
        ArticleActivity activity = open(104);
        // The failure path must hide the spinner too; one left visible fails this check.
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        assertEquals("error ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sectionsWithFieldsWithoutValuesStillShow() {
        logIn();
        ArticleActivity activity = open(104);
        ExpandableListView list = activity.binding.expandableListView;
        // Indexes come from groupTitles, so the test does not depend on the order of sections.
        int therapy = activity.groupTitles.indexOf("Hand Therapy");
        int treatment = activity.groupTitles.indexOf("Treatment");
        // One section's second field gets null values and the other an empty list; the adapter
        // must cope with both.
        activity.adapter.article.getItems().get(therapy).getFields().get(1).setValues(null);
        activity.adapter.article.getItems().get(treatment).getFields().get(1).setValues(new ArrayList<>());
        activity.adapter.notifyDataSetChanged();
        layOut(list);
        // Flat position minus first visible position gives the child index of the group's heading
        // row.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(therapy));
        assertEquals("Hand Therapy", text(list.getChildAt(flat - list.getFirstVisiblePosition()), R.id.tv_Heading));

        // The emptied field's view is expected to be GONE while the other field still shows, so
        // one empty field does not hide the section.
        expand(list, treatment);
        assertEquals(View.GONE, list.findViewById(R.id.conservativeMainText).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.operativeMainText).getVisibility());
    }

    @Test
    public void expandingASectionWhileReadingReadsThatSectionOnce() {
        logIn();
        ArticleActivity activity = open(104);
        activity.binding.voiceButton.performClick();
        // The count recorded here marks where speech caused by the expansion begins.
        int before = shadowOf(activity.textToSpeech).getSpokenTextList().size();
        // The expected sublist is exactly four entries, so a heading or value spoken twice fails
        // the check.
        expand(activity.binding.expandableListView, activity.groupTitles.indexOf("Symptoms"));
        List<String> spoken = shadowOf(activity.textToSpeech).getSpokenTextList();
        assertEquals(Arrays.asList("Symptoms", "Numbness of the thumb, index and middle fingers",
                "Symptoms waking the patient at night", "Weak grip and dropping objects"), spoken.subList(before, spoken.size()));
    }

    @Test
    public void saveDownloadsPhotosAndStoresTheArticleThenSecondTapRemovesIt() {
        logIn();
        grantStorage();
        ArticleActivity activity = open(104);
        activity.binding.saveButton.performClick();
        // The wait toast appears at once on tap, before any background work completes.
        assertEquals("Please wait we are saving article content and images", ShadowToast.getTextOfLatestToast());
        waitFor(() -> "Article Carpal Tunnel Syndrome added to saved pages".equals(ShadowToast.getTextOfLatestToast()));
        // getCreatedFromResId reveals which drawable the button now shows; iconsaveon marks the
        // article as saved.
        assertEquals(R.drawable.iconsaveon, shadowOf(activity.binding.saveButton.getDrawable()).getCreatedFromResId());
        // Photos are written to the app's external files directory under names starting with the
        // article id; length() is 0 for a missing file.
        assertTrue(new File(activity.getExternalFilesDir(null), "104-clinical.png").length() > 0);
        assertTrue(new File(activity.getExternalFilesDir(null), "104-thenar.png").length() > 0);

        open(101); // an article not saved: this one's saved state stays
        CountDownLatch checked = new CountDownLatch(1);
        // A marker queued after 101's work runs only once that work is done, and idling the main
        // looper then delivers its result before the first activity is tapped again.
        AsyncTask.SERIAL_EXECUTOR.execute(checked::countDown);
        waitFor(() -> checked.getCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The second tap on the first activity must still see its article as saved, and removes
        // it.
        activity.binding.saveButton.performClick();
        waitFor(() -> "Article removed from saved pages".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.iconsaveoff, shadowOf(activity.binding.saveButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void articleSavedJustBeforeLeavingIsStillStored() throws Exception {
        logIn();
        grantStorage();
        // The database handle is taken now so the stored rows can be read once the activity is
        // gone.
        AppDatabase database = AppDatabase.getInstance(app);
        ActivityController<ArticleActivity> controller = Robolectric.buildActivity(ArticleActivity.class, intent(202)).setup();
        // Work queued by setup is drained first, so only the save is held back by the latch below.
        drainBackgroundTasks();
        // This latch blocks the serial executor, so the save queued by the click cannot run until
        // the activity has been destroyed and collected.
        CountDownLatch release = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> awaitQuietly(release)); // earlier work still queued
        try {
            controller.get().binding.saveButton.performClick();
            controller.pause().stop().destroy();
            // Only a weak reference tracks the destroyed activity; clearing controller drops the
            // test's last strong one.
            WeakReference<ArticleActivity> left = new WeakReference<>(controller.get());
            controller = null;
            // Robolectric, unlike a device, keeps the toasts shown and the last speech engine (with its listener).
            ShadowToast.reset();
            ShadowTextToSpeech.reset();
            // Up to 50 collections 20 ms apart, about one second, give the collector time to clear
            // the reference.
            for (int i = 0; i < 50 && left.get() != null; i++) {
                System.gc();
                Thread.sleep(20);
            }
            // This fails if the pending save, or anything else, still holds the activity strongly.
            assertNull(left.get());
        } finally {
            // Released in finally so a failed assertion does not leave the serial executor blocked
            // for later tests.
            release.countDown();
        }
        // After release the held save runs; draining waits for it and its result.
        drainBackgroundTasks();
        List<ArticleContentResponse> stored = Executors.newSingleThreadExecutor().submit(() -> database.getArticleDao().getAll()).get();
        assertEquals(1, stored.size());
        // Exactly one row, for article 202, shows the save completed after its activity was gone.
        assertEquals(Integer.valueOf(202), stored.get(0).getTids().get(0).getValue());
    }

    @Test
    public void pdfIsDownloadedIntoDownloadsAndAnnounced() throws Exception {
        logIn();
        grantStorage();
        // The public Downloads directory is created first, since the exported PDF is expected
        // there.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        ArticleActivity activity = open(104);
        // The icon is iconpdfexportoff before the tap and iconpdfexporton after a successful
        // download.
        assertEquals(R.drawable.iconpdfexportoff, shadowOf(activity.binding.pdfButton.getDrawable()).getCreatedFromResId());
        activity.binding.pdfButton.performClick();
        assertEquals("Please wait pdf is downloading", ShadowToast.getTextOfLatestToast());
        // The success dialog appears only once the download has finished, so it is polled for.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION, ShadowDialog.getLatestDialog().getWindow().getAttributes().type);
        assertEquals("Article Carpal Tunnel Syndrome Pdf Downloaded Successfully. You can find it in downloads folder",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        // A PDF file begins with the "%PDF" header, so this checks the saved bytes are a PDF.
        assertTrue(new String(Files.readAllBytes(new File(downloads, "Carpal Tunnel Syndrome.pdf").toPath())).startsWith("%PDF"));
        assertEquals(R.drawable.iconpdfexporton, shadowOf(activity.binding.pdfButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void failedPdfDownloadSaysSoAndLeavesTheIconOff() {
        logIn();
        grantStorage();
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        ArticleActivity activity = open(104);
        drainBackgroundTasks();
        // Blocking the serial executor lets the server be stopped between the tap and the download
        // it queued, so that request reliably fails.
        CountDownLatch release = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> awaitQuietly(release));
        activity.binding.pdfButton.performClick(); // the server names the file; its download waits
        server.stop();
        release.countDown();
        waitFor(() -> "error ".equals(ShadowToast.getTextOfLatestToast()));
        // A failed download must show no success dialog and leave the icon off.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(R.drawable.iconpdfexportoff, shadowOf(activity.binding.pdfButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void qrDialogShowsTheArticleLink() throws Exception {
        logIn();
        grantStorage();
        ArticleActivity activity = open(104);
        activity.binding.shareButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The bitmap is read back from the dialog's qrcodeImage and decoded with ZXing.
        Bitmap qr = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.qrcodeImage)).getDrawable()).getBitmap();
        // getPixels fills ARGB ints row by row with a stride equal to the width, the layout
        // RGBLuminanceSource expects.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The decoded text must be the article's link, holding its id 104, its name and the id
        // again.
        assertEquals("com.example.reader://www.article-site.example/104/Carpal Tunnel Syndrome/104", read);
    }

    /** Needs the test JVM to open java.io to Robolectric (--add-opens java.base/java.io=ALL-UNNAMED). */
    @Test
    public void qrShareOffersThePictureToAChooser() {
        logIn();
        grantStorage();
        ArticleActivity activity = open(104);
        activity.binding.shareButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sharImageicon).performClick();
        // The activity started is a chooser that wraps the actual share intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        // The stream must be a content URI in MediaStore's external images collection, so the
        // picture has been added there first.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"));
    }

    @Test
    public void youtubeRowOpensThePlayerWithTheVideoIds() {
        logIn();
        ArticleActivity activity = open(104);
        // Group 8 is the section holding the YouTube row.
        expand(activity.binding.expandableListView, 8);
        activity.binding.expandableListView.findViewById(R.id.youtubeLink).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The video ids travel as the string list extra "urls".
        assertEquals(Arrays.asList("Ab3dEfGh1jK", "Zy9xWv8uT7s"), next.getStringArrayListExtra("urls"));

        YoutubeFullScreenPlayer player = Robolectric.buildActivity(YoutubeFullScreenPlayer.class, next).setup().get();
        // The player's view content description is expected to list every id, in order, that the
        // player loaded.
        assertEquals("Loaded Ab3dEfGh1jK, Zy9xWv8uT7s",
                ((YouTubePlayerView) player.findViewById(R.id.YoutubView)).getContentDescription().toString());
    }

    @Test
    public void uploadedVideoPageOpensTheVideoPlayer() {
        logIn();
        ArticleActivity activity = open(104);
        // Group 9 is the uploaded-video page; its imageView starts VideoPlayerActivity.
        expand(activity.binding.expandableListView, 9);
        activity.binding.expandableListView.findViewById(R.id.imageView).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        // The url is absolute, built from the server's port and the /files path; the title joins
        // the article name and a label with a colon.
        assertEquals("http://127.0.0.1:" + server.port() + "/files/104-exam.mp4", next.getStringExtra("url"));
        assertEquals("Carpal Tunnel Syndrome: examination", next.getStringExtra("title"));
    }

    private Intent intent(int id) {
        // loadsPosition carries the article id that ArticleActivity loads.
        return new Intent(app, ArticleActivity.class).putExtra("loadsPosition", id);
    }

    private ArticleActivity open(int id) {
        // setup() runs create, start, postCreate, resume and visible, so the returned activity is
        // on screen.
        return Robolectric.buildActivity(ArticleActivity.class, intent(id)).setup().get();
    }

    private void grantStorage() {
        // Both storage permissions are granted on the application shadow, which saving, PDF export
        // and QR sharing rely on.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void goOffline() {
        // A null active network info makes ConnectivityManager report that there is no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private float sp(float size) {
        // Converts sp to pixels with the app's display metrics, the same conversion a TextView
        // sized in sp uses.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, app.getResources().getDisplayMetrics());
    }

    /** Waits until every task queued so far on the AsyncTask executor has run, and their results are delivered. */
    private static void drainBackgroundTasks() {
        CountDownLatch done = new CountDownLatch(1);
        // The serial executor runs one task at a time, so this marker runs only after everything
        // queued before it.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        waitFor(() -> done.getCount() == 0);
        // Idling the main looper then delivers the results those tasks posted back.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitQuietly(CountDownLatch latch) {
        try {
            // Blocks a serial executor thread until released, parking every later task behind it.
            latch.await();
        } catch (InterruptedException e) {
            // An interruption becomes an AssertionError so the test fails instead of carrying on.
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the background tasks have done, for at most ten seconds. */
    private static void waitFor(BooleanSupplier done) {
        // Up to 200 rounds: 50 ms of looper time lets posted callbacks and timers run, and 50 ms
        // of real sleep lets background threads progress.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Fails the test if the condition never held within those rounds.
        assertTrue(done.getAsBoolean());
    }

    /** The first page of the open image section shows the picture that the content server stand-in serves as NAME. */
    private void assertShowsServedImage(ExpandableListView list, String name) throws Exception {
        // findViewById returns the first imageView in the list, the one on the open section's
        // first page.
        ImageView image = list.findViewById(R.id.imageView);
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        // The served file is read straight from the server with ImageIO, and its top-left ARGB
        // pixel is compared with the bitmap's.
        int served = ImageIO.read(new URL("http://127.0.0.1:" + server.port() + "/files/" + name)).getRGB(0, 0);
        assertEquals(served, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
    }

    /** Taps a group heading, in a list laid out tall enough to show every row. */
    private static void expand(ExpandableListView list, int group) {
        // Laying out before the click makes the group row exist; laying out after it binds the
        // expanded children so they can be found.
        layOut(list);
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
        // Flat position minus first visible position is the child index of the group's row in the
        // list.
        list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat, group);
        layOut(list);
    }

    private static void layOut(ViewGroup list) {
        // An exact 1080 by 40000 size is tall enough that every group and child is laid out at
        // once, so any row can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
