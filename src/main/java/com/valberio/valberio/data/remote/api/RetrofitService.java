/*
 * Declares the backend endpoints as Retrofit methods that return RxJava Observables. Most paths
 * are the shared api prefix plus a resource name, resolved against the base URL of whichever
 * Retrofit instance builds the proxy. Callers pass parameters as maps that become a JSON body,
 * form fields or query parameters, depending on the annotation.
 */
package com.valberio.valberio.data.remote.api;

import com.valberio.valberio.data.model.Category;
import com.valberio.valberio.data.model.Cheat;
import com.valberio.valberio.data.model.Game;
import com.valberio.valberio.data.model.Platform;
import com.valberio.valberio.data.model.Relation;
import com.valberio.valberio.data.model.User;
import com.valberio.valberio.data.remote.response.GmailAccessTokenResponse;
import com.valberio.valberio.data.remote.response.HomeItem;
import com.valberio.valberio.data.remote.response.PaginationResponse;
import com.valberio.valberio.data.remote.response.WebAPIResponse;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import java.util.HashMap;
import java.util.List;

public interface RetrofitService {

    /**
     * Prefix joined at compile time to each relative path below, so changing it moves every
     * endpoint except gmailAccessToken.
     */
    String api = "/valberio/api/";

    @POST(RetrofitService.api + "loginDemo")
    io.reactivex.Observable<WebAPIResponse<User>> signDemo(@Body HashMap<String, Object> map);

    @FormUrlEncoded
    @POST(RetrofitService.api + "loginGmail")
    io.reactivex.Observable<WebAPIResponse<User>> gmailSign(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST(RetrofitService.api + "loginFacebook")
    io.reactivex.Observable<WebAPIResponse<User>> facebookSign(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST()
    io.reactivex.Observable<GmailAccessTokenResponse> gmailAccessToken(@Url String url, @FieldMap HashMap<String, Object> map);

    @POST(RetrofitService.api + "users/login/")
    io.reactivex.Observable<WebAPIResponse<User>> sign(@Body HashMap<String, Object> map);

    /**
     * The id string is substituted into the {id} segment of the path.
     */
    @GET(RetrofitService.api + "users/{id}")
    io.reactivex.Observable<WebAPIResponse<User>> getUser(@Path("id") String id);

    @FormUrlEncoded
    @PUT(RetrofitService.api + "users/{id}")
    io.reactivex.Observable<WebAPIResponse<User>> updateUser(@Path("id") String id, @FieldMap HashMap<String, Object> map);

    @GET(RetrofitService.api + "categories")
    io.reactivex.Observable<WebAPIResponse<List<Category>>> getCategories(@QueryMap HashMap<String, Object> map);

    @GET(RetrofitService.api + "gamesType")
    io.reactivex.Observable<WebAPIResponse<PaginationResponse<Game>>> getGamesByType(@QueryMap HashMap<String, Object> map);

    @GET(RetrofitService.api + "games")
    io.reactivex.Observable<WebAPIResponse<PaginationResponse<Game>>> getGamesByCategory(@QueryMap HashMap<String, Object> map);

    @GET(RetrofitService.api + "gamesLiked")
    io.reactivex.Observable<WebAPIResponse<PaginationResponse<Game>>> getGamesLiked(@QueryMap HashMap<String, Object> map);

    @GET(RetrofitService.api + "games_home")
    io.reactivex.Observable<WebAPIResponse<List<HomeItem>>> home(@QueryMap HashMap<String, Object> map);

    @GET(RetrofitService.api + "platforms")
    io.reactivex.Observable<WebAPIResponse<List<Platform>>> getPlatforms();

    @GET(RetrofitService.api + "cheats")
    io.reactivex.Observable<WebAPIResponse<PaginationResponse<Cheat>>> getCheatsByGamePlatform(@QueryMap HashMap<String, Object> map);

    /**
     * Adding a cheat uses PUT on the same path that getCheatsByGamePlatform reads with GET.
     */
    @FormUrlEncoded
    @PUT(RetrofitService.api + "cheats")
    io.reactivex.Observable<WebAPIResponse<Cheat>> addCheat(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST(RetrofitService.api + "relations")
    io.reactivex.Observable<WebAPIResponse<Relation>> postRelation(@FieldMap HashMap<String, Object> map);

}
