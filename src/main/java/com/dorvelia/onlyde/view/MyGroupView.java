package com.dorvelia.onlyde.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Flow layout: places children left to right and wraps to a new row when the running right edge
 * would pass the view's width. Children are placed in the view's own coordinates, and onMeasure
 * counts rows by the same rules as onLayout.
 */
public class MyGroupView extends ViewGroup {
  private static final int VIEW_MARGIN = 15;

  public MyGroupView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MyGroupView(Context context) {
    super(context);
  }

  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int childCount = getChildCount();
    int maxRow = 0;
    int childRight = 0;
    for (int i = 0; i < childCount; i++) {
      View child = getChildAt(i);
      int width = child.getMeasuredWidth();
      int height = child.getMeasuredHeight();

      if (i == 0) {//第一个TextView 没有左边距
        childRight += width + VIEW_MARGIN;//设置左边界
      } else {
        // Every child after the first gets an extra childSpacing gap on top of VIEW_MARGIN.
        childRight += width + VIEW_MARGIN + childSpacing;//设置左边界
      }
      // The row's bottom edge uses the current child's height, so rows only line up when children
      // share a height. For example, height 40 in row 1 gives 1*55+15+40 = 110.
      int childBottom = maxRow * (height + VIEW_MARGIN) + VIEW_MARGIN + height;
      if (childRight > r - l) {//如果最大的列 大于 控件的宽度 则换行
        // The wrapped child becomes the first in its new row, so its right edge is width +
        // VIEW_MARGIN, with no childSpacing.
        childRight = width + VIEW_MARGIN;//设置左边界
        maxRow++;
        childBottom = maxRow * (height + VIEW_MARGIN) + VIEW_MARGIN + height;
      }
      child.layout(childRight - width, childBottom - height, childRight, childBottom);
    }
  }

  /**
   * Height is the row count times (last child's height + VIEW_MARGIN).
   */
  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    //获取控件的宽度
    int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
    int maxRow = 1;//最大的行
    int maxColumn = 0; //最大的列
    int maxHeight = 0; //获取 TextView的高度
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      measureChild(child, widthMeasureSpec, heightMeasureSpec);
      maxColumn += child.getMeasuredWidth() + VIEW_MARGIN + (i == 0 ? 0 : childSpacing);
      maxHeight = child.getMeasuredHeight();
      if (maxColumn > measuredWidth) {
        maxRow++;
        // As in onLayout, the new row's running width starts from this child with its margin.
        maxColumn = child.getMeasuredWidth() + VIEW_MARGIN;
      }
    }
    //为什么要加VIEW_MARGIN呢  控件自己不给边界 自己加上VIW_MARGIN将高度 自己给边界
    int measuredHeight = (maxHeight + VIEW_MARGIN) * maxRow;
    measuredWidth = resolveSize(measuredWidth, widthMeasureSpec);
    measuredHeight = resolveSize(measuredHeight, heightMeasureSpec);
    setMeasuredDimension(measuredWidth, measuredHeight);
  }

  private int childSpacing=10;

}
