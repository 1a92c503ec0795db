/*
 * Receives each queued item to run, plus processing start and stop signals.
 */
package com.zalrelio.crm.business.coupons.helper;

public interface QueueExecutionManager<T> {
    void executeExecutor(T cartExecutor);

    void onStartProcessing();

    void onStopProcessing();


}
