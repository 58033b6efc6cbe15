/*
 * Searches stores by keyword and shows the results in a two-column grid that loads page by page. A
 * tap on the search bar's right action resets to page 1 and stores the keyword, then getNetData
 * sends page, pageSize and that keyword. Its callback replaces the list for page 1 and appends to
 * it for later pages. The adapter's load-more hook advances page and calls getNetData again with
 * the same stored keyword, and tapping an item opens ExperienceShopShowActivity with that item.
 */
package com.dorvelia.onlyde.activity.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvelia.fz_tools.net.JsonData;
import com.dorvelia.fz_tools.net.ResultCallBack;
import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.fz_tools.utils.ToastUtil;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.adapter.SearchExperienceAdapter;
import com.dorvelia.onlyde.dao.ApiDao;
import com.dorvelia.onlyde.entity.ExperienceStoreEntity;
import com.dorvelia.onlyde.utils.ExperienceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SearchExperienceActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.lv_experience)
    RecyclerView mLvExperience;
    private SearchExperienceAdapter sampleAdapter;
    /**
     * Page number sent with the next request; 1 means the response replaces the list, and any
     * higher value means it is appended.
     */
    int page = 1;
    int pageSize = 10;
    /**
     * The keyword of the last search. Load-more asks for its next page, whatever the search bar
     * holds now.
     */
    String keyword;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_search_experience);
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);

        showSearchView();
        mTvSearch.setHint("宜家");
        setRight("搜索");
        sampleAdapter = new SearchExperienceAdapter(R.layout.item_experience_search);
        mLvExperience.setLayoutManager(new GridLayoutManager(activity,2));
        mLvExperience.setAdapter(sampleAdapter);

        Drawable divider = ContextCompat.getDrawable(activity, R.drawable.divider_recycler_10dp);
        // The spacing between grid cells is the divider drawable's intrinsic height, so resizing
        // that drawable changes the gaps.
        ExperienceItemDecoration itemDecoration=new ExperienceItemDecoration(divider.getIntrinsicHeight(),2,false);
        mLvExperience.addItemDecoration(itemDecoration);
        mLvExperience.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(SearchExperienceActivity.this,ExperienceShopShowActivity.class);
                // The cast requires the adapter's items to be Parcelable; the item is passed under
                // the key "data".
                intent.putExtra("data",(Parcelable) sampleAdapter.getItem(position));
                startActivity(intent);
            }
        });
        sampleAdapter.setOnLoadMoreListener(this,mLvExperience);

    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Resetting page before calling getNetData makes the result replace the old list instead
        // of being appended to it.
        page = 1;
        keyword = mTvSearch.getText().toString().trim();
        getNetData();
    }

    private void getNetData(){
        String name=keyword;
        // Because onRightClick trims the input, a keyword made only of spaces is also empty here,
        // and then nothing is requested and the list stays as it was.
        if(TextUtils.isEmpty(name)){
            ToastUtil.showToast(this,"请输入关键字！");
            return;
        }
        ApiDao.getInstance().getStoreSearch(this, name, page, pageSize, new ResultCallBack() {
            @Override
            public void onSuccess(JsonData jsonData) {
                List<ExperienceStoreEntity> list = jsonData.getList(ExperienceStoreEntity.class);
                if(page==1){
                    sampleAdapter.setNewData(list);
                    sampleAdapter.disableLoadMoreIfNotFullPage(mLvExperience);
                }else{
                    // A later page shorter than pageSize is taken as the last one: with pageSize
                    // 10, a page of 7 items ends load-more, while a page of 10 keeps it open.
                    if(list.size()<pageSize){
                        sampleAdapter.loadMoreEnd();
                    }else{
                        sampleAdapter.loadMoreComplete();
                    }
                    sampleAdapter.addData(list);
                }

            }
            @Override
            public void onError(String msg) {
                super.onError(msg);
                // A first-page failure clears the list; a later-page failure ends load-more, so no
                // retry is offered.
                if(page==1){
                    sampleAdapter.setNewData(null);
                }else{
                    sampleAdapter.loadMoreEnd();
                }
            }
        });
    }




    @Override
    public void onLoadMoreRequested() {
        // Page is advanced before the request, so the callback sees a value above 1 and appends.
        page++;
        getNetData();
    }

}
