/*
 * Supplies the concrete FragmentOffersBinding by mapping the views of an inflated fragment_offers
 * layout into an array by id and handing them to the parent constructor. It tracks pending
 * rebinding in one dirty-flag bitmask. The public constructor runs mapBindings first, then the
 * private one casts each array slot to its view type. Change reports for the two watched local
 * fields each set their own bit, invalidateAll sets a third, and executeBindings clears them all.
 * Every read or write of the mask sits inside synchronized(this).
 */
package com.zalrelio.zalrelio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.offer.main.views.EmptySearchOfferView_;
import com.zalrelio.zalrelio.offer.main.views.OfferEmptyView_;
import com.zalrelio.ui.filterchips.FilterChipView;
import com.zalrelio.uicore.toolbar.ModernToolbarSearchView_;

public class FragmentOffersBindingImpl extends FragmentOffersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so null is passed on to mapBindings.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root view,
        // which becomes swipeLayoutOfferFragment.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offer_tab_layout_container, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.modern_search_view, 3);
        sViewsWithIds.put(R.id.filter_chips_container, 4);
        sViewsWithIds.put(R.id.offer_category_filter, 5);
        sViewsWithIds.put(R.id.cv_category_picker, 6);
        sViewsWithIds.put(R.id.empty_offers_view, 7);
        sViewsWithIds.put(R.id.empty_search_offers_view, 8);
        sViewsWithIds.put(R.id.offer_recycler_view, 9);
    }

    public FragmentOffersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root in slot 0 plus the nine ids registered above, in slots 1
        // to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentOffersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of watched local fields, matching the two cases in onFieldChange. Each
        // cast must agree with the slot numbers in sViewsWithIds; for example, slot 6 is
        // cv_category_picker and becomes the CardView.
        super(bindingComponent, root, 2
            , (CardView) bindings[6]
            , (OfferEmptyView_) bindings[7]
            , (EmptySearchOfferView_) bindings[8]
            , (FrameLayout) bindings[4]
            , (ModernToolbarSearchView_) bindings[3]
            , (FilterChipView) bindings[5]
            , (RecyclerView) bindings[9]
            , (LinearLayout) bindings[1]
            , (SwipeRefreshLayout) bindings[0]
            , (ComposeView) bindings[2]
            );
        // The root's tag is cleared first, then setRootTag records this binding on the root that
        // was passed in.
        this.swipeLayoutOfferFragment.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2 in the mapping below, which stands for the binding as a whole
                // rather than either field.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change has not yet been cleared by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is emptyOffersView and 1 is emptySearchOffersView. Any other id is
        // reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyOffersView((ViewDataBinding) object, fieldId);
            case 1 :
                return onChangeEmptySearchOffersView((ViewDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyOffersView(ViewDataBinding EmptyOffersView, int fieldId) {
        // Only BR._all sets bit 0x1. Any other fieldId leaves the mask untouched and returns
        // false.
        if (fieldId == com.zalrelio.zalrelio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptySearchOffersView(ViewDataBinding EmptySearchOffersView, int fieldId) {
        // Same rule as above, but for bit 0x2.
        if (fieldId == com.zalrelio.zalrelio.BR._all) {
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
            // Resets the mask and updates no views. hasPendingBindings then returns false until a
            // field change or invalidateAll sets a bit again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyOffersView
        flag 1 (0x2L): emptySearchOffersView
        flag 2 (0x4L): null
    flag mapping end*/
}
