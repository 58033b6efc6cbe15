/*
 * Lists vote entries in a two-column grid that loads in pages, and offers a keyword search in a
 * full-screen dialog whose results replace the list. Browse pages come from getNetData with mType,
 * and search pages come from getSearchData. Both share page, and onLoadMoreRequested picks one by
 * whether keyword is empty. Tapping an item opens VoteDetailActivity with type 1, and an item's
 * like button sends a like after checking the stored login flag. The dialog's right button either
 * searches or closes, depending on isSearch, which the text watcher sets.
 */
package com.dorvelia.onlyde.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvelia.fz_net.entity.BaseHttpResult;
import com.dorvelia.fz_net.http.ApiException;
import com.dorvelia.fz_net.http.HttpMethod;
import com.dorvelia.fz_net.http.RetrofitFactory;
import com.dorvelia.fz_net.subscribers.ProgressSubscriber;
import com.dorvelia.fz_tools.net.JsonData;
import com.dorvelia.fz_tools.net.ResultCallBack;
import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.fz_tools.utils.SPUtil;
import com.dorvelia.fz_tools.utils.ToastUtil;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.activity.login.LoginActivity;
import com.dorvelia.onlyde.adapter.VoteListAdapter;
import com.dorvelia.onlyde.api.HomeServiceApi;
import com.dorvelia.onlyde.base.App;
import com.dorvelia.onlyde.dao.ApiDao;
import com.dorvelia.onlyde.entity.VoteEntity;
import com.dorvelia.onlyde.entity.VoteListEntity;
import com.dorvelia.onlyde.net.GoodsMethod;
import com.dorvelia.onlyde.utils.ItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import rx.Observable;

/**
 * @Description : 投票专区
 */

public class VoteShopActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Sent with every browse request. Nothing here changes it.
     */
    String mType = "digg_number";
    private VoteListAdapter mVoteListAdapter;
    @BindView(R.id.rl_shop)
    RecyclerView mRlShop;
    /**
     * True only while a browse load-more request is pending. getNetData's callbacks use it to
     * choose between append and replace, and they reset it.
     */
    private boolean isLoadMore = false;
    /**
     * Starts at 1 and is shared by the browse list and the keyword search; a new search starts
     * again at 1.
     */
    private int page = 1;
    private int Type;
    private Dialog searchDialog;
    private EditText etSearch;
    private RecyclerView rlSearch;
    private TextView tvRightBtn;
    private VoteEntity mActivity;
    private View view;

    /**
     * Set by the text watcher. It decides whether the dialog's right button searches or only
     * closes the dialog.
     */
    private boolean isSearch=false;//搜索
    /**
     * Non-empty only after a search with real text. From then on, load more fetches search pages
     * instead of browse pages.
     */
    String keyword="";//搜索

    /**
     * Search page size.
     */
    int pageSize = 10;//搜索

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_building_materials_shop);
        setTitle("投票专区");
    }
    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);

        setRightIcon(R.mipmap.address_search);
        initAdapter(R.layout.item_vote_goods);
    }

    @Override
    public void initData() {
        super.initData();
        getNetData();
    }

    private void getNetData() {
        // page is read when the request is made. onNext tells a first load from a load more by
        // isLoadMore.
        GoodsMethod.getInstance().getVoteList(page, mType, new ProgressSubscriber<List<VoteListEntity>>(activity) {
            @Override
            public void onNext(List<VoteListEntity> roomListEntities) {
                if (isLoadMore) {
                    //没有数据加载更多
                    if (roomListEntities.isEmpty()) {
                        // An empty page ends loading and shows the end footer. A non-empty page is
                        // appended.
                        mVoteListAdapter.loadMoreEnd();
                    } else {
                        mVoteListAdapter.addData(roomListEntities);
                        mVoteListAdapter.loadMoreComplete();
                    }
                    isLoadMore = false;
                } else {
                    // A first load replaces the list. disableLoadMoreIfNotFullPage turns load more
                    // off when the items do not fill mRlShop.
                    mVoteListAdapter.setNewData(roomListEntities);
                    mVoteListAdapter.disableLoadMoreIfNotFullPage(mRlShop);
                }
            }

            @Override
            public void onApiError(ApiException e) {
                super.onApiError(e);
                // An error reported by the server ends loading instead of offering a retry. page
                // is not rolled back here.
                mVoteListAdapter.loadMoreEnd();
                isLoadMore = false;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // ApiException is handled in onApiError. Other load-more failures roll page back so
                // a retry asks for the same page: if page 3 fails, page returns to 2 and the next
                // load-more asks for 3 again.
                if (e instanceof ApiException) {
                }else{
                    if (isLoadMore) {
                        page -= 1;
                    }
                    mVoteListAdapter.loadMoreFail();
                    isLoadMore = false;
                }
            }
        });
    }
    /**
     * 点击搜索
     */
    @Override
    protected void onRightClick() {
        super.onRightClick();
        showDialog();
    }
    public void showDialog() {
        if (searchDialog==null){
            searchDialog = new Dialog(this, R.style.search_dialog);
            final Window window = searchDialog.getWindow();
            // A fresh LayoutParams with MATCH_PARENT on both axes and origin 0,0 makes the dialog
            // cover the whole window.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.x = 0;
            lp.y = 0;
            window.setAttributes(lp);
            searchDialog.setContentView(R.layout.layout_search_dialog);
            searchDialog.findViewById(R.id.search_layout).setOnClickListener(VoteShopActivity.this);
            tvRightBtn = searchDialog.findViewById(R.id.search_cancel_btn);
            etSearch = searchDialog.findViewById(R.id.search_et);
            // The watcher and listeners are added only once, because the dialog is built only on
            // the first call. Later calls show it again with its text kept.
            etSearch.addTextChangedListener(searchTextWatcher);
            tvRightBtn.setOnClickListener(this);
        }
        searchDialog.show();
    }

    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any non-empty text, spaces included, turns the button into search. getSearchData
            // trims the text and rejects blank input.
            if (s.length() > 0) {
                tvRightBtn.setText("搜索");
                isSearch = true;
            } else {
                tvRightBtn.setText("取消");
                isSearch = false;
            }
        }
    };
    /**
     * 取消搜索
     */
    public void dismiss() {
        if (searchDialog != null && searchDialog.isShowing()) {
            searchDialog.dismiss();
        }
    }

    //初始化adapter
    public void initAdapter(int layoutId) {
        // Load more starts disabled. In this class only a first search page with at least pageSize
        // items turns it back on.
        mVoteListAdapter = new VoteListAdapter();
        mVoteListAdapter.setOnLoadMoreListener(this, mRlShop);
        mVoteListAdapter.setEnableLoadMore(false);
        mRlShop.setLayoutManager(new GridLayoutManager(this.activity, 2));
        mRlShop.setAdapter(mVoteListAdapter);

        mRlShop.addItemDecoration(new ItemDecoration(15, 2, true));
        mRlShop.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Passes type 1, which VoteDetailActivity stamps on the entity it fetches.
                VoteListEntity itemAllData = (VoteListEntity) mVoteListAdapter.getItem(position);
                Intent intent = new Intent(activity, VoteDetailActivity.class);
                intent.putExtra("player_id", itemAllData.getPlayer_id());
                intent.putExtra("type", 1);
                startActivity(intent);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                VoteListEntity itemAllData = (VoteListEntity) mVoteListAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.digbtn://点赞
                        boolean isLogin = SPUtil.getInstance(activity).read("is_login", false);
                        if (!isLogin) {
                            showActivityLogin();
                        } else {
                            // Sends the same like request as the detail screen, using the tapped
                            // item's player id.
                            Observable<BaseHttpResult> observable = RetrofitFactory
                                    .createRetrofit(HomeServiceApi.class).clickdigg(itemAllData.getPlayer_id(), App.getInstance().getUser_id());
                            HttpMethod.getInstance().getNetData(observable, new ProgressSubscriber<BaseHttpResult>(activity) {
                                @Override
                                public void onNext(BaseHttpResult baseHttpResult) {
                                    Toast.makeText(activity, baseHttpResult.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void showActivityLogin() {
        showActivity(LoginActivity.class);
    }

    @Override
    public void onLoadMoreRequested() {
        // The next-page request runs after 100 ms, on the looper of the thread that calls this
        // method.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag and page change inside the delayed task, so they move only when the
                // request is actually sent. After a keyword search the next search page follows.
                isLoadMore = true;
                page += 1;
                if (TextUtils.isEmpty(keyword)) {
                    getNetData();
                } else {
                    getSearchData();
                }
            }
        }, 100);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The search dialog is dismissed here so it is not left attached to the destroyed
        // activity's window.
        dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.search_layout://取消搜索
                dismiss();
                break;
            case R.id.search_cancel_btn://检索或取消
                // A search always starts again at page 1. With empty text the button only closes
                // the dialog.
                if (isSearch){
                    page = 1;
                    getSearchData();
                }else {
                    dismiss();
                }
                break;
        }
    }

    private void getSearchData() {
        // keyword is set before the check, so a blank search also empties keyword, and load more
        // then goes back to browse pages.
        keyword = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showToast(this, "请输入关键字！");
            return;
        }
        // Sends the keyword, the current page and pageSize. Page 1 replaces the list and later
        // pages are appended.
        ApiDao.getInstance().getVoteList(VoteShopActivity.this, keyword, page,
                pageSize,new ResultCallBack(){
                    @Override
                    public void onSuccess(JsonData jsonData) {
                        List<VoteListEntity> players = jsonData.getList(VoteListEntity.class);
                        if (page == 1) {
                            mVoteListAdapter.getData().clear();
                            mVoteListAdapter.notifyDataSetChanged();
                            // Load more is enabled only when the first page returns pageSize or
                            // more items. Fewer means there is no next page.
                            mVoteListAdapter.setNewData(players);
                            //第一页数据 如果数据小于pageSize 就禁止下拉加载
                            mVoteListAdapter.setEnableLoadMore(players.size() >= pageSize);
                        } else {
                            // A short later page is the last one. With pageSize 10, seven results
                            // show the end footer, while ten leave load more open.
                            if(players.size() < pageSize){
                                //完成本次数据 显示结束条目
                                mVoteListAdapter.loadMoreEnd();
                            }else {
                                mVoteListAdapter.loadMoreComplete();
                            }
                            mVoteListAdapter.addData(players);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        // A failed first page empties the list. A failed later page ends loading,
                        // and page keeps its increased value.
                        if (page == 1) {
                            mVoteListAdapter.getData().clear();
                            mVoteListAdapter.notifyDataSetChanged();
                            // rlSearch is the view handed to disableLoadMoreIfNotFullPage on this
                            // path, not mRlShop.
                            mVoteListAdapter.disableLoadMoreIfNotFullPage(rlSearch);
                        } else {
                            mVoteListAdapter.loadMoreEnd();
                        }
                    }
                });
    }
}
