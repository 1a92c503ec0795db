/*
 * Holds the header TextView, icon ImageView and text TextView of the announcement_dialog_item
 * layout in final fields set by the constructor. The inflate overloads differ only in parent,
 * attach flag and component, and every path reaches inflateInternal with announcement_dialog_item.
 * The short overloads pick the default component, and bind builds the binding for a view already
 * inflated from that layout.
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

import com.zalrelio.uicore.R;

public abstract class AnnouncementDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView announcementHeader;

  @NonNull
  public final ImageView announcementIcon;

  @NonNull
  public final TextView announcementText;

  /**
   * The parameter order is header, icon, text, so a subclass must pass its views in that order for
   * each field to get the right view.
   */
  protected AnnouncementDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView announcementHeader, ImageView announcementIcon, TextView announcementText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementHeader = announcementHeader;
    this.announcementIcon = announcementIcon;
    this.announcementText = announcementText;
  }

  @NonNull
  public static AnnouncementDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AnnouncementDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root comes back unattached and the caller must add it to a view
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnnouncementDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnnouncementDialogItemBinding>inflateInternal(inflater, R.layout.announcement_dialog_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AnnouncementDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AnnouncementDialogItemBinding>inflateInternal(inflater, R.layout.announcement_dialog_item, null, false, component);
  }

  public static AnnouncementDialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnnouncementDialogItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AnnouncementDialogItemBinding)bind(component, view, R.layout.announcement_dialog_item);
  }
}
