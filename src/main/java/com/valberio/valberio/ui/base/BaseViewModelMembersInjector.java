package com.valberio.valberio.ui.base;

import com.valberio.valberio.data.model.User;
import com.valberio.valberio.data.remote.repository.ApiSourceRepository;

/**
 * Sets BaseViewModel's injected fields, which stay non-private so they can be written from here.
 */
public final class BaseViewModelMembersInjector {

  /**
   * Plain field write; keep user non-private.
   */
  public static void injectUser(BaseViewModel instance, User user) {
    instance.user = user;
  }

  /**
   * Writes the repository into api. That field must stay non-private for this to compile.
   */
  public static void injectApiSourceRepository(BaseViewModel instance, ApiSourceRepository apiSourceRepository) {
    instance.api = apiSourceRepository;
  }
}
