/*
 * Binds loyalty_points_view, a LinearLayout root holding a count TextView, an image and a label
 * TextView, and exposes the three together with the root. The root is exposed twice, as rootView
 * and as loyaltyPointsRoot. The inflate overloads build the tree and pass it to bind. bind checks
 * count, image and text in that order, with the root cast between image and text, and throws
 * naming the first missing view.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.crm.R;

public final class LoyaltyPointsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loyaltyPointsCount;

  @NonNull
  public final ImageView loyaltyPointsImage;

  /**
   * The same view as rootView and getRoot(); it is not a nested container.
   */
  @NonNull
  public final LinearLayout loyaltyPointsRoot;

  @NonNull
  public final TextView loyaltyPointsText;

  private LoyaltyPointsViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loyaltyPointsCount, @NonNull ImageView loyaltyPointsImage,
      @NonNull LinearLayout loyaltyPointsRoot, @NonNull TextView loyaltyPointsText) {
    this.rootView = rootView;
    this.loyaltyPointsCount = loyaltyPointsCount;
    this.loyaltyPointsImage = loyaltyPointsImage;
    this.loyaltyPointsRoot = loyaltyPointsRoot;
    this.loyaltyPointsText = loyaltyPointsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyPointsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyPointsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout parameters; when true, the root
    // is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.loyalty_points_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyPointsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView loyaltyPointsCount = ViewBindings.findChildViewById(rootView, R.id.loyalty_points_count);
      if (loyaltyPointsCount == null) {
        id = R.id.loyalty_points_count;
        break missingId;
      }

      // Any view with this id that is not an ImageView fails this assignment with
      // ClassCastException, because the lookup's type comes from the variable it is assigned to.
      ImageView loyaltyPointsImage = ViewBindings.findChildViewById(rootView, R.id.loyalty_points_image);
      if (loyaltyPointsImage == null) {
        id = R.id.loyalty_points_image;
        break missingId;
      }

      // This cast comes after two lookups, so order decides which error shows up. For example, a
      // layout without loyalty_points_count throws the NullPointerException naming that id even if
      // its root is not a LinearLayout, because that check runs first.
      LinearLayout loyaltyPointsRoot = (LinearLayout) rootView;

      // Reached only when the count and the image were both found and the root cast succeeded.
      TextView loyaltyPointsText = ViewBindings.findChildViewById(rootView, R.id.loyalty_points_text);
      if (loyaltyPointsText == null) {
        id = R.id.loyalty_points_text;
        break missingId;
      }

      return new LoyaltyPointsViewBinding((LinearLayout) rootView, loyaltyPointsCount,
          loyaltyPointsImage, loyaltyPointsRoot, loyaltyPointsText);
    }
    // Builds the message from the resource name of the first missing id; getResourceName throws
    // Resources.NotFoundException instead if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
