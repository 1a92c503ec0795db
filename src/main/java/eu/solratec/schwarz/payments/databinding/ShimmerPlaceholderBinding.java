/*
 * Connects the eight shimmerItem children of a ShimmerFrameLayout to typed fields. There is no
 * inflate, so bind must be given a view that already exists. CodeInputScreenBinding.bind calls it
 * on the view it finds under id loadingView, so a failure here also ends that outer bind.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import eu.solratec.schwarz.payments.R;

public final class ShimmerPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View shimmerItem1;

  @NonNull
  public final View shimmerItem2;

  @NonNull
  public final View shimmerItem3;

  @NonNull
  public final View shimmerItem4;

  @NonNull
  public final View shimmerItem5;

  @NonNull
  public final View shimmerItem6;

  @NonNull
  public final View shimmerItem7;

  @NonNull
  public final View shimmerItem8;

  private ShimmerPlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View shimmerItem1, @NonNull View shimmerItem2, @NonNull View shimmerItem3,
      @NonNull View shimmerItem4, @NonNull View shimmerItem5, @NonNull View shimmerItem6,
      @NonNull View shimmerItem7, @NonNull View shimmerItem8) {
    this.rootView = rootView;
    this.shimmerItem1 = shimmerItem1;
    this.shimmerItem2 = shimmerItem2;
    this.shimmerItem3 = shimmerItem3;
    this.shimmerItem4 = shimmerItem4;
    this.shimmerItem5 = shimmerItem5;
    this.shimmerItem6 = shimmerItem6;
    this.shimmerItem7 = shimmerItem7;
    this.shimmerItem8 = shimmerItem8;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPlaceholderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The eight items are checked from 1 to 8. If items 3 and 6 are both missing, only
    // shimmerItem3 is reported.
    missingId: {
      id = R.id.shimmerItem1;
      View shimmerItem1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem1 == null) {
        break missingId;
      }

      id = R.id.shimmerItem2;
      View shimmerItem2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem2 == null) {
        break missingId;
      }

      id = R.id.shimmerItem3;
      View shimmerItem3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem3 == null) {
        break missingId;
      }

      id = R.id.shimmerItem4;
      View shimmerItem4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem4 == null) {
        break missingId;
      }

      id = R.id.shimmerItem5;
      View shimmerItem5 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem5 == null) {
        break missingId;
      }

      id = R.id.shimmerItem6;
      View shimmerItem6 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem6 == null) {
        break missingId;
      }

      id = R.id.shimmerItem7;
      View shimmerItem7 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem7 == null) {
        break missingId;
      }

      id = R.id.shimmerItem8;
      View shimmerItem8 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem8 == null) {
        break missingId;
      }

      // The root is cast only after all eight items are found. A root that is not a
      // ShimmerFrameLayout throws ClassCastException at this point.
      return new ShimmerPlaceholderBinding((ShimmerFrameLayout) rootView, shimmerItem1,
          shimmerItem2, shimmerItem3, shimmerItem4, shimmerItem5, shimmerItem6, shimmerItem7,
          shimmerItem8);
    }
    // The message names the first missing item, such as "…:id/shimmerItem3". Through
    // CodeInputScreenBinding this is the text the caller sees.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
