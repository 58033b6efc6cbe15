/*
 * Left-hand category list that highlights one row. The row at the stored position gets the bg_grey
 * background and every other row white. setPosition moves the highlight and rebinds the rows.
 */
package com.dorvelia.onlyde.adapter;

import android.support.v4.content.ContextCompat;

import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.BuildingMaterialsShopClassifyEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BuildingMaterialsShopClassifyLeftAdapter extends BaseQuickAdapter<BuildingMaterialsShopClassifyEntity, BaseViewHolder> {
    /**
     * Layout position of the highlighted row. Its initial value 0 highlights the first row until
     * setPosition is called.
     */
    private int position = 0;

    public BuildingMaterialsShopClassifyLeftAdapter() {
        super(R.layout.item_type);
    }

    public void setPosition(int position) {
        this.position = position;
        // A full refresh is needed so that both the old and the new highlighted rows are rebound.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingMaterialsShopClassifyEntity item) {
        // Comparing the holder's layout position ties the highlight to the row's place in the
        // list, not to the entity. Both branches set a color because recycled rows keep their old
        // background.
        if (helper.getLayoutPosition() == position) {
            helper.setBackgroundColor(R.id.ll_root, ContextCompat.getColor(mContext, R.color.bg_grey));
        } else {
            helper.setBackgroundColor(R.id.ll_root, ContextCompat.getColor(mContext, R.color.white));
        }
        helper.setText(R.id.tv_name, item.getCategory_name());
    }
}
