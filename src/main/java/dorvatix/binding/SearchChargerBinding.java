/*
 * Binds the charger search screen's six required children under a ConstraintLayout root. bind is
 * the only way to get one: it looks up the children by id in a fixed order, stops at the first
 * missing one and throws with that id's resource name, and otherwise casts the root and builds the
 * binding. There is no inflate here, so the caller inflates the layout itself and passes in its
 * root.
 */
package dorvatix.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.emobility.R;
import eu.solratec.schwarz.emobility.resources.customviews.PlaceholderView;
import eu.solratec.schwarz.emobility.resources.customviews.spinner.LoadingView;

/**
 * View binding of the charger search screen (layout schwarz_emob_fragment_search_charger).
 */
public final class SearchChargerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final PlaceholderView searchChargerNotFound;

  @NonNull
  public final RecyclerView searchChargerRecyclerView;

  /**
   * Typed as a plain View, so whatever widget the layout uses for this id is accepted without a
   * cast.
   */
  @NonNull
  public final View searchChargerRecyclerViewShimmer;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind's checks are the only way in, and every field is therefore non-null.
   */
  private SearchChargerBinding(@NonNull ConstraintLayout rootView, @NonNull LoadingView loadingView, @NonNull PlaceholderView searchChargerNotFound, @NonNull RecyclerView searchChargerRecyclerView, @NonNull View searchChargerRecyclerViewShimmer, @NonNull SearchView searchView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.searchChargerNotFound = searchChargerNotFound;
    this.searchChargerRecyclerView = searchChargerRecyclerView;
    this.searchChargerRecyclerViewShimmer = searchChargerRecyclerViewShimmer;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchChargerBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress, read after the block exits to name the missing view.
    int id;
    // Each null lookup breaks out, and a normal return skips the throw. For example, a layout
    // without the toolbar passes five lookups and breaks at the sixth, and the message then names
    // the toolbar's resource.
    missingId: {
      id = R.id.loadingView;
      // findChildViewById is generic: a view with the right id but a different class makes the
      // assignment throw ClassCastException rather than break.
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.searchChargerNotFound;
      PlaceholderView searchChargerNotFound = ViewBindings.findChildViewById(rootView, id);
      if (searchChargerNotFound == null) {
        break missingId;
      }
      id = R.id.searchChargerRecyclerView;
      RecyclerView searchChargerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchChargerRecyclerView == null) {
        break missingId;
      }
      id = R.id.searchChargerRecyclerViewShimmer;
      View searchChargerRecyclerViewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (searchChargerRecyclerViewShimmer == null) {
        break missingId;
      }
      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SearchChargerBinding((ConstraintLayout) rootView, loadingView, searchChargerNotFound, searchChargerRecyclerView, searchChargerRecyclerViewShimmer, searchView, toolbar);
    }
    // Turns the numeric id into its resource name; getResourceName itself throws if the resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
