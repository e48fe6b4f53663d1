/*
 * Gesture callbacks for the PDF scroll view that only print the gesture name to standard output,
 * with no newline between names. Every callback that returns a result returns false, so no gesture
 * is claimed as handled.
 */
package ru.pelnetix.ui.pdfreader

import android.view.GestureDetector
import android.view.MotionEvent

class ScrollGestureListener : GestureDetector.SimpleOnGestureListener() {
    /**
     * Returning false leaves scrolling to the ScrollView itself.
     */
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        System.out.print("onScroll")
        return false
    }

    override fun onShowPress(motionEvent: MotionEvent) {
        System.out.print("onShowPress")
    }

    /**
     * Reporting the down event as unhandled keeps the detector from consuming the touch.
     */
    override fun onDown(motionEvent: MotionEvent): Boolean {
        System.out.print("onDown")
        return false
    }

    override fun onDoubleTap(motionEvent: MotionEvent): Boolean {
        System.out.print("onDoubleTap")
        return false
    }

    /**
     * Unlike most callbacks here, a tap-up is neither printed nor handled.
     */
    override fun onSingleTapUp(motionEvent: MotionEvent): Boolean {
        return false
    }

    override fun onDoubleTapEvent(motionEvent: MotionEvent): Boolean {
        System.out.print("onDoubleTapEven")
        return false
    }

    override fun onSingleTapConfirmed(motionEvent: MotionEvent): Boolean {
        System.out.print("onSingleTapConfirmed")
        return false
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        System.out.print("onFling")
        return false
    }

    override fun onContextClick(motionEvent: MotionEvent): Boolean {
        System.out.print("onContextClick")
        return false
    }

    /**
     * Long presses are ignored entirely.
     */
    override fun onLongPress(motionEvent: MotionEvent) {
    }
}
