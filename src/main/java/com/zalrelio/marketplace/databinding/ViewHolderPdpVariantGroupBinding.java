/*
 * Declares the typed view handles and the two bindable slots for the layout of one product variant
 * group, a title text and a RecyclerView of variants. Callers build an instance with inflate or
 * bind, read the two views as public final fields, and pass data in through the abstract setters,
 * which a subclass implements. The getters return whatever those setters last stored.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.marketplace.R;
import com.zalrelio.marketplace.model.PdpSection;
import com.zalrelio.marketplace.ui.pdp.adapter.VariantImagesAdapter;

public abstract class ViewHolderPdpVariantGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final RecyclerView variantsRecyclerview;

  @Bindable
  protected VariantImagesAdapter mAdapter;

  @Bindable
  protected PdpSection.ProductVariantGroup mVariantGroup;

  /**
   * The subclass pulls both views out of the inflated hierarchy and passes them in already cast.
   * _localFieldCount is the number of observable fields the binding watches.
   */
  protected ViewHolderPdpVariantGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView groupTitle, RecyclerView variantsRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupTitle = groupTitle;
    this.variantsRecyclerview = variantsRecyclerview;
  }

  /**
   * Implementations decide whether a new adapter triggers a binding pass; the getter below only
   * reads the stored field.
   */
  public abstract void setAdapter(@Nullable VariantImagesAdapter adapter);

  @Nullable
  public VariantImagesAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVariantGroup(@Nullable PdpSection.ProductVariantGroup variantGroup);

  @Nullable
  public PdpSection.ProductVariantGroup getVariantGroup() {
    return mVariantGroup;
  }

  /**
   * Passes the app-wide default DataBindingComponent, which is null unless
   * DataBindingUtil.setDefaultComponent was called.
   */
  @NonNull
  public static ViewHolderPdpVariantGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHolderPdpVariantGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here; the runtime inflates R.layout.view_holder_pdp_variant_group
   * and returns the binding class registered for that layout.
   */
  @Deprecated
  @NonNull
  public static ViewHolderPdpVariantGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderPdpVariantGroupBinding>inflateInternal(inflater, R.layout.view_holder_pdp_variant_group, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewHolderPdpVariantGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root's XML layout params are not resolved against any
    // parent.
    return ViewDataBinding.<ViewHolderPdpVariantGroupBinding>inflateInternal(inflater, R.layout.view_holder_pdp_variant_group, null, false, component);
  }

  /**
   * The view must be the root of R.layout.view_holder_pdp_variant_group, since the binding is
   * looked up by that layout id.
   */
  public static ViewHolderPdpVariantGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderPdpVariantGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewHolderPdpVariantGroupBinding)bind(component, view, R.layout.view_holder_pdp_variant_group);
  }
}
