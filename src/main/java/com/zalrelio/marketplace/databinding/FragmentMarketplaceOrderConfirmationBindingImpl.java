/*
 * Concrete binding for the order confirmation layout. It resolves the inflated views by tag
 * position and tracks changes in a bitmask. It pushes an OrderConfirmationViewState into the email
 * texts, the two payment groups and the included transfer-info binding. setState records the
 * state, sets bit 0x2 and requests a rebind. executeBindings then snapshots and clears the bitmask
 * under the instance lock and updates views only when the state bit or the full-invalidation bit
 * is set. The included binding is invalidated, given the lifecycle owner and executed along with
 * this one, so both stay in step.
 */
package com.zalrelio.marketplace.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalrelio.marketplace.BR;
import com.zalrelio.marketplace.R;

public class FragmentMarketplaceOrderConfirmationBindingImpl extends FragmentMarketplaceOrderConfirmationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty slots cover indices 0 through 19 of the bindings array. The view at index 1 holds
        // one include, whose binding is placed at index 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"marketplace_oder_confirmation_transfer_info"},
            new int[] {6},
            new int[] {R.layout.marketplace_oder_confirmation_transfer_info});
        // Views that have an id but no binding expression are found by id and placed at indices 7
        // through 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 7);
        sViewsWithIds.put(R.id.top_title, 8);
        sViewsWithIds.put(R.id.text_body, 9);
        sViewsWithIds.put(R.id.button_continue_shopping, 10);
        sViewsWithIds.put(R.id.button_go_to_account, 11);
        sViewsWithIds.put(R.id.payment_pending_top_body, 12);
        sViewsWithIds.put(R.id.paylater_title, 13);
        sViewsWithIds.put(R.id.bullet_1, 14);
        sViewsWithIds.put(R.id.bullet_2, 15);
        sViewsWithIds.put(R.id.bullet_3, 16);
        sViewsWithIds.put(R.id.bullet_dot_1, 17);
        sViewsWithIds.put(R.id.bullet_dot_2, 18);
        sViewsWithIds.put(R.id.bullet_dot_3, 19);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentMarketplaceOrderConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 20-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentMarketplaceOrderConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor. For example, bindings[2] becomes
        // emailUser, bindings[4] groupPaymentCompleted and bindings[6] the included binding. The
        // count of 1 covers local field 0, the included binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (MarketplaceOderConfirmationTransferInfoBinding) bindings[6]
            );
        // These views carried positional tags so mapBindings could find them; the tags are cleared
        // once the views are resolved.
        this.emailUser.setTag(null);
        this.emailVerificationNotice.setTag(null);
        this.groupPaymentCompleted.setTag(null);
        this.groupPaymentPending.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included binding as a child, so its changes reach onFieldChange under
        // local field 0.
        setContainedBinding(this.transferInfoContainer);
        setRootTag(root);
        // Replaces the all-ones starting value with just the invalidate-all bit and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because the only view-update mask, 0x6,
                // includes bit 0x4. The included binding is invalidated separately on the next
                // line.
                mDirtyFlags = 0x4L;
        }
        transferInfoContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it.
        if (transferInfoContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((com.zalrelio.marketplace.ui.checkout.uimodel.OrderConfirmationViewState) variable);
        }
        else {
            // Any id other than BR.state is rejected with false and leaves the flags untouched.
            variableSet = false;
        }
            return variableSet;
    }

    public void setState(@Nullable com.zalrelio.marketplace.ui.checkout.uimodel.OrderConfirmationViewState State) {
        this.mState = State;
        synchronized(this) {
            // The field is written before the lock and the flag inside it, so a binding pass that
            // sees bit 0x2 also sees the new state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        transferInfoContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTransferInfoContainer((MarketplaceOderConfirmationTransferInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTransferInfoContainer(MarketplaceOderConfirmationTransferInfoBinding TransferInfoContainer, int fieldId) {
        // Only a whole-object change marks bit 0x1; other field ids return false. Bit 0x1 lies
        // outside the 0x6 mask, so it updates no view here, and the included binding rebinds
        // through executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrelio.marketplace.ui.checkout.uimodel.OrderConfirmationViewState state = mState;
        boolean statePaymentPendingJavaLangObjectNullStatePaymentPending = false;
        java.lang.String stateEmail = null;
        boolean statePaymentPending = false;
        java.lang.String emailVerificationNoticeAndroidStringMpPaylaterEmailInfoStateEmail = null;

        // Example: after setState, dirtyFlags is 0x2, and 0x2 & 0x6 = 0x2, so the state is read.
        // After only a transfer-info change it is 0x1, and 0x1 & 0x6 = 0, so this is skipped.
        if (((dirtyFlags & 0x6L) != 0)) {


                // With a null state the defaults stay: pending is false and the email is null, and
                // the null email is still passed as the format argument below.
                if (state != null) {
                    // read state.isPaymentPending()
                    statePaymentPending = state.isPaymentPending();
                    // read state.email
                    stateEmail = state.getEmail();
                }


                // read !state.isPaymentPending()
                statePaymentPendingJavaLangObjectNullStatePaymentPending = !(statePaymentPending);
                // read @string/mp_paylater_email_info
                emailVerificationNoticeAndroidStringMpPaylaterEmailInfoStateEmail = emailVerificationNotice.getResources().getString(R.string.mp_paylater_email_info, stateEmail);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailUser, stateEmail);
            com.zalrelio.marketplace.util.TextFormattingUtilKt.setTextFromHTML(this.emailVerificationNotice, emailVerificationNoticeAndroidStringMpPaylaterEmailInfoStateEmail);
            // The completed group gets the negated flag and the pending group the raw flag, so the
            // two always receive opposite values. With a null state, the completed group gets
            // true.
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.groupPaymentCompleted, statePaymentPendingJavaLangObjectNullStatePaymentPending);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.groupPaymentPending, statePaymentPending);
            // The same state, possibly null, is handed to the included binding, which schedules
            // its own rebind.
            this.transferInfoContainer.setState(state);
        }
        // Runs outside the mask check, so the included binding flushes its pending changes on
        // every pass, including passes triggered only by bit 0x1.
        executeBindingsOn(transferInfoContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): transferInfoContainer
        flag 1 (0x2L): state
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
