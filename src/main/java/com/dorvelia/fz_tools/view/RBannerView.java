/*
 * A banner of pages that advances one page every four seconds and wraps from the last back to the
 * first. setData copies the list, puts in a fresh adapter and restarts the timer. Each page is a
 * new ImageView that the registered loader fills. The timer is a Runnable that reposts itself on
 * the main-thread Handler until StopPlay removes it.
 */
package com.dorvelia.fz_tools.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged banner that turns every few seconds; the host loads each picture (with Glide) through
 * onLoadUiData.
 */
public class RBannerView<T> extends FrameLayout {

    /**
     * Milliseconds between page turns.
     */
    private static final long INTERVAL = 4000;

    private final ViewPager pager;
    private final List<T> data = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private onLoadUiData<T> loader;
    /**
     * Reposts itself every time it runs, so turning goes on until StopPlay; with fewer than two
     * items it only reposts.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 1) {
                // Wraps with the modulus: with 3 items, page 2 moves to page 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % data.size());
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public RBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnLoadUiData(onLoadUiData<T> loader) {
        this.loader = loader;
    }

    /**
     * The list is copied, so later changes to the caller's list do not reach the pager; a null
     * list leaves the banner empty.
     */
    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Without a loader the page stays a blank ImageView; the loader set at the time
                // each page is built is the one used.
                if (loader != null) {
                    loader.loopLoadUiData(getContext(), data.get(position), image);
                }
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        Start();
    }

    public void Start() {
        // Removing any pending turn first keeps a single repost chain, so repeated calls do not
        // speed up the turning.
        StopPlay();
        handler.postDelayed(turn, INTERVAL);
    }

    public void StopPlay() {
        handler.removeCallbacks(turn);
    }

    public interface onLoadUiData<T> {
        void loopLoadUiData(Context context, T data, ImageView view);
    }

    public interface onLoadBannerDate<T> {
        void loopLoadBannerDate(Context context, T data, ImageView imageView);
    }
}
