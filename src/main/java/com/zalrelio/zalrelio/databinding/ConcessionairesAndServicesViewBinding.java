/*
 * Abstract data-binding holder for the concessionaires_and_services_view layout. It exposes the
 * layout's two LinearLayout containers, its tab strip and its concessionaire list as final fields,
 * which the concrete subclass fills through the protected constructor. Callers get an instance
 * from the static inflate or bind factories, which pass the layout id to ViewDataBinding's
 * internal helpers. Overloads without a component argument use DataBindingUtil's default component
 * and delegate to the deprecated overloads that take one.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.concessionaire.views.ConcessionairesRecyclerView_;

public abstract class ConcessionairesAndServicesViewBinding extends ViewDataBinding {
  /**
   * Each field is final and holds a view from the inflated layout. The subclass assigns it after
   * looking the view up by id.
   */
  @NonNull
  public final LinearLayout llServicesContainer;

  @NonNull
  public final LinearLayout llTabContainer;

  @NonNull
  public final ConcessionairesRecyclerView_ rvConcessionaires;

  @NonNull
  public final TabLayout tlStoresAndServices;

  protected ConcessionairesAndServicesViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llServicesContainer, LinearLayout llTabContainer,
      ConcessionairesRecyclerView_ rvConcessionaires, TabLayout tlStoresAndServices) {
    // The local field count tells ViewDataBinding how many observable slots to track for change
    // listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.llServicesContainer = llServicesContainer;
    this.llTabContainer = llTabContainer;
    this.rvConcessionaires = rvConcessionaires;
    this.tlStoresAndServices = tlStoresAndServices;
  }

  @NonNull
  public static ConcessionairesAndServicesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the non-deprecated entry point. It supplies DataBindingUtil's default component so
    // callers do not have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConcessionairesAndServicesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConcessionairesAndServicesViewBinding>inflateInternal(inflater, R.layout.concessionaires_and_services_view, root, attachToRoot, component);
  }

  @NonNull
  public static ConcessionairesAndServicesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConcessionairesAndServicesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached. The returned root therefore gets no
    // layout params from a container; use the three-argument overload when a parent is known.
    return ViewDataBinding.<ConcessionairesAndServicesViewBinding>inflateInternal(inflater, R.layout.concessionaires_and_services_view, null, false, component);
  }

  public static ConcessionairesAndServicesViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConcessionairesAndServicesViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Use this for a view already inflated from this layout. The layout id selects which binding
    // type is built for it.
    return (ConcessionairesAndServicesViewBinding)bind(component, view, R.layout.concessionaires_and_services_view);
  }
}
