/*
 * Wraps the more-screen layout, whose root is a ScrollView holding a menu view, and exposes both
 * as fields. Both inflate overloads end in bind, which either finds the menu view or throws an
 * exception naming the missing id.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;
import com.zalrelio.more.MoreView_;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MoreView_ menuView;

  @NonNull
  public final ScrollView scrollView;

  private FragmentMoreBinding(@NonNull ScrollView rootView, @NonNull MoreView_ menuView,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.menuView = menuView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params; attaching is done by addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.menu_view;
      MoreView_ menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      // No lookup is made: the scrollView field is the root itself, so rootView and scrollView are
      // the same object. A root that is not a ScrollView fails this cast.
      ScrollView scrollView = (ScrollView) rootView;

      return new FragmentMoreBinding((ScrollView) rootView, menuView, scrollView);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
