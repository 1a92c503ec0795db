/*
 * Holds the four child views of a list row under a ConstraintLayout root. inflate builds the row's
 * tree without attaching it, adds it to the parent only when asked, and passes it to bind. bind
 * looks up each required child by id in a fixed order, and either returns a binding holding all
 * four or throws naming the first id it could not find.
 */
package dorvatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.emobility.R;

/**
 * View binding of layout schwarz_emob_overview_list_item (OverviewListItemView), in the shape of its generated siblings.
 */
public final class OverviewListItemBinding implements ViewBinding {
  /**
   * getRoot returns this; bind fills it by casting the view it was given, so it is the same object
   * the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView listItemLeadingIcon;

  @NonNull
  public final AppCompatTextView listItemTitle;

  @NonNull
  public final AppCompatTextView listItemSubtitle;

  @NonNull
  public final AppCompatImageView listItemTrailingIcon;

  /**
   * Private, so instances come only from bind, which checks every view first; none of the fields
   * can be null.
   */
  private OverviewListItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView listItemLeadingIcon, @NonNull AppCompatTextView listItemTitle, @NonNull AppCompatTextView listItemSubtitle, @NonNull AppCompatImageView listItemTrailingIcon) {
    this.rootView = rootView;
    this.listItemLeadingIcon = listItemLeadingIcon;
    this.listItemTitle = listItemTitle;
    this.listItemSubtitle = listItemSubtitle;
    this.listItemTrailingIcon = listItemTrailingIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverviewListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only supplies layout params;
    // attaching is done on the next lines, and only when asked.
    View root = inflater.inflate(R.layout.schwarz_emob_overview_list_item, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverviewListItemBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this labeled block, and the throw below runs. For
    // example, if the title is absent, id still holds the title's id when the block is left, and
    // the message names that resource.
    missingId: {
      id = R.id.schwarz_emob_list_item_leading_icon;
      AppCompatImageView listItemLeadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemLeadingIcon == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_list_item_title;
      AppCompatTextView listItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemTitle == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_list_item_subtitle;
      AppCompatTextView listItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemSubtitle == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_list_item_trailing_icon;
      AppCompatImageView listItemTrailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemTrailingIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new OverviewListItemBinding((ConstraintLayout) rootView, listItemLeadingIcon, listItemTitle, listItemSubtitle, listItemTrailingIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
