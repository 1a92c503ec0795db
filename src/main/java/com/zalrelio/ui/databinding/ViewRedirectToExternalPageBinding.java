/*
 * Binds view_redirect_to_external_page and holds only its root ConstraintLayout, with no child
 * view references. inflate creates the view tree and attaches it if asked, then hands it to bind,
 * which wraps it.
 */
package com.zalrelio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrelio.ui.R;

/**
 * Binds view_redirect_to_external_page, the notice shown while a page opens outside the app.
 */
public final class ViewRedirectToExternalPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewRedirectToExternalPageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRedirectToExternalPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRedirectToExternalPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent still supplies layout params. The view is
    // then added by hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_redirect_to_external_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRedirectToExternalPageBinding bind(@NonNull View rootView) {
    // The root view must be a ConstraintLayout, or the cast throws.
    return new ViewRedirectToExternalPageBinding((ConstraintLayout) rootView);
  }
}
