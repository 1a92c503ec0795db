package dorvatix.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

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

  /**
   * Arguments follow field order; rootView and contentLayout are both ConstraintLayout, so
   * swapping them still compiles.
   */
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
    // Returns the outer ConstraintLayout, not contentLayout.
    return rootView;
  }
}
