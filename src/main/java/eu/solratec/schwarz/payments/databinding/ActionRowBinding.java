/*
 * Binds a row of four views (a button, an icon and two texts) that sit under a root supplied by
 * the caller. bind resolves each view by id and fails on the first missing id. inflate adds the
 * row layout into an existing parent and then binds that parent, so the parent becomes the
 * binding's root.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import eu.solratec.schwarz.payments.R;

public final class ActionRowBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the caller passes, not a view
   * declared by the row layout itself.
   */
  @NonNull private final View rootView;

  @NonNull public final AppCompatButton actionRowButton;

  @NonNull public final MaterialTextView actionRowDescription;

  @NonNull public final AppCompatImageView actionRowIcon;

  @NonNull public final MaterialTextView actionRowTitle;

  private ActionRowBinding(@NonNull View rootView, @NonNull AppCompatButton actionRowButton,
      @NonNull MaterialTextView actionRowDescription, @NonNull AppCompatImageView actionRowIcon,
      @NonNull MaterialTextView actionRowTitle) {
    this.rootView = rootView;
    this.actionRowButton = actionRowButton;
    this.actionRowDescription = actionRowDescription;
    this.actionRowIcon = actionRowIcon;
    this.actionRowTitle = actionRowTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.actionRowButton;
      AppCompatButton actionRowButton = ViewBindings.findChildViewById(rootView, id);
      if (actionRowButton == null) {
        break missingId;
      }

      id = R.id.actionRowDescription;
      MaterialTextView actionRowDescription = ViewBindings.findChildViewById(rootView, id);
      if (actionRowDescription == null) {
        break missingId;
      }

      id = R.id.actionRowIcon;
      AppCompatImageView actionRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionRowIcon == null) {
        break missingId;
      }

      id = R.id.actionRowTitle;
      MaterialTextView actionRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionRowTitle == null) {
        break missingId;
      }

      // The root is not cast, so any View whose children carry these four ids is accepted.
      return new ActionRowBinding(rootView, actionRowButton, actionRowDescription, actionRowIcon,
          actionRowTitle);
    }
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ActionRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException named parent before
    // inflation, since the binding needs the parent as its root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so they are already in the
    // hierarchy when bind searches parent. Ids are looked up across the whole parent, so parent is
    // expected to hold only one set of these ids.
    inflater.inflate(R.layout.action_row, parent);
    return bind(parent);
  }
}
