package com.valberio.valberio.di.app;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Provider for the logging interceptor; each get() builds a new one unless wrapped by the
 * component.
 */
public final class HttpLoggingInterceptor_Factory implements b.a.b_2<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public HttpLoggingInterceptor_Factory(NetworkModule module) {
    this.module = module;
  }

  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor(module);
  }

  @Override
  public HttpLoggingInterceptor b() {
    return get();
  }

  public static HttpLoggingInterceptor_Factory create(NetworkModule module) {
    return new HttpLoggingInterceptor_Factory(module);
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor(NetworkModule instance) {
    // Rejects a null interceptor with this message.
    return b.a.d_2.a(instance.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
