/*
 * Concrete binding for the concessionaire list row. It fills the parent class's view fields from a
 * slot array and tracks pending changes in a bit mask. executeBindings writes the item's name, its
 * category name and whether its category text is visible. Setting the item or calling
 * invalidateAll sets a flag and requests a rebind. When bindings later run, executeBindings takes
 * and clears the flags under this object's lock, reads the item and updates the views if either
 * bit is set.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.zalrelio.R;

public class ConcessionaireListItemBindingImpl extends ConcessionaireListItemBinding {

    /**
     * No included layouts are used, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have IDs but no binding expression: the two images take slots 3 and 4.
        // Slots 0 to 2, the container and the two texts, are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_concessionaire, 3);
        sViewsWithIds.put(R.id.iv_right_arrow, 4);
    }

    public ConcessionaireListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 slots, one per view that the parent class exposes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ConcessionaireListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the parent constructor: slot 2 is the category text, 1 the
        // name, 3 and 4 the images, and 0 the container. Swapping slots gives a ClassCastException
        // or binds the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tags on the three mapped views. setRootTag then links the root to this
        // binding so a later bind call on the same view can find it.
        this.concessionaireCategory.setTag(null);
        this.concessionaireName.setTag(null);
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass fills the views even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all flag. It falls under the 0x3 mask in
                // executeBindings, so the views refresh from the current item, null included.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable ID for concessionaireItem, matching notifyPropertyChanged(3) below.
        // Any other ID returns false to show that this layout has no such variable.
        if (3 == variableId) {
            setConcessionaireItem((com.zalrelio.zalrelio.concessionaire.model.StoreConcessionaire) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConcessionaireItem(@Nullable com.zalrelio.zalrelio.concessionaire.model.StoreConcessionaire ConcessionaireItem) {
        this.mConcessionaireItem = ConcessionaireItem;
        synchronized(this) {
            // The bit is ORed in rather than assigned, so a pending invalidate-all bit survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observed field exists, so a field change never asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step. A setter called while bindings
            // run therefore sets fresh bits and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrelio.zalrelio.concessionaire.model.StoreConcessionaire concessionaireItem = mConcessionaireItem;
        java.lang.String concessionaireItemContractNumber = null;
        java.lang.String concessionaireItemName = null;
        boolean concessionaireCategoryIsVisibleJavaLangStringNull = false;
        java.lang.String concessionaireItemCategoryName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, the name, category and contract number all stay null. Both
                // texts are then set to null, and the visibility flag becomes false.
                if (concessionaireItem != null) {
                    // read concessionaireItem.contractNumber
                    concessionaireItemContractNumber = concessionaireItem.getContractNumber();
                    // read concessionaireItem.name
                    concessionaireItemName = concessionaireItem.getName();
                    // read concessionaireItem.categoryName
                    concessionaireItemCategoryName = concessionaireItem.getCategoryName();
                }


                // read (concessionaireItem.contractNumber) != null
                concessionaireCategoryIsVisibleJavaLangStringNull = (concessionaireItemContractNumber) != (null);
        }
        // Visibility of the category text follows contractNumber, not the category name. An item
        // with category "Food" and no contract number gets its text set but passes false for
        // visibility.
        if ((dirtyFlags & 0x3L) != 0) {

            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.concessionaireCategory, concessionaireCategoryIsVisibleJavaLangStringNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.concessionaireCategory, concessionaireItemCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.concessionaireName, concessionaireItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): concessionaireItem
        flag 1 (0x2L): null
    flag mapping end*/
}
