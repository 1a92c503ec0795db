/*
 * Inflates or binds the charging overview layout and exposes its app bar, shimmer, scroll content,
 * custom row views, bottom card, start button and spinner as typed fields. The three-argument
 * inflate always ends in bind, which resolves nineteen required children by id beneath the
 * coordinator root in a fixed order. It constructs the binding only if every one is found. On the
 * first missing id it throws a NullPointerException naming that resource, and the lookups after it
 * are skipped. The root is private, and getRoot returns it typed as CoordinatorLayout.
 */
package dorvatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import eu.solratec.schwarz.emobility.R;
import eu.solratec.schwarz.emobility.presentation.overview.MiniCouponView;
import eu.solratec.schwarz.emobility.presentation.overview.OverviewContractItemView;
import eu.solratec.schwarz.emobility.presentation.overview.OverviewListItemView;
import eu.solratec.schwarz.emobility.resources.customviews.PlaceholderView;

/**
 * View binding of layout schwarz_emob_fragment_overview (OverviewFragment), in the shape of its generated siblings.
 */
public final class OverviewBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it as CoordinatorLayout, so no
   * cast is needed for coordinator-specific calls.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ShimmerFrameLayout shimmerFb;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView connectorImage;

  @NonNull
  public final TextView connectorStatus;

  @NonNull
  public final TextView typeAndPower;

  @NonNull
  public final TextView evseIdPrefix;

  @NonNull
  public final TextView evseIdSuffix;

  /**
   * These rows use the project's own view classes. If the layout declared a different class under
   * the id, bind would fail with a ClassCastException at the assignment, not with the missing-view
   * message.
   */
  @NonNull
  public final OverviewContractItemView contractRow;

  /**
   * preauthRow and addressRow share the OverviewListItemView type and differ only by id. Swapping
   * their ids in the layout would still bind without error but put each row in the other's field.
   */
  @NonNull
  public final OverviewListItemView preauthRow;

  @NonNull
  public final OverviewListItemView addressRow;

  @NonNull
  public final MiniCouponView couponRow;

  @NonNull
  public final TextView legalInfo;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final MaterialCardView bottomCard;

  @NonNull
  public final Button startButton;

  /**
   * Typed as plain View, so any widget under this id satisfies the lookup.
   */
  @NonNull
  public final View spinnerBackground;

  @NonNull
  public final ProgressBar loadingSpinner;

  /**
   * Private: instances come only from bind, which checks that every argument is non-null before
   * this runs.
   */
  private OverviewBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar, @NonNull MaterialToolbar toolbar, @NonNull ShimmerFrameLayout shimmerFb, @NonNull ScrollView scrollView, @NonNull ImageView connectorImage, @NonNull TextView connectorStatus, @NonNull TextView typeAndPower, @NonNull TextView evseIdPrefix, @NonNull TextView evseIdSuffix, @NonNull OverviewContractItemView contractRow, @NonNull OverviewListItemView preauthRow, @NonNull OverviewListItemView addressRow, @NonNull MiniCouponView couponRow, @NonNull TextView legalInfo, @NonNull PlaceholderView placeholderView, @NonNull MaterialCardView bottomCard, @NonNull Button startButton, @NonNull View spinnerBackground, @NonNull ProgressBar loadingSpinner) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.shimmerFb = shimmerFb;
    this.scrollView = scrollView;
    this.connectorImage = connectorImage;
    this.connectorStatus = connectorStatus;
    this.typeAndPower = typeAndPower;
    this.evseIdPrefix = evseIdPrefix;
    this.evseIdSuffix = evseIdSuffix;
    this.contractRow = contractRow;
    this.preauthRow = preauthRow;
    this.addressRow = addressRow;
    this.couponRow = couponRow;
    this.legalInfo = legalInfo;
    this.placeholderView = placeholderView;
    this.bottomCard = bottomCard;
    this.startButton = startButton;
    this.spinnerBackground = spinnerBackground;
    this.loadingSpinner = loadingSpinner;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives this layout's own root, not the parent;
    // the parent, if given, still provides layout parameters. With attachToParent true the root is
    // added afterwards, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.schwarz_emob_fragment_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverviewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used to jump past the constructor: id is set before each lookup, so a break
    // carries the failing id to the code after the block. For example, it holds
    // schwarz_emob_overview_toolbar when the toolbar is the first absent view.
    missingId: {
      id = R.id.schwarz_emob_overview_app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_overview_toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_overview_shimmer;
      ShimmerFrameLayout shimmerFb = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFb == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_overview_scroll;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_overview_connector_image;
      ImageView connectorImage = ViewBindings.findChildViewById(rootView, id);
      if (connectorImage == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_overview_connector_status;
      TextView connectorStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectorStatus == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_overview_type_and_power;
      TextView typeAndPower = ViewBindings.findChildViewById(rootView, id);
      if (typeAndPower == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_overview_evse_id_prefix;
      TextView evseIdPrefix = ViewBindings.findChildViewById(rootView, id);
      if (evseIdPrefix == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_overview_evse_id_suffix;
      TextView evseIdSuffix = ViewBindings.findChildViewById(rootView, id);
      if (evseIdSuffix == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_overview_contract_row;
      OverviewContractItemView contractRow = ViewBindings.findChildViewById(rootView, id);
      if (contractRow == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_overview_preauth_row;
      OverviewListItemView preauthRow = ViewBindings.findChildViewById(rootView, id);
      if (preauthRow == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_overview_address_row;
      OverviewListItemView addressRow = ViewBindings.findChildViewById(rootView, id);
      if (addressRow == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_overview_coupon_row;
      MiniCouponView couponRow = ViewBindings.findChildViewById(rootView, id);
      if (couponRow == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_overview_legal_info;
      TextView legalInfo = ViewBindings.findChildViewById(rootView, id);
      if (legalInfo == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_overview_placeholder;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_overview_bottom_card;
      MaterialCardView bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_overview_start_button;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_overview_spinner_background;
      View spinnerBackground = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBackground == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_overview_loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null. The cast requires the layout's
      // top element to be a CoordinatorLayout, otherwise a ClassCastException is thrown here.
      return new OverviewBinding((CoordinatorLayout) rootView, appBar, toolbar, shimmerFb, scrollView, connectorImage, connectorStatus, typeAndPower, evseIdPrefix, evseIdSuffix, contractRow, preauthRow, addressRow, couponRow, legalInfo, placeholderView, bottomCard, startButton, spinnerBackground, loadingSpinner);
    }
    // Resolves the numeric id to its full resource name, in the form package:id/entry, so the
    // message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
