/*
 * Has the same shape as BaseGoodsFragment but listens for GroupBuyingDetailsEntity: initData
 * subscribes through RxBus, each event goes to the subclass's package-private setUiData, and
 * onDestroy releases the stored subscription.
 */
package com.dorvelia.onlyde.fragment;

import com.dorvelia.fz_net.utils.RxBus;
import com.dorvelia.fz_tools.ui.BaseFragment;
import com.dorvelia.onlyde.entity.GroupBuyingDetailsEntity;

import rx.Subscription;
import rx.functions.Action1;

public abstract class  BaseGroupBuyingDetailsFragment extends BaseFragment {
    private Subscription mSubscribe;

    @Override
    protected void initData() {
        super.initData();
        getGoodsDetailsData();
    }


    public void getGoodsDetailsData() {
        mSubscribe = RxBus.getInstance().toObserverable(GroupBuyingDetailsEntity.class)
                .subscribe(new Action1<GroupBuyingDetailsEntity>() {
                    @Override
                    public void call(GroupBuyingDetailsEntity groupBuyingDetailsEntity) {
                        setUiData(groupBuyingDetailsEntity);
                    }
                });
    }

    abstract void setUiData(GroupBuyingDetailsEntity groupBuyingDetailsEntity);
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before initData ran, when no subscription has
        // been made yet.
        if (mSubscribe!=null){
            mSubscribe.unsubscribe();
        }
    }
}
