/*
 * Binds the order confirmation layout, which is a ScrollView root wrapping a ConstraintLayout that
 * includes a separate transfer-info binding, plus seventeen id-mapped views handed to the base
 * class. The constructor maps the inflated tree into a 20-slot array, passes typed views to the
 * superclass, registers the included binding and queues a first rebind. Dirty state lives in one
 * long guarded by this. The included binding is invalidated, observed, given the lifecycle owner
 * and executed alongside this one. The layout declares no variables of its own.
 */
package com.zalrelio.marketplace.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.marketplace.BR;
import com.zalrelio.marketplace.R;

public class ViewHolderOrderConfirmationBindingImpl extends ViewHolderOrderConfirmationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots cover indices 0 to 19: the root, the content layout, the included binding
        // and the seventeen id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Index 1 is the ConstraintLayout that hosts the include, and the included layout's
        // binding lands at index 2, which the constructor casts to the transfer-info binding.
        sIncludes.setIncludes(1, 
            new String[] {"marketplace_order_confirmation_transfer_info"},
            new int[] {2},
            new int[] {R.layout.marketplace_order_confirmation_transfer_info});
        // Each id maps to the array slot that the private constructor reads, so moving an index
        // here means moving the matching cast below; for example, animation_view at 3 becomes the
        // Lottie view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.animation_view, 3);
        sViewsWithIds.put(R.id.top_title, 4);
        sViewsWithIds.put(R.id.text_body, 5);
        sViewsWithIds.put(R.id.email_user, 6);
        sViewsWithIds.put(R.id.button_continue_shopping, 7);
        sViewsWithIds.put(R.id.button_go_to_account, 8);
        sViewsWithIds.put(R.id.payment_pending_top_body, 9);
        sViewsWithIds.put(R.id.paylater_title, 10);
        sViewsWithIds.put(R.id.bullet_1, 11);
        sViewsWithIds.put(R.id.bullet_2, 12);
        sViewsWithIds.put(R.id.bullet_3, 13);
        sViewsWithIds.put(R.id.bullet_dot_1, 14);
        sViewsWithIds.put(R.id.bullet_dot_2, 15);
        sViewsWithIds.put(R.id.bullet_dot_3, 16);
        sViewsWithIds.put(R.id.email_verification_notice, 17);
        sViewsWithIds.put(R.id.group_payment_completed, 18);
        sViewsWithIds.put(R.id.group_payment_pending, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ViewHolderOrderConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated views once and fills an Object array of length 20 from
        // the two static tables before delegating.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ViewHolderOrderConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, id 0, which setContainedBinding
        // fills with the included binding so that its changes reach onFieldChange.
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.zalrelio.marketplace.databinding.MarketplaceOrderConfirmationTransferInfoBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the tag drops the layout marker that mapBindings used to find this view;
        // setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        setContainedBinding(this.transferInfoContainer);
        setRootTag(root);
        // Replaces the all-bits initial flag value with flag 1 and queues the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own dirty state, so a full refresh must invalidate it separately.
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
        // Pending work in the include counts as pending here too, because executeBindings runs it.
        if (transferInfoContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so the included binding observes the same lifecycle.
        transferInfoContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTransferInfoContainer((com.zalrelio.marketplace.databinding.MarketplaceOrderConfirmationTransferInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTransferInfoContainer(com.zalrelio.marketplace.databinding.MarketplaceOrderConfirmationTransferInfoBinding TransferInfoContainer, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0. Narrower field ids return false, so no
        // rebind is requested for them.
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
        synchronized(this) {
            // Flags are cleared under the lock before the work runs, so an invalidation that
            // arrives during binding sets them again.
            mDirtyFlags = 0;
        }
        // Nothing in this layout binds to data directly, so this step only flushes the include's
        // pending bindings.
        executeBindingsOn(transferInfoContainer);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): transferInfoContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
