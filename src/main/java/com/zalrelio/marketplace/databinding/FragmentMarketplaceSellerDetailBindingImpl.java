/*
 * Concrete binding for the seller detail layout. It feeds six LiveData values from a
 * SellerDetailsViewModel into the seller name text, a loading view and four sections (imprint,
 * return conditions, terms, data protection), each shown or hidden together with its divider.
 * setViewModel stores the model, sets bit 0x40 and requests a rebind. Each LiveData, once
 * registered under its local field id, sets its own bit when it changes. executeBindings snapshots
 * and clears the bitmask, then re-reads and re-registers only the sources whose bit, the
 * view-model bit or the invalidate-all bit is set. It applies just those results to the views.
 */
package com.zalrelio.marketplace.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.marketplace.BR;
import com.zalrelio.marketplace.R;
import com.zalrelio.ui.loading.DotLoadingView_;

public class FragmentMarketplaceSellerDetailBindingImpl extends FragmentMarketplaceSellerDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts, so no include table is built.
        sIncludes = null;
        // Indices 11 to 16 are views with ids but no binding expression. Indices 0 to 10 are
        // tagged views found by position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topAppBar, 11);
        sViewsWithIds.put(R.id.divider_seller_top, 12);
        sViewsWithIds.put(R.id.impressum_title, 13);
        sViewsWithIds.put(R.id.return_conditions_title, 14);
        sViewsWithIds.put(R.id.terms_title, 15);
        sViewsWithIds.put(R.id.data_protection_title, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final DotLoadingView_ mboundView10;

    public FragmentMarketplaceSellerDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 17 slots, indices 0 through 16, matching the highest id-mapped index of
        // 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMarketplaceSellerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 6 matches the six LiveData sources registered in executeBindings under ids 0
        // to 5. Indices 0 and 10 are not passed up; they are kept here as mboundView0 and
        // mboundView10.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            );
        // The positional tags on bound views are cleared once mapBindings has resolved them.
        this.dataProtectionContainer.setTag(null);
        this.dividerDataProtection.setTag(null);
        this.dividerImpressum.setTag(null);
        this.dividerReturnConditions.setTag(null);
        this.dividerTerms.setTag(null);
        this.imprintContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (DotLoadingView_) bindings[10];
        this.mboundView10.setTag(null);
        this.returnConditionsContainer.setTag(null);
        this.sellerName.setTag(null);
        this.termsContainer.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with bit 0x80 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 alone triggers every block, because each mask tested in executeBindings
                // (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0) contains 0x80.
                mDirtyFlags = 0x80L;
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
        // There are no included bindings, so only this binding's own flags count as pending work.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if the object is not a SellerDetailsViewModel;
            // null passes through and clears the model.
            setViewModel((com.zalrelio.marketplace.ui.pdp.uimodel.SellerDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalrelio.marketplace.ui.pdp.uimodel.SellerDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is also in every mask, so a new model makes the next pass re-read all six
            // sources and move the observers to the new model's LiveData.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the first argument given to updateLiveDataRegistration: 0 imprint,
        // 1 loading, 2 return info, 3 terms, 4 data protection, 5 seller name. Any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShouldShowImprint((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShouldShowLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShouldShowReturnInfo((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelShouldShowTerms((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelShouldShowDataProtection((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelSellerName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowImprint(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShouldShowImprint, int fieldId) {
        // Only BR._all marks the bit; any other field id returns false, leaves the flags unchanged
        // and so requests no rebind. Bit 0x1 is in the 0xc1 mask alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShouldShowLoading, int fieldId) {
        // Bit 0x2 appears only in the 0xc2 mask, so a loading change refreshes just the view at
        // index 10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowReturnInfo(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShouldShowReturnInfo, int fieldId) {
        // Bit 0x4 appears only in the 0xc4 mask, which drives the return-conditions container and
        // its divider.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowTerms(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShouldShowTerms, int fieldId) {
        // Bit 0x8 appears only in the 0xc8 mask, which drives the terms container and its divider.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowDataProtection(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShouldShowDataProtection, int fieldId) {
        // Bit 0x10 appears only in the 0xd0 mask, which drives the data-protection container and
        // its divider.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSellerName(androidx.lifecycle.LiveData<java.lang.String> ViewModelSellerName, int fieldId) {
        // Bit 0x20 appears only in the 0xe0 mask, which drives the seller name text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so a LiveData change during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShouldShowImprint = null;
        boolean viewModelShouldShowImprintJavaLangObjectNullViewModelShouldShowImprintGetValue = false;
        // The model field is read once, so the whole pass works against a single model even if
        // setViewModel runs concurrently.
        com.zalrelio.marketplace.ui.pdp.uimodel.SellerDetailsViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelShouldShowImprintGetValue = null;
        java.lang.String viewModelSellerNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShouldShowReturnInfo = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShouldShowLoading = null;
        java.lang.Boolean viewModelShouldShowLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSellerName = null;
        boolean viewModelShouldShowDataProtectionJavaLangObjectNullViewModelShouldShowDataProtectionGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShouldShowDataProtection = null;
        boolean viewModelShouldShowTermsJavaLangObjectNullViewModelShouldShowTermsGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShouldShowTerms = null;
        boolean viewModelShouldShowLoadingJavaLangObjectNullViewModelShouldShowLoadingGetValue = false;
        java.lang.Boolean viewModelShouldShowReturnInfoGetValue = null;
        java.lang.Boolean viewModelShouldShowTermsGetValue = null;
        java.lang.Boolean viewModelShouldShowDataProtectionGetValue = null;
        boolean viewModelShouldShowReturnInfoJavaLangObjectNullViewModelShouldShowReturnInfoGetValue = false;

        // 0xc1 is 0x80 | 0x40 | 0x01. Example: an imprint change alone gives dirtyFlags 0x1. Then
        // 0x1 & 0xc1 = 0x1, so this block runs, while the other five masks yield 0 and no other
        // view is touched.
        if ((dirtyFlags & 0xc1L) != 0) {


                if (viewModel != null) {
                    // read viewModel.shouldShowImprint
                    viewModelShouldShowImprint = viewModel.getShouldShowImprint();
                }
                // Passing null here, when the model or its getter gives null, drops any earlier
                // observer under id 0. A different LiveData replaces the old registration.
                // Observation only happens once a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, viewModelShouldShowImprint);


                // A LiveData that has never been set returns null from getValue, and this null is
                // carried into the fallback below.
                if (viewModelShouldShowImprint != null) {
                    // read viewModel.shouldShowImprint.getValue()
                    viewModelShouldShowImprintGetValue = viewModelShouldShowImprint.getValue();
                }


                // read viewModel.shouldShowImprint.getValue() != null
                viewModelShouldShowImprintJavaLangObjectNullViewModelShouldShowImprintGetValue = (viewModelShouldShowImprintGetValue) != (null);
        }
        // 0xc4 is 0x80 | 0x40 | 0x04. The return-info source is read and re-registered under id 2,
        // following the same null handling as the imprint.
        if ((dirtyFlags & 0xc4L) != 0) {


                if (viewModel != null) {
                    // read viewModel.shouldShowReturnInfo
                    viewModelShouldShowReturnInfo = viewModel.getShouldShowReturnInfo();
                }
                updateLiveDataRegistration(2, viewModelShouldShowReturnInfo);


                if (viewModelShouldShowReturnInfo != null) {
                    // read viewModel.shouldShowReturnInfo.getValue()
                    viewModelShouldShowReturnInfoGetValue = viewModelShouldShowReturnInfo.getValue();
                }


                // read viewModel.shouldShowReturnInfo.getValue() != null
                viewModelShouldShowReturnInfoJavaLangObjectNullViewModelShouldShowReturnInfoGetValue = (viewModelShouldShowReturnInfoGetValue) != (null);
        }
        // 0xc8 is 0x80 | 0x40 | 0x08. The terms source is read and re-registered under id 3.
        if ((dirtyFlags & 0xc8L) != 0) {


                if (viewModel != null) {
                    // read viewModel.shouldShowTerms
                    viewModelShouldShowTerms = viewModel.getShouldShowTerms();
                }
                updateLiveDataRegistration(3, viewModelShouldShowTerms);


                if (viewModelShouldShowTerms != null) {
                    // read viewModel.shouldShowTerms.getValue()
                    viewModelShouldShowTermsGetValue = viewModelShouldShowTerms.getValue();
                }


                // read viewModel.shouldShowTerms.getValue() != null
                viewModelShouldShowTermsJavaLangObjectNullViewModelShouldShowTermsGetValue = (viewModelShouldShowTermsGetValue) != (null);
        }
        // 0xd0 is 0x80 | 0x40 | 0x10. The data-protection source is read and re-registered under
        // id 4.
        if ((dirtyFlags & 0xd0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.shouldShowDataProtection
                    viewModelShouldShowDataProtection = viewModel.getShouldShowDataProtection();
                }
                updateLiveDataRegistration(4, viewModelShouldShowDataProtection);


                if (viewModelShouldShowDataProtection != null) {
                    // read viewModel.shouldShowDataProtection.getValue()
                    viewModelShouldShowDataProtectionGetValue = viewModelShouldShowDataProtection.getValue();
                }


                // read viewModel.shouldShowDataProtection.getValue() != null
                viewModelShouldShowDataProtectionJavaLangObjectNullViewModelShouldShowDataProtectionGetValue = (viewModelShouldShowDataProtectionGetValue) != (null);
        }
        // 0xe0 is 0x80 | 0x40 | 0x20. Unlike the Boolean sources, the seller name gets no
        // fallback, so a null model or unset LiveData passes null straight to the text view.
        if ((dirtyFlags & 0xe0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.sellerName
                    viewModelSellerName = viewModel.getSellerName();
                }
                updateLiveDataRegistration(5, viewModelSellerName);


                if (viewModelSellerName != null) {
                    // read viewModel.sellerName.getValue()
                    viewModelSellerNameGetValue = viewModelSellerName.getValue();
                }
        }
        // Collapses the nullable Boolean to a primitive: null becomes false, otherwise the value
        // is unboxed. So a missing model or an unset LiveData yields false for the imprint.
        if ((dirtyFlags & 0xc1L) != 0) {

                // read viewModel.shouldShowImprint.getValue() != null ? viewModel.shouldShowImprint.getValue() : false
                viewModelShouldShowImprintJavaLangObjectNullViewModelShouldShowImprintGetValue = viewModelShouldShowImprintJavaLangObjectNullViewModelShouldShowImprintGetValue ? (viewModelShouldShowImprintGetValue != null ? viewModelShouldShowImprintGetValue : false) : false;
        }
        // Same rule for return info: false unless the LiveData holds a non-null Boolean.
        if ((dirtyFlags & 0xc4L) != 0) {

                // read viewModel.shouldShowReturnInfo.getValue() != null ? viewModel.shouldShowReturnInfo.getValue() : false
                viewModelShouldShowReturnInfoJavaLangObjectNullViewModelShouldShowReturnInfoGetValue = viewModelShouldShowReturnInfoJavaLangObjectNullViewModelShouldShowReturnInfoGetValue ? (viewModelShouldShowReturnInfoGetValue != null ? viewModelShouldShowReturnInfoGetValue : false) : false;
        }
        // Same rule for terms: false unless the LiveData holds a non-null Boolean.
        if ((dirtyFlags & 0xc8L) != 0) {

                // read viewModel.shouldShowTerms.getValue() != null ? viewModel.shouldShowTerms.getValue() : false
                viewModelShouldShowTermsJavaLangObjectNullViewModelShouldShowTermsGetValue = viewModelShouldShowTermsJavaLangObjectNullViewModelShouldShowTermsGetValue ? (viewModelShouldShowTermsGetValue != null ? viewModelShouldShowTermsGetValue : false) : false;
        }
        // Same rule for data protection: false unless the LiveData holds a non-null Boolean.
        if ((dirtyFlags & 0xd0L) != 0) {

                // read viewModel.shouldShowDataProtection.getValue() != null ? viewModel.shouldShowDataProtection.getValue() : false
                viewModelShouldShowDataProtectionJavaLangObjectNullViewModelShouldShowDataProtectionGetValue = viewModelShouldShowDataProtectionJavaLangObjectNullViewModelShouldShowDataProtectionGetValue ? (viewModelShouldShowDataProtectionGetValue != null ? viewModelShouldShowDataProtectionGetValue : false) : false;
        }
        // 0xc2 is 0x80 | 0x40 | 0x02. The loading source is read, re-registered under id 1 and
        // collapsed to false on null, all inside this one block.
        if ((dirtyFlags & 0xc2L) != 0) {


                if (viewModel != null) {
                    // read viewModel.shouldShowLoading
                    viewModelShouldShowLoading = viewModel.getShouldShowLoading();
                }
                updateLiveDataRegistration(1, viewModelShouldShowLoading);


                if (viewModelShouldShowLoading != null) {
                    // read viewModel.shouldShowLoading.getValue()
                    viewModelShouldShowLoadingGetValue = viewModelShouldShowLoading.getValue();
                }


                // read viewModel.shouldShowLoading.getValue() != null
                viewModelShouldShowLoadingJavaLangObjectNullViewModelShouldShowLoadingGetValue = (viewModelShouldShowLoadingGetValue) != (null);


                // read viewModel.shouldShowLoading.getValue() != null ? viewModel.shouldShowLoading.getValue() : false
                viewModelShouldShowLoadingJavaLangObjectNullViewModelShouldShowLoadingGetValue = viewModelShouldShowLoadingJavaLangObjectNullViewModelShouldShowLoadingGetValue ? (viewModelShouldShowLoadingGetValue != null ? viewModelShouldShowLoadingGetValue : false) : false;
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Each section's container and divider receive the same flag, so a divider is never
            // told to show while its section is told to hide.
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.dataProtectionContainer, viewModelShouldShowDataProtectionJavaLangObjectNullViewModelShouldShowDataProtectionGetValue);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.dividerDataProtection, viewModelShouldShowDataProtectionJavaLangObjectNullViewModelShouldShowDataProtectionGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.dividerImpressum, viewModelShouldShowImprintJavaLangObjectNullViewModelShouldShowImprintGetValue);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.imprintContainer, viewModelShouldShowImprintJavaLangObjectNullViewModelShouldShowImprintGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.dividerReturnConditions, viewModelShouldShowReturnInfoJavaLangObjectNullViewModelShouldShowReturnInfoGetValue);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.returnConditionsContainer, viewModelShouldShowReturnInfoJavaLangObjectNullViewModelShouldShowReturnInfoGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.dividerTerms, viewModelShouldShowTermsJavaLangObjectNullViewModelShouldShowTermsGetValue);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.termsContainer, viewModelShouldShowTermsJavaLangObjectNullViewModelShouldShowTermsGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The view held in mboundView10 receives the loading flag, which is false whenever the
            // model or its value is missing.
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.mboundView10, viewModelShouldShowLoadingJavaLangObjectNullViewModelShouldShowLoadingGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Runs only when bit 0x20, 0x40 or 0x80 is set, so changes to any of the five Boolean
            // sources leave the name text untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sellerName, viewModelSellerNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.shouldShowImprint
        flag 1 (0x2L): viewModel.shouldShowLoading
        flag 2 (0x4L): viewModel.shouldShowReturnInfo
        flag 3 (0x8L): viewModel.shouldShowTerms
        flag 4 (0x10L): viewModel.shouldShowDataProtection
        flag 5 (0x20L): viewModel.sellerName
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
