/*
 * Shows one article, chosen by an integer id, as an expandable list of its sections. The article
 * comes from the web API when a network is available, and otherwise from articles stored in the
 * local database. After a successful fetch, onNext fills the list, wires the save, PDF, font and
 * share buttons to that same response object, and then reads the database to mark whether the
 * article is already stored. Saving deep-copies the response and queues an image download for each
 * attached picture, while removal deletes a shallow copy; both report back through onArticleSaved
 * or onArticleRemoved, which set isSaved and the save icon. populateList prunes sections without
 * fields from the response in place, and the speech methods rely on that pruning so list group
 * positions and item indexes agree.
 */
package com.pelbelia.article.article;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.binding.ActivityArticleBinding;
import app.content.ArticleContentResponse;
import app.content.ContentValue;
import app.content.Field;
import app.content.ImageItem;
import app.content.Section;
import androidmads.library.qrgenearator.QRGEncoder;
import app.core.network.ApiClient;
import app.core.util.NetworkUtil;
import app.core.util.PreferenceHelper;

import com.pelbelia.R;
import com.pelbelia.database.AppDatabase;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * Everything below runs on the main thread except the doInBackground bodies of the nested tasks
 * and the network request in fetchArticle. The fields are plain and unsynchronised, and they are
 * written only on the main thread.
 */
public class ArticleActivity extends AppCompatActivity {

    /**
     * Inflated by DataBindingUtil in onCreate. Every view reference goes through it, including
     * those in the onPostExecute bodies of the inner tasks, so it must be set before any of them
     * can run.
     */
    ActivityArticleBinding binding;
    /**
     * Replaced by a fresh ArticleExpandableAdapter on every populateList call. That happens on
     * each fetch, on each offline match and on each font-size tap.
     */
    ArticleExpandableAdapter adapter;
    /**
     * Handed to the adapter only when the adapter is constructed. Flipping it changes the list
     * only because the font toggle calls populateList right afterwards; the title size is changed
     * directly.
     */
    Boolean isLargeFont = false;
    /**
     * Created and shown only by onCreateDialog for id 1.
     */
    private ProgressDialog progressDialog;
    /**
     * Null until the first onResume, then a new engine on each resume; onPause shuts the current
     * one down without clearing the reference. The voice and group-expand listeners call it
     * directly, so they assume a resume has already happened.
     */
    TextToSpeech textToSpeech;
    /**
     * Set true by a voice-button tap that starts reading and false by a tap that stops it. onPause
     * does not touch it, so it can stay true across a pause and resume.
     */
    Boolean isVoiceOn = false;
    /**
     * Whether this screen's article is stored. It is rewritten when the saved list loads and when
     * a save or removal completes.
     */
    Boolean isSaved = false;
    /**
     * Static, so one value is shared by every instance of the activity and outlives any single
     * one.
     */
    static String lastPdfUrl = "";
    /**
     * The inner load task reads this field, and the save and remove tasks copy it when they are
     * constructed, so it has to be assigned before any of them is created.
     */
    AppDatabase database;
    /**
     * Either the integer extra or the last path segment of the opening link. LoadArticleTask
     * matches stored articles against it by their first tid.
     */
    int tid;
    /**
     * Section headings in item order after populateList prunes sections with null fields, so
     * position n here is item n of the pruned response. Duplicate headings stay as separate
     * entries.
     */
    List<String> groupTitles;
    /**
     * Keyed by heading. Every key maps to the same one-element list, so each group has exactly one
     * child, and duplicate headings overwrite one another with that same list.
     */
    HashMap<String, List<String>> childItems;
    /**
     * Built at the end of onCreate. requestSharePermission goes through it, and
     * onRequestPermissionsResult forwards every result to it.
     */
    PermissionHelper permissionHelper;
    /**
     * Position of the most recently expanded group, or -1 before any expansion. Collapsing does
     * not reset it, and populateList keeps it when it installs a new adapter.
     */
    private int expandedGroup = -1;

    /**
     * Runs from SaveArticleTask.onPostExecute on the main thread, once the insert has returned.
     * The toast uses the first name entry, so the response must carry at least one name. The task
     * passes 1 as responseType.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void onArticleSaved(ArticleContentResponse response, int responseType) {
        isSaved = true;
        binding.saveButton.setImageDrawable(getResources().getDrawable(R.drawable.iconsaveon));

        Toast.makeText(ArticleActivity.this, "Article " + response.getNames().get(0).getValue() + " added to saved pages", Toast.LENGTH_LONG).show();
    }

    /**
     * Chooses the PDF icon by whether the public Downloads directory already holds a file named
     * after the article's first name value plus .pdf. That is the directory and suffix
     * PdfDownloadTask writes to. The check runs once per fetch, and PdfDownloadTask switches the
     * icon on itself after a successful download.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void updatePdfIcon(ArticleContentResponse article) {
        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(downloadsDir, article.getNames().get(0).getValue() + ".pdf");
        if (!file.exists()) {
            binding.pdfButton.setImageDrawable(getResources().getDrawable(R.drawable.iconpdfexportoff));

        } else {
            binding.pdfButton.setImageDrawable(getResources().getDrawable(R.drawable.iconpdfexporton));

        }

    }

    /**
     * Holds the encoder from the latest showQrDialog call; each call replaces it.
     */
    QRGEncoder qrEncoder;

    /**
     * Branches on isSaved, which changes only when the started task completes, so a second call
     * before then takes the same branch again. In either branch the work runs in an AsyncTask and
     * the result arrives through onArticleRemoved or onArticleSaved. A null article does nothing
     * in either branch.
     */
    final void toggleSavedArticle(ArticleContentResponse article) {
        if (isSaved) {
            if (article != null) {
                // The removal copy is shallow. Only the wrapper is new; the top-level lists,
                // including the items list, are the same objects as in article.
                ArticleContentResponse articleContentResponse = new ArticleContentResponse();
                articleContentResponse.setTids(article.getTids());
                articleContentResponse.setVids(article.getVids());
                articleContentResponse.setUuids(article.getUuids());
                articleContentResponse.setNames(article.getNames());
                articleContentResponse.setIsBookmarked(article.getIsBookmarked());
                articleContentResponse.setItems(article.getItems());
                new RemoveArticleTask(ArticleActivity.this, articleContentResponse).execute();
                Log.d("onClick", "article contnetres-->" + articleContentResponse.toString());

            }

        } else {
            if (article != null) {
                // Shown before copying starts, because the image downloads queued below take time.
                Toast.makeText(ArticleActivity.this, "Please wait we are saving article content and images", Toast.LENGTH_LONG).show();

                // The save copy builds new Section, Field, ContentValue and ImageItem objects at
                // every level, while the tids, vids, uuids and names lists are shared. Each nested
                // list that is null on the source becomes an empty list on the copy.
                ArticleContentResponse articleContentResponse = new ArticleContentResponse();
                articleContentResponse.setTids(article.getTids());
                articleContentResponse.setVids(article.getVids());
                articleContentResponse.setUuids(article.getUuids());
                articleContentResponse.setNames(article.getNames());
                articleContentResponse.setIsBookmarked(article.getIsBookmarked());
                List<Section> sectionList = new ArrayList<Section>();
                // getItems() itself must not be null. Fields, values and every picture list below
                // are checked for null before use.
                for (int i = 0; i < article.getItems().size(); i++) {
                    Section section = new Section();
                    section.setKey(article.getItems().get(i).getKey());
                    section.setHeading(article.getItems().get(i).getHeading());
                    section.setWeight(article.getItems().get(i).getWeight());
                    List<Field> fieldList = new ArrayList<Field>();
                    if (article.getItems().get(i).getFields() != null) {
                        for (int j = 0; j < article.getItems().get(i).getFields().size(); j++) {
                            Field field = new Field();
                            field.setKey(article.getItems().get(i).getFields().get(j).getKey());
                            field.setTitle(article.getItems().get(i).getFields().get(j).getTitle());
                            field.setType(article.getItems().get(i).getFields().get(j).getType());
                            field.setWeight(article.getItems().get(i).getFields().get(j).getWeight());
                            field.setMultiple(article.getItems().get(i).getFields().get(j).getMultiple());
                            field.setValue(article.getItems().get(i).getFields().get(j).getValue());
                            List<ContentValue> contentValueList = new ArrayList<ContentValue>();
                            if (article.getItems().get(i).getFields().get(j).getValues() != null) {
                                for (int k = 0; k < article.getItems().get(i).getFields().get(j).getValues().size(); k++) {
                                    ContentValue contentValue = new ContentValue();
                                    contentValue.setValue(article.getItems().get(i).getFields().get(j).getValues().get(k).getValue());
                                    contentValue.setFormat(article.getItems().get(i).getFields().get(j).getValues().get(k).getFormat());
                                    contentValue.setProcessed(article.getItems().get(i).getFields().get(j).getValues().get(k).getProcessed());
                                    contentValue.setItemId(article.getItems().get(i).getFields().get(j).getValues().get(k).getItemId());
                                    contentValue.setClinicalPresLabel(article.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresLabel());
                                    // The nested fields of a value are shared by reference, not
                                    // deep-copied like the picture lists.
                                    contentValue.setFields(article.getItems().get(i).getFields().get(j).getValues().get(k).getFields());
                                    List<ImageItem> clinicalPresPhotoList = new ArrayList<ImageItem>();
                                    if (article.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPhotos() != null) {
                                        for (int l = 0; l < article.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPhotos().size(); l++) {
                                            ImageItem photo = new ImageItem();
                                            photo.setTargetId(article.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPhotos().get(l).getTargetId());
                                            photo.setAlt(article.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPhotos().get(l).getAlt());
                                            photo.setTitle(article.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPhotos().get(l).getTitle());
                                            photo.setWidth(article.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPhotos().get(l).getWidth());
                                            photo.setHeight(article.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPhotos().get(l).getHeight());
                                            // Each picture queues its own ImageDownloadTask, which
                                            // stores the bytes at its url under its name in the
                                            // app's external files directory. The copied ImageItem
                                            // gets the name but not the url; the url is only
                                            // passed to the download.
                                            ImageDownloadTask downloadTask = new ImageDownloadTask(article.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPhotos().get(l).getName());
                                            downloadTask.execute(article.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPhotos().get(l).getUrl());
                                            photo.setName(article.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPhotos().get(l).getName());
                                            photo.setMimeType(article.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPhotos().get(l).getMimeType());
                                            clinicalPresPhotoList.add(photo);
                                            Log.d("fildcliniacalPresphoto", "fieldclinical presphoto" + photo.toString());
                                        }
                                    }

                                    contentValue.setClinicalPresPhotos(clinicalPresPhotoList);
                                    contentValue.setImagesLabel(article.getItems().get(i).getFields().get(j).getValues().get(k).getImagesLabel());
                                    // The later picture lists (images, treatment, pathoanatomy,
                                    // basic science, clinical presentation pictures and hand
                                    // therapy pictures) follow the same pattern. Each copies the
                                    // metadata, queues a download named after the picture and adds
                                    // the copy to its list.
                                    List<ImageItem> imagesUploadList = new ArrayList<ImageItem>();
                                    if (article.getItems().get(i).getFields().get(j).getValues().get(k).getImagesUpload() != null) {
                                        for (int l = 0; l < article.getItems().get(i).getFields().get(j).getValues().get(k).getImagesUpload().size(); l++) {
                                            ImageItem photo = new ImageItem();
                                            photo.setTargetId(article.getItems().get(i).getFields().get(j).getValues().get(k).getImagesUpload().get(l).getTargetId());
                                            photo.setAlt(article.getItems().get(i).getFields().get(j).getValues().get(k).getImagesUpload().get(l).getAlt());
                                            photo.setTitle(article.getItems().get(i).getFields().get(j).getValues().get(k).getImagesUpload().get(l).getTitle());
                                            photo.setWidth(article.getItems().get(i).getFields().get(j).getValues().get(k).getImagesUpload().get(l).getWidth());
                                            photo.setHeight(article.getItems().get(i).getFields().get(j).getValues().get(k).getImagesUpload().get(l).getHeight());
                                            ImageDownloadTask downloadTask = new ImageDownloadTask(article.getItems().get(i).getFields().get(j).getValues().get(k).getImagesUpload().get(l).getName());
                                            downloadTask.execute(article.getItems().get(i).getFields().get(j).getValues().get(k).getImagesUpload().get(l).getUrl());
                                            photo.setName(article.getItems().get(i).getFields().get(j).getValues().get(k).getImagesUpload().get(l).getName());
                                            photo.setMimeType(article.getItems().get(i).getFields().get(j).getValues().get(k).getImagesUpload().get(l).getMimeType());
                                            imagesUploadList.add(photo);
                                        }
                                    }

                                    contentValue.setImagesUpload(imagesUploadList);
                                    contentValue.setTreatmentLabel(article.getItems().get(i).getFields().get(j).getValues().get(k).getTreatmentLabel());
                                    List<ImageItem> uploadTreatPicList = new ArrayList<ImageItem>();
                                    if (article.getItems().get(i).getFields().get(j).getValues().get(k).getUploadTreatPics() != null) {
                                        for (int l = 0; l < article.getItems().get(i).getFields().get(j).getValues().get(k).getUploadTreatPics().size(); l++) {
                                            ImageItem photo = new ImageItem();
                                            photo.setTargetId(article.getItems().get(i).getFields().get(j).getValues().get(k).getUploadTreatPics().get(l).getTargetId());
                                            photo.setAlt(article.getItems().get(i).getFields().get(j).getValues().get(k).getUploadTreatPics().get(l).getAlt());
                                            photo.setTitle(article.getItems().get(i).getFields().get(j).getValues().get(k).getUploadTreatPics().get(l).getTitle());
                                            photo.setWidth(article.getItems().get(i).getFields().get(j).getValues().get(k).getUploadTreatPics().get(l).getWidth());
                                            photo.setHeight(article.getItems().get(i).getFields().get(j).getValues().get(k).getUploadTreatPics().get(l).getHeight());
                                            ImageDownloadTask downloadTask = new ImageDownloadTask(article.getItems().get(i).getFields().get(j).getValues().get(k).getUploadTreatPics().get(l).getName());
                                            downloadTask.execute(article.getItems().get(i).getFields().get(j).getValues().get(k).getUploadTreatPics().get(l).getUrl());
                                            photo.setName(article.getItems().get(i).getFields().get(j).getValues().get(k).getUploadTreatPics().get(l).getName());
                                            photo.setMimeType(article.getItems().get(i).getFields().get(j).getValues().get(k).getUploadTreatPics().get(l).getMimeType());
                                            uploadTreatPicList.add(photo);
                                        }
                                    }

                                    contentValue.setUploadTreatPics(uploadTreatPicList);
                                    contentValue.setPathoanatomyLabel(article.getItems().get(i).getFields().get(j).getValues().get(k).getPathoanatomyLabel());
                                    List<ImageItem> pathoanatPhotoList = new ArrayList<ImageItem>();
                                    if (article.getItems().get(i).getFields().get(j).getValues().get(k).getPathoanatPhotos() != null) {
                                        for (int l = 0; l < article.getItems().get(i).getFields().get(j).getValues().get(k).getPathoanatPhotos().size(); l++) {
                                            ImageItem photo = new ImageItem();
                                            photo.setTargetId(article.getItems().get(i).getFields().get(j).getValues().get(k).getPathoanatPhotos().get(l).getTargetId());
                                            photo.setAlt(article.getItems().get(i).getFields().get(j).getValues().get(k).getPathoanatPhotos().get(l).getAlt());
                                            photo.setTitle(article.getItems().get(i).getFields().get(j).getValues().get(k).getPathoanatPhotos().get(l).getTitle());
                                            photo.setWidth(article.getItems().get(i).getFields().get(j).getValues().get(k).getPathoanatPhotos().get(l).getWidth());
                                            photo.setHeight(article.getItems().get(i).getFields().get(j).getValues().get(k).getPathoanatPhotos().get(l).getHeight());
                                            ImageDownloadTask downloadTask = new ImageDownloadTask(article.getItems().get(i).getFields().get(j).getValues().get(k).getPathoanatPhotos().get(l).getName());
                                            downloadTask.execute(article.getItems().get(i).getFields().get(j).getValues().get(k).getPathoanatPhotos().get(l).getUrl());
                                            photo.setName(article.getItems().get(i).getFields().get(j).getValues().get(k).getPathoanatPhotos().get(l).getName());
                                            photo.setMimeType(article.getItems().get(i).getFields().get(j).getValues().get(k).getPathoanatPhotos().get(l).getMimeType());
                                            pathoanatPhotoList.add(photo);
                                        }
                                    }

                                    contentValue.setPathoanatPhotos(pathoanatPhotoList);
                                    contentValue.setBasicScienceLabel(article.getItems().get(i).getFields().get(j).getValues().get(k).getBasicScienceLabel());
                                    List<ImageItem> basicSciPhotoList = new ArrayList<ImageItem>();
                                    if (article.getItems().get(i).getFields().get(j).getValues().get(k).getBasicSciPhotos() != null) {
                                        for (int l = 0; l < article.getItems().get(i).getFields().get(j).getValues().get(k).getBasicSciPhotos().size(); l++) {
                                            ImageItem photo = new ImageItem();
                                            photo.setTargetId(article.getItems().get(i).getFields().get(j).getValues().get(k).getBasicSciPhotos().get(l).getTargetId());
                                            photo.setAlt(article.getItems().get(i).getFields().get(j).getValues().get(k).getBasicSciPhotos().get(l).getAlt());
                                            photo.setTitle(article.getItems().get(i).getFields().get(j).getValues().get(k).getBasicSciPhotos().get(l).getTitle());
                                            photo.setWidth(article.getItems().get(i).getFields().get(j).getValues().get(k).getBasicSciPhotos().get(l).getWidth());
                                            photo.setHeight(article.getItems().get(i).getFields().get(j).getValues().get(k).getBasicSciPhotos().get(l).getHeight());
                                            ImageDownloadTask downloadTask = new ImageDownloadTask(article.getItems().get(i).getFields().get(j).getValues().get(k).getBasicSciPhotos().get(l).getName());
                                            downloadTask.execute(article.getItems().get(i).getFields().get(j).getValues().get(k).getBasicSciPhotos().get(l).getUrl());
                                            photo.setName(article.getItems().get(i).getFields().get(j).getValues().get(k).getBasicSciPhotos().get(l).getName());
                                            photo.setMimeType(article.getItems().get(i).getFields().get(j).getValues().get(k).getBasicSciPhotos().get(l).getMimeType());
                                            basicSciPhotoList.add(photo);
                                        }
                                    }

                                    contentValue.setBasicSciPhotos(basicSciPhotoList);
                                    List<ImageItem> clinicalPresPicList = new ArrayList<ImageItem>();
                                    if (article.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPics() != null) {
                                        for (int l = 0; l < article.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPics().size(); l++) {
                                            ImageItem photo = new ImageItem();
                                            photo.setTargetId(article.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPics().get(l).getTargetId());
                                            photo.setAlt(article.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPics().get(l).getAlt());
                                            photo.setTitle(article.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPics().get(l).getTitle());
                                            photo.setWidth(article.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPics().get(l).getWidth());
                                            photo.setHeight(article.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPics().get(l).getHeight());
                                            ImageDownloadTask downloadTask = new ImageDownloadTask(article.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPics().get(l).getName());
                                            downloadTask.execute(article.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPics().get(l).getUrl());
                                            photo.setName(article.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPics().get(l).getName());
                                            photo.setMimeType(article.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPics().get(l).getMimeType());
                                            clinicalPresPicList.add(photo);
                                        }
                                    }

                                    contentValue.setClinicalPresPics(clinicalPresPicList);
                                    contentValue.setPresentationLabel(article.getItems().get(i).getFields().get(j).getValues().get(k).getPresentationLabel());
                                    contentValue.setId(article.getItems().get(i).getFields().get(j).getValues().get(k).getId());
                                    contentValue.setName(article.getItems().get(i).getFields().get(j).getValues().get(k).getName());
                                    contentValue.setPublished(article.getItems().get(i).getFields().get(j).getValues().get(k).getPublished());
                                    contentValue.setUploadVideo(article.getItems().get(i).getFields().get(j).getValues().get(k).getUploadVideo());
                                    contentValue.setVideoTitle(article.getItems().get(i).getFields().get(j).getValues().get(k).getVideoTitle());
                                    contentValue.setVideoTitleYt(article.getItems().get(i).getFields().get(j).getValues().get(k).getVideoTitleYt());
                                    contentValue.setYoutubeVideoInput(article.getItems().get(i).getFields().get(j).getValues().get(k).getYoutubeVideoInput());
                                    contentValue.setYoutubeVideoVideoId(article.getItems().get(i).getFields().get(j).getValues().get(k).getYoutubeVideoVideoId());
                                    contentValue.setTargetId(article.getItems().get(i).getFields().get(j).getValues().get(k).getTargetId());
                                    contentValue.setAlt(article.getItems().get(i).getFields().get(j).getValues().get(k).getAlt());
                                    contentValue.setTitle(article.getItems().get(i).getFields().get(j).getValues().get(k).getTitle());
                                    contentValue.setWidth(article.getItems().get(i).getFields().get(j).getValues().get(k).getWidth());
                                    contentValue.setHeight(article.getItems().get(i).getFields().get(j).getValues().get(k).getHeight());
                                    // The value's own url is copied as data only. No download is
                                    // started for it, unlike the picture lists above.
                                    contentValue.setUrl(article.getItems().get(i).getFields().get(j).getValues().get(k).getUrl());
                                    contentValue.setMimeType(article.getItems().get(i).getFields().get(j).getValues().get(k).getMimeType());
                                    contentValue.setHandTherapyLabel(article.getItems().get(i).getFields().get(j).getValues().get(k).getHandTherapyLabel());
                                    contentValue.setDescription(article.getItems().get(i).getFields().get(j).getValues().get(k).getDescription());
                                    contentValue.setCode(article.getItems().get(i).getFields().get(j).getValues().get(k).getCode());
                                    List<ImageItem> handTherapyPicList = new ArrayList<ImageItem>();
                                    if (article.getItems().get(i).getFields().get(j).getValues().get(k).getHandTherapyPics() != null) {
                                        for (int l = 0; l < article.getItems().get(i).getFields().get(j).getValues().get(k).getHandTherapyPics().size(); l++) {
                                            ImageItem photo = new ImageItem();
                                            photo.setTargetId(article.getItems().get(i).getFields().get(j).getValues().get(k).getHandTherapyPics().get(l).getTargetId());
                                            photo.setAlt(article.getItems().get(i).getFields().get(j).getValues().get(k).getHandTherapyPics().get(l).getAlt());
                                            photo.setTitle(article.getItems().get(i).getFields().get(j).getValues().get(k).getHandTherapyPics().get(l).getTitle());
                                            photo.setWidth(article.getItems().get(i).getFields().get(j).getValues().get(k).getHandTherapyPics().get(l).getWidth());
                                            photo.setHeight(article.getItems().get(i).getFields().get(j).getValues().get(k).getHandTherapyPics().get(l).getHeight());
                                            ImageDownloadTask downloadTask = new ImageDownloadTask(article.getItems().get(i).getFields().get(j).getValues().get(k).getHandTherapyPics().get(l).getName());
                                            downloadTask.execute(article.getItems().get(i).getFields().get(j).getValues().get(k).getHandTherapyPics().get(l).getUrl());
                                            photo.setName(article.getItems().get(i).getFields().get(j).getValues().get(k).getHandTherapyPics().get(l).getName());
                                            photo.setMimeType(article.getItems().get(i).getFields().get(j).getValues().get(k).getHandTherapyPics().get(l).getMimeType());
                                            handTherapyPicList.add(photo);
                                        }
                                    }
                                    contentValue.setHandTherapyPics(handTherapyPicList);
                                    // Values keep their source order, as do fields and sections,
                                    // so indexes in the copy match those in article.
                                    contentValueList.add(contentValue);
                                }
                            }
                            field.setValues(contentValueList);
                            fieldList.add(field);
                        }
                    }
                    section.setFields(fieldList);
                    sectionList.add(section);
                }
                articleContentResponse.setItems(sectionList);
                // Plain execute() runs tasks one at a time on AsyncTask's default serial executor.
                // The insert therefore waits behind the image downloads queued above and runs only
                // after each of them has finished or failed. The toast and icon change come from
                // onArticleSaved.
                new SaveArticleTask(ArticleActivity.this, articleContentResponse).execute();

                Log.d("onClick", "article contnetres-->" + articleContentResponse.toString());
            }
        }
    }

    /**
     * Runs from RemoveArticleTask.onPostExecute after the delete has returned. Unlike the save
     * path, it reads nothing from the response.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void onArticleRemoved(ArticleContentResponse response, int responseType) {
        // Mirrors onArticleSaved: set only after the delete has run.
        isSaved = false;
        binding.saveButton.setImageDrawable(getResources().getDrawable(R.drawable.iconsaveoff));
        Toast.makeText(ArticleActivity.this, "Article removed from saved pages", Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts one LoadArticleTask. What the task does with the stored list depends on whether a
     * network is available when it finishes, not when it starts.
     */
    private void loadSavedArticles() {
        new LoadArticleTask(ArticleActivity.this).execute();
    }

    /**
     * Registers a click listener that captures apiResponse; a later call replaces both the
     * listener and the captured response. Each tap flips the title between 22 sp and 26 sp and
     * rebuilds the whole list, which also re-registers every list and voice listener.
     */
    private void setupFontSizeToggle(ArticleContentResponse apiResponse) {
        binding.fontSizeButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onClick(View view) {
                if (isLargeFont) {
                    binding.articleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                    binding.fontSizeButton.setImageDrawable(getResources().getDrawable(R.drawable.fontsizeoff));
                    isLargeFont = false;
                } else {
                    binding.articleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                    binding.fontSizeButton.setImageDrawable(getResources().getDrawable(R.drawable.fontsizeon));
                    isLargeFont = true;
                }
                // Rebuilding is what carries the new isLargeFont into a fresh adapter. The
                // response is the same object populateList already pruned, so a second prune
                // removes nothing.
                populateList(apiResponse);

            }
        });

    }

    /**
     * Offline entry point from onCreate. The matching stored article, if there is one, is
     * displayed by LoadArticleTask's offline branch.
     */
    private void loadOffline() {
        loadSavedArticles();
    }

    /**
     * The listener receives the activity and the response from onNext, so the save button has no
     * listener until a fetch succeeds.
     */
    private void setupSaveButton(ArticleContentResponse content) {
        binding.saveButton.setOnClickListener(new StorageClickListener(ArticleActivity.this, content));
    }

    /**
     * Wired only after a successful fetch, like the save button. Offline, the PDF button is hidden
     * when a stored match is shown.
     */
    private void setupPdfButton(ArticleContentResponse content) {
        binding.pdfButton.setOnClickListener(new DownloadClickListener(ArticleActivity.this, content));
    }

    /**
     * Rebuilds the list data from content, shows the list and installs a new adapter. It then
     * re-registers the group, child and voice listeners, all capturing content. It changes content
     * itself by deleting the sections whose fields are null.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void populateList(ArticleContentResponse content) {
        groupTitles = new ArrayList<>();
        childItems = new HashMap<>();
        // Removes in place and steps i back, so the element shifted into slot i is also checked.
        // With items [A (null fields), B, C (null fields)]: at i=0 A is removed, giving [B, C],
        // and i goes to -1 and then 0. B is kept, then at i=1 C is removed, giving [B].
        for (int i = 0; i < content.getItems().size(); i++) {
            if (content.getItems().get(i).getFields() == null) {
                content.getItems().remove(i);
                i--;
            }
        }
        // Group titles are read after pruning, so group positions equal indexes into
        // content.getItems(). speakGroup relies on that match.
        for (int i = 0; i < content.getItems().size(); i++) {
            groupTitles.add(content.getItems().get(i).getHeading());
        }
        // One shared placeholder child per group; the string itself carries no article data.
        List<String> children = new ArrayList<>();
        children.add("first child");
        for (int i = 0; i < groupTitles.size(); i++) {

            childItems.put(groupTitles.get(i), children);

        }

        // Hides the spinner and reveals the list whether or not any sections survived pruning.
        binding.progressBar.setVisibility(View.GONE);
        binding.expandableListView.setVisibility(View.VISIBLE);

        // isLargeFont is read here, at construction.
        adapter = new ArticleExpandableAdapter(ArticleActivity.this, groupTitles, childItems, content, isLargeFont);
        binding.expandableListView.setAdapter(adapter);

        binding.expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // Do not prevent the group from expanding or collapsing
                return false;
            }
        });
        // Fires for user taps and for programmatic expansion alike. With group 1 open, expanding
        // group 3 collapses 1 and records 3. Expanding the group that is already recorded skips
        // the collapse.
        binding.expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {

                // Keep only one group expanded at a time
                if (expandedGroup != -1 && groupPosition != expandedGroup) {
                    binding.expandableListView.collapseGroup(expandedGroup);

                }
                // Recorded before any speaking, so the position stays current even when voice is
                // off.
                expandedGroup = groupPosition;
                // isVoiceOn stays true after a full reading ends on its own, so expanding a group
                // afterwards still reads that group. stop() first clears whatever is still queued.
                if (isVoiceOn) {
                    textToSpeech.stop();
                    speakGroup(groupPosition, content);
                }
            }
        });

        // Collapsing leaves expandedGroup and any ongoing speech as they are. A later expansion of
        // another group calls collapseGroup on the already closed one, which returns false and
        // changes nothing.
        binding.expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {

            }
        });

        // Returning false leaves child clicks to the list's default handling.
        binding.expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return false;
            }
        });

        // Wired here, so the voice button has no listener before a list has been populated. It
        // always reads the content of the latest populateList call.
        binding.voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle follows the engine's actual state, not isVoiceOn. If the reading has
                // already ended on its own, a tap starts it again.
                if (textToSpeech.isSpeaking()) {
                    binding.voiceButton.setImageDrawable(getResources().getDrawable(R.drawable.voiceoff));
                    textToSpeech.stop();
                    isVoiceOn = false;
                } else {
                    isVoiceOn = true;
                    binding.voiceButton.setImageDrawable(getResources().getDrawable(R.drawable.voiceover_24));
                    // Queues the whole article with QUEUE_ADD. When nothing is speaking, the
                    // reading starts with the word Article.
                    speakArticle(content);

                }
            }
        });
    }

    /**
     * Asks for read and write external storage under request code 123. The QR dialog is shown only
     * from the grant callback, and a denial does nothing. Results that reach
     * onRequestPermissionsResult are forwarded to the same helper.
     */
    private void requestSharePermission(ArticleContentResponse content) {
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        permissionHelper.requestPermissions(
                this,
                permissions,
                123, // Request code
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        showQrDialog(content);

                    }

                    @Override
                    public void onDenied() {
                    }
                }
        );
    }

    /**
     * Runs after a successful fetch. If the network is still there when the load finishes, the
     * stored list only decides the save icon and isSaved. If the network has dropped by then, the
     * offline branch repopulates the list from storage.
     */
    private void loadOfflineAfterFetch() {
        loadSavedArticles();
    }

    /**
     * Requests the article with the preference value stored under base64key and a JSON media type.
     * The request runs on the io scheduler, and every callback is delivered on the main thread,
     * where the callbacks touch views directly.
     */
    private void fetchArticle(int tid) {


        String authorization = PreferenceHelper.getString(getApplicationContext(), "base64key");
        ApiClient.getInstance().getApiService().getArticleContent(authorization, "application/json", tid)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArticleContentResponse>() {

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void onNext(ArticleContentResponse response) {
                Log.d("Article Content", "content-->" + response);
                // Reads the first item's heading, so an empty items list fails here before
                // anything is shown.
                Log.d("Article Content", "items size-->" + response.getItems().get(0).getHeading());
                // populateList prunes response in place before anything else reads it, so every
                // later consumer sees only sections that have fields.
                populateList(response);
                // Lower-cases the first name value, then upper-cases its first character: WRIST
                // FRACTURE becomes wrist fracture and then Wrist fracture. An empty title makes
                // substring(0, 1) throw.
                String lowerCaseTitle = response.getNames().get(0).getValue().toLowerCase();
                String firstChar = lowerCaseTitle.substring(0, 1);
                String remainingChars = lowerCaseTitle.substring(1, lowerCaseTitle.length());
                String capitalizedTitle = firstChar.toUpperCase() + remainingChars;
                binding.articleTitle.setText(capitalizedTitle);

                // The buttons are wired in this order to the same response object, which
                // populateList has already pruned. The database check comes last, so isSaved is
                // decided after the save listener exists.
                updatePdfIcon(response);
                setupSaveButton(response);
                setupPdfButton(response);

                setupFontSizeToggle(response);
                setupShareButton(response);
                loadOfflineAfterFetch();

            }

            @Override
            public void onError(Throwable e) {
                // On failure, only the spinner is hidden and a short toast is shown. No listeners
                // are set on the save, PDF, font or share buttons.
                Log.d("Error", "onError: Bookmark " + e.getLocalizedMessage());
                e.printStackTrace();
                binding.progressBar.setVisibility(View.GONE);
                Toast.makeText(ArticleActivity.this, "error ", Toast.LENGTH_SHORT).show();
                if (e instanceof HttpException) {
                    ((HttpException) e).code();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The permission request runs on every tap, and the dialog is built only after the helper
     * reports a grant.
     */
    private void setupShareButton(ArticleContentResponse content) {
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestSharePermission(content);

            }
        });
    }

    /**
     * Builds a full-screen translucent dialog from the loading_screen layout and shows a QR code
     * of the article link with the app logo on it; the share icon sends that image. Views are
     * looked up on the dialog's decor view after setContentView, so the layout must contain all
     * three ids.
     */
    private void showQrDialog(ArticleContentResponse content) {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.loading_screen);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        ImageView qrImage = window.getDecorView().findViewById(R.id.qrcodeImage);
        ImageView closeIcon = window.getDecorView().findViewById(R.id.closeimageIcon);
        ImageView shareIcon = window.getDecorView().findViewById(R.id.sharImageicon);

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The payload is a fixed prefix followed by the vid target id, the title and the tid,
        // separated by slashes; the title goes in as it is, spaces included. Its last segment is
        // the tid, which is what onCreate parses from an opening link. The first entries of names,
        // tids and vids must exist.
        String articleTitle = content.getNames().get(0).getValue().toString();
        Integer articleId = content.getTids().get(0).getValue();
        String articleVid = content.getVids().get(0).getTargetId().toString();
        String qrcodeData = "com.example.reader://www.article-site.example/" + articleVid + "/" + articleTitle + "/" + articleId;
        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;
        // Takes the smaller screen side and then three quarters of it, multiplying before
        // dividing. A 1080 by 1920 screen gives 1080 and then 3240 / 4 = 810. An odd side of 1081
        // gives 3243 / 4 = 810 after integer truncation.
        int qrSize = screenWidth < screenHeight ? screenWidth : screenHeight;
        // QR code size: three quarters of the smaller screen side
        qrSize = qrSize * 3 / 4;
        // The encoder gets the payload as text, with no extra bundle, and a square size of qrSize
        // pixels.
        qrEncoder = new QRGEncoder(qrcodeData, null, "TEXT_TYPE", qrSize);
        Bitmap qrBitmap = qrEncoder.getBitmap();

        // The logo resource is decoded at full size and is shrunk only inside overlayLogo.
        Bitmap logo = BitmapFactory.decodeResource(getResources(),
                R.drawable.handsurgeryicon);

        // The overlay is a new bitmap; qrBitmap and logo are left as they are.
        Bitmap combined = overlayLogo(logo, qrBitmap);
        qrImage.setImageBitmap(combined);
        // Share the QR code image
        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap writes the image into the shared media store under the title Title and
                // sends the returned content URI, typed image/jpeg, through a chooser. Repeated
                // taps add repeated copies to the store.
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("image/jpeg");

                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                combined.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                String path = MediaStore.Images.Media.insertImage(getContentResolver(),
                        combined, "Title", null);
                Uri imageUri = Uri.parse(path);
                share.putExtra(Intent.EXTRA_STREAM, imageUri);
                startActivity(Intent.createChooser(share, "Select"));
            }
        });

        // Centres the window and clears the blur-behind flag before the layout is set to match the
        // screen.
        lp.gravity = Gravity.CENTER;
        lp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;

        window.setAttributes(lp);
        // Set the dialog dimensions to match the screen
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        dialog.show();

    }

    /**
     * Queues, in order: the word "Article", the title, and then, for each field with values, its
     * section heading followed by the value text with HTML removed. With TextToSpeech.QUEUE_ADD
     * each utterance plays after the previous one instead of replacing it.
     */
    private void speakArticle(ArticleContentResponse apiResponse) {

        // A null response queues nothing. Only the word Article and the title are spoken before
        // the section loop, and the plain text of each value follows its heading.
        if (apiResponse != null) {
            textToSpeech.speak("Article", TextToSpeech.QUEUE_ADD, null);
            ArticleContentResponse articleContentResponse = new ArticleContentResponse();
            articleContentResponse.setTids(apiResponse.getTids());
            articleContentResponse.setVids(apiResponse.getVids());
            articleContentResponse.setUuids(apiResponse.getUuids());
            articleContentResponse.setNames(apiResponse.getNames());
            articleContentResponse.setIsBookmarked(apiResponse.getIsBookmarked());
            String articleTitle = apiResponse.getNames().get(0).getValue().toString();
            textToSpeech.speak(articleTitle, TextToSpeech.QUEUE_ADD, null);
            List<Section> sectionList = new ArrayList<Section>();

            for (int i = 0; i < apiResponse.getItems().size(); i++) {
                Section section = new Section();
                section.setKey(apiResponse.getItems().get(i).getKey());
                section.setHeading(apiResponse.getItems().get(i).getHeading());
                section.setWeight(apiResponse.getItems().get(i).getWeight());
                List<Field> fieldList = new ArrayList<Field>();
                if (apiResponse.getItems().get(i).getFields() != null) {
                    for (int j = 0; j < apiResponse.getItems().get(i).getFields().size(); j++) {
                        Field field = new Field();
                        field.setKey(apiResponse.getItems().get(i).getFields().get(j).getKey());
                        field.setTitle(apiResponse.getItems().get(i).getFields().get(j).getTitle());
                        field.setType(apiResponse.getItems().get(i).getFields().get(j).getType());
                        field.setWeight(apiResponse.getItems().get(i).getFields().get(j).getWeight());
                        field.setMultiple(apiResponse.getItems().get(i).getFields().get(j).getMultiple());
                        field.setValue(apiResponse.getItems().get(i).getFields().get(j).getValue());

                        // The heading is queued once per field that has values, not once per
                        // section. A section with two such fields says its heading twice, and a
                        // section whose fields all lack values says nothing.
                        if (apiResponse.getItems().get(i).getFields().get(j).getValues() != null
                                && apiResponse.getItems().get(i).getFields().get(j).getValues().size() != 0) {
                            String heading = apiResponse.getItems().get(i).getHeading();
                            textToSpeech.speak(heading, TextToSpeech.QUEUE_ADD, null);
                        }
                        List<ContentValue> contentValueList = new ArrayList<ContentValue>();
                        if (apiResponse.getItems().get(i).getFields().get(j).getValues() != null) {
                            for (int k = 0; k < apiResponse.getItems().get(i).getFields().get(j).getValues().size(); k++) {
                                ContentValue contentValue = new ContentValue();
                                contentValue.setValue(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getValue());
                                contentValue.setFormat(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getFormat());
                                contentValue.setProcessed(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getProcessed());
                                contentValue.setItemId(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getItemId());
                                contentValue.setClinicalPresLabel(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresLabel());
                                contentValue.setFields(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getFields());
                                // Only the value text is read; labels, descriptions and picture
                                // metadata are copied but never spoken. Html.fromHtml turns markup
                                // into plain text, so <p>Rest</p> is read as Rest.
                                if (apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getValue() != null) {
                                    String valueText = Html.fromHtml(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getValue()).toString();
                                    textToSpeech.speak(valueText, TextToSpeech.QUEUE_ADD, null);
                                }
                                List<ImageItem> clinicalPresPhotoList = new ArrayList<ImageItem>();
                                if (apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPhotos() != null) {
                                    for (int l = 0; l < apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPhotos().size(); l++) {
                                        ImageItem photo = new ImageItem();
                                        photo.setTargetId(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPhotos().get(l).getTargetId());
                                        photo.setAlt(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPhotos().get(l).getAlt());
                                        photo.setTitle(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPhotos().get(l).getTitle());
                                        photo.setWidth(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPhotos().get(l).getWidth());
                                        photo.setHeight(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPhotos().get(l).getHeight());
                                        photo.setName(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPhotos().get(l).getName());
                                        photo.setMimeType(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPhotos().get(l).getMimeType());
                                        clinicalPresPhotoList.add(photo);
                                        Log.d("fildcliniacalPresphoto", "fieldclinical presphoto" + photo.toString());
                                    }
                                }

                                contentValue.setClinicalPresPhotos(clinicalPresPhotoList);
                                contentValue.setImagesLabel(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getImagesLabel());
                                List<ImageItem> imagesUploadList = new ArrayList<ImageItem>();
                                if (apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getImagesUpload() != null) {
                                    for (int l = 0; l < apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getImagesUpload().size(); l++) {
                                        ImageItem photo = new ImageItem();
                                        photo.setTargetId(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getImagesUpload().get(l).getTargetId());
                                        photo.setAlt(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getImagesUpload().get(l).getAlt());
                                        photo.setTitle(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getImagesUpload().get(l).getTitle());
                                        photo.setWidth(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getImagesUpload().get(l).getWidth());
                                        photo.setHeight(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getImagesUpload().get(l).getHeight());
                                        photo.setName(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getImagesUpload().get(l).getName());
                                        photo.setMimeType(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getImagesUpload().get(l).getMimeType());
                                        imagesUploadList.add(photo);
                                    }
                                }

                                contentValue.setImagesUpload(imagesUploadList);
                                contentValue.setTreatmentLabel(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getTreatmentLabel());
                                List<ImageItem> uploadTreatPicList = new ArrayList<ImageItem>();
                                if (apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getUploadTreatPics() != null) {
                                    for (int l = 0; l < apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getUploadTreatPics().size(); l++) {
                                        ImageItem photo = new ImageItem();
                                        photo.setTargetId(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getUploadTreatPics().get(l).getTargetId());
                                        photo.setAlt(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getUploadTreatPics().get(l).getAlt());
                                        photo.setTitle(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getUploadTreatPics().get(l).getTitle());
                                        photo.setWidth(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getUploadTreatPics().get(l).getWidth());
                                        photo.setHeight(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getUploadTreatPics().get(l).getHeight());
                                        photo.setName(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getUploadTreatPics().get(l).getName());
                                        photo.setMimeType(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getUploadTreatPics().get(l).getMimeType());
                                        uploadTreatPicList.add(photo);
                                    }
                                }

                                contentValue.setUploadTreatPics(uploadTreatPicList);
                                contentValue.setPathoanatomyLabel(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getPathoanatomyLabel());
                                List<ImageItem> pathoanatPhotoList = new ArrayList<ImageItem>();
                                if (apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getPathoanatPhotos() != null) {
                                    for (int l = 0; l < apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getPathoanatPhotos().size(); l++) {
                                        ImageItem photo = new ImageItem();
                                        photo.setTargetId(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getPathoanatPhotos().get(l).getTargetId());
                                        photo.setAlt(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getPathoanatPhotos().get(l).getAlt());
                                        photo.setTitle(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getPathoanatPhotos().get(l).getTitle());
                                        photo.setWidth(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getPathoanatPhotos().get(l).getWidth());
                                        photo.setHeight(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getPathoanatPhotos().get(l).getHeight());
                                        photo.setName(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getPathoanatPhotos().get(l).getName());
                                        photo.setMimeType(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getPathoanatPhotos().get(l).getMimeType());
                                        pathoanatPhotoList.add(photo);
                                    }
                                }

                                contentValue.setPathoanatPhotos(pathoanatPhotoList);
                                contentValue.setBasicScienceLabel(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getBasicScienceLabel());
                                List<ImageItem> basicSciPhotoList = new ArrayList<ImageItem>();
                                if (apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getBasicSciPhotos() != null) {
                                    for (int l = 0; l < apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getBasicSciPhotos().size(); l++) {
                                        ImageItem photo = new ImageItem();
                                        photo.setTargetId(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getBasicSciPhotos().get(l).getTargetId());
                                        photo.setAlt(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getBasicSciPhotos().get(l).getAlt());
                                        photo.setTitle(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getBasicSciPhotos().get(l).getTitle());
                                        photo.setWidth(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getBasicSciPhotos().get(l).getWidth());
                                        photo.setHeight(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getBasicSciPhotos().get(l).getHeight());
                                        photo.setName(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getBasicSciPhotos().get(l).getName());
                                        photo.setMimeType(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getBasicSciPhotos().get(l).getMimeType());
                                        basicSciPhotoList.add(photo);
                                    }
                                }

                                contentValue.setBasicSciPhotos(basicSciPhotoList);
                                List<ImageItem> clinicalPresPicList = new ArrayList<ImageItem>();
                                if (apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPics() != null) {
                                    for (int l = 0; l < apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPics().size(); l++) {
                                        ImageItem photo = new ImageItem();
                                        photo.setTargetId(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPics().get(l).getTargetId());
                                        photo.setAlt(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPics().get(l).getAlt());
                                        photo.setTitle(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPics().get(l).getTitle());
                                        photo.setWidth(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPics().get(l).getWidth());
                                        photo.setHeight(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPics().get(l).getHeight());
                                        photo.setName(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPics().get(l).getName());
                                        photo.setMimeType(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresPics().get(l).getMimeType());
                                        clinicalPresPicList.add(photo);
                                    }
                                }

                                contentValue.setClinicalPresPics(clinicalPresPicList);
                                contentValue.setPresentationLabel(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getPresentationLabel());
                                contentValue.setId(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getId());
                                contentValue.setName(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getName());
                                contentValue.setPublished(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getPublished());
                                contentValue.setUploadVideo(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getUploadVideo());
                                contentValue.setVideoTitle(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getVideoTitle());
                                contentValue.setVideoTitleYt(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getVideoTitleYt());
                                contentValue.setYoutubeVideoInput(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getYoutubeVideoInput());
                                contentValue.setYoutubeVideoVideoId(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getYoutubeVideoVideoId());
                                contentValue.setTargetId(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getTargetId());
                                contentValue.setAlt(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getAlt());
                                contentValue.setTitle(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getTitle());
                                contentValue.setWidth(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getWidth());
                                contentValue.setHeight(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getHeight());
                                contentValue.setUrl(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getUrl());
                                contentValue.setMimeType(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getMimeType());
                                contentValue.setHandTherapyLabel(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getHandTherapyLabel());
                                contentValue.setDescription(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getDescription());
                                contentValue.setCode(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getCode());
                                List<ImageItem> handTherapyPicList = new ArrayList<ImageItem>();
                                if (apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getHandTherapyPics() != null) {
                                    for (int l = 0; l < apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getHandTherapyPics().size(); l++) {
                                        ImageItem photo = new ImageItem();
                                        photo.setTargetId(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getHandTherapyPics().get(l).getTargetId());
                                        photo.setAlt(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getHandTherapyPics().get(l).getAlt());
                                        photo.setTitle(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getHandTherapyPics().get(l).getTitle());
                                        photo.setWidth(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getHandTherapyPics().get(l).getWidth());
                                        photo.setHeight(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getHandTherapyPics().get(l).getHeight());
                                        photo.setName(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getHandTherapyPics().get(l).getName());
                                        photo.setMimeType(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getHandTherapyPics().get(l).getMimeType());
                                        handTherapyPicList.add(photo);
                                    }
                                }
                                contentValue.setHandTherapyPics(handTherapyPicList);
                                contentValueList.add(contentValue);
                            }
                        }
                        field.setValues(contentValueList);
                        fieldList.add(field);
                    }
                }
                section.setFields(fieldList);
                sectionList.add(section);
            }
            articleContentResponse.setItems(sectionList);
        }
    }

    /**
     * Reads the heading and each value of the section at index. index is an expanded group
     * position, and it matches content.getItems() only because populateList removed sections with
     * null fields first.
     */
    private void speakGroup(int index, ArticleContentResponse apiResponse) {
        // A null response reads nothing. Unlike speakArticle, this starts with QUEUE_FLUSH, so any
        // queued full-article reading is dropped before the group is read.
        if (apiResponse != null) {
            ArticleContentResponse articleContentResponse = new ArticleContentResponse();
            articleContentResponse.setTids(apiResponse.getTids());
            articleContentResponse.setVids(apiResponse.getVids());
            articleContentResponse.setUuids(apiResponse.getUuids());
            articleContentResponse.setNames(apiResponse.getNames());
            articleContentResponse.setIsBookmarked(apiResponse.getIsBookmarked());
            List<Section> sectionList = new ArrayList<Section>();

            for (int i = 0; i < apiResponse.getItems().size(); i++) {
                Section section = new Section();
                section.setKey(apiResponse.getItems().get(i).getKey());
                section.setHeading(apiResponse.getItems().get(i).getHeading());
                section.setWeight(apiResponse.getItems().get(i).getWeight());
                List<Field> fieldList = new ArrayList<Field>();
                if (apiResponse.getItems().get(i).getFields() != null) {
                    // get(index) runs for every section with fields, so index must be a valid item
                    // index or this throws even when i differs. The heading is spoken only when i
                    // equals index.
                    String heading = apiResponse.getItems().get(index).getHeading();
                    if (i == index)
                        textToSpeech.speak(heading, TextToSpeech.QUEUE_FLUSH, null);
                    for (int j = 0; j < apiResponse.getItems().get(i).getFields().size(); j++) {
                        Field field = new Field();
                        field.setKey(apiResponse.getItems().get(i).getFields().get(j).getKey());
                        field.setTitle(apiResponse.getItems().get(i).getFields().get(j).getTitle());
                        field.setType(apiResponse.getItems().get(i).getFields().get(j).getType());
                        field.setWeight(apiResponse.getItems().get(i).getFields().get(j).getWeight());
                        field.setMultiple(apiResponse.getItems().get(i).getFields().get(j).getMultiple());
                        field.setValue(apiResponse.getItems().get(i).getFields().get(j).getValue());


                        List<ContentValue> contentValueList = new ArrayList<ContentValue>();
                        if (apiResponse.getItems().get(i).getFields().get(j).getValues() != null) {
                            for (int k = 0; k < apiResponse.getItems().get(i).getFields().get(j).getValues().size(); k++) {
                                ContentValue contentValue = new ContentValue();
                                contentValue.setValue(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getValue());
                                contentValue.setFormat(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getFormat());
                                contentValue.setProcessed(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getProcessed());
                                contentValue.setItemId(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getItemId());
                                contentValue.setClinicalPresLabel(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getClinicalPresLabel());
                                contentValue.setFields(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getFields());

                                // Only the section at index is read, each value of each of its
                                // fields once.
                                if (i == index && apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getValue() != null) {
                                    String valueText = Html.fromHtml(apiResponse.getItems().get(i).getFields().get(j).getValues().get(k).getValue()).toString();
                                    textToSpeech.speak(valueText, TextToSpeech.QUEUE_ADD, null);
                                }
                            }
                        }
                        field.setValues(contentValueList);
                        fieldList.add(field);
                    }
                }
                section.setFields(fieldList);
                sectionList.add(section);
            }
            articleContentResponse.setItems(sectionList);
        }
    }

    /**
     * Builds base/name and throws IOException unless its canonical path lies strictly below base's
     * canonical path. With base /files, photo.jpg passes. ../photo.jpg resolves to /photo.jpg and
     * . resolves to /files itself, and both fail because the trailing separator is required. A
     * null name makes the File constructor throw before the check.
     */
    private static File resolveInside(File base, String name) throws IOException {
        File file = new File(base, name);
        String basePath = base.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        if (!filePath.startsWith(basePath + File.separator)) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }

    /**
     * Draws the QR code unchanged onto a new bitmap of the same size and config. It then draws the
     * logo, scaled to an eighth of each side whatever its own proportions, in the centre. For an
     * 810 by 810 code the logo becomes 101 by 101 at (810 - 101) / 2 = 354 on both axes.
     */
    public Bitmap overlayLogo(Bitmap logo, Bitmap qrCode) {
        Bitmap bmOverlay = Bitmap.createBitmap(qrCode.getWidth(), qrCode.getHeight(), qrCode.getConfig());
        Canvas canvas = new Canvas(bmOverlay);

        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();

// Draw the QR code bitmap
        canvas.drawBitmap(qrCode, new Matrix(), null);

// Scale the logo bitmap to fit 1/8 of the QR code size
        Bitmap scaledLogo = Bitmap.createScaledBitmap(logo, canvasWidth / 8, canvasHeight / 8, true);

// Calculate the position to draw the logo in the middle of the QR code
        int logoLeft = (canvasWidth - scaledLogo.getWidth()) / 2;
        int logoTop = (canvasHeight - scaledLogo.getHeight()) / 2;

// Draw the scaled logo bitmap over the QR code bitmap
        canvas.drawBitmap(scaledLogo, logoLeft, logoTop, null);
        return bmOverlay;
    }


    /**
     * Resolves tid, picks online or offline loading, and sets up the database and the permission
     * helper. The database is assigned before either loading path starts, because the offline task
     * reads it on its background thread.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_article);
        Intent intent = getIntent();
        // A missing or zero extra falls through to the link branch below.
        tid = intent.getIntExtra("loadsPosition", 0);
        // Opened from a link: the article id is the last path segment
        if (tid == 0) {
            // Requires a data URI whose last path segment is an integer; otherwise getData() is
            // null or parseInt throws. String.split drops trailing empty strings, so a/b/456/
            // still yields 456.
            Uri uri = intent.getData();
            String link = uri.toString();
            String[] parts = link.split("/");
            String lastPart = parts[parts.length - 1];
            tid = Integer.parseInt(lastPart);
        }
        database = AppDatabase.getInstance(ArticleActivity.this);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Connectivity is checked once here. Offline, the spinner is hidden and the list is shown
        // at once, before LoadArticleTask has anything to put in it.
        if (NetworkUtil.isNetworkAvailable(ArticleActivity.this)) {
            binding.progressBar.setVisibility(View.VISIBLE);
            fetchArticle(tid);
        } else {
            binding.progressBar.setVisibility(View.GONE);
            binding.expandableListView.setVisibility(View.VISIBLE);
            loadOffline();
        }


        database = AppDatabase.getInstance(ArticleActivity.this);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);

        }
        permissionHelper = new PermissionHelper();

    }

    /**
     * Only id 1 produces a dialog: a cancelable horizontal progress bar out of 100, which this
     * method also shows. Every other id yields null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 1:
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Downloading file. Please wait...");
                progressDialog.setIndeterminate(false);
                progressDialog.setMax(100);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCancelable(true);
                progressDialog.show();
                return progressDialog;
            default:
                return null;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Made here rather than in onCreate, because onPause shuts the engine down.
        // The engine initialises asynchronously. The UK locale is set only if initialisation did
        // not report ERROR.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                }
            }
        });
    }

    /**
     * Stops and shuts down the engine each time the activity leaves the foreground, so any reading
     * ends here. isVoiceOn keeps its value.
     */
    @Override
    public void onPause() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onPause();
    }

    /**
     * Forwards every result, after the default handling, to the helper that issued the request in
     * requestSharePermission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // Downloads an image into the app's external files directory
    class ImageDownloadTask extends AsyncTask<String, String, String> {
        /**
         * Name under which the picture is stored; resolveInside rejects a name that would land
         * outside the files directory.
         */
        String fileName;

        public ImageDownloadTask(String name) {
            this.fileName = name;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            System.out.println("Starting download");

        }

        /**
         * Copies the bytes at the first url, 1024 at a time, into the named file under the app's
         * external files directory. Any exception, including a rejected name or a bad url, is only
         * logged, and the result is null either way.
         */
        @Override
        protected String doInBackground(String... urls) {
            int count;
            try {
                File base = new File(String.valueOf(getExternalFilesDir(null)));
                File file = resolveInside(base, fileName);

                String path = file.getAbsolutePath();

                System.out.println("Downloading");
                System.out.println(fileName);
                URL url = new URL(urls[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                connection.getContentLength();
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                OutputStream output = new FileOutputStream(path);

                byte data[] = new byte[1024];

                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                Log.e("Error: ", e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(String fileUrl) {
            // Prints the same message whether the copy worked or failed, because doInBackground
            // returns null in both cases.
            System.out.println("Downloaded");

        }

    }

    /**
     * Downloads a PDF into the public Downloads directory as pdfName plus .pdf and reports the
     * result in a dialog. doInBackground returns the url on success and null on any failure.
     * onPostExecute uses that to choose between the success dialog and an error toast.
     */
    @SuppressLint("StaticFieldLeak")
    class PdfDownloadTask extends AsyncTask<String, String, String> {
        String pdfName;

        public PdfDownloadTask(String name, ArticleActivity articleActivity) {
            this.pdfName = name;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... urls) {
            int count;
            try {
                File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                // The name is checked with resolveInside, so a name that resolves outside
                // Downloads aborts the download and ends in the error toast.
                File file = resolveInside(downloadsDir, pdfName.toString() + ".pdf");
                URL url = new URL(urls[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // Content length from the first connection; the percentage below divides by it.
                int lengthOfFile = connection.getContentLength();
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                OutputStream output = new FileOutputStream(file);

                byte data[] = new byte[1024];
                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Percentage of bytes received: 512 of 2048 gives 25. total is a long, so
                    // total * 100 does not overflow past about 21 MB as int arithmetic would. A
                    // content length of -1 (unknown) yields negative values. A length of 0 throws
                    // ArithmeticException, which the catch below reports as a failed download.
                    publishProgress("" + (int) ((total * 100) / lengthOfFile));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                Log.e("Error: ", e.toString());
                return null;
            }

            // The url, not the file path, is the success value; onPostExecute only tests it for
            // null.
            return urls[0];
        }

        @Override
        protected void onProgressUpdate(String... progress) {
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        protected void onPostExecute(String fileUrl) {
            // A null result means doInBackground caught an exception, and then only a short toast
            // is shown.
            if (fileUrl == null) {
                Toast.makeText(ArticleActivity.this, "error ", Toast.LENGTH_SHORT).show();
                return;
            }
            // The message names the PDF by pdfName, which is whatever the constructor received.
            AlertDialog.Builder builder = new AlertDialog.Builder(ArticleActivity.this, R.style.MyDialogTheme);
            builder.setMessage("Article " + pdfName + " Pdf Downloaded Successfully. You can find it in downloads folder");
            builder.setCancelable(true);
            builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            Dialog alert = builder.create();
            alert.show();
            // Switches the PDF icon on to match the file now present, the same state updatePdfIcon
            // would pick on the next fetch.
            if (binding.pdfButton != null) {
                binding.pdfButton.setImageDrawable(getResources().getDrawable(R.drawable.iconpdfexporton));

            }
        }

    }

    /**
     * Reaches the database through the weak reference, but onPostExecute uses binding,
     * tid and populateList of the enclosing instance directly.
     */
    private class LoadArticleTask extends AsyncTask<Void, Void, List<ArticleContentResponse>> {

        /**
         * Only the activity is weakly held; doInBackground returns null if the activity has
         * already been collected.
         */
        private WeakReference<ArticleActivity> activityReference;


        LoadArticleTask(ArticleActivity articleActivity) {
            activityReference = new WeakReference<>(articleActivity);
        }

        @Override
        protected List<ArticleContentResponse> doInBackground(Void... voids) {
            // Loads every stored article on the background thread; filtering by tid happens in
            // onPostExecute.
            if (activityReference.get() != null)
                return activityReference.get().database.getArticleDao().getAll();
            else
                return null;

        }

        @SuppressLint("UseCompatLoadingForDrawables")
        @Override

        protected void onPostExecute(List<ArticleContentResponse> savedArticles) {

            // A null or empty result changes nothing, so offline with nothing stored the screen
            // keeps a hidden spinner and an empty list.
            if (savedArticles != null && savedArticles.size() > 0) {
                // The network is checked again at completion. Online, only the save state is
                // decided: the icon is switched on at each match, and isSaved becomes true if any
                // stored article matched and false otherwise. The icon itself is never switched
                // off here.
                if (NetworkUtil.isNetworkAvailable(activityReference.get())) {
                    List<String> matchingTitles = new ArrayList<>();
                    for (int i = 0; i < savedArticles.size(); i++) {
                        // getValue() yields an Integer (it is assigned to one in showQrDialog),
                        // and equals boxes tid, so this compares values, not references.
                        // Articles match by their first tid only.
                        if (savedArticles.get(i).getTids().get(0).getValue().equals(tid)) {
                            binding.saveButton.setImageDrawable(getResources().getDrawable(R.drawable.iconsaveon));
                            String articleTitle = savedArticles.get(i).getNames().get(0).getValue();
                            matchingTitles.add(articleTitle);
                        }
                    }
                    isSaved = matchingTitles.size() > 0;
                } else {
                    // Offline, each stored article with the same first tid sets the title, hides
                    // the save and PDF buttons, wires the font toggle and fills the list. If
                    // several match, the last one ends up displayed. The share button gets no
                    // listener in this branch.
                    for (int i = 0; i < savedArticles.size(); i++) {
                        if (savedArticles.get(i).getTids().get(0).getValue().equals(tid)) {
                            String lowerCaseTitle = savedArticles.get(i).getNames().get(0).getValue().toLowerCase();
                            String firstChar = lowerCaseTitle.substring(0, 1);
                            String remainingChars = lowerCaseTitle.substring(1, lowerCaseTitle.length());
                            String capitalizedTitle = firstChar.toUpperCase() + remainingChars;
                            binding.articleTitle.setText(capitalizedTitle);
                            binding.saveButton.setVisibility(View.INVISIBLE);
                            binding.pdfButton.setVisibility(View.INVISIBLE);
                            setupFontSizeToggle(savedArticles.get(i));
                            populateList(savedArticles.get(i));
                        }
                    }
                }
            }
        }
    }

    /**
     * Static, so it holds the activity only through the weak reference. Completion reports to
     * onArticleRemoved, which clears isSaved, if the activity is still there.
     */
    private static class RemoveArticleTask extends AsyncTask<Void, Void, Boolean> {
        private WeakReference<ArticleActivity> activityReference;
        private ArticleContentResponse article;
        private AppDatabase database;

        RemoveArticleTask(ArticleActivity articleActivity, ArticleContentResponse article) {
            activityReference = new WeakReference<>(articleActivity);
            this.article = article;
            // Takes the database at construction, so doInBackground never goes through the weak
            // reference.
            database = articleActivity.database;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Reports true once delete returns.
            database.getArticleDao().delete(article);
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            ArticleActivity activity = activityReference.get();
            // If the activity has been collected, the delete still happened, but no icon or flag
            // changes.
            if (result && activity != null)
                activity.onArticleRemoved(article, 1);
        }
    }

    /**
     * Static like RemoveArticleTask. Completion calls onArticleSaved, which sets isSaved and
     * switches the save icon on, if the activity is still there.
     */
    private static class SaveArticleTask extends AsyncTask<Void, Void, Boolean> {

        private WeakReference<ArticleActivity> activityReference;
        private ArticleContentResponse article;
        private AppDatabase database;

        SaveArticleTask(ArticleActivity articleActivity, ArticleContentResponse article) {
            activityReference = new WeakReference<>(articleActivity);
            this.article = article;
            // As in RemoveArticleTask, the database is taken here, so the insert needs no
            // activity.
            database = articleActivity.database;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Stores the deep copy built by toggleSavedArticle, after any downloads queued before
            // this task on the same executor.
            database.getArticleDao().insert(this.article);

            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            ArticleActivity activity = activityReference.get();
            if (result && activity != null) {
                // The task passes 1 as responseType; onArticleSaved reads only the response's
                // first name.
                activity.onArticleSaved(article, 1);
            }
        }
    }
}
