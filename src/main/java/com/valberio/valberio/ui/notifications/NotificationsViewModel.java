package com.valberio.valberio.ui.notifications;

import com.valberio.valberio.App;
import com.valberio.valberio.R;
import com.valberio.valberio.ui.base.BaseViewModel;

public class NotificationsViewModel extends BaseViewModel {

    public NotificationsViewModel() {
        setupTitle();
        refresh();
    }

    /**
     * The title string is sent through showError, so it reaches whoever observes the error
     * messages.
     */
    private void setupTitle(){
        String title = App.getInstance().getString(R.string.title_notifications);
        showError(title);
    }

    public void refresh(){

    }
}
