/*
 * Feeds a list of plain strings, such as hot search terms, into a ListView through
 * ListViewCommonAdapter, writing each string into the tv_number view of the supplied layout.
 */
package com.dorvelia.onlyde.adapter;

import android.content.Context;

import com.dorvelia.fz_tools.adapter.abslistview.ListViewCommonAdapter;
import com.dorvelia.fz_tools.adapter.abslistview.ListViewHolder;
import com.dorvelia.onlyde.R;

import java.util.List;

/**
 * @describe 热门搜索帅选适配器
 */

public class TextAdapter extends ListViewCommonAdapter<String> {


    /**
     * @param context       该listview对应的所属的Activity/Fragment
     * @param layoutId      listview具体view的layoutId
     * @param dataList      该listview需要展示的数据集合
     */
    public TextAdapter(Context context, int layoutId, List<String> dataList) {
        super(context, layoutId, dataList);
    }

    @Override
    protected void convert(ListViewHolder holder, String item, int position) {
        // position is not used; the row shows exactly the item text.
        holder.setText(R.id.tv_number,item);
    }

}
