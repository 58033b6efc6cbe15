/*
 * Callback pair that carries no data: one for success, one for error.
 */
package com.dorvelia.onlyde.presenter.interfaceview;

public interface ISuccessView {
    void SuccessView();

    void ErrorView();
}
