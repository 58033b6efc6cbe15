/*
 * Callbacks that deliver a list of FinanceDetail records, or an error without details.
 */
package com.dorvelia.onlyde.presenter.interfaceview;

import com.dorvelia.onlyde.entity.FinanceDetail;

import java.util.List;

public interface IFinanceDetailView {
    void onFinanceSuccessView(List<FinanceDetail> list);

    void onError();
}
