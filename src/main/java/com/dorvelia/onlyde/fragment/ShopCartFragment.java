/*
 * Shows the logged-in user's shopping cart as a list with per-item selection, quantity steppers, a
 * running total, batch delete and checkout. Selection lives in sparseBooleanArray, keyed by list
 * position and shared with GoodsCartAdapter, and each action that changes selection or quantity
 * calls computePrice to redraw the count and total. onResume resets paging and reloads, which
 * replaces the data and clears all marks, while load-more appends a further page. switchState
 * toggles is_delete between normal mode (settlement and total shown) and edit mode (delete shown),
 * and confirming a delete sends the selected cart ids to the server before removing those rows
 * locally.
 */
package com.dorvelia.onlyde.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvelia.fz_net.entity.BaseHttpResult;
import com.dorvelia.fz_net.http.ApiException;
import com.dorvelia.fz_net.http.HttpMethod;
import com.dorvelia.fz_net.http.HttpResultFunc;
import com.dorvelia.fz_net.http.RetrofitFactory;
import com.dorvelia.fz_net.subscribers.ProgressSubscriber;
import com.dorvelia.fz_tools.dialog.ConfirmDeleteDialog;
import com.dorvelia.fz_tools.dialog.listener.OnBtnClickL;
import com.dorvelia.fz_tools.ui.BaseFragment;
import com.dorvelia.fz_tools.utils.SPUtil;
import com.dorvelia.fz_tools.utils.SystemBarHelper;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.activity.common.ConfirmOrderActivity;
import com.dorvelia.onlyde.activity.home.GoodsDetailsActivity;
import com.dorvelia.onlyde.adapter.GoodsCartAdapter;
import com.dorvelia.onlyde.api.ShoppingCartApiService;
import com.dorvelia.onlyde.base.App;
import com.dorvelia.onlyde.entity.CartListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import rx.Observable;

/**
 * @Description : 购物车界面
 **/
public class ShopCartFragment extends BaseFragment implements OnBtnClickL, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Selected positions; read by the adapter to draw checkboxes and by computePrice, getCartIds,
     * delete and checkout. get returns false for a position never put, so an empty array means
     * nothing is selected.
     */
    SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
    @BindView(R.id.tv_complete)
    TextView mTvComplete;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.rv_cart)
    RecyclerView mRvCart;
    @BindView(R.id.cart_checkBox)
    CheckBox mCartCheckBox;
    @BindView(R.id.iv_del)
    ImageView mIvDel;
    @BindView(R.id.tv_settlement)
    TextView mTvSettlement;
    @BindView(R.id.cart_priceLay)
    LinearLayout mCartPriceLay;
    @BindView(R.id.cart_layout)
    RelativeLayout mCartLayout;
    @BindView(R.id.tv_cart_total)
    TextView mTvCartTotal;
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.ll_line)
    LinearLayout mLlLine;
    /**
     * false means normal mode with settlement, true means edit mode with the delete button; only
     * switchState flips it.
     */
    private boolean is_delete = false;
    private CartListEntity cartListEntity;
    private ConfirmDeleteDialog mConfirmDeleteDialog;
    private GoodsCartAdapter mAdapter;
    /**
     * Next page to request; reset to 1 in onResume and incremented after each successful list
     * response.
     */
    private int page = 1;
    /**
     * Tells the list callback whether to append the response (load more) or replace the list.
     */
    private boolean isLoadMore = false;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shop_cart, container, false);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        SystemBarHelper.setPadding(getActivity(), view);
        mConfirmDeleteDialog = new ConfirmDeleteDialog(mContext);
        mConfirmDeleteDialog.setOnBtnClickL(this);
        // Zero change duration makes notifyItemChanged after a tap redraw the row at once, with no
        // change animation.
        mRvCart.getItemAnimator().setChangeDuration(0);
    }

    @Override
    protected void initData() {
        super.initData();
        initAdapter();
    }

    //初始化列表
    private void initAdapter() {
        mAdapter = new GoodsCartAdapter(R.layout.item_shop_cart, sparseBooleanArray);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end, until
        // load-more is disabled.
        mAdapter.setOnLoadMoreListener(this, mRvCart);
        mRvCart.setAdapter(mAdapter);

        mRvCart.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CartListEntity cartListEntity = mAdapter.getData().get(position);
                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                intent.putExtra("goodsId", cartListEntity.getGoodsId());
                intent.putExtra("type", 1);
                startActivity(intent);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.ll_select:
                        // Flips the mark; an unset position reads false, so the first tap selects
                        // it.
                        sparseBooleanArray.put(position, !sparseBooleanArray.get(position));
                        adapter.notifyItemChanged(position);
                        CartListEntity entity = (CartListEntity) mAdapter.getItem(position);
                        // The entity's own flag is kept in step with the position mark.
                        entity.setSelect(sparseBooleanArray.get(position));
                        computePrice();
                        break;
                    case R.id.iv_count_reduce:
                        CartListEntity itemEntity = (CartListEntity) mAdapter.getItem(position);
                        int goodsNumber = itemEntity.getGoodsNumber();
                        // Quantity never goes below 1; a tap at 1 is ignored and sends nothing to
                        // the server.
                        if (goodsNumber == 1)
                            return;
                        goodsNumber = goodsNumber - 1;
                        // The local quantity and total are updated first, then the server is told;
                        // ModifyNumber's onNext does nothing with the reply.
                        mAdapter.getData().get(position).setGoodsNumber(goodsNumber);
                        mAdapter.notifyItemChanged(position);
                        computePrice();
                        ModifyNumber(itemEntity.getCartId(), goodsNumber);
                        break;
                    case R.id.iv_count_add:
                        itemEntity = (CartListEntity) mAdapter.getItem(position);
                        // No upper limit is checked here, so 3 becomes 4 and is sent as is.
                        int mathNumber = itemEntity.getGoodsNumber() + 1;
                        mAdapter.getData().get(position).setGoodsNumber(mathNumber);
                        mAdapter.notifyItemChanged(position);
                        computePrice();
                        ModifyNumber(itemEntity.getCartId(), mathNumber);
                        break;
                    case R.id.tv_number:
                        // Only a selected row's quantity counts toward the total, so other rows
                        // need no recompute.
                        if (sparseBooleanArray.get(position)) {
                            computePrice();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Read by the list callback so the next page is appended instead of replacing the list.
        isLoadMore = true;
        getNetData(true);
    }

    /**
     * 修改购物车商品的数量
     */
    public void ModifyNumber(String cartId, int number) {
        SPUtil spUtil = SPUtil.getInstance(mContext);
        // When not logged in, no request is sent and the local quantity change stays as it is.
        boolean isLogin = spUtil.read("is_login", false);
        if (!isLogin) {
            return;
        }
        ShoppingCartApiService shoppingCartApiService = RetrofitFactory.createRetrofit(ShoppingCartApiService.class);
        Observable<CartListEntity> observable = shoppingCartApiService.modifyNumber(App.getInstance().getUser_id(), cartId, number)
                .map(new HttpResultFunc<CartListEntity>());
        HttpMethod.getInstance().getNetData(observable, new ProgressSubscriber<CartListEntity>(mContext, false) {
            @Override
            public void onNext(CartListEntity cartListEntity) {

            }

        });
    }

    /**
     * One handler for select-all, delete, settlement and the two edit-mode toggles.
     */
    @OnClick({R.id.cart_checkBox, R.id.tv_delete, R.id.tv_settlement,
            R.id.tv_complete, R.id.iv_del})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_delete: // 删除所选商品
                // Acts as a flag: 0 means nothing selected, and the loop stops at the first
                // selected row.
                int isSelect = 0; // 判断是否选择需要删除的商品
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (sparseBooleanArray.get(i)) {
                        isSelect = 1;
                        break;
                    }
                }
                if (isSelect == 0) {
                    Toast.makeText(mContext, "请选择商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog's confirm button calls onBtnClick, which performs the delete.
                mConfirmDeleteDialog.show();
                break;
            case R.id.tv_settlement:
                List<CartListEntity> data = mAdapter.getData();
                // Settlement acts only in normal mode; in edit mode switchState hides this button.
                if (!is_delete) {
                    // An empty string means no row is selected.
                    String cartIds = getCartIds();
                    if (cartIds.isEmpty()) {
                        Toast.makeText(mContext, "请选择商品！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    for (int i = 0; i < data.size(); i++) {
                        if (sparseBooleanArray.get(i)) {
                            // Any selected row whose stock flag is "1" blocks the whole checkout.
                            if (data.get(i).getIsunderstock().equals("1")) {
                                Toast.makeText(mContext, "所选商品库存不足，请重新选择。", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                    // Passes the comma-joined cart ids; onActivityResult clears the selection when
                    // request code 233 returns RESULT_OK.
                    ConfirmOrderActivity.openActivity(this, cartIds, false, false);
                }
                break;
            case R.id.cart_checkBox:
                List<CartListEntity> dataList = mAdapter.getData();
                // isChecked already shows the new state here: checking marks every index from 0 to
                // size-1, unchecking clears all marks.
                if (mCartCheckBox.isChecked()) {
                    for (int i = 0; i < dataList.size(); i++) {
                        sparseBooleanArray.put(i, true);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    sparseBooleanArray.clear();
                    mAdapter.notifyDataSetChanged();
                }
                computePrice();
                break;
            case R.id.iv_del:
            // Both controls toggle between normal and edit mode.
            case R.id.tv_complete:
                switchState();
                break;

        }
    }

    /**
     * 切换操作状态
     */
    private void switchState() {
        // true means the screen is in edit mode, so this branch restores normal mode.
        if (is_delete)// 返回
        {
            mTvComplete.setVisibility(View.GONE);
            mIvDel.setVisibility(View.VISIBLE);
            mTvDelete.setVisibility(View.GONE);
            mTvSettlement.setVisibility(View.VISIBLE);
            mCartPriceLay.setVisibility(View.VISIBLE);
            mCartLayout.setBackgroundDrawable(ContextCompat.getDrawable(mContext,
                    R.drawable.custom_cart_bottom_bg));
        } else// 完成
        {
            mTvSettlement.setVisibility(View.GONE);
            mCartPriceLay.setVisibility(View.GONE);
            mTvComplete.setVisibility(View.VISIBLE);
            mIvDel.setVisibility(View.GONE);
            mTvDelete.setVisibility(View.VISIBLE);
            mCartLayout.setBackgroundDrawable(ContextCompat.getDrawable(mContext,
                    R.drawable.custom_cart_orange_bottom_bg));
        }
        // Flipped after the views change, so the next call takes the other branch.
        is_delete = !is_delete;
    }

    @Override
    public void onBtnClick() {
        // Sends the ids of the rows still marked when the dialog is confirmed.
        delCart(getCartIds());//删除购物车商品
    }


    //获取选中的购物车的id
    private String getCartIds() {
        // Joins the selected cart ids with commas, e.g. selected ids 12 and 15 give "12,15" once
        // the trailing comma is dropped; with nothing selected the result is "".
        StringBuilder cartIds = new StringBuilder();
        List<CartListEntity> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (sparseBooleanArray.get(i)) {
                cartIds.append(data.get(i).getCartId()).append(",");
            }
        }
        if (cartIds.length() > 0) {
            cartIds.deleteCharAt(cartIds.length() - 1);
        }
        return cartIds.toString();
    }

    /**
     * 计算价格
     */
    private void computePrice() {
        // Count is the number of selected rows, not units: rows priced 9.5 with quantity 2 and 3.0
        // with quantity 1 give count 2 and total 22.00.
        List<CartListEntity> data = mAdapter.getData();
        int totalCount = 0;
        double totalPrice = 0;
        for (int i = 0; i < data.size(); i++) {
            if (sparseBooleanArray.get(i)) {
                totalCount += 1;
                CartListEntity entity = data.get(i);
                totalPrice += entity.getProductPrice() * entity.getGoodsNumber();
            }
        }
        mTvSettlement.setText(String.format("结算(%s)", totalCount));
        // The total is shown with two decimal places.
        mTvCartTotal.setText(String.format("共%s件，合计：%s", totalCount, String.format("%.2f", totalPrice)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the total from the current marks at once; the reload below then replaces the
        // data and clears them.
        computePrice();
        // Each resume starts paging again from the first page.
        page = 1;
        getNetData(false);
    }

    private void getNetData(boolean progress) {
        // When logged out, the list is emptied and the empty image shown without any request.
        SPUtil spUtil = SPUtil.getInstance(mContext);
        boolean isLogin = spUtil.read("is_login", false);
        if (!isLogin) {
            mLlLine.setVisibility(View.GONE);
            mIvEmpty.setVisibility(View.VISIBLE);
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            return;
        }
        mLlLine.setVisibility(View.VISIBLE);
        mIvEmpty.setVisibility(View.GONE);
        ShoppingCartApiService shoppingCartApiService = RetrofitFactory.createRetrofit(ShoppingCartApiService.class);
        // Requests up to 10000 items per page for the user id held by App.
        Observable<List<CartListEntity>> observable = shoppingCartApiService.getCartList(App.getInstance().getUser_id(), 10000, page)
                .map(new HttpResultFunc<List<CartListEntity>>());
        HttpMethod.getInstance().getNetData(observable, new ProgressSubscriber<List<CartListEntity>>(mContext, progress) {
            @Override
            public void onNext(List<CartListEntity> cartListEntities) {
                mIvEmpty.setVisibility(View.GONE);
                // The page advances after each successful response, for both first load and
                // load-more.
                page++;
                if (isLoadMore) {
                    mAdapter.addData(cartListEntities);
                    mAdapter.loadMoreComplete();
                    isLoadMore = false;
                } else {
                    mAdapter.setNewData(cartListEntities);
                    // Fewer than 10000 items means there is no further page, e.g. 37 items turn
                    // load-more off.
                    if (cartListEntities.size() < 10000) {
                        mAdapter.setEnableLoadMore(false);
                    }
                    // Marks are kept by position, so they don't hold for a reloaded list.
                    sparseBooleanArray.clear();
                    mCartCheckBox.setChecked(false);
                    computePrice();
                }
            }

            @Override
            public void onApiError(ApiException e) {
                // On the first page an API error is treated as an empty cart and all list, mark
                // and total state is reset; on later pages only load-more ends.
                if (page == 1) {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    sparseBooleanArray.clear();
                    computePrice();
                    mCartCheckBox.setChecked(false);
                    mIvEmpty.setVisibility(View.VISIBLE);
                    mLlLine.setVisibility(View.GONE);
                }
                // Ends the load-more footer so no further page is requested.
                mAdapter.loadMoreEnd();
            }

            @Override
            public void onNetError() {
                super.onNetError();
                // Puts the footer into its failed state so loading can be tried again.
                mAdapter.loadMoreFail();
            }
        });
    }

    /**
     * 删除
     */
    private void delCart(String cartId) {
        // When not logged in, the dialog's confirm does nothing.
        SPUtil spUtil = SPUtil.getInstance(mContext);
        boolean isLogin = spUtil.read("is_login", false);
        if (!isLogin) {
            return;
        }
        ShoppingCartApiService shoppingCartApiService = RetrofitFactory.createRetrofit(ShoppingCartApiService.class);
        Observable<BaseHttpResult> observable = shoppingCartApiService.delCart(App.getInstance().getUser_id(), cartId);
        HttpMethod.getInstance().getNetData(observable, new ProgressSubscriber<BaseHttpResult>(mContext, true) {
            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                // Walks from the end because remove(i) shifts later rows up; going backwards keeps
                // the lower indices in step with their marks.
                for (int i = mAdapter.getData().size() - 1; i >= 0; i--) {
                    if (sparseBooleanArray.get(i)) {
                        mAdapter.remove(i);
                    }
                }
                // Shows the empty image when every row was deleted.
                if (mAdapter.getData().isEmpty()) {
                    mIvEmpty.setVisibility(View.VISIBLE);
                }
                sparseBooleanArray.clear();
                computePrice();
                mCartCheckBox.setChecked(false);
                // Returns to normal mode, since the delete button is shown only in edit mode.
                switchState();//切换删除栏
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Clears the selection and redraws the rows and total when request 233 returns RESULT_OK.
        if (requestCode == 233 && resultCode == Activity.RESULT_OK) {
            sparseBooleanArray.clear();
            mCartCheckBox.setChecked(false);
            mAdapter.notifyDataSetChanged();
            computePrice();
        }
    }
}
