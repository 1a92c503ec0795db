/*
 * Binds the card selection sheet layout, rooted in a LinearLayout, to typed fields. The inflate
 * overloads create the root detached, add it to a parent if asked and pass it to bind. bind looks
 * up the title, close button, list, add button and shimmer include by id and wraps the include in
 * a ShimmerContainerBinding. It creates the binding only when every step has succeeded.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import eu.solratec.schwarz.payments.R;

/**
 * The card selection bottom sheet of the pay flow: title, close, the payment-method list with its shimmer, add button.
 */
public final class PaymentsSdkPreauthSelectCardBottomSheetBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root; another root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialButton addButton;

  /**
   * A nested binding over the included shimmer view rather than the view itself.
   */
  @NonNull
  public final ShimmerContainerBinding shimmerLayout;

  private PaymentsSdkPreauthSelectCardBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull ImageButton closeButton, @NonNull RecyclerView list, @NonNull MaterialButton addButton, @NonNull ShimmerContainerBinding shimmerLayout) {
    this.rootView = rootView;
    this.title = title;
    this.closeButton = closeButton;
    this.list = list;
    this.addButton = addButton;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes produce no layout parameters until a container
   * adds it.
   */
  @NonNull
  public static PaymentsSdkPreauthSelectCardBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsSdkPreauthSelectCardBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the returned view; parent, if any, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.payments_sdk_preauth_select_card_bottom_sheet, parent, false);
    // True with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsSdkPreauthSelectCardBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first so a failed lookup can name the missing view.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.list;
      // The list is only located here; this binding sets no adapter or layout manager on it.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.addButton;
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      // Found as a plain View since it is the root of an included layout.
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      // Wraps the include through ShimmerContainerBinding.bind; anything that call throws
      // propagates out of this bind.
      ShimmerContainerBinding binding_shimmerLayout = ShimmerContainerBinding.bind(shimmerLayout);

      return new PaymentsSdkPreauthSelectCardBottomSheetBinding((LinearLayout) rootView, title, closeButton, list, addButton, binding_shimmerLayout);
    }
    // Names the first missing id in lookup order: title, closeButton, list, addButton,
    // shimmerLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
