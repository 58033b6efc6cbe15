/*
 * Shows a paged, vertically scrolling list of articles for one category, whose title and category
 * id come from the launching intent's "title" and "categoryId" extras. initData fetches page 1 and
 * wires up the adapter. Each time the adapter asks for more, onLoadMoreRequested advances page and
 * fetches again. The callback then either replaces the list (page 1) or appends to it, reading the
 * shared page field as it stands when the response arrives. Tapping a row opens
 * ArticleDeticleActivity with that row's url and title.
 */
package com.dorvelia.onlyde.activity.news;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvelia.fz_tools.net.JsonData;
import com.dorvelia.fz_tools.net.ResultCallBack;
import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.activity.ArticleDeticleActivity;
import com.dorvelia.onlyde.adapter.ArticleListAdapter;
import com.dorvelia.onlyde.dao.ApiDao;
import com.dorvelia.onlyde.entity.ArticleEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class NewsListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Current page number, starting at 1. It is sent with the request and also decides whether the
     * callback replaces or appends data.
     */
    int page = 1;
    /**
     * Items requested per page. A later page that returns fewer than this is taken as the last
     * one.
     */
    int pageSize = 10;
    @BindView(R.id.lv_news)
    RecyclerView mLvNews;

    private ArticleListAdapter adapter;
    private String categoryId;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_news_list);
    }

    @Override
    public void initView() {
        super.initView();
        // Fills the @BindView fields such as mLvNews, which stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        String title = getIntent().getStringExtra("title");
        categoryId = getIntent().getStringExtra("categoryId");
        setTitle(title);
        getNetData();
        adapter = new ArticleListAdapter(R.layout.item_news_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLvNews.setLayoutManager(layoutManager);
        mLvNews.setAdapter(adapter);
        // Registers this activity as the load-more listener, so reaching the end of the list calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, mLvNews);
        mLvNews.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data list, so the tapped row's entity
                // supplies the url and title passed on.
                ArticleEntity item = (ArticleEntity) adapter.getData().get(position);
                Intent intent = new Intent(NewsListActivity.this, ArticleDeticleActivity.class);
                intent.putExtra("webUrl", item.getUrl());
                intent.putExtra("title", item.getTitle());
                startActivity(intent);
            }
        });
    }

    private void getNetData() {
        ApiDao.getInstance().getArticleList(this, page, pageSize, categoryId, new ResultCallBack() {
            @Override
            public void onSuccess(JsonData result) {
                List<ArticleEntity> list = result.getList(ArticleEntity.class);
                if (page == 1) {
                    adapter.setNewData(list);
                    // After a fresh first page, load-more is turned off when the items do not fill
                    // the list, so a short list does not request page 2.
                    adapter.disableLoadMoreIfNotFullPage(mLvNews);
                } else {
                    // A short page ends loading, e.g. 4 items against pageSize 10. A full page of
                    // 10 leaves load-more open for the next page.
                    if (list.size() < pageSize) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    adapter.addData(list);
                }
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                // Only a failed first page clears the list. A failed later page keeps the shown
                // items, steps back to the last page loaded and lets load-more try it again.
                if (page == 1) {
                    adapter.setNewData(null);
                    adapter.disableLoadMoreIfNotFullPage();
                } else {
                    page--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onFailed() {
                // A failure without a message takes the same path as an error, with a null
                // message.
                onError(null);
            }
        });
    }


    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, and onError steps it back if that page fails.
        page++;
        getNetData();
    }
}
