/*
 * Holds typed references to the ScrollView root and four TextViews of the imprint_fragment layout,
 * using plain view binding with no data binding runtime. inflate always inflates without
 * attaching, adds the root to the parent itself only when asked, and then hands the root to bind.
 * bind looks up each child by id and builds the instance. A missing child stops bind with an
 * exception that names the absent id.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;

public final class ImprintFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView imprintText;

  @NonNull
  public final TextView imprintWithEmail;

  @NonNull
  public final TextView imprintWithPhone;

  @NonNull
  public final TextView version;

  private ImprintFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView imprintText,
      @NonNull TextView imprintWithEmail, @NonNull TextView imprintWithPhone,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.imprintText = imprintText;
    this.imprintWithEmail = imprintWithEmail;
    this.imprintWithPhone = imprintWithPhone;
    this.version = version;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImprintFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImprintFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps root as the ScrollView itself rather
    // than the parent, which bind requires. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.imprint_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImprintFragmentBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labelled block straight to the error path. For
    // example, if imprintWithPhone is absent, id is R.id.imprintWithPhone at the break.
    missingId: {
      id = R.id.imprintText;
      TextView imprintText = ViewBindings.findChildViewById(rootView, id);
      if (imprintText == null) {
        break missingId;
      }

      id = R.id.imprintWithEmail;
      TextView imprintWithEmail = ViewBindings.findChildViewById(rootView, id);
      if (imprintWithEmail == null) {
        break missingId;
      }

      id = R.id.imprintWithPhone;
      TextView imprintWithPhone = ViewBindings.findChildViewById(rootView, id);
      if (imprintWithPhone == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; any other root type throws
      // ClassCastException.
      return new ImprintFragmentBinding((ScrollView) rootView, imprintText, imprintWithEmail,
          imprintWithPhone, version);
    }
    // Converts the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
