package com.obtatix.newzhuangjia.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Shares a listing through the system share sheet: the title as subject, the description and the
 * link as text. Shows itself when made. The picture link is not sent: a plain-text share carries
 * no remote image.
 */
public class ShareDialog {

    public ShareDialog(Context context, String title, String desc, String url, String imageUrl) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, (desc == null ? "" : desc + "\n") + url);
        Intent chooser = Intent.createChooser(send, "分享到");
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
