/*
 * Callbacks for an order list and an error, plus per-position results for cancel (with a type) and
 * confirm.
 */
package com.dorvelia.onlyde.presenter.interfaceview;

import com.dorvelia.onlyde.entity.OrderEntity;

import java.util.List;

public interface IOrderView {
    void onOrderListView(List<OrderEntity> list);

    void onErrorView();

    void onCancelView(int position, int type);

    void confirmRecipientView(int position);
}
