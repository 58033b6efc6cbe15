/*
 * Lists messages of type system in pages. getNetData requests the current page and pageSize, then
 * replaces the list for page 1 and appends to it for later pages. onLoadMoreRequested advances
 * page before asking again, and initData loads the first page.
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

public class SystemMessageActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rl_order)
    RecyclerView mRlOrder;
    private SystemMessageAdapter sampleAdapter;
    int page = 1;
    int pageSize = 10;
    /**
     * Message category sent to getMessageList with every request.
     */
    String type="system";

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_order_message);
        setTitle("系统消息");
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        sampleAdapter = new SystemMessageAdapter();
        mRlOrder.setAdapter(sampleAdapter);
        // The listener calls onLoadMoreRequested when the list scrolls to its end, and that
        // request appends the next page.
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
            public void onSuccess(JsonData jsonData) {
                List<MyMessageEntity> list = jsonData.getList(MyMessageEntity.class);
                if (page == 1) {
                    sampleAdapter.setNewData(list);
                    sampleAdapter.disableLoadMoreIfNotFullPage(mRlOrder);
                } else {
                    // A later page with fewer than pageSize items is treated as the last: with
                    // pageSize 10, a page of 4 items ends load-more, while a page of 10 keeps it
                    // open.
                    if (list.size() < pageSize) {
                        sampleAdapter.loadMoreEnd();
                    } else {
                        sampleAdapter.loadMoreComplete();
                    }
                    sampleAdapter.addData(list);
                }

            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                // A first-page failure clears the list; a later-page failure ends load-more
                // without changing page.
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
