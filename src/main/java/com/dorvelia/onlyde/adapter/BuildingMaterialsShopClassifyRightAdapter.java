/*
 * Shows the child categories of a shop category as name plus thumbnail, with img_fenleixiao shown
 * when the image fails to load.
 */
package com.dorvelia.onlyde.adapter;

import android.widget.ImageView;

import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.BuildingMaterialsShopClassifyEntity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BuildingMaterialsShopClassifyRightAdapter extends BaseQuickAdapter<BuildingMaterialsShopClassifyEntity.ChildsBean, BaseViewHolder> {
    /**
     * Uses the fixed item_type_shop layout, which must contain tv_name and iv_pic.
     */
    public BuildingMaterialsShopClassifyRightAdapter() {
        super(R.layout.item_type_shop);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingMaterialsShopClassifyEntity.ChildsBean item) {
        helper.setText(R.id.tv_name, item.getCategory_name());
        Glide.with(mContext).load(item.getCategory_thumb()).error(R.mipmap.img_fenleixiao).into((ImageView) (helper.getView(R.id.iv_pic)));
    }
}
