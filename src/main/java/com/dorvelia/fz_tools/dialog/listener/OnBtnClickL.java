/*
 * Callback for a dialog's single action button.
 */
package com.dorvelia.fz_tools.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
