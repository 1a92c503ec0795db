/*
 * Abstract data-binding class for a concessionaire services list row. It exposes the service name
 * text, two images and the LinearLayout container, and holds the ConcessionaireService that the
 * row shows. Every inflate and bind factory ends in ViewDataBinding with the
 * concessionaire_services_list_item layout. A component is passed explicitly or taken from
 * DataBindingUtil's default. The subclass implements setConcessionaireServiceItem and does the
 * view updates.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.concessionaire.model.ConcessionaireService;

public abstract class ConcessionaireServicesListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView concessionaireServiceName;

  @NonNull
  public final ImageView ivConcessionaire;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final LinearLayout rootContainer;

  /**
   * Holds the service last given to setConcessionaireServiceItem and may be null. It is read when
   * the subclass executes its bindings.
   */
  @Bindable
  protected ConcessionaireService mConcessionaireServiceItem;

  /**
   * _localFieldCount is the number of observable fields watched. The subclass passes 0, because
   * the service is a plain variable.
   */
  protected ConcessionaireServicesListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView concessionaireServiceName, ImageView ivConcessionaire,
      ImageView ivRightArrow, LinearLayout rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.concessionaireServiceName = concessionaireServiceName;
    this.ivConcessionaire = ivConcessionaire;
    this.ivRightArrow = ivRightArrow;
    this.rootContainer = rootContainer;
  }

  /**
   * Implementations record the service, set a dirty bit and request a rebind. The views change
   * only when bindings execute.
   */
  public abstract void setConcessionaireServiceItem(
      @Nullable ConcessionaireService concessionaireServiceItem);

  @Nullable
  public ConcessionaireService getConcessionaireServiceItem() {
    // Returns the stored service even if its values have not yet been written to the views.
    return mConcessionaireServiceItem;
  }

  @NonNull
  public static ConcessionaireServicesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null if none was configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConcessionaireServicesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConcessionaireServicesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches; callers that need layout params from a parent
    // use the overloads that take a root.
    return ViewDataBinding.<ConcessionaireServicesListItemBinding>inflateInternal(inflater, R.layout.concessionaire_services_list_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ConcessionaireServicesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be the ViewGroup that receives the row.
    return ViewDataBinding.<ConcessionaireServicesListItemBinding>inflateInternal(inflater, R.layout.concessionaire_services_list_item, root, attachToRoot, component);
  }

  public static ConcessionaireServicesListItemBinding bind(@NonNull View view) {
    // Works only on a view inflated from concessionaire_services_list_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConcessionaireServicesListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds when the view comes from this layout, so the binding found for it is of this
    // class.
    return (ConcessionaireServicesListItemBinding)bind(component, view, R.layout.concessionaire_services_list_item);
  }
}
