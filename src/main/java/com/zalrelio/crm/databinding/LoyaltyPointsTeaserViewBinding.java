/*
 * Binds the loyalty points teaser layout to typed fields. inflate turns the layout resource into a
 * view tree and passes the root to bind, which looks up the pager and the page indicator by id.
 * bind then wraps them with the root in an immutable holder. Callers either inflate directly or
 * pass an already inflated root to bind. Either path throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalrelio.crm.R;

public final class LoyaltyPointsTeaserViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 loyaltyPointsPager;

  @NonNull
  public final TextView pageIndicator;

  private LoyaltyPointsTeaserViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 loyaltyPointsPager, @NonNull TextView pageIndicator) {
    this.rootView = rootView;
    this.loyaltyPointsPager = loyaltyPointsPager;
    this.pageIndicator = pageIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyPointsTeaserViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyPointsTeaserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand, so parent only supplies
    // layout params here. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.loyalty_points_teaser_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyPointsTeaserViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching, so breaking out of the block leaves id
    // pointing at the missing view for the error message below.
    missingId: {
      id = R.id.loyalty_points_pager;
      ViewPager2 loyaltyPointsPager = rootView.findViewById(id);
      if (loyaltyPointsPager == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      TextView pageIndicator = rootView.findViewById(id);
      if (pageIndicator == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; binding any other root view
      // throws ClassCastException.
      return new LoyaltyPointsTeaserViewBinding((ConstraintLayout) rootView, loyaltyPointsPager,
          pageIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
