/*
 * Draws a divider drawable below and to the right of every visible child of a RecyclerView, and
 * sets item offsets for the home list. getItemOffsets expects a HomeAdapter and a
 * GridLayoutManager. Header type 1 and any unlisted type get no offset. Types 2 and 3 get half a
 * divider on one side and a full divider below. The side is chosen by isLastColumn, after the
 * position is shifted by the number of earlier span-2 entries.
 */
package com.dorvelia.onlyde.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.HomeEntity;

import java.util.List;

/**
 * 为RecyclerView的网格布局设置divider
 */
public class DividerGridMultipleItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Comes from divider_recycler_10dp. Its intrinsic height sets every offset, and its intrinsic
     * width and height set the size of the drawn strips.
     */
    private Drawable mDivider;


    public DividerGridMultipleItemDecoration(Context context) {
        mDivider = ContextCompat.getDrawable(context, R.drawable.divider_recycler_10dp);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }

    /**
     * Returns the span count for grid and staggered grid managers, and -1 for any other manager.
     */
    private int getSpanCount(RecyclerView parent) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount =
                    ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }


    /**
     * Draws a strip below each child, from its left margin edge to one divider width past its
     * right margin. The bottom strips therefore also cover the corner where a right-hand strip
     * ends.
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            final int right = child.getRight() + params.rightMargin +
                    mDivider.getIntrinsicWidth();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    /**
     * Draws a strip to the right of each child, spanning its height plus its top and bottom
     * margins.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    /**
     * For a GridLayoutManager, a position divisible by spanCount counts as last column, and so
     * does any position in the trailing partial row. For example, with spanCount 2 and childCount
     * 7, childCount becomes 6, so pos 6 returns true. A vertical staggered grid uses (pos+1) %
     * spanCount == 0, and a horizontal one uses the partial-row test. Other managers return false.
     */
    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount,
                                int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if (pos % spanCount == 0) {
                return true;
            }
            childCount = childCount - childCount % spanCount;
            if (pos >= childCount)
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0) {//如果是最后一列，则不需要绘制右边
                    return true;
                }
            } else {
                childCount = childCount - childCount % spanCount;
//如果是最后一列，则不需要绘制右边
                if (pos >= childCount)
                    return true;
            }
        }
        return false;
    }

    /**
     * Mirrors isLastColumn with the axes swapped. Grid and vertical staggered grid treat positions
     * at or past the last full multiple of spanCount as the last row, while horizontal staggered
     * grid uses (pos+1) % spanCount == 0.
     */
    private boolean isLastRow(RecyclerView parent, int pos, int spanCount,
                              int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            childCount = childCount - childCount % spanCount;
            if (pos >= childCount)//如果是最后一行，则不需要绘制底部
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
//StaggeredGridLayoutManager 且纵向滚动
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                childCount = childCount - childCount % spanCount;
//如果是最后一行，则不需要绘制底部
                if (pos >= childCount)
                    return true;
            } else
                //StaggeredGridLayoutManager 且横向滚动
            {
                if ((pos + 1) % spanCount == 0) {
//如果是最后一行，则不需要绘制底部
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // The casts below assume a HomeAdapter and a GridLayoutManager and throw
        // ClassCastException for anything else.
        int spanCount = getSpanCount(parent);
        // The adapter's full item count, not the number of visible children.
        int childCount = parent.getAdapter().getItemCount();

        HomeAdapter homeAdapter = (HomeAdapter) parent.getAdapter();

        // 获取内容里面是商品还是图片
        int itemViewType = homeAdapter.getItemViewType(itemPosition);
        ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup();
        switch (itemViewType) {
            case 1:// 头部
                outRect.set(0, 0, 0, 0);
                break;
            case 2:
            case 3:

                // The first item gets no offset at all.
                if (itemPosition == 0) {
                    outRect.set(0, 0, 0, 0);
                } else {

                    // Starts at 1 and adds one for each earlier entity whose span size is 2. For
                    // example, two wide entries before position 5 give 3, so the column test sees
                    // position 2.
                    int spanSize=1;

                    List<HomeEntity> data = homeAdapter.getData();
                    for (int i=0;i<itemPosition;i++){
                        HomeEntity entity = data.get(i);
                        if(entity.getSpanSize() == 2){
                            spanSize+=1;
                        }
                    }

                    itemPosition = itemPosition - spanSize; // 去掉头部占据的

                    // Last-column items get half a divider on the right and the others half on the
                    // left. Both take a full divider height below, and the horizontal gap is also
                    // measured by the divider's height.
                    if (isLastColumn(parent, itemPosition, spanCount, childCount)) {
                        outRect.set(0, 0, mDivider.getIntrinsicHeight() / 2,
                                mDivider.getIntrinsicHeight());
                    } else {
                    outRect.set(mDivider.getIntrinsicHeight() / 2, 0, 0, mDivider.getIntrinsicHeight());// 中间
                    }
                }

                break;
            default:
                outRect.set(0, 0, 0, 0);
                break;

        }


    }
}
