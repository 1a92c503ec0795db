/*
 * Inflates fragment_legal_info and holds its ConstraintLayout root, with two views found beneath
 * it: a SubModule_ and a toolbar ComposeView. Each inflate overload ends in bind. bind looks up
 * sub_module and then toolbar, and either returns the binding or throws a NullPointerException
 * naming the first missing id.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;
import com.zalrelio.profile.sublegacy.SubModule_;

public final class FragmentLegalInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SubModule_ subModule;

  @NonNull
  public final ComposeView toolbar;

  private FragmentLegalInfoBinding(@NonNull ConstraintLayout rootView, @NonNull SubModule_ subModule,
      @NonNull ComposeView toolbar) {
    this.rootView = rootView;
    this.subModule = subModule;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false keeps the parent's layout params but leaves adding the root to the
    // next line. That line needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_legal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegalInfoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it naming the view that was not found.
      // If both views are missing, only sub_module is reported.
      id = R.id.sub_module;
      SubModule_ subModule = ViewBindings.findChildViewById(rootView, id);
      if (subModule == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ComposeView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new FragmentLegalInfoBinding((ConstraintLayout) rootView, subModule, toolbar);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
