/*
 * Shows friend-rebate messages as a scrolling list, fetched from ApiDao with the type
 * "friend_rebate" in pages of 10. initData loads page 1. Each load-more request raises the page
 * and fetches again. The success callback either replaces the data for page 1 or appends it for
 * later pages. Paging stops when a later page comes back with fewer than 10 items or when any
 * later request fails.
 */
package com.dorvelia.onlyde.activity.home;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvelia.fz_tools.net.JsonData;
import com.dorvelia.fz_tools.net.ResultCallBack;
import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.adapter.SystemMessageAdapter;
import com.dorvelia.onlyde.dao.ApiDao;
import com.dorvelia.onlyde.entity.MyMessageEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class FriendRebateMessageActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rl_order)
    RecyclerView mRlOrder;
    private BaseQuickAdapter sampleAdapter;
    int page = 1;
    int pageSize = 10;
    /**
     * Fixed message category passed to getMessageList. The layout and adapter are the same ones
     * the finance screen uses.
     */
    String type = "friend_rebate";

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_order_message);
        setTitle("好友返利");
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        sampleAdapter = new SystemMessageAdapter();
        mRlOrder.setAdapter(sampleAdapter);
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
                List<MyMessageEntity> orderBeanList = data.getList(MyMessageEntity.class);
                // page already holds the number of the page just fetched, since
                // onLoadMoreRequested raises it before requesting.
                if (page == 1) {
                    sampleAdapter.setNewData(orderBeanList);
                    sampleAdapter.disableLoadMoreIfNotFullPage(mRlOrder);
                } else {
                    // Example: page 3 returns 4 items, and 4 < 10, so load-more ends. The 4 items
                    // are still appended below.
                    if (orderBeanList.size() < pageSize) {
                        sampleAdapter.loadMoreEnd();
                    } else {
                        sampleAdapter.loadMoreComplete();
                    }
                    sampleAdapter.addData(orderBeanList);
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                // On a first-page error the list is emptied with null data. Errors on later pages
                // stop further paging.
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
