/*
 * Gives typed access to the five child views of the home_collapsing_view layout and creates the
 * binding through the data binding runtime. Each overload without a component argument forwards to
 * its counterpart with one, passing DataBindingUtil.getDefaultComponent(). The overloads that take
 * a component hand the layout id to ViewDataBinding.inflateInternal, and bind does the same for a
 * view that is already inflated. The class holds no binding logic itself: the constructor only
 * stores views handed to it, so a concrete subclass decides which found view ends up in which
 * field.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.crm.ui.views.LoyaltyPointsView_;
import com.zalrelio.zalrelio.R;

public abstract class HomeCollapsingViewBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView blurView;

  @NonNull
  public final ComposeView homeStoreInfoView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LoyaltyPointsView_ pointsLayout;

  @NonNull
  public final TextView welcomeMessage;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding. The five views are stored exactly as
   * given, so a subclass must supply them in this parameter order.
   */
  protected HomeCollapsingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView blurView, ComposeView homeStoreInfoView, ImageView ivBackground,
      LoyaltyPointsView_ pointsLayout, TextView welcomeMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.homeStoreInfoView = homeStoreInfoView;
    this.ivBackground = ivBackground;
    this.pointsLayout = pointsLayout;
    this.welcomeMessage = welcomeMessage;
  }

  @NonNull
  public static HomeCollapsingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeCollapsingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, as LayoutInflater does. With
    // true, the inflated layout is added to root.
    return ViewDataBinding.<HomeCollapsingViewBinding>inflateInternal(inflater, R.layout.home_collapsing_view, root, attachToRoot, component);
  }

  @NonNull
  public static HomeCollapsingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeCollapsingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false gives a root that has no parent layout parameters and is
    // attached nowhere, so the caller must add it to a container.
    return ViewDataBinding.<HomeCollapsingViewBinding>inflateInternal(inflater, R.layout.home_collapsing_view, null, false, component);
  }

  public static HomeCollapsingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCollapsingViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding found for this layout id is of this type.
    return (HomeCollapsingViewBinding)bind(component, view, R.layout.home_collapsing_view);
  }
}
