/*
 * Callbacks for group orders: a list of GroupEntity, one GroupDetailEntity, or an error without
 * details.
 */
package com.dorvelia.onlyde.presenter.interfaceview;

import com.dorvelia.onlyde.entity.GroupDetailEntity;
import com.dorvelia.onlyde.entity.GroupEntity;

import java.util.List;

public interface IGroupOrderView {
    void onOrderListView(List<GroupEntity> list);

    void onOrderDetailView(GroupDetailEntity entity);

    void onErrorView();
}
