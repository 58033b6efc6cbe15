/*
 * The constructor builds the two text rows once and gives the popup a caller-chosen width. Each
 * showPopupWindow call rebinds the rows' clicks to the anchor it is given, so one window can serve
 * several fields. A tap writes the row's text and then dismisses.
 */
package com.dorvelia.onlyde.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Drops the two recommendation types, "人才" and "商品", under a text field; the chosen one is
 * written into that field.
 */
public class AddPopupWindow extends PopupWindow {

    private final LinearLayout content;

    public AddPopupWindow(Activity activity, int width) {
        // The width comes from the caller, and the height wraps the two rows.
        super(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        for (String type : new String[]{"人才", "商品"}) {
            TextView item = new TextView(activity);
            item.setText(type);
            item.setPadding(24, 16, 24, 16);
            content.addView(item);
        }
        setContentView(content);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void showPopupWindow(final View anchor) {
        // Listeners are reset on every show, so the latest anchor gets the choice. A non-TextView
        // anchor receives no text; the tap only dismisses the popup.
        for (int i = 0; i < content.getChildCount(); i++) {
            final TextView item = (TextView) content.getChildAt(i);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (anchor instanceof TextView) {
                        ((TextView) anchor).setText(item.getText());
                    }
                    dismiss();
                }
            });
        }
        showAsDropDown(anchor);
    }
}
