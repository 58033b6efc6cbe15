/*
 * Shows a two-column grid of news categories under a header image that stands for one featured
 * category, and a tap on either opens NewsListActivity with "title" and "categoryId" extras.
 * initView creates the empty dataList, and initData then starts the category request and builds
 * the adapter on that same list instance. The response callback can therefore fill the list in
 * place and refresh the adapter. The header's image and title views are kept in fields so the
 * callback can fill them, and dwyNote keeps the featured category for the header click.
 */
package com.dorvelia.onlyde.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvelia.fz_tools.net.JsonData;
import com.dorvelia.fz_tools.net.ResultCallBack;
import com.dorvelia.fz_tools.ui.BaseFragment;
import com.dorvelia.fz_tools.utils.DividerGridItemDecoration;
import com.dorvelia.fz_tools.utils.SystemBarHelper;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.activity.news.NewsListActivity;
import com.dorvelia.onlyde.adapter.TopNewsAdapter;
import com.dorvelia.onlyde.dao.ApiDao;
import com.dorvelia.onlyde.entity.TopicNewsEntity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.rv_news)
    RecyclerView mRvNews;

    /**
     * Shared by reference with topNewsAdapter; each successful response appends four entries in
     * the order decorate, fitment strategy, new article, hot article, which is the order they
     * appear in the grid.
     */
    private List<TopicNewsEntity.TopNewsBean> dataList;
    /**
     * Stays null until the category request succeeds, and onClick relies on that null to ignore
     * early header taps.
     */
    private TopicNewsEntity.TopNewsBean dwyNote;
    private ImageView headImage;
    private TextView title;

    private TopNewsAdapter topNewsAdapter;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news, container, false);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        SystemBarHelper.setPadding(getActivity(), view);
        // Created here, before initData runs, because the adapter built there wraps this exact
        // list object.
        dataList = new ArrayList<>();
    }

    @Override
    protected void initData() {
        super.initData();
        // The request is asynchronous; its callback uses topNewsAdapter and the header views,
        // which the rest of this method sets up.
        getNetData();
        topNewsAdapter = new TopNewsAdapter(R.layout.item_news, dataList);
        // Inflated without a parent because addHeaderView attaches it, so the header becomes the
        // first row above the category items.
        View headLayout = LayoutInflater.from(mContext).inflate(R.layout.layout_news_head, null);
        headImage = headLayout.findViewById(R.id.iv_img);
        title = headLayout.findViewById(R.id.tv_title);
        headImage.setOnClickListener(this);
        topNewsAdapter.addHeaderView(headLayout);
        mRvNews.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRvNews.setAdapter(topNewsAdapter);
        mRvNews.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), NewsListActivity.class);
                // Reads the tapped category's name and id from dataList and sends them under the
                // keys NewsListActivity is started with in onClick as well.
                intent.putExtra("title", dataList.get(position).getCategory_name());
                intent.putExtra("categoryId", dataList.get(position).getCategory_id());
                startActivity(intent);
            }
        });
        mRvNews.addItemDecoration(new DividerGridItemDecoration(mContext));
    }

    //获取顶部新闻栏目列表
    private void getNetData() {
        ApiDao.getInstance().getTopicNewsCategoryList(getActivity(), new ResultCallBack() {
            @Override
            public void onSuccess(JsonData data) {
                // The parsed entity supplies five categories: dwy_note fills the header, and the
                // other four become grid items.
                TopicNewsEntity topicNewsEntity = data.getBean(TopicNewsEntity.class);
                dwyNote = topicNewsEntity.getDwy_note();
                Glide.with(getActivity()).load(dwyNote.getCategory_thumb()).into(headImage);
                title.setText(dwyNote.getCategory_name());
                dataList.add(topicNewsEntity.getDecorate());
                dataList.add(topicNewsEntity.getFitment_strategy());
                dataList.add(topicNewsEntity.getNew_article());
                dataList.add(topicNewsEntity.getHot_article());
                // A full refresh is used because dataList was changed directly rather than through
                // adapter methods.
                topNewsAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Header click. dwyNote is only assigned in onSuccess, so a click before then does nothing,
     * and the title extra is a fixed string rather than the category name.
     */
    @Override
    public void onClick(View v) {
        if (dwyNote == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), NewsListActivity.class);
        intent.putExtra("title", "悦家日记");
        intent.putExtra("categoryId", dwyNote.getCategory_id());
        startActivity(intent);
    }
}
