/*
 * Bundles the views of the charger detail sheet into one fixed set of public final fields,
 * including two nested bindings for included layouts. Nothing is looked up here: whoever builds it
 * resolves each view and passes it to the single constructor, which assigns the 24 arguments one
 * to one. getRoot returns the root layout passed first, so generic code can reach the sheet
 * through the ViewBinding type.
 */
package dorvatix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.chip.Chip;

/**
 * The charger detail sheet (layout B): the views ChargerDetailView looks up, stored as passed in;
 * the loading banner and the scan frame are the bindings of their included layouts.
 */
public final class ChargerDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout chargingPointDetailsBottomsheet;

  @NonNull
  public final ConstraintLayout chargingPointDetailsBottomsheetInfo;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TextView chargingPointDetailsDirections;

  @NonNull
  public final AppCompatTextView chargingPointDetailsDistance;

  @NonNull
  public final Chip chargingPointDetailsHere;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView stationHours;

  @NonNull
  public final AppCompatTextView stationName;

  @NonNull
  public final AppCompatTextView storeName;

  @NonNull
  public final AppCompatTextView storeHours;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View divider;

  /**
   * Held as a binding object rather than a view, so the included loading layout's own views are
   * reached through its fields.
   */
  @NonNull
  public final LottieFrameBinding loadingBanner;

  /**
   * Held only as the container; the binding has no fields for its children, so any rows inside are
   * reached through this layout.
   */
  @NonNull
  public final LinearLayout connectorList;

  /**
   * Nested binding for the included scan frame layout, stored the same way as loadingBanner.
   */
  @NonNull
  public final FrameTextBinding scanFrame;

  @NonNull
  public final LottieAnimationView storeImage;

  @NonNull
  public final TextView assistanceButton;

  @NonNull
  public final AppCompatTextView connectorsTitle;

  @NonNull
  public final AppCompatTextView address;

  public ChargerDetailBinding(ConstraintLayout rootView, AppCompatTextView titleText, ConstraintLayout chargingPointDetailsBottomsheet, ConstraintLayout chargingPointDetailsBottomsheetInfo, AppCompatImageView closeButton, TextView chargingPointDetailsDirections, AppCompatTextView chargingPointDetailsDistance, Chip chargingPointDetailsHere, ImageView bannerImage, TextView bannerText, AppCompatTextView description, AppCompatTextView stationHours, AppCompatTextView stationName, AppCompatTextView storeName, AppCompatTextView storeHours, NestedScrollView scrollView, View divider, LottieFrameBinding loadingBanner, LinearLayout connectorList, FrameTextBinding scanFrame, LottieAnimationView storeImage, TextView assistanceButton, AppCompatTextView connectorsTitle, AppCompatTextView address) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.chargingPointDetailsBottomsheet = chargingPointDetailsBottomsheet;
    this.chargingPointDetailsBottomsheetInfo = chargingPointDetailsBottomsheetInfo;
    this.closeButton = closeButton;
    this.chargingPointDetailsDirections = chargingPointDetailsDirections;
    this.chargingPointDetailsDistance = chargingPointDetailsDistance;
    this.chargingPointDetailsHere = chargingPointDetailsHere;
    this.bannerImage = bannerImage;
    this.bannerText = bannerText;
    this.description = description;
    this.stationHours = stationHours;
    this.stationName = stationName;
    this.storeName = storeName;
    this.storeHours = storeHours;
    this.scrollView = scrollView;
    this.divider = divider;
    this.loadingBanner = loadingBanner;
    this.connectorList = connectorList;
    this.scanFrame = scanFrame;
    this.storeImage = storeImage;
    this.assistanceButton = assistanceButton;
    this.connectorsTitle = connectorsTitle;
    this.address = address;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
