/*
 * Connects the views of the code_input_screen layout to typed fields. It includes a nested
 * ShimmerPlaceholderBinding for the loading placeholder. bind checks the child ids one after
 * another and stops at the first one it cannot find. Along the way it delegates the placeholder's
 * own children to ShimmerPlaceholderBinding.bind. The ConstraintLayout root is stored both as the
 * private root and as the public contentLayout.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.payments.R;
import eu.solratec.schwarz.payments.presentation.security.customviews.pin.CodeInputView;

public final class CodeInputScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView forgotPinLink;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView logo;

  /**
   * This holds a binding, not a view. Its own getRoot() gives the placeholder view that was found
   * under id loadingView.
   */
  @NonNull
  public final ShimmerPlaceholderBinding shimmerPlaceholder;

  @NonNull
  public final CodeInputView codeInput;

  /**
   * This is the same object as getRoot(), because both come from the single cast of the root in
   * bind.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView helperText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatButton confirmButton;

  private CodeInputScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView forgotPinLink, @NonNull Barrier barrier,
      @NonNull TextView descriptionText, @NonNull ImageView logo,
      @NonNull ShimmerPlaceholderBinding shimmerPlaceholder, @NonNull CodeInputView codeInput,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView helperText,
      @NonNull AppCompatTextView titleText, @NonNull TextView hintText, @NonNull Toolbar toolbar,
      @NonNull AppCompatButton confirmButton) {
    this.rootView = rootView;
    this.forgotPinLink = forgotPinLink;
    this.barrier = barrier;
    this.descriptionText = descriptionText;
    this.logo = logo;
    this.shimmerPlaceholder = shimmerPlaceholder;
    this.codeInput = codeInput;
    this.contentLayout = contentLayout;
    this.helperText = helperText;
    this.titleText = titleText;
    this.hintText = hintText;
    this.toolbar = toolbar;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeInputScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is added by hand only after inflating without attaching, so the root passed to
    // bind is the layout's own top view. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.code_input_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeInputScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the lookup currently in progress. On a break it names the view that was missing,
    // and the order of the steps below decides which id is reported.
    missingId: {
      id = R.id.forgotPinLink;
      AppCompatTextView forgotPinLink = ViewBindings.findChildViewById(rootView, id);
      if (forgotPinLink == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The placeholder is found under id loadingView, even though its field is named
      // shimmerPlaceholder.
      id = R.id.loadingView;
      View shimmerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder == null) {
        break missingId;
      }
      // The nested bind runs its own checks. If one of its eight items is missing, it throws with
      // that item's id rather than loadingView, and the checks that follow never run.
      ShimmerPlaceholderBinding shimmerPlaceholderBinding = ShimmerPlaceholderBinding.bind(shimmerPlaceholder);

      id = R.id.codeInput;
      CodeInputView codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      // The root is cast only after six lookups and the nested bind have succeeded. A root that is
      // not a ConstraintLayout therefore throws ClassCastException only when those views are all
      // present.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.helperText;
      AppCompatTextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // contentLayout is passed twice, once as the root and once as the public field.
      return new CodeInputScreenBinding(contentLayout, forgotPinLink, barrier, descriptionText,
          logo, shimmerPlaceholderBinding, codeInput, contentLayout, helperText, titleText,
          hintText, toolbar, confirmButton);
    }
    // The stored id becomes a full resource name, such as "…:id/toolbar", for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
