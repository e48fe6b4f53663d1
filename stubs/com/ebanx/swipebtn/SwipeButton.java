/*
 * Stand-in for com.ebanx.swipebtn:SwipeButton, which no registry here serves: a text that calls
 * its OnActiveListener when the user swipes across it. Only the members the app calls.
 */
package com.ebanx.swipebtn;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class SwipeButton extends AppCompatTextView {

    /** Share of the width that a swipe must cover to activate the button. */
    private static final float ACTIVE_SHARE = 0.8f;

    private OnActiveListener onActiveListener;
    private float downX;

    public SwipeButton(Context context) {
        super(context);
    }

    public SwipeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnActiveListener(OnActiveListener onActiveListener) {
        this.onActiveListener = onActiveListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (event.getX() - downX >= getWidth() * ACTIVE_SHARE && onActiveListener != null) {
                    onActiveListener.onActive();
                }
                return true;
            default:
                return true;
        }
    }

    public interface OnActiveListener {
        void onActive();
    }
}
