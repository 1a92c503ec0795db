/*
 * Typed access to the four views of the announcement_dialog layout: a RecyclerView, an ImageView,
 * a MaterialButton and a title TextView. Subclasses pass the views to the constructor, which
 * stores them in final fields. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id, and the short forms fill in DataBindingUtil's default component. bind wraps a
 * view that is already inflated in the same way.
 */
package com.zalrelio.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.uicore.R;

public abstract class AnnouncementDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView announcementContainer;

  @NonNull
  public final ImageView announcementDisplayImage;

  @NonNull
  public final MaterialButton buttonPrimary;

  @NonNull
  public final TextView textTitle;

  protected AnnouncementDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView announcementContainer, ImageView announcementDisplayImage,
      MaterialButton buttonPrimary, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementContainer = announcementContainer;
    this.announcementDisplayImage = announcementDisplayImage;
    this.buttonPrimary = buttonPrimary;
    this.textTitle = textTitle;
  }

  @NonNull
  public static AnnouncementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form, so the layout id is named in only the two
    // component-taking overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AnnouncementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, because the delegate passes a null parent and attachToRoot false, so the
    // caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnnouncementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnnouncementDialogBinding>inflateInternal(inflater, R.layout.announcement_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AnnouncementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AnnouncementDialogBinding>inflateInternal(inflater, R.layout.announcement_dialog, null, false, component);
  }

  public static AnnouncementDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnnouncementDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding to build for this view, and the cast then
    // narrows the ViewDataBinding it returns.
    return (AnnouncementDialogBinding)bind(component, view, R.layout.announcement_dialog);
  }
}
