/*
 * Holds typed references to the views of the mss_select_option_dialog layout. The inflate
 * overloads create the layout and pass its root to bind, which finds each of the seven children by
 * id and builds the instance only when all are present. A missing child ends in a
 * NullPointerException naming the first id that was not found.
 */
package com.zalrelio.mss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.mss.R;

/**
 * getRoot returns the ConstraintLayout that bind received, and all public fields are final and
 * non-null after construction.
 */
public final class MssSelectOptionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView basketIcon;

  /**
   * Typed as a plain View, so bind accepts any view type carrying this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final RecyclerView optionsRecyclerView;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView title;

  private MssSelectOptionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView basketIcon, @NonNull View divider, @NonNull MaterialButton okButton,
      @NonNull LinearLayout optionsContainer, @NonNull RecyclerView optionsRecyclerView,
      @NonNull TextView productName, @NonNull TextView title) {
    this.rootView = rootView;
    this.basketIcon = basketIcon;
    this.divider = divider;
    this.okButton = okButton;
    this.optionsContainer = optionsContainer;
    this.optionsRecyclerView = optionsRecyclerView;
    this.productName = productName;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MssSelectOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MssSelectOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching, if asked,
    // happens by hand below.
    View root = inflater.inflate(R.layout.mss_select_option_dialog, parent, false);
    // With attachToParent true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MssSelectOptionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out keeps the id of the first missing
    // view, checked in the order written.
    missingId: {
      id = R.id.basket_icon;
      ImageView basketIcon = ViewBindings.findChildViewById(rootView, id);
      if (basketIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ok_button;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.options_container;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.options_recycler_view;
      RecyclerView optionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new MssSelectOptionDialogBinding((ConstraintLayout) rootView, basketIcon, divider,
          okButton, optionsContainer, optionsRecyclerView, productName, title);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
