/*
 * Binds the main consent screen's layout: its title, its subtitle and the two buttons, accept-all
 * and individually. bind finds the four children by id in that order and throws naming the first
 * one missing. Callers never get a binding with an empty field.
 */
package com.zalrelio.consentbanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.Button;
import com.zalrelio.consentbanner.R;

/**
 * View binding of fragment_main_consent_banner.xml, in the shape of the other view bindings.
 */
public final class FragmentMainConsentBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Button buttonAcceptAll;

  @NonNull
  public final Button buttonIndividually;

  private FragmentMainConsentBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView subtitle, @NonNull Button buttonAcceptAll, @NonNull Button buttonIndividually) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.buttonAcceptAll = buttonAcceptAll;
    this.buttonIndividually = buttonIndividually;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainConsentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainConsentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent for its layout parameters but not attached, so the
    // inflated root itself goes to bind. attachToParent then adds it, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_main_consent_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainConsentBannerBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before every lookup, a break leaves it at the missing child. With
    // title and subtitle found but no accept button, it is R.id.button_accept_all.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.button_accept_all;
      Button buttonAcceptAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonAcceptAll == null) {
        break missingId;
      }

      id = R.id.button_individually;
      Button buttonIndividually = ViewBindings.findChildViewById(rootView, id);
      if (buttonIndividually == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException.
      return new FragmentMainConsentBannerBinding((LinearLayout) rootView, title, subtitle, buttonAcceptAll, buttonIndividually);
    }
    // The message carries the resource name of that id, so the failing layout child can be found
    // from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
