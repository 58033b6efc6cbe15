// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry): an item-touch listener
// that turns a tap on a row into onSimpleItemClick, a tap on a view registered with
// BaseViewHolder.addOnClickListener into onItemChildClick, and a held press into onItemLongClick.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private View downChild;
    private float downX, downY;
    private long downTime;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downChild = rv.findChildViewUnder(e.getX(), e.getY());
            downX = e.getX();
            downY = e.getY();
            downTime = e.getEventTime();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && downChild != null) {
            View child = downChild;
            downChild = null;
            int slop = ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
            if (Math.abs(e.getX() - downX) > slop || Math.abs(e.getY() - downY) > slop
                    || rv.findChildViewUnder(e.getX(), e.getY()) != child) {
                return false;
            }
            if (!(rv.getAdapter() instanceof BaseQuickAdapter)) {
                return false;
            }
            BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
            RecyclerView.ViewHolder holder = rv.getChildViewHolder(child);
            int position = holder.getAdapterPosition() - adapter.getHeaderLayoutCount();
            if (position < 0 || !(holder instanceof BaseViewHolder)) {
                return false;
            }
            // A held press gives onItemLongClick only when the finger lifts after the long-press
            // timeout; the library's listener, driven by a GestureDetector, reports it while the
            // press is still held.
            if (e.getEventTime() - downTime >= ViewConfiguration.getLongPressTimeout()) {
                onItemLongClick(adapter, child, position);
                return false;
            }
            View clicked = adapter.findChildClickView((BaseViewHolder) holder, (int) e.getRawX(), (int) e.getRawY());
            if (clicked != null) {
                onItemChildClick(adapter, clicked, position);
            } else {
                onSimpleItemClick(adapter, child, position);
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
