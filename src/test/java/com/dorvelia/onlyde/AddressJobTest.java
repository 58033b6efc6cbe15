package com.dorvelia.onlyde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dorvelia.onlyde.activity.MainActivity;
import com.dorvelia.onlyde.activity.my.AddressActivity;
import com.dorvelia.onlyde.activity.my.UpdateAddressActivity;
import com.dorvelia.onlyde.entity.AddressEntity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Delivery addresses: add, refuse bad input, set default, edit, delete, pick one.
 */
public class AddressJobTest extends JobTestBase {

    /**
     * Asserts that the activity returned by saveAddress set RESULT_OK.
     */
    private void add(Intent intent, String name, String mobile, String where) throws Exception {
        assertEquals(Activity.RESULT_OK, shadowOf(saveAddress(intent, name, mobile, where)).getResultCode());
    }

    /**
     * One test walks through all the address features after login. It checks the form's
     * validation, adds two addresses, opens the list from the rb_my tab, and sets a default. It
     * then edits through the started intent, deletes after a confirmation dialog, and finally
     * picks an address in the mode opened with a type extra of 0.
     */
    @Test
    public void addEditSetDefaultDeleteAndPick() throws Exception {
        login("13800000000", "123456");
        UpdateAddressActivity refused = open(UpdateAddressActivity.class, new Intent());
        type(refused, R.id.et_mobile, "13811112222");
        type(refused, R.id.et_address, "城南路5号");
        // An empty consignee is reported first; the phone format message appears only once a
        // consignee is typed.
        refused.findViewById(R.id.bt_save).performClick();
        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast());
        settle();
        type(refused, R.id.et_consignee, "王五");
        type(refused, R.id.et_mobile, "1381111");
        refused.findViewById(R.id.bt_save).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        add(new Intent(), "王五", "13811112222", "城南路5号");
        add(new Intent(), "赵六", "13833334444", "城北路6号");
        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_my).performClick();
        settle();
        tapView(main.findViewById(R.id.tl_address), 50);
        AddressActivity list = next(main, AddressActivity.class);
        final RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits until the list shows both saved addresses.
        await(() -> rows.getAdapter().getItemCount() == 2);
        assertTrue(texts(rows).contains("王五"));

        // Tapping row 1's rb_tag must select it and deselect row 0, so only one row is marked.
        tapChild(rows, 1, R.id.rb_tag);
        await(() -> rows.getLayoutManager().findViewByPosition(1) != null
                && rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.rb_tag).isSelected());
        assertFalse(rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.rb_tag).isSelected());

        tapRow(rows, 0);
        // Tapping a row starts the editor with the title 编辑收货地址, and the test saves through that
        // same intent.
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals("编辑收货地址", edit.getStringExtra("title"));
        add(edit, "王五五", "13811112222", "城南路5号");
        // The list is expected to refresh once this RESULT_OK arrives, which the following await
        // checks.
        shadowOf(list).receiveResult(edit, Activity.RESULT_OK, null);
        await(() -> texts(rows).contains("王五五"));

        // Tapping row 0 with 800 brings up the delete confirmation, and its positive button leaves
        // one address.
        tapView(rows.getLayoutManager().findViewByPosition(0), 800);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("您确定要删除此地址吗？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> rows.getAdapter().getItemCount() == 1);

        // With a type extra of 0, a row tap finishes the activity and returns the address as the
        // entity extra.
        AddressActivity pick = open(AddressActivity.class, new Intent().putExtra("type", 0));
        final RecyclerView pickRows = pick.findViewById(R.id.recyclerView);
        await(() -> pickRows.getAdapter().getItemCount() == 1);
        tapRow(pickRows, 0);
        assertTrue(pick.isFinishing());
        AddressEntity picked = shadowOf(pick).getResultIntent().getParcelableExtra("entity");
        // 赵六 remains because the row that was edited to 王五五 and then deleted was row 0.
        assertEquals("赵六", picked.getConsignee());
    }
}
