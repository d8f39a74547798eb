package com.obtatix.newzhuangjia.share;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * @描述 注释内容：微博分享
 */
public class WBShareActivity extends WBShareCallBackActivity{
}
