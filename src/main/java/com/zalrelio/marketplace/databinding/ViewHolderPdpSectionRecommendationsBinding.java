/*
 * Abstract binding for the view_holder_pdp_section_recommendations layout, holding final
 * references to its card, loading view, list and title text. The overloads that take no component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those pass this layout
 * id to the ViewDataBinding helpers bind or inflateInternal and cast the result to this type. The
 * view fields are set once in the constructor and never change for the life of the binding.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.marketplace.R;
import com.zalrelio.ui.loading.DotLoadingView_;

public abstract class ViewHolderPdpSectionRecommendationsBinding extends ViewDataBinding {
  @NonNull
  public final CardView layout_2;

  @NonNull
  public final DotLoadingView_ loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSimilarProducts;

  /**
   * Subclasses pass in the views they have already found in the layout; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ViewHolderPdpSectionRecommendationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView layout_2, DotLoadingView_ loadingView,
      RecyclerView recyclerView, TextView tvSimilarProducts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout_2 = layout_2;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.tvSimilarProducts = tvSimilarProducts;
  }

  public static ViewHolderPdpSectionRecommendationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHolderPdpSectionRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderPdpSectionRecommendationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the data binding library which layout the view belongs to, so the right
    // binding class is built for it.
    return (ViewHolderPdpSectionRecommendationsBinding)bind(component, view, R.layout.view_holder_pdp_section_recommendations);
  }

  @Deprecated
  @NonNull
  public static ViewHolderPdpSectionRecommendationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot false, root
    // only supplies layout parameters.
    return (ViewHolderPdpSectionRecommendationsBinding)inflateInternal(inflater, R.layout.view_holder_pdp_section_recommendations, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderPdpSectionRecommendationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderPdpSectionRecommendationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated unattached, and the root's
    // XML layout parameters have no container to resolve against.
    return (ViewHolderPdpSectionRecommendationsBinding)inflateInternal(inflater, R.layout.view_holder_pdp_section_recommendations, null, false, component);
  }
}
