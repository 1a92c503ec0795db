/*
 * Binds the summary fragment layout: a ConstraintLayout root holding one ComposeView that hosts
 * Compose UI. Both inflate overloads end in bind. bind verifies that the required child exists
 * beneath the root and wraps root and child together, or throws naming the missing ID.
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

public final class FragmentDisneyPlusSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView disneyPlusSummaryFragment;

  @NonNull
  public static FragmentDisneyPlusSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisneyPlusSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves the new view detached, so it joins the parent only through the addView
    // call below. That call requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_disney_plus_summary, parent, false);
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

  private FragmentDisneyPlusSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView disneyPlusSummaryFragment) {
    this.rootView = rootView;
    this.disneyPlusSummaryFragment = disneyPlusSummaryFragment;
  }

  @NonNull
  public static FragmentDisneyPlusSummaryBinding bind(@NonNull View rootView) {
    int id;
    // When the lookup returns null, control leaves this block and reaches the exception, with id
    // still set to the summary child's ID.
    missingId: {
      id = R.id.disney_plus_summary_fragment;
      ComposeView disneyPlusSummaryFragment = ViewBindings.findChildViewById(rootView, id);
      if (disneyPlusSummaryFragment == null) {
        break missingId;
      }

      // Reached only after the child was found. The cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentDisneyPlusSummaryBinding((ConstraintLayout) rootView,
          disneyPlusSummaryFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
