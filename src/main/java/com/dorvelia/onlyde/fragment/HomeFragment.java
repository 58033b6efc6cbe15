package com.dorvelia.onlyde.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorvelia.fz_net.http.HttpMethod;
import com.dorvelia.fz_net.http.HttpResultFunc;
import com.dorvelia.fz_net.http.RetrofitFactory;
import com.dorvelia.fz_net.subscribers.ProgressSubscriber;
import com.dorvelia.fz_tools.dialog.AlertDialog;
import com.dorvelia.fz_tools.model.Constants;
import com.dorvelia.fz_tools.net.JsonData;
import com.dorvelia.fz_tools.net.ResultCallBack;
import com.dorvelia.fz_tools.ui.BaseFragment;
import com.dorvelia.fz_tools.utils.SystemBarHelper;
import com.dorvelia.fz_tools.view.RBannerView;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.activity.home.BuildingMaterialsShopActivity;
import com.dorvelia.onlyde.activity.home.CulturalActivity;
import com.dorvelia.onlyde.activity.home.ExperienceShopActivity;
import com.dorvelia.onlyde.activity.home.ExperienceShopShowActivity;
import com.dorvelia.onlyde.activity.home.GoodsDetailsActivity;
import com.dorvelia.onlyde.activity.home.GroupBuyingDetailsActivity;
import com.dorvelia.onlyde.activity.home.GroupPurchaseActivity;
import com.dorvelia.onlyde.activity.home.HeppyShowActivity;
import com.dorvelia.onlyde.activity.home.HoliDayActivity;
import com.dorvelia.onlyde.activity.home.LocalServeActivity;
import com.dorvelia.onlyde.activity.home.MyMessageActivity;
import com.dorvelia.onlyde.activity.home.SearchActivity;
import com.dorvelia.onlyde.activity.home.SuperMarketActivity;
import com.dorvelia.onlyde.activity.home.VoteShopActivity;
import com.dorvelia.onlyde.activity.home.WebViewActivity;
import com.dorvelia.onlyde.activity.home.WineCellarActivity;
import com.dorvelia.onlyde.activity.login.LoginActivity;
import com.dorvelia.onlyde.adapter.ExperienceAdapter;
import com.dorvelia.onlyde.adapter.HomeAdapter;
import com.dorvelia.onlyde.adapter.VoteAdapter;
import com.dorvelia.onlyde.api.HomeServiceApi;
import com.dorvelia.onlyde.dao.ApiDao;
import com.dorvelia.onlyde.entity.BannerDataEntity;
import com.dorvelia.onlyde.entity.ExperienceStoreEntity;
import com.dorvelia.onlyde.entity.HomeEntity;
import com.dorvelia.onlyde.entity.HomeGoodsEntity;
import com.dorvelia.onlyde.entity.HomeListEntity;
import com.dorvelia.onlyde.entity.MessageTopEntity;
import com.dorvelia.onlyde.entity.VoteEntity;
import com.dorvelia.onlyde.presenter.BannerHelper;
import com.dorvelia.onlyde.utils.HomeItemDecoration;
import com.dorvelia.onlyde.utils.ItemHorizontalDecoration;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Home screen. The header holds the banner, shortcut links, the vote list and the experience-store
 * strip, with a two-column grid of goods sections below it. Pull-to-refresh reloads both the
 * banner and the home data.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, RBannerView.onLoadUiData<BannerDataEntity>, RBannerView.onLoadBannerDate<BannerDataEntity>, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rl_home)
    RecyclerView mRlHome;
    private RecyclerView mRlExperience;
    @BindView(R.id.iv_home_search)
    ImageView ivHomeSearch;
    @BindView(R.id.search_et)
    TextView searchet;
    private AlertDialog mAlertDialog;
    /**
     * The scan result is handled in onActivityResult only when the request code matches this
     * value.
     */
    private int REQUEST_CODE = 2000;
    private List<HomeEntity> mHomeDataList;
    private ExperienceAdapter mExperienceAdapter;
    private RecyclerView ivVote;
    private VoteAdapter voteAdapter;
    private VoteEntity voteEntity;
    private View voteSpacerTop;
    private View voteSpacerBottom;
    @BindView(R.id.srl_home)
    SwipeRefreshLayout refreshLayout;


    @Override
    protected View inflaterView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);

        SystemBarHelper.setPadding(getActivity(), view);
        ZXingLibrary.initDisplayOpinion(mContext);
        mAlertDialog = new AlertDialog(mContext);
        searchet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showActivity(SearchActivity.class);
            }
        });
        ivHomeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(mContext, CaptureActivity.class), REQUEST_CODE);
            }
        });
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.orange));
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void showActivityLogin() {
        showActivity(LoginActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (requestCode == REQUEST_CODE) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("result", result);
                    startActivity(intent);
                } else if (bundle.getInt("result_type") == 2) {
                    mAlertDialog.setMsg("解析失败").show();
                }
            }
        }
    }

    @Override
    @SuppressLint("CutPasteId")
    protected void initData() {
        super.initData();
        //新建适配器
        //布局管理器
        mRlHome.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mHomeadapter = new HomeAdapter(R.layout.item_home_goods, R.layout.item_home_title, sampleData);
        // Even types (0, 2, 6, 8, 10, 12, 14, 16) are section titles and open that section's
        // activity. Odd types are goods and open their details. Types 4 and 5 have no case, so a
        // click on them does nothing.
        mHomeadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter mQuickAdapter, View view, int position) {
                HomeEntity homeEntity = (HomeEntity) mHomeadapter.getItem(position);
                // This is read for every row but used only in the goods branches.
                HomeGoodsEntity homeGoodsEntity = homeEntity.getHomeGoodsEntity();
                switch (homeEntity.getType()) {
                    case 0:
                        showActivity(BuildingMaterialsShopActivity.class);
                        break;
                    case 1:
                        GoodsDetailsActivity.openActivity(homeGoodsEntity.getGoods_id(), mContext, 1);
                        break;
                    case 2:
                        showActivity(GroupPurchaseActivity.class);
                        break;
                    case 3:
                        // Group-buying goods are opened by activity id, not goods id.
                        GroupBuyingDetailsActivity.openActivity(homeGoodsEntity.getActivity_id(), mContext);
                        break;
                    case 6:
                        showActivity(LocalServeActivity.class);
                        break;
                    case 7:
                        // Local-service goods pass 0 as the last argument, while every other goods
                        // type passes 1.
                        GoodsDetailsActivity.openActivity(homeGoodsEntity.getGoods_id(), mContext, 0);
                        break;
                    case 8:
                        showActivity(SuperMarketActivity.class);
                        break;
                    case 9:
                        GoodsDetailsActivity.openActivity(homeGoodsEntity.getGoods_id(), mContext, 1);
                        break;
                    case 10:
                        showActivity(HeppyShowActivity.class);
                        break;
                    case 11:
                        GoodsDetailsActivity.openActivity(homeGoodsEntity.getGoods_id(), mContext, 1);
                        break;
                    case 12:
                        showActivity(CulturalActivity.class);
                        break;
                    case 13:
                        GoodsDetailsActivity.openActivity(homeGoodsEntity.getGoods_id(), mContext, 1);
                        break;
                    case 14:
                        showActivity(HoliDayActivity.class);
                        break;
                    case 15:
                        GoodsDetailsActivity.openActivity(homeGoodsEntity.getGoods_id(), mContext, 1);
                        break;
                    case 16:
                        showActivity(WineCellarActivity.class);
                        break;
                    case 17:
                        GoodsDetailsActivity.openActivity(homeGoodsEntity.getGoods_id(), mContext, 1);
                        break;
                }
            }
        });
        // With the two-span grid, an entity with span size 2 takes a whole row and one with 1
        // takes half, so two goods sit side by side under a full-width title.
        mHomeadapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager mGridLayoutManager, int position) {
                return ((HomeEntity) mHomeadapter.getItem(position)).getSpanSize();
            }
        });

        //添加头部
        view_head = LayoutInflater.from(getActivity()).inflate(R.layout.layout_home_head, mRlHome, false);
        view_head.findViewById(R.id.tv_building_materials_shop).setOnClickListener(this);
        view_head.findViewById(R.id.tv_cultural).setOnClickListener(this);
        view_head.findViewById(R.id.tv_group_purchase).setOnClickListener(this);
        view_head.findViewById(R.id.tv_crowd_funding).setOnClickListener(this);
        view_head.findViewById(R.id.tv_local).setOnClickListener(this);
        view_head.findViewById(R.id.tv_title).setOnClickListener(this);
        // iv_vote gets both this click listener and the item touch listener below, and both lead
        // to VoteShopActivity.
        view_head.findViewById(R.id.iv_vote).setOnClickListener(this);
        view_head.findViewById(R.id.tv_jiujiao).setOnClickListener(this);
        ivVote = view_head.findViewById(R.id.iv_vote);
        voteSpacerTop = view_head.findViewById(R.id.vaa);
        voteSpacerBottom = view_head.findViewById(R.id.vbb);
        mRlExperience = view_head.findViewById(R.id.rl_experience);
        mBannerView = view_head.findViewById(R.id.banner);
        mBannerView.setOnLoadUiData(this);
        // The header is set before the adapter is attached to the list.
        mHomeadapter.setHeaderView(view_head);
        mRlHome.addItemDecoration(new HomeItemDecoration(15, 2));
        mRlHome.setAdapter(mHomeadapter);
        //体验店
        mExperienceAdapter = new ExperienceAdapter();
        voteAdapter = new VoteAdapter();
        ivVote.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        ivVote.setAdapter(voteAdapter);
        ivVote.addItemDecoration(new ItemHorizontalDecoration());
        // Any row of the vote list opens the same screen, whatever its position.
        ivVote.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                showActivity(VoteShopActivity.class);
            }
        });
        mRlExperience.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRlExperience.setAdapter(mExperienceAdapter);
        mRlExperience.addItemDecoration(new ItemHorizontalDecoration());
        mRlExperience.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // putExtra accepts the entity only as Serializable or Parcelable.
                ExperienceStoreEntity experienceStoreEntity = (ExperienceStoreEntity) mExperienceAdapter.getItem(position);
                Intent intent = new Intent(mContext, ExperienceShopShowActivity.class);
                intent.putExtra("data", experienceStoreEntity);
                startActivity(intent);
            }
        });
        // Requests start after every adapter is in place, so their callbacks always have an
        // adapter to fill.
        getBannerData();
        getData();
    }


    /**
     * Runs on init, on each resume and on pull-to-refresh. It loads the home sections and the
     * unread-message flags separately.
     */
    private void getData() {
        Observable observable = RetrofitFactory.createRetrofit(HomeServiceApi.class)
                .getHomeData().map(new HttpResultFunc<HomeListEntity>());
        HttpMethod.getInstance()
                .getNetData(observable, new ProgressSubscriber<HomeListEntity>(mContext, true) {
                    @Override
                    public void onNext(HomeListEntity mObject) {
                        setUiData(mObject);
                    }
                });

        ApiDao.getInstance().getMessageTop(mContext, new ResultCallBack() {
            @Override
            public void onSuccess(JsonData data) {
                // The view may be gone (unbound) by the time the answer comes.
                if (msgD == null) {
                    return;
                }
                dataBean = data.getBean(MessageTopEntity.class);
                MessageTopEntity.OrderDetail isRead = dataBean.getIs_read();
                // The message dot is hidden only when all four categories are read. Any unread one
                // shows it.
                if (isRead.isFinance() &&
                        isRead.isFriend_rebate() &&
                        isRead.isSystem() &&
                        isRead.isOrder()) {
                    msgD.setVisibility(View.GONE);
                } else {
                    msgD.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The list is rebuilt from scratch, so each response replaces the previous sections instead of
     * adding to them. Sections appear in a fixed order: festival, promotion, building materials,
     * convenience store, cultural, cellar, local service, group buying. An empty section is left
     * out together with its title.
     */
    private void setUiData(HomeListEntity mObject) {
        List<ExperienceStoreEntity> experienceList = mObject.getExperience_store();
        mExperienceAdapter.setNewData(experienceList);

        mHomeDataList = new ArrayList<>();
        // Once shown, the vote views are not hidden again here when a later response has no
        // activities.
        if (!mObject.getActivity().isEmpty()) {
            List<VoteEntity> voteList = mObject.getActivity();
            voteAdapter.setNewData(voteList);
            ivVote.setVisibility(View.VISIBLE);
            voteSpacerTop.setVisibility(View.VISIBLE);
            voteSpacerBottom.setVisibility(View.VISIBLE);
        }
        if (!mObject.getFestival().isEmpty()) {
            // Each goods type is its title type plus one, which the click handler relies on. Here
            // title 14 opens HoliDayActivity and goods 15 open details.
            mHomeDataList.add(new HomeEntity(14, 1, 2, "节日专区"));
            List<HomeGoodsEntity> goods = mObject.getFestival();
            for (int i = 0; i < goods.size(); i++) {
                mHomeDataList.add(new HomeEntity(15, 10, 1, goods.get(i)));
            }
        }
        if (!mObject.getPromotron().isEmpty()) {
            mHomeDataList.add(new HomeEntity(10, 1, 2, "活动专区"));
            List<HomeGoodsEntity> goods = mObject.getPromotron();
            for (int i = 0; i < goods.size(); i++) {
                mHomeDataList.add(new HomeEntity(11, 7, 1, goods.get(i)));
            }
        }
        if (!mObject.getBuilding_material().isEmpty()) {
            mHomeDataList.add(new HomeEntity(0, 1, 2, "家居建材专区"));
            List<HomeGoodsEntity> goods = mObject.getBuilding_material();
            for (int i = 0; i < goods.size(); i++) {
                mHomeDataList.add(new HomeEntity(1, 2, 1, goods.get(i)));
            }
        }
        if (!mObject.getSuper_market().isEmpty()) {
            mHomeDataList.add(new HomeEntity(8, 1, 2, "便利店专区"));
            List<HomeGoodsEntity> goods = mObject.getSuper_market();
            for (int i = 0; i < goods.size(); i++) {
                mHomeDataList.add(new HomeEntity(9, 6, 1, goods.get(i)));
            }
        }
        if (!mObject.getCultural().isEmpty()) {
            mHomeDataList.add(new HomeEntity(12, 1, 2, "文化专区"));
            List<HomeGoodsEntity> goods = mObject.getCultural();
            for (int i = 0; i < goods.size(); i++) {
                mHomeDataList.add(new HomeEntity(13, 9, 1, goods.get(i)));
            }
        }
        if (!mObject.getCellar().isEmpty()) {
            mHomeDataList.add(new HomeEntity(16, 1, 2, "酒库"));
            List<HomeGoodsEntity> goods = mObject.getCellar();
            for (int i = 0; i < goods.size(); i++) {
                mHomeDataList.add(new HomeEntity(17, 11, 1, goods.get(i)));
            }
        }
        if (!mObject.getLocal_city().isEmpty()) {
            mHomeDataList.add(new HomeEntity(6, 1, 2, "同城服务"));
            List<HomeGoodsEntity> goods = mObject.getLocal_city();
            for (int i = 0; i < goods.size(); i++) {
                mHomeDataList.add(new HomeEntity(7, 5, 1, goods.get(i)));
            }
        }
        if (!mObject.getGroup_buying().isEmpty()) {
            mHomeDataList.add(new HomeEntity(2, 1, 2, "团购专区"));
            List<HomeGoodsEntity> goods = mObject.getGroup_buying();
            for (int i = 0; i < goods.size(); i++) {
                mHomeDataList.add(new HomeEntity(3, 3, 1, goods.get(i)));
            }
        }
        // The new list replaces the adapter's data.
        mHomeadapter.setNewData(mHomeDataList);
    }

    /**
     * Only iv_msg is bound by annotation. The header views live in the separately inflated header,
     * so initData registers them by hand.
     */
    @OnClick({R.id.iv_msg})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_msg://到我的消息
                showActivity(MyMessageActivity.class);
                break;
            case R.id.iv_vote://到我要投票
                showActivity(VoteShopActivity.class);
                break;
            case R.id.tv_building_materials_shop://到建材专区
                showActivity(BuildingMaterialsShopActivity.class);
                break;
            case R.id.tv_crowd_funding://到便利店
                showActivity(SuperMarketActivity.class);
                break;
            case R.id.tv_cultural://到文化专区
                showActivity(CulturalActivity.class);
                break;
            case R.id.tv_group_purchase://到团购
                showActivity(GroupPurchaseActivity.class);
                break;
            case R.id.tv_jiujiao:
                showActivity(WineCellarActivity.class);
                break;
            case R.id.tv_local://到同城服务
                showActivity(LocalServeActivity.class);
                break;
            case R.id.tv_title://到体验店
                showActivity(ExperienceShopActivity.class);
                break;
        }
    }

    private void getBannerData() {
        BannerHelper helper = new BannerHelper();
        helper.getBannerData(Constants.BANNER_TYPE[0], new ProgressSubscriber<List<BannerDataEntity>>(mContext, false) {
            @Override
            public void onNext(List<BannerDataEntity> mObject) {
                // The view may be gone (unbound) by the time the answer comes.
                if (refreshLayout == null) {
                    return;
                }
                mBannerView.setData(mObject);
                // The refresh spinner is stopped here, or on a failed banner request below. A
                // pull-to-refresh therefore ends with the banner request, whatever the state of
                // the home data.
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Both banner callbacks load the same picture and show img_banner if loading fails.
     */
    @Override
    public void loopLoadUiData(Context context, BannerDataEntity data, ImageView view) {
        Glide.with(mContext).load(data.getPicture()).error(R.mipmap.img_banner).into(view);
    }

    @Override
    public void loopLoadBannerDate(Context context, BannerDataEntity data, ImageView imageView) {
        Glide.with(mContext).load(data.getPicture()).error(R.mipmap.img_banner).into(imageView);
    }


    @Override
    public void onRefresh() {
        //获取网络数据
        getBannerData();
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the banner's automatic paging along with the fragment.
        mBannerView.StopPlay();
    }


    /**
     * Holds the last unread-message response.
     */
    private MessageTopEntity dataBean;

    @BindView(R.id.msg_d)
    TextView msgD;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned Unbinder is released in onDestroyView, so the bound fields do not outlive
        // the view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private String user_id;
    private HomeAdapter mHomeadapter;
    private View view_head;
    private List<HomeEntity> sampleData;
    private RBannerView<BannerDataEntity> mBannerView;

}
