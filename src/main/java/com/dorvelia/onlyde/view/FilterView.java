/*
 * A vertical layout: a header holding a two-item filter row and a FlowLayout of CATEGORIES sits
 * above a RecyclerView of BuildMallSearchAdapter results, and the list takes the remaining height.
 * Clicks go to two optional listeners. Each listener is read at click time, so it can be set after
 * construction. removeHeader drops the whole header and leaves only the list. Callers reach the
 * list and its adapter through the getters.
 */
package com.dorvelia.onlyde.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.adapter.BuildMallSearchAdapter;

/**
 * The search's filter header (new, hot, and the price choices) over the result list.
 */
public class FilterView extends LinearLayout {

    /**
     * The tapped category's text goes unchanged to OnItemCategoryClickListener, so callers compare
     * it against these strings.
     */
    public static final String[] CATEGORIES = {"不限", "价格最低", "价格最高", "0-500", "500-2000", "2000-12000", "12000以上"};

    private final LinearLayout header;
    private final RecyclerView rlSearch;
    private final BuildMallSearchAdapter adapter;
    private OnFilterClickListener onFilterClickListener;
    private OnItemCategoryClickListener onItemCategoryClickListener;

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new LinearLayout(context);
        header.setOrientation(VERTICAL);
        LinearLayout filters = new LinearLayout(context);
        String[] names = {"新品", "热卖"};
        for (int i = 0; i < names.length; i++) {
            // Positions are 1-based: 新品 reports 1 and 热卖 reports 2.
            final int position = i + 1;
            // Width 0 with weight 1 splits the row evenly between the two items.
            filters.addView(item(context, names[i], new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before a listener is set are ignored.
                    if (onFilterClickListener != null) {
                        onFilterClickListener.onFilterClick(position);
                    }
                }
            }), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        header.addView(filters);
        // These items are plain TextViews, not RadioButtons, so FlowLayout's chip checking leaves
        // them alone and only its row wrapping applies.
        FlowLayout categories = new FlowLayout(context, null);
        for (final String name : CATEGORIES) {
            categories.addView(item(context, name, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemCategoryClickListener != null) {
                        onItemCategoryClickListener.onItemCategoryClick(name);
                    }
                }
            }));
        }
        header.addView(categories);
        addView(header);
        rlSearch = new RecyclerView(context);
        rlSearch.setLayoutManager(new LinearLayoutManager(context));
        // Rows use item_search_goods, and getAdapter exposes the adapter so callers can fill it.
        adapter = new BuildMallSearchAdapter(R.layout.item_search_goods);
        rlSearch.setAdapter(adapter);
        // Height 0 with weight 1 gives the list whatever height the header leaves.
        addView(rlSearch, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * Builds one clickable text item with fixed padding in raw pixels.
     */
    private static TextView item(Context context, String text, OnClickListener listener) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setPadding(16, 12, 16, 12);
        view.setOnClickListener(listener);
        return view;
    }

    public RecyclerView getRlSearch() {
        return rlSearch;
    }

    public BuildMallSearchAdapter getAdapter() {
        return adapter;
    }

    public void removeHeader() {
        // After the header is removed, the list takes the full height.
        removeView(header);
    }

    public void setOnFilterClickListener(OnFilterClickListener listener) {
        onFilterClickListener = listener;
    }

    public void setOnItemCategoryClickListener(OnItemCategoryClickListener listener) {
        onItemCategoryClickListener = listener;
    }

    public interface OnFilterClickListener {
        void onFilterClick(int position);
    }

    public interface OnItemCategoryClickListener {
        void onItemCategoryClick(String name);
    }
}
