/*
 * Gives typed access to the show-all card layout, whose LinearLayout root is exposed both through
 * getRoot and as a public field, plus one text child. inflate builds the view tree and passes it
 * to bind. bind casts the root, then finds the text view by id or throws an exception naming that
 * id.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.crm.R;

public final class ShowAllCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as the private root: bind casts the root view itself into this field.
   */
  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final TextView textShowAll;

  private ShowAllCardViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootview,
      @NonNull TextView textShowAll) {
    this.rootView = rootView;
    this.rootview = rootview;
    this.textShowAll = textShowAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowAllCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowAllCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_all_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    return bind(root);
  }

  @NonNull
  public static ShowAllCardViewBinding bind(@NonNull View rootView) {
    // The root needs no id lookup, since it is the view passed in; this cast throws
    // ClassCastException if the layout's top element is not a LinearLayout.
    LinearLayout rootview = (LinearLayout) rootView;

    // Looks up the required child view; if it is missing, it is reported by its id.
    int id;
    // A missing text_show_all breaks out with id still set to it, so the exception below names it.
    missingId: {
      id = R.id.text_show_all;
      TextView textShowAll = ViewBindings.findChildViewById(rootView, id);
      if (textShowAll == null) {
        break missingId;
      }

      return new ShowAllCardViewBinding((LinearLayout) rootView, rootview, textShowAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
