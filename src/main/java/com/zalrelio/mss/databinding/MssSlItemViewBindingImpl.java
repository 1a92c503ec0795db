/*
 * Writes a shopping list item's name, quantity and checked state into the row views and keeps them
 * in step with changes. setSlItem and invalidateAll set bits in mDirtyFlags and request a rebind;
 * executeBindings later reads and clears those bits under the object's lock and, if either bit is
 * set, pushes all values to the views. A checked item shows a ticked box with its name and
 * quantity disabled, while an unchecked or null item shows an unticked box with both texts
 * enabled.
 */
package com.zalrelio.mss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.mss.BR;
import com.zalrelio.mss.R;

public class MssSlItemViewBindingImpl extends MssSlItemViewBinding  {

    /**
     * No included layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives divider slot 4 in the bindings array filled by mapBindings, which the constructor
        // reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MssSlItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: 0 is the root, 1 and 2 the name and quantity texts, 3 the
        // checkbox and 4 the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MssSlItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are reset on each view that takes a binding value; divider receives no value and is
        // left alone.
        this.checkboxItemState.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textItemName.setTag(null);
        this.textItemQuantity.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes the views even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; bit 0x2 alone still passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, item change or full invalidation, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.slItem == variableId) {
            setSlItem((com.zalrelio.mss.ui.shoppinglist.model.MSSShoppingListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSlItem(@Nullable com.zalrelio.mss.ui.shoppinglist.model.MSSShoppingListItem SlItem) {
        // The field is written before the flag so the next executeBindings reads the new item.
        this.mSlItem = SlItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.slItem);
        super.requestRebind();
    }

    /**
     * Always false, as this binding observes no fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a change that lands during this pass sets
        // bits again and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String slItemQuantity = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSlItemChecked = false;
        boolean slItemChecked1 = false;
        java.lang.Boolean slItemChecked2 = null;
        java.lang.String slItemName = null;
        com.zalrelio.mss.ui.shoppinglist.model.MSSShoppingListItem slItem = mSlItem;
        boolean androidxDatabindingViewDataBindingSafeUnboxSlItemCheckedSlItemChecked = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, name, quantity and checked all stay null.
                if (slItem != null) {
                    // read slItem.quantity
                    slItemQuantity = slItem.getQuantity();
                    // read slItem.checked
                    slItemChecked2 = slItem.isChecked();
                    // read slItem.name
                    slItemName = slItem.getName();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(slItemChecked)
                androidxDatabindingViewDataBindingSafeUnboxSlItemChecked = androidx.databinding.ViewDataBinding.safeUnbox(slItemChecked2);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(slItem.checked)
                androidxDatabindingViewDataBindingSafeUnboxSlItemCheckedSlItemChecked = !androidxDatabindingViewDataBindingSafeUnboxSlItemChecked;
                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(slItem.checked))
                slItemChecked1 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxSlItemCheckedSlItemChecked);
            }
        // Both flag bits lead to the same full write, so a single item change updates every view.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxItemState, androidxDatabindingViewDataBindingSafeUnboxSlItemChecked);
            // Example: an item with checked true ticks the box and disables both texts; checked
            // false or null enables them.
            this.textItemName.setEnabled(slItemChecked1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textItemName, slItemName);
            this.textItemQuantity.setEnabled(slItemChecked1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textItemQuantity, slItemQuantity);
        }
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll then narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): slItem
        flag 1 (0x2L): null
    flag mapping end*/
}
