/*
 * Dagger factory for Retrofit: get takes the OkHttp client from its provider and has NetworkModule
 * build Retrofit around it, throwing through Preconditions if the module returns null.
 */
package com.valberio.valberio.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

public final class Retrofit_Factory implements Factory<Retrofit> {
  private final NetworkModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public Retrofit_Factory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public Retrofit get() {
    // Each call builds a new Retrofit; caching is left to the DoubleCheck wrapper in
    // DaggerAppComponent.
    return provideRetrofit(module, okHttpClientProvider.get());
  }

  public static Retrofit_Factory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new Retrofit_Factory(module, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
