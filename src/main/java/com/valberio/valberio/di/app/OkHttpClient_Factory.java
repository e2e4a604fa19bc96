package com.valberio.valberio.di.app;

import com.valberio.valberio.data.model.User;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Provider for the OkHttp client; pulls the interceptor and user from their providers each time
 * get() runs.
 */
public final class OkHttpClient_Factory implements b.a.b_2<OkHttpClient> {
  private final NetworkModule module;
  private final javax.a.a_2<HttpLoggingInterceptor> interceptorProvider;
  private final javax.a.a_2<User> userProvider;

  public OkHttpClient_Factory(NetworkModule module,
      javax.a.a_2<HttpLoggingInterceptor> interceptorProvider,
      javax.a.a_2<User> userProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.userProvider = userProvider;
  }

  public OkHttpClient get() {
    // Providers are resolved at get() time, not at construction, so construction order of the
    // providers does not force creation.
    return provideOkHttpClient(module, interceptorProvider.b(), userProvider.b());
  }

  @Override
  public OkHttpClient b() {
    return get();
  }

  public static OkHttpClient_Factory create(NetworkModule module,
      javax.a.a_2<HttpLoggingInterceptor> interceptorProvider,
      javax.a.a_2<User> userProvider) {
    return new OkHttpClient_Factory(module, interceptorProvider, userProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      HttpLoggingInterceptor interceptor, User user) {
    // Rejects a null client with this message.
    return b.a.d_2.a(instance.provideOkHttpClient(interceptor, user), "Cannot return null from a non-@Nullable @Provides method");
  }
}
