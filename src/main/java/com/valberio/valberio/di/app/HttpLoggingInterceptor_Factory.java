/*
 * Dagger factory for the logging interceptor: get asks NetworkModule for a new interceptor on each
 * call, and the static helper throws if the module returns null.
 */
package com.valberio.valberio.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLoggingInterceptor_Factory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public HttpLoggingInterceptor_Factory(NetworkModule module) {
    this.module = module;
  }

  public HttpLoggingInterceptor get() {
    // Builds a new interceptor per call; DaggerAppComponent's DoubleCheck wrapper keeps only the
    // first.
    return provideHttpLoggingInterceptor(module);
  }

  public static HttpLoggingInterceptor_Factory create(NetworkModule module) {
    return new HttpLoggingInterceptor_Factory(module);
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
