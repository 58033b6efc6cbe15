/*
 * Shows one coupon's details from intent extras and, when a serial number is given, a scannable
 * code image of that serial.
 */
package com.dorvelia.onlyde.activity.my;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.fz_tools.utils.TimeUtil;
import com.dorvelia.onlyde.R;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 优惠券明细
 */

public class CouponDetailActivity extends BaseActivity {


    @BindView(R.id.coupon_code)
    ImageView couponCode;
    @BindView(R.id.coupon_name)
    TextView couponName;
    @BindView(R.id.coupon_price)
    TextView couponPrice;
    @BindView(R.id.coupon_time)
    TextView couponTime;
    @BindView(R.id.coupon_restrict)
    TextView couponRestrict;

    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.btn_down)
    Button btnDown;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;

    private String couponname;
    private String discountMoney;
    private String money;
    private String startTime;
    private String endTime;
    private String image;
    private String couponrestrict;
    private String serialNumber;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_coupon_detail);
        setTitle("优惠券详情");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        // The code area becomes visible before the serial check, so with no serial it shows with
        // no image.
        llCode.setVisibility(View.VISIBLE);
        couponname = getIntent().getStringExtra("coupon_name");
        startTime = getIntent().getStringExtra("start_time");
        endTime = getIntent().getStringExtra("end_time");
        couponrestrict = getIntent().getStringExtra("coupon_restrict");
        discountMoney = getIntent().getStringExtra("discount_money");
        money = getIntent().getStringExtra("money");
        serialNumber = getIntent().getStringExtra("serial_number");
        couponName.setText(couponname);
        couponPrice.setText(money);
        // start_time and end_time must be numeric strings of seconds. They are multiplied by 1000
        // into milliseconds, so 86400 becomes 86400000. A missing or non-numeric extra makes
        // Long.valueOf throw.
        couponTime.setText(TimeUtil.getFormatTime(Long.valueOf(startTime) * 1000,"yyyy.MM.dd")+"-"+TimeUtil.getFormatTime(Long.valueOf(endTime) * 1000,"yyyy.MM.dd"));
        // The restriction extra is shown after "满", so it holds only the amount text.
        couponRestrict.setText("满"+couponrestrict);
        // A missing or empty serial skips code creation and leaves the image blank.
        if(TextUtils.isEmpty(serialNumber)){
            return;
        }
        // Encodes the serial into a 320 by 320 pixel bitmap, passing the launcher icon as the logo
        // image.
        Bitmap mBitmap = CodeUtils.createImage(serialNumber, 320,320, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        couponCode.setImageBitmap(mBitmap);
    }
}
