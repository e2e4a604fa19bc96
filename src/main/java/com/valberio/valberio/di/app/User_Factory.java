/*
 * Dagger factory for the User: get delegates to NetworkModule.provideUser, and the static helper
 * throws on null, which provideUser's fallback to a new User prevents.
 */
package com.valberio.valberio.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.valberio.valberio.data.model.User;

public final class User_Factory implements Factory<User> {
  private final NetworkModule module;

  public User_Factory(NetworkModule module) {
    this.module = module;
  }

  public User get() {
    return provideUser(module);
  }

  public static User_Factory create(NetworkModule module) {
    return new User_Factory(module);
  }

  public static User provideUser(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideUser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
