/*
 * A bottom-anchored dialog where the user picks product attribute values and a quantity, then
 * passes the choice to an AddShoppingCarListener. setUiData fills it for a regular item: it checks
 * the first value of each attribute group, joins the checked value ids with "|" to find the
 * matching ProductsEntity, and shows that product's price plus the values' attrPrice, along with
 * its stock. setGroupUiData instead sets up a group-buy view with a deposit price, a purchase cap
 * and no attribute list. Text watchers keep the quantity at 1 or above, the minus and plus icons
 * step it, and the buttons call getParameter and then dismiss. The click handlers read fields that
 * these setters fill, so one of them runs before the dialog is used.
 */
package com.dorvelia.onlyde.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvelia.fz_tools.adapter.abslistview.ListViewCommonAdapter;
import com.dorvelia.fz_tools.adapter.abslistview.ListViewHolder;
import com.dorvelia.fz_tools.dialog.bottom.BaseDialog;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.BuildingMallDetailEntity;
import com.dorvelia.onlyde.entity.GroupBuyingDetailsEntity;
import com.dorvelia.onlyde.entity.ProductsEntity;
import com.dorvelia.onlyde.utils.TextViewUtil;
import com.dorvelia.onlyde.view.FlowLayout;
import com.bumptech.glide.Glide;

import java.util.List;

public class ShoppingNumberDialog extends BaseDialog implements View.OnClickListener, TextWatcher, PopupWindow.OnDismissListener {

    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_sum)
    TextView mTvSum;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.iv_subtract)
    ImageView mIvSubtract;
    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.iv_exit)
    ImageView mIvExit;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    /**
     * Layout inflated once in the constructor; onCreateView returns this same instance, so the
     * views bound to it are the ones the dialog shows.
     */
    View view;
    /**
     * Attribute groups of the current item; each value's check flag records the selection, with
     * one checked value per group. While this is null, getParameter treats the item as having no
     * attributes.
     */
    private List<BuildingMallDetailEntity.AttributesBean> mAttributes;
    private List<ProductsEntity> mProducts;
    private String mGoodsId;
    /**
     * mNumber, mShopPrice and mProductId hold the stock, price and id, as strings, of the product
     * whose goods_attr matches the checked values; they keep their last values when no product
     * matches.
     */
    private String mNumber;
    private String mShopPrice;
    private String mProductId;
    Context mContext;
    ProductsEntity productsEntity;
    private boolean isAddCart;

    /**
     * Group-buy purchase cap; 0 means no cap was set, and the quantity controls are then disabled
     * on the next text change.
     */
    private int amount;
    private int participateNumber;
    /**
     * Truncated to int; the value 1 marks the group buy as ended.
     */
    private int peopleRate;
    private int mCode;
    private int cycleSurplus;

    /**
     * Inflating and binding here makes the bound views usable right after construction, so
     * setUiData or setGroupUiData can fill them before show.
     */
    public ShoppingNumberDialog(Context context) {
        super(context);
        mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.layout_shopping_dialog2, null);
        ButterKnife.bind(this, view);
    }

    @Override
    public View onCreateView() {
        return view;
    }

    @Override
    public void setUiBeforShow() {
        mIvExit.setOnClickListener(this);
        mTvAdd.setOnClickListener(this);
        mIvSubtract.setOnClickListener(this);
        mIvAdd.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        // The dialog's own TextWatcher methods are empty, so this registration changes nothing;
        // the quantity checks live in the watchers added by setUiData and setGroupUiData.
        mEtNum.addTextChangedListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Stretches mLlTop over the whole window and pins both it and the window to the bottom, so
        // the panel sits at the screen's lower edge.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mLlTop.setLayoutParams(params);
        mLlTop.setGravity(Gravity.BOTTOM);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    private DiffPriceListener mDiffPriceListener;
    private BuildingMallDetailEntity buildingMallDetailEntity;

    @SuppressLint("DefaultLocale")
    public void setUiData(BuildingMallDetailEntity entity) {
        mGoodsId = entity.getGoodsId();
        Glide.with(mContext)
                .load(entity.getGoodsThumb())
                .error(R.mipmap.img_jiage)
                .into(mIvImg);
        // Builds the default selection: the first value of every group is checked, its attrPrice
        // is added, and its goods attr id is appended with "|". For ids 12 and 40 the key becomes
        // "12|40" once the trailing "|" is dropped.
        StringBuilder stringBuilder = new StringBuilder();
        mAttributes = entity.getAttributes();
        mProducts = entity.getProducts();
        int attrPrice = 0;
        for (int i = 0; i < mAttributes.size(); i++) {
            // 默认展示的商品价格
            List<BuildingMallDetailEntity.AttributesBean.AttrListBean> attrList = mAttributes.get(i).getAttrList();
            // The j == 0 test means only index 0 of each group is used; a group with no values
            // adds nothing to the key.
            for (int j = 0; j < attrList.size(); j++) {
                if (j == 0) {
                    attrPrice += attrList.get(j).getAttrPrice();
                    attrList.get(j).setCheck(true);
                    stringBuilder.append(attrList.get(j).getGoodsAttrId());
                    stringBuilder.append("|");
                }
            }
        }
        // Guards the empty case: with no attributes the key stays "", and only a product whose
        // goods_attr is "" matches.
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        // Every product is compared and the last match wins. With no match and no earlier values,
        // mShopPrice and mNumber are null and the parsing below fails.
        for (ProductsEntity pe : mProducts) {
            if (pe.getGoods_attr().equals(stringBuilder.toString())) {
                mShopPrice = pe.getProduct_price();
                mProductId = pe.getProduct_id();
                mNumber = pe.getProduct_number();
            }
        }
        double shopPrice = Double.parseDouble(mShopPrice);
        int number = Integer.parseInt(mNumber);
        // The shown price is the product price plus the summed attrPrice, formatted to two
        // decimals: "100" with 5 gives "105.00金豆".
        mTvPrice.setText(TextViewUtil.getSizeSpanSpToPx(mContext, String.format("%.2f", shopPrice + attrPrice) + "金豆", 15));
        mTvAmount.setText(TextViewUtil.getSizeSpanSpToPx(mContext, String.format("库存剩余%s件", number), 15));

        // Each list row is one attribute group: its name plus a FlowLayout with one radio button
        // per value.
        ListViewCommonAdapter<BuildingMallDetailEntity.AttributesBean> listViewCommonAdapter = new ListViewCommonAdapter<BuildingMallDetailEntity.AttributesBean>(mContext, R.layout.item_flow, mAttributes) {
            @Override
            protected void convert(ListViewHolder viewHolder, BuildingMallDetailEntity.AttributesBean attributesBean, final int position) {
                ((TextView) viewHolder.getView(R.id.tv_name)).setText(attributesBean.getAttrName());
                FlowLayout flowLayout = viewHolder.getView(R.id.flowLayout);
                if (flowLayout != null) {
                    // The ListView reuses row views, so the old buttons are removed before this
                    // group's values are added.
                    flowLayout.removeAllViews();
                }
                final List<BuildingMallDetailEntity.AttributesBean.AttrListBean> list = attributesBean.getAttrList();
                for (int i = 0; i < list.size(); i++) {
                    View view = View.inflate(mContext, R.layout.layout_flow_text, null);
                    RadioButton radioButton = view.findViewById(R.id.rb_flow);
                    radioButton.setText(list.get(i).getAttrValue());
                    flowLayout.addView(view);
                }
                flowLayout.setOnItemClickListener(new FlowLayout.OnItemClickListener() {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onItemClick(RadioButton radioButton, int clickPosition) {
                        // Unchecks every value in this group, then checks the tapped one, which
                        // keeps one selection per group; other groups keep their checks.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setCheck(false);
                        }
                        list.get(clickPosition).setCheck(true);
                        // Price, product and stock are recomputed only when a DiffPriceListener is
                        // set; without one, only the check flags change.
                        if (mDiffPriceListener != null) {
                            StringBuilder stringBuilder = new StringBuilder();
                            int attrPrice = 0;
                            // Same lookup as in setUiData, but over the checked values instead of
                            // index 0, so the key follows the user's choice.
                            for (int i = 0; i < mAttributes.size(); i++) {
                                List<BuildingMallDetailEntity.AttributesBean.AttrListBean> attrList = mAttributes.get(i).getAttrList();
                                for (int j = 0; j < attrList.size(); j++) {
                                    if (attrList.get(j).isCheck()) {
                                        attrPrice += attrList.get(j).getAttrPrice();
                                        stringBuilder.append(attrList.get(j).getGoodsAttrId());
                                        stringBuilder.append("|");
                                    }
                                }
                            }
                            if (stringBuilder.length() > 0) {
                                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                            }
                            for (ProductsEntity pe : mProducts) {
                                if (pe.getGoods_attr().equals(stringBuilder.toString())) {
                                    mShopPrice = pe.getProduct_price();
                                    mProductId = pe.getProduct_id();
                                    mNumber = pe.getProduct_number();
                                }
                            }
                            double shopPrice = Double.parseDouble(mShopPrice);
                            int number = Integer.parseInt(mNumber);
                            // As when first shown, the price is the product price plus the chosen
                            // values' attrPrice.
                            mTvPrice.setText(TextViewUtil.getSizeSpanSpToPx(mContext, String.format("%.2f", shopPrice + attrPrice) + "金豆", 15));
                            mTvAmount.setText(TextViewUtil.getSizeSpanSpToPx(mContext, String.format("库存剩余%s件", number), 15));
                            // For an out-of-stock combination this shows a toast and skips the
                            // listener; mProductId and mNumber already point at that product.
                            if (number == 0) {
                                Toast.makeText(mContext, "库存不足", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            mDiffPriceListener.diffPrice(0);
                        }
                    }
                });
            }
        };
        // Keeps the quantity at least 1: an empty field is left alone, and "0" or any value below
        // 1 is replaced with "1". That setText re-enters this watcher with "1", which passes.
        mEtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals("")) {
                    Integer integer = Integer.parseInt(s.toString().trim()); // 已输入的数，商品加入购物车的数量
                    boolean equals = s.toString().equals("0");
                    if (equals || integer < 1) { // 购物车数量=0，或者填的＜1；
                        mEtNum.setText("1");
                        Toast.makeText(mContext, "请输入正确的数值", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        mListView.setAdapter(listViewCommonAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                StringBuffer stringBuffer = new StringBuffer();
                for (ProductsEntity pe : mProducts) {
                    if (pe.getGoods_attr().equals(stringBuffer.toString())) {
                        mNumber = pe.getProduct_number();
                    }
                }
                // Confirm does nothing while mNumber, the selected product's stock, is "0"; it
                // must be non-null here, which setUiData provides.
                if (mNumber.equals("0")) {
                    return;
                }
                // getParameter always returns false, so this return is never taken and the dialog
                // is dismissed after the listener call.
                if (getParameter(isAddCart)) return;
                dismiss();
                break;
            case R.id.tv_add:
                if (getParameter(isAddCart)) return;
                dismiss();
                break;
            case R.id.iv_exit:
                dismiss();
                break;
            // Lowers the value by one but never below 0, and an empty field counts as 0. From "1"
            // it sets "0", which the quantity watcher turns back into "1" with a toast.
            case R.id.iv_subtract: //减
                if (mEtNum.getText().toString().equals("")) {
                    mEtNum.setText("0");
                }
                Integer integers = Integer.parseInt(mEtNum.getText().toString());
                if (integers <= 0) {
                    return;
                } else {
                    mEtNum.setText(String.valueOf(integers - 1));
                }
                break;
            // An empty field counts as 0, so the first tap gives "1". In group-buy mode, a step
            // past the cap is cut back by the cap watcher.
            case R.id.iv_add:  //加
                if (mEtNum.getText().toString().equals("")) {
                    mEtNum.setText("0");
                }
                Integer integeradd = Integer.parseInt(mEtNum.getText().toString());
                mEtNum.setText(String.valueOf(integeradd + 1));
                break;
        }
    }

    /**
     * Sends the current quantity and selection to mAddShoppingCarListener, which must be set
     * before any button that calls this is tapped.
     */
    private boolean getParameter(boolean addCart) {
        if (mEtNum.getText().toString().equals("")) { // 已输入的数量为空，设为默认数量1
            mEtNum.setText("1");
        }
        String number = mEtNum.getText().toString();// 获得已输入的数量;
        // In this branch the first argument is always true, whatever addCart holds, and goodsattr
        // is null.
        if (mAttributes == null) { // 无属性商品
            mAddShoppingCarListener.addShoppingCar(true, mGoodsId, number, null, mProductId);
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            // Collects the first checked value of each group, joined by "," instead of the "|"
            // used for the product lookup: ids 12 and 40 give "12,40".
            for (int i = 0; i < mAttributes.size(); i++) {
                List<BuildingMallDetailEntity.AttributesBean.AttrListBean> attrList = mAttributes.get(i).getAttrList();
                for (int j = 0; j < attrList.size(); j++) {
                    if (attrList.get(j).isCheck()) {
                        stringBuilder.append(attrList.get(j).getGoodsAttrId() + ",");
                        break;
                    }
                }
            }
            if (stringBuilder.length() != 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
            mAddShoppingCarListener.addShoppingCar(addCart, mGoodsId, number, stringBuilder.toString(), mProductId);

        }
        return false;
    }

    AddShoppingCarListener mAddShoppingCarListener;

    public void addShoppingCarListener(AddShoppingCarListener addShoppingCarListener) {
        mAddShoppingCarListener = addShoppingCarListener;
    }

    /**
     * goodsattr is the comma-joined id list or null; productId is the last matched product id, and
     * number is the raw field text.
     */
    public interface AddShoppingCarListener {

        void addShoppingCar(boolean isadd, String goodsId, String number, String goodsattr, String productId);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void setDiffPriceListener(DiffPriceListener diffPriceListener) {
        mDiffPriceListener = diffPriceListener;
    }

    /**
     * Called from the attribute picker after a selection that still has stock; the argument is
     * always 0.
     */
    public interface DiffPriceListener {
        void diffPrice(int price);
    }

    /**
     * Switches the dialog to group-buy mode: mGoodsId holds the activity id, the price is the
     * deposit, the attribute list and confirm button are hidden, and tv_add becomes the buy
     * button. mAttributes is not set here, so unless setUiData ran first, getParameter takes its
     * no-attribute branch.
     */
    public void setGroupUiData(GroupBuyingDetailsEntity mDetailsEntity) {
        mGoodsId = mDetailsEntity.getActivityId();
        Glide.with(mContext)
                .load(mDetailsEntity.getGoodsThumb())
                .error(R.mipmap.img_jiage)
                .into(mIvImg);
        String deposit = mDetailsEntity.getDeposit() + "金豆";
        mTvPrice.setText(TextViewUtil.getSizeSpanSpToPx(mContext, deposit, 15));
        mTvAmount.setText(String.format("当前累计购买%s件", mDetailsEntity.getParticipateNumber()));
        mTvSum.setText("请选择数量");
        mTvConfirm.setVisibility(View.GONE);
        mTvAdd.setVisibility(View.VISIBLE);
        mTvAdd.setText("立即购买");
        mListView.setVisibility(View.GONE);
        amount = mDetailsEntity.getRestrictAmount();
        participateNumber = mDetailsEntity.getParticipateNumber();
        peopleRate = (int) mDetailsEntity.getPeopleRate();
        // Adds a cap check on top of any watchers already attached: onTextChanged enforces the
        // cap, and afterTextChanged enforces the minimum of 1.
        mEtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // With amount 0, every text change shows a toast and disables the field, both step
                // icons and confirm.
                if (amount != 0) {
                    // For example, amount 10 and participateNumber 7 give available 3, so typing 5
                    // resets the field to "3".
                    int available = amount - participateNumber; // 剩余的购买数量
                    if (!charSequence.toString().equals("")) {
                        Integer integer = Integer.parseInt(mEtNum.getText().toString().trim());
                        // Above 1 only, so that with no share left the field settles at 1.
                        if (integer > available && integer > 1) { // 购物车数量＞可购买数
                            // This setText re-enters the watcher with the capped value, which
                            // passes because it no longer exceeds available.
                            mEtNum.setText(String.valueOf(available));
                            Toast.makeText(mContext, "库存不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                } else {
                    Toast.makeText(mContext, "未设置商品数量上限", Toast.LENGTH_SHORT).show();
                    mEtNum.setEnabled(false);
                    mIvSubtract.setEnabled(false);
                    mIvAdd.setEnabled(false);
                    mTvConfirm.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().equals("")) {
                    Integer integer = Integer.parseInt(editable.toString());
                    boolean equals = editable.toString().equals("0");
                    if (equals || integer < 1) { // 购物车数量=0，或者填的＜1；
                        mEtNum.setText("1");
                        Toast.makeText(mContext, "请输入正确的数值", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Checked once when the data is set: an ended group buy disables the buy button but leaves
        // the quantity controls usable.
        if (peopleRate == 1) {
            Toast.makeText(mContext, "团购已结束", Toast.LENGTH_SHORT).show();
            mTvAdd.setText("已结束");
            mTvAdd.setEnabled(false);
        }
    }
}
