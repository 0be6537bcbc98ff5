/*
 * Weibo share callback activity that inherits all its behavior from the Umeng base class.
 */
package com.pribenix.taipinghuihui.apshare;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
