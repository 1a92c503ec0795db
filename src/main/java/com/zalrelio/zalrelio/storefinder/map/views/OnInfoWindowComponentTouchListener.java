package com.zalrelio.zalrelio.storefinder.map.views;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * OnTouchListener that detects a single tap or touch down/up on an infowindow component.
 */
public abstract class OnInfoWindowComponentTouchListener implements View.OnTouchListener {
    /**
     * Kept so the delayed confirmation can pass the same view to onClickConfirmed; the bounds
     * check in onTouch also measures against this view.
     */
    private View mView = null;
    private final Handler mHandler = new Handler();
    private boolean mPressed = false;

    // Runnable that is executed after a delay to confirm the click.
    private final Runnable confirmClickRunnable = () -> {
        if (endPress()) {
            onClickConfirmed(mView);
        }
    };

    protected OnInfoWindowComponentTouchListener(View view) {
        mView = view;
    }

    /**
     * Returns true only for the call that actually closes an open press, so one press yields at
     * most one confirmation.
     */
    private boolean endPress() {
        if (mPressed) {
            mPressed = false;
            mHandler.removeCallbacks(confirmClickRunnable);
            return true;
        } else {
            return false;
        }
    }

    /**
     * A repeated DOWN while already pressed changes nothing; a fresh press drops any pending
     * confirmation from an earlier UP.
     */
    private void startPress() {
        if (!mPressed) {
            mPressed = true;
            mHandler.removeCallbacks(confirmClickRunnable);
        }
    }

     /**
     * Called when a click was detected.
     * @param v The click target
     */
    protected abstract void onClickConfirmed(View v);

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any event outside the view's bounds ends the press, which cancels a pending
        // confirmation.
        if (0 <= event.getX() &&
            event.getX() <= mView.getWidth() &&
            0 <= event.getY() &&
            event.getY() <= mView.getHeight()) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    startPress();
                    break;
                case MotionEvent.ACTION_UP:
                    // postpone the click detection logic by 150ms
                    mHandler.postDelayed(confirmClickRunnable, 150);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    endPress();
                    break;
                default:
                    break;
            }
        } else {
            endPress();
        }

        // Always returns false, so the event is never consumed here and other handlers still
        // receive it.
        return false;
    }
}
