/*
 * Members injector for GameAdapter. injectMembers hands the adapter to the app component, as the
 * adapter's own constructor also does. The static methods set its two protected fields directly,
 * which works because they share a package.
 */
package com.valberio.valberio.adapter;

import dagger.MembersInjector;

import com.valberio.valberio.App;
import com.valberio.valberio.data.model.User;
import com.valberio.valberio.data.remote.repository.ApiSourceRepository;

public final class GameAdapterMembersInjector
    implements MembersInjector<GameAdapter> {
  @Override
  public void injectMembers(GameAdapter instance) {
    App.getInstance().getAppComponent().inject(instance);
  }

  public static void injectUser(GameAdapter instance, User user) {
    instance.user = user;
  }

  public static void injectApiRepository(GameAdapter instance, ApiSourceRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }
}
