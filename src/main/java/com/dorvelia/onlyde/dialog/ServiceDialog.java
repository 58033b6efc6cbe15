/*
 * Full-window dialog with no title and a transparent background that shows either a picture or an
 * email line, picked by the flag passed to show.
 */
package com.dorvelia.onlyde.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvelia.fz_tools.dialog.RBaseDialog;
import com.dorvelia.onlyde.R;

public class ServiceDialog extends RBaseDialog {

    @BindView(R.id.iv_pic)
    ImageView mIvPic;
    @BindView(R.id.tv_email)
    TextView mTvEmail;

    private View mView;

    public ServiceDialog(Context context) {
        super(context);
    }

    @Override
    protected View getContentView() {
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_service, null);
        ButterKnife.bind(this, mView);
        return mView;
    }

    /**
     * true shows the picture and hides the email text; false does the reverse.
     */
    public void show(boolean isContact) {
        if(isContact) {
            mIvPic.setVisibility(View.VISIBLE);
            mTvEmail.setVisibility(View.GONE);
        } else {
            mIvPic.setVisibility(View.GONE);
            mTvEmail.setVisibility(View.VISIBLE);
        }
        show();
    }

    @Override
    public void init() {
        // The title feature must be requested before setContentView, or Android throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(getContentView());
    }

    @Override
    protected float getWidthScale() {
        return 1f;
    }

}
