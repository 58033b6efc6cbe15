/*
 * Callbacks that deliver a list of CouponsEntity, or an error without details.
 */
package com.dorvelia.onlyde.presenter.interfaceview;

import com.dorvelia.onlyde.entity.CouponsEntity;

import java.util.List;

public interface ICouponshopView {
    void onCouponsListView(List<CouponsEntity> list);

    void onErrorView();
}
