/*
 * Connects MainActivity's annotated fields to views under a given layout root, forwards clicks on
 * the four tab buttons to its onClick, and undoes all of this in unbind. The tab views are also
 * kept in this object's own fields so their listeners can be removed later. unbind can be called
 * only once.
 */
package com.dorvelia.onlyde.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvelia.onlyde.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  private View viewRbHome;

  private View viewRbNews;

  private View viewRbCart;

  private View viewRbMy;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed variants throw when the id is missing under source; the
    // quoted text names the field or method in that error.
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_home, "field 'mRbHome' and method 'onClick'");
    target.mRbHome = Utils.castView(view, R.id.rb_home, "field 'mRbHome'", RadioButton.class);
    viewRbHome = view;
    // Clicks pass through a debouncing listener, which drops a repeat click that arrives too soon
    // after one already passed to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_news, "field 'mRbNews' and method 'onClick'");
    target.mRbNews = Utils.castView(view, R.id.rb_news, "field 'mRbNews'", RadioButton.class);
    viewRbNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_cart, "field 'mRbCart' and method 'onClick'");
    target.mRbCart = Utils.castView(view, R.id.rb_cart, "field 'mRbCart'", RadioButton.class);
    viewRbCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_my, "field 'mRbMy' and method 'onClick'");
    target.mRbMy = Utils.castView(view, R.id.rb_my, "field 'mRbMy'", RadioButton.class);
    viewRbMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRgRoot = Utils.findRequiredViewAsType(source, R.id.rg_root, "field 'mRgRoot'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFlContent = null;
    target.mRbHome = null;
    target.mRbNews = null;
    target.mRbCart = null;
    target.mRbMy = null;
    target.mRgRoot = null;

    // The listeners are removed so the views no longer call back into the activity after
    // unbinding.
    viewRbHome.setOnClickListener(null);
    viewRbHome = null;
    viewRbNews.setOnClickListener(null);
    viewRbNews = null;
    viewRbCart.setOnClickListener(null);
    viewRbCart = null;
    viewRbMy.setOnClickListener(null);
    viewRbMy = null;

    this.target = null;
  }
}
