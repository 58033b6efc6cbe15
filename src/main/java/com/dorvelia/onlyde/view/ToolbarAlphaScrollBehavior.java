/*
 * A CoordinatorLayout behavior that fades a Toolbar as an AppBarLayout scrolls. Because
 * layoutDependsOn accepts any AppBarLayout, the coordinator calls onDependentViewChanged whenever
 * that app bar moves. The scroll fraction from the two helpers then sets the alpha of the toolbar
 * background and of its first child.
 */
package com.dorvelia.onlyde.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class ToolbarAlphaScrollBehavior extends CoordinatorLayout.Behavior<Toolbar> {
  public ToolbarAlphaScrollBehavior() {

  }

  public ToolbarAlphaScrollBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public boolean layoutDependsOn(CoordinatorLayout parent, Toolbar child,
      View dependency) {
    return dependency instanceof AppBarLayout;
  }

  @Override
  public boolean onInterceptTouchEvent(CoordinatorLayout parent, Toolbar child, MotionEvent ev) {
    if (ev != null) {
      return super.onInterceptTouchEvent(parent, child, ev);
    }
    return true;
  }

  @Override public boolean onDependentViewChanged(CoordinatorLayout parent, Toolbar child,
      View dependency) {

    if (dependency instanceof AppBarLayout) {
      float currentScrollValue = getCurrentScrollValue(child, dependency);
      float totalScrollRange = getTotalScrollRange(child, dependency);
      // For example, app bar bottom 300, toolbar top 0, app bar height 400 and scroll range 250
      // give 300 / max(400, 250) = 0.75, so alpha is 0.25 and the background alpha is (int)(0.25 *
      // 255) = 63.
      float alphaScroll = currentScrollValue / totalScrollRange;
      float alpha = 1 - Math.min(1, Math.max(0, alphaScroll));
      int backgroundAlpha = (int) (alpha * 0xff);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        child.getBackground().setAlpha(backgroundAlpha);
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        ViewGroup toolbarParent = (ViewGroup) child.getParent();
        // Only when the toolbar's parent holds exactly two children are both of their backgrounds
        // faded as well, and each of them must have a background.
        if (toolbarParent.getChildCount() == 2) {
          for (int i = toolbarParent.getChildCount() - 1; i >= 0; i--) {
            Drawable background = toolbarParent.getChildAt(i).getBackground();
            background.setAlpha(backgroundAlpha);
          }
        }
        child.getBackground().setAlpha(backgroundAlpha);
      } else {
        child.getBackground().setAlpha(backgroundAlpha);
      }
      if (child.getChildCount() != 0) {
        child.getChildAt(0).setAlpha(alpha);
      }
    }
    // Returning false tells the coordinator that this behavior did not change the toolbar's size
    // or position.
    return false;
  }

  private int getCurrentScrollValue(Toolbar toolbar, View appBar) {
    return appBar.getBottom() - toolbar.getTop();
  }

  private float getTotalScrollRange(Toolbar toolbar, View appBar) {
    float height = Math.max(appBar.getHeight(), ((AppBarLayout) appBar).getTotalScrollRange());
    return height - toolbar.getTop();
  }
}
