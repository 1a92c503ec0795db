/*
 * Holds typed references to the views of the consent layout: a back button, a title, a content
 * text and an included group of consent buttons with its own nested binding. Both inflate
 * overloads inflate the layout and end in bind, which also accepts a view inflated elsewhere. bind
 * looks up each child by id and throws on the first one absent, naming it.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.marketplace.R;

public final class FragmentConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final CompoundViewConsentButtonsBinding consentButtons;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private FragmentConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull CompoundViewConsentButtonsBinding consentButtons,
      @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.consentButtons = consentButtons;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params; the manual addView
    // below means parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so a break out of this block leaves id naming
    // the missing view for the message below.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.consent_buttons;
      View consentButtons = ViewBindings.findChildViewById(rootView, id);
      if (consentButtons == null) {
        break missingId;
      }
      CompoundViewConsentButtonsBinding binding_consentButtons = CompoundViewConsentButtonsBinding.bind(consentButtons);

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentConsentBinding((ConstraintLayout) rootView, backButton,
          binding_consentButtons, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
