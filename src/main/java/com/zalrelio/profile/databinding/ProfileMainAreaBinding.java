/*
 * Gives typed access to the profile_main_area layout without data binding. inflate creates the
 * view tree, and bind looks up the single required RecyclerView by id. The lookup either succeeds
 * with a complete object or throws naming the missing view, so no half-filled binding is ever
 * returned.
 */
package com.zalrelio.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.profile.R;

public final class ProfileMainAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView moreMainRecyclerView;

  private ProfileMainAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView moreMainRecyclerView) {
    this.rootView = rootView;
    this.moreMainRecyclerView = moreMainRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileMainAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters from a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileMainAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here; attaching is done by hand below, so that bind still
    // receives the layout root rather than the parent. Passing attachToParent as true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.profile_main_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileMainAreaBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets the lookup jump to the error path with id still holding the id that
    // was not found, so the message can name it.
    missingId: {
      id = R.id.more_main_recycler_view;
      RecyclerView moreMainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (moreMainRecyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind requires a view whose root is of that type.
      return new ProfileMainAreaBinding((ConstraintLayout) rootView, moreMainRecyclerView);
    }
    // Turns the numeric id into its resource name, giving a message that ends with the view's
    // name, such as more_main_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
