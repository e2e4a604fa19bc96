/*
 * Dagger factory that builds the ApiSourceRepository by taking a Retrofit from its provider and
 * passing it to NetworkModule.provideApiSourceRepository; the static helper throws a
 * NullPointerException if the module returns null.
 */
package com.valberio.valberio.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.valberio.valberio.data.remote.repository.ApiSourceRepository;

import retrofit2.Retrofit;

public final class ApiSourceRepository_Factory implements Factory<ApiSourceRepository> {
  private final NetworkModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiSourceRepository_Factory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public ApiSourceRepository get() {
    // Queries the Retrofit provider on every call; the DoubleCheck wrapper in DaggerAppComponent
    // is what limits the app to one repository.
    return provideApiSourceRepository(module, retrofitProvider.get());
  }

  public static ApiSourceRepository_Factory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiSourceRepository_Factory(module, retrofitProvider);
  }

  public static ApiSourceRepository provideApiSourceRepository(NetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideApiSourceRepository(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
