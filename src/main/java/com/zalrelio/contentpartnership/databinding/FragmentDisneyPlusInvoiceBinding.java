/*
 * Binds the invoice fragment layout: a ConstraintLayout root with two ComposeView children,
 * content and invoiceDocument. The inflate overloads build the view tree and pass it to bind. bind
 * returns a binding only when both children are found beneath the root.
 */
package com.zalrelio.contentpartnership.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.contentpartnership.R;

public final class FragmentDisneyPlusInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView content;

  @NonNull
  public final ComposeView invoiceDocument;

  @NonNull
  public static FragmentDisneyPlusInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisneyPlusInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; the view is attached afterwards when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_disney_plus_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentDisneyPlusInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView content, @NonNull ComposeView invoiceDocument) {
    this.rootView = rootView;
    this.content = content;
    this.invoiceDocument = invoiceDocument;
  }

  @NonNull
  public static FragmentDisneyPlusInvoiceBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when the block is left early it identifies the
    // child whose lookup returned null.
    int id;
    missingId: {
      id = R.id.content;
      ComposeView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // content is checked first, so if both children are missing only content's ID is reported.
      id = R.id.invoiceDocument;
      ComposeView invoiceDocument = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDocument == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast fails with ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new FragmentDisneyPlusInvoiceBinding((ConstraintLayout) rootView, content,
          invoiceDocument);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
