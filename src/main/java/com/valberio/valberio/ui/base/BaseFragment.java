package com.valberio.valberio.ui.base;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.valberio.valberio.App;
import com.valberio.valberio.data.model.User;

import javax.inject.Inject;

/**
 * Base of every screen fragment: the injected user and the observers of a view model's messages
 * and title.
 */
public class BaseFragment extends Fragment {

    @Inject
    protected User user;

    public BaseFragment() {
        // The system recreates fragments through this no-arg constructor, so restored fragments
        // are injected too.
        App.getInstance().getAppComponent().inject(this);//Inject dependency from dagger
    }

    /**
     * Shows the view model's showToast messages as toasts while this fragment is active.
     */
    protected void observeMessages(BaseViewModel viewModel) {
        // The observer is tied to this fragment's lifecycle. LiveData hands its latest value to a
        // new observer, so a recreated fragment shows the last message again.
        viewModel.getToaster().observeMessage(this, message -> Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show());
    }

    /**
     * Shows what the view model sends through setTitle as the activity title.
     */
    protected void observeTitle(BaseViewModel viewModel) {
        // Runs only while the fragment is at least started. The title is the latest value sent
        // through setTitle.
        viewModel.title.observe(this, title -> getActivity().setTitle(title));
    }
}
