/*
 * Declares the data-binding holder for the info dialog layout: final fields for its buttons, text
 * views, edit field, icon, scroll view, content holder and a nested rating group binding, plus
 * static factories that inflate or bind that layout through ViewDataBinding. The factories without
 * a component argument pass DataBindingUtil's default component on to the deprecated overloads or
 * to bind. ViewDataBinding picks the subclass that fills the fields through the protected
 * constructor.
 */
package com.zalrelio.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.ui.databinding.RatingGroupViewBinding;
import com.zalrelio.uicore.R;

public abstract class InfoDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonPrimary;

  @NonNull
  public final MaterialButton buttonSecondary;

  @NonNull
  public final TextView buttonThird;

  @NonNull
  public final FrameLayout dialogContentHolder;

  @NonNull
  public final EditText editTextField;

  @NonNull
  public final LinearLayout editTextFieldContainer;

  @NonNull
  public final ImageView imageIcon;

  /**
   * Unlike the other fields, this one holds a whole binding object for an included rating group,
   * reached through that binding's own fields rather than as a single view.
   */
  @NonNull
  public final RatingGroupViewBinding ratingbarView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
   * views arrive already resolved, so this constructor only stores them.
   */
  protected InfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonPrimary, MaterialButton buttonSecondary, TextView buttonThird,
      FrameLayout dialogContentHolder, EditText editTextField,
      LinearLayout editTextFieldContainer, ImageView imageIcon, RatingGroupViewBinding ratingbarView,
      ScrollView scrollView, TextView textMessage, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.buttonThird = buttonThird;
    this.dialogContentHolder = dialogContentHolder;
    this.editTextField = editTextField;
    this.editTextFieldContainer = editTextFieldContainer;
    this.imageIcon = imageIcon;
    this.ratingbarView = ratingbarView;
    this.scrollView = scrollView;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @NonNull
  public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InfoDialogBinding>inflateInternal(inflater, R.layout.info_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller decides where the dialog view goes.
    return ViewDataBinding.<InfoDialogBinding>inflateInternal(inflater, R.layout.info_dialog, null, false, component);
  }

  public static InfoDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfoDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The general ViewDataBinding.bind returns the base type for the given layout id, so the
    // result is cast to this class.
    return (InfoDialogBinding)bind(component, view, R.layout.info_dialog);
  }
}
