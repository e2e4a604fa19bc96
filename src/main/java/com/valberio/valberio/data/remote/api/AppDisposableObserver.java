/*
 * Links an RxJava observer to optional loading and retry view models, so each request shows
 * progress and failures the same way. Creating the observer shows the loader and hides the retry
 * view. onComplete hides the loader, and onError hides it, shows the retry view with a message,
 * and for some HTTP codes relaunches the sign-in screen as a new task. Subclasses get their
 * callbacks through next, complete and error, each called after the shared view-model updates.
 */
package com.valberio.valberio.data.remote.api;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import io.reactivex.observers.DisposableObserver;

import com.valberio.valberio.App;
import com.valberio.valberio.R;
import com.valberio.valberio.data.remote.response.WebAPIResponse;
import com.valberio.valberio.util.AppUtils;
import com.valberio.valberio.util.IntentLauncher;
import com.valberio.valberio.util.JsonUtils;
import com.valberio.valberio.ui.error.RetryViewModel;
import com.valberio.valberio.ui.loading.LoadingViewModel;
import com.valberio.valberio.ui.base.SimpleFrameActivity;
import com.valberio.valberio.ui.signIn.SignInFragment;

import retrofit2.HttpException;

/**
 * Generic disposableObserver class to be used with retrofit responses
 * We are using the view models to show progress and error
 *
 * @param <T> Generic data type of requests
 */
public abstract class AppDisposableObserver<T> extends DisposableObserver<T> {
    /**
     * Both view models are optional and every use is null-checked, so passing null just skips that
     * part of the UI update.
     */
    private LoadingViewModel loaderViewModel;
    private RetryViewModel errorViewModel;
    /**
     * Must be non-null, because onError reads a string resource from it with no null check.
     */
    private Context context;

    public AppDisposableObserver(Context context) {
        this(context, null, null);
    }

    public AppDisposableObserver(Context context, LoadingViewModel loaderViewModel) {
        this(context, loaderViewModel, null);
    }

    public AppDisposableObserver(Context context, LoadingViewModel loaderViewModel, RetryViewModel errorViewModel) {
        this.context = context;
        this.loaderViewModel = loaderViewModel;
        this.errorViewModel = errorViewModel;
        // Runs from the constructor, so the loader appears as soon as the observer is built, even
        // before it is subscribed.
        init();
    }

    private void init() {
        if (loaderViewModel != null)
            loaderViewModel.visibility.set(View.VISIBLE);//Show circular loader

        if (errorViewModel != null)
            errorViewModel.visibility.set(View.GONE);//Hide the button reload
    }

    /**
     * Action when request finish
     */
    protected abstract void complete();

    /**
     * Action when request error
     */
    protected abstract void error(String message, Throwable throwable);

    /**
     * Action when request success with the data
     */
    protected abstract void next(T model);

    @Override
    public void onComplete() {
        if (loaderViewModel != null)
            loaderViewModel.visibility.set(View.GONE);
        // The loader is hidden before the subclass callback runs, so complete() sees the finished
        // UI state.
        complete();
    }

    @Override
    public void onError(Throwable e) {
        // Default message, kept for any throwable that is not an HttpException.
        String message = context.getString(R.string.network_error);

        if (e instanceof HttpException) {//Get Error from Http Exception
            HttpException exception = (HttpException) e;
            try {
                // Code 422 opens sign-in with "hide skip" set, while 401 and 403 open it with
                // "clearUser" set and the last flag true; either way, parsing continues and
                // error() is still called.
                if (exception.code() == 422) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("hide skip", true);
                    IntentLauncher.launchNewTaskWithOptions(App.getInstance(), SimpleFrameActivity.class, SignInFragment.class.getName(), bundle, false);
                } else if (exception.code() == 403 || exception.code() == 401) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("clearUser", true);
                    IntentLauncher.launchNewTaskWithOptions(App.getInstance(), SimpleFrameActivity.class, SignInFragment.class.getName(), bundle, true);
                }

                // Any exception while reading the body lands in the catch below, which falls back
                // to a message chosen by status code.
                String errorBody = exception.response().errorBody().string();

                if (errorBody == null)
                    message = AppUtils.getErrorMessage(context, exception.code());

                else {
                    // The codes that already relaunched sign-in are not reported to Rollbar; every
                    // other HTTP failure sends its raw body.
                    if (exception.code() != 422 && exception.code() != 403 && exception.code() != 401)
                        com.rollbar.android.Rollbar.instance().error(errorBody);

                    //WE TAKE ONLY THE MESSAGE OF RELATED OBJECT
                    WebAPIResponse errorResponse = JsonUtils.fromJsonType(errorBody, new com.google.gson.reflect.TypeToken<WebAPIResponse<T>>() {
                    }.getType());
                    Log.e("Error", errorResponse.message);

                    // The server's message replaces the default; e.g. a 500 whose JSON body has
                    // message "Server down" passes "Server down" to the retry view and error().
                    message = errorResponse.message;
                }

            } catch (Exception exception1) {
                // Used when reading or parsing the body throws, so the user still gets a message
                // based on the code.
                message = AppUtils.getErrorMessage(context, exception.code());
                exception1.printStackTrace();
            }
        }

        //Hide circular loader and show button reload
        if (loaderViewModel != null)
            loaderViewModel.visibility.set(View.GONE);

        if (errorViewModel != null) {
            errorViewModel.visibility.set(View.VISIBLE);
            // The retry view shows the same final message that error() receives.
            errorViewModel.message.set(message);
        }

        error(message, e);
    }

    @Override
    public void onNext(T result) {
        // Forwards directly without touching the view models, so the loader stays visible until
        // onComplete or onError.
        next(result);
    }
}
