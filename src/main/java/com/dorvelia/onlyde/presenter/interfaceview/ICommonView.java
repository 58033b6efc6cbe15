/*
 * Generic callback pair: success with data of type T, or an error.
 */
package com.dorvelia.onlyde.presenter.interfaceview;

public interface ICommonView<T> {
    void SuccessView(T data);

    void ErrorView();
}
