/*
 * A horizontal pair of text views, a number and a suffix that defaults to ".00金豆", whose texts,
 * shared color and separate sizes come from ZeroView XML attributes. The setters change either
 * text later, and getLeftText reads back the number.
 */
package com.dorvelia.onlyde.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvelia.onlyde.R;

public class ZeroView extends LinearLayout {
  private TextView tvNum;
  private TextView tvZero;

  public ZeroView(Context context) {
    this(context, null);
  }

  public ZeroView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ZeroView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // TypedArray 里面使用的位置是从0开始
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZeroView, defStyleAttr, 0);
    int color = typedArray.getColor(R.styleable.ZeroView_view_color,
        ContextCompat.getColor(context, R.color.black_normal_color));
    String nums = typedArray.getString(R.styleable.ZeroView_num);
    String zero = typedArray.getString(R.styleable.ZeroView_zero);
    // getDimension returns pixels, matching the COMPLEX_UNIT_PX used in initView, so the fallbacks
    // 12 and 13 are taken as raw pixels, not sp.
    float zeroSize = typedArray.getDimension(R.styleable.ZeroView_sizeZero, 12);
    float numSize = typedArray.getDimension(R.styleable.ZeroView_sizeNum, 13);

    // 获得完自定义属性值的TypedArray后，使用recycle()释放
    typedArray.recycle();

    setOrientation(LinearLayout.HORIZONTAL);
    initView(context, color, nums, zero, zeroSize, numSize);
  }

  private void initView(Context context, int color, String nums, String zero, float zeroSize,
      float numSize) {

    View view = LayoutInflater.from(context).inflate(R.layout.item_zero, this);

    tvNum = view.findViewById(R.id.tv_num);
    tvZero = view.findViewById(R.id.tv_zero);

    // An empty or absent zero attribute falls back to the default suffix, while an absent num
    // attribute leaves the number text empty.
    if (TextUtils.isEmpty(zero)) {
      zero = ".00金豆";
    }

    tvNum.setText(nums);
    tvNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, numSize);
    tvNum.setTextColor(color);
    tvZero.setText(zero);
    tvZero.setTextSize(TypedValue.COMPLEX_UNIT_PX, zeroSize);
    tvZero.setTextColor(color);
  }

  public void setLeftView(String left) {
    // Null or empty input is ignored, so these setters cannot clear a text view.
    if (TextUtils.isEmpty(left)) {
      return;
    }
    tvNum.setText(left);
  }

  public void setRightView(String right) {
    if (TextUtils.isEmpty(right)) {
      return;
    }
    tvZero.setText(right);
  }

  public String getLeftText() {
    // Trimmed, so surrounding spaces set through setLeftView or the num attribute are dropped.
    return tvNum.getText().toString().trim();
  }
}
