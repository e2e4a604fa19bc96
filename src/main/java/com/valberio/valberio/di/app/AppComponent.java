/*
 * Declares the component's field-injection entry points: each inject method fills the dependencies
 * of an already created object of the given type, as DaggerAppComponent implements.
 */
package com.valberio.valberio.di.app;

import com.valberio.valberio.adapter.GameAdapter;
import com.valberio.valberio.data.remote.repository.ApiSourceRepository;
import com.valberio.valberio.ui.base.BaseActivity;
import com.valberio.valberio.ui.base.BaseFragment;
import com.valberio.valberio.ui.base.BaseViewModel;

public interface AppComponent {
    void inject(GameAdapter adapter);

    void inject(ApiSourceRepository repository);

    void inject(BaseViewModel viewModel);

    void inject(BaseActivity activity);

    void inject(BaseFragment fragment);

}
