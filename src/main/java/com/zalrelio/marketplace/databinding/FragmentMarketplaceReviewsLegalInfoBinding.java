/*
 * Binds the fragment_marketplace_reviews_legal_info layout: a header, four ques TextViews, four
 * ans TextViews and an appcompat Toolbar, all under a ConstraintLayout root. inflate builds the
 * view tree detached, optionally attaches it and then calls bind. bind fetches the ten views by
 * id, and the private constructor stores them in final public fields. If any view is absent, bind
 * reports the first id that failed, following the order of its checks rather than the order of the
 * fields.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.marketplace.R;

public final class FragmentMarketplaceReviewsLegalInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four ans fields and the four ques fields are matched only by number; the binding does not
   * link them to each other.
   */
  @NonNull
  public final TextView ans1;

  @NonNull
  public final TextView ans2;

  @NonNull
  public final TextView ans3;

  @NonNull
  public final TextView ans4;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView ques1;

  @NonNull
  public final TextView ques2;

  @NonNull
  public final TextView ques3;

  @NonNull
  public final TextView ques4;

  /**
   * This is androidx.appcompat.widget.Toolbar, not the MaterialToolbar used by other layouts. Code
   * that expects Material features must not assume them here.
   */
  @NonNull
  public final Toolbar topAppBar;

  private FragmentMarketplaceReviewsLegalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ans1, @NonNull TextView ans2, @NonNull TextView ans3,
      @NonNull TextView ans4, @NonNull TextView header, @NonNull TextView ques1,
      @NonNull TextView ques2, @NonNull TextView ques3, @NonNull TextView ques4,
      @NonNull Toolbar topAppBar) {
    this.rootView = rootView;
    this.ans1 = ans1;
    this.ans2 = ans2;
    this.ans3 = ans3;
    this.ans4 = ans4;
    this.header = header;
    this.ques1 = ques1;
    this.ques2 = ques2;
    this.ques3 = ques3;
    this.ques4 = ques4;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceReviewsLegalInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceReviewsLegalInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, and the view is attached below only when
    // attachToParent is true. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_marketplace_reviews_legal_info, parent, false
        );
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceReviewsLegalInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The checks run ans_1 to ans_4, then header, then ques_1 to ques_4, and finally topAppBar.
    // For example, with only header and ques_2 absent, the message names header.
    missingId: {
      id = R.id.ans_1;
      // A view with the right id but a different class causes a ClassCastException on assignment,
      // not the missing-id exception below.
      TextView ans1 = ViewBindings.findChildViewById(rootView, id);
      if (ans1 == null) {
        break missingId;
      }

      id = R.id.ans_2;
      TextView ans2 = ViewBindings.findChildViewById(rootView, id);
      if (ans2 == null) {
        break missingId;
      }

      id = R.id.ans_3;
      TextView ans3 = ViewBindings.findChildViewById(rootView, id);
      if (ans3 == null) {
        break missingId;
      }

      id = R.id.ans_4;
      TextView ans4 = ViewBindings.findChildViewById(rootView, id);
      if (ans4 == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ques_1;
      TextView ques1 = ViewBindings.findChildViewById(rootView, id);
      if (ques1 == null) {
        break missingId;
      }

      id = R.id.ques_2;
      TextView ques2 = ViewBindings.findChildViewById(rootView, id);
      if (ques2 == null) {
        break missingId;
      }

      id = R.id.ques_3;
      TextView ques3 = ViewBindings.findChildViewById(rootView, id);
      if (ques3 == null) {
        break missingId;
      }

      id = R.id.ques_4;
      TextView ques4 = ViewBindings.findChildViewById(rootView, id);
      if (ques4 == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      Toolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even though every lookup
      // succeeded.
      return new FragmentMarketplaceReviewsLegalInfoBinding((ConstraintLayout) rootView, ans1, ans2,
          ans3, ans4, header, ques1, ques2, ques3, ques4, topAppBar);
    }
    // The message uses the resource name of the failing id rather than its integer value, so the
    // absent view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
