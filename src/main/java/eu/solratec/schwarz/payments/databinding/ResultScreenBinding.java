/*
 * Binds a result screen that holds success and failure icon views, a title, a description, a
 * container and a toolbar. bind looks up seven required children by id in order and returns a
 * holder rooted in a ConstraintLayout. If a child is missing, it throws a NullPointerException
 * naming the first missing id. inflate creates the layout unattached, adds it to the parent only
 * when asked, and then binds it.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import eu.solratec.schwarz.payments.R;
import eu.solratec.schwarz.payments.presentation.customviews.FailureIconView;
import eu.solratec.schwarz.payments.presentation.customviews.SuccessIconView;

public final class ResultScreenBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final FailureIconView failureView;

  @NonNull public final SuccessIconView successView;

  @NonNull public final LinearLayout resultLinearLayout;

  @NonNull public final ConstraintLayout resultViewContainer;

  @NonNull public final MaterialTextView resultViewTitle;

  @NonNull public final MaterialTextView resultViewDescription;

  /**
   * This is the framework android.widget.Toolbar, not a Material or AppCompat toolbar. The view
   * with this id in the layout must be that class or a subclass, or the assignment in bind fails
   * with ClassCastException.
   */
  @NonNull public final Toolbar toolbar;

  private ResultScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FailureIconView failureView, @NonNull SuccessIconView successView,
      @NonNull LinearLayout resultLinearLayout, @NonNull ConstraintLayout resultViewContainer,
      @NonNull MaterialTextView resultViewTitle, @NonNull MaterialTextView resultViewDescription,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.failureView = failureView;
    this.successView = successView;
    this.resultLinearLayout = resultLinearLayout;
    this.resultViewContainer = resultViewContainer;
    this.resultViewTitle = resultViewTitle;
    this.resultViewDescription = resultViewDescription;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.failureView;
      FailureIconView failureView = ViewBindings.findChildViewById(rootView, id);
      if (failureView == null) {
        break missingId;
      }

      id = R.id.successView;
      SuccessIconView successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      id = R.id.resultLinearLayout;
      LinearLayout resultLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLinearLayout == null) {
        break missingId;
      }

      id = R.id.resultViewContainer;
      ConstraintLayout resultViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultViewContainer == null) {
        break missingId;
      }

      id = R.id.resultViewTitle;
      MaterialTextView resultViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultViewTitle == null) {
        break missingId;
      }

      id = R.id.resultViewDescription;
      MaterialTextView resultViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (resultViewDescription == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar resultViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (resultViewToolbar == null) {
        break missingId;
      }

      // The root is cast after all lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException, not with the missing-view message.
      return new ResultScreenBinding((ConstraintLayout) rootView, failureView, successView,
          resultLinearLayout, resultViewContainer, resultViewTitle, resultViewDescription,
          resultViewToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ResultScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent informs the layout parameters without the view being added;
    // adding is left to the explicit step below.
    View root = inflater.inflate(R.layout.result_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root rather than parent, so a missing child throws even when the
    // view has already been added to parent.
    return bind(root);
  }
}
