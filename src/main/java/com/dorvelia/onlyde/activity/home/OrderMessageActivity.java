/*
 * Shows a paged list of order messages. initView creates a MyMessageAdapter with the item layout,
 * attaches it to the RecyclerView and registers this activity as the load-more listener. initData
 * requests page 1, and each load-more request increments page before fetching again. A page-1
 * reply replaces the data and later replies append, while any page shorter than pageSize ends
 * loading.
 */
package com.dorvelia.onlyde.activity.home;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvelia.fz_tools.net.JsonData;
import com.dorvelia.fz_tools.net.ResultCallBack;
import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.adapter.MyMessageAdapter;
import com.dorvelia.onlyde.dao.ApiDao;
import com.dorvelia.onlyde.entity.MyMessageEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Description : 订单消息列表
 */
public class OrderMessageActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rl_order)
    RecyclerView mRlOrder;
    private BaseQuickAdapter sampleAdapter;
    /**
     * Starts at 1; the request and its callback both read this shared value.
     */
    int page = 1;
    /**
     * A later page is full only when it holds 10 items; e.g. 10 items calls loadMoreComplete,
     * while 7 calls loadMoreEnd.
     */
    int pageSize = 10;
    /**
     * Category key sent to getMessageList.
     */
    String type = "order";
    @Override
    public void setRootView() {
        setContentView(R.layout.activity_order_message);
        setTitle("订单消息");
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        sampleAdapter = new MyMessageAdapter(R.layout.item_order_message);
        mRlOrder.setAdapter(sampleAdapter);
        // Needs the adapter to be attached first, because the listener is bound to this
        // RecyclerView.
        sampleAdapter.setOnLoadMoreListener(this, mRlOrder);
    }

    @Override
    public void initData() {
        super.initData();
        getNetData();
    }

    private void getNetData() {
        ApiDao.getInstance().getMessageList(this, page, pageSize, type, new ResultCallBack() {
            @Override
            public void onSuccess(JsonData data) {
                List<MyMessageEntity> list = data.getList(MyMessageEntity.class);
                // Reads page at reply time to choose between replacing and appending.
                if (page == 1) {
                    sampleAdapter.setNewData(list);
                    // Turns load-more off when the first page does not fill the view.
                    sampleAdapter.disableLoadMoreIfNotFullPage(mRlOrder);
                } else {
                    if (list.size() < pageSize) {
                        sampleAdapter.loadMoreEnd();
                    } else {
                        sampleAdapter.loadMoreComplete();
                    }
                    sampleAdapter.addData(list);
                }
            }

            @Override
            public void onError(String s) {
                super.onError(s);
                // A page-1 failure empties the list. A failure on a later page stops further
                // loading, with page left at its incremented value.
                if (page == 1) {
                    sampleAdapter.setNewData(null);
                } else {
                    sampleAdapter.loadMoreEnd();
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        getNetData();
    }
}
