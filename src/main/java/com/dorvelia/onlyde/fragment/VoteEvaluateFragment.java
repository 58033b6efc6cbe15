/*
 * Shows a vote item's comments as a paged list with pull-to-refresh and load-more. setUiData
 * stores the item's id and asks for page 1. getNetData fetches the current page, and its callbacks
 * either replace the list or append to it, depending on isLoadMore. The fields page and isLoadMore
 * are shared between the fetch callbacks and the refresh and load-more triggers, which set them
 * before each fetch. initAdapter uses mRlEvaluate, so it needs the bind in initView to have run
 * first.
 */
package com.dorvelia.onlyde.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvelia.fz_net.http.ApiException;
import com.dorvelia.fz_net.subscribers.ProgressSubscriber;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.adapter.VoteCommentAdapter;
import com.dorvelia.onlyde.entity.VoteCommentEntity;
import com.dorvelia.onlyde.entity.VoteDetailEntity;
import com.dorvelia.onlyde.net.GoodsMethod;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class VoteEvaluateFragment extends BaseVoteFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    private VoteCommentAdapter mCommentAdapter;
    private String mGoodsId;

    @BindView(R.id.rl_evaluate)
    RecyclerView mRlEvaluate;
    @BindView(R.id.srl_vote)
    SwipeRefreshLayout mSrlVote;
    /**
     * This is the 1-based page sent with each request. Load-more raises it, setUiData and
     * onRefresh reset it to 1, and a failed load-more lowers it again.
     */
    int page = 1;
    /**
     * When true, onNext appends the results instead of replacing the list. Every callback that
     * ends a load-more resets it to false.
     */
    private boolean isLoadMore = false;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goods_evaluate, container, false);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Binding must happen before mSrlVote or mRlEvaluate are touched.
        ButterKnife.bind(this, view);

        mSrlVote.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.orange));

        mSrlVote.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        initAdapter();
    }

    /**
     * Each new entity replaces mGoodsId and requests its first page.
     */
    @Override
    void setUiData(VoteDetailEntity entity) {
        mGoodsId = entity.getId();
        page = 1;
        getNetData();
    }

    private void getNetData() {
        // The request uses whatever page and mGoodsId hold at this moment, so callers set them
        // first.
        GoodsMethod.getInstance().getVoteComment(page, mGoodsId, new ProgressSubscriber<List<VoteCommentEntity>>(mContext, false) {
            @Override
            public void onNext(List<VoteCommentEntity> voteCommentEntities) {
                // The spinner is stopped on every successful response, whether it was a load-more
                // or a replacement.
                mSrlVote.setRefreshing(false);
                if (isLoadMore) {
                    // An empty page ends load-more while keeping page where it is. For example, if
                    // page 3 returns nothing, loadMoreEnd is called and page stays 3.
                    if (voteCommentEntities.isEmpty()) {
                        mCommentAdapter.loadMoreEnd();
                    } else {
                        mCommentAdapter.addData(voteCommentEntities);
                        mCommentAdapter.loadMoreComplete();

                    }
                    isLoadMore = false;
                } else {
                    mCommentAdapter.setNewData(voteCommentEntities);
                    // Load-more is turned on only when the first batch has more than 20 items. A
                    // batch of 20 leaves it off, and a batch of 21 turns it on.
                    if (voteCommentEntities.size() > 20) {
                        mCommentAdapter.setEnableLoadMore(true);
                    } else {
                        mCommentAdapter.setEnableLoadMore(false);
                    }
                }
            }

            @Override
            public void onApiError(ApiException e) {
                // Any API error stops further load-more. On page 1 the list is also emptied, so
                // stale comments from an earlier item are not left visible.
                mCommentAdapter.loadMoreEnd();
                isLoadMore = false;
                if (page == 1) {
                    mCommentAdapter.getData().clear();
                    mCommentAdapter.notifyDataSetChanged();
                }
            }


            @Override
            public void onNetError() {
                // Rolling back a failed load-more lets the next one ask for the same page again.
                if (isLoadMore) {
                    page--;
                }
                mCommentAdapter.loadMoreFail();
                isLoadMore = false;
            }
        });
    }

    private void initAdapter() {
        // The load-more listener is tied to mRlEvaluate, so scrolling near the end of that list
        // triggers onLoadMoreRequested.
        mCommentAdapter = new VoteCommentAdapter(R.layout.item_goods_evaluate);
        mCommentAdapter.setOnLoadMoreListener(this, mRlEvaluate);
        mRlEvaluate.setLayoutManager(new LinearLayoutManager(mContext));
        mRlEvaluate.setAdapter(mCommentAdapter);
    }

    @Override
    public void onLoadMoreRequested() {
        // After a 100 ms delay, the flag is set and the page is advanced before fetching, so
        // onNext treats the response as an append. For example, page 1 becomes page 2.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isLoadMore = true;
                page++;
                getNetData();
            }
        }, 100);
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden after 3000 ms and then page 1 is requested. isLoadMore is not set
        // here, so the response replaces the list.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSrlVote.setRefreshing(false);
                page = 1;
                getNetData();
            }
        }, 3000);
    }
}
