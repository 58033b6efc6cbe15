/*
 * Hosts four tabs (home, news, cart and user) in one container and switches between them by
 * showing and hiding fragments that are created once in onCreate. Tab clicks and a new intent
 * carrying "type" 2 both go through changeFragment, which records the shown fragment in
 * currentSupportFragment. onCreate also sets the push alias for a logged-in user, starts crash
 * reporting and registers four launcher shortcuts. A back press exits only when it is repeated
 * within two seconds.
 */
package com.dorvelia.onlyde.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dorvelia.fz_tools.ui.BaseFragment;
import com.dorvelia.fz_tools.utils.SystemBarHelper;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.activity.home.BuildingMaterialsShopActivity;
import com.dorvelia.onlyde.activity.home.SuperMarketActivity;
import com.dorvelia.onlyde.activity.my.InviteFriendActivity;
import com.dorvelia.onlyde.base.App;
import com.dorvelia.onlyde.fragment.HomeFragment;
import com.dorvelia.onlyde.fragment.NewsFragment;
import com.dorvelia.onlyde.fragment.ShopCartFragment;
import com.dorvelia.onlyde.fragment.UserFragment;
import com.marcoscg.shortcuthelper.ShortcutHelper;
import com.tencent.bugly.Bugly;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.rb_home)
    RadioButton mRbHome;
    @BindView(R.id.rb_news)
    RadioButton mRbNews;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.rb_cart)
    RadioButton mRbCart;
    @BindView(R.id.rb_my)
    RadioButton mRbMy;
    @BindView(R.id.rg_root)
    RadioGroup mRgRoot;
    private HomeFragment homefragment;
    private NewsFragment newsFragment;
    private ShopCartFragment shopCartFragment;
    private UserFragment userfragment;
    private long mPressedTime = 0;
    int version_code;


    /**
     * The fragment now on screen; it is null until the first changeFragment call and is used to
     * skip switching to the tab already shown.
     */
    protected BaseFragment currentSupportFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);
        homefragment = new HomeFragment();
        newsFragment = new NewsFragment();
        shopCartFragment = new ShopCartFragment();
        userfragment = new UserFragment();
        // Home is shown first; each of the other three is added to the container only when its tab
        // is first chosen.
        changeFragment(R.id.fl_content, homefragment);
        SystemBarHelper.immersiveStatusBar(this, 0f);
        SystemBarHelper.setStatusBarDarkMode(this);
        // The alias is the user's id, so it is set only when user info is present.
        if(App.getInstance().getUserInfoEntity()!= null){
            JPushInterface.setAlias(this,App.getInstance().getUser_id(),null);
        }

        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        Intent superMarketIntent = new Intent(Intent.ACTION_MAIN,Uri.EMPTY,this,
                            SuperMarketActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        Intent buildingIntent = new Intent(Intent.ACTION_MAIN,Uri.EMPTY,this,
                BuildingMaterialsShopActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        Intent inviteIntent = new Intent(Intent.ACTION_MAIN,Uri.EMPTY,this,
                InviteFriendActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Unlike the other three shortcuts, this one opens a chat address with ACTION_VIEW, so
        // another installed app must handle it.
        Intent serviceIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1"));

        ShortcutHelper.with(this)
                .createShortcut("超市专区","超市专区", R.mipmap.index_super,superMarketIntent)
                .createShortcut("建材专区","建材专区", R.mipmap.index_build,buildingIntent)
                .createShortcut("邀请好友","邀请好友", R.mipmap.frends,inviteIntent)
                .createShortcut("联系客服","联系客服", R.mipmap.qq_3d,serviceIntent)
                .go();

    }

    @OnClick({R.id.rb_home, R.id.rb_news, R.id.rb_cart, R.id.rb_my})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_news:
                changeFragment(R.id.fl_content, newsFragment);
                break;
            case R.id.rb_home:
                changeFragment(R.id.fl_content, homefragment);
                break;
            case R.id.rb_cart:
                changeFragment(R.id.fl_content, shopCartFragment);
                break;
            case R.id.rb_my:
                changeFragment(R.id.fl_content, userfragment);
                break;
            default:
                break;
        }
    }


    /**
     * Shows targetFragment and hides the previously shown one, all in one transaction. Example:
     * going from home to news for the first time adds news, which is not hidden, so show and
     * onChange are skipped, and home, being visible, is hidden. Going back to home, it is already
     * added but hidden, so it is shown, its onChange runs, and news is hidden.
     */
    public void changeFragment(int containerId, BaseFragment targetFragment) {

        // 如果显示的Fragment没变，不处理
        if (targetFragment.equals(currentSupportFragment)) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!targetFragment.isAdded()) {
            // 如果targetFragment没添加
            transaction.add(containerId, targetFragment, targetFragment.getClass().getName());

        }

        if (targetFragment.isHidden()) {
            // 如果是隐藏的则显示
            transaction.show(targetFragment);
            // As a result, onChange runs when the user returns to a tab, not when the tab is shown
            // for the first time.
            targetFragment.onChange(); // 每个BaseFragment 都要执行 onChange
        }
        if (currentSupportFragment != null && currentSupportFragment.isVisible()) {
            // 当前显示的currentSupportFragment 不是null且可见，则隐藏
            transaction.hide(currentSupportFragment);
        }
        currentSupportFragment = targetFragment;
        transaction.commit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Any type other than 2, or a missing extra read as -1, leaves the shown tab unchanged.
        int type = intent.getIntExtra("type",-1);
        if(type==2){
            //进入购物车
            mRgRoot.check(R.id.rb_cart);
            changeFragment(R.id.fl_content, shopCartFragment);
        }
    }
    @Override
    public void onBackPressed() {
        long nowTime = System.currentTimeMillis();//获取当前按键时间
        // Example: the first press compares against 0 and always shows the toast. A second press
        // 1500 ms later finishes the activity, while one 2500 ms later shows the toast again and
        // restarts the window.
        if ((nowTime - mPressedTime) > 2000) {//比较两次按键时间差
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mPressedTime = nowTime;
        } else {//退出程序
            finish();
        }

    }
}
