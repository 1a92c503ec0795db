/*
 * Binds the item_view_tax layout to typed fields so callers skip repeated findViewById calls; its
 * root is a ConstraintLayout holding four TextViews and four Guidelines. Both inflate overloads
 * end in bind. bind looks up each required child by id and, if every lookup succeeds, builds the
 * binding through the private constructor; otherwise it throws, naming the first id it could not
 * find. The constructor is reached only from bind after every lookup succeeds, so each public
 * field holds a non-null view for the life of the binding.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.crm.R;

public final class ItemViewTaxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gross;

  /**
   * The guidelines carry ids in the layout, so they are bound like the text views even though a
   * Guideline draws nothing itself.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView net;

  @NonNull
  public final TextView tax;

  @NonNull
  public final TextView taxPercent;

  @NonNull
  public final TextView taxType;

  private ItemViewTaxBinding(@NonNull ConstraintLayout rootView, @NonNull TextView gross,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull TextView net, @NonNull TextView tax,
      @NonNull TextView taxPercent, @NonNull TextView taxType) {
    this.rootView = rootView;
    this.gross = gross;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.net = net;
    this.tax = tax;
    this.taxPercent = taxPercent;
    this.taxType = taxType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewTaxBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params, and since attachToParent
    // is false the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout root itself rather than the
    // parent, and bind can be applied to it; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_view_tax, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException, so callers
      // must supply a parent when asking to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewTaxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.gross;
      // Lookups run in field order, gross first; when several ids are absent, only the first one
      // in this order is reported.
      TextView gross = ViewBindings.findChildViewById(rootView, id);
      if (gross == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.net;
      TextView net = ViewBindings.findChildViewById(rootView, id);
      if (net == null) {
        break missingId;
      }

      id = R.id.tax;
      TextView tax = ViewBindings.findChildViewById(rootView, id);
      if (tax == null) {
        break missingId;
      }

      id = R.id.tax_percent;
      TextView taxPercent = ViewBindings.findChildViewById(rootView, id);
      if (taxPercent == null) {
        break missingId;
      }

      id = R.id.tax_type;
      TextView taxType = ViewBindings.findChildViewById(rootView, id);
      if (taxType == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ConstraintLayout, for example when
      // bind is handed a view from a different layout.
      return new ItemViewTaxBinding((ConstraintLayout) rootView, gross, guideline1, guideline2,
          guideline3, guideline4, net, tax, taxPercent, taxType);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
