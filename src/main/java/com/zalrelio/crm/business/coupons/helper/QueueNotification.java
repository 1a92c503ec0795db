package com.zalrelio.crm.business.coupons.helper;

/**
 * Notifications that have to be published while an operation is in progress
 */
public interface QueueNotification {
    /**
     * Callbacks that bracket an operation: lock and start, then stop and unlock.
     */
    void lockUi();

    void onStartProcessing();

    void onStopProcessing();

    void unlockUi();
}
