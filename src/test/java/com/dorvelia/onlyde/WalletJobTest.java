/*
 * Drives the wallet against the test server's user map. The test reads the balances, exchanges
 * fortune points for silver beans, makes withdrawals with a QR picture, and checks the record
 * lists and a recharge order. Each refusal is checked by its toast before the accepted case, and
 * server balances are asserted after each change.
 */
package com.dorvelia.onlyde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dorvelia.onlyde.activity.home.FinanceMessageActivity;
import com.dorvelia.onlyde.activity.money.ConfirmRechageActivity;
import com.dorvelia.onlyde.activity.money.ExchangeSilverBeanActivity;
import com.dorvelia.onlyde.activity.money.MyWalletActivity;
import com.dorvelia.onlyde.activity.money.PayActivity;
import com.dorvelia.onlyde.activity.money.PaySuccessActivity;
import com.dorvelia.onlyde.activity.money.RechargeListActivity;
import com.dorvelia.onlyde.base.App;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The wallet: balances, exchange fortune points for silver beans, withdraw with a QR picture,
 * records, and a recharge handed to WeChat.
 */
public class WalletJobTest extends JobTestBase {

    /** Asks to withdraw the amount through the exchange screen and the confirm screen, with a QR picture. */
    private ConfirmRechageActivity withdraw(String amount) throws Exception {
        // Type 2 opens the exchange screen in withdraw mode, and the confirm screen then needs a
        // QR picture before it submits.
        ExchangeSilverBeanActivity withdraw = open(ExchangeSilverBeanActivity.class, new Intent().putExtra("type", 2));
        settle();
        type(withdraw, R.id.et_money, amount);
        withdraw.findViewById(R.id.bt_exchange).performClick();
        ConfirmRechageActivity confirm = next(withdraw, ConfirmRechageActivity.class);
        pickPicture(confirm, R.id.uploadCode);
        settle();
        confirm.findViewById(R.id.bt_finish).performClick();
        return confirm;
    }

    @Test
    public void exchangeWithdrawRecordsAndRecharge() throws Exception {
        login("13800000000", "123456");
        Map<String, Object> user = server.userById(App.getInstance().getUser_id());
        MyWalletActivity wallet = open(MyWalletActivity.class, new Intent());
        await(() -> "10000.00".equals(text(wallet.getWindow().getDecorView(), R.id.tv_goldBean)));
        assertEquals("300", text(wallet.getWindow().getDecorView(), R.id.tv_fuqi));

        // Sets the server's fortune points to 305 before the exchange screen loads them.
        user.put("fuqi", 305.0);
        wallet.findViewById(R.id.bt_addSilver).performClick();
        ExchangeSilverBeanActivity exchange = next(wallet, ExchangeSilverBeanActivity.class);
        await(() -> "5银豆/10福气".equals(text(exchange.getWindow().getDecorView(), R.id.tv_hint)));
        // 150 fits 30 whole tens of the 305 points at the shown rate of 5 beans per 10 points.
        assertEquals("150", text(exchange.findViewById(R.id.zv_right), R.id.tv_num));
        exchange.findViewById(R.id.bt_exchange).performClick();
        assertEquals("请输入您要提现的福气数量", ShadowToast.getTextOfLatestToast());
        settle();
        type(exchange, R.id.et_money, "5");
        exchange.findViewById(R.id.bt_exchange).performClick();
        // Amounts under 10 are refused, as are non-integers and amounts above the balance.
        assertEquals("请兑换大于10的福气", ShadowToast.getTextOfLatestToast());
        settle();
        type(exchange, R.id.et_money, "20.5");
        exchange.findViewById(R.id.bt_exchange).performClick();
        assertEquals("请输入整数", ShadowToast.getTextOfLatestToast());
        settle();
        type(exchange, R.id.et_money, "1000");
        exchange.findViewById(R.id.bt_exchange).performClick();
        awaitToast("福气不足");
        settle();
        type(exchange, R.id.et_money, "105");
        exchange.findViewById(R.id.bt_exchange).performClick();
        await(() -> peekNext(exchange) != null);
        assertEquals(2, next(exchange, PaySuccessActivity.class).getIntent().getIntExtra("type", 0));
        // Asking for 105 takes 100 points, so 305 becomes 205, and the success screen is opened
        // with type 2.
        assertEquals(205.0, (Double) user.get("fuqi"), 0.001);
        assertEquals(550.0, (Double) user.get("pay_points"), 0.001);

        ExchangeSilverBeanActivity balance = open(ExchangeSilverBeanActivity.class, new Intent().putExtra("type", 2));
        // In withdraw mode, the left counter shows the gold bean balance of 10000.
        await(() -> "10000".equals(text(balance.findViewById(R.id.zv_left), R.id.tv_num)));
        ConfirmRechageActivity confirm = open(ConfirmRechageActivity.class, new Intent().putExtra("money", "100"));
        confirm.findViewById(R.id.bt_finish).performClick();
        // The confirm screen refuses to finish without an uploaded QR picture.
        assertEquals("请上传您的二维码", ShadowToast.getTextOfLatestToast());
        settle();
        withdraw("0");
        awaitToast("请输入正确的金额");
        settle();
        withdraw("20000");
        awaitToast("金豆余额不足");
        settle();
        ConfirmRechageActivity paid = withdraw("100");
        await(() -> peekNext(paid) != null);
        assertEquals(3, next(paid, PaySuccessActivity.class).getIntent().getIntExtra("type", 0));
        // A withdrawal of 100 lowers user_money from 10000 to 9900, and the success screen uses
        // type 3.
        assertEquals(9900.0, (Double) user.get("user_money"), 0.001);

        RechargeListActivity records = open(RechargeListActivity.class, new Intent());
        final RecyclerView list = records.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 2);
        // Record times are formatted as year-month-day hours:minutes.
        assertTrue(text(list.getLayoutManager().findViewByPosition(0), R.id.tv_time).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        FinanceMessageActivity messages = open(FinanceMessageActivity.class, new Intent());
        final RecyclerView finance = messages.findViewById(R.id.rl_order);
        await(() -> finance.getAdapter() != null && finance.getAdapter().getItemCount() == 2);

        PayActivity recharge = open(PayActivity.class, new Intent());
        recharge.findViewById(R.id.bt_pay).performClick();
        assertEquals("请输入正确的金额！", ShadowToast.getTextOfLatestToast());
        settle();
        type(recharge, R.id.et_money, "0");
        recharge.findViewById(R.id.bt_pay).performClick();
        awaitToast("请输入正确的金额");
        settle();
        type(recharge, R.id.et_money, "0.29");
        recharge.findViewById(R.id.bt_pay).performClick();
        await(() -> server.rechargeOrders.size() == 1);
        // A recharge of 0.29 becomes a server order of 29, one hundredth units, while the balance
        // stays at 9900 because the payment is handed off, not completed.
        assertEquals(29.0, (Double) server.rechargeOrders.get(0).get("amount_fen"), 0.001);
        assertEquals(9900.0, (Double) user.get("user_money"), 0.001);
    }

    @Test
    public void rechargeAmountKeepsTwoDecimalsAndALeadingZeroOnlyBeforeThePoint() throws Exception {
        // Needs no login, because it only checks the input filter on the amount field.
        PayActivity recharge = open(PayActivity.class, new Intent());
        android.widget.EditText amount = recharge.findViewById(R.id.et_money);
        amount.setText("12.345");
        // Digits past the second decimal are dropped, a lone point gains a leading zero, and a
        // zero followed by a digit keeps only the zero.
        assertEquals("12.34", amount.getText().toString());
        amount.setText(".");
        assertEquals("0.", amount.getText().toString());
        amount.setText("05");
        assertEquals("0", amount.getText().toString());
        amount.setText("0.5");
        assertEquals("0.5", amount.getText().toString());
    }
}
