/*
 * Lets the user send feedback text: the button's click handler trims the input, rejects empty text
 * with a toast, and otherwise posts it through ApiDao. The screen closes only when the request
 * succeeds, after showing the server's message.
 */
package com.dorvelia.onlyde.activity.my;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvelia.fz_tools.net.JsonData;
import com.dorvelia.fz_tools.net.ResultCallBack;
import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.dao.ApiDao;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.bt_pay)
    Button btPay;
    @BindView(R.id.activity_feedback)
    RelativeLayout activityFeedback;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_feedback);
        setTitle("反馈我们");
    }

    @Override
    public void initView() {
        super.initView();
        // Fills the @BindView fields and wires bt_pay to onViewClicked.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.bt_pay)
    public void onViewClicked() {
        String content = etContent.getText().toString().trim();
        // Whitespace-only input is trimmed to empty and rejected here without a request.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(FeedbackActivity.this, "请您输入内容", Toast.LENGTH_SHORT).show();
        } else {

            ApiDao.getInstance().getFeedBack(FeedbackActivity.this, content, new ResultCallBack() {
                @Override
                public void onSuccess(JsonData data) {
                    Toast.makeText(FeedbackActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                    // Only success closes the screen; on failure the typed text remains for
                    // another try.
                    finish();
                }
            });

        }


    }
}
