/*
 * Implements the imprint binding by mapping the layout's 22 view slots to fields and keeping dirty
 * bits in mDirtyFlags. executeBindings copies the wrapper's strings into the text views and
 * derives a visibility flag for each row from whether its string is non-null. Several container
 * flags are ORs of those row flags. setImprint and invalidateAll set a dirty bit and request a
 * rebind. The next executeBindings takes and clears the bits under the instance lock, so a change
 * made while binding runs marks the binding dirty again.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.common.model.store.ConcessionaireImprintWrapper;
import com.zalrelio.zalrelio.R;
import com.zalrelio.marketplace.ui.binder.BindingAdaptersKt;

public class FragmentConcessionaireImprintBindingImpl extends FragmentConcessionaireImprintBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the three title views to slots 19, 20 and 21 so that mapBindings can place
     * them in the bindings array. executeBindings never writes to these views, and the constructor
     * does not clear their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.identification_title, 19);
        sViewsWithIds.put(R.id.professional_organization_title, 20);
        sViewsWithIds.put(R.id.more_specification_title, 21);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Unnamed container in slot 6. Its visibility follows whether a corporate phone is present.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    /**
     * Allocates 22 slots, indices 0 to 21, which matches the highest index the private constructor
     * reads.
     */
    public FragmentConcessionaireImprintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentConcessionaireImprintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views in the order of the base constructor's parameters, so slot numbers do
        // not follow field order; for example, address is slot 2 and taxId is slot 10. The 0 means
        // no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Resets the tag of each tag-mapped view after mapBindings has read it. The title views
        // found by id are skipped.
        this.address.setTag(null);
        this.contactContainer.setTag(null);
        this.countryOfAcquisition.setTag(null);
        this.email.setTag(null);
        this.identificationContainer.setTag(null);
        this.location.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.moreInfo.setTag(null);
        this.moreSpecificationContainer.setTag(null);
        this.name.setTag(null);
        this.nameAndLocation.setTag(null);
        this.officialRegister.setTag(null);
        this.phone.setTag(null);
        this.professionalOrganizationContainer.setTag(null);
        this.referenceOfRegulations.setTag(null);
        this.supervisionInfo.setTag(null);
        this.taxContainer.setTag(null);
        this.taxId.setTag(null);
        // Ties this binding to the root view so that it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty so that the first pass fills every view even before setImprint
        // is called. With a null imprint, that pass sets each text to null and each visibility
        // flag to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1 from setImprint. The 0x2 bit
                // still falls inside the 0x3 mask that executeBindings tests, so a full pass
                // follows.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The higher bits are set only on executeBindings' local copy. This therefore reports
            // true only between a setImprint or invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the only variable this binding accepts and is routed to setImprint; any other id
        // returns false without changes. A value that is not a ConcessionaireImprintWrapper throws
        // ClassCastException.
        if (5 == variableId) {
            setImprint((ConcessionaireImprintWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImprint(@Nullable ConcessionaireImprintWrapper Imprint) {
        // The field is written before the dirty bit, so the pass that the bit triggers reads the
        // new value.
        this.mImprint = Imprint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners under the same id 5 that setVariable accepts.
        notifyPropertyChanged(5);
        // Schedules executeBindings instead of running it now. Because that pass reads mImprint
        // when it runs, it binds the last value set.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a change notification never causes a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a setImprint arriving during binding
        // sets a fresh bit and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every view in this pass comes from the same wrapper even if
        // setImprint replaces it meanwhile.
        ConcessionaireImprintWrapper imprint = mImprint;
        java.lang.String imprintOrganizationName = null;
        java.lang.String imprintMoreInfo = null;
        java.lang.String imprintName = null;
        java.lang.String imprintStreet = null;
        java.lang.String imprintNameOfRegister = null;
        java.lang.String imprintTaxId = null;
        java.lang.String imprintCity = null;
        java.lang.String imprintReferenceOfRegulations = null;
        java.lang.String imprintCorporatePhone = null;
        java.lang.String imprintSupervisionInfo = null;
        java.lang.String imprintZipCode = null;
        java.lang.String imprintCountryOfAcquisition = null;
        java.lang.String imprintCorporateEmail = null;
        java.lang.String imprintNumberOfRegister = null;
        java.lang.String officialRegisterText = null;
        java.lang.String locationText = null;
        boolean organizationNameVisible = false;
        boolean moreInfoVisible = false;
        boolean nameVisible = false;
        boolean streetVisible = false;
        boolean nameOfRegisterVisible = false;
        boolean taxIdVisible = false;
        boolean referenceOfRegulationsVisible = false;
        boolean corporatePhoneVisible = false;
        boolean supervisionInfoVisible = false;
        boolean zipCodeVisible = false;
        boolean countryOfAcquisitionVisible = false;
        boolean corporateEmailVisible = false;

        // Either 0x1 from setImprint or 0x2 from invalidateAll triggers a full recompute. There is
        // no per-property bit, so all views are refreshed together.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null imprint every string stays null, so each visibility flag computed below
            // is false.
            if (imprint != null) {
                imprintOrganizationName = imprint.getOrganizationName();
                imprintMoreInfo = imprint.getMoreInfo();
                imprintName = imprint.getName();
                imprintStreet = imprint.getStreet();
                imprintNameOfRegister = imprint.getNameOfRegister();
                imprintTaxId = imprint.getTaxId();
                imprintCity = imprint.getCity();
                imprintReferenceOfRegulations = imprint.getReferenceOfRegulations();
                imprintCorporatePhone = imprint.getCorporatePhone();
                imprintSupervisionInfo = imprint.getSupervisionInfo();
                imprintZipCode = imprint.getZipCode();
                imprintCountryOfAcquisition = imprint.getCountryOfAcquisition();
                imprintCorporateEmail = imprint.getCorporateEmail();
                imprintNumberOfRegister = imprint.getNumberOfRegister();
            }

            // A row counts as present when its string is non-null, so an empty string still counts
            // as present.
            organizationNameVisible = imprintOrganizationName != null;
            moreInfoVisible = imprintMoreInfo != null;
            nameVisible = imprintName != null;
            streetVisible = imprintStreet != null;
            nameOfRegisterVisible = imprintNameOfRegister != null;
            taxIdVisible = imprintTaxId != null;
            referenceOfRegulationsVisible = imprintReferenceOfRegulations != null;
            corporatePhoneVisible = imprintCorporatePhone != null;
            supervisionInfoVisible = imprintSupervisionInfo != null;
            zipCodeVisible = imprintZipCode != null;
            countryOfAcquisitionVisible = imprintCountryOfAcquisition != null;
            corporateEmailVisible = imprintCorporateEmail != null;

            // Records each branch outcome in a local-only bit: 0x800 or 0x400 for the organization
            // name, 0x200 or 0x100 for the name of register, 0x8 or 0x4 for the tax id. Of these,
            // only 0x200 is read later, to decide whether the register number is tested.
            dirtyFlags |= organizationNameVisible ? 0x800L : 0x400L;
            dirtyFlags |= nameOfRegisterVisible ? 0x200L : 0x100L;
            dirtyFlags |= taxIdVisible ? 0x8L : 0x4L;

            // A name of register HRB and number 12345 give HRB: 12345. The row is shown only when
            // both parts are present.
            officialRegisterText = imprintNameOfRegister + ": " + imprintNumberOfRegister;
            // Zip code 10115 and city Berlin give 10115 Berlin. The location row's visibility
            // depends on the zip code alone.
            locationText = imprintZipCode + " " + imprintCity;
        }

        // Container visibilities are combined from the presence of their individual entries.
        boolean numberOfRegisterVisible = (dirtyFlags & 0x200L) != 0 && imprintNumberOfRegister != null;
        // The line above tests the register number only when bit 0x200 is set, that is when a name
        // of register exists; otherwise the number flag starts false.
        boolean taxIdOrNameOfRegisterVisible = false;
        boolean organizationOrCountryVisible = false;
        if ((dirtyFlags & 0x3L) != 0) {
            taxIdOrNameOfRegisterVisible = taxIdVisible || nameOfRegisterVisible;
            organizationOrCountryVisible = organizationNameVisible || countryOfAcquisitionVisible;
            // 0x1000 marks that neither a tax id nor a name of register is present, and the branch
            // below reads it.
            dirtyFlags |= taxIdOrNameOfRegisterVisible ? 0x2000L : 0x1000L;
            dirtyFlags |= organizationOrCountryVisible ? 0x20L : 0x10L;
        }
        // Uses the number flag as computed before the 0x1000 branch, which can be true only when a
        // name of register exists.
        boolean officialRegisterVisible = (dirtyFlags & 0x3L) != 0 && nameOfRegisterVisible && numberOfRegisterVisible;
        // Trace with tax id and name of register null and number 12345: bit 0x100 left
        // numberOfRegisterVisible false, and bit 0x1000 is set, so the flag becomes true here.
        // registerDataVisible and identificationVisible then become true, while
        // officialRegisterVisible stays false.
        if ((dirtyFlags & 0x1000L) != 0) {
            numberOfRegisterVisible = imprintNumberOfRegister != null;
        }
        // The professional organization container depends on the organization name, the country of
        // acquisition or the reference of regulations.
        boolean professionalOrganizationVisible = (dirtyFlags & 0x3L) != 0 && (organizationOrCountryVisible || referenceOfRegulationsVisible);
        boolean registerDataVisible = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // Register data is present with a tax id, a name of register or, through the branch
            // above, a register number.
            registerDataVisible = taxIdOrNameOfRegisterVisible || numberOfRegisterVisible;
            dirtyFlags |= registerDataVisible ? 0x80L : 0x40L;
        }
        // The identification container depends on the register data or the supervision info.
        boolean identificationVisible = (dirtyFlags & 0x3L) != 0 && (registerDataVisible || supervisionInfoVisible);

        // All views are written in one block under the same mask, so each pass overwrites every
        // text and visibility with values from the snapshot, including null strings.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, imprintStreet);
            BindingAdaptersKt.setVisibility(this.address, streetVisible);
            // The contact container's visibility depends only on the email; the phone row is
            // switched through slot 6.
            BindingAdaptersKt.setVisibility(this.contactContainer, corporateEmailVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryOfAcquisition, imprintCountryOfAcquisition);
            BindingAdaptersKt.setVisibility(this.countryOfAcquisition, countryOfAcquisitionVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, imprintCorporateEmail);
            BindingAdaptersKt.setVisibility(this.identificationContainer, identificationVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location, locationText);
            BindingAdaptersKt.setVisibility(this.location, zipCodeVisible);
            BindingAdaptersKt.setVisibility(this.mboundView6, corporatePhoneVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreInfo, imprintMoreInfo);
            BindingAdaptersKt.setVisibility(this.moreSpecificationContainer, moreInfoVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, imprintName);
            BindingAdaptersKt.setVisibility(this.name, nameVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameAndLocation, imprintOrganizationName);
            BindingAdaptersKt.setVisibility(this.nameAndLocation, organizationNameVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.officialRegister, officialRegisterText);
            BindingAdaptersKt.setVisibility(this.officialRegister, officialRegisterVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, imprintCorporatePhone);
            BindingAdaptersKt.setVisibility(this.professionalOrganizationContainer, professionalOrganizationVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.referenceOfRegulations, imprintReferenceOfRegulations);
            BindingAdaptersKt.setVisibility(this.referenceOfRegulations, referenceOfRegulationsVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.supervisionInfo, imprintSupervisionInfo);
            BindingAdaptersKt.setVisibility(this.supervisionInfo, supervisionInfoVisible);
            // The tax container follows the tax id alone.
            BindingAdaptersKt.setVisibility(this.taxContainer, taxIdVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxId, imprintTaxId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
