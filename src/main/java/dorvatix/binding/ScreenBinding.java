/*
 * Inflates and binds a full screen: app bar and toolbar, a scroll view, a content layout, an info
 * card, a placeholder view, and a title, message, icon and action button. Both inflate overloads
 * end in bind. bind finds each of the ten children below rootView and throws with the missing
 * view's resource name if any is absent.
 */
package dorvatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import eu.solratec.schwarz.emobility.R;
import eu.solratec.schwarz.emobility.resources.customviews.PlaceholderView;

public final class ScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  public ScreenBinding(ConstraintLayout rootView, Button actionButton,
      AppCompatTextView titleText, ImageView iconImage, TextView messageText, AppBarLayout appBar,
      CardView infoCard, ConstraintLayout contentLayout, PlaceholderView placeholderView,
      ScrollView scrollView, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.appBar = appBar;
    this.infoCard = infoCard;
    this.contentLayout = contentLayout;
    this.placeholderView = placeholderView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. Root-level layout_ attributes are therefore
   * dropped, and the caller must place the view itself.
   */
  @NonNull
  public static ScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root even when
    // attaching, which bind needs. The addView below does the attaching.
    View root = inflater.inflate(R.layout.screen, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree obtained elsewhere, as long as its root is a ConstraintLayout and it
   * holds all ten ids.
   */
  @NonNull
  public static ScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, and the first miss leaves the block. Example: if the
    // placeholder view is absent, the seven earlier lookups succeed and the break fires at the
    // eighth. The message then ends with the placeholder's resource name, and the scroll view and
    // toolbar are never checked.
    missingId: {
      id = R.id.schwarz_emob_screen_action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_screen_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_screen_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_screen_message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_screen_app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_screen_info_card;
      CardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_screen_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_screen_placeholder_view;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_screen_scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_screen_toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast happens last, so a root of the wrong type shows up as ClassCastException only
      // after all ten children were found.
      return new ScreenBinding((ConstraintLayout) rootView, actionButton, titleText, iconImage, messageText, appBar, infoCard, contentLayout, placeholderView, scrollView, toolbar);
    }
    // getResourceName gives the package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
