/*
 * Binds the product-page header. It locates the card root and its child views once, then copies
 * values from a PdpSection.Header into them whenever a rebind runs. setHeader and invalidateAll
 * mark bits in mDirtyFlags under a lock and request a rebind. executeBindings later takes and
 * clears those bits, reads every header getter and pushes the results into text, rating,
 * visibility and card elevation. The header is the only bindable variable and no observable fields
 * are watched, so this class does not pick up changes inside an existing header object on its own.
 */
package com.zalrelio.marketplace.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.marketplace.BR;
import com.zalrelio.marketplace.R;

public class ViewHolderPdpHeaderBindingImpl extends ViewHolderPdpHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the guideline is listed by id, at slot 12 of the bindings array. The views that
        // carry binding expressions are found by their layout tags instead and fill slots 0 to 11.
        sViewsWithIds.put(R.id.guideline, 12);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ViewHolderPdpHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: index 0 is the root card and indices 1 to 12 are the child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewHolderPdpHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the parent constructor's parameter order, e.g. slot 8 is the
        // adult product image and slot 7 the view pager; a mismatch would fail in these casts.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RatingBar) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        // Clears the layout tags that mapBindings used to find these views.
        this.adultProductImage.setTag(null);
        this.adultProductImageTitleBottom.setTag(null);
        this.adultProductImageTitleTop.setTag(null);
        this.brandLogo.setTag(null);
        this.brandText.setTag(null);
        this.imagePosition.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.numRatings.setTag(null);
        this.ratingBar.setTag(null);
        this.ratingLayout.setTag(null);
        this.titleText.setTag(null);
        this.viewpager.setTag(null);
        // setRootTag links the root view to this binding so a later bind on it finds the same
        // object, and invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any earlier bits with flag 1 alone. 0x2
                // lies inside the 0x3 mask tested in executeBindings, so every view is rewritten
                // even when no header has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag counts as pending, whether it came from setHeader or from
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
        // Only the header id is accepted and any other id returns false. A non-null value of the
        // wrong type for the header id throws ClassCastException at the cast.
        if (BR.header == variableId) {
            setHeader((com.zalrelio.marketplace.model.PdpSection.Header) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeader(@Nullable com.zalrelio.marketplace.model.PdpSection.Header Header) {
        // The field is written before the flag and the rebind request, so the rebind reads the new
        // header. A null header is accepted and later renders the default values set up in
        // executeBindings.
        this.mHeader = Header;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the header property, then requests the rebind that ends in
        // executeBindings.
        notifyPropertyChanged(BR.header);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags inside one lock means that a setHeader arriving during
        // this pass sets fresh bits for another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headerNumRatingsToString = null;
        boolean headerShowAdultImageWarning = false;
        java.lang.Integer headerNumRatings = null;
        boolean headerShowElevation = false;
        int headerBrandLogoVisibility = 0;
        int headerBrandNameVisibility = 0;
        boolean headerShowAdultImageWarningInvertedExt = false;
        boolean headerShowRatingLayoutExt = false;
        java.lang.String headerTitle = null;
        float ratingBarRatingAverageRating = 0.0f;
        com.zalrelio.marketplace.model.PdpSection.Header header = mHeader;
        java.lang.String headerBrandName = null;
        java.lang.Float headerAverageRating = null;
        float cardViewCardElevationCardviewDefaultElevationZeroViewGetResourcesGetDimensionCardviewDefaultElevationJavaLangObjectNull = 0.0f;

        // Bits 0 and 1 together stand for a new header or a full invalidation; with neither bit
        // set, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null header every local keeps its default: texts and the rating count
                // stay null, booleans stay false, and both visibility ints stay 0, which is
                // View.VISIBLE.
                if (header != null) {
                    // read header.numRatings
                    headerNumRatings = header.getNumRatings();
                    // read header.averageRating
                    headerAverageRating = header.getAverageRating();
                    // read header.title
                    headerTitle = header.getTitle();
                    // read header.brandNameVisibility
                    headerBrandNameVisibility = header.getBrandNameVisibility();
                    // read header.showAdultImageWarning
                    headerShowAdultImageWarning = header.getShowAdultImageWarning();
                    // read header.brandName
                    headerBrandName = header.getBrandName();
                    // read header.brandLogoVisibility
                    headerBrandLogoVisibility = header.getBrandLogoVisibility();
                    // read header.showElevation
                    headerShowElevation = header.getShowElevation();
                }


                // This check records the elevation choice as flag 3 or flag 2 in the local copy.
                // After it, a null rating count stays null instead of becoming text, and safeUnbox
                // turns a null average into 0f. The rating layout flag is true only for an average
                // above zero, e.g. 4.5 gives true while 0 or null gives false. Elevation uses the
                // card-view default dimension when showElevation is true and the zero dimension
                // otherwise.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (headerShowElevation) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read header.numRatings.toString()
                headerNumRatingsToString = (headerNumRatings) != null ? (headerNumRatings).toString() : null;
                // read safeUnbox(header.averageRating)
                ratingBarRatingAverageRating = androidx.databinding.ViewDataBinding.safeUnbox(headerAverageRating);
                // read !header.showAdultImageWarning
                headerShowAdultImageWarningInvertedExt = !headerShowAdultImageWarning;
                // read header.showElevation ? @dimen/cardview_default_elevation : @dimen/zero
                cardViewCardElevationCardviewDefaultElevationZeroViewGetResourcesGetDimensionCardviewDefaultElevationJavaLangObjectNull = ((headerShowElevation) ? (mboundView0.getResources().getDimension(R.dimen.cardview_default_elevation)) : (mboundView0.getResources().getDimension(R.dimen.zero)));
                // read safeUnbox(header.averageRating) > 0.0
                headerShowRatingLayoutExt = (ratingBarRatingAverageRating) > (0.0);
        }

        // Writes every view in one pass. The three adult-image views get the warning flag while
        // imagePosition and the view pager get its inverse, so within each pass the two groups
        // receive opposite values.
        if ((dirtyFlags & 0x3L) != 0) {

                com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.adultProductImage, headerShowAdultImageWarning);
                com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.adultProductImageTitleBottom, headerShowAdultImageWarning);
                com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.adultProductImageTitleTop, headerShowAdultImageWarning);
                // brandLogo and brandText take the header's visibility ints directly rather than a
                // boolean.
                this.brandLogo.setVisibility(headerBrandLogoVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandText, headerBrandName);
                this.brandText.setVisibility(headerBrandNameVisibility);
                com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.imagePosition, headerShowAdultImageWarningInvertedExt);
                // Elevation is applied to the root card, using a dimension read from that card's
                // own resources.
                this.mboundView0.setCardElevation(cardViewCardElevationCardviewDefaultElevationZeroViewGetResourcesGetDimensionCardviewDefaultElevationJavaLangObjectNull);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numRatings, headerNumRatingsToString);
                // The rating bar receives the unboxed value, so a null average is shown as 0.
                androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, ratingBarRatingAverageRating);
                com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.ratingLayout, headerShowRatingLayoutExt);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, headerTitle);
                com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.viewpager, headerShowAdultImageWarningInvertedExt);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll immediately replaces this
     * with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
        flag 2 (0x4L): header.showElevation ? @dimen/cardview_default_elevation : @dimen/zero == false
        flag 3 (0x8L): header.showElevation ? @dimen/cardview_default_elevation : @dimen/zero == true
    flag mapping end*/
}
