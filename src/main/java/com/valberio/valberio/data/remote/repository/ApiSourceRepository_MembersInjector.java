/*
 * Fills ApiSourceRepository's scheduler field for Dagger: injectMembers gets a Scheduler from the
 * provider and assigns it through injectScheduler. The assignment depends on the field being
 * visible within this package.
 */
package com.valberio.valberio.data.remote.repository;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ApiSourceRepository_MembersInjector implements MembersInjector<ApiSourceRepository> {
  private final Provider<Scheduler> schedulerProvider;

  public ApiSourceRepository_MembersInjector(Provider<Scheduler> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<ApiSourceRepository> create(Provider<Scheduler> schedulerProvider) {
    return new ApiSourceRepository_MembersInjector(schedulerProvider);
  }

  @Override
  public void injectMembers(ApiSourceRepository instance) {
    // Asks the provider on each injection; whether that returns a shared Scheduler depends on how
    // it is bound.
    injectScheduler(instance, schedulerProvider.get());
  }

  public static void injectScheduler(ApiSourceRepository instance, Scheduler scheduler) {
    // Writes the field directly, which works only because it is protected and this class is in the
    // same package.
    instance.scheduler = scheduler;
  }
}
