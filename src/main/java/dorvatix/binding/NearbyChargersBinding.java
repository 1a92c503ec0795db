/*
 * Holds the nearby chargers panel: a shimmer placeholder, the result list, and a separate
 * ConstraintLayout block with its own title, description and button. All of these are passed in
 * already found. The root is kept private and returned by getRoot.
 */
package dorvatix.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding of layout schwarz_emob_view_nearby_chargers; NearbyChargersView looks its views up and hands them in.
 */
public final class NearbyChargersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout loadingNeabyList;

  @NonNull
  public final RecyclerView nearbyList;

  @NonNull
  public final ConstraintLayout nearbyUserLocationDisabled;

  @NonNull
  public final TextView emptyDescriptionText;

  @NonNull
  public final AppCompatButton emptyButton;

  @NonNull
  public final AppCompatTextView emptyTitleText;

  public NearbyChargersBinding(@NonNull ConstraintLayout rootView, @NonNull ShimmerFrameLayout loadingNeabyList, @NonNull RecyclerView nearbyList, @NonNull ConstraintLayout nearbyUserLocationDisabled, @NonNull TextView emptyDescriptionText, @NonNull AppCompatButton emptyButton, @NonNull AppCompatTextView emptyTitleText) {
    this.rootView = rootView;
    this.loadingNeabyList = loadingNeabyList;
    this.nearbyList = nearbyList;
    this.nearbyUserLocationDisabled = nearbyUserLocationDisabled;
    this.emptyDescriptionText = emptyDescriptionText;
    this.emptyButton = emptyButton;
    this.emptyTitleText = emptyTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
