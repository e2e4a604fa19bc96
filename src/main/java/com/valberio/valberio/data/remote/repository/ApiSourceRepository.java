/*
 * Wraps every RetrofitService call so that the request subscribes on the injected scheduler and
 * its results are delivered on the Android main thread. The constructor first injects the
 * scheduler and then builds the service proxy from the given Retrofit, whose base URL and
 * converters all calls then use. Each method returns a cold Observable, so no request is sent
 * until a caller subscribes, and every subscription sends a new request.
 */
package com.valberio.valberio.data.remote.repository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import com.valberio.valberio.App;
import com.valberio.valberio.data.model.Category;
import com.valberio.valberio.data.model.Cheat;
import com.valberio.valberio.data.model.Game;
import com.valberio.valberio.data.model.Platform;
import com.valberio.valberio.data.model.Relation;
import com.valberio.valberio.data.model.User;
import com.valberio.valberio.data.remote.api.RetrofitService;
import com.valberio.valberio.data.remote.response.GmailAccessTokenResponse;
import com.valberio.valberio.data.remote.response.HomeItem;
import com.valberio.valberio.data.remote.response.PaginationResponse;
import com.valberio.valberio.data.remote.response.WebAPIResponse;

import retrofit2.Retrofit;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class ApiSourceRepository {

    /**
     * Protected rather than private so that the members injector in this package can assign it; it
     * stays null until the inject call in the constructor runs.
     */
    @Inject
    protected Scheduler scheduler;

    private RetrofitService retrofitService;

    public ApiSourceRepository(Retrofit retrofit) {
        // Must come before any request method is used, since each one calls subscribeOn with this
        // field.
        App.getInstance().getAppComponent().inject(this);//Inject dependency from dagger

        // Retrofit builds the implementation from the interface annotations, so this class adds
        // only threading on top.
        retrofitService = retrofit.create(RetrofitService.class);
    }

    public Observable<WebAPIResponse<User>> signDemo(HashMap<String, Object> map) {
        // subscribeOn runs the network call on the injected scheduler; observeOn moves onNext,
        // onError and onComplete to the main thread, where view models can be updated.
        return retrofitService.signDemo(map)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<WebAPIResponse<User>> gmailSign(HashMap<String, Object> map) {
        return retrofitService.gmailSign(map)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<WebAPIResponse<User>> facebookSign(HashMap<String, Object> map) {
        return retrofitService.facebookSign(map)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The url is passed through unchanged, so it decides the request target rather than the base
     * URL.
     */
    public Observable<GmailAccessTokenResponse> gmailAccessToken(String url, HashMap<String, Object> map) {
        return retrofitService.gmailAccessToken(url, map)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<WebAPIResponse<User>> sign(HashMap<String, Object> map) {
        return retrofitService.sign(map)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<WebAPIResponse<User>> getUser(String id) {
        return retrofitService.getUser(id)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The id fills the path, and the map is sent as form fields.
     */
    public Observable<WebAPIResponse<User>> updateUser(String id, HashMap<String, Object> map) {
        return retrofitService.updateUser(id, map)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<WebAPIResponse<List<Category>>> getCategories(HashMap<String, Object> map) {
        return retrofitService.getCategories(map)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<WebAPIResponse<PaginationResponse<Game>>> getGamesByType(HashMap<String, Object> map) {
        return retrofitService.getGamesByType(map)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<WebAPIResponse<PaginationResponse<Game>>> getGamesByCategory(HashMap<String, Object> map) {
        return retrofitService.getGamesByCategory(map)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<WebAPIResponse<PaginationResponse<Game>>> getGamesLiked(HashMap<String, Object> map) {
        return retrofitService.getGamesLiked(map)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no parameters, so every subscription sends the same request.
     */
    public Observable<WebAPIResponse<List<Platform>>> getPlatforms() {
        return retrofitService.getPlatforms()
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<WebAPIResponse<List<HomeItem>>> home(HashMap<String, Object> map) {
        return retrofitService.home(map)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Query filters come entirely from the caller's map; this class adds no keys.
     */
    public Observable<WebAPIResponse<PaginationResponse<Cheat>>> getCheatsByGamePlatform(HashMap<String, Object> map) {
        return retrofitService.getCheatsByGamePlatform(map)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<WebAPIResponse<Cheat>> addCheat(HashMap<String, Object> map) {
        return retrofitService.addCheat(map)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same threading as the other methods; the map is sent as form fields.
     */
    public Observable<WebAPIResponse<Relation>> postRelation(HashMap<String, Object> map) {
        return retrofitService.postRelation(map)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }


}
