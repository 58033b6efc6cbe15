/*
 * Shows the first-run guide as a swipeable pager with one full-screen image page per drawable,
 * then a final page whose enter view records that the guide was seen and opens the main screen.
 * initView finds the pager, and initData needs that pager, so initView must have run first.
 * initData builds the pages and gives the pager a screen-wide background cropped to its measured
 * height. The saved "is_init" flag is what the splash screen reads to skip this guide later.
 */
package com.dorvelia.onlyde.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.fz_tools.utils.SPUtil;
import com.dorvelia.fz_tools.utils.SystemBarHelper;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.adapter.ViewPagerAdapter;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager mViewPager;
    private ArrayList<View> mPageViews;
    private Button mbtnStart;
    private ImageView mpoint;
    private View guide3view;
    private LinearLayout mdots_ll;
    int lastIndex;
    @Override
    public void setRootView() {
        setContentViewNoTitle(R.layout.activity_guide);
        SystemBarHelper.immersiveStatusBar(this);
    }

    @Override
    public void initData() {
        // Each id here becomes one image page, placed ahead of the closing page.
        int[] imgIDArray = {R.drawable.guide
        };
        mPageViews = new ArrayList<View>();
        for (int i = 0; i < imgIDArray.length; i++) {
            ImageView iv = new ImageView(getApplicationContext());
            iv.setImageResource(imgIDArray[i]);
            mPageViews.add(iv);
        }
        // The closing page is added last, so its enter view is reached only by swiping past every
        // image page.
        View view = getLayoutInflater().inflate(R.layout.layout_view_guide, null);
        view.findViewById(R.id.view_into).setOnClickListener(this);
        mPageViews.add(view);
        mViewPager.setAdapter(new ViewPagerAdapter(mPageViews,this));
        // The pager's background is the same drawable as the first page, scaled to the screen
        // width.
        scaleImage(this,findViewById(R.id.guide_vp),R.drawable.guide);

    }

    @Override
    public void initView() {
        mViewPager = findViewById(R.id.guide_vp);
        mdots_ll = findViewById(R.id.dots_ll);
    }



    /**
     * 进入主页
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        startlogin();
    }

    private void startlogin() {
        // Stored before leaving, so a later launch goes straight to the main screen.
        SPUtil.getInstance(getApplicationContext())
                .save("is_init", true);
        skipActivity(MainActivity.class);
    }

    public static void scaleImage(final Activity activity, final View view, int resourceId) {

//获取屏幕的高宽
        Point point = new Point();
        activity.getWindow().getWindowManager().getDefaultDisplay().getSize(point);

//根据屏幕的宽度对图片进行等比缩放，originBitmap此图片原始的图，图片为空时不处理
        Bitmap originBitmap = BitmapFactory.decodeResource(activity.getResources(),resourceId);
        if (originBitmap == null) return;
        // The height keeps the aspect ratio at full screen width: a 750x1334 image on a 1080-wide
        // screen gives round(1334*1080/750) = 1921.
        int scaleHeight = Math.round(originBitmap.getHeight() * point.x * 1f / originBitmap.getWidth());
        final Bitmap scaledBitmap = Bitmap.createScaledBitmap(originBitmap, point.x, scaleHeight, false);


//绘制前设置背景图
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Setting the background asks for another draw, so the listener removes itself after
                // the first pass; otherwise every frame would set it again without end.
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                if (scaledBitmap.isRecycled()) return true;
                int offsetHeight = view.getMeasuredHeight();
                // With a 1921-high image and an 1800-high view, offsetY is 60, so rows 60 to 1859
                // are kept; a 2000-high view gives a negative offset, and the whole image is used.
                int offsetY = (scaledBitmap.getHeight() - offsetHeight) / 2;

                // Keeps the middle band as tall as the view; an image no taller than it is used whole.
                Bitmap cropedBitmap = offsetY > 0 && offsetHeight > 0
                        ? Bitmap.createBitmap(scaledBitmap, 0, offsetY, scaledBitmap.getWidth(), offsetHeight)
                        : Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight());
                // createBitmap can return the source itself when the whole image is requested. The
                // source is therefore recycled only when a separate copy was made, since recycling
                // it otherwise would free the bitmap about to be drawn.
                if (!cropedBitmap.equals(scaledBitmap)) {
                    scaledBitmap.recycle();
                    System.gc();
                }

//最后将图片设为view的背景
                view.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), cropedBitmap));
                return true;
            }
        });

    }

}
