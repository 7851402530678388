/*
 * Declares the backend calls for Retrofit, which turns each method into an HTTP request against
 * the base URL set in ApiClient and returns the result as an RxJava 2 Observable. Fixed paths such
 * as "user/login" are relative, so they resolve under the base URL, while methods with a @Url
 * parameter take their path from the caller. Sign-up, login, reset, token and the four info pages
 * carry no Authorization header. Content calls take one, and updatePassword and toggleBookmark
 * also need the CSRF token.
 */
package app.core.network;

import com.pelbelia.changepassword.request.ChangePasswordRequest;
import com.pelbelia.home.anatomy.AnatomyContent;
import com.pelbelia.home.anatomy.AnatomySystemsData;
import com.pelbelia.home.bookmarks.BookmarksContent;
import com.pelbelia.home.congenitaldisorders.PageItem;
import com.pelbelia.home.model.Bookmark;
import com.pelbelia.home.model.BookmarkRecord;
import com.pelbelia.home.model.EntityRequest;
import com.pelbelia.home.model.MenuItem;
import com.pelbelia.home.model.PageContent;
import com.pelbelia.home.model.StatusResponse;
import com.pelbelia.home.tumors.TumorsResponse;
import com.pelbelia.loginandregister.models.LoginRequest;
import com.pelbelia.loginandregister.models.LoginResponse;
import com.pelbelia.loginandregister.models.RegistrationForm;
import com.pelbelia.loginandregister.models.UserEntity;
import com.pelbelia.otherpages.content.ContentNode;
import com.pelbelia.resetpassword.request.ResetRequest;
import com.pelbelia.search.model.SearchResult;

import java.util.List;

import app.content.ArticleContentResponse;
import app.content.FileResult;
import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The backend's calls. "auth" is the stored "Basic ..." credential, "csrf" is "Basic " plus the
 * token from getCsrfToken, and a "path" argument is a server path such as "/tumors".
 */
public interface ApiService {

    /**
     * Each Observable is cold: no request is sent until it is subscribed, and each subscription
     * sends a new one.
     */
    @POST("user/register")
    Observable<UserEntity> register(@Header("Content-Type") String contentType, @Body RegistrationForm form);

    @POST("user/login")
    Observable<LoginResponse> login(@Header("Content-Type") String contentType, @Body LoginRequest request);

    @POST("user/password")
    Observable<ResponseBody> resetPassword(@Header("Content-Type") String contentType, @Body ResetRequest request);

    /**
     * The result is a raw ResponseBody; the caller reads the token text from it, and OkHttp
     * expects the body to be closed after reading.
     */
    @GET("session/token")
    Observable<ResponseBody> getCsrfToken();

    @POST("user/change-password")
    Observable<ResponseBody> updatePassword(@Header("Authorization") String auth, @Header("X-CSRF-Token") String csrf,
                                            @Header("Content-Type") String contentType, @Body ChangePasswordRequest request);

    /**
     * Returns a StatusResponse rather than a raw body, so Gson must be able to parse the reply
     * into that type.
     */
    @POST("bookmark")
    Observable<StatusResponse> toggleBookmark(@Header("Authorization") String auth, @Header("X-CSRF-Token") String csrf,
                                              @Header("Content-Type") String contentType, @Body EntityRequest request);

    @GET("menu")
    Observable<List<MenuItem>> getMenu(@Header("Authorization") String auth, @Header("Content-Type") String contentType);

    @GET
    Observable<PageContent> getDiagnosisList(@Header("Authorization") String auth, @Header("Content-Type") String contentType, @Url String path);

    @GET
    Observable<List<Bookmark>> fetchPages(@Header("Authorization") String auth, @Header("Content-Type") String contentType, @Url String path);

    @GET
    Observable<List<PageItem>> getPages(@Header("Authorization") String auth, @Header("Content-Type") String contentType, @Url String path);

    @GET
    Observable<List<BookmarkRecord>> getBookmarkRecords(@Header("Authorization") String auth, @Header("Content-Type") String contentType, @Url String path);

    @GET
    Observable<AnatomySystemsData> getBodySystems(@Header("Authorization") String auth, @Header("Content-Type") String contentType, @Url String path);

    /**
     * The id is inserted as one URL-encoded path segment, so a value containing "/" does not add
     * segments.
     */
    @GET("body-systems/{id}")
    Observable<AnatomyContent> getAnatomyContent(@Header("Authorization") String auth, @Header("Content-Type") String contentType, @Path("id") String id);

    @GET
    Observable<TumorsResponse> getTumors(@Header("Authorization") String auth, @Header("Content-Type") String contentType, @Url String path);

    @GET
    Observable<BookmarksContent> getBookmarks(@Header("Authorization") String auth, @Header("Content-Type") String contentType, @Url String path);

    @GET("article/{tid}")
    Observable<ArticleContentResponse> getArticleContent(@Header("Authorization") String auth, @Header("Content-Type") String contentType, @Path("tid") int tid);

    @GET("article/{tid}/download")
    Observable<FileResult> downloadPdf(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                       @Path("tid") int tid, @Query("format") String format);

    /**
     * Any of query, sort or filter passed as null is left out of the URL rather than sent empty.
     */
    @GET("search")
    Observable<List<SearchResult>> getSearchResults(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                    @Query("search") String query, @Query("sort") String sort, @Query("filter") String filter);

    /**
     * The four info-page calls take no headers at all, so they work without a stored credential.
     */
    @GET("about-us")
    Observable<List<ContentNode>> getAboutUs();

    @GET("contact-us")
    Observable<List<ContentNode>> getContactUs();

    @GET("disclaimer")
    Observable<List<ContentNode>> getDisclaimer();

    @GET("privacy-policy")
    Observable<List<ContentNode>> getPrivacyPolicy();
}
