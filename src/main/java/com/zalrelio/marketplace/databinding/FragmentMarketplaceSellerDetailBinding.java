/*
 * Gives direct, typed access to the views of the seller detail layout, so callers avoid repeated
 * lookups. Both inflate overloads inflate the layout and pass its root to bind. bind looks up each
 * required child by ID in a fixed order and builds the binding only if all of them exist. The
 * first missing child stops the search and raises a NullPointerException that names its resource.
 * The fbk_info child is wrapped in its own CompoundViewFbkInfoBinding rather than stored as a
 * plain view. Every field is final and set once, so an instance reflects the view tree as it was
 * when bind ran.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.marketplace.R;
import com.zalrelio.ui.loading.DotLoadingView_;

public final class FragmentMarketplaceSellerDetailBinding implements ViewBinding {
  /**
   * The layout root, which is the same object passed to bind and cast there to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dataProtection;

  @NonNull
  public final View dividerDataProtection;

  @NonNull
  public final View dividerImprint;

  @NonNull
  public final View dividerReturnConditions;

  @NonNull
  public final View dividerSellerTop;

  @NonNull
  public final View dividerTermsAndConditions;

  /**
   * Holds the binding of the nested fbk_info layout, not the raw view, so callers reach its
   * children through that binding's own fields.
   */
  @NonNull
  public final CompoundViewFbkInfoBinding fbkInfo;

  @NonNull
  public final TextView imprint;

  /**
   * Typed as the project's DotLoadingView_ class, so the layout element with this ID must be of
   * that class or a subclass for the assignment from findChildViewById to succeed.
   */
  @NonNull
  public final DotLoadingView_ loadingView;

  @NonNull
  public final TextView returnConditions;

  @NonNull
  public final TextView sellerInfo;

  @NonNull
  public final TextView sellerName;

  @NonNull
  public final TextView termsAndConditions;

  @NonNull
  public final Toolbar topAppBar;

  /**
   * Only bind calls this constructor, after it has found every child, so no argument is checked
   * for null here.
   */
  private FragmentMarketplaceSellerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dataProtection, @NonNull View dividerDataProtection,
      @NonNull View dividerImprint, @NonNull View dividerReturnConditions,
      @NonNull View dividerSellerTop, @NonNull View dividerTermsAndConditions,
      @NonNull CompoundViewFbkInfoBinding fbkInfo, @NonNull TextView imprint,
      @NonNull DotLoadingView_ loadingView, @NonNull TextView returnConditions,
      @NonNull TextView sellerInfo, @NonNull TextView sellerName,
      @NonNull TextView termsAndConditions, @NonNull Toolbar topAppBar) {
    this.rootView = rootView;
    this.dataProtection = dataProtection;
    this.dividerDataProtection = dividerDataProtection;
    this.dividerImprint = dividerImprint;
    this.dividerReturnConditions = dividerReturnConditions;
    this.dividerSellerTop = dividerSellerTop;
    this.dividerTermsAndConditions = dividerTermsAndConditions;
    this.fbkInfo = fbkInfo;
    this.imprint = imprint;
    this.loadingView = loadingView;
    this.returnConditions = returnConditions;
    this.sellerInfo = sellerInfo;
    this.sellerName = sellerName;
    this.termsAndConditions = termsAndConditions;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceSellerDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout parameters are not generated
    // against any parent; a caller that needs that should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceSellerDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root itself
    // rather than the parent, and bind gets the right view. If attachToParent is true, parent must
    // be non-null or the next line throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_marketplace_seller_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceSellerDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // The labelled block gives one early exit. Any null lookup breaks out to the error code after
    // the block, and only a complete set of views reaches the return inside it.
    missingId: {
      id = R.id.data_protection;
      TextView dataProtection = ViewBindings.findChildViewById(rootView, id);
      if (dataProtection == null) {
        break missingId;
      }

      id = R.id.divider_data_protection;
      View dividerDataProtection = ViewBindings.findChildViewById(rootView, id);
      if (dividerDataProtection == null) {
        break missingId;
      }

      id = R.id.divider_imprint;
      View dividerImprint = ViewBindings.findChildViewById(rootView, id);
      if (dividerImprint == null) {
        break missingId;
      }

      id = R.id.divider_return_conditions;
      View dividerReturnConditions = ViewBindings.findChildViewById(rootView, id);
      if (dividerReturnConditions == null) {
        break missingId;
      }

      id = R.id.divider_seller_top;
      View dividerSellerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerSellerTop == null) {
        break missingId;
      }

      id = R.id.divider_terms_and_conditions;
      View dividerTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (dividerTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.fbk_info;
      // Found as a plain View and then handed to CompoundViewFbkInfoBinding.bind, which resolves
      // that layout's own children.
      View fbkInfo = ViewBindings.findChildViewById(rootView, id);
      if (fbkInfo == null) {
        break missingId;
      }
      CompoundViewFbkInfoBinding binding_fbkInfo = CompoundViewFbkInfoBinding.bind(fbkInfo);

      id = R.id.imprint;
      TextView imprint = ViewBindings.findChildViewById(rootView, id);
      if (imprint == null) {
        break missingId;
      }

      id = R.id.loading_view;
      DotLoadingView_ loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.return_conditions;
      TextView returnConditions = ViewBindings.findChildViewById(rootView, id);
      if (returnConditions == null) {
        break missingId;
      }

      id = R.id.seller_info;
      TextView sellerInfo = ViewBindings.findChildViewById(rootView, id);
      if (sellerInfo == null) {
        break missingId;
      }

      id = R.id.seller_name;
      TextView sellerName = ViewBindings.findChildViewById(rootView, id);
      if (sellerName == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions;
      TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      Toolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Casts the given root to LinearLayout, so binding a view whose root is another type fails
      // here with a ClassCastException, even when every child was found.
      return new FragmentMarketplaceSellerDetailBinding((LinearLayout) rootView, dataProtection,
          dividerDataProtection, dividerImprint, dividerReturnConditions, dividerSellerTop,
          dividerTermsAndConditions, binding_fbkInfo, imprint, loadingView, returnConditions,
          sellerInfo, sellerName, termsAndConditions, topAppBar);
    }
    // Converts the numeric ID kept in id into its resource name, so the exception message names
    // the missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
