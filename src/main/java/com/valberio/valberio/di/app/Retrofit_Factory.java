package com.valberio.valberio.di.app;

import f.n;

import okhttp3.OkHttpClient;

/**
 * Provider for the Retrofit instance built on the OkHttp client from its provider.
 */
public final class Retrofit_Factory implements b.a.b_2<n> {
  private final NetworkModule module;
  private final javax.a.a_2<OkHttpClient> okHttpClientProvider;

  public Retrofit_Factory(NetworkModule module,
      javax.a.a_2<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public n get() {
    return provideRetrofit(module, okHttpClientProvider.b());
  }

  @Override
  public n b() {
    return get();
  }

  public static Retrofit_Factory create(NetworkModule module,
      javax.a.a_2<OkHttpClient> okHttpClientProvider) {
    return new Retrofit_Factory(module, okHttpClientProvider);
  }

  public static n provideRetrofit(NetworkModule instance,
      OkHttpClient okHttpClient) {
    // Rejects a null Retrofit instance with this message.
    return b.a.d_2.a(instance.provideRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
