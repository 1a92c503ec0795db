/*
 * Declares the typed binding for the concessionaire imprint layout. It exposes the layout's text
 * and container views as final fields and holds one bindable ConcessionaireImprintWrapper. The
 * static inflate and bind methods create or attach a binding for
 * R.layout.fragment_concessionaire_imprint through ViewDataBinding. The class is abstract, so any
 * returned instance is a subclass that implements setImprint; getImprint only returns what was
 * last stored.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.common.model.store.ConcessionaireImprintWrapper;
import com.zalrelio.zalrelio.R;

public abstract class FragmentConcessionaireImprintBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the view passed for it and is never
   * reassigned. TextView fields show imprint values or section titles, and LinearLayout fields
   * group rows whose visibility is switched as a whole.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout contactContainer;

  @NonNull
  public final TextView countryOfAcquisition;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout identificationContainer;

  @NonNull
  public final TextView identificationTitle;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView moreInfo;

  @NonNull
  public final LinearLayout moreSpecificationContainer;

  @NonNull
  public final TextView moreSpecificationTitle;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameAndLocation;

  @NonNull
  public final TextView officialRegister;

  @NonNull
  public final TextView phone;

  @NonNull
  public final LinearLayout professionalOrganizationContainer;

  @NonNull
  public final TextView professionalOrganizationTitle;

  @NonNull
  public final TextView referenceOfRegulations;

  @NonNull
  public final TextView supervisionInfo;

  @NonNull
  public final LinearLayout taxContainer;

  @NonNull
  public final TextView taxId;

  /**
   * Imprint currently shown by the layout. The subclass's setImprint writes it and getImprint
   * reads it back, so it stays null until a value is set.
   */
  @Bindable
  protected ConcessionaireImprintWrapper mImprint;

  /**
   * Takes the views in the same order as the fields and stores each one. _localFieldCount is
   * forwarded to ViewDataBinding, and the subclass passes 0.
   */
  protected FragmentConcessionaireImprintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, LinearLayout contactContainer,
      TextView countryOfAcquisition, TextView email, LinearLayout identificationContainer,
      TextView identificationTitle, TextView location, TextView moreInfo,
      LinearLayout moreSpecificationContainer, TextView moreSpecificationTitle, TextView name,
      TextView nameAndLocation, TextView officialRegister, TextView phone,
      LinearLayout professionalOrganizationContainer, TextView professionalOrganizationTitle,
      TextView referenceOfRegulations, TextView supervisionInfo, LinearLayout taxContainer,
      TextView taxId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.contactContainer = contactContainer;
    this.countryOfAcquisition = countryOfAcquisition;
    this.email = email;
    this.identificationContainer = identificationContainer;
    this.identificationTitle = identificationTitle;
    this.location = location;
    this.moreInfo = moreInfo;
    this.moreSpecificationContainer = moreSpecificationContainer;
    this.moreSpecificationTitle = moreSpecificationTitle;
    this.name = name;
    this.nameAndLocation = nameAndLocation;
    this.officialRegister = officialRegister;
    this.phone = phone;
    this.professionalOrganizationContainer = professionalOrganizationContainer;
    this.professionalOrganizationTitle = professionalOrganizationTitle;
    this.referenceOfRegulations = referenceOfRegulations;
    this.supervisionInfo = supervisionInfo;
    this.taxContainer = taxContainer;
    this.taxId = taxId;
  }

  /**
   * The subclass stores the value in mImprint and schedules a rebind. Null is accepted; the next
   * bind then clears every text and passes false for every visibility flag.
   */
  public abstract void setImprint(@Nullable ConcessionaireImprintWrapper imprint);

  /**
   * Returns null before the first setImprint and after setImprint(null).
   */
  @Nullable
  public ConcessionaireImprintWrapper getImprint() {
    return mImprint;
  }

  /**
   * Inflates without a parent, using the default binding component held by DataBindingUtil.
   */
  @NonNull
  public static FragmentConcessionaireImprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout params, and attachToRoot decides whether the inflated view is added
   * to root.
   */
  @NonNull
  public static FragmentConcessionaireImprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Each inflate overload ends here or in the next overload, which passes the imprint layout id to
   * inflateInternal.
   */
  @Deprecated
  @NonNull
  public static FragmentConcessionaireImprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConcessionaireImprintBinding>inflateInternal(inflater, R.layout.fragment_concessionaire_imprint, root, attachToRoot, component);
  }

  /**
   * Behaves like the previous overload with no parent and no attachment.
   */
  @Deprecated
  @NonNull
  public static FragmentConcessionaireImprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConcessionaireImprintBinding>inflateInternal(inflater, R.layout.fragment_concessionaire_imprint, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentConcessionaireImprintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConcessionaireImprintBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with this layout's id and casts the result to this type.
    return (FragmentConcessionaireImprintBinding)bind(component, view, R.layout.fragment_concessionaire_imprint);
  }
}
