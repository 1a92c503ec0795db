/*
 * Inflates the title item layout and binds its single header text view, failing with a
 * NullPointerException that names the id if the view is missing.
 */
package dorvatix.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.emobility.ChargerIds;
import eu.solratec.schwarz.emobility.LayoutIds2;

public final class TitleBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppCompatTextView title;

  public TitleBinding(ConstraintLayout root, AppCompatTextView title) {
    this.root = root;
    this.title = title;
  }

  public static TitleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // parent only supplies layout params; with attachToRoot false, adding the view is left to the
    // caller.
    View view = inflater.inflate(LayoutIds2.titleItem, parent, false);
    int id = ChargerIds.headerTitle;
    AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, id);
    // Failing here means no returned binding ever has a null title.
    if (appCompatTextView == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException(("Missing required view with ID: ".concat(resourceName)));
    }
    // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new TitleBinding((ConstraintLayout) view, appCompatTextView);
  }

  @Override
  public View getRoot() {
    return root;
  }
}
