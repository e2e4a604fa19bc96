package com.valberio.valberio.di.app;

import com.valberio.valberio.data.remote.repository.ApiSourceRepository;

import f.n;

/**
 * Provider for ApiSourceRepository from NetworkModule, taking the Retrofit instance from its
 * provider on each get().
 */
public final class ApiSourceRepository_Factory implements b.a.b_2<ApiSourceRepository> {
  private final NetworkModule module;
  private final javax.a.a_2<n> retrofitProvider;

  public ApiSourceRepository_Factory(NetworkModule module,
      javax.a.a_2<n> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public ApiSourceRepository get() {
    return provideApiSourceRepository(module, retrofitProvider.b());
  }

  @Override
  public ApiSourceRepository b() {
    return get();
  }

  public static ApiSourceRepository_Factory create(NetworkModule module,
      javax.a.a_2<n> retrofitProvider) {
    return new ApiSourceRepository_Factory(module, retrofitProvider);
  }

  public static ApiSourceRepository provideApiSourceRepository(NetworkModule instance,
      n retrofit) {
    // Rejects a null repository with this message.
    return b.a.d_2.a(instance.provideApiSourceRepository(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
