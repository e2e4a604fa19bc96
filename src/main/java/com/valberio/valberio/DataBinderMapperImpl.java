/*
 * Maps this module's layout resources to their data-binding classes in both directions.
 * getDataBinder turns an R.layout id into a private index from 1 to 27 through layoutIds, checks
 * the root view's tag against the one exact string for that layout, and constructs the matching
 * binding. getLayoutId goes the other way, from such a tag string back to the R.layout id, through
 * InnerLayoutIdLookup. Both tables and the switch list the same 27 layouts, so adding a layout
 * needs a constant, a layoutIds entry, a case and an sKeys entry that all agree.
 */
package com.valberio.valberio;

import android.databinding.ViewDataBinding;
import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.valberio.valberio.databinding.ActivityMainBindingImpl;
import com.valberio.valberio.databinding.AddCheatDialogBindingImpl;
import com.valberio.valberio.databinding.CategoriesBindingImpl;
import com.valberio.valberio.databinding.CategoryBindingImpl;
import com.valberio.valberio.databinding.CheatItemBindingImpl;
import com.valberio.valberio.databinding.DisplayNameBindingImpl;
import com.valberio.valberio.databinding.FragmentFrameBindingImpl;
import com.valberio.valberio.databinding.GameCardBindingImpl;
import com.valberio.valberio.databinding.GameFragmentBindingImpl;
import com.valberio.valberio.databinding.GameItemBindingImpl;
import com.valberio.valberio.databinding.GameRowBindingImpl;
import com.valberio.valberio.databinding.GamesFragmentBindingImpl;
import com.valberio.valberio.databinding.HomeSectionBindingImpl;
import com.valberio.valberio.databinding.ItemCardBinding;
import com.valberio.valberio.databinding.LayoutErrorBindingImpl;
import com.valberio.valberio.databinding.LayoutHeaderBindingImpl;
import com.valberio.valberio.databinding.LayoutLoaderBindingImpl;
import com.valberio.valberio.databinding.LayoutNoItemsBindingImpl;
import com.valberio.valberio.databinding.NotificationItemBinding;
import com.valberio.valberio.databinding.NotificationsFragmentBindingImpl;
import com.valberio.valberio.databinding.PlatformItemBinding;
import com.valberio.valberio.databinding.PlatformsFragmentBindingImpl;
import com.valberio.valberio.databinding.ProfileBinding;
import com.valberio.valberio.databinding.SignInBindingImpl;
import com.valberio.valberio.databinding.ToolbarContainerBindingImpl;
import com.valberio.valberio.databinding.ViewPagerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Indexes start at 1 because SparseIntArray.get returns 0 for an id it does not hold, and
     * getDataBinder reads that 0 as an unknown layout. Each constant must stay distinct and above
     * 0.
     */
    private static final int LAYOUT_ACTIVITYFRAME = 1;

    private static final int LAYOUT_ACTIVITYMAIN = 2;

    private static final int LAYOUT_ACTIVITYSIMPLEFRAME = 3;

    /**
     * Indexes follow the layout names in alphabetical order. They are used only as layoutIds
     * values and switch labels.
     */
    private static final int LAYOUT_ACTIVITYSPLASH = 4;

    private static final int LAYOUT_APPBARMAIN = 5;

    private static final int LAYOUT_DIALOGADDCHEAT = 6;

    private static final int LAYOUT_FRAGMENTCATEGORIES = 7;

    private static final int LAYOUT_FRAGMENTDISPLAYNAME = 8;

    private static final int LAYOUT_FRAGMENTGAME = 9;

    private static final int LAYOUT_FRAGMENTGAMES = 10;

    private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 11;

    private static final int LAYOUT_FRAGMENTPLATFORMS = 12;

    private static final int LAYOUT_FRAGMENTPROFILE = 13;

    private static final int LAYOUT_FRAGMENTSIGNIN = 14;

    private static final int LAYOUT_ITEMCATEGORIES = 15;

    private static final int LAYOUT_ITEMFEATURED = 16;

    private static final int LAYOUT_ITEMFEATUREDGAME = 17;

    private static final int LAYOUT_ITEMGAME = 18;

    private static final int LAYOUT_ITEMGAMECHEAT = 19;

    private static final int LAYOUT_ITEMHOME = 20;

    private static final int LAYOUT_ITEMHOMEITEM = 21;

    private static final int LAYOUT_ITEMNOTIFICATIONS = 22;

    private static final int LAYOUT_ITEMPLATFORM = 23;

    private static final int LAYOUT_ITEMPROFILE = 24;

    private static final int LAYOUT_LAYOUTERROR = 25;

    private static final int LAYOUT_LAYOUTLOADER = 26;

    /**
     * The highest index, 27, equals the number of layouts and the initial capacity given to both
     * lookup tables.
     */
    private static final int LAYOUT_LAYOUTNOITEMS = 27;

    /**
     * Keyed by generated R.layout ids, which are large and not contiguous, so a sparse array is
     * used instead of an indexed one.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(27);

    static {
        // Filled once, when the class loads, before any getDataBinder call reads it. A second put
        // for the same id would overwrite the first index.
        layoutIds.put(R.layout.activity_frame, LAYOUT_ACTIVITYFRAME);
        layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIds.put(R.layout.activity_simple_frame, LAYOUT_ACTIVITYSIMPLEFRAME);
        layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        layoutIds.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
        layoutIds.put(R.layout.dialog_add_cheat, LAYOUT_DIALOGADDCHEAT);
        layoutIds.put(R.layout.fragment_categories, LAYOUT_FRAGMENTCATEGORIES);
        layoutIds.put(R.layout.fragment_display_name, LAYOUT_FRAGMENTDISPLAYNAME);
        layoutIds.put(R.layout.fragment_game, LAYOUT_FRAGMENTGAME);
        layoutIds.put(R.layout.fragment_games, LAYOUT_FRAGMENTGAMES);
        layoutIds.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
        layoutIds.put(R.layout.fragment_platforms, LAYOUT_FRAGMENTPLATFORMS);
        layoutIds.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        layoutIds.put(R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
        layoutIds.put(R.layout.item_categories, LAYOUT_ITEMCATEGORIES);
        layoutIds.put(R.layout.item_featured, LAYOUT_ITEMFEATURED);
        layoutIds.put(R.layout.item_featured_game, LAYOUT_ITEMFEATUREDGAME);
        layoutIds.put(R.layout.item_game, LAYOUT_ITEMGAME);
        layoutIds.put(R.layout.item_game_cheat, LAYOUT_ITEMGAMECHEAT);
        layoutIds.put(R.layout.item_home, LAYOUT_ITEMHOME);
        layoutIds.put(R.layout.item_home_item, LAYOUT_ITEMHOMEITEM);
        layoutIds.put(R.layout.item_notifications, LAYOUT_ITEMNOTIFICATIONS);
        layoutIds.put(R.layout.item_platform, LAYOUT_ITEMPLATFORM);
        layoutIds.put(R.layout.item_profile, LAYOUT_ITEMPROFILE);
        layoutIds.put(R.layout.layout_error, LAYOUT_LAYOUTERROR);
        layoutIds.put(R.layout.layout_loader, LAYOUT_LAYOUTLOADER);
        layoutIds.put(R.layout.layout_no_items, LAYOUT_LAYOUTNOITEMS);
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gets 0, the same answer as a tag that is not recognised.
        if (tag == null) {
            return 0;
        }
        // The first read of sKeys loads InnerLayoutIdLookup, so its table is built when a tag
        // lookup is first needed, not when this class loads. Example: "layout/item_game_0" gives
        // R.layout.item_game.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // A miss gives null from the HashMap, which becomes 0 here instead of failing when
        // unboxed.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Example: layoutId R.layout.item_game gives index 18, the tag layout/item_game_0 matches, and
     * a GameItemBindingImpl is returned. The same id with the tag layout/item_home_0 throws
     * IllegalArgumentException instead.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Ids of layouts not listed here get index 0 and go straight to the null result, so this
        // mapper never throws for them.
        if(localizedLayoutId > 0) {
            // The root view's tag must equal the exact string listed for the layout. Comparing it
            // catches a view passed in with the id of a different layout.
            final Object tag = view.getTag();
            // A known id with an untagged root view is treated as an error, not answered with
            // null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There is no default branch. Every value layoutIds holds has a case, and each case
            // returns or throws, so the null return below is reached only through index 0.
            switch(localizedLayoutId) {
                // activity_frame's binding class is ToolbarContainerBindingImpl, whose name does
                // not follow the layout name.
                case  LAYOUT_ACTIVITYFRAME: {
                    if("layout/activity_frame_0".equals(tag)) {
                        return new ToolbarContainerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_frame is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                // activity_simple_frame builds FragmentFrameBindingImpl.
                case  LAYOUT_ACTIVITYSIMPLEFRAME: {
                    if("layout/activity_simple_frame_0".equals(tag)) {
                        return new FragmentFrameBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_simple_frame is invalid. Received: " + tag);
                }
                // activity_splash builds LayoutHeaderBindingImpl, not a class named after the
                // splash layout.
                case  LAYOUT_ACTIVITYSPLASH: {
                    if("layout/activity_splash_0".equals(tag)) {
                        return new LayoutHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                // app_bar_main builds the same ToolbarContainerBindingImpl as activity_frame.
                case  LAYOUT_APPBARMAIN: {
                    if("layout/app_bar_main_0".equals(tag)) {
                        return new ToolbarContainerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
                }
                // dialog_add_cheat builds AddCheatDialogBindingImpl, whose name puts the layout
                // name's words in a different order.
                case  LAYOUT_DIALOGADDCHEAT: {
                    if("layout/dialog_add_cheat_0".equals(tag)) {
                        return new AddCheatDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_add_cheat is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCATEGORIES: {
                    if("layout/fragment_categories_0".equals(tag)) {
                        return new CategoriesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDISPLAYNAME: {
                    if("layout/fragment_display_name_0".equals(tag)) {
                        return new DisplayNameBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_display_name is invalid. Received: " + tag);
                }
                // fragment_game and fragment_games are separate layouts with separate classes,
                // GameFragmentBindingImpl and GamesFragmentBindingImpl. Their tag strings differ
                // by one letter, and each check must keep that letter.
                case  LAYOUT_FRAGMENTGAME: {
                    if("layout/fragment_game_0".equals(tag)) {
                        return new GameFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTGAMES: {
                    if("layout/fragment_games_0".equals(tag)) {
                        return new GamesFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_games is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTNOTIFICATIONS: {
                    if("layout/fragment_notifications_0".equals(tag)) {
                        return new NotificationsFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPLATFORMS: {
                    if("layout/fragment_platforms_0".equals(tag)) {
                        return new PlatformsFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_platforms is invalid. Received: " + tag);
                }
                // fragment_profile constructs ProfileBinding, a class without the Impl suffix that
                // most cases here use.
                case  LAYOUT_FRAGMENTPROFILE: {
                    if("layout/fragment_profile_0".equals(tag)) {
                        return new ProfileBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSIGNIN: {
                    if("layout/fragment_sign_in_0".equals(tag)) {
                        return new SignInBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
                }
                // item_categories builds the singular CategoryBindingImpl, which differs from the
                // plural CategoriesBindingImpl used by fragment_categories.
                case  LAYOUT_ITEMCATEGORIES: {
                    if("layout/item_categories_0".equals(tag)) {
                        return new CategoryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_categories is invalid. Received: " + tag);
                }
                // item_featured builds ViewPagerBindingImpl.
                case  LAYOUT_ITEMFEATURED: {
                    if("layout/item_featured_0".equals(tag)) {
                        return new ViewPagerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_featured is invalid. Received: " + tag);
                }
                // item_featured_game builds GameCardBindingImpl.
                case  LAYOUT_ITEMFEATUREDGAME: {
                    if("layout/item_featured_game_0".equals(tag)) {
                        return new GameCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_featured_game is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMGAME: {
                    if("layout/item_game_0".equals(tag)) {
                        return new GameItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_game is invalid. Received: " + tag);
                }
                // item_game_cheat builds CheatItemBindingImpl.
                case  LAYOUT_ITEMGAMECHEAT: {
                    if("layout/item_game_cheat_0".equals(tag)) {
                        return new CheatItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_game_cheat is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHOME: {
                    if("layout/item_home_0".equals(tag)) {
                        return new HomeSectionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home is invalid. Received: " + tag);
                }
                // item_home_item builds GameRowBindingImpl, which is distinct from the
                // GameItemBindingImpl used by item_game.
                case  LAYOUT_ITEMHOMEITEM: {
                    if("layout/item_home_item_0".equals(tag)) {
                        return new GameRowBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_item is invalid. Received: " + tag);
                }
                // item_notifications and item_platform also construct classes without the Impl
                // suffix: NotificationItemBinding and PlatformItemBinding.
                case  LAYOUT_ITEMNOTIFICATIONS: {
                    if("layout/item_notifications_0".equals(tag)) {
                        return new NotificationItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_notifications is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPLATFORM: {
                    if("layout/item_platform_0".equals(tag)) {
                        return new PlatformItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_platform is invalid. Received: " + tag);
                }
                // item_profile builds ItemCardBinding, while ProfileBinding belongs to
                // fragment_profile.
                case  LAYOUT_ITEMPROFILE: {
                    if("layout/item_profile_0".equals(tag)) {
                        return new ItemCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_profile is invalid. Received: " + tag);
                }
                // The error, loader and empty-list layouts each have their own binding class.
                case  LAYOUT_LAYOUTERROR: {
                    if("layout/layout_error_0".equals(tag)) {
                        return new LayoutErrorBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_error is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTLOADER: {
                    if("layout/layout_loader_0".equals(tag)) {
                        return new LayoutLoaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_loader is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTNOITEMS: {
                    if("layout/layout_no_items_0".equals(tag)) {
                        return new LayoutNoItemsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_no_items is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the id is not one of the 27 layouts listed here.
        return null;
    }

    /**
     * Variant for layouts given as several root views. For a known id it only requires that the
     * first view has a tag, and then returns null in every case, because no case here builds a
     * binding from several views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // A null or empty array returns null before any lookup, so view[0] below always exists.
        if(view == null || view.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Declares a single dependency, the mapper for the data-binding library's baseAdapters
     * package; the list is sized for that one entry.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * A holder class: the JVM runs its static initializer once, on first access, so the tag table
     * is built lazily.
     */
    private static class InnerLayoutIdLookup {
        /**
         * The keys are the exact tag strings the switch compares against. Both must stay
         * identical, or getLayoutId and getDataBinder will disagree about a layout.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

        static {
            // Each entry pairs with the layoutIds entry for the same R.layout id; there are 27 in
            // each table.
            sKeys.put("layout/activity_frame_0", R.layout.activity_frame);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_simple_frame_0", R.layout.activity_simple_frame);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/app_bar_main_0", R.layout.app_bar_main);
            sKeys.put("layout/dialog_add_cheat_0", R.layout.dialog_add_cheat);
            sKeys.put("layout/fragment_categories_0", R.layout.fragment_categories);
            sKeys.put("layout/fragment_display_name_0", R.layout.fragment_display_name);
            sKeys.put("layout/fragment_game_0", R.layout.fragment_game);
            sKeys.put("layout/fragment_games_0", R.layout.fragment_games);
            sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
            sKeys.put("layout/fragment_platforms_0", R.layout.fragment_platforms);
            sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
            sKeys.put("layout/fragment_sign_in_0", R.layout.fragment_sign_in);
            sKeys.put("layout/item_categories_0", R.layout.item_categories);
            sKeys.put("layout/item_featured_0", R.layout.item_featured);
            sKeys.put("layout/item_featured_game_0", R.layout.item_featured_game);
            sKeys.put("layout/item_game_0", R.layout.item_game);
            sKeys.put("layout/item_game_cheat_0", R.layout.item_game_cheat);
            sKeys.put("layout/item_home_0", R.layout.item_home);
            sKeys.put("layout/item_home_item_0", R.layout.item_home_item);
            sKeys.put("layout/item_notifications_0", R.layout.item_notifications);
            sKeys.put("layout/item_platform_0", R.layout.item_platform);
            sKeys.put("layout/item_profile_0", R.layout.item_profile);
            sKeys.put("layout/layout_error_0", R.layout.layout_error);
            sKeys.put("layout/layout_loader_0", R.layout.layout_loader);
            sKeys.put("layout/layout_no_items_0", R.layout.layout_no_items);
        }
    }
}
