/*
 * Stand-in for Google Pay's activity-result contracts (play-services-wallet is not served by the
 * registry). Google Pay is not rebuilt: no payment sheet is shown; launching a payment task hands
 * back the task's own outcome, which the stand-in client always fails as canceled.
 */
package com.google.android.gms.wallet.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.PaymentData;

public final class TaskResultContracts {
    private TaskResultContracts() { }

    public static final class GetPaymentDataResult
            extends ActivityResultContract<Task<PaymentData>, ApiTaskResult<PaymentData>> {
        private Task<PaymentData> task;

        @Override
        public Intent createIntent(Context context, Task<PaymentData> input) {
            task = input;
            return new Intent();
        }

        @Override
        public ApiTaskResult<PaymentData> parseResult(int resultCode, Intent intent) {
            if (task != null && task.isComplete() && task.isSuccessful()) {
                return new ApiTaskResult<>(task.getResult(), new Status(CommonStatusCodes.SUCCESS));
            }
            Exception error = task == null ? null : task.getException();
            int code = error instanceof ApiException ? ((ApiException) error).getStatusCode() : CommonStatusCodes.CANCELED;
            return new ApiTaskResult<>(null, new Status(resultCode == Activity.RESULT_OK ? code : CommonStatusCodes.CANCELED));
        }
    }
}
