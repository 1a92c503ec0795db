/*
 * Binds the fragment_marketplace_pdp_security_instruction layout, exposing its app bar, a
 * LinearLayout container and a toolbar, with a ConstraintLayout as root. The one-argument inflate
 * delegates to the three-argument one, which inflates the layout detached, attaches it only on
 * request and then hands the root to bind. bind checks the three ids in a fixed order and either
 * returns a fully populated object or throws a NullPointerException that names the missing id.
 * Callers should add content to pdpSecurityInstructionContainer rather than look it up again,
 * because the binding already holds that reference.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.zalrelio.marketplace.R;

public final class FragmentMarketplacePdpSecurityInstructionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout fragmentMarketplacePdpSecAppbar;

  @NonNull
  public final LinearLayout pdpSecurityInstructionContainer;

  @NonNull
  public final MaterialToolbar pdpSecurityInstructionToolbar;

  private FragmentMarketplacePdpSecurityInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout fragmentMarketplacePdpSecAppbar,
      @NonNull LinearLayout pdpSecurityInstructionContainer,
      @NonNull MaterialToolbar pdpSecurityInstructionToolbar) {
    this.rootView = rootView;
    this.fragmentMarketplacePdpSecAppbar = fragmentMarketplacePdpSecAppbar;
    this.pdpSecurityInstructionContainer = pdpSecurityInstructionContainer;
    this.pdpSecurityInstructionToolbar = pdpSecurityInstructionToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplacePdpSecurityInstructionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent-derived layout params, so the caller must
    // supply them when adding it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplacePdpSecurityInstructionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred, so bind sees the layout's own root rather than the parent.
    // The parent is used only to build layout params, and attachToParent set to true with a null
    // parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_marketplace_pdp_security_instruction, parent, 
    false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplacePdpSecurityInstructionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in the order appbar, container, toolbar. Only the first absent view is
    // reported, even when several are missing.
    missingId: {
      id = R.id.fragment_marketplace_pdp_sec_appbar;
      AppBarLayout fragmentMarketplacePdpSecAppbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMarketplacePdpSecAppbar == null) {
        break missingId;
      }

      id = R.id.pdp_security_instruction_container;
      // If a view with this id exists but is not a LinearLayout, the assignment throws
      // ClassCastException instead of reaching the missing-id path.
      LinearLayout pdpSecurityInstructionContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdpSecurityInstructionContainer == null) {
        break missingId;
      }

      id = R.id.pdp_security_instruction_toolbar;
      MaterialToolbar pdpSecurityInstructionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pdpSecurityInstructionToolbar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root must also be a ConstraintLayout, or
      // the cast fails here.
      return new FragmentMarketplacePdpSecurityInstructionBinding((ConstraintLayout) rootView,
          fragmentMarketplacePdpSecAppbar, pdpSecurityInstructionContainer,
          pdpSecurityInstructionToolbar);
    }
    // id is certain to be assigned at this point, because every break follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
