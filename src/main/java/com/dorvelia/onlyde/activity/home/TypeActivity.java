/*
 * Shows a two-pane category browser: a left list of top-level categories and a right two-column
 * grid of the selected category's children, with that category's name above the grid. The typelist
 * extra chooses which endpoint supplies the categories, and every loader fills the left list and
 * preselects the first category on the right. Tapping a left item swaps the right grid, and
 * tapping a right item opens SearchActivity with its category id and the type. The search bar
 * opens SearchActivity with only the type, and the right action leads to MainActivity.
 */
package com.dorvelia.onlyde.activity.home;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvelia.fz_net.http.HttpMethod;
import com.dorvelia.fz_net.http.HttpResultFunc;
import com.dorvelia.fz_net.http.RetrofitFactory;
import com.dorvelia.fz_net.subscribers.ProgressSubscriber;
import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.activity.MainActivity;
import com.dorvelia.onlyde.adapter.BuildingMaterialsShopClassifyLeftAdapter;
import com.dorvelia.onlyde.adapter.BuildingMaterialsShopClassifyRightAdapter;
import com.dorvelia.onlyde.api.HomeServiceApi;
import com.dorvelia.onlyde.entity.BuildingMaterialsShopClassifyEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import rx.Observable;

/**
 * 分类列表（左侧一级分类，右侧二级分类），分类来源由 typelist 决定
 */
public class TypeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.lv_type)
    RecyclerView mLvType;
    private BuildingMaterialsShopClassifyLeftAdapter mLeftAdapter;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.lv_shop)
    RecyclerView mLvShop;
    private BuildingMaterialsShopClassifyRightAdapter mRightAdapter;
    /**
     * Copied from mTypelist and sent as the type extra with every search started from this screen.
     */
    private int mType;
    /**
     * Value of the typelist extra, or -1 when the extra is absent; initData uses it to pick the
     * category endpoint.
     */
    private int mTypelist;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_type);
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        showSearchView();
        setRightIcon(R.mipmap.icon_index);
        // The search bar is made non-focusable so that a tap is handled by onClick instead of
        // starting text input.
        mTvSearch.setFocusable(false);
        mTvSearch.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        mLeftAdapter = new BuildingMaterialsShopClassifyLeftAdapter();
        // Values 0 to 4 each pick their own endpoint; any other value, including the -1 default,
        // falls through to getNetData.
        mTypelist=getIntent().getIntExtra("typelist",-1);
        mType=mTypelist;
        if(mTypelist==0){
            getLocalServeTypeData();
        }else if(mTypelist==1){
            getSuperMarketClass();
        }else if(mTypelist==2){
            getCulturalClass();
        }else if(mTypelist==3){
            getFestivalClass();
        }else if(mTypelist==4){
            getWineCellarClass();
        }else{
            getNetData();
        }
        mRightAdapter = new BuildingMaterialsShopClassifyRightAdapter();
        mLvType.setLayoutManager(new LinearLayoutManager(activity));
        mLvShop.setLayoutManager(new GridLayoutManager(activity,2));
        mLvType.setAdapter(mLeftAdapter);
        mLvShop.setAdapter(mRightAdapter);
        mLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The left adapter is given the tapped index, then the right grid is replaced with
                // that category's children and the label with its name.
                mLeftAdapter.setPosition(position);
                BuildingMaterialsShopClassifyEntity item = mLeftAdapter.getItem(position);
                mRightAdapter.setNewData(item.getChilds());
                mTvName.setText(item.getCategory_name());
            }
        });
        mRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BuildingMaterialsShopClassifyEntity.ChildsBean item = mRightAdapter.getItem(position);
                Intent intent = new Intent(activity, SearchActivity.class);
                intent.putExtra("result",true);
                intent.putExtra("categoryId",item.getCategory_id());
                // mType equals the typelist value, so a child tapped after opening with typelist
                // 1, for example, is searched with type 1.
                intent.putExtra("type",mType);
                startActivity(intent);
            }
        });
    }

    private void getNetData() {
        // HttpResultFunc is applied as a map step, so onNext receives the category list itself.
        Observable<List<BuildingMaterialsShopClassifyEntity>> observable = RetrofitFactory.createRetrofit(HomeServiceApi.class).getBuildingMaterialsShopClassify()
                .map(new HttpResultFunc<List<BuildingMaterialsShopClassifyEntity>>());
        HttpMethod.getInstance().getNetData(observable, new ProgressSubscriber<List<BuildingMaterialsShopClassifyEntity>>(activity) {
            @Override
            public void onNext(List<BuildingMaterialsShopClassifyEntity> entityList) {
                mLeftAdapter.setNewData(entityList);
                // An empty list leaves the right grid and the name label unchanged; otherwise the
                // first category's children and name are shown before any tap.
                if(!entityList.isEmpty()){
                    mRightAdapter.setNewData(entityList.get(0).getChilds());
                    mTvName.setText(entityList.get(0).getCategory_name());
                }

            }
        });
    }

    private void getSuperMarketClass() {
        // Same flow as getNetData, but the categories come from getSuperMarketClass; typelist 1
        // selects it.
        Observable<List<BuildingMaterialsShopClassifyEntity>> observable = RetrofitFactory.createRetrofit(HomeServiceApi.class).getSuperMarketClass()
                .map(new HttpResultFunc<List<BuildingMaterialsShopClassifyEntity>>());
        HttpMethod.getInstance().getNetData(observable, new ProgressSubscriber<List<BuildingMaterialsShopClassifyEntity>>(activity) {
            @Override
            public void onNext(List<BuildingMaterialsShopClassifyEntity> entityList) {
                mLeftAdapter.setNewData(entityList);
                if(!entityList.isEmpty()){
                    mRightAdapter.setNewData(entityList.get(0).getChilds());
                    mTvName.setText(entityList.get(0).getCategory_name());
                }

            }
        });
    }

    private void getCulturalClass() {
        // Same flow as getNetData, but the categories come from getCulturalClass; typelist 2
        // selects it.
        Observable<List<BuildingMaterialsShopClassifyEntity>> observable = RetrofitFactory.createRetrofit(HomeServiceApi.class).getCulturalClass()
                .map(new HttpResultFunc<List<BuildingMaterialsShopClassifyEntity>>());
        HttpMethod.getInstance().getNetData(observable, new ProgressSubscriber<List<BuildingMaterialsShopClassifyEntity>>(activity) {
            @Override
            public void onNext(List<BuildingMaterialsShopClassifyEntity> entityList) {
                mLeftAdapter.setNewData(entityList);
                if(!entityList.isEmpty()){
                    mRightAdapter.setNewData(entityList.get(0).getChilds());
                    mTvName.setText(entityList.get(0).getCategory_name());
                }

            }
        });
    }

    private void getFestivalClass() {
        // Same flow as getNetData, but the categories come from getFestivalClass; typelist 3
        // selects it.
        Observable<List<BuildingMaterialsShopClassifyEntity>> observable = RetrofitFactory.createRetrofit(HomeServiceApi.class).getFestivalClass()
                .map(new HttpResultFunc<List<BuildingMaterialsShopClassifyEntity>>());
        HttpMethod.getInstance().getNetData(observable, new ProgressSubscriber<List<BuildingMaterialsShopClassifyEntity>>(activity) {
            @Override
            public void onNext(List<BuildingMaterialsShopClassifyEntity> entityList) {
                mLeftAdapter.setNewData(entityList);
                if(!entityList.isEmpty()){
                    mRightAdapter.setNewData(entityList.get(0).getChilds());
                    mTvName.setText(entityList.get(0).getCategory_name());
                }

            }
        });
    }

    private void getWineCellarClass() {
        // Same flow as getNetData, but the categories come from getWineCellarClass; typelist 4
        // selects it.
        Observable<List<BuildingMaterialsShopClassifyEntity>> observable = RetrofitFactory.createRetrofit(HomeServiceApi.class).getWineCellarClass()
                .map(new HttpResultFunc<List<BuildingMaterialsShopClassifyEntity>>());
        HttpMethod.getInstance().getNetData(observable, new ProgressSubscriber<List<BuildingMaterialsShopClassifyEntity>>(activity) {
            @Override
            public void onNext(List<BuildingMaterialsShopClassifyEntity> entityList) {
                mLeftAdapter.setNewData(entityList);
                if(!entityList.isEmpty()){
                    mRightAdapter.setNewData(entityList.get(0).getChilds());
                    mTvName.setText(entityList.get(0).getCategory_name());
                }

            }
        });
    }

    private void getLocalServeTypeData() {
        // Same flow as getNetData, but the categories come from getLocalCityServiceClassify;
        // typelist 0 selects it.
        Observable<List<BuildingMaterialsShopClassifyEntity>> observable = RetrofitFactory.createRetrofit(HomeServiceApi.class).getLocalCityServiceClassify()
                .map(new HttpResultFunc<List<BuildingMaterialsShopClassifyEntity>>());
        HttpMethod.getInstance().getNetData(observable, new ProgressSubscriber<List<BuildingMaterialsShopClassifyEntity>>(activity) {
            @Override
            public void onNext(List<BuildingMaterialsShopClassifyEntity> entityList) {
                mLeftAdapter.setNewData(entityList);
                if(!entityList.isEmpty()){
                    mRightAdapter.setNewData(entityList.get(0).getChilds());
                    mTvName.setText(entityList.get(0).getCategory_name());
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Opens the search screen with only the type extra, unlike a right-grid tap, which also
        // sends result and categoryId.
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("type",mType);
        startActivity(intent);
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // The right action leads to MainActivity through BaseActivity's showActivity helper.
        showActivity(MainActivity.class);
    }
}
