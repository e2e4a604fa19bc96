/*
 * Inflates every layout named in pairs through DataBindingUtil and checks that the binding it
 * returns has the expected simple class name. Layout ids are looked up by reflection on R.layout,
 * so a layout missing from the resources fails the test with NoSuchFieldException rather than at
 * compile time.
 */
package com.valberio.valberio;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout DataBinderMapperImpl knows inflates, through DataBindingUtil, to its binding class. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    @Test
    public void eachLayoutInflatesToItsBinding() throws Exception {
        // Flat list of pairs: an even index holds a layout name and the following index holds its
        // expected binding class. Several layouts map to the same class, and some expected names
        // have no Impl suffix.
        String[] pairs = {
                "activity_frame", "ToolbarContainerBindingImpl", "activity_main", "ActivityMainBindingImpl",
                "activity_simple_frame", "FragmentFrameBindingImpl", "activity_splash", "LayoutHeaderBindingImpl",
                "app_bar_main", "ToolbarContainerBindingImpl", "dialog_add_cheat", "AddCheatDialogBindingImpl",
                "fragment_categories", "CategoriesBindingImpl", "fragment_display_name", "DisplayNameBindingImpl",
                "fragment_game", "GameFragmentBindingImpl", "fragment_games", "GamesFragmentBindingImpl",
                "fragment_notifications", "NotificationsFragmentBindingImpl", "fragment_platforms", "PlatformsFragmentBindingImpl",
                "fragment_profile", "ProfileBinding", "fragment_sign_in", "SignInBindingImpl",
                "item_categories", "CategoryBindingImpl", "item_featured", "ViewPagerBindingImpl",
                "item_featured_game", "GameCardBindingImpl", "item_game", "GameItemBindingImpl",
                "item_game_cheat", "CheatItemBindingImpl", "item_home", "HomeSectionBindingImpl",
                "item_home_item", "GameRowBindingImpl", "item_notifications", "NotificationItemBinding",
                "item_platform", "PlatformItemBinding", "item_profile", "ItemCardBinding",
                "layout_error", "LayoutErrorBindingImpl", "layout_loader", "LayoutLoaderBindingImpl",
                "layout_no_items", "LayoutNoItemsBindingImpl"};
        Context context = RuntimeEnvironment.getApplication();
        // Inflated views resolve theme attributes against AppTheme instead of the application's
        // default theme.
        context.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The step of 2 walks over the pairs; i + 1 is always in range because the array length is
        // even.
        for (int i = 0; i < pairs.length; i += 2) {
            int layout = R.layout.class.getField(pairs[i]).getInt(null);
            // The FrameLayout only supplies layout params; with attachToRoot false, the views are
            // not added to it.
            Object binding = DataBindingUtil.inflate(inflater, layout, new FrameLayout(context), false);
            // The layout name is the failure message, so a failure shows which pair went wrong.
            assertEquals(pairs[i], pairs[i + 1], binding.getClass().getSimpleName());
        }
    }
}
