/*
 * Declares the typed view handles and the one bindable variable for the concessionaire detail
 * screen, and leaves the update logic to a subclass that implements setConcessionaire. The
 * protected constructor receives views and included-layout bindings that are already resolved,
 * passes the root and local field count to ViewDataBinding, and stores each one in a public final
 * field. Instances come from the static inflate and bind methods, which all go through
 * ViewDataBinding with the fragment_concessionaire_detail layout. The overloads without a
 * component argument supply DataBindingUtil's default component.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.concessionaire.model.StoreConcessionaire;
import com.zalrelio.zalrelio.storefinder.detail.views.OpeningHourView_;

public abstract class FragmentConcessionaireDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCall;

  @NonNull
  public final MaterialButton btnEmail;

  @NonNull
  public final MaterialButton btnRateConcessionaire;

  @NonNull
  public final TextView concessionaireCategory;

  /**
   * The divider fields hold bindings of included layouts rather than plain views, so the views
   * inside each include are reached through these objects.
   */
  @NonNull
  public final OfferCategoryViewBinding concessionaireInfoDivider;

  @NonNull
  public final OfferCategoryViewBinding concessionaireKeywordsDivider;

  @NonNull
  public final TextView concessionaireName;

  @NonNull
  public final TextView concessionaireOpeningStatus;

  @NonNull
  public final OfferCategoryViewBinding concessionairePaymentsDivider;

  @NonNull
  public final OfferCategoryViewBinding concessionaireServicesDivider;

  @NonNull
  public final OfferCategoryViewBinding concessionaireSocialDivider;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivConcessionaire;

  @NonNull
  public final ImageView ivSocialFacebook;

  @NonNull
  public final ImageView ivSocialInstagram;

  @NonNull
  public final LinearLayout llConcessionaireLowerView;

  @NonNull
  public final LinearLayout llConcessionaireUpperView;

  @NonNull
  public final LinearLayout llInformationContainer;

  @NonNull
  public final LinearLayout llKeywordsContainer;

  @NonNull
  public final LinearLayout llPaymentOptionsContainer;

  @NonNull
  public final LinearLayout llServicesContainer;

  @NonNull
  public final LinearLayout llSocialContainer;

  @NonNull
  public final OpeningHourView_ openingHours;

  @NonNull
  public final RecyclerView rvConcessionaireServices;

  @NonNull
  public final ScrollView storeDetailScrollView;

  @NonNull
  public final TextView tvInformation;

  @NonNull
  public final TextView tvKeywords;

  @NonNull
  public final TextView tvPaymentOptions;

  /**
   * Holds the current concessionaire and may be null. It is protected so the implementing subclass
   * can read it while binding views.
   */
  @Bindable
  protected StoreConcessionaire mConcessionaire;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable local fields
   * the subclass tracks. Each view argument is stored unchanged in the field of the same name.
   */
  protected FragmentConcessionaireDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnCall, MaterialButton btnEmail,
      MaterialButton btnRateConcessionaire, TextView concessionaireCategory,
      OfferCategoryViewBinding concessionaireInfoDivider,
      OfferCategoryViewBinding concessionaireKeywordsDivider, TextView concessionaireName,
      TextView concessionaireOpeningStatus,
      OfferCategoryViewBinding concessionairePaymentsDivider,
      OfferCategoryViewBinding concessionaireServicesDivider,
      OfferCategoryViewBinding concessionaireSocialDivider, TextView disclaimer, View divider,
      ImageView ivConcessionaire, ImageView ivSocialFacebook, ImageView ivSocialInstagram,
      LinearLayout llConcessionaireLowerView, LinearLayout llConcessionaireUpperView,
      LinearLayout llInformationContainer, LinearLayout llKeywordsContainer,
      LinearLayout llPaymentOptionsContainer, LinearLayout llServicesContainer,
      LinearLayout llSocialContainer, OpeningHourView_ openingHours,
      RecyclerView rvConcessionaireServices, ScrollView storeDetailScrollView, TextView tvInformation,
      TextView tvKeywords, TextView tvPaymentOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.btnEmail = btnEmail;
    this.btnRateConcessionaire = btnRateConcessionaire;
    this.concessionaireCategory = concessionaireCategory;
    this.concessionaireInfoDivider = concessionaireInfoDivider;
    this.concessionaireKeywordsDivider = concessionaireKeywordsDivider;
    this.concessionaireName = concessionaireName;
    this.concessionaireOpeningStatus = concessionaireOpeningStatus;
    this.concessionairePaymentsDivider = concessionairePaymentsDivider;
    this.concessionaireServicesDivider = concessionaireServicesDivider;
    this.concessionaireSocialDivider = concessionaireSocialDivider;
    this.disclaimer = disclaimer;
    this.divider = divider;
    this.ivConcessionaire = ivConcessionaire;
    this.ivSocialFacebook = ivSocialFacebook;
    this.ivSocialInstagram = ivSocialInstagram;
    this.llConcessionaireLowerView = llConcessionaireLowerView;
    this.llConcessionaireUpperView = llConcessionaireUpperView;
    this.llInformationContainer = llInformationContainer;
    this.llKeywordsContainer = llKeywordsContainer;
    this.llPaymentOptionsContainer = llPaymentOptionsContainer;
    this.llServicesContainer = llServicesContainer;
    this.llSocialContainer = llSocialContainer;
    this.openingHours = openingHours;
    this.rvConcessionaireServices = rvConcessionaireServices;
    this.storeDetailScrollView = storeDetailScrollView;
    this.tvInformation = tvInformation;
    this.tvKeywords = tvKeywords;
    this.tvPaymentOptions = tvPaymentOptions;
  }

  /**
   * The implementation in this package stores the value in mConcessionaire, marks it dirty and
   * requests a rebind. Null is accepted.
   */
  public abstract void setConcessionaire(@Nullable StoreConcessionaire concessionaire);

  /**
   * Returns the value last passed to setConcessionaire, or null if none was set.
   */
  @Nullable
  public StoreConcessionaire getConcessionaire() {
    return mConcessionaire;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated view is added to
   * root.
   */
  @NonNull
  public static FragmentConcessionaireDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent and the default component.
   */
  @NonNull
  public static FragmentConcessionaireDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view with the default component. The cast in the component overload
   * assumes the view came from fragment_concessionaire_detail.
   */
  public static FragmentConcessionaireDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout ID is fixed in these component overloads, so callers cannot pair this binding class
   * with another layout.
   */
  @Deprecated
  @NonNull
  public static FragmentConcessionaireDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type, and inflateInternal performs the inflation
    // and the binding.
    return ViewDataBinding.<FragmentConcessionaireDetailBinding>inflateInternal(inflater, R.layout.fragment_concessionaire_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentConcessionaireDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConcessionaireDetailBinding>inflateInternal(inflater, R.layout.fragment_concessionaire_detail, null, false, component);
  }

  /**
   * Delegates to ViewDataBinding's static bind with this layout's ID and casts the result to this
   * type.
   */
  @Deprecated
  public static FragmentConcessionaireDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentConcessionaireDetailBinding)bind(component, view, R.layout.fragment_concessionaire_detail);
  }
}
