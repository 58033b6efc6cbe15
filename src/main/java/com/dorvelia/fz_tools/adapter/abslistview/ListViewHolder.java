/*
 * Caches a row's child views by id, so each id is looked up with findViewById once per row.
 */
package com.dorvelia.fz_tools.adapter.abslistview;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * A row of a ListViewCommonAdapter: its views by id.
 */
public class ListViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public ListViewHolder(View convertView) {
        this.convertView = convertView;
        // Storing itself as the tag is how ListViewCommonAdapter gets the holder back from a
        // recycled row.
        convertView.setTag(this);
    }

    public View getConvertView() {
        return convertView;
    }

    /**
     * The cast is unchecked: a view of another type fails with ClassCastException where the result
     * is assigned.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public ListViewHolder setText(int viewId, CharSequence text) {
        // The view at viewId must be a TextView.
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
}
