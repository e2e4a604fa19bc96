/*
 * Builds the app's object graph once and hands shared instances to objects that ask to be
 * injected. initialize wires providers in dependency order: the user and logging interceptor feed
 * the OkHttp client, which feeds Retrofit, which feeds the repository, while the scheduler comes
 * from AppModule. Each inject method pulls the cached instances from those providers and writes
 * them into the target through its members injector. A Builder must receive an AppModule, while a
 * NetworkModule is created by default when none is supplied.
 */
package com.valberio.valberio.di.app;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import com.valberio.valberio.adapter.GameAdapter;
import com.valberio.valberio.adapter.GameAdapterMembersInjector;
import com.valberio.valberio.data.model.User;
import com.valberio.valberio.data.remote.repository.ApiSourceRepository;
import com.valberio.valberio.data.remote.repository.ApiSourceRepository_MembersInjector;
import com.valberio.valberio.ui.base.BaseActivity;
import com.valberio.valberio.ui.base.BaseActivityMembersInjector;
import com.valberio.valberio.ui.base.BaseFragment;
import com.valberio.valberio.ui.base.BaseFragmentMembersInjector;
import com.valberio.valberio.ui.base.BaseViewModel;
import com.valberio.valberio.ui.base.BaseViewModelMembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Component built from NetworkModule and AppModule; every binding is wrapped in DoubleCheck.provider, so each
 * object is created once per component.
 */
public final class DaggerAppComponent implements AppComponent {

  private Provider<User> userProvider;
  private Provider<HttpLoggingInterceptor>
      httpLoggingInterceptorProvider;
  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<ApiSourceRepository> apiSourceRepositoryProvider;
  private Provider<Scheduler> schedulerProvider;

  private DaggerAppComponent(NetworkModule networkModule, AppModule appModule) {
    initialize(networkModule, appModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: a provider must exist before it is passed to a later factory, e.g.
   * okHttpClientProvider needs httpLoggingInterceptorProvider and userProvider already set.
   */
  private void initialize(final NetworkModule networkModule, final AppModule appModule) {

    // The user is fixed at the first get, so injected objects and the OkHttp client's header
    // interceptor share that one User object.
    this.userProvider = DoubleCheck.provider(User_Factory.create(networkModule));

    this.httpLoggingInterceptorProvider =
        DoubleCheck.provider(HttpLoggingInterceptor_Factory.create(networkModule));

    this.okHttpClientProvider =
        DoubleCheck.provider(
            OkHttpClient_Factory.create(
                networkModule, httpLoggingInterceptorProvider, userProvider));

    this.retrofitProvider =
        DoubleCheck.provider(Retrofit_Factory.create(networkModule, okHttpClientProvider));

    this.apiSourceRepositoryProvider =
        DoubleCheck.provider(ApiSourceRepository_Factory.create(networkModule, retrofitProvider));

    this.schedulerProvider =
        DoubleCheck.provider(
            AppModule_ProvideSchedulerFactory.create(appModule));
  }

  private GameAdapter injectGameAdapter(GameAdapter instance) {
    // The adapter gets the same User and repository instances that view models receive.
    GameAdapterMembersInjector.injectUser(instance, userProvider.get());
    GameAdapterMembersInjector.injectApiRepository(
        instance, apiSourceRepositoryProvider.get());
    return instance;
  }

  @Override
  public void inject(GameAdapter adapter) {
    injectGameAdapter(adapter);
  }

  private ApiSourceRepository injectApiSourceRepository(ApiSourceRepository instance) {
    // The repository's scheduler field receives the I/O scheduler from AppModule.
    ApiSourceRepository_MembersInjector.injectScheduler(
        instance, schedulerProvider.get());
    return instance;
  }

  @Override
  public void inject(ApiSourceRepository repository) {
    injectApiSourceRepository(repository);
  }

  private BaseViewModel injectBaseViewModel(BaseViewModel instance) {
    // View models receive both the shared user and the shared repository.
    BaseViewModelMembersInjector.injectUser(instance, userProvider.get());
    BaseViewModelMembersInjector.injectApiSourceRepository(
        instance, apiSourceRepositoryProvider.get());
    return instance;
  }

  @Override
  public void inject(BaseViewModel viewModel) {
    injectBaseViewModel(viewModel);
  }

  private BaseActivity injectBaseActivity(BaseActivity instance) {
    // Activities and fragments get only the user, not the repository.
    BaseActivityMembersInjector.injectUser(instance, userProvider.get());
    return instance;
  }

  @Override
  public void inject(BaseActivity activity) {
    injectBaseActivity(activity);
  }

  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragmentMembersInjector.injectUser(instance, userProvider.get());
    return instance;
  }

  @Override
  public void inject(BaseFragment fragment) {
    injectBaseFragment(fragment);
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private AppModule appModule;

    private Builder() {}

    /**
     * NetworkModule falls back to a new default instance, but a missing AppModule makes
     * checkBuilderRequirement throw.
     */
    public AppComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(networkModule, appModule);
    }

    public Builder appModule(AppModule appModule) {
      // A null module throws here at once, not later at build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
