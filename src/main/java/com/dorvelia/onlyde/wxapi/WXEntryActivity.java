/*
 * Adds nothing to Umeng's WXCallbackActivity, whose WeChat callback handling it inherits.
 */
package com.dorvelia.onlyde.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity{
}
