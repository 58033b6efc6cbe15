/*
 * Follows the same pattern for VoteDetailEntity: initData subscribes to RxBus, each event is
 * passed to the subclass's setUiData, and onDestroy unsubscribes when a subscription exists.
 */
package com.dorvelia.onlyde.fragment;

import com.dorvelia.fz_net.utils.RxBus;
import com.dorvelia.fz_tools.ui.BaseFragment;
import com.dorvelia.onlyde.entity.VoteDetailEntity;

import rx.Subscription;
import rx.functions.Action1;

public abstract class BaseVoteFragment extends BaseFragment {
    private Subscription mSubscribe;

    @Override
    protected void initData() {
        super.initData();
        getGoodsDetailsData();
    }


    public void getGoodsDetailsData() {
        mSubscribe = RxBus.getInstance().toObserverable(VoteDetailEntity.class)
                .subscribe(new Action1<VoteDetailEntity>() {
                    @Override
                    public void call(VoteDetailEntity entity) {
                        setUiData(entity);
                    }
                });
    }

    /**
     * No observeOn is applied, so this runs on whichever thread posted the event.
     */
    abstract void setUiData(VoteDetailEntity entity);
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSubscribe!=null){
            mSubscribe.unsubscribe();
        }
    }
}
