/*
 * Binds the payment details layout: a logo, a title, a selected payment card with a shimmer
 * include, a price summary, a loading view, success and failure icons with status and error texts,
 * and a primary button. bind looks up fourteen required children by id in a fixed order, wraps the
 * shimmer include in its own nested binding, and returns a holder with the ConstraintLayout root.
 * The first missing id is reported as a NullPointerException. inflate creates the layout without
 * attaching it, adds it to the parent if asked, and then binds it.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.payments.R;
import eu.solratec.schwarz.payments.presentation.customviews.FailureIconView;
import eu.solratec.schwarz.payments.presentation.customviews.LoadingView;
import eu.solratec.schwarz.payments.presentation.customviews.SelectedCard;
import eu.solratec.schwarz.payments.presentation.customviews.SuccessIconView;

public final class PaymentDetailsBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView logoIcon;

  @NonNull public final AppCompatButton btnPrimary;

  @NonNull public final FailureIconView errorIcon;

  @NonNull public final TextView errorMessage;

  @NonNull public final LoadingView loadingView;

  @NonNull public final LinearLayoutCompat paymentStatusLayout;

  @NonNull public final AppCompatTextView paymentStatusMessage;

  @NonNull public final AppCompatTextView paymentSummaryLabelTotal;

  @NonNull public final AppCompatTextView paymentSummaryPrice;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull public final View paymentSummaryTopSpacer;

  @NonNull public final SelectedCard pmInfo;

  /**
   * Built by ShimmerContainerBinding.bind from the view found under R.id.pmInfoShimmer, so the
   * included layout's children are reached through this object rather than directly through this
   * binding.
   */
  @NonNull public final ShimmerContainerBinding pmInfoShimmer;

  @NonNull public final SuccessIconView successIcon;

  @NonNull public final AppCompatTextView title;

  /**
   * Private so that the only way to get an instance is through bind, with every argument already
   * resolved.
   */
  private PaymentDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoIcon,
      @NonNull AppCompatButton btnPrimary, @NonNull FailureIconView errorIcon,
      @NonNull TextView errorMessage, @NonNull LoadingView loadingView,
      @NonNull LinearLayoutCompat paymentStatusLayout,
      @NonNull AppCompatTextView paymentStatusMessage,
      @NonNull AppCompatTextView paymentSummaryLabelTotal,
      @NonNull AppCompatTextView paymentSummaryPrice, @NonNull View paymentSummaryTopSpacer,
      @NonNull SelectedCard pmInfo, @NonNull ShimmerContainerBinding pmInfoShimmer,
      @NonNull SuccessIconView successIcon, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.logoIcon = logoIcon;
    this.btnPrimary = btnPrimary;
    this.errorIcon = errorIcon;
    this.errorMessage = errorMessage;
    this.loadingView = loadingView;
    this.paymentStatusLayout = paymentStatusLayout;
    this.paymentStatusMessage = paymentStatusMessage;
    this.paymentSummaryLabelTotal = paymentSummaryLabelTotal;
    this.paymentSummaryPrice = paymentSummaryPrice;
    this.paymentSummaryTopSpacer = paymentSummaryTopSpacer;
    this.pmInfo = pmInfo;
    this.pmInfoShimmer = pmInfoShimmer;
    this.successIcon = successIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.logoIcon;
      ImageView P_logo_icon = ViewBindings.findChildViewById(rootView, id);
      if (P_logo_icon == null) {
        break missingId;
      }

      id = R.id.btnPrimary;
      AppCompatButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      FailureIconView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.paymentStatusLayout;
      LinearLayoutCompat paymentStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusLayout == null) {
        break missingId;
      }

      id = R.id.paymentStatusMessage;
      AppCompatTextView paymentStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusMessage == null) {
        break missingId;
      }

      id = R.id.paymentSummaryLabelTotal;
      AppCompatTextView paymentSummaryLabelTotal = ViewBindings.findChildViewById(rootView, id);
      if (paymentSummaryLabelTotal == null) {
        break missingId;
      }

      id = R.id.paymentSummaryPrice;
      AppCompatTextView paymentSummaryPrice = ViewBindings.findChildViewById(rootView, id);
      if (paymentSummaryPrice == null) {
        break missingId;
      }

      id = R.id.paymentSummaryTopSpacer;
      View paymentSummaryTopSpacer = ViewBindings.findChildViewById(rootView, id);
      if (paymentSummaryTopSpacer == null) {
        break missingId;
      }

      id = R.id.pmInfo;
      SelectedCard pmInfo = ViewBindings.findChildViewById(rootView, id);
      if (pmInfo == null) {
        break missingId;
      }

      id = R.id.pmInfoShimmer;
      // The include is looked up as a plain View first, so the missing-view check and message
      // cover the include's own id before its contents are bound.
      View pmInfoShimmer = ViewBindings.findChildViewById(rootView, id);
      if (pmInfoShimmer == null) {
        break missingId;
      }
      // The include is bound in the middle of the sequence, so any exception
      // ShimmerContainerBinding.bind raises comes before successIcon and title are checked.
      ShimmerContainerBinding binding_pmInfoShimmer = ShimmerContainerBinding.bind(pmInfoShimmer);

      id = R.id.successIcon;
      SuccessIconView successIcon = ViewBindings.findChildViewById(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after every child is resolved, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-view message.
      return new PaymentDetailsBinding((ConstraintLayout) rootView, P_logo_icon, btnPrimary,
          errorIcon, errorMessage, loadingView, paymentStatusLayout, paymentStatusMessage,
          paymentSummaryLabelTotal, paymentSummaryPrice, paymentSummaryTopSpacer, pmInfo,
          binding_pmInfoShimmer, successIcon, title);
    }
    // getResourceName gives the id's full resource name, of the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent for layout parameters
    // without adding the view; attaching, if requested, is done explicitly below.
    View root = inflater.inflate(R.layout.payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind starts from the inflated layout's root, not from parent, so getRoot returns the new
    // ConstraintLayout whatever the value of attachToParent.
    return bind(root);
  }
}
