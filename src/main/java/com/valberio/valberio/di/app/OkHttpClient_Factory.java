/*
 * Dagger factory for the OkHttp client: get pulls a logging interceptor and the user from their
 * providers, then asks NetworkModule to build the client. The static helper throws if the module
 * returns null.
 */
package com.valberio.valberio.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.valberio.valberio.data.model.User;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClient_Factory implements Factory<OkHttpClient> {
  private final NetworkModule module;
  private final Provider<HttpLoggingInterceptor> interceptorProvider;
  private final Provider<User> userProvider;

  public OkHttpClient_Factory(NetworkModule module,
      Provider<HttpLoggingInterceptor> interceptorProvider,
      Provider<User> userProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.userProvider = userProvider;
  }

  public OkHttpClient get() {
    // Both providers are queried on every get; in DaggerAppComponent they are cached, so repeated
    // calls reuse one interceptor and one user.
    return provideOkHttpClient(module, interceptorProvider.get(), userProvider.get());
  }

  public static OkHttpClient_Factory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> interceptorProvider,
      Provider<User> userProvider) {
    return new OkHttpClient_Factory(module, interceptorProvider, userProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      HttpLoggingInterceptor interceptor, User user) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(interceptor, user), "Cannot return null from a non-@Nullable @Provides method");
  }
}
