package com.zalrelio.ui.facade;

import androidx.annotation.Nullable;

/**
 * Told the outcome of a login flow started through LoginHandlerFacade.launchInitialUrl.
 */
public interface LoginCallback {

    /**
     * The request code the caller wants the successful login reported under, or null for none.
     */
    @Nullable
    Integer getRequestCode();

    /**
     * Called once the login flow ends; a result code of Activity.RESULT_OK means signed in.
     */
    void setResult(@Nullable Result result);

    abstract class Result {
        @Nullable
        private final Integer resultCode;

        public Result(@Nullable Integer resultCode) {
            this.resultCode = resultCode;
        }

        @Nullable
        public Integer getResultCode() {
            return resultCode;
        }
    }
}
