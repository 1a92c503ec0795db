/*
 * Binds the bcui_dialog layout, whose ConstraintLayout root holds two FrameLayout children,
 * container and loadingContainer. inflate creates the tree and uses the parent only for layout
 * params. It adds the root to that parent only when asked, then passes it to bind. bind checks
 * both ids and fails with a NullPointerException that carries the resource name of the first one
 * not found.
 */
package at.privatra.sdk.bluecodesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.privatra.sdk.bluecodesdk.R;

public final class BcuiDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout loadingContainer;

  private BcuiDialogBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout loadingContainer) {
    this.rootView = rootView;
    this.container = container;
    this.loadingContainer = loadingContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BcuiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams and the tree stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BcuiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bcui_dialog, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature but must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BcuiDialogBinding bind(@NonNull View rootView) {
    // A missing required view jumps to the error below with its id.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      // The cast assumes the passed view is this layout's ConstraintLayout root; any other type
      // throws ClassCastException.
      return new BcuiDialogBinding((ConstraintLayout) rootView, container, loadingContainer);
    }
    // getResourceName yields package:type/entry, so the message ends in id/container or
    // id/loadingContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
