/*
 * Turns an ArticleContentResponse into an expandable list in which each group stands for one
 * article item, and that group's children show the content of the item's first field. Group and
 * child counts come from groupTitles and childrenByGroup, but every header and child view reads
 * article at the same groupPosition, so article must hold at least as many items as there are
 * titles. getGroupView picks a content or an empty header layout by checking whether the item's
 * fields carry values. getChildView inflates a layout chosen by the first field's key and passes
 * it to a matching bind method, which reads field 0 and, for some keys, fields 1 or 2. The
 * largeText flag is shared by every bind method, and link rows open other screens only when
 * NetworkUtil reports a connection.
 */
package com.pelbelia.article.article;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.pelbelia.R;

import app.content.ArticleContentResponse;
import app.core.util.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * ExpandableListView drives this adapter through the BaseExpandableListAdapter contract: it asks
 * getGroupCount and getChildrenCount for sizes, then calls getGroupView and getChildView for each
 * visible row, passing a recycled view when it has one.
 */
public class ArticleExpandableAdapter extends BaseExpandableListAdapter{
    /**
     * Fetched once in the constructor and used by getChildView for every child layout;
     * getGroupView does not use it and fetches its own inflater from context on each inflation.
     */
    public LayoutInflater inflater;
    /**
     * Sets the number and order of groups and is the key set for childrenByGroup; a title missing
     * from that map makes getChildrenCount throw.
     */
    private List<String> groupTitles;
    /**
     * Only the sizes of these lists and the strings returned by getChild come from here; the child
     * views themselves never read these strings and take all their content from article.
     */
    private HashMap<String, List<String>> childrenByGroup;
    /**
     * Sole source of what the views display: items are indexed by groupPosition, and each item's
     * fields list is read at index 0 and, for some keys, at 1 and 2, with no bounds checks beyond
     * what the shown branches test.
     */
    ArticleContentResponse article;
    /**
     * Used to start activities, show toasts, run the network check and look up the inflater in
     * getGroupView; transient only excludes it from Java serialization of the adapter.
     */
    public transient Context context;
    /**
     * When true, the bind methods set body text to 20sp instead of 16sp, group headings to 24sp,
     * and add 10 to WebView text zoom; the boxed value is unboxed in each test, so a null passed
     * to the constructor throws NullPointerException at the first read.
     */
    Boolean largeText= false;


    /**
     * Stores the caller's lists, map and article by reference, so later changes to them by the
     * caller change counts and content on the next layout pass; context must be non-null because
     * the inflater is looked up from it here.
     */
    public ArticleExpandableAdapter(Context context, List<String> groupTitles, HashMap<String, List<String>> childrenByGroup, ArticleContentResponse article, Boolean largeText) {
        this.context= context;
        this.groupTitles = groupTitles;
        this.childrenByGroup = childrenByGroup;
        this.article=article;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.largeText=largeText;
    }

    /**
     * Every child of a group renders the same content, because only groupPosition is used to read
     * article and childPosition is ignored; isLastChild and parent are unused. The method runs
     * three switches on the key of the item's first field: it inflates when no view is recycled,
     * inflates again whenever a view is present, and then calls the matching bind method. Adding a
     * key means adding a case to all three switches with the same layout.
     */
    @Override
    public View getChildView( final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Reading get(0) assumes the item has at least one field; an item with an empty fields
        // list throws IndexOutOfBoundsException here, before any layout is chosen.
        String type= article.getItems().get(groupPosition).getFields().get(0).getKey();
        // First pass, for when the list has no recycled view; an unknown key leaves convertView
        // null here.
        if (convertView == null && type!=null) {
            switch (type) {
                case "field_typical_history":
                    convertView = inflater.inflate(R.layout.field_typical_history_child, null);
                    break;
                case "field_clinical_presentation":
                    convertView = inflater.inflate(R.layout.field_clinical_presentation_child, null);
                    break;
                case "field_work_up_options":
                    convertView = inflater.inflate(R.layout.field_work_up_options_child, null);
                    break;
                case "field_clinical_presentation_pics":
                    convertView = inflater.inflate(R.layout.field_clinical_presentation_pics_child, null);
                    break;
                case "field_positive_tests_exams":
                    convertView = inflater.inflate(R.layout.field_positive_tests_exams_child, null);
                    break;
                case "field_images":
                    convertView = inflater.inflate(R.layout.field_images_child, null);
                    break;
                case "field_treatment_goals":
                    convertView = inflater.inflate(R.layout.field_treatment_goals_child, null);
                    break;
                case "field_non_operative":
                    convertView = inflater.inflate(R.layout.field_non_operative_child, null);
                    break;
                case "field_operative":
                    convertView = inflater.inflate(R.layout.field_operative_child, null);
                    break;
                case "field_treatment_photos":
                    convertView = inflater.inflate(R.layout.field_treatment_photos_child, null);
                    break;
                case "field_cpt_code_agree":
                    convertView = inflater.inflate(R.layout.field_cpt_code_agree_child, null);
                    break;
                case "field_cpt_codes_for_treatment":
                    convertView = inflater.inflate(R.layout.field_cpt_codes_for_treatment_child, null);
                    break;
                case "field_cpt_references":
                    convertView = inflater.inflate(R.layout.field_cpt_references_child, null);
                    break;
                case "field_hand_therapy":
                    convertView = inflater.inflate(R.layout.field_hand_therapy_child, null);
                    break;
                case "field_hand_therapy_photos":
                    convertView = inflater.inflate(R.layout.field_hand_therapy_photos_child, null);
                    break;
                case "field_complications1":
                    convertView = inflater.inflate(R.layout.field_complications1_child, null);
                    break;
                case "field_outcomes1":
                    convertView = inflater.inflate(R.layout.field_outcomes1_child, null);
                    break;
                case "field_videos":
                    convertView = inflater.inflate(R.layout.field_videos_child, null);
                    break;
                case "field_youtube_videos":
                    convertView = inflater.inflate(R.layout.field_youtube_videos_child, null);
                    break;
                case "field_references":
                    convertView = inflater.inflate(R.layout.field_references_child, null);
                    break;
                case "field_key_educational":
                    convertView = inflater.inflate(R.layout.field_key_educational_child, null);
                    break;
                case "field_practice_and_cme":
                    convertView = inflater.inflate(R.layout.field_practice_and_cme_child, null);
                    break;
                case "field_symptoms_1":
                    convertView = inflater.inflate(R.layout.field_symptoms_1_child, null);
                    break;
                case "field_basic_science_pics":
                    convertView = inflater.inflate(R.layout.field_basic_science_pics_child, null);
                    break;
                case "field_pathoanatomy_pics":
                    convertView = inflater.inflate(R.layout.field_pathoanatomy_pics_child, null);
                    break;
                // This key inflates a layout whose name has no _child suffix; the second switch
                // and bindIcd10 expect that same layout and its ids.
                case "field_icd_10_new":
                    convertView = inflater.inflate(R.layout.field_icd_10_new, null);
                    break;
                // The plain key "description" maps to the descriptionchild layout, whose WebView
                // bindDescription looks up by id.
                case "description":
                    convertView = inflater.inflate(R.layout.descriptionchild, null);
                    break;
                case "field_positive_definition":
                    convertView = inflater.inflate(R.layout.field_positive_definition_child, null);
                    break;
                case "field_negative_definition":
                    convertView = inflater.inflate(R.layout.field_negative_definition_child, null);
                    break;
                case "field_comments_and_pearls":
                    convertView = inflater.inflate(R.layout.field_comments_and_pearls_child, null);
                    break;
                case "field_diagnoses_where_this_study":
                    convertView = inflater.inflate(R.layout.field_diagnoses_where_this_study_child, null);
                    break;
                // The key ends in an underscore and must match the incoming data exactly; the
                // layout name drops that underscore.
                case "field_diagnoses_associated_with_":
                    convertView = inflater.inflate(R.layout.field_diagnoses_associated_with_child, null);
                    break;
                // Like the ICD-10 case, this layout has no _child suffix, and bindStudyPhotos
                // looks up viewPager and imageHeader in it.
                case "field_study_photos":
                    convertView = inflater.inflate(R.layout.field_study_photos, null);
                    break;
                case "field_study_videos":
                    convertView = inflater.inflate(R.layout.field_study_videos_child, null);
                    break;
                case "field_upload_docs":
                    convertView = inflater.inflate(R.layout.field_upload_docs_child, null);
                    break;
            }
        }
        // Holds the same value as type and is looked up again from the same field; being final, it
        // is the value both the second pass and the bind dispatch test.
        final String childType= article.getItems().get(groupPosition).getFields().get(0).getKey();
        // Runs whenever a view is present, including one just inflated by the first pass, so for
        // any known key the view returned is always freshly inflated and a recycled view is never
        // reused. A recycled view survives only when the key matches no case.
        if (convertView!=null && childType!=null ){
            switch (childType) {
                case "field_typical_history":
                    convertView = inflater.inflate(R.layout.field_typical_history_child, null);
                    break;
                case "field_clinical_presentation":
                    convertView = inflater.inflate(R.layout.field_clinical_presentation_child, null);
                    break;
                case "field_work_up_options":
                    convertView = inflater.inflate(R.layout.field_work_up_options_child, null);
                    break;
                case "field_clinical_presentation_pics":
                    convertView = inflater.inflate(R.layout.field_clinical_presentation_pics_child, null);
                    break;
                case "field_positive_tests_exams":
                    convertView = inflater.inflate(R.layout.field_positive_tests_exams_child, null);
                    break;
                case "field_images":
                    convertView = inflater.inflate(R.layout.field_images_child, null);
                    break;
                case "field_treatment_goals":
                    convertView = inflater.inflate(R.layout.field_treatment_goals_child, null);
                    break;
                case "field_non_operative":
                    convertView = inflater.inflate(R.layout.field_non_operative_child, null);
                    break;
                case "field_operative":
                    convertView = inflater.inflate(R.layout.field_operative_child, null);
                    break;
                case "field_treatment_photos":
                    convertView = inflater.inflate(R.layout.field_treatment_photos_child, null);
                    break;
                case "field_cpt_code_agree":
                    convertView = inflater.inflate(R.layout.field_cpt_code_agree_child, null);
                    break;
                case "field_cpt_codes_for_treatment":
                    convertView = inflater.inflate(R.layout.field_cpt_codes_for_treatment_child, null);
                    break;
                case "field_cpt_references":
                    convertView = inflater.inflate(R.layout.field_cpt_references_child, null);
                    break;
                case "field_hand_therapy":
                    convertView = inflater.inflate(R.layout.field_hand_therapy_child, null);
                    break;
                case "field_hand_therapy_photos":
                    convertView = inflater.inflate(R.layout.field_hand_therapy_photos_child, null);
                    break;
                case "field_complications1":
                    convertView = inflater.inflate(R.layout.field_complications1_child, null);
                    break;
                case "field_outcomes1":
                    convertView = inflater.inflate(R.layout.field_outcomes1_child, null);
                    break;
                case "field_videos":
                    convertView = inflater.inflate(R.layout.field_videos_child, null);
                    break;
                case "field_youtube_videos":
                    convertView = inflater.inflate(R.layout.field_youtube_videos_child, null);
                    break;
                case "field_references":
                    convertView = inflater.inflate(R.layout.field_references_child, null);
                    break;
                case "field_key_educational":
                    convertView = inflater.inflate(R.layout.field_key_educational_child, null);
                    break;
                case "field_practice_and_cme":
                    convertView = inflater.inflate(R.layout.field_practice_and_cme_child, null);
                    break;
                case "field_symptoms_1":
                    convertView = inflater.inflate(R.layout.field_symptoms_1_child, null);
                    break;
                case "field_basic_science_pics":
                    convertView = inflater.inflate(R.layout.field_basic_science_pics_child, null);
                    break;
                case "field_pathoanatomy_pics":
                    convertView = inflater.inflate(R.layout.field_pathoanatomy_pics_child, null);
                    break;
                case "field_icd_10_new":
                    convertView = inflater.inflate(R.layout.field_icd_10_new, null);
                    break;
                case "description":
                    convertView = inflater.inflate(R.layout.descriptionchild, null);
                    break;
                case "field_positive_definition":
                    convertView = inflater.inflate(R.layout.field_positive_definition_child, null);
                    break;
                case "field_negative_definition":
                    convertView = inflater.inflate(R.layout.field_negative_definition_child, null);
                    break;
                case "field_comments_and_pearls":
                    convertView = inflater.inflate(R.layout.field_comments_and_pearls_child, null);
                    break;
                case "field_diagnoses_where_this_study":
                    convertView = inflater.inflate(R.layout.field_diagnoses_where_this_study_child, null);
                    break;
                case "field_diagnoses_associated_with_":
                    convertView = inflater.inflate(R.layout.field_diagnoses_associated_with_child, null);
                    break;
                case "field_study_photos":
                    convertView = inflater.inflate(R.layout.field_study_photos, null);
                    break;
                case "field_study_videos":
                    convertView = inflater.inflate(R.layout.field_study_videos_child, null);
                    break;
                case "field_upload_docs":
                    convertView = inflater.inflate(R.layout.field_upload_docs_child, null);
                    break;
            }
        }
        // Because the passes above always hand these binders a fresh layout, the binders that add
        // rows or raise WebView zoom start from the layout's own contents each call instead of
        // building on an earlier bind. A null key throws NullPointerException in this switch, and
        // a key with no case returns the view unbound.
        switch (childType) {
            case "field_typical_history":
                bindTypicalHistory(convertView, groupPosition);
                break;
            case "field_clinical_presentation":
                bindClinicalPresentation(convertView, groupPosition);
                break;
            case "field_work_up_options":
                bindWorkUpOptions(convertView, groupPosition);
                break;
            case "field_clinical_presentation_pics":
                bindClinicalPresentationPics(convertView, groupPosition);
                break;
            case "field_positive_tests_exams":
                bindPositiveTests(convertView, groupPosition);
                break;
            case "field_images":
                bindImages(convertView, groupPosition);
                break;
            case "field_treatment_goals":
                bindTreatmentGoals(convertView, groupPosition);
                break;
            case "field_non_operative":
                bindNonOperative(convertView, groupPosition);
                break;
            case "field_operative":
                bindOperative(convertView, groupPosition);
                break;
            case "field_treatment_photos":
                bindTreatmentPhotos(convertView, groupPosition);
                break;
            case "field_cpt_code_agree":
                bindCptCodeAgreement(convertView, groupPosition);
                break;
            case "field_cpt_codes_for_treatment":
                bindCptCodes(convertView, groupPosition);
                break;
            case "field_cpt_references":
                bindCptReferences(convertView, groupPosition);
                break;
            case "field_hand_therapy":
                bindHandTherapy(convertView, groupPosition);
                break;
            case "field_hand_therapy_photos":
                bindHandTherapyPhotos(convertView, groupPosition);
                break;
            case "field_complications1":
                bindComplications(convertView, groupPosition);
                break;
            case "field_outcomes1":
                bindOutcomes(convertView, groupPosition);
                break;
            case "field_videos":
                bindVideos(convertView, groupPosition);
                break;
            case "field_youtube_videos":
                bindYoutubeVideos(convertView, groupPosition);
                break;
            case "field_references":
                bindReferences(convertView, groupPosition);
                break;
            case "field_key_educational":
                bindKeyEducational(convertView, groupPosition);
                break;
            case "field_practice_and_cme":
                bindPracticeAndCme(convertView, groupPosition);
                break;
            case "field_symptoms_1":
                bindSymptoms(convertView, groupPosition);
                break;
            case "field_basic_science_pics":
                bindBasicSciencePics(convertView, groupPosition);
                break;
            case "field_pathoanatomy_pics":
                bindPathoanatomyPics(convertView, groupPosition);
                break;
            case "field_icd_10_new":
                bindIcd10(convertView, groupPosition);
                break;
            case "description":
                bindDescription(convertView, groupPosition);
                break;
            case "field_positive_definition":
                bindPositiveDefinition(convertView, groupPosition);
                break;
            case "field_negative_definition":
                bindNegativeDefinition(convertView, groupPosition);
                break;
            case "field_comments_and_pearls":
                bindCommentsAndPearls(convertView, groupPosition);
                break;
            case "field_diagnoses_where_this_study":
                bindDiagnosesWhereStudy(convertView, groupPosition);
                break;
            case "field_diagnoses_associated_with_":
                bindDiagnosesAssociated(convertView, groupPosition);
                break;
            case "field_study_photos":
                bindStudyPhotos(convertView, groupPosition);
                break;
            case "field_study_videos":
                bindStudyVideos(convertView, groupPosition);
                break;
            case "field_upload_docs":
                bindDocumentLinks(convertView, groupPosition);
                break;
        }
        // Returns null when the key matches no case and the list passed no recycled view.
        return convertView;
    }

    /**
     * Builds one tappable row per value of field 0 inside linearLayout, in value order, showing
     * each value's name. Unlike the other link lists, the row tag here holds the value's target id
     * instead of its id.
     */
    private void bindDocumentLinks(View convertView, final int groupPosition) {
        LinearLayout linearLayout= convertView.findViewById(R.id.linearLayout);
        for (int i = 0; i< article.getItems().get(groupPosition).getFields().get(0).getValues().size(); i++){
            final TextView textView= new TextView(convertView.getContext());
            // Row size follows largeText: 20sp when set, otherwise 16sp, matching the other
            // dynamically built link rows.
            textView.setTextSize( TypedValue.COMPLEX_UNIT_SP, largeText?20:16);
            // Resources.getFont(int) exists only from API 26 (Android O), so older devices keep
            // the default typeface for these rows.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                textView.setTypeface(convertView.getResources().getFont(R.font.helvetica));
            }
            // The tag carries each row's own identifier, so one shared style of listener can tell
            // rows apart through v.getTag().
            textView.setTag(article.getItems().get(groupPosition).getFields().get(0).getValues().get(i).getTargetId());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            textView.setText(article.getItems().get(groupPosition).getFields().get(0).getValues().get(i).getName());
            textView.setTextColor(convertView.getResources().getColor(R.color.colorPrimary));
            // setPadding takes raw pixels, so the 20 here is not scaled by screen density.
            textView.setPadding(20,20,20,20);
            // Rows are appended after whatever children the inflated layout already has, in the
            // order of the values list.
            linearLayout.addView(textView);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * Fills viewPager with every uploaded video of the first value of field 0. The whole build
     * runs inside a try, so any missing field, value or video list is caught and leaves the pager
     * without an adapter instead of crashing the list.
     */
    private void bindVideos(View convertView, int groupPosition) {
        ViewPager viewPager = convertView.findViewById(R.id.viewPager);
        ArrayList<String> videos= new ArrayList<>();
        ArrayList<String> titles= new ArrayList<>();
        // The item at groupPosition has already been read by getChildView, so this check matters
        // only for the branch taken here; the indexing inside is guarded by the catch below.
        if (!article.getItems().isEmpty()){
            try {
            // Iterates the upload list of value 0 only; videos stored under later values of field
            // 0 are not shown.
            for (int i=0; i<article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getUploadVideo().size(); i++){
                videos.add(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getUploadVideo().get(i).getUrl());
                // Adds the same video title once per video so the two lists stay the same length;
                // with three uploads, titles holds three copies of that one title.
                titles.add(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getVideoTitle());
            }
                // VideoPagerAdapter receives the two lists in parallel, so index i of titles
                // labels index i of videos.
                VideoPagerAdapter adapter = new VideoPagerAdapter(convertView.getContext(), videos, titles, largeText);
                viewPager.setAdapter(adapter);
        }catch (Exception e){
                // The failure goes only to standard output with its message; the child row still
                // appears with an empty pager.
                System.out.println("Error "+ e.getMessage());
            }
    }
    }

    /**
     * Renders the HTML of the first value's processed text through Html.fromHtml, which turns
     * markup into styled text in a TextView instead of running it in a WebView; without largeText
     * the size comes from the layout XML.
     */
    private void bindKeyEducational(View convertView, int groupPosition) {
        TextView keyEducational = convertView.findViewById(R.id.keyEducationalText);
        if (largeText) keyEducational.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        keyEducational.setText(Html.fromHtml(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getProcessed()));
    }

    /**
     * Shows the first value's YouTube title and makes the youtubeLink image open a full-screen
     * player with every video id of field 0. getVideoTitleYt() is converted with toString(), so a
     * null title throws NullPointerException while binding.
     */
    private void bindYoutubeVideos(View convertView, final int groupPosition) {
        ImageView youtubeLink = convertView.findViewById(R.id.youtubeLink);
        TextView titleView = convertView.findViewById(R.id.titleContent);
        if (largeText) titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setText(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getVideoTitleYt().toString());
        // The listener reads article only when tapped, so it uses the article content present at
        // tap time rather than at bind time.
        youtubeLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the ids of all values of field 0, so a field with two videos sends a
                // two-element list.
                ArrayList<String> videoIds = new ArrayList<>();
                for (int i = 0; i< article.getItems().get(groupPosition).getFields().get(0).getValues().size(); i++) {
                    // Each id is turned to text with toString(), so a value with a null video id
                    // throws NullPointerException on tap.
                    videoIds.add((article.getItems().get(groupPosition).getFields().get(0).getValues().get(i).getYoutubeVideoVideoId().toString()));
                }

                // The player is started only when the device reports a connection; otherwise the
                // user gets a short toast instead.
                if (NetworkUtil.isNetworkAvailable(context)) {
                    Intent intent = new Intent(context, YoutubeFullScreenPlayer.class);
                    // The receiving activity must read the ids under the same "urls" key.
                    intent.putStringArrayListExtra("urls", videoIds);
                    context.startActivity(intent);
                } else {
                    // Same offline message used by every link in this adapter.
                    Toast.makeText(context, "This feature is not available in offline mode", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shows either the HTML text from field 0 or a photo pager built from field 1, never both: an
     * empty value list in field 0 hides the text and switches to the photos, and any text hides
     * the imageLayout container.
     */
    private void bindHandTherapy(View convertView, final int groupPosition) {
        final TextView therapyText= convertView.findViewById(R.id.handTherapyText);
        LinearLayout linearLayout= convertView.findViewById(R.id.imageLayout);

        if (largeText) therapyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

        // Decides which half stays visible; with values present only the text branch below runs,
        // so field 1 is not read and may be absent.
        if (article.getItems().get(groupPosition).getFields().get(0).getValues().size()==0)  therapyText.setVisibility(View.GONE);
        else linearLayout.setVisibility(View.GONE);
        // With no text values the method needs a second field whose first value holds the label
        // and photo list; a missing field 1 or an empty value list throws
        // IndexOutOfBoundsException.
        if (article.getItems().get(groupPosition).getFields().get(0).getValues().size()==0) {
            therapyText.setVisibility(View.GONE);

            ViewPager viewPager = convertView.findViewById(R.id.viewPager);
            TextView imageHeader = convertView.findViewById(R.id.imageHeader);
            if (largeText) imageHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            // The header text comes from field 1's first value, the same source
            // bindHandTherapyPhotos uses.
            imageHeader.setText(article.getItems().get(groupPosition).getFields().get(1).getValues().get(0).getHandTherapyLabel());
            ArrayList<String> images = new ArrayList<>();
            ArrayList<String> names = new ArrayList<>();
            ArrayList<String> titles = new ArrayList<>();
            // Builds three lists in step, one entry per photo, so index i in images, titles and
            // names always describes the same picture.
            for (int i = 0; i < article.getItems().get(groupPosition).getFields().get(1).getValues().get(0).getHandTherapyPics().size(); i++) {
                images.add(article.getItems().get(groupPosition).getFields().get(1).getValues().get(0).getHandTherapyPics().get(i).getUrl());
                titles.add(article.getItems().get(groupPosition).getFields().get(1).getValues().get(0).getHandTherapyPics().get(i).getTitle());
                names.add(article.getItems().get(groupPosition).getFields().get(1).getValues().get(0).getHandTherapyPics().get(i).getName());
            }

            // ImagePagerAdapter takes the names list last, after the largeText flag, not next to
            // titles.
            ImagePagerAdapter adapter = new ImagePagerAdapter(convertView.getContext(), images, titles, largeText, names);
            viewPager.setAdapter(adapter);
        }
        else {
            // Only the first value's processed HTML is shown; any further values of field 0 are
            // ignored.
            therapyText.setText(Html.fromHtml(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getProcessed()));
        }
    }

    /**
     * Renders the first value's processed HTML in non_operativeText; a field 0 with no values
     * throws IndexOutOfBoundsException at get(0).
     */
    private void bindNonOperative(View convertView, int groupPosition) {
        TextView nonOperativeText= convertView.findViewById(R.id.non_operativeText);
        if (largeText) nonOperativeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        nonOperativeText.setText(Html.fromHtml(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getProcessed()));
    }

    /**
     * Same pattern for operativeText; unlike bindTreatmentGoals, which uses a WebView for
     * operative content, this shows it as styled text through Html.fromHtml.
     */
    private void bindOperative(View convertView, int groupPosition) {
        TextView operativeText= convertView.findViewById(R.id.operativeText);
        if (largeText) operativeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        operativeText.setText(Html.fromHtml(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getProcessed()));
    }

    /**
     * Shows the first value's processed HTML in outcomesText; only 20sp is forced, and the normal
     * size comes from the layout.
     */
    private void bindOutcomes(View convertView, int groupPosition) {
        TextView outcomesText= convertView.findViewById(R.id.outcomesText);
        if (largeText) outcomesText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        outcomesText.setText(Html.fromHtml(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getProcessed()));
    }

    /**
     * Fills fieldPracticeText from the first value of field 0; further values are not shown.
     */
    private void bindPracticeAndCme(View convertView, int groupPosition) {
        TextView practiceText= convertView.findViewById(R.id.fieldPracticeText);
        if (largeText) practiceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        practiceText.setText(Html.fromHtml(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getProcessed()));
    }

    /**
     * Renders the positive definition from the first value's processed HTML; needs at least one
     * value in field 0.
     */
    private void bindPositiveDefinition(View convertView, int groupPosition) {
        TextView positiveDefinitionText= convertView.findViewById(R.id.positiveDefinitionText);
        if (largeText) positiveDefinitionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        positiveDefinitionText.setText(Html.fromHtml(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getProcessed()));
    }

    /**
     * Mirror of bindPositiveDefinition for negativeDefinitionText, reading the same position in
     * its own item.
     */
    private void bindNegativeDefinition(View convertView, int groupPosition) {
        TextView negativeDefinitionText= convertView.findViewById(R.id.negativeDefinitionText);
        if (largeText) negativeDefinitionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        negativeDefinitionText.setText(Html.fromHtml(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getProcessed()));
    }

    /**
     * Builds a tappable row per value of field 0 that opens ArticleActivity for that value. The
     * value's id is stored as the row tag and read back on tap, so the listener needs no captured
     * index.
     */
    private void bindPositiveTests(final View convertView, final int groupPosition) {
        LinearLayout linearLayout= convertView.findViewById(R.id.linearLayout);
        for (int i = 0; i< article.getItems().get(groupPosition).getFields().get(0).getValues().size(); i++){
            final TextView textView= new TextView(convertView.getContext());
            textView.setTextSize( TypedValue.COMPLEX_UNIT_SP, largeText?20:16);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                textView.setTypeface(convertView.getResources().getFont(R.font.helvetica));
            }
            // Worked example: a value with id 42 gets tag 42, which the tap turns into the string
            // "42" and then the Integer 42 sent as "loadsPosition".
            textView.setTag(article.getItems().get(groupPosition).getFields().get(0).getValues().get(i).getId());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            textView.setText(article.getItems().get(groupPosition).getFields().get(0).getValues().get(i).getName());
            textView.setTextColor(convertView.getResources().getColor(R.color.colorPrimary));
            textView.setPadding(20,20,20,20);
            linearLayout.addView(textView);
            // Tapping parses the tag as a decimal integer; a null or non-numeric id makes
            // Integer.valueOf throw NumberFormatException on tap.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetworkUtil.isNetworkAvailable(context)) {
                        // The Intent is built with the row's context but started through the
                        // adapter's context; without the network check passing, no activity
                        // starts.
                        Intent intent = new Intent(convertView.getContext(), ArticleActivity.class);
                        // ArticleActivity reads the target under the "loadsPosition" key, so the
                        // key string must stay in step with that activity.
                        intent.putExtra("loadsPosition", Integer.valueOf(String.valueOf(v.getTag())));
                        context.startActivity(intent);
                    }else{
                        // Shown instead of navigating when NetworkUtil reports no connection.
                        Toast.makeText(context, "This feature is not available in offline mode", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Fills typicalText with the first value's processed HTML; an empty value list throws
     * IndexOutOfBoundsException.
     */
    private void bindTypicalHistory(View convertView, int groupPosition) {
        TextView typicalHistoryText= convertView.findViewById(R.id.typicalText);
        if (largeText) typicalHistoryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        typicalHistoryText.setText(Html.fromHtml(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getProcessed()));
    }

    /**
     * Same link-row builder as bindPositiveTests: one row per value of field 0, tagged with the
     * value's id, opening ArticleActivity with that id when online.
     */
    private void bindWorkUpOptions(final View convertView, final int groupPosition) {
        LinearLayout linearLayout= convertView.findViewById(R.id.linearLayout);
        for (int i = 0; i< article.getItems().get(groupPosition).getFields().get(0).getValues().size(); i++){
            TextView textView= new TextView(convertView.getContext());
            textView.setTextSize( TypedValue.COMPLEX_UNIT_SP, largeText?20:16);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                textView.setTypeface(convertView.getResources().getFont(R.font.helvetica));
            }
            // The id is stored as the tag so the shared listener shape can recover which row was
            // tapped.
            textView.setTag(article.getItems().get(groupPosition).getFields().get(0).getValues().get(i).getId());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            textView.setText(article.getItems().get(groupPosition).getFields().get(0).getValues().get(i).getName());
            textView.setTextColor(convertView.getResources().getColor(R.color.colorPrimary));
            textView.setPadding(20,20,20,20);
            linearLayout.addView(textView);

            // The listener parses the tag back to an Integer, so ids must be decimal integer text
            // or the tap throws NumberFormatException.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetworkUtil.isNetworkAvailable(context)) {
                        Intent intent = new Intent(convertView.getContext(), ArticleActivity.class);
                        intent.putExtra("loadsPosition", Integer.valueOf(String.valueOf(v.getTag())));
                        context.startActivity(intent);
                    }else{
                        Toast.makeText(context, "This feature is not available in offline mode", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Loads the first value's processed HTML into a WebView with JavaScript on. Because
     * getChildView always passes a fresh layout, the +10 zoom starts from the WebView default each
     * time, so 100 becomes 110 instead of growing on every rebind.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void bindDescription(View convertView, int groupPosition) {
        WebView descriptionText= convertView.findViewById(R.id.descriptionText);
        // Overview mode makes the WebView zoom out to fit content to its width when the page first
        // loads.
        descriptionText.getSettings().setLoadWithOverviewMode(true);
        if (largeText){
            WebSettings webSettings = descriptionText.getSettings();
            int textZoom=webSettings.getTextZoom()+10;
            webSettings.setTextZoom(textZoom);
        }
        // An empty value list in field 0 throws IndexOutOfBoundsException here, and a null
        // processed string throws NullPointerException at replace.
        String html=article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getProcessed();
        // loadData gives the page no base URL, so a site-relative image path cannot resolve; this
        // swaps the one logo path for an absolute URL. Any other relative paths in the HTML stay
        // unresolved.
        String htmlWithLogo = html.replace("/sites/default/files/images/Hand-e-Logo-25.png", "https://www.article-site.example/sites/default/files/images/Hand-e-Logo-25.png");
        // JavaScript must be enabled before loadData so that scripts in the loaded HTML run on
        // this load.
        descriptionText.getSettings().setJavaScriptEnabled(true);
        descriptionText.loadData(htmlWithLogo, "text/html", "UTF-8");

    }

    /**
     * Builds a gallery from the basic-science photo list of the first value of field 0, with the
     * header taken from that value's label; an empty photo list gives a pager with no pages.
     */
    private void bindBasicSciencePics(View convertView, int groupPosition) {
        ViewPager viewPager = convertView.findViewById(R.id.viewPager);
        TextView imageHeader= convertView.findViewById(R.id.imageHeader);
        if (largeText) imageHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        imageHeader.setText(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getBasicScienceLabel());
        ArrayList<String> images= new ArrayList<>();
        ArrayList<String> titles= new ArrayList<>();
        ArrayList<String> names= new ArrayList<>();
        // Fills url, title and name in step so each index describes one photo.
        for (int i=0; i<article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getBasicSciPhotos().size(); i++){
            images.add(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getBasicSciPhotos().get(i).getUrl());
            titles.add(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getBasicSciPhotos().get(i).getTitle());
            names.add(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getBasicSciPhotos().get(i).getName());
        }
        // Arguments go in the order context, urls, titles, largeText, names, as in every gallery
        // binder here.
        ImagePagerAdapter adapter = new ImagePagerAdapter(convertView.getContext(), images, titles, largeText, names);
        viewPager.setAdapter(adapter);
    }

    /**
     * Same gallery shape as bindBasicSciencePics but reads getImagesLabel and getImagesUpload of
     * the first value.
     */
    private void bindImages(View convertView, int groupPosition) {
        ViewPager viewPager = convertView.findViewById(R.id.viewPager);
        TextView imageHeader= convertView.findViewById(R.id.imageHeader);
        if (largeText) imageHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        imageHeader.setText(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getImagesLabel());
        ArrayList<String> images= new ArrayList<>();
        ArrayList<String> titles= new ArrayList<>();
        ArrayList<String> names= new ArrayList<>();
        // One loop pass per uploaded image; three uploads yield three entries in each of the three
        // lists.
        for (int i=0; i<article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getImagesUpload().size(); i++){
            images.add(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getImagesUpload().get(i).getUrl());
            titles.add(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getImagesUpload().get(i).getTitle());
            names.add(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getImagesUpload().get(i).getName());
        }
        ImagePagerAdapter adapter = new ImagePagerAdapter(convertView.getContext(), images, titles, largeText, names);
        viewPager.setAdapter(adapter);
    }

    /**
     * Gallery for pathoanatomy photos, labelled by getPathoanatomyLabel of the first value.
     */
    private void bindPathoanatomyPics(View convertView, int groupPosition) {
        ViewPager viewPager = convertView.findViewById(R.id.viewPager);
        TextView imageHeader= convertView.findViewById(R.id.imageHeader);
        if (largeText) imageHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        imageHeader.setText(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getPathoanatomyLabel());
        ArrayList<String> images= new ArrayList<>();
        ArrayList<String> titles= new ArrayList<>();
        ArrayList<String> names= new ArrayList<>();
        // Reads the photo list again on every pass; all three lists end with one entry per photo.
        for (int i=0; i<article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getPathoanatPhotos().size(); i++){
            images.add(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getPathoanatPhotos().get(i).getUrl());
            titles.add(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getPathoanatPhotos().get(i).getTitle());
            names.add(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getPathoanatPhotos().get(i).getName());
        }
        ImagePagerAdapter adapter = new ImagePagerAdapter(convertView.getContext(), images, titles, largeText, names);
        viewPager.setAdapter(adapter);
    }

    /**
     * Gallery from getClinicalPresPhotos, sharing its label getter with bindClinicalPresentation.
     */
    private void bindClinicalPresentationPics(View convertView, int groupPosition) {
        ViewPager viewPager = convertView.findViewById(R.id.viewPager);
        TextView imageHeader= convertView.findViewById(R.id.imageHeader);
        if (largeText) imageHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        imageHeader.setText(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getClinicalPresLabel());
        ArrayList<String> images= new ArrayList<>();
        ArrayList<String> titles= new ArrayList<>();
        ArrayList<String> names= new ArrayList<>();
        // Parallel url, title and name lists, one entry per clinical presentation photo.
        for (int i=0; i<article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getClinicalPresPhotos().size(); i++){
            images.add(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getClinicalPresPhotos().get(i).getUrl());
            titles.add(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getClinicalPresPhotos().get(i).getTitle());
            names.add(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getClinicalPresPhotos().get(i).getName());
        }
        ImagePagerAdapter adapter = new ImagePagerAdapter(convertView.getContext(), images, titles, largeText, names);
        viewPager.setAdapter(adapter);
    }

    /**
     * Despite being bound for the text-sounding key, this fills an image pager from
     * getClinicalPresPics of the first value, labelled with getClinicalPresLabel.
     */
    private void bindClinicalPresentation(View convertView, int groupPosition) {
        ViewPager viewPager = convertView.findViewById(R.id.viewPager);
        TextView imageHeader= convertView.findViewById(R.id.imageHeader);
        if (largeText) imageHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        imageHeader.setText(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getClinicalPresLabel());
        ArrayList<String> images= new ArrayList<>();
        ArrayList<String> titles= new ArrayList<>();
        ArrayList<String> names= new ArrayList<>();
        // Iterates getClinicalPresPics, a different list from the getClinicalPresPhotos used by
        // bindClinicalPresentationPics.
        for (int i=0; i<article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getClinicalPresPics().size(); i++){
            images.add(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getClinicalPresPics().get(i).getUrl());
            titles.add(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getClinicalPresPics().get(i).getTitle());
            names.add(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getClinicalPresPics().get(i).getName());
        }
        ImagePagerAdapter adapter = new ImagePagerAdapter(convertView.getContext(), images, titles, largeText, names);
        viewPager.setAdapter(adapter);
    }

    /**
     * Fills commentsandpearlsText with the first value's processed HTML rendered as styled text.
     */
    private void bindCommentsAndPearls(View convertView, int groupPosition) {
        TextView commentsPearlsText= convertView.findViewById(R.id.commentsandpearlsText);
        if (largeText) commentsPearlsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        commentsPearlsText.setText(Html.fromHtml(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getProcessed()));
    }

    /**
     * Fills complicationText from the first value of field 0; an item with no values there throws
     * IndexOutOfBoundsException.
     */
    private void bindComplications(View convertView, int groupPosition) {
        TextView complicationText= convertView.findViewById(R.id.complicationText);
        if (largeText) complicationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        complicationText.setText(Html.fromHtml(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getProcessed()));
    }

    /**
     * Shows a fixed usage agreement in a WebView with an Accept button, and fills linearLayout
     * with code rows from field 1. Acceptance lives only in view visibility and is not stored, so
     * each fresh layout from getChildView shows the agreement again.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "SetTextI18n"})
    private void bindCptCodeAgreement(View convertView, int groupPosition) {
        final WebView cptcodeAgreeText= convertView.findViewById(R.id.cptcodeAgreeText);
        Button acceptButton =convertView.findViewById(R.id.btnAccept);
        final LinearLayout linearLayout= convertView.findViewById(R.id.linearLayout);
        // The storage, form-data and file-access settings are applied only on this branch; with
        // normal text, only JavaScript is enabled, below.
        if (largeText){
            WebSettings webSettings = cptcodeAgreeText.getSettings();
            // Adds 10 to the current zoom, e.g. the default 100 becomes 110.
            int textZoom=webSettings.getTextZoom()+10;
            webSettings.setTextZoom(textZoom);
            webSettings.setDomStorageEnabled(true);
            webSettings.setSaveFormData(true);
            webSettings.setAllowContentAccess(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setAllowFileAccessFromFileURLs(true);
            webSettings.setJavaScriptEnabled(true);
        }

        // Enabled for both text sizes, before the HTML is loaded.
        cptcodeAgreeText.getSettings().setJavaScriptEnabled(true);
        // The agreement markup is a constant string, not article data, so editing the terms means
        // editing this literal.
        String html = "<script type=\"text/javascript\"></script>\n" +
                "\n" +
                "<div id=\"agreement\">\n" +
                "<p>Per an agreement between Clinical Atlas Publishing, LLC and the American Medical Association (AMA) users are required to accept the following End User Point and Click Agreement in order to view CPT content on this website.&nbsp; Please read and then click \"Accept\" at the bottom to indicate your acceptance of the agreement.</p>\n" +
                "\n" +
                "<p style=\"text-align: center;\"><em>End User Point and Click Agreement</em></p>\n" +
                "\n" +
                "<p>CPT codes, descriptions and other data only are copyright 2019 American Medical Association (AMA). All rights reserved. CPT is a registered trademark of the AMA. The AMA reserves all rights to approve any license with any Federal agency.</p>\n" +
                "\n" +
                "<p>You, as an individual, are authorized to use CPT only as contained in Clinical Atlas Publishing solely for your own personal information and only within the United States for non-commercial, educational use for the purpose of education relating to the fundamental principles of hand surgery and the common diseases, disorders and injuries affecting the human hand. You agree to take all necessary steps to ensure your compliance with the terms of this agreement.</p>\n" +
                " \n" +
                "<p>Any use not authorized herein is prohibited, including by way of illustration and not by way of limitation, making copies of CPT for resale and/or license, transferring copies of CPT to any party not bound by this agreement, creating any modified or derivative work of CPT, or making any commercial use of CPT. License to use CPT for any use not authorized herein must be obtained through the AMA, CPT Intellectual Property Services, 330 N. Wabash Avenue, Chicago, IL 60611. Applications are available at the AMA Web site, <a href=\"http://www.ama-assn.org/go/cpt\" target=\"_blank\">http://www.ama-assn.org/go/cpt</a></div>";

        // Loaded without a base URL, so only the absolute link inside it points anywhere.
        cptcodeAgreeText.loadData(html, "text/html", "UTF-8");
        // Accepting hides the agreement and the button and reveals the code rows; nothing in this
        // method makes the agreement visible again for this view.
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cptcodeAgreeText.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                acceptButton.setVisibility(View.GONE);
            }
        });
        // Reads field 1, not field 0 whose key chose this binder; each value adds three rows, so
        // two values produce six TextViews in the order name, description, code, name,
        // description, code. The rows are added at bind time, before any tap on Accept.
        for (int i=0; i<article.getItems().get(groupPosition).getFields().get(1).getValues().size(); i++){
            TextView procedureName= new TextView(convertView.getContext());
            // Each of the three rows applies the same size rule: 20sp for largeText, otherwise
            // 16sp.
            if (largeText)
                procedureName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            else
                procedureName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                procedureName.setTypeface(convertView.getResources().getFont(R.font.helvetica));
            }
            ViewGroup.LayoutParams procedureNameParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            procedureName.setLayoutParams(procedureNameParams);
            // Each row puts a fixed caption, a newline, then the value's text, so the caption sits
            // on its own line above the data.
            procedureName.setText("Common Procedure Name " + "\n" + article.getItems().get(groupPosition).getFields().get(1).getValues().get(i).getName());
            procedureName.setTextColor(convertView.getResources().getColor(R.color.txt_black));
            // Pixel padding of 20 on the sides and 10 above and below; raw pixels, not
            // density-scaled.
            procedureName.setPadding(20,10,20,10);


            TextView cptDescription= new TextView(convertView.getContext());
            if (largeText) cptDescription.setTextSize( TypedValue.COMPLEX_UNIT_SP, 20);
            else
                cptDescription.setTextSize( TypedValue.COMPLEX_UNIT_SP, 16);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                cptDescription.setTypeface(convertView.getResources().getFont(R.font.helvetica));
            }
            ViewGroup.LayoutParams descriptionParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cptDescription.setLayoutParams(descriptionParams);
            cptDescription.setText("CPT Description " + "\n" + article.getItems().get(groupPosition).getFields().get(1).getValues().get(i).getDescription());
            cptDescription.setTextColor(convertView.getResources().getColor(R.color.txt_black));
            cptDescription.setPadding(20,10,20,10);


            TextView cptCodeNumber= new TextView(convertView.getContext());
            if (largeText) cptCodeNumber.setTextSize( TypedValue.COMPLEX_UNIT_SP, 20);
            else
                cptCodeNumber.setTextSize( TypedValue.COMPLEX_UNIT_SP, 16);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                cptCodeNumber.setTypeface(convertView.getResources().getFont(R.font.helvetica));
            }
            ViewGroup.LayoutParams codeNumberParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cptCodeNumber.setLayoutParams(codeNumberParams);
            cptCodeNumber.setText("CPT Code Number " + "\n" + article.getItems().get(groupPosition).getFields().get(1).getValues().get(i).getCode());
            cptCodeNumber.setTextColor(convertView.getResources().getColor(R.color.txt_black));
            cptCodeNumber.setPadding(20,10,20,10);


            // Added in a fixed order so each code's three rows stay together as a block.
            linearLayout.addView(procedureName);
            linearLayout.addView(cptDescription);
            linearLayout.addView(cptCodeNumber);
        }
    }

    /**
     * Builds the same three-row blocks as bindCptCodeAgreement, but from field 0 and with no
     * agreement gate, so the rows show as soon as the group expands.
     */
    private void bindCptCodes(View convertView, final int groupPosition) {
        final LinearLayout linearLayout= convertView.findViewById(R.id.linearLayout);
        // One block of name, description and code per value; an empty value list adds nothing.
        for (int i=0; i<article.getItems().get(groupPosition).getFields().get(0).getValues().size(); i++){
            TextView procedureName= new TextView(convertView.getContext());
            if (largeText)
                procedureName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            else
                procedureName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                procedureName.setTypeface(convertView.getResources().getFont(R.font.helvetica));
            }
            ViewGroup.LayoutParams procedureNameParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            procedureName.setLayoutParams(procedureNameParams);
            // The caption and newline come before the value's name, giving a two-line row.
            procedureName.setText("Common Procedure Name " + "\n" + article.getItems().get(groupPosition).getFields().get(0).getValues().get(i).getName());
            procedureName.setTextColor(convertView.getResources().getColor(R.color.txt_black));
            procedureName.setPadding(20,10,20,10);


            TextView cptDescription= new TextView(convertView.getContext());
            if (largeText) cptDescription.setTextSize( TypedValue.COMPLEX_UNIT_SP, 20);
            else
                cptDescription.setTextSize( TypedValue.COMPLEX_UNIT_SP, 16);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                cptDescription.setTypeface(convertView.getResources().getFont(R.font.helvetica));
            }
            ViewGroup.LayoutParams descriptionParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cptDescription.setLayoutParams(descriptionParams);
            // Description row, styled the same as the name row above it.
            cptDescription.setText("CPT Description " + "\n" + article.getItems().get(groupPosition).getFields().get(0).getValues().get(i).getDescription());
            cptDescription.setTextColor(convertView.getResources().getColor(R.color.txt_black));
            cptDescription.setPadding(20,10,20,10);


            TextView cptCodeNumber= new TextView(convertView.getContext());
            if (largeText) cptCodeNumber.setTextSize( TypedValue.COMPLEX_UNIT_SP, 20);
            else
                cptCodeNumber.setTextSize( TypedValue.COMPLEX_UNIT_SP, 16);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                cptCodeNumber.setTypeface(convertView.getResources().getFont(R.font.helvetica));
            }
            ViewGroup.LayoutParams codeNumberParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cptCodeNumber.setLayoutParams(codeNumberParams);
            // Code row; getCode() is joined into the string, so a null code shows as the text
            // "null".
            cptCodeNumber.setText("CPT Code Number " + "\n" + article.getItems().get(groupPosition).getFields().get(0).getValues().get(i).getCode());
            cptCodeNumber.setTextColor(convertView.getResources().getColor(R.color.txt_black));
            cptCodeNumber.setPadding(20,10,20,10);


            // Fixed order keeps each value's rows adjacent in linearLayout.
            linearLayout.addView(procedureName);
            linearLayout.addView(cptDescription);
            linearLayout.addView(cptCodeNumber);



        }
    }

    /**
     * Loads the first value's processed HTML into a WebView after turning two site-relative image
     * paths into absolute URLs, needed because loadData gives no base URL.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void bindCptReferences(View convertView, int groupPosition) {
        WebView cptreferenceText= convertView.findViewById(R.id.cptreferenceText);
        if (largeText){
            WebSettings webSettings = cptreferenceText.getSettings();
            // Zoom grows by 10 from the fresh WebView's current value, e.g. 100 to 110.
            int textZoom=webSettings.getTextZoom()+10;
            webSettings.setTextZoom(textZoom);
        }
        // Needs at least one value in field 0; a null processed string throws NullPointerException
        // at the first replace.
        String html=article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getProcessed();
        String htmlWithQuickRef = html.replace("/sites/default/files/images/CPTQuickRef1.png", "https://dev.article-site.example/sites/default/files/images/CPTQuickRef1.png");
        // The replacements run in sequence on the result of the previous one, so both paths are
        // rewritten in the final string.
        String htmlWithImages = htmlWithQuickRef.replace("/sites/default/files/images/Spiral.png", "https://dev.article-site.example/sites/default/files/images/Spiral.png");

        // Writes the whole rewritten HTML to the debug log under this tag.
        Log.d("urlstringof images", "urlstring--->" + htmlWithImages);

        // JavaScript is turned on before the load so that scripts in the HTML run.
        cptreferenceText.getSettings().setJavaScriptEnabled(true);
        cptreferenceText.loadData(htmlWithImages, "text/html", "UTF-8");
    }

    /**
     * Loads the first value's processed HTML as is; unlike the description and CPT reference
     * binders, no relative paths are rewritten, so site-relative images in it have no base URL to
     * resolve against.
     */
    private void bindReferences(View convertView, int groupPosition) {
        WebView referenceText= convertView.findViewById(R.id.referenceText);
        // Overview mode fits the loaded page to the WebView width.
        referenceText.getSettings().setLoadWithOverviewMode(true);
        if (largeText){
            WebSettings webSettings = referenceText.getSettings();
            int textZoom=webSettings.getTextZoom()+10;
            webSettings.setTextZoom(textZoom);
        }
        String html=article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getProcessed();
        referenceText.getSettings().setJavaScriptEnabled(true);
        referenceText.loadData(html, "text/html", "UTF-8");
    }

    /**
     * Link list of associated diagnoses, built like bindPositiveTests: one row per value of field
     * 0, tagged with its id, opening ArticleActivity online.
     */
    private void bindDiagnosesAssociated(final View convertView,final int groupPosition) {
        LinearLayout linearLayout= convertView.findViewById(R.id.linearLayout);
        for (int i = 0; i< article.getItems().get(groupPosition).getFields().get(0).getValues().size(); i++){
            final TextView textView= new TextView(convertView.getContext());
            textView.setTextSize( TypedValue.COMPLEX_UNIT_SP, largeText?20:16);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                textView.setTypeface(convertView.getResources().getFont(R.font.helvetica));
            }
            // The tag is the only link between a row and its value; the listener reads it back
            // with v.getTag().
            textView.setTag(article.getItems().get(groupPosition).getFields().get(0).getValues().get(i).getId());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            textView.setText(article.getItems().get(groupPosition).getFields().get(0).getValues().get(i).getName());
            textView.setTextColor(convertView.getResources().getColor(R.color.colorPrimary));
            textView.setPadding(20,20,20,20);
            linearLayout.addView(textView);

            // Taps offline show a toast; online, the tag is parsed into the Integer passed as
            // "loadsPosition".
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetworkUtil.isNetworkAvailable(context)) {
                        Intent intent = new Intent(convertView.getContext(), ArticleActivity.class);
                        intent.putExtra("loadsPosition", Integer.valueOf(String.valueOf(v.getTag())));
                        context.startActivity(intent);
                    }else{
                        Toast.makeText(context, "This feature is not available in offline mode", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Same link-row builder for the diagnoses where this study applies, reading field 0 of the
     * item at groupPosition.
     */
    private void bindDiagnosesWhereStudy(final View convertView, final int groupPosition) {
        LinearLayout linearLayout= convertView.findViewById(R.id.linearLayout);
        for (int i = 0; i< article.getItems().get(groupPosition).getFields().get(0).getValues().size(); i++){
            final TextView textView= new TextView(convertView.getContext());
            textView.setTextSize( TypedValue.COMPLEX_UNIT_SP, largeText?20:16);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                textView.setTypeface(convertView.getResources().getFont(R.font.helvetica));
            }
            // Value id stored per row; it must be decimal integer text for the tap to parse.
            textView.setTag(article.getItems().get(groupPosition).getFields().get(0).getValues().get(i).getId());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            textView.setText(article.getItems().get(groupPosition).getFields().get(0).getValues().get(i).getName());
            textView.setTextColor(convertView.getResources().getColor(R.color.colorPrimary));
            textView.setPadding(20,20,20,20);
            linearLayout.addView(textView);

            // Opens ArticleActivity only when NetworkUtil reports a connection.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetworkUtil.isNetworkAvailable(context)) {
                        Intent intent = new Intent(convertView.getContext(), ArticleActivity.class);
                        intent.putExtra("loadsPosition", Integer.valueOf(String.valueOf(v.getTag())));
                        context.startActivity(intent);
                    }else{
                        Toast.makeText(context, "This feature is not available in offline mode", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Reads field 1 even though field 0's key selected this binder, so the item needs at least two
     * fields and field 1 needs a first value, or IndexOutOfBoundsException is thrown.
     */
    private void bindHandTherapyPhotos(View convertView, int groupPosition) {
        ViewPager viewPager = convertView.findViewById(R.id.viewPager);
        TextView imageHeader= convertView.findViewById(R.id.imageHeader);
        if (largeText) imageHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        imageHeader.setText(article.getItems().get(groupPosition).getFields().get(1).getValues().get(0).getHandTherapyLabel());
        ArrayList<String> images= new ArrayList<>();
        ArrayList<String> titles= new ArrayList<>();
        ArrayList<String> names= new ArrayList<>();
        // Builds the three parallel lists from the hand therapy photo list of field 1's first
        // value.
        for (int i=0; i<article.getItems().get(groupPosition).getFields().get(1).getValues().get(0).getHandTherapyPics().size(); i++){
            images.add(article.getItems().get(groupPosition).getFields().get(1).getValues().get(0).getHandTherapyPics().get(i).getUrl());
            titles.add(article.getItems().get(groupPosition).getFields().get(1).getValues().get(0).getHandTherapyPics().get(i).getTitle());
            names.add(article.getItems().get(groupPosition).getFields().get(1).getValues().get(0).getHandTherapyPics().get(i).getName());
        }
        // Argument order matches the other galleries: names comes after the largeText flag.
        ImagePagerAdapter adapter = new ImagePagerAdapter(convertView.getContext(), images, titles, largeText, names);
        viewPager.setAdapter(adapter);
    }

    /**
     * Reads a nested structure: the first value of field 0 has its own fields list, in which entry
     * 0 supplies the label and name and entries 1 to 3 supply a title and an HTML body each, so at
     * least four nested entries are required. Text sizes are set on both branches, so the result
     * never depends on the layout XML sizes.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void bindIcd10(View convertView, int groupPosition) {
        TextView icdTitleLabel = convertView.findViewById(R.id.icdTitleLabel);
        TextView icdTitleName = convertView.findViewById(R.id.icdTitleName);

        TextView title1 = convertView.findViewById(R.id.title1);
        TextView title2 = convertView.findViewById(R.id.title2);
        TextView title3 = convertView.findViewById(R.id.title3);

        WebView value1 = convertView.findViewById(R.id.value1);
        WebView value2 = convertView.findViewById(R.id.value2);
        WebView value3 = convertView.findViewById(R.id.value3);

        // Label runs 20sp or 16sp, and the name beneath it is kept 4sp smaller at 16sp or 12sp.
        if (largeText) icdTitleLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        else icdTitleLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        if (largeText) icdTitleName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        else icdTitleName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Entry 0's title becomes the label and its value the name shown next to it.
        icdTitleLabel.setText(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getFields().get(0).getTitle());
        icdTitleName.setText(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getFields().get(0).getValue());
        // Titles for the three sections come from nested entries 1, 2 and 3, in that order.
        title1.setText(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getFields().get(1).getTitle());
        title2.setText(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getFields().get(2).getTitle());
        title3.setText(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getFields().get(3).getTitle());


        // Section titles use the same 20sp/16sp rule as the rest of this adapter.
        if (largeText) {
            title1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            title2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            title3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }else {
            title1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }


        // Each of the three WebViews is set up the same way: overview mode, +10 zoom when
        // largeText, JavaScript on, then loadData of its entry's value.
        value1.getSettings().setLoadWithOverviewMode(true);
        if (largeText){
            WebSettings webSettings = value1.getSettings();
            int textZoom=webSettings.getTextZoom()+10;
            webSettings.setTextZoom(textZoom);
        }
        // The nested entry's value is loaded as HTML, unlike entry 0's value, which is shown as
        // plain text.
        String value1Html = article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getFields().get(1).getValue();

        value1.getSettings().setJavaScriptEnabled(true);
        value1.loadData(value1Html, "text/html", "UTF-8");



        // Second section, from nested entry 2.
        value2.getSettings().setLoadWithOverviewMode(true);
        if (largeText){
            WebSettings webSettings = value2.getSettings();
            int textZoom=webSettings.getTextZoom()+10;
            webSettings.setTextZoom(textZoom);
        }
        String value2Html = article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getFields().get(2).getValue();
        value2.getSettings().setJavaScriptEnabled(true);
        value2.loadData(value2Html, "text/html", "UTF-8");


        // Third section, from nested entry 3.
        value3.getSettings().setLoadWithOverviewMode(true);
        if (largeText){
            WebSettings webSettings = value3.getSettings();
            int textZoom=webSettings.getTextZoom()+10;
            webSettings.setTextZoom(textZoom);
        }
        String value3Html = article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getFields().get(3).getValue();

        value3.getSettings().setJavaScriptEnabled(true);
        value3.loadData(value3Html, "text/html", "UTF-8");
    }

    /**
     * Unlike the other galleries, each value of field 0 is itself one photo, so three values give
     * three pages; the header is cleared to no text, and the empty-header case does not hide it.
     */
    private void bindStudyPhotos(View convertView, int groupPosition) {
        ViewPager viewPager = convertView.findViewById(R.id.viewPager);
        TextView imageHeader= convertView.findViewById(R.id.imageHeader);
        if (largeText) imageHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        imageHeader.setText("");
        ArrayList<String> images= new ArrayList<>();
        ArrayList<String> titles= new ArrayList<>();
        ArrayList<String> names= new ArrayList<>();
        // Reads url, title and name straight from each value instead of from a nested photo list.
        for (int i=0; i<article.getItems().get(groupPosition).getFields().get(0).getValues().size(); i++){
            images.add(article.getItems().get(groupPosition).getFields().get(0).getValues().get(i).getUrl());
            titles.add(article.getItems().get(groupPosition).getFields().get(0).getValues().get(i).getTitle());
            names.add(article.getItems().get(groupPosition).getFields().get(0).getValues().get(i).getName());

        }
        // Same ImagePagerAdapter argument order, with names last.
        ImagePagerAdapter adapter = new ImagePagerAdapter(convertView.getContext(), images, titles, largeText, names);
        viewPager.setAdapter(adapter);
    }

    /**
     * Same pager build as bindVideos, for study videos: urls from the upload list of the first
     * value, each paired with that value's single video title.
     */
    private void bindStudyVideos(View convertView, int groupPosition) {
        ViewPager viewPager = convertView.findViewById(R.id.viewPager);
        ArrayList<String> videos= new ArrayList<>();
        ArrayList<String> titles= new ArrayList<>();
        // The try below catches any failure while indexing the value or its uploads and leaves the
        // pager without an adapter.
        if (!article.getItems().isEmpty()){
            try {
                for (int i=0; i<article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getUploadVideo().size(); i++){
                    videos.add(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getUploadVideo().get(i).getUrl());
                    // Repeats the one title per upload so titles and videos keep the same length.
                    titles.add(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getVideoTitle());
                }
                VideoPagerAdapter adapter = new VideoPagerAdapter(convertView.getContext(), videos, titles, largeText);
                viewPager.setAdapter(adapter);
            }catch (Exception e){
                // Errors are printed to standard output only, and the row stays with an empty
                // pager.
                System.out.println("Error "+ e.getMessage());
            }
        }
    }

    /**
     * Lists each value of field 0 as a plain black row using getValue(); these rows have no tag or
     * listener, so they do not navigate.
     */
    private void bindSymptoms(View convertView, int groupPosition) {
        LinearLayout linearLayout= convertView.findViewById(R.id.linearLayout);
        for (int i = 0; i< article.getItems().get(groupPosition).getFields().get(0).getValues().size(); i++){
            TextView textView= new TextView(convertView.getContext());
            // 20sp with largeText, else 16sp, as in the link lists.
            textView.setTextSize( TypedValue.COMPLEX_UNIT_SP, largeText?20:16);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                textView.setTypeface(convertView.getResources().getFont(R.font.helvetica));
            }
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            textView.setText(article.getItems().get(groupPosition).getFields().get(0).getValues().get(i).getValue());
            textView.setTextColor(convertView.getResources().getColor(R.color.txt_black));
            // Tighter vertical padding than the link rows: 20px sides, 10px top and bottom.
            textView.setPadding(20,10,20,10);
            linearLayout.addView(textView);
        }
    }

    /**
     * Shows three HTML sections from fields 0, 1 and 2, each with its own header TextView and
     * WebView; the item needs at least three fields. A field whose value list is empty hides both
     * its header and its WebView, so only sections with content appear.
     */
    private void bindTreatmentGoals(View convertView, int groupPosition) {
        TextView treatmentGoalsHeader = convertView.findViewById(R.id.treatmentGoalsMainText);
        TextView conservativeHeader = convertView.findViewById(R.id.conservativeMainText);
        TextView operativeHeader = convertView.findViewById(R.id.operativeMainText);


        // The three headers grow to 20sp only with largeText; otherwise their size comes from the
        // layout.
        if (largeText){
            treatmentGoalsHeader.setTextSize( TypedValue.COMPLEX_UNIT_SP, 20);
            conservativeHeader.setTextSize( TypedValue.COMPLEX_UNIT_SP, 20);
            operativeHeader.setTextSize( TypedValue.COMPLEX_UNIT_SP, 20);
        }

        WebView treatmentGoalsText= convertView.findViewById(R.id.treatmentGoalsText);
        // Overview mode is set only on this first WebView; the other two keep their default.
        treatmentGoalsText.getSettings().setLoadWithOverviewMode(true);
        if (largeText){
            WebSettings webSettings = treatmentGoalsText.getSettings();
            int textZoom=webSettings.getTextZoom()+10;
            webSettings.setTextZoom(textZoom);
        }

        // getValues() must not be null, since isEmpty is called on it directly.
        if (article.getItems().get(groupPosition).getFields().get(0).getValues().isEmpty()) {
            treatmentGoalsText.setVisibility(View.GONE);
            treatmentGoalsHeader.setVisibility(View.GONE);
        }else{
            String html=article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getProcessed();
            // The logo path is rewritten to an absolute URL because loadData supplies no base URL.
            String htmlWithLogo = html.replace("/sites/default/files/images/Hand-e-Logo-25.png", "https://www.article-site.example/sites/default/files/images/Hand-e-Logo-25.png");

            treatmentGoalsText.getSettings().setJavaScriptEnabled(true);
            treatmentGoalsText.loadData(htmlWithLogo, "text/html", "UTF-8");
        }



        // Second section, from field 1, paired with the conservative header.
        WebView nonOperativeText= convertView.findViewById(R.id.fieldNonOperativeText);
        if (largeText){
            WebSettings webSettings = nonOperativeText.getSettings();
            int textZoom=webSettings.getTextZoom()+10;
            webSettings.setTextZoom(textZoom);
        }

        // Empty field 1 hides the conservative header with its WebView.
        if (article.getItems().get(groupPosition).getFields().get(1).getValues().isEmpty()) {
            nonOperativeText.setVisibility(View.GONE);
            conservativeHeader.setVisibility(View.GONE);
        }else{
        String html=article.getItems().get(groupPosition).getFields().get(1).getValues().get(0).getProcessed();
        // Same logo rewrite as the first section.
        String htmlWithLogo = html.replace("/sites/default/files/images/Hand-e-Logo-25.png", "https://www.article-site.example/sites/default/files/images/Hand-e-Logo-25.png");

        nonOperativeText.getSettings().setJavaScriptEnabled(true);
        nonOperativeText.loadData(htmlWithLogo, "text/html", "UTF-8");
        }


        // Third section, from field 2, paired with the operative header.
        WebView operativeText= convertView.findViewById(R.id.fieldOperativeText);
        if (largeText){
            WebSettings webSettings = operativeText.getSettings();
            int textZoom=webSettings.getTextZoom()+10;
            webSettings.setTextZoom(textZoom);
        }

        // Empty field 2 hides the operative header with its WebView.
        if (article.getItems().get(groupPosition).getFields().get(2).getValues().isEmpty()) {
            operativeText.setVisibility(View.GONE);
            operativeHeader.setVisibility(View.GONE);
        }else{
        String html=article.getItems().get(groupPosition).getFields().get(2).getValues().get(0).getProcessed();
        // Same single-path rewrite; other relative paths are left as they are.
        String htmlWithLogo = html.replace("/sites/default/files/images/Hand-e-Logo-25.png", "https://www.article-site.example/sites/default/files/images/Hand-e-Logo-25.png");

        operativeText.getSettings().setJavaScriptEnabled(true);
        operativeText.loadData(htmlWithLogo, "text/html", "UTF-8");
        }
    }

    /**
     * Fills a first gallery from value 0 of field 0 and, when a second value exists, reveals and
     * fills a second gallery from value 1. With three values, only values 0 and 1 are shown.
     */
    private void bindTreatmentPhotos(View convertView, int groupPosition) {
        ViewPager viewPager = convertView.findViewById(R.id.viewPager);
        TextView imageHeader= convertView.findViewById(R.id.imageHeader);
        if (largeText) imageHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // The first value must exist; an empty field 0 throws IndexOutOfBoundsException here.
        imageHeader.setText(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getTreatmentLabel());
        ArrayList<String> images= new ArrayList<>();
        ArrayList<String> titles= new ArrayList<>();
        ArrayList<String> names= new ArrayList<>();

        // Parallel lists from value 0's treatment uploads, one entry per picture.
        for (int i=0; i<article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getUploadTreatPics().size(); i++){
            images.add(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getUploadTreatPics().get(i).getUrl());
            titles.add(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getUploadTreatPics().get(i).getTitle());
            names.add(article.getItems().get(groupPosition).getFields().get(0).getValues().get(0).getUploadTreatPics().get(i).getName());
        }
        ImagePagerAdapter adapter = new ImagePagerAdapter(convertView.getContext(), images, titles, largeText, names);
        viewPager.setAdapter(adapter);

        // The second section depends only on the value count; with one value, linearLayout1 keeps
        // its visibility from the layout.
        if (article.getItems().get(groupPosition).getFields().get(0).getValues().size()>1) {
            ViewPager viewPager1 = convertView.findViewById(R.id.viewPager1);
            TextView imageHeader1 = convertView.findViewById(R.id.imageHeader1);
            LinearLayout linearLayout1= convertView.findViewById(R.id.linearLayout1);
            // Made visible before filling so the second pager and header show together.
            linearLayout1.setVisibility(View.VISIBLE);
            if (largeText) imageHeader1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            imageHeader1.setText(article.getItems().get(groupPosition).getFields().get(0).getValues().get(1).getTreatmentLabel());
            ArrayList<String> secondImages = new ArrayList<>();
            ArrayList<String> secondTitles = new ArrayList<>();
            ArrayList<String> secondNames = new ArrayList<>();

            // Same parallel-list build for value 1's uploads.
            for (int i = 0; i < article.getItems().get(groupPosition).getFields().get(0).getValues().get(1).getUploadTreatPics().size(); i++) {
                secondImages.add(article.getItems().get(groupPosition).getFields().get(0).getValues().get(1).getUploadTreatPics().get(i).getUrl());
                secondTitles.add(article.getItems().get(groupPosition).getFields().get(0).getValues().get(1).getUploadTreatPics().get(i).getTitle());
                secondNames.add(article.getItems().get(groupPosition).getFields().get(0).getValues().get(1).getUploadTreatPics().get(i).getName());
            }
            // The second pager gets its own adapter, so the two galleries scroll independently.
            ImagePagerAdapter adapter1 = new ImagePagerAdapter(convertView.getContext(), secondImages, secondTitles, largeText, secondNames);
            viewPager1.setAdapter(adapter1);
        }
    }


    /**
     * Returns the child string looked up by the group's title; a title missing from the map throws
     * NullPointerException, and childPosition past the list size throws IndexOutOfBoundsException.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childrenByGroup.get(groupTitles.get(groupPosition)).get(childPosition);
    }

    /**
     * Uses childPosition alone, so children in different groups share ids; this agrees with
     * hasStableIds returning false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are positions, not identities, so the list cannot rely on them to track rows across data
     * changes.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * requireNonNull makes a title with no map entry fail right here with NullPointerException
     * instead of at size(); the returned size sets how many child views a group shows.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return Objects.requireNonNull(childrenByGroup.get(groupTitles.get(groupPosition))).size();
    }

    /**
     * Marks every child as selectable, so the list can report taps on child rows.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Returns the title string; header views take their text from article instead.
     */
    @Override
    public Object getGroup(int groupPosition) {
        return groupTitles.get(groupPosition);
    }

    /**
     * Only this count limits groupPosition, so article must hold at least this many items or the
     * view methods throw IndexOutOfBoundsException.
     */
    @Override
    public int getGroupCount() {
        return groupTitles.size();
    }

    /**
     * Group position doubles as its id.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Chooses between a content header layout and an empty-group layout, then fills the heading.
     * With at most one field, content is chosen when field 0 has values; with several fields,
     * content is chosen unless every field counts as empty. The second pass runs after the first
     * one inflates, so its stricter test decides the result; e.g. fields with null values and with
     * an empty list count 1 of 2 in the first pass but 2 of 2 in the second, which returns the
     * empty layout.
     */
    @SuppressLint("InflateParams")
    @Override
    public View getGroupView( int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // With a null fields list and no recycled view, nothing is inflated, the later blocks are
        // skipped, and null is returned.
        if (convertView==null && article.getItems().get(groupPosition).getFields()!=null) {
            // A count of zero also takes this branch, where get(0) throws
            // IndexOutOfBoundsException.
            if (article.getItems().get(groupPosition).getFields().size() <= 1) {
                // A null value list in the single field throws NullPointerException at size().
                if (article.getItems().get(groupPosition).getFields().get(0).getValues().size() != 0)
                    convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.arctivlecontentgroup, null);
                else
                    convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.empty_groupexp, null);
            } else {
                // Only the count of entries matters; the added strings are never read.
                List<String> fieldsWithoutValues = new ArrayList<>();
                for (int i = 0; i < article.getItems().get(groupPosition).getFields().size(); i++) {
                    // The first pass treats only a null value list as empty; an empty list still
                    // counts as content here.
                    if (article.getItems().get(groupPosition).getFields().get(i).getValues() == null)
                        fieldsWithoutValues.add("nulls");
                }
                // Content layout unless every field was counted, e.g. 3 fields with 2 null lists
                // gives 2 of 3 and content.
                if (fieldsWithoutValues.size() != article.getItems().get(groupPosition).getFields().size())
                    convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.arctivlecontentgroup, null);
                else
                    convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.empty_groupexp, null);
            }
        }
        // Runs whenever a view is present, including one just inflated above, so the header view
        // returned is always newly inflated here.
        if (convertView!=null) {
            // Same single-field rule as the first pass.
            if (article.getItems().get(groupPosition).getFields().size() <= 1) {
                if (article.getItems().get(groupPosition).getFields().get(0).getValues().size() != 0)
                    convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.arctivlecontentgroup, null);
                else
                    convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.empty_groupexp, null);
            } else {
                List<String> fieldsWithoutValues = new ArrayList<>();
                for (int i = 0; i < article.getItems().get(groupPosition).getFields().size(); i++) {
                    // Unlike the first pass, an empty value list counts as empty too, e.g. two
                    // fields with zero values each count 2 of 2 and select the empty layout.
                    if (article.getItems().get(groupPosition).getFields().get(i).getValues() == null || article.getItems().get(groupPosition).getFields().get(i).getValues().size()==0)
                        fieldsWithoutValues.add("nulls");
                }
                // Only when every field is counted does the empty-group layout get used.
                if (fieldsWithoutValues.size() != article.getItems().get(groupPosition).getFields().size())
                    convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.arctivlecontentgroup, null);
                else
                    convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.empty_groupexp, null);
            }
        }
        // Both possible layouts must contain tv_Heading and iv_indicator, since either one can
        // reach these lookups.
        if (article.getItems().get(groupPosition).getFields()!=null) {
            TextView groupHeading = convertView.findViewById(R.id.tv_Heading);
            ImageView indicator = convertView.findViewById(R.id.iv_indicator);
            // The heading comes from the article item, not from groupTitles, so the two sources
            // must describe the same group at each position.
            groupHeading.setText(article.getItems().get(groupPosition).getHeading());
            // Group headings use 24sp with largeText, larger than the 20sp used for child text.
            if (largeText) groupHeading.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            // The selected state follows isExpanded, so a state-based drawable on the indicator
            // reflects whether the group is open.
            indicator.setSelected(isExpanded);
        }
        // Returns the freshly inflated header; null only in the null-fields case noted above.
        return convertView;
    }
}
