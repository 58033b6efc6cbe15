/*
 * Re-exposes ThirdConfig's WeChat app id under the pay package.
 */
package com.dorvelia.onlyde.pay;

import com.dorvelia.onlyde.model.ThirdConfig;

public class Constants {
    public static final String WX_APP_ID = ThirdConfig.WX_AppID;
}
