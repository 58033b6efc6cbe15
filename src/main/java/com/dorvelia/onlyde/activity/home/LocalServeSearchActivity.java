/*
 * Search screen with a cloud of hot keywords above a result list. initView adds one RadioButton
 * per entry of a fixed keyword list to the FlowLayout. The hot section is hidden when a keyword is
 * tapped, when the right-hand search button is pressed, or when the screen opens with the "result"
 * extra set to true. initData attaches a sample adapter from BaseActivity to the result list.
 */
package com.dorvelia.onlyde.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.fz_tools.utils.DividerItemDecoration;
import com.dorvelia.fz_tools.utils.LogUtil;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.view.FlowLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class LocalServeSearchActivity extends BaseActivity {

    @BindView(R.id.rl_search)
    RecyclerView mRlSearch;
    @BindView(R.id.fl_hot)
    FlowLayout mFlHot;
    @BindView(R.id.ll_hot)
    LinearLayout mLlHot;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_local_serve_search);
    }


    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        showSearchView();
        mTvSearch.setHint("灯具");
        setRight("搜索");
        // The list repeats entries; each entry still gets its own view, so view positions and list
        // indices stay aligned.
        final List<String> stringList = new ArrayList<>();
        stringList.add("实木桌椅");
        stringList.add("新家房局");
        stringList.add("建材");
        stringList.add("席梦思");
        stringList.add("席梦思");
        stringList.add("建材");
        stringList.add("新家房局");
        stringList.add("实木桌椅");
        for (int i = 0; i < stringList.size(); i++) {
            // Inflated with no parent; FlowLayout.addView supplies the layout params.
            View view = View.inflate(activity, R.layout.layout_flow_text, null);
            RadioButton radioButton = view.findViewById(R.id.rb_flow);

            radioButton.setText(stringList.get(i));
            mFlHot.addView(view);
        }

        mFlHot.setOnItemClickListener(new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(RadioButton radioButton, int position) {
                // position indexes stringList directly, so children of mFlHot must keep the same
                // order as the list.
                LogUtil.e(stringList.get(position));
                mLlHot.setVisibility(View.GONE);
            }
        });
        // LocalServeTypeActivity sets "result" to true when a shop tile opens this screen, so the
        // hot section starts hidden; without the extra it defaults to false.
        if (getIntent().getBooleanExtra("result", false)) {
            mLlHot.setVisibility(View.GONE);
        }
        // Adds the divider drawable between the result rows.
        mRlSearch.addItemDecoration(new DividerItemDecoration(activity, 1, R.drawable.divider_recycler_1dp));
    }


    @Override
    public void initData() {
        super.initData();
        // The adapter comes from BaseActivity.getSampleAdapter with the search item layout; no
        // data is set on it here.
        BaseQuickAdapter mExperienceShopAdapter = getSampleAdapter(R.layout.item_local_search);
        mRlSearch.setAdapter(mExperienceShopAdapter);
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // The search button only hides the hot section; it sends no request.
        mLlHot.setVisibility(View.GONE);
    }
}
