package com.dorvelia.onlyde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.dorvelia.onlyde.activity.MainActivity;
import com.dorvelia.onlyde.activity.home.GoodsDetailsActivity;
import com.dorvelia.onlyde.activity.home.BuildingMaterialsShopActivity;
import com.dorvelia.onlyde.adapter.HomeAdapter;
import com.dorvelia.onlyde.entity.HomeEntity;
import com.dorvelia.onlyde.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Browse the home page: sections from the server in their order, rows that open their screens.
 */
public class HomeJobTest extends JobTestBase {

    @Test
    public void homeShowsSectionsInOrderAndRowsOpenTheirScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView list = main.findViewById(R.id.rl_home);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 10);
        HomeAdapter adapter = (HomeAdapter) list.getAdapter();
        HomeEntity first = (HomeEntity) adapter.getItem(0);
        assertEquals("节日专区", first.getContent());
        assertEquals("中秋月饼礼盒", ((HomeEntity) adapter.getItem(1)).getHomeGoodsEntity().getGoods_name());
        assertEquals("活动专区", ((HomeEntity) adapter.getItem(2)).getContent());

        tapRow(list, 2);
        assertEquals(GoodsDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
