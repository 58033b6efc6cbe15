/*
 * A single callback that delivers one OrderDetailEntity; there is no error callback.
 */
package com.dorvelia.onlyde.presenter.interfaceview;

import com.dorvelia.onlyde.entity.OrderDetailEntity;

public interface IOrderDetailView {
    void onOrderDetailView(OrderDetailEntity entity);
}
