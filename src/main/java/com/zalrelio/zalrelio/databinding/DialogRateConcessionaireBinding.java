/*
 * Abstract data-binding holder for the dialog_rate_concessionaire layout, exposing the title,
 * three rating choices and the submit and cancel controls as final fields. Static inflate and bind
 * factories pass the layout id to ViewDataBinding's helpers. Overloads without a component
 * delegate to the deprecated ones, using DataBindingUtil's default component.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.zalrelio.R;

public abstract class DialogRateConcessionaireBinding extends ViewDataBinding {
  /**
   * btnCancel is typed as a TextView, not as a button; only btnSubmit is a MaterialButton.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * The three rating choices are TextViews as well. They take id-map indices 2, 3 and 4 in the
   * order negative, neutral, positive.
   */
  @NonNull
  public final TextView imgNegativ;

  @NonNull
  public final TextView imgNeutral;

  @NonNull
  public final TextView imgPositiv;

  @NonNull
  public final TextView txtRateTitle;

  protected DialogRateConcessionaireBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, MaterialButton btnSubmit, TextView imgNegativ,
      TextView imgNeutral, TextView imgPositiv, TextView txtRateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.imgNegativ = imgNegativ;
    this.imgNeutral = imgNeutral;
    this.imgPositiv = imgPositiv;
    this.txtRateTitle = txtRateTitle;
  }

  @NonNull
  public static DialogRateConcessionaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Choose this overload when a parent is known, so the root receives that parent's layout
    // params; attachToRoot decides whether it is also added to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRateConcessionaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRateConcessionaireBinding>inflateInternal(inflater, R.layout.dialog_rate_concessionaire, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRateConcessionaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRateConcessionaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRateConcessionaireBinding>inflateInternal(inflater, R.layout.dialog_rate_concessionaire, null, false, component);
  }

  public static DialogRateConcessionaireBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRateConcessionaireBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Use this for a view already inflated from this layout. The layout id picks the binding type,
    // and the result is cast to this class.
    return (DialogRateConcessionaireBinding)bind(component, view, R.layout.dialog_rate_concessionaire);
  }
}
