/*
 * Binds the confirm-delete layout. inflate creates payments_sdk_fragment_confirm_delete, and bind
 * looks up seven views under the root: the app bar and toolbar, the scroll view and placeholder,
 * and the button row with its delete and back buttons. inflate(inflater) delegates with no parent;
 * the three-argument form inflates detached, attaches by addView when asked, then calls bind. bind
 * returns a binding only when all seven are found, so every field is non-null. Otherwise it throws
 * NullPointerException naming the first missing id.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import eu.solratec.schwarz.payments.R;
import eu.solratec.schwarz.payments.presentation.customviews.PlaceholderView;

/**
 * The confirm-delete screen of the wallet: app bar with toolbar, the scrolling placeholder text, the delete and back buttons.
 */
public final class PaymentsSdkFragmentConfirmDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ScrollView confirmDeleteScrollView;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final MaterialButton backButton;

  private PaymentsSdkFragmentConfirmDeleteBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull MaterialToolbar toolbar, @NonNull ScrollView confirmDeleteScrollView, @NonNull PlaceholderView placeholderView, @NonNull LinearLayout buttonsContainer, @NonNull MaterialButton deleteButton, @NonNull MaterialButton backButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.confirmDeleteScrollView = confirmDeleteScrollView;
    this.placeholderView = placeholderView;
    this.buttonsContainer = buttonsContainer;
    this.deleteButton = deleteButton;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsSdkFragmentConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsSdkFragmentConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, which bind
    // casts to LinearLayout. addView then attaches it when attachToParent is true, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.payments_sdk_fragment_confirm_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsSdkFragmentConfirmDeleteBinding bind(@NonNull View rootView) {
    // Carries the last id tried out of the labeled block.
    int id;
    // Each lookup records its id first so a failed lookup can name the missing view.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // toolbar is looked up from the root like every other view, not from inside appBarLayout.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.confirmDeleteScrollView;
      ScrollView confirmDeleteScrollView = ViewBindings.findChildViewById(rootView, id);
      if (confirmDeleteScrollView == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      // The generic lookup is cast to PlaceholderView on assignment, so a view of another class
      // under this id throws ClassCastException here rather than breaking out.
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast.
      return new PaymentsSdkFragmentConfirmDeleteBinding((LinearLayout) rootView, appBarLayout, toolbar, confirmDeleteScrollView, placeholderView, buttonsContainer, deleteButton, backButton);
    }
    // Example: if deleteButton is missing, five views were found and id equals R.id.deleteButton.
    // backButton is never checked, and the exception message ends with the resource name of
    // deleteButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
