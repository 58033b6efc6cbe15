/*
 * Binds a list to rows of a single layout. It recycles each row's ListViewHolder through the view
 * tag and leaves the filling of views to the subclass's convert.
 */
package com.dorvelia.fz_tools.adapter.abslistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A ListView adapter that inflates one layout per row and binds it through convert.
 */
public abstract class ListViewCommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    private final int layoutId;

    public ListViewCommonAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.layoutId = layoutId;
        this.mDatas = datas;
    }

    /**
     * Replaces the list reference rather than copying it, then asks the ListView to redraw.
     */
    public void setData(List<T> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView never calls getItem on it.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its holder in its tag, set by the ListViewHolder
        // constructor. A new row is inflated with attachToRoot false, because the ListView adds it
        // itself.
        ListViewHolder holder = convertView == null
                ? new ListViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false))
                : (ListViewHolder) convertView.getTag();
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    protected abstract void convert(ListViewHolder holder, T item, int position);
}
