/*
 * Loads each ListView row's string into its iv_pic ImageView with Glide, and sets no error
 * placeholder.
 */
package com.dorvelia.onlyde.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dorvelia.fz_tools.adapter.abslistview.ListViewCommonAdapter;
import com.dorvelia.fz_tools.adapter.abslistview.ListViewHolder;
import com.dorvelia.onlyde.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class ImageAdapter extends ListViewCommonAdapter<String> {
    public ImageAdapter(Context context, int layoutId, List<String> mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    protected void convert(ListViewHolder holder, String item, int position) {
        // Glide loads into the recycled view, which replaces whatever image that view showed for
        // an earlier row.
        Glide.with(mContext).load(item)
                .into(((ImageView) holder.getView(R.id.iv_pic)));
    }
}
