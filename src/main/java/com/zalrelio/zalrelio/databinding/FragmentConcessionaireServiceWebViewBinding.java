/*
 * Declares the binding for the concessionaire service web view layout and exposes its
 * VerticalScrollWebView as a final field. It holds no bindable variables, so callers use it only
 * to inflate or attach the layout and to reach the web view. The static inflate and bind methods
 * all resolve R.layout.fragment_concessionaire_service_web_view through ViewDataBinding.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.zalrelio.R;
import com.zalrelio.ui.view.VerticalScrollWebView;

public abstract class FragmentConcessionaireServiceWebViewBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the subclass takes it from binding slot 1.
   */
  @NonNull
  public final VerticalScrollWebView concessionaireServiceWebview;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, and the subclass passes 0 because nothing is
   * observed.
   */
  protected FragmentConcessionaireServiceWebViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VerticalScrollWebView concessionaireServiceWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.concessionaireServiceWebview = concessionaireServiceWebview;
  }

  /**
   * Inflates with no parent, using the default component held by DataBindingUtil.
   */
  @NonNull
  public static FragmentConcessionaireServiceWebViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout params, and attachToRoot decides whether the new view is added to
   * root.
   */
  @NonNull
  public static FragmentConcessionaireServiceWebViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConcessionaireServiceWebViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The overloads that take a component end here or in the next method, which passes no parent
    // and no attachment.
    return ViewDataBinding.<FragmentConcessionaireServiceWebViewBinding>inflateInternal(inflater, R.layout.fragment_concessionaire_service_web_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentConcessionaireServiceWebViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentConcessionaireServiceWebViewBinding>inflateInternal(inflater, R.layout.fragment_concessionaire_service_web_view, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentConcessionaireServiceWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConcessionaireServiceWebViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding's bind for this layout id to this type.
    return (FragmentConcessionaireServiceWebViewBinding)bind(component, view, R.layout.fragment_concessionaire_service_web_view);
  }
}
