/*
 * Two-pane category screen: a list on the left and a three-column grid on the right, both filled
 * from the same sample string list. Tapping the search field opens the search screen. Tapping a
 * grid tile opens the same screen with "result" set to true, and the right icon goes to
 * MainActivity. setAdapterData tells the grid apart from the list by comparing the adapter
 * reference with shopAdapter.
 */
package com.dorvelia.onlyde.activity.home;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.activity.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class LocalServeTypeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.lv_type)
    RecyclerView mLvType;
    @BindView(R.id.lv_shop)
    RecyclerView mLvShop;
    /**
     * Kept as a field only so that setAdapterData can tell grid cells from list rows.
     */
    private BaseQuickAdapter shopAdapter;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_local_serve_type);
        showSearchView();
        setRightIcon(R.mipmap.icon_index);
        // Not focusable, so a tap does not start typing in this field; the click listener opens
        // the search screen instead.
        mTvSearch.setFocusable(false);
        mTvSearch.setOnClickListener(this);

    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();

        BaseQuickAdapter adapter = getSampleAdapter(R.layout.item_type);
        // addAll is called on the list returned by getSampleData, so that list must be mutable; it
        // ends at three times the sample size.
        List<String> list = getSampleData();
        list.addAll(getSampleData());
        list.addAll(getSampleData());

        adapter.setNewData(list);

        shopAdapter = getSampleAdapter(R.layout.item_type_shop);
        // Both adapters receive the same list instance.
        shopAdapter.setNewData(list);
        mLvType.setLayoutManager(new LinearLayoutManager(activity));
        mLvShop.setLayoutManager(new GridLayoutManager(activity, 3));
        mLvType.setAdapter(adapter);
        mLvShop.setAdapter(shopAdapter);

        mLvShop.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(activity, LocalServeSearchActivity.class);
                intent.putExtra("result", true);
                startActivity(intent);
            }
        });
    }

    @Override
    public void setAdapterData(final BaseViewHolder helper, String typeTemp, BaseQuickAdapter adapter) {
        super.setAdapterData(helper, typeTemp, adapter);
        // Compared by reference; rows of the left list keep the base binding unchanged.
        if (shopAdapter == adapter) {
            helper.setImageResource(R.id.iv_pic, R.drawable.goods_class);
        }
    }

    @Override
    public void onClick(View v) {
        showActivity(LocalServeSearchActivity.class);
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        showActivity(MainActivity.class);
    }
}
