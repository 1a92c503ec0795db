/*
 * Binds the write-code layout's six child views to typed fields. inflate loads the layout and
 * passes it to bind. bind looks up each id in a fixed order and builds the binding only when all
 * six are found. Otherwise it throws, naming the first id it could not find.
 */
package dorvatix.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import eu.solratec.schwarz.emobility.R;

/**
 * View binding of layout schwarz_emob_fragment_write_code (the write-code screen), in the shape of its generated siblings.
 */
public final class WriteCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final View loadingView;

  /**
   * The constructor is private, so inflate and bind are the only ways to get an instance.
   */
  private WriteCodeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TextView labelView, @NonNull TextInputLayout codeLayout, @NonNull TextInputEditText codeInput, @NonNull Button submitButton, @NonNull View loadingView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.labelView = labelView;
    this.codeLayout = codeLayout;
    this.codeInput = codeInput;
    this.submitButton = submitButton;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated view gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only to work out layout parameters; attaching is done separately below.
    View root = inflater.inflate(R.layout.schwarz_emob_fragment_write_code, parent, false);
    // When attachToParent is true, a non-null parent must be supplied.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root view must be a ConstraintLayout, because the cast at the end throws otherwise.
   */
  @NonNull
  public static WriteCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to that view's id, so
    // the code after the block knows which view is missing.
    missingId: {
      id = R.id.schwarz_emob_write_code_toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_write_code_label;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_write_code_layout;
      TextInputLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_write_code_input;
      TextInputEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_write_code_submit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_write_code_loading;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // This point is reached only when all six lookups have succeeded.
      return new WriteCodeBinding((ConstraintLayout) rootView, toolbar, labelView, codeLayout, codeInput, submitButton, loadingView);
    }
    // getResourceName gives the full resource name of the first missing id, in the form
    // package:id/name, which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
