/*
 * Binds a list option layout whose root is itself the option's TextView, so the binding has no
 * children to look up and textOption and the root are the same object. Inflate creates the view
 * and passes it to bind, which checks for null, casts and wraps it.
 */
package com.zalrelio.mss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.mss.R;

public final class MssOptionItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textOption;

  private MssOptionItemBinding(@NonNull TextView rootView, @NonNull TextView textOption) {
    this.rootView = rootView;
    this.textOption = textOption;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MssOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MssOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mss_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MssOptionItemBinding bind(@NonNull View rootView) {
    // Needed because, without any child lookup, a null root would pass the cast and produce a
    // binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the option text itself; any view that is not a TextView fails this cast with
    // ClassCastException.
    TextView textOption = (TextView) rootView;

    return new MssOptionItemBinding((TextView) rootView, textOption);
  }
}
