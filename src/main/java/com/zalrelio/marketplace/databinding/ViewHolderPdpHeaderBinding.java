/*
 * Declares the typed view references and factory methods for the product-page header layout, and
 * leaves the actual binding work to a subclass. Every static inflate and bind method funnels into
 * ViewDataBinding, passing this layout's resource id and, unless one is given, the default binding
 * component. The subclass constructor hands in the twelve views it has already located. Its
 * setHeader implementation stores the value in the protected field that getHeader returns.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalrelio.marketplace.R;
import com.zalrelio.marketplace.model.PdpSection;

public abstract class ViewHolderPdpHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adultProductImage;

  @NonNull
  public final TextView adultProductImageTitleBottom;

  @NonNull
  public final TextView adultProductImageTitleTop;

  @NonNull
  public final ImageView brandLogo;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView imagePosition;

  @NonNull
  public final TextView numRatings;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Holds the bound header. It is written by the subclass's setHeader and stays null until that
   * call, so getHeader may return null.
   */
  @Bindable
  protected PdpSection.Header mHeader;

  /**
   * The views arrive already found and cast by the subclass, and the local field count goes
   * straight to the ViewDataBinding constructor.
   */
  protected ViewHolderPdpHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adultProductImage, TextView adultProductImageTitleBottom,
      TextView adultProductImageTitleTop, ImageView brandLogo, TextView brandText,
      Guideline guideline, TextView imagePosition, TextView numRatings, RatingBar ratingBar,
      LinearLayout ratingLayout, TextView titleText, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adultProductImage = adultProductImage;
    this.adultProductImageTitleBottom = adultProductImageTitleBottom;
    this.adultProductImageTitleTop = adultProductImageTitleTop;
    this.brandLogo = brandLogo;
    this.brandText = brandText;
    this.guideline = guideline;
    this.imagePosition = imagePosition;
    this.numRatings = numRatings;
    this.ratingBar = ratingBar;
    this.ratingLayout = ratingLayout;
    this.titleText = titleText;
    this.viewpager = viewpager;
  }

  /**
   * getHeader returns mHeader, so an implementation is expected to store the value there; null is
   * allowed.
   */
  public abstract void setHeader(@Nullable PdpSection.Header header);

  @Nullable
  public PdpSection.Header getHeader() {
    return mHeader;
  }

  @NonNull
  public static ViewHolderPdpHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHolderPdpHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout params from a parent are not
    // applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderPdpHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with this layout's id, so the object returned is the
    // binding created for that layout.
    return ViewDataBinding.<ViewHolderPdpHeaderBinding>inflateInternal(inflater, R.layout.view_holder_pdp_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewHolderPdpHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHolderPdpHeaderBinding>inflateInternal(inflater, R.layout.view_holder_pdp_header, null, false, component);
  }

  public static ViewHolderPdpHeaderBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, again using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderPdpHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this header layout, since bind resolves the binding by
    // that layout id.
    return (ViewHolderPdpHeaderBinding)bind(component, view, R.layout.view_holder_pdp_header);
  }
}
