/*
 * Base activity whose setContentView wraps the screen's content in a code-built title bar. The bar
 * holds a back label, a title or search field, and a right text or icon area. onCreate calls
 * setRootView, initView and initData in that order, so subclasses set content in setRootView and
 * find views in initView. The bar's setters need the bar to exist, which only setContentView
 * guarantees. It also gives helpers to start screens, to open the login screen by class name, and
 * to build sample adapters.
 */
package com.dorvelia.fz_tools.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvelia.fz_tools.dialog.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of the app's screens: from onCreate, setRootView, then initView, then initData. The
 * content set with setContentView sits under a title bar (back, title or search field, right text or
 * icon); setContentViewNoTitle shows the content alone.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Naming the login screen as a string lets this base class open it without a compile-time
     * reference to that class.
     */
    public static final String LOGIN_ACTIVITY = "com.dorvelia.onlyde.activity.login.LoginActivity";

    protected Activity activity;
    protected EditText mTvSearch;
    private TextView mTvTitle;
    private TextView mTvRight;
    private ImageView mIvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setRootView();
        initView();
        initData();
    }

    public abstract void setRootView();

    public void initView() {
    }

    public void initData() {
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent drops the layout's root layout params; the weighted params
        // added below replace them.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View content) {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor("#EE5500"));
        // Pixel sizes scale with density. For example, at density 2 this padding is 8 × 2 = 16
        // pixels and the bar height is 48 × 2 = 96 pixels.
        int pad = (int) (8 * density);
        bar.setPadding(pad, 0, pad, 0);

        TextView back = new TextView(this);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setPadding(0, 0, pad, 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        bar.addView(back);

        mTvTitle = new TextView(this);
        mTvTitle.setTextColor(Color.WHITE);
        mTvTitle.setTextSize(18);
        mTvTitle.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 gives the title all space left between the back label and the
        // right area.
        bar.addView(mTvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        mTvSearch = new EditText(this);
        mTvSearch.setSingleLine(true);
        mTvSearch.setBackgroundColor(Color.WHITE);
        mTvSearch.setTextSize(14);
        // The search field shares the title's slot and weight. Only one of the two is visible at a
        // time, after showSearchView.
        mTvSearch.setVisibility(View.GONE);
        bar.addView(mTvSearch, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout right = new LinearLayout(this);
        right.setGravity(Gravity.CENTER_VERTICAL);
        // The minimum width keeps the right area tappable even while its text and icon are both
        // gone.
        right.setMinimumWidth((int) (40 * density));
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClick();
            }
        });
        mTvRight = new TextView(this);
        mTvRight.setTextColor(Color.WHITE);
        mTvRight.setPadding(pad, 0, 0, 0);
        mTvRight.setVisibility(View.GONE);
        right.addView(mTvRight);
        mIvRight = new ImageView(this);
        mIvRight.setVisibility(View.GONE);
        right.addView(mIvRight, new LinearLayout.LayoutParams((int) (28 * density), (int) (28 * density)));
        bar.addView(right);

        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        // Height 0 with weight 1 gives the content all height below the bar.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
    }

    public void setContentViewNoTitle(int layoutResID) {
        // Skips the bar entirely, so mTvTitle, mTvRight and mIvRight stay null. setRight,
        // setRightIcon and showSearchView then throw NullPointerException.
        super.setContentView(layoutResID);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Guards a title set before setContentView has built the bar; in that case only the
        // platform title changes.
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    public void setRight(String text) {
        mTvRight.setText(text);
        mTvRight.setVisibility(View.VISIBLE);
    }

    public void setRightIcon(int resId) {
        mIvRight.setImageResource(resId);
        mIvRight.setVisibility(View.VISIBLE);
    }

    /** Puts the search field in the title's place. */
    public void showSearchView() {
        mTvTitle.setVisibility(View.GONE);
        mTvSearch.setVisibility(View.VISIBLE);
    }

    protected void onRightClick() {
    }

    public void showActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showActivity(Class<?> cls, Bundle extras) {
        // extras must not be null here, since its values are copied into the intent.
        startActivity(new Intent(this, cls).putExtras(extras));
    }

    /** Starts the screen and closes this one. */
    public void skipActivity(Class<?> cls) {
        showActivity(cls);
        finish();
    }

    public void showActivityLogin() {
        startActivity(new Intent().setClassName(this, LOGIN_ACTIVITY));
    }

    /** Asks a user who is not logged in to log in. */
    public void showLoginDialog() {
        AlertDialog dialog = new AlertDialog(this);
        dialog.setOnConfirmClickListener(new AlertDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(int position) {
                showActivityLogin();
            }
        });
        // setMsg returns the dialog, so show runs on it and passes position 0, which the listener
        // ignores.
        dialog.setMsg("您还没有登录，请先登录").show();
    }

    public void ShowToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** An adapter of sample rows; each row is handed to setAdapterData. */
    public BaseQuickAdapter getSampleAdapter(int layoutResId) {
        return new BaseQuickAdapter<String, BaseViewHolder>(layoutResId, getSampleData()) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Passing the adapter along lets the subclass act on it while binding a row.
                setAdapterData(helper, item, this);
            }
        };
    }

    public List<String> getSampleData() {
        List<String> list = new ArrayList<>();
        // Yields five rows, from sample0 to sample4.
        for (int i = 0; i < 5; i++) {
            list.add("sample" + i);
        }
        return list;
    }

    public void setAdapterData(BaseViewHolder helper, String typeTemp, BaseQuickAdapter adapter) {
    }

}
