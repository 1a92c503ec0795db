package com.zalrelio.crm.business.coupons.helper;

import org.androidannotations.annotations.EBean;

/**
 * informs a listener when queue processing starts and stops
 */
@EBean
public class QueueProcessingWatcher {

    /**
     * Not synchronized or volatile; read and written from the caller thread and queue threads.
     */
    private boolean isProcessing = false;

    private int mRemaining;

    private QueueProcessingListener mCallback;

    private void stopProcessing() {
        // Guards against a repeated stop notification when already idle.
        if (isProcessing) {
            isProcessing = false;

            if (mCallback != null) {
                mCallback.onStopProcessing();
            }
        }
    }

    public void setProcessingCallback(QueueProcessingListener callback) {
        mCallback = callback;
    }

    public void startProcessing() {
        // Start fires only on the idle-to-busy transition, so many adds give one
        // onStartProcessing.
        if (!isProcessing) {
            isProcessing = true;

            if (mCallback != null) {
                mCallback.onStartProcessing();
            }
        }
    }

    /**
     * stops the processing animation if needed
     */
    public void stopProcessingIfNeeded() {
        // Depends on updateProcessingCount being called first; before any update the count is 0.
        if (mRemaining == 0) {
            // stop processing animation
            stopProcessing();
        }
    }

    /**
     * updates the statistics module of the element queue
     *
     * @param size the current size of the queue
     */
    public void updateProcessingCount(int size) {
        mRemaining = size;
    }

    /**
     * Package-private, so only helpers in this package can listen.
     */
    interface QueueProcessingListener {

        void onStartProcessing();

        void onStopProcessing();


    }
}
