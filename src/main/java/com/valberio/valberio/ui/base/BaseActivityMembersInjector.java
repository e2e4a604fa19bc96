/*
 * A static setter in the same package, so it can write the protected user field directly.
 */
package com.valberio.valberio.ui.base;

import com.valberio.valberio.data.model.User;

/**
 * Sets BaseActivity's injected user.
 */
public final class BaseActivityMembersInjector {

  public static void injectUser(BaseActivity instance, User user) {
    instance.user = user;
  }
}
