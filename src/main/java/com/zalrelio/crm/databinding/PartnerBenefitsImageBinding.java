/*
 * Binds the partner benefits image layout, a ConstraintLayout root holding one image view, to
 * typed fields. The inflate overloads inflate the layout and hand the root to bind, which also
 * works on its own with an already inflated view; bind throws if the image child is absent.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.crm.R;

public final class PartnerBenefitsImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView partnerTeaserImage;

  @NonNull
  public final ConstraintLayout partnerTeaserRoot;

  private PartnerBenefitsImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView partnerTeaserImage, @NonNull ConstraintLayout partnerTeaserRoot) {
    this.rootView = rootView;
    this.partnerTeaserImage = partnerTeaserImage;
    this.partnerTeaserRoot = partnerTeaserRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerBenefitsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerBenefitsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflation from attaching, so the conditional addView below is the only
    // place the root joins the parent.
    View root = inflater.inflate(R.layout.partner_benefits_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerBenefitsImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.partner_teaser_image;
      ImageView partnerTeaserImage = ViewBindings.findChildViewById(rootView, id);
      if (partnerTeaserImage == null) {
        break missingId;
      }

      // partnerTeaserRoot is the root itself rather than a looked-up child, so it and getRoot()
      // return the same object.
      ConstraintLayout partnerTeaserRoot = (ConstraintLayout) rootView;

      return new PartnerBenefitsImageBinding((ConstraintLayout) rootView, partnerTeaserImage,
          partnerTeaserRoot);
    }
    // Reached only when the image lookup fails; the resource name of that id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
