/*
 * Concrete binding for the shopping list layout: it maps the views of the layout into an array and
 * hands them to the abstract parent's fields. It has no variables and no binding expressions, so
 * its only state is a word of dirty flags. Two of those bits are raised when the objects watched
 * as local fields 0 and 1 report a change, and a third bit means everything. executeBindings
 * simply clears all of them. The constructor ends with invalidateAll, so a new binding reports
 * pending bindings until the runtime executes it.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.zalrelio.R;

public class FragmentShoppingListBindingImpl extends FragmentShoppingListBinding {

    /**
     * This field is null, so mapBindings treats no slot as an included layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
        // slots 1 to 5 and mapBindings is asked for 6 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_search, 1);
        sViewsWithIds.put(R.id.item_search, 2);
        sViewsWithIds.put(R.id.rv_shopping_items, 3);
        sViewsWithIds.put(R.id.item_input_suggestion, 4);
        sViewsWithIds.put(R.id.empty_shopping_list, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentShoppingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array from the view tree using these tables before the private
        // constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentShoppingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two cases in onFieldChange.
        // The slots are passed in the parent constructor's parameter order, not slot order; for
        // example, slot 5 (empty_shopping_list) comes first.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[5]
            , (com.zalrelio.zalrelio.shoppinglist.main.views.ShoppingListInputSuggestionView_) bindings[4]
            , (com.zalrelio.zalrelio.shoppinglist.main.views.ShoppingListInputView_) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on root so it can
        // later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten rather than ORed, because 0x4 already means all, so
                // any per-field bits set before would add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this stays true from construction until executeBindings runs,
            // because invalidateAll leaves 0x4 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the observed object was registered in. Any slot other than 0 or
        // 1 is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemSearch((ViewDataBinding) object, fieldId);
            case 1 :
                return onChangeItemInputSuggestion((ViewDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemSearch(ViewDataBinding ItemSearch, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Any other field returns false, so the runtime
        // does not schedule a rebind for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemInputSuggestion(ViewDataBinding ItemInputSuggestion, int fieldId) {
        // Same rule as onChangeItemSearch, but it sets bit 0x2 so the two sources stay
        // distinguishable in the flag word.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing only resets the flags, which
            // makes hasPendingBindings return false again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemSearch
        flag 1 (0x2L): itemInputSuggestion
        flag 2 (0x4L): all
    flag mapping end*/
}
