/*
 * Gives the charge status assistance sheet typed access to its ten child views: the title, the
 * banner button, two steps of image, title and description, the positive button and the version
 * text. The inflate overloads build the tree from schwarz_emob_view_charge_status_assistance and
 * pass its root to bind. bind looks up the ten ids in declaration order and returns the wrapper
 * only when every one is found. Otherwise it throws a NullPointerException naming the first
 * missing view. The root is kept for getRoot, and the children are kept as public fields.
 */
package eu.solratec.schwarz.emobility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.emobility.R;

/**
 * View binding of the assistance sheet of the charge status screen: banner button, title, two steps
 * (image, title, description), the positive button and the SDK version text.
 */
public final class SchwarzEmobViewChargeStatusAssistanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button bannerButton;

  @NonNull
  public final ImageView stepOneImage;

  @NonNull
  public final TextView stepOneTitle;

  @NonNull
  public final TextView stepOneDescription;

  @NonNull
  public final ImageView stepTwoImage;

  @NonNull
  public final TextView stepTwoTitle;

  @NonNull
  public final TextView stepTwoDescription;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView emobilityVersion;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * all ten views are non-null.
   */
  private SchwarzEmobViewChargeStatusAssistanceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull Button bannerButton, @NonNull ImageView stepOneImage, @NonNull TextView stepOneTitle, @NonNull TextView stepOneDescription, @NonNull ImageView stepTwoImage, @NonNull TextView stepTwoTitle, @NonNull TextView stepTwoDescription, @NonNull Button positiveButton, @NonNull TextView emobilityVersion) {
    this.rootView = rootView;
    this.title = title;
    this.bannerButton = bannerButton;
    this.stepOneImage = stepOneImage;
    this.stepOneTitle = stepOneTitle;
    this.stepOneDescription = stepOneDescription;
    this.stepTwoImage = stepTwoImage;
    this.stepTwoTitle = stepTwoTitle;
    this.stepTwoDescription = stepTwoDescription;
    this.positiveButton = positiveButton;
    this.emobilityVersion = emobilityVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchwarzEmobViewChargeStatusAssistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no LayoutParams to go into, and the
    // view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchwarzEmobViewChargeStatusAssistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the sheet's root, not the parent; when asked,
    // attaching is done by the next lines.
    View root = inflater.inflate(R.layout.schwarz_emob_view_charge_status_assistance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchwarzEmobViewChargeStatusAssistanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step assigns id before its lookup, so breaking out leaves id at the view that failed.
    // With everything up to the positive button present but no version text, id is
    // R.id.schwarz_emob_csa_emobility_version and the message names it.
    missingId: {
      id = R.id.schwarz_emob_csa_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_csa_banner_button;
      Button bannerButton = ViewBindings.findChildViewById(rootView, id);
      if (bannerButton == null) {
        break missingId;
      }

      // The step images are assigned to ImageView, so the layout must declare them as ImageView or
      // a subclass, or the assignment throws ClassCastException.
      id = R.id.schwarz_emob_csa_step_one_image;
      ImageView stepOneImage = ViewBindings.findChildViewById(rootView, id);
      if (stepOneImage == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_csa_step_one_title;
      TextView stepOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepOneTitle == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_csa_step_one_description;
      TextView stepOneDescription = ViewBindings.findChildViewById(rootView, id);
      if (stepOneDescription == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_csa_step_two_image;
      ImageView stepTwoImage = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoImage == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_csa_step_two_title;
      TextView stepTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoTitle == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_csa_step_two_description;
      TextView stepTwoDescription = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoDescription == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_csa_positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_csa_emobility_version;
      TextView emobilityVersion = ViewBindings.findChildViewById(rootView, id);
      if (emobilityVersion == null) {
        break missingId;
      }

      // Lookups stop at the first absent view, so this constructor runs only when all ten were
      // found; the root must also be a ConstraintLayout for the cast to succeed.
      return new SchwarzEmobViewChargeStatusAssistanceBinding((ConstraintLayout) rootView, title, bannerButton, stepOneImage, stepOneTitle, stepOneDescription, stepTwoImage, stepTwoTitle, stepTwoDescription, positiveButton, emobilityVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
