// Stand-in for Umeng social share (com.umeng.socialize), which no registry serves: own code, only
// the members this app calls. The Weibo share callback screen: a plain activity.
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}
