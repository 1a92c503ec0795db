/*
 * Binds the bcui_fragment_dialog layout to five typed child fields held beside its
 * ConstraintLayout root. inflate never lets the inflater attach; it adds the root to the parent
 * itself when asked and then calls bind. bind looks up the five children in a fixed order and
 * throws NullPointerException naming the first one that is absent.
 */
package at.privatra.sdk.bluecodesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.privatra.sdk.bluecodesdk.R;

public final class BcuiFragmentDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout buttonContainer;
    /**
     * A Guideline is a layout helper inside the ConstraintLayout; it is bound like the visible
     * children and must exist.
     */
    @NonNull
    public final Guideline center;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final AppCompatTextView message;
    @NonNull
    public final TextView title;

    @NonNull
    public static BcuiFragmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BcuiFragmentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent argument only shapes the root's LayoutParams; returning the unattached root
        // lets bind work on the layout itself.
        View root = inflater.inflate(R.layout.bcui_fragment_dialog, parent, false);
        // Requires a non-null parent when true; a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private BcuiFragmentDialogBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull LinearLayout buttonContainer,
            @NonNull Guideline center,
            @NonNull ImageView icon,
            @NonNull AppCompatTextView message,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.buttonContainer = buttonContainer;
        this.center = center;
        this.icon = icon;
        this.message = message;
        this.title = title;
    }

    @NonNull
    public static BcuiFragmentDialogBinding bind(@NonNull View rootView) {
        // A missing required view jumps to the error below with its id.
        int id;
        missingId: {
            // Lookups stop at the first missing id, so if center and title are both missing, the
            // error names center.
            id = R.id.buttonContainer;
            LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.center;
            Guideline center = ViewBindings.findChildViewById(rootView, id);
            if (center == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.message;
            // The result is cast to AppCompatTextView on assignment, so a message view of another
            // type throws ClassCastException instead of returning null.
            AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView must be the ConstraintLayout root of this layout; any other type throws
            // ClassCastException.
            return new BcuiFragmentDialogBinding((ConstraintLayout) rootView, buttonContainer, center, icon, message, title);
        }
        // The message reads Missing required view with ID: followed by the package:type/entry
        // name, ending for example in id/icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
