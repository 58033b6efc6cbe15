/*
 * Item-click callback in the shape of AdapterView's click callback.
 */
package com.dorvelia.fz_tools.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

public interface OnOpenItemClickL {
    void onOpenItemClick(AdapterView<?> parent, View view, int position, long id);
}
