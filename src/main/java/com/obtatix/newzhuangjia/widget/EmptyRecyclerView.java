/*
 * Draws a grey placeholder text in the centre of a RecyclerView whenever it has no adapter or its
 * adapter reports zero items. An observer is registered on each adapter passed to setAdapter and
 * triggers a redraw when rows change, so the text appears or disappears after data updates. onDraw
 * checks isEmpty after the normal list drawing.
 */
package com.obtatix.newzhuangjia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.obtatix.newzhuangjia.R;

/**
 * The RecyclerView the app's list layouts use: with an adapter that holds no row it shows the empty state
 * ({@link #EMPTY_TEXT}) in its middle.
 */
public class EmptyRecyclerView extends RecyclerView {

    public static final String EMPTY_TEXT = "暂无数据";

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Only full changes, inserts and removals trigger a redraw; those are the notifications that
     * can move the item count to or from zero.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            invalidate();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            invalidate();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            invalidate();
        }
    };

    public EmptyRecyclerView(Context context) {
        this(context, null);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // ViewGroups skip onDraw by default; without this the empty text would never be painted.
        setWillNotDraw(false);
        emptyPaint.setColor(ContextCompat.getColor(context, R.color.color_999aa8));
        // Text size is 15 scaled pixels, so it follows the user's font size setting.
        emptyPaint.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
        emptyPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        // Unregistering from the old adapter stops it from invalidating this view after it has
        // been replaced.
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
    }

    /** True while the list shows its empty state. */
    public boolean isEmpty() {
        return getAdapter() == null || getAdapter().getItemCount() == 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            // Drawn after the list, at the view's centre point; the centre alignment set in the
            // constructor centres the text horizontally on it.
            canvas.drawText(EMPTY_TEXT, getWidth() / 2f, getHeight() / 2f, emptyPaint);
        }
    }
}
