/*
 * Inflates the container layout with no parent and binds its single FragmentContainerView,
 * throwing rather than returning a binding with a null field.
 */
package dorvatix.ui2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.emobility.ChargerIds;
import eu.solratec.schwarz.emobility.LayoutIds2;

/**
 * View binding of the activity's fragment container.
 */
public final class FragmentContainerBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final FragmentContainerView container;

  public FragmentContainerBinding(ConstraintLayout root, FragmentContainerView container) {
    this.root = root;
    this.container = container;
  }

  public static FragmentContainerBinding inflate(LayoutInflater inflater) {
    // With a null parent there is no ViewGroup to build LayoutParams from, so the root's own
    // layout_ attributes are not applied at inflation.
    View view = inflater.inflate(LayoutIds2.fragmentContainer, null, false);
    int id = ChargerIds.container;
    FragmentContainerView container = ViewBindings.findChildViewById(view, id);
    // A missing container ends inflation with a NullPointerException naming that id's resource.
    if (container == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException(("Missing required view with ID: ".concat(resourceName)));
    }
    // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new FragmentContainerBinding((ConstraintLayout) view, container);
  }

  @Override
  public View getRoot() {
    return root;
  }
}
