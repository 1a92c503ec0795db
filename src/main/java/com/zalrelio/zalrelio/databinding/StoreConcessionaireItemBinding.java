/*
 * Binds the store_concessionaire_item layout: a ConstraintLayout root holding an icon ImageView
 * and a text view. Both inflate overloads end in bind, which requires both children. If either is
 * missing, bind throws a NullPointerException with that ID's resource name.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;

public final class StoreConcessionaireItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView concessionaireIcon;

  @NonNull
  public final TextView concessionaireText;

  private StoreConcessionaireItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView concessionaireIcon, @NonNull TextView concessionaireText) {
    this.rootView = rootView;
    this.concessionaireIcon = concessionaireIcon;
    this.concessionaireText = concessionaireText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreConcessionaireItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreConcessionaireItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attachToRoot false lets the root take layout params from the
    // parent without being added to it. addView is left to attachToParent, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.store_concessionaire_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreConcessionaireItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // concessionaire_icon is checked first, so when both views are absent the error names it.
      id = R.id.concessionaire_icon;
      ImageView concessionaireIcon = ViewBindings.findChildViewById(rootView, id);
      if (concessionaireIcon == null) {
        break missingId;
      }

      id = R.id.concessionaire_text;
      TextView concessionaireText = ViewBindings.findChildViewById(rootView, id);
      if (concessionaireText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new StoreConcessionaireItemBinding((ConstraintLayout) rootView, concessionaireIcon,
          concessionaireText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
