/*
 * Binds the home fragment layout: a static table maps fourteen view ids to slots 1 to 14 of a
 * bindings array, and slot 0 holds the root scroll view. The constructor passes those views to the
 * superclass. State lives in mDirtyFlags and is guarded by synchronized(this): invalidateAll and
 * the three onChange methods set bits, hasPendingBindings reads them, and executeBindings clears
 * them. Setting the homeStore variable only stores it and touches no flag.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.zalrelio.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must match the array index cast in the private constructor. For
        // example, R.id.carousel_view is put at 13 and read back as the ViewPager2 from
        // bindings[13].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.teaser_container, 1);
        sViewsWithIds.put(R.id.login_teaser, 2);
        sViewsWithIds.put(R.id.loyalty_content_teaser, 3);
        sViewsWithIds.put(R.id.offers_teaser, 4);
        sViewsWithIds.put(R.id.coupons_teaser, 5);
        sViewsWithIds.put(R.id.partner_benefits_teaser, 6);
        sViewsWithIds.put(R.id.wheel_of_fortune_teaser, 7);
        sViewsWithIds.put(R.id.mss_teaser, 8);
        sViewsWithIds.put(R.id.leaflet_teaser, 9);
        sViewsWithIds.put(R.id.magazines_teaser, 10);
        sViewsWithIds.put(R.id.recipes_teaser, 11);
        sViewsWithIds.put(R.id.story_carousel_container, 12);
        sViewsWithIds.put(R.id.carousel_view, 13);
        sViewsWithIds.put(R.id.dot_indicator, 14);
    }

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: the root at index 0 plus the fourteen ids mapped in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three local field ids, 0 to 2, that onFieldChange dispatches.
        super(bindingComponent, root, 3
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            , (com.zalrelio.crm.ui.coupon.teaser.CouponsTeaser_) bindings[5]
            , (android.widget.FrameLayout) bindings[14]
            , (com.zalrelio.zalrelio.tip.LeafletTeaser_) bindings[9]
            , (com.zalrelio.crm.ui.join.login.LoginTeaser_) bindings[2]
            , (com.zalrelio.crm.ui.promo.LoyaltyContentTeaser_) bindings[3]
            , (com.zalrelio.zalrelio.tip.MagazineTeaser_) bindings[10]
            , (com.zalrelio.mss.ui.teaser.MssTeaser_) bindings[8]
            , (com.zalrelio.zalrelio.homescreen.offers.OffersTeaser_) bindings[4]
            , (com.zalrelio.crm.ui.partnerbenefit.teaser.PartnerBenefitsTeaser_) bindings[6]
            , (com.zalrelio.recipes.ui.teaser.RecipeTeaser_) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (com.zalrelio.crmgames.ui.teaser.WheelOfFortuneTeaser_) bindings[7]
            );
        scrollView.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty at once, so a first rebind is requested before any variable
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is bit 4, above the three teaser bits listed in the flag mapping, so it
                // makes mDirtyFlags non-zero without naming any teaser. Plain assignment replaces
                // any bits already set instead of adding to them.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it is a teaser bit or the 0x10 from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the generated id of the homeStore variable
        if (10 == variableId) {
            setHomeStore((com.zalrelio.common.model.store.Store) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for every other id, so the caller can tell that this binding has no
            // such variable.
            return variableSet;
    }

    @Override
    public void setHomeStore(@Nullable com.zalrelio.common.model.store.Store HomeStore) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so this call
        // alone refreshes nothing.
        this.mHomeStore = HomeStore;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks which observed teaser binding changed; any id outside 0 to 2 falls
        // through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMagazinesTeaser(((ViewDataBinding) object), fieldId);
            case 1 :
                return onChangeOffersTeaser(((ViewDataBinding) object), fieldId);
            case 2 :
                return onChangeLeafletTeaser(((ViewDataBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeMagazinesTeaser(ViewDataBinding MagazinesTeaser, int fieldId) {
        // Only a fieldId of 0 sets bit 0x1 and reports a change; any other field id leaves the
        // flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOffersTeaser(ViewDataBinding OffersTeaser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLeafletTeaser(ViewDataBinding LeafletTeaser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit without updating a view, so hasPendingBindings returns false until
            // a flag is set again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): magazinesTeaser
        flag 1 (0x2L): offersTeaser
        flag 2 (0x4L): leafletTeaser
    flag mapping end*/
}
