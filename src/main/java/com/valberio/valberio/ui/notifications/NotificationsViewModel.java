/*
 * Sets the view model's title from the title_notifications string resource when it is constructed;
 * refresh, also called there, has an empty body.
 */
package com.valberio.valberio.ui.notifications;

import com.valberio.valberio.App;
import com.valberio.valberio.R;
import com.valberio.valberio.ui.base.BaseViewModel;

public class NotificationsViewModel extends BaseViewModel {

    public NotificationsViewModel() {
        setupTitle();
        refresh();
    }

    private void setupTitle(){
        setTitle(App.getInstance().getString(R.string.title_notifications));
    }

    public void refresh(){

    }
}
