/*
 * Checks the home page that MainActivity shows, and how the activity behaves around refreshes. The
 * first test runs logged out: it reads the section order from the adapter and taps list rows with
 * real touches. It then refreshes and clicks each header entry, matching each started screen's
 * class. The second test refreshes with the server unreachable, then lets the answers to a refresh
 * and a user-data load arrive after the activity is destroyed.
 */
package com.dorvelia.onlyde;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.dorvelia.onlyde.activity.MainActivity;
import com.dorvelia.onlyde.activity.home.GoodsDetailsActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.dorvelia.onlyde.activity.home.BuildingMaterialsShopActivity;
import com.dorvelia.onlyde.activity.home.CulturalActivity;
import com.dorvelia.onlyde.activity.home.ExperienceShopActivity;
import com.dorvelia.onlyde.activity.home.GroupPurchaseActivity;
import com.dorvelia.onlyde.activity.home.HeppyShowActivity;
import com.dorvelia.onlyde.activity.home.LocalServeActivity;
import com.dorvelia.onlyde.activity.home.MyMessageActivity;
import com.dorvelia.onlyde.activity.home.SearchActivity;
import com.dorvelia.onlyde.activity.home.SuperMarketActivity;
import com.dorvelia.onlyde.activity.home.WineCellarActivity;
import com.dorvelia.onlyde.adapter.HomeAdapter;
import com.dorvelia.onlyde.entity.HomeEntity;
import com.dorvelia.onlyde.fragment.HomeFragment;
import com.dorvelia.onlyde.fragment.UserFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Browse the home page: sections from the server in their order, rows that open their screens.
 */
public class HomeJobTest extends JobTestBase {

    @Test
    public void homeShowsSectionsInOrderAndRowsOpenTheirScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView list = main.findViewById(R.id.rl_home);
        // More than ten items means the server's home data has reached the adapter, not just an
        // empty list.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 10);
        HomeAdapter adapter = (HomeAdapter) list.getAdapter();
        HomeEntity first = (HomeEntity) adapter.getItem(0);
        assertEquals("节日专区", first.getContent());
        assertEquals("中秋月饼礼盒", ((HomeEntity) adapter.getItem(1)).getHomeGoodsEntity().getGoods_name());
        assertEquals("活动专区", ((HomeEntity) adapter.getItem(2)).getContent());

        // the header takes the list's first position
        tapRow(list, 3);
        // Data item 1 (the goods) sits at position 2 and data item 2 (the activity section) at
        // position 3. So the section row opens its screen, and the goods row opens goods details.
        assertEquals(HeppyShowActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tapRow(list, 2);
        assertEquals(GoodsDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Entry views and expected screens are paired by index, so both arrays must keep the same
        // length and order.
        int[] entries = {R.id.tv_building_materials_shop, R.id.tv_cultural, R.id.tv_group_purchase, R.id.tv_crowd_funding,
                R.id.tv_local, R.id.tv_title, R.id.tv_jiujiao, R.id.search_et, R.id.iv_msg};
        Class<?>[] screens = {BuildingMaterialsShopActivity.class, CulturalActivity.class, GroupPurchaseActivity.class,
                SuperMarketActivity.class, LocalServeActivity.class, ExperienceShopActivity.class, WineCellarActivity.class,
                SearchActivity.class, MyMessageActivity.class};
        HomeFragment fragment = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        View home = fragment.getView();
        final SwipeRefreshLayout refresh = home.findViewById(R.id.srl_home);
        refresh.setRefreshing(true);
        fragment.onRefresh();
        // The refresh must both stop the spinner and reload the data, so the entries below are
        // checked on a freshly loaded header.
        await(() -> !refresh.isRefreshing() && adapter.getData().size() > 10);
        // Tapping rows scrolled the header away. Scrolling back puts its entry views into the
        // hierarchy, where the fragment view's findViewById can reach them.
        list.scrollToPosition(0);
        settle();
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            // getNextStartedActivity consumes the intent, so each check sees only the screen that
            // its own click started.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aRefreshEndsWithoutANetworkAndLateAnswersFindNoScreen() throws Exception {
        login("13800000000", "123456");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Showing the my tab makes the user fragment exist, so it can be found by its tag below.
        main.findViewById(R.id.rb_my).performClick();
        settle();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        UserFragment user = (UserFragment) main.getSupportFragmentManager().findFragmentByTag(UserFragment.class.getName());
        final SwipeRefreshLayout refresh = home.getView().findViewById(R.id.srl_home);
        // With the server unreachable the refresh fails, and the spinner must still stop.
        network(false);
        refresh.setRefreshing(true);
        home.onRefresh();
        await(() -> !refresh.isRefreshing());
        network(true);

        // the answers to these come after the screen has gone
        home.onRefresh();
        user.getUserData();
        // The activity is torn down while requests are in flight. The two settles deliver their
        // answers afterwards, and the test passes if handling them raises nothing.
        controller.pause().stop().destroy();
        settle();
        settle();
    }
}
