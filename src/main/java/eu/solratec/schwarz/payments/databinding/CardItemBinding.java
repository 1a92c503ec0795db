/*
 * Connects the views of the card_item layout to typed fields so callers can reach them without
 * looking up ids. inflate builds the layout and hands its root to bind. bind looks up nine child
 * views in a fixed order and builds the binding only when all of them are found. The layout root
 * has to be a MaterialCardView. It is stored both as the private root and as the public cardView,
 * so getRoot() and cardView return the same object.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import eu.solratec.schwarz.payments.R;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is the same object that getRoot() returns, because bind passes the cast root for both
   * arguments.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final MaterialTextView subtitleText;

  /**
   * This field is filled from the view with id cardTitleText, not from an id named titleText.
   */
  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final MaterialTextView valueText;

  @NonNull
  public final Guideline endGuideline;

  private CardItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardView,
      @NonNull MaterialTextView labelText, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView titleText, @NonNull ImageView iconImage, @NonNull View divider,
      @NonNull ImageButton actionButton, @NonNull Guideline startGuideline,
      @NonNull MaterialTextView valueText, @NonNull Guideline endGuideline) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.divider = divider;
    this.actionButton = actionButton;
    this.startGuideline = startGuideline;
    this.valueText = valueText;
    this.endGuideline = endGuideline;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and then added by hand. This keeps the
    // returned view as the layout root, so bind gets the card itself. When attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first stores its id in id and then breaks on null. After a break, id holds the
    // first id that was missing, and any views found later are never checked.
    missingId: {
      // The cast happens before any lookup. A root that is not a MaterialCardView throws
      // ClassCastException, even if every child is present.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.labelText;
      MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // This id differs from the field name titleText. Renaming the layout id means changing it
      // here.
      id = R.id.cardTitleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.actionButton;
      ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.valueText;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      return new CardItemBinding(cardView, cardView, labelText, subtitleText, titleText,
          iconImage, divider, actionButton, startGuideline, valueText, endGuideline);
    }
    // The numeric id is turned into its full resource name, such as "…:id/labelText", so that the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
