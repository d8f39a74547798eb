/*
 * Draws a track with evenly spaced, labelled marks and two circular cursors, and maps touches to
 * mark indices. xOf (for drawing) and nearestIndex (for touches) share the same padded track ends.
 * On touch down a cursor is picked; it then moves on each move and on lift, and the choice is
 * cleared afterwards. moveCursor keeps min below max and reports only actual changes. With fewer
 * than two marks, touches are ignored.
 */
package com.obtatix.newzhuangjia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obtatix.newzhuangjia.R;

/**
 * A bar with one mark per text and two cursors that snap to the marks. Dragging a cursor moves it
 * to the nearest mark, never onto or past the other cursor, and reports the two mark indices
 * (min, max). setMinMax places the cursors without reporting.
 */
public class MyRangeSeekbar extends View {

    /**
     * Never null: setTextMarks stores an empty array in place of null.
     */
    private String[] mTextMarks = new String[0];
    private int mMinIndex = 0;
    private int mMaxIndex = 0;
    /**
     * -1 none, 0 the min cursor, 1 the max cursor.
     */
    private int mDragging = -1;
    private OnCursorChangeListener mListener;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mActivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The cursor radius is 10dp; the track is inset by twice this on each side, so a cursor on an
     * end mark stays inside the view.
     */
    private final float mRadius;
    private final float mDensity;

    public MyRangeSeekbar(Context context) {
        this(context, null);
    }

    public MyRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mRadius = 10 * mDensity;
        mLinePaint.setColor(getResources().getColor(R.color.widgets_range_line));
        mLinePaint.setStrokeWidth(3 * mDensity);
        mActivePaint.setColor(getResources().getColor(R.color.widgets_range_active));
        mActivePaint.setStrokeWidth(3 * mDensity);
        mTextPaint.setColor(getResources().getColor(R.color.widgets_text));
        mTextPaint.setTextSize(getResources().getDimension(R.dimen.widgets_small_text_size));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextMarks(String[] marks) {
        mTextMarks = marks == null ? new String[0] : marks;
        requestLayout();
        invalidate();
    }

    public void setMinMax(int min, int max) {
        int last = Math.max(mTextMarks.length - 1, 0);
        // Both indices are clamped to the marks, and max is raised to at least min, so
        // setMinMax(3, 1) over 5 marks gives min 3 and max 3.
        mMinIndex = Math.max(0, Math.min(min, last));
        mMaxIndex = Math.max(mMinIndex, Math.min(max, last));
        invalidate();
    }

    public void setOnCursorChangeListener(OnCursorChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the cursor diameter plus an 8dp gap plus one line of text (ascent is negative,
        // so subtracting it adds the text's upper part), plus padding.
        int height = (int) (2 * mRadius + 8 * mDensity - mTextPaint.ascent() + mTextPaint.descent())
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float lineLeft() {
        return getPaddingLeft() + mRadius * 2;
    }

    private float lineRight() {
        return getWidth() - getPaddingRight() - mRadius * 2;
    }

    private float xOf(int index) {
        if (mTextMarks.length < 2) {
            return lineLeft();
        }
        // Marks divide the track evenly: with 5 marks on a track from 40 to 440, index 2 lies at
        // 40 + 400 * 2 / 4 = 240.
        return lineLeft() + (lineRight() - lineLeft()) * index / (mTextMarks.length - 1);
    }

    private int nearestIndex(float x) {
        if (mTextMarks.length < 2) {
            return 0;
        }
        float step = (lineRight() - lineLeft()) / (mTextMarks.length - 1);
        // Rounding picks the nearest mark: on that track the step is 100, so x = 170 gives
        // round(1.3) = 1. Touches beyond either end clamp to the first or last mark.
        int index = Math.round((x - lineLeft()) / step);
        return Math.max(0, Math.min(index, mTextMarks.length - 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTextMarks.length == 0) {
            return;
        }
        float cy = getPaddingTop() + mRadius;
        canvas.drawLine(lineLeft(), cy, lineRight(), cy, mLinePaint);
        canvas.drawLine(xOf(mMinIndex), cy, xOf(mMaxIndex), cy, mActivePaint);
        canvas.drawCircle(xOf(mMinIndex), cy, mRadius, mActivePaint);
        canvas.drawCircle(xOf(mMaxIndex), cy, mRadius, mActivePaint);
        // Subtracting the ascent puts the label's top, not its baseline, 8dp below the cursor's
        // bottom edge.
        float textY = cy + mRadius + 8 * mDensity - mTextPaint.ascent();
        for (int i = 0; i < mTextMarks.length; i++) {
            canvas.drawText(mTextMarks[i], xOf(i), textY, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on ACTION_DOWN means the rest of the gesture is not delivered here.
        if (!isEnabled() || mTextMarks.length < 2) {
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer cursor is taken; on a tie, the one on the side of the touch.
                float toMin = Math.abs(x - xOf(mMinIndex));
                float toMax = Math.abs(x - xOf(mMaxIndex));
                mDragging = toMin < toMax || (toMin == toMax && x < xOf(mMinIndex)) ? 0 : 1;
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the gesture while a cursor is
                    // being dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // The cursor jumps to the touched mark at once, so a tap alone moves it.
                moveCursor(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveCursor(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveCursor(x);
                mDragging = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveCursor(float x) {
        int index = nearestIndex(x);
        int oldMin = mMinIndex;
        int oldMax = mMaxIndex;
        if (mDragging == 0) {
            // Min stops one mark below max: with max at 2, a drag to 4 leaves min at 1.
            mMinIndex = Math.max(0, Math.min(index, mMaxIndex - 1));
        } else if (mDragging == 1) {
            mMaxIndex = Math.min(mTextMarks.length - 1, Math.max(index, mMinIndex + 1));
        }
        // Reports only on change, so movement within one mark's range causes no callback or
        // redraw.
        if (oldMin != mMinIndex || oldMax != mMaxIndex) {
            invalidate();
            if (mListener != null) {
                mListener.onListener(mMinIndex, mMaxIndex);
            }
        }
    }

    public interface OnCursorChangeListener {
        void onListener(int min, int max);
    }
}
