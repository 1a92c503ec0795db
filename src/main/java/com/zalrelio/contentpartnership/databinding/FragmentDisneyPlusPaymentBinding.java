/*
 * Binds the payment fragment layout, whose ConstraintLayout root contains one ComposeView hosting
 * Compose UI. Callers get a binding from inflate or from bind on an existing view. Both paths end
 * in bind's lookup of the one required child, which throws when that child is absent.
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

public final class FragmentDisneyPlusPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView disneyPlusPaymentFragment;

  @NonNull
  public static FragmentDisneyPlusPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisneyPlusPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so addView below is the only place the view joins the parent.
    // Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_disney_plus_payment, parent, false);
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

  private FragmentDisneyPlusPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView disneyPlusPaymentFragment) {
    this.rootView = rootView;
    this.disneyPlusPaymentFragment = disneyPlusPaymentFragment;
  }

  @NonNull
  public static FragmentDisneyPlusPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and leads to the exception. id still holds the
    // payment child's ID, so the message names it.
    missingId: {
      id = R.id.disney_plus_payment_fragment;
      ComposeView disneyPlusPaymentFragment = ViewBindings.findChildViewById(rootView, id);
      if (disneyPlusPaymentFragment == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, which assumes the layout's outermost element is that
      // type.
      return new FragmentDisneyPlusPaymentBinding((ConstraintLayout) rootView,
          disneyPlusPaymentFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
