/*
 * Shows a splash layout, then after two seconds opens the main screen if the guide was already
 * finished (saved "is_init" true), or the guide otherwise.
 */
package com.dorvelia.onlyde.activity;

import android.os.Handler;

import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.fz_tools.utils.SPUtil;
import com.dorvelia.onlyde.R;

public class SplashActivity extends BaseActivity {

    @Override
    public void setRootView() {
        setContentViewNoTitle(R.layout.activity_splash);
    }

    /**
     * 延时两秒后跳转到主页或引导页
     */
    @Override
    public void initView() {
        super.initView();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A user who left the splash screen with back is not taken anywhere.
                if (isFinishing()) {
                    return;
                }
                // The flag defaults to false, so a first launch with nothing saved always goes to
                // the guide.
                if(SPUtil.getInstance(SplashActivity.this).read("is_init",false)){
                    skipActivity(MainActivity.class);
                }else{
                    skipActivity(GuideActivity.class);
                }

            }
        }, 2000);

    }
}
