/*
 * Declares the typed view fields of the profile_main_item_view layout and the static entry points
 * that create them. Both inflate and bind route through ViewDataBinding, which asks the module's
 * DataBinderMapperImpl for the concrete ProfileMainItemViewBindingImpl. That mapper succeeds only
 * when the root view carries the "layout/profile_main_item_view_0" tag.
 */
package com.zalrelio.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.profile.R;
import com.zalrelio.ui.imageViewWithBadge.ImageViewWithBadge;

public abstract class ProfileMainItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView badgeOvalEndTextView;

  @NonNull
  public final TextView badgeTextView;

  @NonNull
  public final ImageView endIconImageView;

  @NonNull
  public final ImageViewWithBadge icon;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final ImageView label;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView text;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the Impl passes 0.
   * The view arguments arrive in alphabetical order, not in layout order.
   */
  protected ProfileMainItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView badgeOvalEndTextView, TextView badgeTextView, ImageView endIconImageView,
      ImageViewWithBadge icon, FrameLayout iconFrame, ImageView label,
      ConstraintLayout rootLayout, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeOvalEndTextView = badgeOvalEndTextView;
    this.badgeTextView = badgeTextView;
    this.endIconImageView = endIconImageView;
    this.icon = icon;
    this.iconFrame = iconFrame;
    this.label = label;
    this.rootLayout = rootLayout;
    this.text = text;
  }

  @NonNull
  public static ProfileMainItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which may be null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileMainItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.profile_main_item_view and binds it through the mapper,
    // attaching to root only when attachToRoot is true.
    return ViewDataBinding.<ProfileMainItemViewBinding>inflateInternal(inflater, R.layout.profile_main_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileMainItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload without a parent, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileMainItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the result is a detached view tree whose layout parameters
    // are not resolved against any parent.
    return ViewDataBinding.<ProfileMainItemViewBinding>inflateInternal(inflater, R.layout.profile_main_item_view, null, false, component);
  }

  /**
   * Binds a view that is already inflated, with the default component.
   */
  public static ProfileMainItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileMainItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The fixed layout id makes the mapper check the view's tag for this layout, so a view from
    // another layout fails there instead of being cast here.
    return (ProfileMainItemViewBinding)bind(component, view, R.layout.profile_main_item_view);
  }
}
