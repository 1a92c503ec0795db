/*
 * Binds the wishlist header row, which exposes only the wishlistTotal text view and declares no
 * bound variable. Instances come from an inflate method, which inflates
 * view_holder_wishlist_header, or from bind on a view already inflated from that layout. With no
 * variable, the binding only gives typed access to that one view.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.marketplace.R;

public abstract class ViewHolderWishlistHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView wishlistTotal;

  /**
   * Stores the text view found by the subclass and passes the local field count through to the
   * base class.
   */
  protected ViewHolderWishlistHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView wishlistTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wishlistTotal = wishlistTotal;
  }

  /**
   * Inflates with the default component. root supplies layout parameters, and the header becomes
   * its child only when attachToRoot is true.
   */
  @NonNull
  public static ViewHolderWishlistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant with an explicit component; inflateInternal returns the binding typed as this class.
   */
  @Deprecated
  @NonNull
  public static ViewHolderWishlistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderWishlistHeaderBinding>inflateInternal(inflater, R.layout.view_holder_wishlist_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent.
   */
  @NonNull
  public static ViewHolderWishlistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderWishlistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHolderWishlistHeaderBinding>inflateInternal(inflater, R.layout.view_holder_wishlist_header, null, false, component);
  }

  /**
   * The view must have been inflated from view_holder_wishlist_header.
   */
  public static ViewHolderWishlistHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderWishlistHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewHolderWishlistHeaderBinding)bind(component, view, R.layout.view_holder_wishlist_header);
  }
}
