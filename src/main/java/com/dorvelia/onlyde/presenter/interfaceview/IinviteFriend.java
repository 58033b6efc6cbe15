/*
 * Callbacks that deliver a list of UsersInfoEntity, or an error without details.
 */
package com.dorvelia.onlyde.presenter.interfaceview;

import com.dorvelia.onlyde.entity.UsersInfoEntity;

import java.util.List;

public interface IinviteFriend {
    void onInviteFriendSuccessView(List<UsersInfoEntity> list);

    void onError();
}
