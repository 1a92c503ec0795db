/*
 * Binds the club_stream_view layout, whose root is itself a HorizontalRecyclerView. The root field
 * and recyclerView therefore refer to the same object. inflate builds the layout, attaches it if
 * asked and then calls bind, which casts the root without any id lookup.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.crm.R;
import com.zalrelio.uicore.commonview.HorizontalRecyclerView;

public final class ClubStreamViewBinding implements ViewBinding {
  @NonNull
  private final HorizontalRecyclerView rootView;

  @NonNull
  public final HorizontalRecyclerView recyclerView;

  private ClubStreamViewBinding(@NonNull HorizontalRecyclerView rootView,
      @NonNull HorizontalRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public HorizontalRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubStreamViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubStreamViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand. attachToParent true with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.club_stream_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubStreamViewBinding bind(@NonNull View rootView) {
    // Checked despite the annotation, so a null root fails right away with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a HorizontalRecyclerView throws ClassCastException here.
    HorizontalRecyclerView recyclerView = (HorizontalRecyclerView) rootView;

    return new ClubStreamViewBinding((HorizontalRecyclerView) rootView, recyclerView);
  }
}
