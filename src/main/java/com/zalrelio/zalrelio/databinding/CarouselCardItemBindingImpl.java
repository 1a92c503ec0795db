/*
 * Binds a CarouselItem's headline and text into the title and subtitle TextViews of a card layout
 * through Android data binding. Setting the item raises a dirty bit and requests a rebind, and
 * executeBindings later takes and clears the bits under the object lock, then writes the text.
 * mDirtyFlags, guarded by synchronized(this), is the state shared between setters and the binding
 * pass.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.homescreen.model.CarouselItem;

public class CarouselCardItemBindingImpl extends CarouselCardItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions get fixed slots in the bindings array: root at
        // 3 and image_arrow at 4, while slots 0 to 2 hold the bound card and text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root, 3);
        sViewsWithIds.put(R.id.image_arrow, 4);
    }

    public CarouselCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 matches the highest slot index, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CarouselCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags used to locate bound views during mapping are cleared once the views are
        // captured.
        this.cvContainer.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // This forces the first binding pass even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with the invalidate-all bit, 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1: carouselItem
        if (1 == variableId) {
            // A variable of the wrong type makes this cast throw ClassCastException.
            setCarouselItem((CarouselItem) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller that this binding has no variable with that id.
            return variableSet;
    }

    @Override
    public void setCarouselItem(@Nullable CarouselItem CarouselItem) {
        this.mCarouselItem = CarouselItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter running during the pass sets its bit again
            // and gets another pass.
            mDirtyFlags = 0;
        }
        java.lang.String carouselItemHeadline = null;
        java.lang.String carouselItemText = null;
        com.zalrelio.zalrelio.homescreen.model.CarouselItem carouselItem = mCarouselItem;

        // The mask 0x3 covers both the item bit and the invalidate-all bit, for example flags 0x1
        // from setCarouselItem gives 0x1 & 0x3 = 0x1, so the item is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both strings stay null and are passed to the text views as
                // null.
                if (carouselItem != null) {
                    // read carouselItem.headline
                    carouselItemHeadline = carouselItem.getHeadline();
                    // read carouselItem.text
                    carouselItemText = carouselItem.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, carouselItemText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, carouselItemHeadline);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): carouselItem
        flag 1 (0x2L): null
    flag mapping end*/
}
