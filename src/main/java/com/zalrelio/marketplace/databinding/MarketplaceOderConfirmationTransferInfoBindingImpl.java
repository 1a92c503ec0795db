/*
 * Fills the transfer info layout from an OrderConfirmationViewState; only the code view receives
 * data, its text set from the state's transfer code, while every other view is just looked up.
 * mapBindings collects the views into an 18-slot array: slot 0 is the root and slot 1 the code
 * view, neither listed in sViewsWithIds, and slots 2 to 17 come from the id table. setState and
 * invalidateAll set bits in mDirtyFlags under the object's lock and request a rebind;
 * executeBindings later copies and clears those bits in one step and rewrites the code text when
 * either bit was set.
 */
package com.zalrelio.marketplace.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.marketplace.BR;
import com.zalrelio.marketplace.R;

public class MarketplaceOderConfirmationTransferInfoBindingImpl extends MarketplaceOderConfirmationTransferInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; every slot must stay below the 18
        // passed to mapBindings, and slots 0 and 1 are left for the root and code views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_info_header, 2);
        sViewsWithIds.put(R.id.recipient_prefix, 3);
        sViewsWithIds.put(R.id.recipient, 4);
        sViewsWithIds.put(R.id.recipient_copy, 5);
        sViewsWithIds.put(R.id.iban_prefix, 6);
        sViewsWithIds.put(R.id.iban, 7);
        sViewsWithIds.put(R.id.iban_copy, 8);
        sViewsWithIds.put(R.id.bic_prefix, 9);
        sViewsWithIds.put(R.id.bic, 10);
        sViewsWithIds.put(R.id.bic_copy, 11);
        sViewsWithIds.put(R.id.bank_prefix, 12);
        sViewsWithIds.put(R.id.bank, 13);
        sViewsWithIds.put(R.id.code_prefix, 14);
        sViewsWithIds.put(R.id.code_copy, 15);
        sViewsWithIds.put(R.id.guideline_content_start, 16);
        sViewsWithIds.put(R.id.guideline_content_end, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MarketplaceOderConfirmationTransferInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 covers slots 0 through 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MarketplaceOderConfirmationTransferInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: for example bank sits
        // in slot 13 but is passed second, and code in slot 1 is passed seventh.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // The tags of code and root are cleared once the views are found; setRootTag then links
        // root to this binding, and invalidateAll comes last so the first pass writes the code
        // text even before any state is set.
        this.code.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever was pending, including the all-ones starting value, with 0x2
                // alone; executeBindings tests the mask 0x3, so this bit by itself forces the code
                // text to be rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether from setState, invalidateAll or the starting
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.state is accepted; any other id returns false and stores nothing, and a variable
        // of the wrong type fails at the cast.
        if (BR.state == variableId) {
            setState((com.zalrelio.marketplace.ui.checkout.uimodel.OrderConfirmationViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setState(@Nullable com.zalrelio.marketplace.ui.checkout.uimodel.OrderConfirmationViewState State) {
        // The field is written before the dirty bit is set, so a pass that sees bit 0x1 also reads
        // the new state.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setState arriving during this pass sets
            // a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null state this stays null, and that null is what goes to the code view.
        java.lang.String stateTransferCode = null;
        com.zalrelio.marketplace.ui.checkout.uimodel.OrderConfirmationViewState state = mState;

        // The mask 0x3 covers both bits: after setState the flags are 0x1 and 0x1 & 0x3 is 1,
        // after invalidateAll 0x2 & 0x3 is 2, and after a cleared pass 0 skips the read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    // read state.transferCode
                    stateTransferCode = state.getTransferCode();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Text goes through TextViewBindingAdapter rather than straight to setText on the
            // view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.code, stateTransferCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
