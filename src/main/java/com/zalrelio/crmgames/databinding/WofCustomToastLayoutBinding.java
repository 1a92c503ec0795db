/*
 * Binds the wof_custom_toast_layout view tree, a CardView root holding a TextView with id
 * wof_message. inflate builds the layout and delegates to bind, which treats the root as
 * infoBoxSpinsHintRoot and looks up wof_message beneath it; if that view is absent it leaves the
 * labeled block and throws a NullPointerException naming the missing id. WofFragmentBinding also
 * calls bind directly on an included view.
 */
package com.zalrelio.crmgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.crmgames.R;

public final class WofCustomToastLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView infoBoxSpinsHintRoot;

  @NonNull
  public final TextView wofMessage;

  private WofCustomToastLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView infoBoxSpinsHintRoot, @NonNull TextView wofMessage) {
    this.rootView = rootView;
    this.infoBoxSpinsHintRoot = infoBoxSpinsHintRoot;
    this.wofMessage = wofMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WofCustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WofCustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns this layout's root; attachToParent true then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.wof_custom_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WofCustomToastLayoutBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      CardView infoBoxSpinsHintRoot = (CardView) rootView;

      id = R.id.wof_message;
      TextView wofMessage = ViewBindings.findChildViewById(rootView, id);
      if (wofMessage == null) {
        break missingId;
      }

      return new WofCustomToastLayoutBinding((CardView) rootView, infoBoxSpinsHintRoot,
          wofMessage);
    }
    // Reached only through break missingId, so id still holds R.id.wof_message; getResourceName
    // turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
