/*
 * Gives the start screen typed access to its toolbar, content layout and placeholder view. inflate
 * builds the tree from layout r and passes its root to bind. bind finds the three children in a
 * fixed order and throws a NullPointerException naming the first absent one.
 */
package eu.solratec.schwarz.emobility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.emobility.R;
import eu.solratec.schwarz.emobility.resources.customviews.PlaceholderView;

/**
 * View binding of the start screen (layout r): toolbar, the content layout and the placeholder
 * shown instead of it on errors.
 */
public final class SchwarzEmobFragmentStartEmobilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View layout;

  @NonNull
  public final PlaceholderView placeholder;

  private SchwarzEmobFragmentStartEmobilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar toolbar, @NonNull View layout, @NonNull PlaceholderView placeholder) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.layout = layout;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchwarzEmobFragmentStartEmobilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind needs; when
    // attachToParent is true the view is added to the parent afterwards.
    View root = inflater.inflate(R.layout.r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchwarzEmobFragmentStartEmobilityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.schwarz_emob_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_start_layout;
      // The content is bound as a plain View, so its widget type in layout r can change without
      // touching this class.
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_start_placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // The root of layout r must be a ConstraintLayout, or this cast throws ClassCastException; a
      // missing child is reported before the cast is reached.
      return new SchwarzEmobFragmentStartEmobilityBinding((ConstraintLayout) rootView, toolbar,
          layout, placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
