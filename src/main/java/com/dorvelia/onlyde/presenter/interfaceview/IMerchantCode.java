/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.dorvelia.onlyde.presenter.interfaceview;

public interface IMerchantCode {
}
