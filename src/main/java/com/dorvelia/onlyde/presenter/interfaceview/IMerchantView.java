/*
 * Callbacks that deliver one MerchantListEntity, a list of CouponEntity, or an error without
 * details.
 */
package com.dorvelia.onlyde.presenter.interfaceview;

import com.dorvelia.onlyde.entity.CouponEntity;
import com.dorvelia.onlyde.entity.MerchantListEntity;

import java.util.List;

public interface IMerchantView {
    void onMerInfo(MerchantListEntity entity);

    void onCouponsListView(List<CouponEntity> list);

    void onErrorView();
}
