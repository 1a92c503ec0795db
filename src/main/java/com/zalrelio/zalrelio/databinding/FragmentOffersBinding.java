/*
 * Holds typed references to the views of the fragment_offers layout, and offers static factories
 * that either inflate that layout or attach to a view that already exists. Each inflate or bind
 * overload without a component argument fetches DataBindingUtil's default binding component and
 * delegates to the overload that takes one. That overload hands the layout resource to the
 * ViewDataBinding base class. A concrete subclass supplies the views through the protected
 * constructor, so every public field is final and set once, before the binding is returned to a
 * caller.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.offer.main.views.EmptySearchOfferView_;
import com.zalrelio.zalrelio.offer.main.views.OfferEmptyView_;
import com.zalrelio.ui.filterchips.FilterChipView;
import com.zalrelio.uicore.toolbar.ModernToolbarSearchView_;

/**
 * Abstract, with only a protected constructor, so callers obtain instances through the static
 * inflate and bind methods rather than constructing one.
 */
public abstract class FragmentOffersBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvCategoryPicker;

  @NonNull
  public final OfferEmptyView_ emptyOffersView;

  @NonNull
  public final EmptySearchOfferView_ emptySearchOffersView;

  @NonNull
  public final FrameLayout filterChipsContainer;

  @NonNull
  public final ModernToolbarSearchView_ modernSearchView;

  @NonNull
  public final FilterChipView offerCategoryFilter;

  @NonNull
  public final RecyclerView offerRecyclerView;

  @NonNull
  public final LinearLayout offerTabLayoutContainer;

  @NonNull
  public final SwipeRefreshLayout swipeLayoutOfferFragment;

  @NonNull
  public final ComposeView toolbar;

  /**
   * Each view is stored exactly as passed, with no checks, so a subclass must supply them in this
   * parameter order. _localFieldCount goes straight to the base class.
   */
  protected FragmentOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvCategoryPicker, OfferEmptyView_ emptyOffersView,
      EmptySearchOfferView_ emptySearchOffersView, FrameLayout filterChipsContainer,
      ModernToolbarSearchView_ modernSearchView, FilterChipView offerCategoryFilter,
      RecyclerView offerRecyclerView, LinearLayout offerTabLayoutContainer,
      SwipeRefreshLayout swipeLayoutOfferFragment, ComposeView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCategoryPicker = cvCategoryPicker;
    this.emptyOffersView = emptyOffersView;
    this.emptySearchOffersView = emptySearchOffersView;
    this.filterChipsContainer = filterChipsContainer;
    this.modernSearchView = modernSearchView;
    this.offerCategoryFilter = offerCategoryFilter;
    this.offerRecyclerView = offerRecyclerView;
    this.offerTabLayoutContainer = offerTabLayoutContainer;
    this.swipeLayoutOfferFragment = swipeLayoutOfferFragment;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolving the default component here means this overload and the four-argument one build the
    // binding the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout parameters for the inflated view and receives it when
    // attachToRoot is true, as with LayoutInflater.
    return ViewDataBinding.<FragmentOffersBinding>inflateInternal(inflater, R.layout.fragment_offers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned
    // binding's root into a view hierarchy itself.
    return ViewDataBinding.<FragmentOffersBinding>inflateInternal(inflater, R.layout.fragment_offers, null, false, component);
  }

  public static FragmentOffersBinding bind(@NonNull View view) {
    // Used when the view already exists, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOffersBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the fragment_offers layout id so the base class can match view against it, then casts
    // the result to this type.
    return (FragmentOffersBinding)bind(component, view, R.layout.fragment_offers);
  }
}
