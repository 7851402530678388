/*
 * Translates between Android layout resource ids, the string tags on inflated root views, and the
 * typed binding objects for the app's data-binding layouts, as an implementation of the data
 * binding library's DataBinderMapper. A static SparseIntArray turns a resource id into a local
 * number from 1 to 36, and getDataBinder switches on that number, checks the root view's tag and
 * constructs the matching binding class. getLayoutId goes the other way, from a tag string to a
 * resource id, through a separate HashMap in a nested holder class. The tables and the switch
 * share one set of "layout/<name>_0" tag strings, so adding or renaming a layout means changing
 * every place together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbelia.R;

import app.binding.ActivityArticleBindingImpl;
import app.binding.ActivityDxStudiesArticleBindingImpl;
import app.binding.ActivityExamsTestsArticleBindingImpl;
import app.binding.FragmentExamstestssignsBindingImpl;
import app.binding.FragmentDxStudiesBindingImpl;
import app.binding.FragmentDiagnosysBindingImpl;
import app.binding.ActivityOfflineBindingImpl;
import app.binding.ChilditemWithoutfavBindingImpl;
import app.binding.FilterbydialogBindingImpl;
import app.binding.ActivityLoginAndRegisterBindingImpl;
import app.binding.PagecontentlistitemBindingImpl;
import app.binding.SearchitemBindingImpl;
import app.binding.DiagnosischilditemBindingImpl;
import app.binding.DiagnosysgroupitemBindingImpl;
import app.binding.ChilditemWithoutfavouriteBindingImpl;
import app.binding.FragmentAnatomySystemsBindingImpl;
import app.binding.ActivitySearchBindingImpl;
import app.binding.ActivityLoginBindingImpl;
import app.binding.ActivityHomeBindingImpl;
import app.binding.ActivityChangePasswordBindingImpl;
import app.binding.NavheaderBindingImpl;
import app.binding.FragmentCongenialDisordersBindingImpl;
import app.binding.ActivityRegisterBindingImpl;
import app.binding.ActivityResetPasswordBindingImpl;
import app.binding.ActivityCreateNewAccountBindingImpl;
import app.binding.SortbydialogBindingImpl;
import app.binding.ActivityIntroBindingImpl;
import app.binding.BookmarkchilditemBindingImpl;
import app.binding.OfflineitemBindingImpl;
import app.binding.MenulistitemBindingImpl;
import app.binding.ActivityHelpBindingImpl;
import app.binding.ActivityContactUsBindingImpl;
import app.binding.ActivityPrivacyPolicyBindingImpl;
import app.binding.AboutusactivityBindingImpl;
import app.binding.ActivityDisclaimerBindingImpl;
import app.binding.ActivityInnerPageContentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, since every lookup reads the static tables, so one instance can answer
 * any number of calls. collectDependencies reports one more mapper from the data binding library
 * beside it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The local numbers run from 1 to 36 in alphabetical order of the layout names and must stay
     * positive and distinct. SparseIntArray.get returns 0 for an id it does not hold, and
     * getDataBinder treats 0 as an unknown layout, so a constant of 0 would make its layout
     * unreachable. Because these are compile-time constants used as case labels, two equal values
     * would not compile.
     */
    private static final int LAYOUT_ABOUTUSACTIVITY = 1;

    private static final int LAYOUT_ACTIVITYARTICLE = 2;

    private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 3;

    private static final int LAYOUT_ACTIVITYCONTACTUS = 4;

    private static final int LAYOUT_ACTIVITYCREATENEWACCOUNT = 5;

    private static final int LAYOUT_ACTIVITYDISCLAIMER = 6;

    private static final int LAYOUT_ACTIVITYDXSTUDIESARTICLE = 7;

    private static final int LAYOUT_ACTIVITYEXAMSTESTSARTICLE = 8;

    private static final int LAYOUT_ACTIVITYHELP = 9;

    private static final int LAYOUT_ACTIVITYHOME = 10;

    private static final int LAYOUT_ACTIVITYINNERPAGECONTENT = 11;

    private static final int LAYOUT_ACTIVITYINTRO = 12;

    private static final int LAYOUT_ACTIVITYLOGIN = 13;

    private static final int LAYOUT_ACTIVITYLOGINANDREGISTER = 14;

    private static final int LAYOUT_ACTIVITYOFFLINE = 15;

    private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 16;

    private static final int LAYOUT_ACTIVITYREGISTER = 17;

    private static final int LAYOUT_ACTIVITYRESETPASSWORD = 18;

    private static final int LAYOUT_ACTIVITYSEARCH = 19;

    private static final int LAYOUT_BOOKMARKCHILDITEM = 20;

    private static final int LAYOUT_CHILDITEMWITHOUTFAV = 21;

    private static final int LAYOUT_CHILDITEMWITHOUTFAVOURITE = 22;

    private static final int LAYOUT_DIAGNOSISCHILDITEM = 23;

    private static final int LAYOUT_DIAGNOSYSGROUPITEM = 24;

    private static final int LAYOUT_FILTERBYDIALOG = 25;

    private static final int LAYOUT_FRAGMENTANATOMYSYSTEMS = 26;

    private static final int LAYOUT_FRAGMENTCONGENIALDISORDERS = 27;

    private static final int LAYOUT_FRAGMENTDIAGNOSYS = 28;

    private static final int LAYOUT_FRAGMENTDXSTUDIES = 29;

    private static final int LAYOUT_FRAGMENTEXAMSTESTSSIGNS = 30;

    private static final int LAYOUT_MENULISTITEM = 31;

    private static final int LAYOUT_NAVHEADER = 32;

    private static final int LAYOUT_OFFLINEITEM = 33;

    private static final int LAYOUT_PAGECONTENTLISTITEM = 34;

    private static final int LAYOUT_SEARCHITEM = 35;

    /**
     * The last number, 36, equals the count of layouts and the initial capacity given to both
     * lookup tables, so a new layout would take 37 and would need a case, a layoutIds entry and an
     * sKeys entry.
     */
    private static final int LAYOUT_SORTBYDIALOG = 36;

    // Maps layout resource ids to the local layout numbers above.
    private static final SparseIntArray layoutIds = new SparseIntArray(36);

    static {
        // Filled once during class initialization, before any method can read the table. Each
        // R.layout id appears once, and SparseIntArray.put replaces an existing mapping, so a
        // second put for the same id would silently overwrite the earlier number instead of
        // failing.
        layoutIds.put(R.layout.aboutusactivity, LAYOUT_ABOUTUSACTIVITY);
        layoutIds.put(R.layout.activity_article, LAYOUT_ACTIVITYARTICLE);
        layoutIds.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
        layoutIds.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
        layoutIds.put(R.layout.activity_create_new_account, LAYOUT_ACTIVITYCREATENEWACCOUNT);
        layoutIds.put(R.layout.activity_disclaimer, LAYOUT_ACTIVITYDISCLAIMER);
        layoutIds.put(R.layout.activity_dx_studies_article, LAYOUT_ACTIVITYDXSTUDIESARTICLE);
        layoutIds.put(R.layout.activity_exams_tests_article, LAYOUT_ACTIVITYEXAMSTESTSARTICLE);
        layoutIds.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
        layoutIds.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        layoutIds.put(R.layout.activity_inner_page_content, LAYOUT_ACTIVITYINNERPAGECONTENT);
        layoutIds.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
        layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        layoutIds.put(R.layout.activity_login_and_register, LAYOUT_ACTIVITYLOGINANDREGISTER);
        layoutIds.put(R.layout.activity_offline, LAYOUT_ACTIVITYOFFLINE);
        layoutIds.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
        layoutIds.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
        layoutIds.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
        layoutIds.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        layoutIds.put(R.layout.bookmarkchilditem, LAYOUT_BOOKMARKCHILDITEM);
        layoutIds.put(R.layout.childitem_withoutfav, LAYOUT_CHILDITEMWITHOUTFAV);
        layoutIds.put(R.layout.childitem_withoutfavourite, LAYOUT_CHILDITEMWITHOUTFAVOURITE);
        layoutIds.put(R.layout.diagnosischilditem, LAYOUT_DIAGNOSISCHILDITEM);
        layoutIds.put(R.layout.diagnosysgroupitem, LAYOUT_DIAGNOSYSGROUPITEM);
        layoutIds.put(R.layout.filterbydialog, LAYOUT_FILTERBYDIALOG);
        layoutIds.put(R.layout.fragment_anatomy_systems, LAYOUT_FRAGMENTANATOMYSYSTEMS);
        layoutIds.put(R.layout.fragment_congenial_disorders, LAYOUT_FRAGMENTCONGENIALDISORDERS);
        layoutIds.put(R.layout.fragment_diagnosys, LAYOUT_FRAGMENTDIAGNOSYS);
        layoutIds.put(R.layout.fragment_dx_studies, LAYOUT_FRAGMENTDXSTUDIES);
        layoutIds.put(R.layout.fragment_examstestssigns, LAYOUT_FRAGMENTEXAMSTESTSSIGNS);
        layoutIds.put(R.layout.menulistitem, LAYOUT_MENULISTITEM);
        layoutIds.put(R.layout.navheader, LAYOUT_NAVHEADER);
        layoutIds.put(R.layout.offlineitem, LAYOUT_OFFLINEITEM);
        layoutIds.put(R.layout.pagecontentlistitem, LAYOUT_PAGECONTENTLISTITEM);
        layoutIds.put(R.layout.searchitem, LAYOUT_SEARCHITEM);
        // Every constant from 1 to 36 is entered exactly once, so each switch case in
        // getDataBinder is reachable from exactly one resource id.
        layoutIds.put(R.layout.sortbydialog, LAYOUT_SORTBYDIALOG);
    }

    /**
     * Returns a new one-element list holding the base-adapters mapper that comes with the data
     * binding library, reporting it as a dependency of this mapper. A fresh list and a fresh
     * mapper are built on every call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
    /**
     * Builds the binding for a single inflated root view. Example: R.layout.activity_home maps to
     * 10, the view's tag must be exactly "layout/activity_home_0", and the result is a new
     * ActivityHomeBindingImpl. A resource id not in layoutIds returns null without ever reading
     * the tag. A known id with a missing or different tag throws instead of returning null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get yields 0 when the id is absent, which is how unknown layouts are told
        // apart from the 36 known ones without a separate contains check.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only known layouts enter the tag check and the switch. Any other id skips both and
        // reaches the final return of null.
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known, so views from other layouts pass
            // through untouched even when they carry no tag at all.
            final Object tag = view.getTag();
            // A known layout whose root view has no tag counts as an error, not a miss: a
            // RuntimeException is thrown, so the caller gets no null to fall back on.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with one fixed string via "literal".equals(tag). That
            // returns false, without throwing, for a tag of any other value or type. On a match it
            // constructs that layout's binding from the given component and view.
            switch(localizedLayoutId) {
                // The case is chosen by layout id alone, and the tag only confirms it. For
                // example, R.layout.aboutusactivity with a view tagged "layout/activity_help_0"
                // still lands here and throws; it is never redirected to the help layout's case.
                case  LAYOUT_ABOUTUSACTIVITY: {
                    // Matching is exact and case-sensitive, so a tag with a different numeric
                    // suffix, extra whitespace or other letter case fails and falls through to the
                    // throw below.
                    if ("layout/aboutusactivity_0".equals(tag)) {
                        // The view and component go straight to the constructor, and this mapper
                        // keeps no reference to the returned binding.
                        return new AboutusactivityBindingImpl(bindingComponent, view);
                    }
                    // The message names the expected layout and appends the received tag through
                    // string concatenation, which renders the tag with its toString.
                    throw new IllegalArgumentException("The tag for aboutusactivity is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYARTICLE: {
                    if ("layout/activity_article_0".equals(tag)) {
                        return new ActivityArticleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_article is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
                    if ("layout/activity_change_password_0".equals(tag)) {
                        return new ActivityChangePasswordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCONTACTUS: {
                    if ("layout/activity_contact_us_0".equals(tag)) {
                        return new ActivityContactUsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCREATENEWACCOUNT: {
                    if ("layout/activity_create_new_account_0".equals(tag)) {
                        return new ActivityCreateNewAccountBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_create_new_account is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDISCLAIMER: {
                    if ("layout/activity_disclaimer_0".equals(tag)) {
                        return new ActivityDisclaimerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_disclaimer is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDXSTUDIESARTICLE: {
                    if ("layout/activity_dx_studies_article_0".equals(tag)) {
                        return new ActivityDxStudiesArticleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dx_studies_article is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEXAMSTESTSARTICLE: {
                    if ("layout/activity_exams_tests_article_0".equals(tag)) {
                        return new ActivityExamsTestsArticleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_exams_tests_article is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHELP: {
                    if ("layout/activity_help_0".equals(tag)) {
                        return new ActivityHelpBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHOME: {
                    if ("layout/activity_home_0".equals(tag)) {
                        return new ActivityHomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINNERPAGECONTENT: {
                    if ("layout/activity_inner_page_content_0".equals(tag)) {
                        return new ActivityInnerPageContentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_inner_page_content is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINTRO: {
                    if ("layout/activity_intro_0".equals(tag)) {
                        return new ActivityIntroBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGINANDREGISTER: {
                    if ("layout/activity_login_and_register_0".equals(tag)) {
                        return new ActivityLoginAndRegisterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login_and_register is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYOFFLINE: {
                    if ("layout/activity_offline_0".equals(tag)) {
                        return new ActivityOfflineBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_offline is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
                    if ("layout/activity_privacy_policy_0".equals(tag)) {
                        return new ActivityPrivacyPolicyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREGISTER: {
                    if ("layout/activity_register_0".equals(tag)) {
                        return new ActivityRegisterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRESETPASSWORD: {
                    if ("layout/activity_reset_password_0".equals(tag)) {
                        return new ActivityResetPasswordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSEARCH: {
                    if ("layout/activity_search_0".equals(tag)) {
                        return new ActivitySearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
                }
                case  LAYOUT_BOOKMARKCHILDITEM: {
                    if ("layout/bookmarkchilditem_0".equals(tag)) {
                        return new BookmarkchilditemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bookmarkchilditem is invalid. Received: " + tag);
                }
                // childitem_withoutfav and childitem_withoutfavourite are separate layouts, with
                // numbers 21 and 22 and different binding classes. Their tags share a prefix, but
                // equals needs the whole string, so neither tag satisfies the other's case.
                case  LAYOUT_CHILDITEMWITHOUTFAV: {
                    if ("layout/childitem_withoutfav_0".equals(tag)) {
                        return new ChilditemWithoutfavBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for childitem_withoutfav is invalid. Received: " + tag);
                }
                case  LAYOUT_CHILDITEMWITHOUTFAVOURITE: {
                    if ("layout/childitem_withoutfavourite_0".equals(tag)) {
                        return new ChilditemWithoutfavouriteBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for childitem_withoutfavourite is invalid. Received: " + tag);
                }
                case  LAYOUT_DIAGNOSISCHILDITEM: {
                    if ("layout/diagnosischilditem_0".equals(tag)) {
                        return new DiagnosischilditemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for diagnosischilditem is invalid. Received: " + tag);
                }
                case  LAYOUT_DIAGNOSYSGROUPITEM: {
                    if ("layout/diagnosysgroupitem_0".equals(tag)) {
                        return new DiagnosysgroupitemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for diagnosysgroupitem is invalid. Received: " + tag);
                }
                case  LAYOUT_FILTERBYDIALOG: {
                    if ("layout/filterbydialog_0".equals(tag)) {
                        return new FilterbydialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for filterbydialog is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTANATOMYSYSTEMS: {
                    if ("layout/fragment_anatomy_systems_0".equals(tag)) {
                        return new FragmentAnatomySystemsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_anatomy_systems is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCONGENIALDISORDERS: {
                    if ("layout/fragment_congenial_disorders_0".equals(tag)) {
                        return new FragmentCongenialDisordersBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_congenial_disorders is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDIAGNOSYS: {
                    if ("layout/fragment_diagnosys_0".equals(tag)) {
                        return new FragmentDiagnosysBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_diagnosys is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDXSTUDIES: {
                    if ("layout/fragment_dx_studies_0".equals(tag)) {
                        return new FragmentDxStudiesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dx_studies is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEXAMSTESTSSIGNS: {
                    if ("layout/fragment_examstestssigns_0".equals(tag)) {
                        return new FragmentExamstestssignsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_examstestssigns is invalid. Received: " + tag);
                }
                case  LAYOUT_MENULISTITEM: {
                    if ("layout/menulistitem_0".equals(tag)) {
                        return new MenulistitemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for menulistitem is invalid. Received: " + tag);
                }
                case  LAYOUT_NAVHEADER: {
                    if ("layout/navheader_0".equals(tag)) {
                        return new NavheaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for navheader is invalid. Received: " + tag);
                }
                case  LAYOUT_OFFLINEITEM: {
                    if ("layout/offlineitem_0".equals(tag)) {
                        return new OfflineitemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for offlineitem is invalid. Received: " + tag);
                }
                case  LAYOUT_PAGECONTENTLISTITEM: {
                    if ("layout/pagecontentlistitem_0".equals(tag)) {
                        return new PagecontentlistitemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for pagecontentlistitem is invalid. Received: " + tag);
                }
                case  LAYOUT_SEARCHITEM: {
                    if ("layout/searchitem_0".equals(tag)) {
                        return new SearchitemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for searchitem is invalid. Received: " + tag);
                }
                // This is the last case and there is no default branch. Every nonzero value stored
                // in layoutIds has a case above, and each case returns or throws, so control
                // leaves the switch only for values outside 1 to 36.
                case  LAYOUT_SORTBYDIALOG: {
                    if ("layout/sortbydialog_0".equals(tag)) {
                        return new SortbydialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for sortbydialog is invalid. Received: " + tag);
                }
            }
        }
        // Reached when layoutId is not one of the 36 registered layouts. For example, a resource
        // id for a layout without data binding gives 0 from layoutIds and ends here with null.
        return null;
    }

    /**
     * Variant for a layout whose root is given as an array of views. A null or empty array returns
     * null at once. For a known layout, the first view's tag must be present or a RuntimeException
     * is thrown. No case here builds a binding from an array, so every path that does not throw
     * returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Checked before views[0] is read, so a null or zero-length array returns null instead of
        // raising a NullPointerException or an index error.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same rule as the single-view method, where 0 means the resource id is not a
        // registered layout.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first element's tag is inspected; the remaining views in the array are not
            // read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Both unknown layouts and known layouts whose first view has a tag end here.
        return null;
    }

    /**
     * Maps a root-view tag string back to its layout resource id, returning 0 for null or any
     * unregistered tag. Example: "layout/navheader_0" gives R.layout.navheader, while
     * "layout/navheader_1" or "navheader" give 0, because the HashMap needs the exact key.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag is answered with 0 directly, the same value an unknown tag gets, so callers
        // can treat 0 as "no layout" in both cases.
        if (tag == null) {
            return 0;
        }
        // The first access to InnerLayoutIdLookup.sKeys triggers that class's initialization and
        // fills the map, so the table is built only if a tag lookup is ever made.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The Integer is unboxed only after the null test, so a missing key yields 0 and does not
        // raise a NullPointerException during unboxing.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Example: convertBrIdToString(0) returns "_all", while convertBrIdToString(3), or any other
     * nonzero id, returns null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // No layout declares variables, so the only BR id is 0, "_all".
        return localId == 0 ? "_all" : null;
    }

    /**
     * Holder for the tag-to-id table. As a separate static nested class it is initialized on the
     * first use of sKeys, not when DataBinderMapperImpl itself is loaded.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keys are the same "layout/<name>_0" strings that the switch in getDataBinder compares
         * against. Values are the R.layout ids used as keys in layoutIds, so a tag found here also
         * resolves through layoutIds to its local number.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

        static {
            // One entry per layout, 36 in all. HashMap.put replaces an existing value, so a
            // repeated tag string would keep only the id from the last put.
            sKeys.put("layout/aboutusactivity_0", R.layout.aboutusactivity);
            sKeys.put("layout/activity_article_0", R.layout.activity_article);
            sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
            sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
            sKeys.put("layout/activity_create_new_account_0", R.layout.activity_create_new_account);
            sKeys.put("layout/activity_disclaimer_0", R.layout.activity_disclaimer);
            sKeys.put("layout/activity_dx_studies_article_0", R.layout.activity_dx_studies_article);
            sKeys.put("layout/activity_exams_tests_article_0", R.layout.activity_exams_tests_article);
            sKeys.put("layout/activity_help_0", R.layout.activity_help);
            sKeys.put("layout/activity_home_0", R.layout.activity_home);
            sKeys.put("layout/activity_inner_page_content_0", R.layout.activity_inner_page_content);
            sKeys.put("layout/activity_intro_0", R.layout.activity_intro);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_login_and_register_0", R.layout.activity_login_and_register);
            sKeys.put("layout/activity_offline_0", R.layout.activity_offline);
            sKeys.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
            sKeys.put("layout/activity_register_0", R.layout.activity_register);
            sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
            sKeys.put("layout/activity_search_0", R.layout.activity_search);
            sKeys.put("layout/bookmarkchilditem_0", R.layout.bookmarkchilditem);
            sKeys.put("layout/childitem_withoutfav_0", R.layout.childitem_withoutfav);
            sKeys.put("layout/childitem_withoutfavourite_0", R.layout.childitem_withoutfavourite);
            sKeys.put("layout/diagnosischilditem_0", R.layout.diagnosischilditem);
            sKeys.put("layout/diagnosysgroupitem_0", R.layout.diagnosysgroupitem);
            sKeys.put("layout/filterbydialog_0", R.layout.filterbydialog);
            sKeys.put("layout/fragment_anatomy_systems_0", R.layout.fragment_anatomy_systems);
            sKeys.put("layout/fragment_congenial_disorders_0", R.layout.fragment_congenial_disorders);
            sKeys.put("layout/fragment_diagnosys_0", R.layout.fragment_diagnosys);
            sKeys.put("layout/fragment_dx_studies_0", R.layout.fragment_dx_studies);
            sKeys.put("layout/fragment_examstestssigns_0", R.layout.fragment_examstestssigns);
            sKeys.put("layout/menulistitem_0", R.layout.menulistitem);
            sKeys.put("layout/navheader_0", R.layout.navheader);
            sKeys.put("layout/offlineitem_0", R.layout.offlineitem);
            sKeys.put("layout/pagecontentlistitem_0", R.layout.pagecontentlistitem);
            sKeys.put("layout/searchitem_0", R.layout.searchitem);
            // This table and layoutIds hold the same 36 layouts. A layout entered in only one of
            // them would resolve in one direction only, either from tag to id or from id to
            // binding.
            sKeys.put("layout/sortbydialog_0", R.layout.sortbydialog);
        }
    }
}
