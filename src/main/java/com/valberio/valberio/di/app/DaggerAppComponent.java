package com.valberio.valberio.di.app;

import c.b.h_2;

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

import f.n;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Component built from NetworkModule and AppModule; every binding is wrapped in b.a.a_2.a, so each
 * object is created once per component.
 */
public final class DaggerAppComponent implements AppComponent {

  private javax.a.a_2<User> userProvider;
  private javax.a.a_2<HttpLoggingInterceptor>
      httpLoggingInterceptorProvider;
  private javax.a.a_2<OkHttpClient> okHttpClientProvider;
  private javax.a.a_2<n> retrofitProvider;
  private javax.a.a_2<ApiSourceRepository> apiSourceRepositoryProvider;
  private javax.a.a_2<h_2> rxCallAdapterFactoryProvider;

  private DaggerAppComponent(NetworkModule networkModule, AppModule appModule) {
    initialize(networkModule, appModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created after the providers it receives as arguments.
   */
  private void initialize(final NetworkModule networkModule, final AppModule appModule) {

    this.userProvider = b.a.a_2.a(User_Factory.create(networkModule));

    this.httpLoggingInterceptorProvider =
        b.a.a_2.a(HttpLoggingInterceptor_Factory.create(networkModule));

    // The OkHttp client captures the single User instance, so its authorization header follows
    // that object's later state.
    this.okHttpClientProvider =
        b.a.a_2.a(
            OkHttpClient_Factory.create(
                networkModule, httpLoggingInterceptorProvider, userProvider));

    this.retrofitProvider =
        b.a.a_2.a(Retrofit_Factory.create(networkModule, okHttpClientProvider));

    this.apiSourceRepositoryProvider =
        b.a.a_2.a(ApiSourceRepository_Factory.create(networkModule, retrofitProvider));

    this.rxCallAdapterFactoryProvider =
        b.a.a_2.a(
            AppModule_ProvideRxCallAdapterFactoryFactory.create(appModule));
  }

  private GameAdapter injectGameAdapter(GameAdapter instance) {
    GameAdapterMembersInjector.injectUser(instance, userProvider.b());
    GameAdapterMembersInjector.injectApiRepository(
        instance, apiSourceRepositoryProvider.b());
    return instance;
  }

  @Override
  public void inject(GameAdapter adapter) {
    injectGameAdapter(adapter);
  }

  private ApiSourceRepository injectApiSourceRepository(ApiSourceRepository instance) {
    // The repository's scheduler field receives the call adapter factory from AppModule.
    ApiSourceRepository_MembersInjector.injectScheduler(
        instance, rxCallAdapterFactoryProvider.b());
    return instance;
  }

  @Override
  public void inject(ApiSourceRepository repository) {
    injectApiSourceRepository(repository);
  }

  private BaseViewModel injectBaseViewModel(BaseViewModel instance) {
    BaseViewModelMembersInjector.injectUser(instance, userProvider.b());
    BaseViewModelMembersInjector.injectApiSourceRepository(
        instance, apiSourceRepositoryProvider.b());
    return instance;
  }

  @Override
  public void inject(BaseViewModel viewModel) {
    injectBaseViewModel(viewModel);
  }

  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivityMembersInjector.injectUser(instance, userProvider.b());
    return instance;
  }

  @Override
  public void inject(BaseActivity activity) {
    injectBaseActivity(activity);
  }

  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragmentMembersInjector.injectUser(instance, userProvider.b());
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
     * NetworkModule is optional and defaults to a new instance; AppModule is required and its
     * absence fails in the check below.
     */
    public AppComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      b.a.d_2.a(appModule, AppModule.class);
      return new DaggerAppComponent(networkModule, appModule);
    }

    public Builder appModule(AppModule appModule) {
      // Passing null here fails immediately rather than at build().
      this.appModule = b.a.d_2.a(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = b.a.d_2.a(networkModule);
      return this;
    }
  }
}
