/*
 * A no-argument callback that holds an int state holder and four callbacks. Each invoke passes all
 * five, in a fixed order, to DisneyPlusAboManagementViewKt.dispatchSummaryButtonPress and returns
 * whatever that method returns.
 */
package com.zalrelio.contentpartnership.ui.ui.views;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function0;

public final class DisneyPlusAboExpandLambda implements Function0 {
    @Override
    public final Object invoke() {
        // The fields are final, so every call forwards the same five objects. The state holder is
        // passed by reference, so the callee sees its value at call time, not at construction
        // time.
        return DisneyPlusAboManagementViewKt.dispatchSummaryButtonPress(expandedIndex, onCancel, onConfirm, onDismiss, onRetry);
    }

    public DisneyPlusAboExpandLambda(MutableIntState expandedIndex,
                                     Function0 onCancel,
                                     Function0 onConfirm,
                                     Function0 onDismiss,
                                     Function0 onRetry) {
        this.expandedIndex = expandedIndex;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
    }

    /**
     * Kept as the holder object rather than an int snapshot, so updates made elsewhere between
     * construction and invoke reach the callee.
     */
    public final MutableIntState expandedIndex;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function0 onRetry;
}
