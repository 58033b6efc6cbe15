/*
 * Lists the user's delivery addresses and lets them add, edit, pick, set a default or delete one.
 * AddressHelper makes the requests and reports back through the IAddressView callbacks. Those
 * callbacks refresh dataList, the single list the adapter shows, and they use the adapter and
 * refresh layout that initView creates. Each add or edit screen opens for a result, and a
 * RESULT_OK result reloads the whole list.
 */
package com.dorvelia.onlyde.activity.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvelia.fz_tools.dialog.AlertDialog;
import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.adapter.AddressAdapter;
import com.dorvelia.onlyde.entity.AddressEntity;
import com.dorvelia.onlyde.presenter.AddressHelper;
import com.dorvelia.onlyde.presenter.interfaceview.IAddressView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收货地址
 */

public class AddressActivity extends BaseActivity implements
        IAddressView, AlertDialog.OnConfirmClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Values for the "type" extra. With EDIT, a tap opens the editor. Any other value, such as
     * Back, returns the tapped address to the caller instead.
     */
    public static final int Back = 0;
    public static final int EDIT = 1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * The context is cast to Activity so that the caller gets the result under request code 200. A
     * non-Activity context throws ClassCastException.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("type", type);
        ((Activity) context).startActivityForResult(intent, 200);
    }

    private AlertDialog mAlertDialog;
    private AddressHelper mAddressHelper;
    private List<AddressEntity> dataList;
    private AddressAdapter adapter;
    private int type;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_address);
        setTitle("我的收货地址");
        setRightIcon(R.mipmap.nav_address_add);
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        refreshLayout.setOnRefreshListener(this);
        mAlertDialog = new AlertDialog(this);
        mAlertDialog.setOnConfirmClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataList = new ArrayList<>();
        // Falls back to EDIT when the extra is missing, so a plain start opens the editor on each
        // tap.
        type = getIntent().getIntExtra("type", EDIT);
        adapter = new AddressAdapter(R.layout.item_address, dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "编辑收货地址");
                bundle.putParcelable("entity", ((AddressAdapter) adapter).getItem(position));
                Intent intent = new Intent(AddressActivity.this, UpdateAddressActivity.class);
                intent.putExtras(bundle);
                // In EDIT mode the editor opens, and its result reloads the list. Otherwise this
                // same intent, carrying the entity as "entity", becomes this screen's result and
                // the screen closes.
                if (type == EDIT) {
                    startActivityForResult(intent, 200);
                } else {
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // A tap on a child view of a row asks the helper to make that row's address the
                // default, passing its address_id and the text 更新中.
                mAddressHelper.defaultAddress(((AddressAdapter) adapter).getItem(position).getAddress_id(), "更新中");
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemLongClick(adapter, view, position);
                // The dialog keeps the row position and hands it back to onConfirmClick, which
                // deletes that row.
                mAlertDialog.setMsg("您确定要删除此地址吗？").show(position);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        mAddressHelper = new AddressHelper(this, this);
        mAddressHelper.addressList(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any child that returns RESULT_OK triggers a reload,
        // whatever its request code.
        if (resultCode == RESULT_OK) {
            mAddressHelper.addressList("更新中");
        }
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        startActivityForResult(new Intent(this, UpdateAddressActivity.class), 200);
    }

    @Override
    public void onSuccess(List<AddressEntity> list) {
        // The contents are replaced in place rather than by assigning a new list, because the
        // adapter holds this same list object.
        dataList.clear();
        dataList.addAll(list);
        adapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(Integer position) {
        // Removes the row by item, not by index, looking it up at the position the delete started
        // with.
        dataList.remove(adapter.getItem(position));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess() {
        // A callback with no payload is answered by reloading the whole list.
        mAddressHelper.addressList(null);
    }

    @Override
    public void onError() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onConfirmClick(int position) {
        mAddressHelper.delAddress(adapter.getItem(position).getAddress_id(), position, "删除中");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData created the helper.
        // Clearing the field drops the reference after release.
        if (mAddressHelper != null) {
            mAddressHelper.onDestroy();
            mAddressHelper = null;
        }
    }

    @Override
    public void onRefresh() {
        // Shows the spinner and reloads; onSuccess(List) or onError hides it again.
        refreshLayout.setRefreshing(true);
        mAddressHelper.addressList(null);
    }
}
