/*
 * A static setter in the same package, so it can write BaseFragment's protected user field
 * directly.
 */
package com.valberio.valberio.ui.base;

import com.valberio.valberio.data.model.User;

/**
 * Sets BaseFragment's injected user.
 */
public final class BaseFragmentMembersInjector {

  public static void injectUser(BaseFragment instance, User user) {
    instance.user = user;
  }
}
