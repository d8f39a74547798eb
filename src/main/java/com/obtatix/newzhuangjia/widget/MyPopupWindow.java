package com.obtatix.newzhuangjia.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow that drops down from an anchor and fills the screen below it.
 */
public class MyPopupWindow extends PopupWindow {

    public MyPopupWindow(Context context) {
        super(context);
    }

    /**
     * Shows the given window under the anchor, as tall as the screen below the anchor.
     */
    public void showAsDropDown(PopupWindow popupWindow, View anchor) {
        Rect visibleFrame = new Rect();
        anchor.getGlobalVisibleRect(visibleFrame);
        int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
        popupWindow.setHeight(height);
        popupWindow.showAsDropDown(anchor);
    }
}
