/*
 * Callbacks that deliver a list of MyCouponEntity, or an error without details.
 */
package com.dorvelia.onlyde.presenter.interfaceview;

import com.dorvelia.onlyde.entity.MyCouponEntity;

import java.util.List;

public interface ICouponsView {
    void onCouponsListView(List<MyCouponEntity> list);

    void onErrorView();
}
