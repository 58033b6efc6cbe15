/*
 * Drives the store, news and local-service screens against the test server, following each tap to
 * the activity it starts. The rows helper is the shared wait point: each check on a list first
 * holds until its adapter reports the exact row count the server data should give. Two tests
 * switch the network off. One shows that a header tap with no category loaded starts nothing. The
 * other shows that a failed page load leaves the list ready to ask for the same page again.
 */
package com.dorvelia.onlyde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.dorvelia.onlyde.activity.ArticleDeticleActivity;
import com.dorvelia.onlyde.activity.MainActivity;
import com.dorvelia.onlyde.activity.home.ExperienceShopActivity;
import com.dorvelia.onlyde.activity.home.ExperienceShopListActivity;
import com.dorvelia.onlyde.activity.home.ExperienceShopShowActivity;
import com.dorvelia.onlyde.activity.home.GoodsDetailsActivity;
import com.dorvelia.onlyde.activity.home.LocalServeSearchActivity;
import com.dorvelia.onlyde.activity.home.LocalServeTypeActivity;
import com.dorvelia.onlyde.activity.home.SearchExperienceActivity;
import com.dorvelia.onlyde.activity.news.NewsListActivity;
import com.dorvelia.onlyde.view.FlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Experience stores, news, and the local-service sample screens.
 */
public class BrowseJobTest extends JobTestBase {

    /**
     * Returns the list only once its adapter exists and holds exactly count rows. The null check
     * comes first so the wait does not throw while no adapter is set.
     */
    private static RecyclerView rows(android.app.Activity activity, int id, int count) throws Exception {
        final RecyclerView list = activity.findViewById(id);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void experienceStoresTheirSearchPageAndGoods() throws Exception {
        ExperienceShopActivity stores = open(ExperienceShopActivity.class, new Intent());
        // Three store rows; tapping the second opens the store page, whose address text and web
        // page for id=1 are checked.
        RecyclerView list = rows(stores, R.id.lv_experience, 3);
        tapRow(list, 1);
        ExperienceShopShowActivity show = next(stores, ExperienceShopShowActivity.class);
        assertTrue(texts(show.getWindow().getDecorView()).contains("城东路1号"));
        assertEquals("http://app.shop.example/App/ExperienceStore/show?id=1",
                shadowOf((WebView) show.findViewById(R.id.wb_detail)).getLastLoadedUrl());
        // tv_shop leads from the store page to its goods list. Tapping the first goods row starts
        // the goods details screen, which is checked by class name only.
        show.findViewById(R.id.tv_shop).performClick();
        ExperienceShopListActivity goods = next(show, ExperienceShopListActivity.class);
        RecyclerView goodsRows = rows(goods, R.id.rl_experience_shop, 3);
        tapRow(goodsRows, 0);
        assertEquals(GoodsDetailsActivity.class.getName(), shadowOf(goods).getNextStartedActivity().getComponent().getClassName());

        // The title bar's right button opens the search page. An empty search is refused with a
        // keyword prompt toast, while "城西" narrows the result to one store.
        clickTitleRight(stores);
        SearchExperienceActivity search = next(stores, SearchExperienceActivity.class);
        clickText(search.getWindow().getDecorView(), "搜索");
        assertEquals("请输入关键字！", ShadowToast.getTextOfLatestToast());
        settle();
        titleSearch(search).setText("城西");
        clickText(search.getWindow().getDecorView(), "搜索");
        rows(search, R.id.lv_experience, 1);
    }

    @Test
    public void newsCategoriesArticlesAndAnArticle() throws Exception {
        // With the network off, the news tab loads no categories, so tapping the header image has
        // nothing to open and no activity is started.
        network(false);
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        offline.findViewById(R.id.rb_news).performClick();
        settle();
        offline.getSupportFragmentManager().findFragmentByTag(com.dorvelia.onlyde.fragment.NewsFragment.class.getName())
                .getView().findViewById(R.id.iv_img).performClick();
        assertTrue("the header waits for its category", peekNext(offline) == null);
        network(true);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_news).performClick();
        settle();
        // Five categories once online. The second row carries categoryId "2" into the article
        // list, and the first of its two articles opens the page for id=13.
        RecyclerView categories = rows(main, R.id.rv_news, 5);
        tapRow(categories, 1);
        NewsListActivity articles = next(main, NewsListActivity.class);
        assertEquals("2", articles.getIntent().getStringExtra("categoryId"));
        RecyclerView list = rows(articles, R.id.lv_news, 2);
        tapRow(list, 0);
        ArticleDeticleActivity article = next(articles, ArticleDeticleActivity.class);
        assertEquals("http://app.shop.example/App/Article/show?id=13",
                shadowOf((WebView) article.findViewById(R.id.article_webview)).getLastLoadedUrl());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void articlesLoadTheNextPageAtTheEndOfTheList() throws Exception {
        // Category 4 fills 10 rows on its first page, so a later page exists.
        NewsListActivity articles = open(NewsListActivity.class, new Intent().putExtra("title", "最新文章").putExtra("categoryId", "4"));
        RecyclerView list = rows(articles, R.id.lv_news, 10);
        // Scrolling to the last row with the network off makes the load-more request fail. The two
        // settle calls let that failure run its course before the network returns.
        network(false);
        list.scrollToPosition(9);
        settle();
        settle();
        network(true);
        // the next page, as the list asks again at its end: page 2 once more
        articles.onLoadMoreRequested();
        await(() -> list.getAdapter().getItemCount() == 12);
        // Scrolling to the new end and settling again must not add rows, so the count stays 12.
        list.scrollToPosition(11);
        settle();
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void localServiceSampleScreens() throws Exception {
        LocalServeTypeActivity type = open(LocalServeTypeActivity.class, new Intent());
        // Fifteen sample shops; the first opens the search screen, whose hot-word layout holds
        // eight entries, one of them "实木桌椅".
        RecyclerView shops = rows(type, R.id.lv_shop, 15);
        tapRow(shops, 0);
        LocalServeSearchActivity search = next(type, LocalServeSearchActivity.class);
        FlowLayout hot = search.findViewById(R.id.fl_hot);
        assertEquals(8, hot.getChildCount());
        assertTrue(texts(hot).contains("实木桌椅"));
    }
}
