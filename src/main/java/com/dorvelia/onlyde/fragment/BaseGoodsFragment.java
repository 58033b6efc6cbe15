/*
 * Gives goods detail fragments a shared data feed: during initData it subscribes to RxBus for
 * BuildingMallDetailEntity events and hands each event to the subclass's setUiData. The field
 * holds one subscription, which onDestroy releases if it exists. setUiData is package-private and
 * abstract, so every subclass must be in this package.
 */
package com.dorvelia.onlyde.fragment;

import com.dorvelia.fz_net.utils.RxBus;
import com.dorvelia.fz_tools.ui.BaseFragment;
import com.dorvelia.onlyde.entity.BuildingMallDetailEntity;

import rx.Subscription;
import rx.functions.Action1;

public abstract class BaseGoodsFragment extends BaseFragment {
    private Subscription mSubscribe;

    @Override
    protected void initData() {
        super.initData();
        getGoodsDetailsData();
    }


    public void getGoodsDetailsData() {
        mSubscribe = RxBus.getInstance().toObserverable(BuildingMallDetailEntity.class)
                .subscribe(new Action1<BuildingMallDetailEntity>() {
                    @Override
                    public void call(BuildingMallDetailEntity buildingMallDetailEntity) {
                        setUiData(buildingMallDetailEntity);
                    }
                });
    }

    abstract void setUiData(BuildingMallDetailEntity buildingMallDetailEntity);
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSubscribe!=null){
            mSubscribe.unsubscribe();
        }
    }
}
