/*
 * Binds R.layout.mpay_pin_input_indicator to four ImageView fields. inflate builds the tree and
 * passes its root to bind, which looks up each image by id and returns a binding only when all
 * four exist, throwing otherwise.
 */
package com.zalrelio.mpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.mpay.R;

public final class MpayPinInputIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mssPinIndicatorFirst;

  @NonNull
  public final ImageView mssPinIndicatorFourth;

  @NonNull
  public final ImageView mssPinIndicatorSecond;

  @NonNull
  public final ImageView mssPinIndicatorThird;

  /**
   * Arguments arrive in lookup order, not first-to-fourth, so passing them by position needs care
   * when editing.
   */
  private MpayPinInputIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mssPinIndicatorFirst, @NonNull ImageView mssPinIndicatorFourth,
      @NonNull ImageView mssPinIndicatorSecond, @NonNull ImageView mssPinIndicatorThird) {
    this.rootView = rootView;
    this.mssPinIndicatorFirst = mssPinIndicatorFirst;
    this.mssPinIndicatorFourth = mssPinIndicatorFourth;
    this.mssPinIndicatorSecond = mssPinIndicatorSecond;
    this.mssPinIndicatorThird = mssPinIndicatorThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpayPinInputIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams until a caller adds it to a
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpayPinInputIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because a true value makes inflate return parent rather than the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.mpay_pin_input_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpayPinInputIndicatorBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // The order is first, fourth, second, third, matching the constructor's parameters; if second
    // and fourth are both absent the exception names mss_pin_indicator_fourth.
    missingId: {
      id = R.id.mss_pin_indicator_first;
      ImageView mssPinIndicatorFirst = ViewBindings.findChildViewById(rootView, id);
      if (mssPinIndicatorFirst == null) {
        break missingId;
      }

      id = R.id.mss_pin_indicator_fourth;
      ImageView mssPinIndicatorFourth = ViewBindings.findChildViewById(rootView, id);
      if (mssPinIndicatorFourth == null) {
        break missingId;
      }

      id = R.id.mss_pin_indicator_second;
      ImageView mssPinIndicatorSecond = ViewBindings.findChildViewById(rootView, id);
      if (mssPinIndicatorSecond == null) {
        break missingId;
      }

      id = R.id.mss_pin_indicator_third;
      ImageView mssPinIndicatorThird = ViewBindings.findChildViewById(rootView, id);
      if (mssPinIndicatorThird == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; other root types throw ClassCastException.
      return new MpayPinInputIndicatorBinding((ConstraintLayout) rootView, mssPinIndicatorFirst,
          mssPinIndicatorFourth, mssPinIndicatorSecond, mssPinIndicatorThird);
    }
    // id holds the lookup that failed, rendered by getResourceName as package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
