/*
 * Wraps the bottom bar layout, whose root LinearLayout is itself the container for bar items. bind
 * looks up no children: it checks the root for null and reuses it for both fields.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.zalrelio.R;

public final class ViewBottombarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBarItems;

  private ViewBottombarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBarItems) {
    this.rootView = rootView;
    this.bottomBarItems = bottomBarItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottombarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottombarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_bottombar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottombarBinding bind(@NonNull View rootView) {
    // The null check is explicit because no lookup would touch rootView before the cast; a null
    // root gets an exception naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bottomBarItems and rootView end up as the same object; a root that is not a LinearLayout
    // fails this cast.
    LinearLayout bottomBarItems = (LinearLayout) rootView;

    return new ViewBottombarBinding((LinearLayout) rootView, bottomBarItems);
  }
}
