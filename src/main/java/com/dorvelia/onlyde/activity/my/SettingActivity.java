/*
 * Runs the settings screen. It shows the image cache size and the current version name, opens the
 * password, feedback and about screens, clears the image cache, starts an update check, and logs
 * out after a confirmation dialog. initView binds the views, builds the logout dialog once, and
 * fills the cache and version labels. The shared onClick then dispatches by view id.
 */
package com.dorvelia.onlyde.activity.my;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.activity.login.LoginActivity;
import com.dorvelia.onlyde.base.App;
import com.dorvelia.onlyde.update.UpdateManager;
import com.dorvelia.onlyde.utils.CacheDataManager;
import com.dorvelia.onlyde.utils.GlideCacheUtil;

/*
设置
 */
public class SettingActivity extends BaseActivity {


    @BindView(R.id.cache)
    TextView cache;
    @BindView(R.id.tv_up)
    FrameLayout tvUp;

    private final int CLEAN_SUC = 1001;
    private final int CLEAN_FAIL = 1002;

    /**
     * Built once in initDialog and shown by the logout case in onClick.
     */
    private AlertDialog.Builder mEditDialog;

    private int version_code = 0;
    private int versionCode = 0;
    private String versionName = null;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_setting);
        setTitle("设置");
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        // The dialog must be built here, before any tap can reach the logout case that calls show
        // on it.
        initDialog();
        // The version row gets a plain listener instead of @OnClick, so it is not debounced; each
        // tap builds a new UpdateManager and checks again.
        tvUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //版本更新
                new UpdateManager(activity).checkUpdate();
            }
        });

        // If getCacheSize throws, the label keeps its layout text and the error is only printed.
        try {
            cache.setText(GlideCacheUtil.getInstance().getCacheSize(SettingActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Sets the VM policy for the whole process: leaked SQLite objects and unclosed closeable
        // objects are only written to the log, with no crash.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
            .detectLeakedSqlLiteObjects()
            .detectLeakedClosableObjects()
            .penaltyLog()
            .build());


        try {

            // The package name is given literally rather than read from the context. A failed
            // lookup is only printed, which leaves versionName at null for the label below.
            versionName = getPackageManager().getPackageInfo("com.dorvelia.onlyde", 0).versionName;
            versionCode = getPackageManager().getPackageInfo("com.dorvelia.onlyde", 0).versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        TextView tvVersion = findViewById(R.id.vertioncode);
        tvVersion.setText("当前版本号" + versionName);

    }

    //初始化dialog（确定退出登录？）
    private void initDialog() {
        // Builder.show creates a new dialog on each call, so keeping the builder lets the logout
        // case show the confirmation every time.
        mEditDialog = new AlertDialog.Builder(this);
        final AlertDialog alertDialog = mEditDialog.create();
        mEditDialog.setMessage("确定退出登录吗？");
        mEditDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        mEditDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Deletes the stored user info, sets the push alias to an empty string with no
                // callback, starts the login screen, and finishes settings last.
                App.getInstance().deleteUserInfo();
                showActivity(LoginActivity.class);
                JPushInterface.setAlias(activity, "", null);
                finish();
            }
        });
    }

    @OnClick({R.id.tv_modifyPassword, R.id.feedBack, R.id.clearCache, R.id.aboutUs, R.id.loginOut,
            R.id.tv_PayPassword})
    public void onClick(View view) {
        // Every id listed in @OnClick has its own case here; the version row is handled by the
        // listener set in initView.
        switch (view.getId()) {
            case R.id.tv_PayPassword://修改支付密码
                showActivity(UpDataPayPasswordActivity.class);
                break;
            case R.id.tv_modifyPassword:
                showActivity(ModifyPasswordActivity.class);
                break;
            case R.id.feedBack:
                showActivity(FeedbackActivity.class);
                break;
            case R.id.clearCache:

                // Clearing runs on the calling thread, and the size is read right after, so the
                // label shows whatever getCacheSize reports once the clear call returns.
                GlideCacheUtil.getInstance().clearImageAllCache(this);
                cache.setText(GlideCacheUtil.getInstance().getCacheSize(SettingActivity.this));
                break;
            case R.id.aboutUs:
                showActivity(AboutUsActivity.class);
                break;
            case R.id.loginOut:
                mEditDialog.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Toast.makeText(SettingActivity.this, "清理完成", Toast.LENGTH_SHORT).show();
                try {
                    cache.setText(CacheDataManager.getTotalCacheSize(SettingActivity.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    class clearCache implements Runnable {

        @Override
        public void run() {

            try {
                CacheDataManager.clearAllCache(SettingActivity.this);

                String sizeString = CacheDataManager.getTotalCacheSize(SettingActivity.this);
                if (sizeString.startsWith("0")) {
                    handler.sendEmptyMessage(0);
                }

            } catch (Exception e) {
                return;
            }
            return;

        }
    }

}
