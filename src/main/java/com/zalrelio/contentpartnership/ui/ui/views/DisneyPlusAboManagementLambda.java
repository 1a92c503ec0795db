/*
 * A two-argument function object that captures three q0 values, one g0 value, eight no-argument
 * callbacks and two ints. On invoke it casts its arguments to Composer and Integer and forwards
 * them, with every captured value, to
 * DisneyPlusAboManagementViewKt.disneyPlusAboManagementViewAdapter. Nothing is computed here, so
 * the only rule this class keeps is the argument order of that call.
 */
package com.zalrelio.contentpartnership.ui.ui.views;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.g0;
import kotlinx.coroutines.flow.q0;

public final class DisneyPlusAboManagementLambda implements Function2 {
    /**
     * Fixed at construction and passed through unchanged on every invoke, just before the composer
     * and the second invoke argument.
     */
    public final int $changed;
    public final int $changed1;

    @Override
    public final Object invoke(Object composer, Object i) {
        // The casts assume the caller passes a Composer and an Integer; any other types throw
        // ClassCastException. Eight arguments share the type Function0 and three share q0.
        // Swapping two of them would still compile but would connect the wrong callback or state,
        // so this order must match the adapter's parameter list exactly.
        return DisneyPlusAboManagementViewKt.disneyPlusAboManagementViewAdapter(uiState, selectedPlan, eventFlow, loadingState, onAddClick, onRemoveClick, onSelectPlan, onNavigateBack, onRefresh, onDismiss, onCancel, onConfirm, $changed, $changed1, (Composer) composer, (Integer) i);
    }

    /**
     * Stores each argument unchanged, with no null checks. The parameters changed and changed1 end
     * up in the $-prefixed fields.
     */
    public DisneyPlusAboManagementLambda(q0 uiState,
                                         q0 selectedPlan,
                                         g0 eventFlow,
                                         q0 loadingState,
                                         Function0 onAddClick,
                                         Function0 onRemoveClick,
                                         Function0 onSelectPlan,
                                         Function0 onNavigateBack,
                                         Function0 onRefresh,
                                         Function0 onDismiss,
                                         Function0 onCancel,
                                         Function0 onConfirm,
                                         int changed,
                                         int changed1) {
        this.uiState = uiState;
        this.selectedPlan = selectedPlan;
        this.eventFlow = eventFlow;
        this.loadingState = loadingState;
        this.onAddClick = onAddClick;
        this.onRemoveClick = onRemoveClick;
        this.onSelectPlan = onSelectPlan;
        this.onNavigateBack = onNavigateBack;
        this.onRefresh = onRefresh;
        this.onDismiss = onDismiss;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    /**
     * Forwarded as the first, second and fourth arguments, with eventFlow third, so reordering
     * these declarations is harmless but reordering the call is not.
     */
    public final q0 uiState;
    public final q0 selectedPlan;
    public final g0 eventFlow;
    public final q0 loadingState;
    public final Function0 onAddClick;
    public final Function0 onRemoveClick;
    public final Function0 onSelectPlan;
    public final Function0 onNavigateBack;
    public final Function0 onRefresh;
    public final Function0 onDismiss;
    public final Function0 onCancel;
    public final Function0 onConfirm;
}
