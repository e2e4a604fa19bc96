package com.valberio.valberio.ui.base;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.databinding.ObservableInt;

import com.valberio.valberio.App;
import com.valberio.valberio.data.model.User;
import com.valberio.valberio.data.remote.repository.ApiSourceRepository;
import com.valberio.valberio.ui.common.EmptyStateViewModel;
import com.valberio.valberio.ui.error.RetryViewModel;
import com.valberio.valberio.ui.loading.LoadingViewModel;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Base of every view model: the injected user and repository, the loading, retry and empty states
 * the layouts bind, and the message and title channels BaseFragment observes.
 */
public class BaseViewModel extends ViewModel {

    @Inject
    protected User user;
    @Inject
    protected ApiSourceRepository api;

    /**
     * Subscriptions added here are disposed in onCleared, when the owning screen is finished for
     * good.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();

    public final LoadingViewModel loadingState = new LoadingViewModel();
    public final RetryViewModel retryState = new RetryViewModel();
    public final EmptyStateViewModel emptyState = new EmptyStateViewModel();

    /**
     * The next page number to ask for; starts at 0.
     */
    protected final ObservableInt nextPage = new ObservableInt(0);

    /**
     * The next load asks for page 0 again, as a new and empty list needs after a rotation or a
     * sign-in change.
     */
    public void restartPaging() {
        nextPage.set(0);
    }

    /**
     * Kept outside the fields BaseFragment observes, so subclasses and their screens decide what
     * to do with it.
     */
    public final MutableLiveData<Boolean> succeeded = new MutableLiveData<>();

    private final Toaster toaster = new Toaster();
    /**
     * Package-private so BaseFragment can observe it; subclasses write it through setTitle.
     */
    final MutableLiveData<String> title = new MutableLiveData<>();

    public BaseViewModel() {
        // Injected on construction, so user and api are available in subclass constructors.
        App.getInstance().getAppComponent().inject(this);//Inject dependency from dagger
    }

    public Toaster getToaster() {
        return toaster;
    }

    protected void showToast(String message) {
        // LiveData.setValue must be called on the main thread. Values from background work need
        // postValue instead.
        toaster.setValue(message);
    }

    protected void setTitle(String title) {
        this.title.setValue(title);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes the current subscriptions but keeps the container usable, unlike dispose.
        disposables.clear();
    }

    /**
     * Exposes observe under its own name. BaseFragment reaches messages only through getToaster().
     */
    public static class Toaster extends MutableLiveData<String> {

        public void observeMessage(LifecycleOwner owner, Observer<String> observer) {
            observe(owner, observer);
        }
    }
}
