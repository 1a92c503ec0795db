/*
 * Holds the views of the charging history screen. ChargingHistoryBinder builds it through the
 * public constructor, since the class has no inflate or bind of its own. getRoot hands back the
 * constraint layout that contains the list, the empty and error placeholders, the loading spinner
 * and the toolbar.
 */
package dorvatix.ui2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import eu.solratec.schwarz.emobility.resources.customviews.PlaceholderView;
import eu.solratec.schwarz.emobility.resources.customviews.spinner.LoadingView;

/**
 * View binding of the charging history screen (schwarz_emob_fragment_charging_history), built by
 * ChargingHistoryBinder.
 */
public final class SchwarzEmobFragmentChargingHistoryBinding implements ViewBinding {
  /**
   * Not checked for null here; the caller's constructor arguments must supply every view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chargingList;

  /**
   * There are two placeholders, so the empty and error states each have their own view.
   */
  @NonNull
  public final PlaceholderView emptyView;

  @NonNull
  public final PlaceholderView errorView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final MaterialToolbar toolbar;

  public SchwarzEmobFragmentChargingHistoryBinding(ConstraintLayout rootView,
      RecyclerView chargingList, PlaceholderView emptyView, PlaceholderView errorView,
      LoadingView loadingView, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.chargingList = chargingList;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root as a plain View, unlike WriteCodeBinding, which returns its
    // ConstraintLayout type.
    return rootView;
  }
}
