/*
 * Gives typed access to the licences screen's views: inflate builds the tree from
 * R.layout.activity_licences and hands it to bind, which finds backBtn, contentFrameLicences and
 * title by id and stores them in final fields. If any of those three is absent, bind throws
 * instead of returning. The root LinearLayout is held twice, as the private rootView returned by
 * getRoot and as the public rootFrame.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;

public final class ActivityLicencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final FrameLayout contentFrameLicences;

  @NonNull
  public final LinearLayout rootFrame;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ActivityLicencesBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backBtn,
      @NonNull FrameLayout contentFrameLicences, @NonNull LinearLayout rootFrame,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.contentFrameLicences = contentFrameLicences;
    this.rootFrame = rootFrame;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLicencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve the root's layout params; attachment is done by addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_licences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLicencesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id that failed,
    // so the code after the block can name it; success returns from inside.
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.content_frame_licences;
      FrameLayout contentFrameLicences = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameLicences == null) {
        break missingId;
      }

      // rootFrame is the root itself, not a child lookup, so a root that is not a LinearLayout
      // fails here with a ClassCastException rather than the missing-id error.
      LinearLayout rootFrame = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityLicencesBinding((LinearLayout) rootView, backBtn, contentFrameLicences,
          rootFrame, title);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
