/*
 * Sends the shipping-address requests for one IAddressView: list, delete, edit, add and set
 * default. Each public method builds a fresh parameter map that starts with the current user id
 * from App, passes it with the caller's tag to the shared LoadDataUtil loader, and answers through
 * one of the view's onSuccess overloads. The view is the only state kept between calls. onDestroy
 * drops it, and each success callback checks it for null first, so a reply that lands after
 * teardown is ignored.
 */
package com.dorvelia.onlyde.presenter;

import android.content.Context;

import com.dorvelia.fz_tools.net.JsonData;
import com.dorvelia.fz_tools.net.LoadDataUtil;
import com.dorvelia.fz_tools.net.ResultCallBack;
import com.dorvelia.onlyde.base.App;
import com.dorvelia.onlyde.entity.AddressEntity;
import com.dorvelia.onlyde.presenter.interfaceview.IAddressView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressHelper extends Presenter {
    /**
     * Context handed to every LoadDataUtil call for the presenter's lifetime.
     */
    private Context mContext;
    /**
     * Receiver of all results; null after onDestroy.
     */
    private IAddressView addressView;

    public AddressHelper(IAddressView addressView, Context mContext)
    {
        this.addressView = addressView;
        this.mContext = mContext;
    }

    // 请求地址列表
    public void addressList(String tag){
        Map<String,Object> params = new HashMap<>();
        params.put("user_id", App.getInstance().getUser_id());  // 用户ID
        LoadDataUtil.getInstance().loadData(mContext, "https://app.shop.example/App/Users/address_list", params, tag, new ResultCallBack() {
            @Override
            public void onSuccess(JsonData data) {
                if (addressView != null){
                    // The reply's data is read as a list of AddressEntity and passed whole to the
                    // view.
                    List<AddressEntity> addressEntities = data.getList(AddressEntity.class);
                    addressView.onSuccess(addressEntities);
                }
            }
        });
    }

    // 删除地址
    public void delAddress(String addressId,int position, String tag){
        Map<String,Object> params = new HashMap<>();
        params.put("user_id", App.getInstance().getUser_id());  // 用户ID
        params.put("address_id", addressId);    // 地址ID
        LoadDataUtil.getInstance().loadData(mContext, "https://app.shop.example/App/Users/delete_address", params, tag, new ResultCallBack() {
            @Override
            public void onSuccess(JsonData data) {
                if (addressView != null) {
                    // position is never sent to the server; it is echoed back so the view knows
                    // which row the deleted address occupied.
                    addressView.onSuccess(Integer.valueOf(position));
                }
            }
        });
    }

    // 编辑收货地址
    public void addressEdit(String addressId,String consignee, String mobile, String address, String tag){
        Map<String,Object> params = new HashMap<>();
        params.put("user_id", App.getInstance().getUser_id());  // 用户ID
        // Edits are keyed by address_id; consignee, mobile and address are put as given, with no
        // checks here.
        params.put("address_id", addressId);
        params.put("consignee", consignee);
        params.put("mobile", mobile);
        params.put("address", address);
        LoadDataUtil.getInstance().loadData(mContext, "https://app.shop.example/App/Users/edit_address", params, tag, new ResultCallBack() {
            @Override
            public void onSuccess(JsonData data) {
                if (addressView != null) {
                    addressView.onSuccess();
                }
            }
        });
    }

    // 添加收货地址
    public void addressAdd(String consignee, String mobile, String address,boolean isDefault,String tag){
        Map<String,Object> params = new HashMap<>();
        params.put("user_id", App.getInstance().getUser_id());  // 用户ID
        params.put("consignee", consignee);
        params.put("mobile", mobile);
        params.put("address", address);
        // The flag goes over as an int: true becomes 1, false becomes 0.
        params.put("is_default",isDefault?1:0);
        LoadDataUtil.getInstance().loadData(mContext, "https://app.shop.example/App/Users/add_address", params, tag, new ResultCallBack() {
            @Override
            public void onSuccess(JsonData data) {
                if (addressView != null){
                    addressView.onSuccess();
                }
            }
        });
    }

    // 设为默认收货地址
    public void defaultAddress(String addressId, String tag){
        Map<String,Object> params = new HashMap<>();
        params.put("user_id",App.getInstance().getUser_id());
        params.put("address_id",addressId);
        LoadDataUtil.getInstance().loadData(mContext, "https://app.shop.example/App/Users/set_default_address", params, tag, new ResultCallBack() {
            @Override
            public void onSuccess(JsonData data) {
                if(addressView != null){
                    addressView.onSuccess();
                }
            }
        });
    }

    /**
     * No failure callbacks are overridden above, so errors get ResultCallBack's default handling.
     * Clearing the view means any success callback that runs afterwards finds null and does
     * nothing.
     */
    @Override
    public void onDestroy() {
        if (addressView != null) {
            addressView = null;
        }
    }
}
