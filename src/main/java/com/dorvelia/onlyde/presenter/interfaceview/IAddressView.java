/*
 * Callbacks for address results: a list, a position, a bare success, or failure.
 */
package com.dorvelia.onlyde.presenter.interfaceview;

import com.dorvelia.onlyde.entity.AddressEntity;

import java.util.List;

public interface IAddressView {
    void onSuccess(List<AddressEntity> list);

    void onSuccess(Integer position);

    void onSuccess();

    void onError();
}
