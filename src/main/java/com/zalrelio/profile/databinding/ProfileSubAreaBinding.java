/*
 * Declares the typed views of the profile_sub_area layout: a RecyclerView, a LinearLayout
 * container and a TextView for the version code. It also offers static inflate and bind methods
 * that all delegate to ViewDataBinding. The concrete binding comes from DataBinderMapperImpl,
 * which accepts the root view only when its tag is "layout/profile_sub_area_0". That concrete
 * class is built as ProfileSubAreaBindingImpl.
 */
package com.zalrelio.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.profile.R;

public abstract class ProfileSubAreaBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView moreSubRecyclerView;

  @NonNull
  public final LinearLayout socialIconsContainer;

  @NonNull
  public final TextView versionCode;

  /**
   * Subclasses pass the three views in this order: recycler, then container, then version text.
   * Swapping any two would fail at the casts in the subclass or give fields of the wrong type.
   */
  protected ProfileSubAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView moreSubRecyclerView, LinearLayout socialIconsContainer, TextView versionCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreSubRecyclerView = moreSubRecyclerView;
    this.socialIconsContainer = socialIconsContainer;
    this.versionCode = versionCode;
  }

  @NonNull
  public static ProfileSubAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A convenience overload that supplies DataBindingUtil's default component, which stays null
    // unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileSubAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and mapping happen in a single call. When attachToRoot is true, root must not be
    // null for the view to be added.
    return ViewDataBinding.<ProfileSubAreaBinding>inflateInternal(inflater, R.layout.profile_sub_area, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileSubAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileSubAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, except that it has no parent and nothing is attached, so the
    // caller must add the returned root view itself.
    return ViewDataBinding.<ProfileSubAreaBinding>inflateInternal(inflater, R.layout.profile_sub_area, null, false, component);
  }

  public static ProfileSubAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileSubAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed, so the mapper only builds ProfileSubAreaBindingImpl. A view from any
    // other layout fails the tag check and throws IllegalArgumentException before this cast is
    // reached.
    return (ProfileSubAreaBinding)bind(component, view, R.layout.profile_sub_area);
  }
}
