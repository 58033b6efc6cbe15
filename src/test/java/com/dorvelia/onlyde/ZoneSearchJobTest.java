/*
 * Exercises a goods zone list, the category screen and the search screen against the test server's
 * goods. Sort buttons sit in a row inside the zone list, so that list holds one row more than its
 * data. Sorting, category taps, hot words and filters are checked by the order and count of items
 * in each adapter. Tapping an item must open the goods details with that item's id.
 */
package com.dorvelia.onlyde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;

import com.dorvelia.onlyde.activity.home.BuildingMaterialsShopActivity;
import com.dorvelia.onlyde.activity.home.CulturalActivity;
import com.dorvelia.onlyde.activity.home.GoodsDetailsActivity;
import com.dorvelia.onlyde.activity.home.SearchActivity;
import com.dorvelia.onlyde.activity.home.TypeActivity;
import com.dorvelia.onlyde.adapter.BuildMallSearchAdapter;
import com.dorvelia.onlyde.adapter.BuildingMaterialsMallAdapter;
import com.dorvelia.onlyde.view.FilterView;
import com.dorvelia.onlyde.view.FlowLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * A goods zone with its sorts and categories, and the search with hot words and filters.
 */
public class ZoneSearchJobTest extends JobTestBase {

    @Test
    public void zoneSortsOpensGoodsAndCategoriesLeadToTheirSearch() throws Exception {
        BuildingMaterialsShopActivity zone = open(BuildingMaterialsShopActivity.class, new Intent());
        final RecyclerView list = zone.findViewById(R.id.rl_shop);
        // The list counts 4 items while the data holds 3, because the sort radio group is found
        // inside the list and so sits in an extra row.
        await(() -> list.getAdapter().getItemCount() == 4);
        BuildingMaterialsMallAdapter adapter = (BuildingMaterialsMallAdapter) list.getAdapter();
        ((RadioGroup) list.findViewById(R.id.rg_filtrate)).check(R.id.rb_low);
        await(() -> adapter.getData().size() == 3 && "强化复合地板".equals(adapter.getItem(0).getGoodsName()));
        ((RadioGroup) list.findViewById(R.id.rg_filtrate)).check(R.id.rb_high);
        await(() -> adapter.getData().size() == 3 && "水晶吊灯".equals(adapter.getItem(0).getGoodsName()));
        // Row 1 is the first goods row after the sort row, which after the high-price sort is the
        // item with id 3.
        tapRow(list, 1);
        Intent goods = shadowOf(zone).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("3", goods.getStringExtra("goodsId"));

        TypeActivity type = open(TypeActivity.class, new Intent());
        final RecyclerView left = type.findViewById(R.id.lv_type);
        final RecyclerView right = type.findViewById(R.id.lv_shop);
        // Both the category list and the goods list show two entries at first, and tapping the
        // second category narrows the right list to one.
        await(() -> left.getAdapter().getItemCount() == 2 && right.getAdapter().getItemCount() == 2);
        tapRow(left, 1);
        await(() -> right.getAdapter().getItemCount() == 1 && texts(right).contains("吊灯"));
        tapRow(right, 0);
        SearchActivity search = next(type, SearchActivity.class);
        final BuildMallSearchAdapter results = ((FilterView) search.findViewById(R.id.filter)).getAdapter();
        // Tapping a subcategory opens a search that returns only the item with id 3.
        await(() -> results.getData().size() == 1 && "水晶吊灯".equals(results.getItem(0).getGoods_name()));
        tapRow(((FilterView) search.findViewById(R.id.filter)).getRlSearch(), 0);
        assertEquals("3", next(search, GoodsDetailsActivity.class).getIntent().getStringExtra("goodsId"));
    }

    @Test
    public void searchByHotWordKeywordAndFilters() throws Exception {
        // Type -1 opens the search with no preset category, showing three hot words.
        SearchActivity search = open(SearchActivity.class, new Intent().putExtra("type", -1));
        final FlowLayout hot = search.findViewById(R.id.fl_hot);
        await(() -> hot.getChildCount() == 3);
        // Searching with an empty keyword is refused.
        clickText(search.getWindow().getDecorView(), "搜索");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

        final BuildMallSearchAdapter results = ((FilterView) search.findViewById(R.id.filter)).getAdapter();
        hot.getChildAt(0).performClick();
        await(() -> results.getData().size() == 2);
        clickText(search.findViewById(R.id.filter), "价格最低");
        // Each filter narrows or reorders the two hits from the first hot word, and the new-goods
        // filter leaves one.
        await(() -> results.getData().size() == 2 && "强化复合地板".equals(results.getItem(0).getGoods_name()));
        clickText(search.findViewById(R.id.filter), "0-500");
        await(() -> results.getData().size() == 2 && "橡木实木地板".equals(results.getItem(0).getGoods_name()));
        clickText(search.findViewById(R.id.filter), "新品");
        await(() -> results.getData().size() == 1);
        assertTrue("橡木实木地板".equals(results.getItem(0).getGoods_name()));
    }

    @Test
    public void aSortWhoseFirstPageFailsStillCountsFromPageOne() throws Exception {
        CulturalActivity zone = open(CulturalActivity.class, new Intent());
        final RecyclerView list = zone.findViewById(R.id.rl_shop);
        BuildingMaterialsMallAdapter adapter = (BuildingMaterialsMallAdapter) list.getAdapter();
        await(() -> adapter.getData().size() == 1);
        // With the network off, switching to the hot sort fails its first page and shows a network
        // error toast.
        network(false);
        ((RadioGroup) list.findViewById(R.id.rg_filtrate)).check(R.id.rb_hot);
        awaitToast("网络异常，请稍后再试");
        network(true);
        // the next page, as the list asks at its end: page 2, which is empty
        zone.onLoadMoreRequested();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        settle();
        settle();
        // After the failure, asking for more loads page 2, which is empty, so the one item from
        // before stays and nothing is added.
        assertEquals(1, adapter.getData().size());
    }
}
