/*
 * Shows one vote entry as two swipeable pages, a detail page and an evaluate page, behind a tab
 * bar. The player id and type come from the launching intent. initData fetches the detail, stamps
 * it with the type and posts it on RxBus for whatever subscribes. The like and comment buttons
 * both read a stored login flag first and open the login screen when it is false. Comments are
 * typed in a bottom dialog that is built once and dismissed when the activity is destroyed.
 */
package com.dorvelia.onlyde.activity.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvelia.fz_net.entity.BaseHttpResult;
import com.dorvelia.fz_net.http.HttpMethod;
import com.dorvelia.fz_net.http.RetrofitFactory;
import com.dorvelia.fz_net.subscribers.ProgressSubscriber;
import com.dorvelia.fz_net.utils.RxBus;
import com.dorvelia.fz_tools.net.JsonData;
import com.dorvelia.fz_tools.net.ResultCallBack;
import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.fz_tools.ui.BaseFragment;
import com.dorvelia.fz_tools.utils.SPUtil;
import com.dorvelia.fz_tools.utils.ToastUtil;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.activity.login.LoginActivity;
import com.dorvelia.onlyde.adapter.VotePagerAdapter;
import com.dorvelia.onlyde.api.HomeServiceApi;
import com.dorvelia.onlyde.base.App;
import com.dorvelia.onlyde.dao.ApiDao;
import com.dorvelia.onlyde.entity.VoteDetailEntity;
import com.dorvelia.onlyde.fragment.VoteDetailFragment;
import com.dorvelia.onlyde.fragment.VoteEvaluateFragment;
import com.dorvelia.onlyde.net.GoodsMethod;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class VoteDetailActivity extends BaseActivity implements View.OnClickListener {
    VoteDetailEntity voteDetailEntity;
    private String mPlayerId;
    private int mType;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private VoteDetailEntity voteDetail;
    private View inflate;
    private Dialog voteEvaluateDialog;
    TextView tvCancel;
    TextView tvSend;
    EditText etComment;

    /**
     * initData reads back the id and type under these same keys. A missing type reads as 0.
     */
    public static void openActivity(String id, Context context, int type) {
        Intent intent = new Intent(context, VoteDetailActivity.class);
        intent.putExtra("player_id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void setRootView() {
        setContentViewNoTitle(R.layout.activity_vote_detail);
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);

        // Page order matters: index 0 is the detail page and index 1 the evaluate page, and
        // SwitchDetailPage and SwitchEvaluate rely on that order.
        VoteDetailFragment voteDetailFragment = new VoteDetailFragment();
        VoteEvaluateFragment voteEvaluateFragment = new VoteEvaluateFragment();
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(voteDetailFragment);
        fragmentList.add(voteEvaluateFragment);

        VotePagerAdapter votePagerAdapter = new VotePagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(votePagerAdapter);
        // The tabs take their titles from the adapter and stay in step with swiping.
        mTabLayout.setupWithViewPager(mViewPager);
        //不销毁相邻的fragment
        mViewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void initData() {
        super.initData();
        // mPlayerId is also the id sent with likes and comments, so it is set here before any
        // request goes out.
        mPlayerId = getIntent().getStringExtra("player_id");
        mType = getIntent().getIntExtra("type", 0);
        getBuildingMallDetail(mPlayerId);
    }

    private void getBuildingMallDetail(String playerId) {
        // Only onNext is overridden, so failures are left to ProgressSubscriber's own handling.
        GoodsMethod.getInstance().getVoteDetail(playerId, new ProgressSubscriber<VoteDetailEntity>(activity) {
            @Override
            public void onNext(VoteDetailEntity voteDetailEntity) {
                setUiData(voteDetailEntity);
                VoteDetailActivity.this.voteDetailEntity = voteDetailEntity;
            }
        });
    }

    private void setUiData(VoteDetailEntity voteDetailEntity) {
        // The intent's type is written onto the entity before posting. VoteShopActivity opens this
        // screen with type 1.
        voteDetailEntity.setType(mType);
        RxBus.getInstance().post(voteDetailEntity);
    }

    /**
     * Moves the pager to index 0, the detail page. SwitchEvaluate moves it to index 1.
     */
    public void SwitchDetailPage() {
        mViewPager.setCurrentItem(0);
    }

    public void SwitchEvaluate() {
        mViewPager.setCurrentItem(1);
    }

    /**
     * Bound to the back icon. This no-argument overload is separate from onClick(View), which
     * handles the like and comment buttons.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * This method is also the listener that showDialog puts on the dialog's comment_id view. That
     * id matches no case, so clicks there do nothing.
     */
    @OnClick({R.id.tv_add_cart, R.id.tv_buy})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_cart://点赞数 +1
                clickPraise();
                break;
            case R.id.tv_buy:
                // With no stored value the login flag reads false, which counts as logged out.
                boolean isLogin = SPUtil.getInstance(activity).read("is_login", false);
                if (!isLogin) {
                    showActivityLogin();
                } else {
                    showDialog();
                }
                break;
        }
    }

    /**
     * 点赞
     */
    private void clickPraise() {
        //判断是否登录
        boolean isLogin = SPUtil.getInstance(activity).read("is_login", false);
        if (!isLogin) {
            showActivityLogin();
        } else {
            // The like request sends mPlayerId and the user id from App. The server's message is
            // shown as a toast whatever it says.
            Observable<BaseHttpResult> observable = RetrofitFactory
                    .createRetrofit(HomeServiceApi.class).clickdigg(mPlayerId, App.getInstance().getUser_id());
            HttpMethod.getInstance().getNetData(observable, new ProgressSubscriber<BaseHttpResult>(activity) {
                @Override
                public void onNext(BaseHttpResult baseHttpResult) {
                    Toast.makeText(activity, baseHttpResult.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked: any result of RESULT_OK makes this screen pass RESULT_OK on
        // to its own caller and close.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showActivityLogin() {
        showActivity(LoginActivity.class);
    }

    public void showDialog() {
        // The dialog and its listeners are built only on the first call. Later calls just show it
        // again, and text left in etComment is kept.
        if (voteEvaluateDialog == null) {
            voteEvaluateDialog = new Dialog(this, R.style.search_dialog);
            final Window window = voteEvaluateDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            // The activity's own window gravity is set to bottom as well, not only the dialog's.
            this.getWindow().setGravity(Gravity.BOTTOM);
            voteEvaluateDialog.setContentView(R.layout.activity_vote_comment_dialog);
            voteEvaluateDialog.findViewById(R.id.comment_id).setOnClickListener(this);
            tvCancel = voteEvaluateDialog.findViewById(R.id.tv_cancel);
            tvSend = voteEvaluateDialog.findViewById(R.id.tv_send);
            etComment = voteEvaluateDialog.findViewById(R.id.et_comment);
            // Asks for the soft keyboard on the comment field. SHOW_IMPLICIT is only a request,
            // and the system may decline it.
            InputMethodManager inputMethodManager = (InputMethodManager)etComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(etComment,InputMethodManager.SHOW_IMPLICIT);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            tvSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Whitespace-only input trims to empty and is rejected with a toast, so no
                    // request is sent.
                    String comment = etComment.getText().toString().trim();
                    if(comment.equals("")){
                        Toast.makeText(VoteDetailActivity.this.activity, "请输入您的评论!!", Toast.LENGTH_SHORT).show();
                    }else {
                        // On success the server message is shown and the dialog closes. Failures
                        // are left to ResultCallBack.
                        ApiDao.getInstance().getAddComment(VoteDetailActivity.this, mPlayerId, comment, new ResultCallBack() {
                            @Override
                            public void onSuccess(JsonData jsonData) {
                                ToastUtil.showToast(VoteDetailActivity.this,jsonData.getMessage());
                                dismiss();
                            }
                        });
                    }
                }
            });
        }
        voteEvaluateDialog.show();
    }

    public void dismiss() {
        // Does nothing if the dialog was never built or is already hidden, so both the cancel
        // button and onDestroy can call it.
        if (voteEvaluateDialog != null && voteEvaluateDialog.isShowing()) {
            voteEvaluateDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed here so it is not left attached to the destroyed activity's
        // window.
        dismiss();
    }
}
