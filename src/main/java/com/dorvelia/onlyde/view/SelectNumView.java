/*
 * A quantity stepper that inflates a layout holding a minus icon, a count and a plus icon.
 * Clicking plus or minus reads the count, changes it by one, shows it and stores it on the bound
 * CartListEntity. Every change of the count's text then passes through afterTextChanged, which
 * turns an empty count into 1, enables or disables the minus icon and tells the ChangeNum
 * listener. setItem must be called before the icons are clicked, since changeText writes to item.
 */
package com.dorvelia.onlyde.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.CartListEntity;

public class SelectNumView extends FrameLayout implements View.OnClickListener, TextWatcher {

  private TextView num;
  private ImageView reduce;
  private ImageView add;
  private ChangeNum changeNum;
  private CartListEntity item;


  public void setItem(CartListEntity item) {
    this.item = item;
  }

  public SelectNumView(Context context) {
    this(context, null);
  }

  public SelectNumView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SelectNumView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    initView(context);
  }

  private void initView(Context context) {
    View view = LayoutInflater.from(context).inflate(R.layout.view_select_count, this);
    reduce = view.findViewById(R.id.iv_count_reduce);
    add = findViewById(R.id.iv_count_add);
    num = findViewById(R.id.tv_count_num);
    num.setOnClickListener(this);
    reduce.setOnClickListener(this);
    add.setOnClickListener(this);
    num.addTextChangedListener(this);
  }

  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_count_add:
        changeText(true);
        break;
      case R.id.iv_count_reduce:
        changeText(false);
        break;
    }
  }

  private void changeText(boolean isAdd) {
    String string = num.getText().toString().trim();
    // The count text must hold an integer, or Integer.valueOf throws NumberFormatException.
    int curNum = Integer.valueOf(string);
    if (isAdd) {
      curNum++;
      num.setText(String.valueOf(curNum));
    } else {
      // Decrement stops at 1, the smallest quantity the text watcher keeps.
      if (curNum <= 1) return;
      curNum--;
      num.setText(String.valueOf(curNum));
    }
    // Reached only after the count moved, so a refused decrement at 1 leaves item unchanged.
    item.setGoodsNumber(curNum);
  }

  public void setText(String s) {
    num.setText(s);
  }

  @Override public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

  }

  @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

  }

  @Override public void afterTextChanged(Editable editable) {
    String string = num.getText().toString().trim();
    if (string.length() == 0) {
      // This setText re-enters the watcher with "1", and that nested call is the one that reports
      // to the listener.
      num.setText("1");
    } else {
      int i = Integer.valueOf(string);
      if (i == 0) {
        num.setText("1");
        reduce.setClickable(false);
      } else {
        reduce.setClickable(true);
      }
      if (changeNum != null) {
        // The listener gets the trimmed text, not a parsed number.
        changeNum.ChangeNum(string);
      }
    }
  }

  //获取当前的数字
  public int getCurrent() {
    return Integer.valueOf(num.getText().toString().trim());
  }

  public interface ChangeNum {
    void ChangeNum(String num);
  }

  public void setChangeNum(ChangeNum changeNum) {
    this.changeNum = changeNum;
  }
}
