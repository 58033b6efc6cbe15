/*
 * Runs a goods search screen over one shared set of filter fields plus a keyword read from the
 * search box. Opened with the "result" extra, it searches at once. Otherwise it fetches hot
 * keywords and shows them as tappable items. Every trigger (a hot keyword tap, the right-side
 * button, a filter tab or a price/category item) resets the filters with init(), sets page to 1
 * and calls getNetData. Load-more increments page and calls getNetData again. The result list and
 * adapter belong to FilterView, and tapping a result opens GoodsDetailsActivity.
 */
package com.dorvelia.onlyde.activity.home;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvelia.fz_tools.net.JsonData;
import com.dorvelia.fz_tools.net.ResultCallBack;
import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.fz_tools.utils.LogUtil;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.adapter.BuildMallSearchAdapter;
import com.dorvelia.onlyde.dao.ApiDao;
import com.dorvelia.onlyde.entity.BuildingMallSearchEntity;
import com.dorvelia.onlyde.entity.HotKeyWordsEntity;
import com.dorvelia.onlyde.view.FilterView;
import com.dorvelia.onlyde.view.FlowLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.fl_hot)
    FlowLayout mFlHot;
    @BindView(R.id.ll_hot)
    LinearLayout mLlHot;
    @BindView(R.id.filter)
    FilterView mFilterView;
    private ApiDao mApiDao;
    /**
     * Taken from the "categoryId" extra and sent only when non-empty.
     */
    private String categoryId;
    private RecyclerView rlSearch;
    private BuildMallSearchAdapter mAdapter;
    int page = 1;
    int pageSize = 10;
    /**
     * An empty string means the parameter is left out of the request; the same rule holds for the
     * filter strings below.
     */
    String is_new = "";
    String is_popular = "";
    String keyword = "";
    String price_range = "";
    String price_sort = "";
    /**
     * From the "type" extra; 0 selects local_city_service, removes the filter header and passes 0
     * to the details screen. Any other value, including the -1 default, selects building_materials
     * and passes 1.
     */
    private int mType;

    /**
     * Clears the four filter fields only. keyword is re-read from the search box and page is reset
     * by each caller, not here.
     */
    public void init(){
        is_new = "";
        is_popular = "";
        price_range = "";
        price_sort = "";
    }
    @Override
    public void setRootView() {
        setContentView(R.layout.activity_search);
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        showSearchView();
        setRight("搜索");
        mTvSearch.setHint("请输入关键字");

        //0==同城服务
        mType = getIntent().getIntExtra("type", -1);
        if (mType == 0) mFilterView.removeHeader();
        mFlHot.setCurrentPosition(-1);
        mFlHot.setOnItemClickListener(new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(RadioButton v, int position) {
                LogUtil.e(v.getText().toString());
                // Hides the hot panel and copies the tapped word into the search box, because
                // getNetData takes the keyword from there.
                mLlHot.setVisibility(View.GONE);
                mTvSearch.setText(v.getText());
                init();
                page = 1;
                getNetData();
            }
        });
        boolean isResult = getIntent().getBooleanExtra("result", false);
        categoryId = getIntent().getStringExtra("categoryId");
        mApiDao = ApiDao.getInstance();
        if(isResult){
            mLlHot.setVisibility(View.GONE);
            init();
            getNetData();
        }else{
            //获取热门
            mApiDao.getHotKeyWords(this,"mall", new ResultCallBack() {
                @Override
                public void onSuccess(JsonData data) {
                    List<HotKeyWordsEntity> list = data.getList(HotKeyWordsEntity.class);
                    if(list != null && list.size() > 0){
                        for (int i = 0; i < list.size(); i++) {
                            // Inflates one layout for each keyword; taps arrive through the
                            // FlowLayout listener set above.
                            View view = View.inflate(activity, R.layout.layout_flow_text, null);
                            RadioButton radioButton = view.findViewById(R.id.rb_flow);
                            radioButton.setText(list.get(i).getKeyword());
                            mFlHot.addView(view);
                        }
                    }
                }
            });
        }
        // getNetData and onLoadMoreRequested both use these two references, so they must be set
        // before any reply arrives.
        rlSearch = mFilterView.getRlSearch();
        mAdapter = mFilterView.getAdapter();
        mAdapter.setOnLoadMoreListener(this,rlSearch);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data list.
                GoodsDetailsActivity.openActivity(mAdapter.getData().get(position).getGoods_id(), activity, mType == 0 ? 0 : 1);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        mFilterView.setOnFilterClickListener(new FilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                // Tab 1 sets is_new and tab 2 sets is_popular; any other position does nothing.
                // init runs first, so picking one tab drops the other tab's flag and any price
                // choice.
                switch (position) {
                    case 1:
                        init();
                        //新品
                        page = 1;
                        is_new = "1";
                        price_sort = "";
                        getNetData();
                        break;
                    case 2:
                        init();
                        //热卖
                        page = 1;
                        is_popular = "1";
                        price_sort = "";
                        getNetData();
                        break;
                }
            }
        });
        mFilterView.setOnItemCategoryClickListener(new FilterView.OnItemCategoryClickListener() {
            @Override
            public void onItemCategoryClick(String name) {
                page = 1;
                init();
                // Labels map as follows: "不限" clears the range, "价格最低" sorts asc, "价格最高" sorts
                // desc, and "12000以上" sends the open range "12000-". Any other label is sent
                // unchanged as price_range. Because init ran first, a price choice also drops the
                // new/hot flags.
                if ("不限".equals(name)) price_range = "";
                else if ("价格最低".equals(name)) {
                    price_range = "";
                    price_sort = "asc";
                } else if ("价格最高".equals(name)) {
                    price_range = "";
                    price_sort = "desc";
                } else if ("12000以上".equals(name)) price_range = "12000-";
                else price_range = name;
                getNetData();
            }
        });
    }

    private void getNetData() {
        // Read at every call, so a load-more request uses whatever the box holds at that moment.
        keyword = mTvSearch.getText().toString().trim();
        Map<String, Object> params = new HashMap<>();
        if(!TextUtils.isEmpty(categoryId))params.put("category_id", categoryId);
        if(!TextUtils.isEmpty(is_new)) {
            params.put("is_new", is_new);
        }
        if(!TextUtils.isEmpty(is_popular)) {
            params.put("is_popular", is_popular);
        }
        if(!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        if(!TextUtils.isEmpty(price_range)) {
            params.put("price_range", price_range);
        }
        if(!TextUtils.isEmpty(price_sort)) {
            params.put("price_sort", price_sort);
        }
        // Always sent, chosen from mType.
        String category_type = mType == 0 ? "local_city_service" : "building_materials";
        params.put("category_type", category_type);
        // page and pagesize are always included, unlike the optional filters.
        params.put("page",page);
        params.put("pagesize",pageSize);

        mApiDao.getBuildingMaterialsGoodsSearch(this,params,new ResultCallBack(){
            @Override
            public void onSuccess(JsonData data) {
                List<BuildingMallSearchEntity> list = data.getList(BuildingMallSearchEntity.class);
                // A page-1 reply replaces the old results. Load-more stays on only for a full
                // page, e.g. 10 items keeps it enabled and 6 turns it off.
                if(page == 1){
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    rlSearch.scrollBy(0, 0);
                    mAdapter.setNewData(list);
                    mAdapter.setEnableLoadMore(list.size() >= pageSize);
                }else{
                    if(list.size() < pageSize){
                        mAdapter.loadMoreEnd();
                    }else{
                        mAdapter.loadMoreComplete();
                    }
                    mAdapter.addData(list);
                }
            }

            @Override
            public void onError(String s) {
                super.onError(s);
                // A page-1 failure empties the results; a later-page failure ends loading.
                if (page == 1) {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    mAdapter.disableLoadMoreIfNotFullPage(rlSearch);
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        });
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // The hot panel is hidden even when the box is empty, and in that case no search runs.
        mLlHot.setVisibility(View.GONE);
        if(TextUtils.isEmpty(mTvSearch.getText().toString().trim())){
            Toast.makeText(this, "请输入关键字", Toast.LENGTH_SHORT).show();
            return;
        }
        init();
        page = 1;
        getNetData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Keeps the current filters and keyword and fetches the next page.
        page++;
        getNetData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mApiDao = null;
    }
}
