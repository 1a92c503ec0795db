/*
 * Implements the concessionaire detail binding. It maps the inflated layout into view references,
 * tracks changes in a bit mask, and on rebind copies fields of the current StoreConcessionaire
 * into texts and visibility flags. Setting the concessionaire or calling invalidateAll marks
 * mDirtyFlags and requests a rebind. executeBindings later snapshots and clears that mask under
 * the object's lock, updates views only when bit 0x40 or 0x80 is set, and then refreshes the five
 * included divider bindings. Change callbacks from included bindings arrive through onFieldChange
 * and set the low bits 0x1 to 0x20, and every access to mDirtyFlags is synchronized on this.
 */
package com.zalrelio.zalrelio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.concessionaire.model.StoreConcessionaire;

public class FragmentConcessionaireDetailBindingImpl extends FragmentConcessionaireDetailBinding {

  /**
   * Read by mapBindings in the public constructor. It is shared by all instances and filled once
   * in the static block.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 30 is the total number of binding slots and must match the count passed to mapBindings
    // below.
    sIncludes = new ViewDataBinding.IncludedLayouts(30);
    // Container slot 7 includes offer_category_view into slot 15. Slots 8, 10, 11 and 12 likewise
    // map to slots 16 through 19, and those slots later become the divider fields.
    sIncludes.setIncludes(7, 
            new String[] {"offer_category_view"},
            new int[] {15},
            new int[] {R.layout.offer_category_view});
    sIncludes.setIncludes(8, 
            new String[] {"offer_category_view"},
            new int[] {16},
            new int[] {R.layout.offer_category_view});
    sIncludes.setIncludes(10, 
            new String[] {"offer_category_view"},
            new int[] {17},
            new int[] {R.layout.offer_category_view});
    sIncludes.setIncludes(11, 
            new String[] {"offer_category_view"},
            new int[] {18},
            new int[] {R.layout.offer_category_view});
    sIncludes.setIncludes(12, 
            new String[] {"offer_category_view"},
            new int[] {19},
            new int[] {R.layout.offer_category_view});
    // Maps view IDs to slots 20 through 29, for views that are found by ID and receive no bound
    // values in executeBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_concessionaire_upper_view, 20);
    sViewsWithIds.put(R.id.concessionaire_opening_status, 21);
    sViewsWithIds.put(R.id.divider, 22);
    sViewsWithIds.put(R.id.opening_hours, 23);
    sViewsWithIds.put(R.id.ll_concessionaire_lower_view, 24);
    sViewsWithIds.put(R.id.rv_concessionaire_services, 25);
    sViewsWithIds.put(R.id.tv_keywords, 26);
    sViewsWithIds.put(R.id.tv_payment_options, 27);
    sViewsWithIds.put(R.id.btn_rate_concessionaire, 28);
    sViewsWithIds.put(R.id.disclaimer, 29);
  }
  // views
  @NonNull
  private final LinearLayout mboundView4;

  /**
   * Resolves the layout into an array of 30 entries, holding views and included bindings, and
   * hands it to the private constructor.
   */
  public FragmentConcessionaireDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }
  private FragmentConcessionaireDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 6 is the number of local observable fields, matching the six cases in onFieldChange. Each
    // argument is taken from its slot; for example, slot 0 is the root ScrollView and slot 15 is
    // the services divider.
    super(bindingComponent, root, 6
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (com.google.android.material.button.MaterialButton) bindings[28]
        , (android.widget.TextView) bindings[3]
        , (com.zalrelio.zalrelio.databinding.OfferCategoryViewBinding) bindings[16]
        , (com.zalrelio.zalrelio.databinding.OfferCategoryViewBinding) bindings[17]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[21]
        , (com.zalrelio.zalrelio.databinding.OfferCategoryViewBinding) bindings[18]
        , (com.zalrelio.zalrelio.databinding.OfferCategoryViewBinding) bindings[15]
        , (com.zalrelio.zalrelio.databinding.OfferCategoryViewBinding) bindings[19]
        , (android.widget.TextView) bindings[29]
        , (android.view.View) bindings[22]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[12]
        , (com.zalrelio.zalrelio.storefinder.detail.views.OpeningHourView_) bindings[23]
        , (androidx.recyclerview.widget.RecyclerView) bindings[25]
        , (android.widget.ScrollView) bindings[0]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[27]
        );
    // Clears the tag of every view mapped from slots 0 to 14.
    this.btnCall.setTag(null);
    this.btnEmail.setTag(null);
    this.concessionaireCategory.setTag(null);
    // Marks each included divider binding as contained in this one, so it is handled as part of
    // this binding rather than as a standalone one.
    setContainedBinding(this.concessionaireInfoDivider);
    setContainedBinding(this.concessionaireKeywordsDivider);
    this.concessionaireName.setTag(null);
    setContainedBinding(this.concessionairePaymentsDivider);
    setContainedBinding(this.concessionaireServicesDivider);
    setContainedBinding(this.concessionaireSocialDivider);
    this.ivConcessionaire.setTag(null);
    this.ivSocialFacebook.setTag(null);
    this.ivSocialInstagram.setTag(null);
    this.llInformationContainer.setTag(null);
    this.llKeywordsContainer.setTag(null);
    this.llPaymentOptionsContainer.setTag(null);
    this.llServicesContainer.setTag(null);
    this.llSocialContainer.setTag(null);
    // Slot 4 is a LinearLayout with no public field. Its visibility follows whether a phone number
    // or an e-mail exists.
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.storeDetailScrollView.setTag(null);
    this.tvInformation.setTag(null);
    // Tags the root view with this binding, so the binding can later be found from its root.
    setRootTag(root);
    // Marks everything dirty and schedules the first rebind. The views are filled even if
    // setConcessionaire is never called, in which case they get the null-concessionaire values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 128L is bit 0x80, the invalidate-all bit. It overwrites any pending bits, and that is
      // enough because executeBindings tests 0xc0, which includes 0x80.
      mDirtyFlags = 128L;
    }
    // Passes invalidation to each included divider so they rebind as well.
    concessionaireServicesDivider.invalidateAll();
    concessionaireInfoDivider.invalidateAll();
    concessionaireKeywordsDivider.invalidateAll();
    concessionairePaymentsDivider.invalidateAll();
    concessionaireSocialDivider.invalidateAll();
    requestRebind();
  }

  /**
   * Returns true if this binding's own mask is non-zero or any included divider still has pending
   * work. The lock is released before the dividers are asked.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (concessionaireServicesDivider.hasPendingBindings()) {
      return true;
    }
    if (concessionaireInfoDivider.hasPendingBindings()) {
      return true;
    }
    if (concessionaireKeywordsDivider.hasPendingBindings()) {
      return true;
    }
    if (concessionairePaymentsDivider.hasPendingBindings()) {
      return true;
    }
    if (concessionaireSocialDivider.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Returns false for any variable ID other than 2 and leaves state untouched, so callers can tell
   * whether this layout declares the variable.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 2 is the binding id of the "concessionaire" variable
    if (2 == variableId) {
      setConcessionaire((StoreConcessionaire) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Stores the value before taking the lock, then sets bit 0x40 so the next executeBindings
   * re-reads every concessionaire field.
   */
  @Override
  public void setConcessionaire(@Nullable StoreConcessionaire Concessionaire) {
    this.mConcessionaire = Concessionaire;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    // Notifies observers of property ID 2 before the rebind is scheduled.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  /**
   * Passes the lifecycle owner on to every included divider so they share this binding's
   * lifecycle.
   */
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    concessionaireServicesDivider.setLifecycleOwner(lifecycleOwner);
    concessionaireInfoDivider.setLifecycleOwner(lifecycleOwner);
    concessionaireKeywordsDivider.setLifecycleOwner(lifecycleOwner);
    concessionairePaymentsDivider.setLifecycleOwner(lifecycleOwner);
    concessionaireSocialDivider.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field IDs map as 0 payments, 1 opening hours, 2 services, 3 social, 4 info and 5
    // keywords. Any other ID is ignored and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeConcessionairePaymentsDivider((com.zalrelio.zalrelio.databinding.OfferCategoryViewBinding) object, fieldId);
      case 1 :
        return onChangeOpeningHours((androidx.databinding.ViewDataBinding) object, fieldId);
      case 2 :
        return onChangeConcessionaireServicesDivider((com.zalrelio.zalrelio.databinding.OfferCategoryViewBinding) object, fieldId);
      case 3 :
        return onChangeConcessionaireSocialDivider((com.zalrelio.zalrelio.databinding.OfferCategoryViewBinding) object, fieldId);
      case 4 :
        return onChangeConcessionaireInfoDivider((com.zalrelio.zalrelio.databinding.OfferCategoryViewBinding) object, fieldId);
      case 5 :
        return onChangeConcessionaireKeywordsDivider((com.zalrelio.zalrelio.databinding.OfferCategoryViewBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only a change with field ID 0 sets a bit; other field IDs return false and leave the mask as
   * it is. The other handlers below follow the same pattern, with bits 0x2 through 0x20.
   */
  private boolean onChangeConcessionairePaymentsDivider(
      com.zalrelio.zalrelio.databinding.OfferCategoryViewBinding ConcessionairePaymentsDivider,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOpeningHours(androidx.databinding.ViewDataBinding OpeningHours,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeConcessionaireServicesDivider(
      com.zalrelio.zalrelio.databinding.OfferCategoryViewBinding ConcessionaireServicesDivider,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeConcessionaireSocialDivider(
      com.zalrelio.zalrelio.databinding.OfferCategoryViewBinding ConcessionaireSocialDivider,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeConcessionaireInfoDivider(
      com.zalrelio.zalrelio.databinding.OfferCategoryViewBinding ConcessionaireInfoDivider,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeConcessionaireKeywordsDivider(
      com.zalrelio.zalrelio.databinding.OfferCategoryViewBinding ConcessionaireKeywordsDivider,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  /**
   * Applies pending changes to the views, using the flags captured at the start of the pass.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and cleared under the lock. Changes that arrive while views are
      // updating then set fresh bits for a later pass and are not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String concessionaireMCategoryName = null;
    java.lang.String concessionaireMEmail = null;
    // Reads the field once into a local, so the whole pass works with a single concessionaire
    // value.
    com.zalrelio.zalrelio.concessionaire.model.StoreConcessionaire concessionaire = mConcessionaire;
    java.lang.String concessionaireMName = null;
    java.lang.String concessionaireMDescription = null;
    com.zalrelio.common.model.store.ConcessionaireLinksWrapper concessionaireMLinks = null;
    java.lang.String concessionaireMPhone = null;
    java.lang.String concessionaireMLinksInstagram = null;
    java.lang.String concessionaireMLinksFacebook = null;
    java.lang.String concessionaireMLinksLogo = null;
    java.util.List<java.lang.String> concessionaireMPaymentOptions = null;
    java.util.List<java.lang.String> concessionaireMKeyWords = null;
    boolean booleanMPhone = false;
    boolean booleanMEmail = false;
    boolean booleanMDescription = false;
    boolean booleanMPaymentOptions = false;
    boolean booleanMKeyWords = false;
    boolean booleanMLinksInstagram = false;
    boolean booleanMLinksFacebook = false;
    boolean booleanMLinksLogo = false;
    boolean booleanMPhoneOrEmail = false;
    boolean booleanMLinksInstagramOrFacebook = false;

    // 0xc0 covers 0x40 (concessionaire set) and 0x80 (invalidate all). When only included bindings
    // changed, this block and the view updates below are skipped.
    if ((dirtyFlags & 0xc0L) != 0) {



                // With a null concessionaire every field stays null, so every visibility flag
                // becomes false and the three text views receive null.
                if (concessionaire != null) {
                    // read concessionaire.categoryName
                    concessionaireMCategoryName = concessionaire.getCategoryName();
                    // read concessionaire.email
                    concessionaireMEmail = concessionaire.getEmail();
                    // read concessionaire.description
                    concessionaireMDescription = concessionaire.getDescription();
                    // read concessionaire.phone
                    concessionaireMPhone = concessionaire.getPhone();
                    // read concessionaire.links
                    concessionaireMLinks = concessionaire.getLinks();
                    // read concessionaire.paymentOptions
                    concessionaireMPaymentOptions = concessionaire.getPaymentOptions();
                    // read concessionaire.name
                    concessionaireMName = concessionaire.getName();
                    // read concessionaire.keyWords
                    concessionaireMKeyWords = concessionaire.getKeyWords();
                }


                // read concessionaire.email != null
                booleanMEmail = (concessionaireMEmail) != (null);
                // read concessionaire.description != null
                booleanMDescription = (concessionaireMDescription) != (null);
                // read concessionaire.phone != null
                booleanMPhone = (concessionaireMPhone) != (null);
                // read concessionaire.paymentOptions != null
                booleanMPaymentOptions = (concessionaireMPaymentOptions) != (null);
                // read concessionaire.keyWords != null
                booleanMKeyWords = (concessionaireMKeyWords) != (null);
        if((dirtyFlags & 0xc0L) != 0) {
            if(booleanMPhone) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }


                // Links are nested, so a missing links object gives false for the logo, Instagram
                // and Facebook alike.
                if (concessionaireMLinks != null) {
                    // read concessionaire.links.instagram
                    concessionaireMLinksInstagram = concessionaireMLinks.getInstagram();
                    // read concessionaire.links.facebook
                    concessionaireMLinksFacebook = concessionaireMLinks.getFacebook();
                    // read concessionaire.links.logo
                    concessionaireMLinksLogo = concessionaireMLinks.getLogo();
                }


                // read concessionaire.links.instagram != null
                booleanMLinksInstagram = (concessionaireMLinksInstagram) != (null);
                // read concessionaire.links.facebook != null
                booleanMLinksFacebook = (concessionaireMLinksFacebook) != (null);
                // read concessionaire.links.logo != null
                booleanMLinksLogo = (concessionaireMLinksLogo) != (null);
        if((dirtyFlags & 0xc0L) != 0) {
            if(booleanMLinksInstagram) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }

                // contact row is shown when either a phone number or an e-mail exists
                booleanMPhoneOrEmail = booleanMPhone ? true : booleanMEmail;
                // social row is shown when either an Instagram or a Facebook link exists
                booleanMLinksInstagramOrFacebook = booleanMLinksInstagram ? true : booleanMLinksFacebook;
    }

    // Example: with a phone set, e-mail null and links holding only Facebook, btnCall,
    // mboundView4, the social container and the Facebook icon get true. btnEmail, the Instagram
    // icon and the logo image get false.
    if ((dirtyFlags & 0xc0L) != 0) {

            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.btnCall, booleanMPhone);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.btnEmail, booleanMEmail);
            // Text views get the raw strings, including null when the concessionaire or the field
            // is absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.concessionaireCategory, concessionaireMCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.concessionaireName, concessionaireMName);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.ivConcessionaire, booleanMLinksLogo);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.ivSocialFacebook, booleanMLinksFacebook);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.ivSocialInstagram, booleanMLinksInstagram);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.llInformationContainer, booleanMDescription);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.llKeywordsContainer, booleanMKeyWords);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.llPaymentOptionsContainer, booleanMPaymentOptions);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.llSocialContainer, booleanMLinksInstagramOrFacebook);
            com.zalrelio.marketplace.ui.binder.BindingAdaptersKt.setVisibility(this.mboundView4, booleanMPhoneOrEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInformation, concessionaireMDescription);
    }
    // Included dividers are refreshed on every pass, whatever bits were set, which is how their
    // own changes reach the screen.
    executeBindingsOn(concessionaireServicesDivider);
    executeBindingsOn(concessionaireInfoDivider);
    executeBindingsOn(concessionaireKeywordsDivider);
    executeBindingsOn(concessionairePaymentsDivider);
    executeBindingsOn(concessionaireSocialDivider);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
