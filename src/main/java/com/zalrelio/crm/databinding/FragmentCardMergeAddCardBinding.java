/*
 * Gives typed access to the views of the card-merge add-card layout through public final fields.
 * Either inflate overload inflates the layout and passes its root to bind, which finds each
 * required child by ID, stops at the first one it cannot find, and otherwise hands all of them to
 * the private constructor. bind can also be called on its own for a view inflated elsewhere. The
 * object keeps only these references and never changes them after construction.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.zalrelio.andscanner.view.ScannerWithPreviewView_;
import com.zalrelio.crm.R;

public final class FragmentCardMergeAddCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bAddCard;

  @NonNull
  public final ImageView mergeCardView;

  @NonNull
  public final ScannerWithPreviewView_ scannerWithPreview;

  @NonNull
  public final TextInputLayout tfCardNumber;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  private FragmentCardMergeAddCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bAddCard, @NonNull ImageView mergeCardView,
      @NonNull ScannerWithPreviewView_ scannerWithPreview, @NonNull TextInputLayout tfCardNumber,
      @NonNull ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.bAddCard = bAddCard;
    this.mergeCardView = mergeCardView;
    this.scannerWithPreview = scannerWithPreview;
    this.tfCardNumber = tfCardNumber;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that bind received, so every child held in the fields sits under this
    // root.
    return rootView;
  }

  @NonNull
  public static FragmentCardMergeAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardMergeAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still give the root layout
    // params from the parent, and attaching is then done by hand; attachToParent true with a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_card_merge_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardMergeAddCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view that
    // was not found; if merge_card_view is absent, the search stops there and later IDs are never
    // checked.
    missingId: {
      id = R.id.b_add_card;
      MaterialButton bAddCard = ViewBindings.findChildViewById(rootView, id);
      if (bAddCard == null) {
        break missingId;
      }

      id = R.id.merge_card_view;
      ImageView mergeCardView = ViewBindings.findChildViewById(rootView, id);
      if (mergeCardView == null) {
        break missingId;
      }

      id = R.id.scanner_with_preview;
      ScannerWithPreviewView_ scannerWithPreview = ViewBindings.findChildViewById(rootView, id);
      if (scannerWithPreview == null) {
        break missingId;
      }

      id = R.id.tf_card_number;
      TextInputLayout tfCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tfCardNumber == null) {
        break missingId;
      }

      id = R.id.viewSwitcher;
      ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      // The cast runs only after all children are found, so a root that is not a ConstraintLayout
      // ends in a ClassCastException, not the message below.
      return new FragmentCardMergeAddCardBinding((ConstraintLayout) rootView, bAddCard,
          mergeCardView, scannerWithPreview, tfCardNumber, viewSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
