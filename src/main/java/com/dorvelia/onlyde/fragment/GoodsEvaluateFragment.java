/*
 * Shows the comments for one goods item a page at a time, filtered by star rank. The goods id
 * comes through setUiData from the parent's RxBus subscription. setUiData, a rank choice and a
 * load-more request each set page, rank or isLoadMore and then call getNetData, and isLoadMore
 * decides whether a reply is appended to the list or replaces it. super.initData subscribes before
 * initAdapter builds the adapter here.
 */
package com.dorvelia.onlyde.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvelia.fz_net.http.ApiException;
import com.dorvelia.fz_net.subscribers.ProgressSubscriber;
import com.dorvelia.fz_tools.utils.DividerItemDecoration;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.adapter.GoodsCommentAdapter;
import com.dorvelia.onlyde.entity.BuildingMallDetailEntity;
import com.dorvelia.onlyde.entity.CommentGoodsEntity;
import com.dorvelia.onlyde.net.GoodsMethod;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class GoodsEvaluateFragment extends BaseGoodsFragment implements
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * ButterKnife.bind in initView fills this field, so it is null before that call, and
     * initAdapter needs it bound.
     */
    @BindView(R.id.rl_evaluate)
    RecyclerView mRlEvaluate;
    private GoodsCommentAdapter mCommentAdapter;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goods_evaluate, container, false);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
    }

    @Override
    protected void initData() {
        super.initData();
        initAdapter();
    }

    /**
     * Only setUiData sets this, so it is null until the first detail event arrives.
     */
    private String mGoodsId;

    @Override
    void setUiData(BuildingMallDetailEntity buildingMallDetailEntity) {
        // The id changes and paging starts again at page 1; getNetData uses the current rank.
        mGoodsId = buildingMallDetailEntity.getGoodsId();
        page = 1;
        getNetData();
    }

    /*页码*/
    int page = 1;
    /*评价星级 1-5*/
    int rank = 5;

    /**
     * Sends one request for the current page, rank and mGoodsId; the callbacks below read
     * isLoadMore to decide how to treat the reply.
     */
    private void getNetData() {
        GoodsMethod.getInstance()
                .getGoodsComment(page, rank, mGoodsId,
                        new ProgressSubscriber<List<CommentGoodsEntity>>(mContext, false) {
                    @Override
                    public void onNext(List<CommentGoodsEntity> commentGoodsEntities) {
                        // In load-more mode an empty page ends paging and a non-empty page is
                        // appended; either way the flag is then cleared, so the next reply counts
                        // as a fresh load.
                        if (isLoadMore){
                            if (commentGoodsEntities.isEmpty()){
                                mCommentAdapter.loadMoreEnd();//true 显示数据加载结束  false默认的数据加载结束
                            }else {
                                mCommentAdapter.addData(commentGoodsEntities);
                                mCommentAdapter.loadMoreComplete();//完成加载
                            }
                            isLoadMore=false;
                        }else {
                            //第一页数据
                            mCommentAdapter.setNewData(commentGoodsEntities);
                            // Load-more is switched on only when more than 20 comments came back:
                            // 21 enables it, and 20 or fewer disable it.
                            if (commentGoodsEntities.size()>20){
                                mCommentAdapter.setEnableLoadMore(true);
                            }else {
                                mCommentAdapter.setEnableLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // An API error ends paging and clears the flag; on page 1 the shown list
                        // is also emptied, so no items from an earlier rank stay on screen.
                        mCommentAdapter.loadMoreEnd();
                        isLoadMore = false;
                        if (page == 1) {
                            //清空数据
                            mCommentAdapter.getData().clear();
                            mCommentAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onNetError() {
                        //加载失败: a failed load-more steps back to the last page loaded
                        if (isLoadMore) {
                            // Example: a load-more for page 2 fails, page drops back to 1, and the
                            // next load-more asks for page 2 again.
                            --page;
                        }
                        mCommentAdapter.loadMoreFail();
                        isLoadMore = false;
                    }
                });
    }

    private void initAdapter() {
        mCommentAdapter = new GoodsCommentAdapter(R.layout.item_goods_evaluate);

        mCommentAdapter.setOnLoadMoreListener(this, mRlEvaluate);
        mRlEvaluate.setLayoutManager(new LinearLayoutManager(mContext));
        mRlEvaluate.setAdapter(mCommentAdapter);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_goods_evaluate_head, mRlEvaluate, false);
        mCommentAdapter.addHeaderView(view);
        mRlEvaluate.addItemDecoration(new DividerItemDecoration(mContext, 1, R.drawable.divider_recycler_1dp));

        RadioButton rbFive = view.findViewById(R.id.rb_five);
        // This is checked before the listener is attached, so it sends no request; the first load
        // comes from setUiData with rank already 5.
        rbFive.setChecked(true);
        RadioGroup rgRank = ButterKnife.findById(view, R.id.rg_rank);
        rgRank.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Every rank choice restarts at page 1 with isLoadMore cleared, so the reply
                // replaces the list instead of appending to it.
                isLoadMore = false;
                // Each case sets page to 1 and its own rank (rb_three gives rank 3, for instance)
                // and then requests; an id that matches no case sends nothing.
                switch (checkedId) {
                    case R.id.rb_five:
                        page = 1;
                        rank = 5;
                        getNetData();
                        break;
                    case R.id.rb_four:
                        page = 1;
                        rank = 4;
                        getNetData();
                        break;
                    case R.id.rb_three:
                        page = 1;
                        rank = 3;
                        getNetData();
                        break;
                    case R.id.rb_two:
                        page = 1;
                        rank = 2;
                        getNetData();
                        break;
                    case R.id.rb_one:
                        page = 1;
                        rank = 1;
                        getNetData();
                        break;
                }
            }
        });
    }

    /**
     * Only onLoadMoreRequested sets this; the reply handlers and the rank listener clear it.
     */
    private boolean isLoadMore = false;

    /**
     * 加载更多的回调
     */
    @Override
    public void onLoadMoreRequested() {
        // The Handler uses the calling thread's looper. After 100 ms the flag is set and page is
        // raised, so page 1 becomes 2 just before getNetData sends it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isLoadMore = true;
                ++page;
                getNetData();
            }
        }, 100);
    }
}
