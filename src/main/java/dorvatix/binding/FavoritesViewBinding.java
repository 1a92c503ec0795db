/*
 * Inflates or binds the favorites layout and exposes the list, its loading shimmer and the
 * empty-state views as typed fields. Each inflate overload ends in bind, which resolves all seven
 * required children by id in declaration order. It returns a binding only if every one is present;
 * otherwise the first missing id is reported in a NullPointerException. The root is private and is
 * returned through getRoot as ConstraintLayout.
 */
package dorvatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import eu.solratec.schwarz.emobility.R;

/**
 * View binding of layout schwarz_emob_view_favorites (FavoritesView), in the shape of its generated siblings.
 */
public final class FavoritesViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView favoriteList;

  @NonNull
  public final ConstraintLayout chargermapMenuFavoriteListEmpty;

  @NonNull
  public final ShimmerFrameLayout loadingFavoriteList;

  /**
   * A different view from emptyTitle. This one is bound from id
   * schwarz_emob_favorite_list_empty_title and emptyTitle from schwarz_emob_favorite_empty_title,
   * so the two must not be confused when setting text.
   */
  @NonNull
  public final TextView chargermapMenuFavoriteListEmptyTitle;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final TextView emptyDescription;

  private FavoritesViewBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView favoriteList, @NonNull ConstraintLayout chargermapMenuFavoriteListEmpty, @NonNull ShimmerFrameLayout loadingFavoriteList, @NonNull TextView chargermapMenuFavoriteListEmptyTitle, @NonNull ImageView emptyImage, @NonNull TextView emptyTitle, @NonNull TextView emptyDescription) {
    this.rootView = rootView;
    this.favoriteList = favoriteList;
    this.chargermapMenuFavoriteListEmpty = chargermapMenuFavoriteListEmpty;
    this.loadingFavoriteList = loadingFavoriteList;
    this.chargermapMenuFavoriteListEmptyTitle = chargermapMenuFavoriteListEmptyTitle;
    this.emptyImage = emptyImage;
    this.emptyTitle = emptyTitle;
    this.emptyDescription = emptyDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout parameters on the root element are ignored at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so bind gets the layout root. When attachToParent is true the
    // root is added afterwards, which requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.schwarz_emob_view_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming that view. Later lookups are skipped, so
    // only the first missing view is ever reported.
    missingId: {
      id = R.id.schwarz_emob_favorite_list;
      RecyclerView favoriteList = ViewBindings.findChildViewById(rootView, id);
      if (favoriteList == null) {
        break missingId;
      }
      id = R.id.schwarz_emob_favorite_list_empty;
      ConstraintLayout chargermapMenuFavoriteListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (chargermapMenuFavoriteListEmpty == null) {
        break missingId;
      }
      id = R.id.schwarz_emob_favorite_list_loading;
      ShimmerFrameLayout loadingFavoriteList = ViewBindings.findChildViewById(rootView, id);
      if (loadingFavoriteList == null) {
        break missingId;
      }
      id = R.id.schwarz_emob_favorite_list_empty_title;
      TextView chargermapMenuFavoriteListEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargermapMenuFavoriteListEmptyTitle == null) {
        break missingId;
      }
      id = R.id.schwarz_emob_favorite_empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }
      id = R.id.schwarz_emob_favorite_empty_title;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }
      id = R.id.schwarz_emob_favorite_empty_description;
      TextView emptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyDescription == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeeded; the root cast expects a ConstraintLayout at
      // the top of the layout.
      return new FavoritesViewBinding((ConstraintLayout) rootView, favoriteList, chargermapMenuFavoriteListEmpty, loadingFavoriteList, chargermapMenuFavoriteListEmptyTitle, emptyImage, emptyTitle, emptyDescription);
    }
    // Converts the numeric id into its resource name for the message, for instance
    // package:id/schwarz_emob_favorite_list_loading when the shimmer is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
