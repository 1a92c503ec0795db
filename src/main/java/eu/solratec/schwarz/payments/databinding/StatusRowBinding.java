/*
 * Binds a status row whose views are inflated straight into a caller's parent, and the parent
 * itself becomes the binding's root. inflate adds the layout to the parent and then calls bind on
 * that parent, so lookups search the parent's children. bind finds five children in a fixed order
 * and throws a NullPointerException naming the first one missing.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.payments.Ids;

public final class StatusRowBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever was passed to bind, which after inflate is
     * the caller's parent rather than a view from this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final AppCompatTextView valueView;

    @NonNull
    public final ConstraintLayout container;

    private StatusRowBinding(@NonNull View rootView, @NonNull AppCompatTextView titleView,
                             @NonNull AppCompatTextView subtitleView, @NonNull ImageView iconView,
                             @NonNull AppCompatTextView valueView,
                             @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.valueView = valueView;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StatusRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Checks the argument explicitly despite the annotation, so a null parent fails here with
        // the message "parent" before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the content to parent, so the row's views become
        // children of parent and no separate root is created.
        inflater.inflate(eu.solratec.schwarz.payments.Layouts.statusRow, parent);
        // Binding the parent means findChildViewById scans every child of parent; if the row is
        // inflated twice into the same parent, the first matching child in child order is
        // returned.
        return bind(parent);
    }

    @NonNull
    public static StatusRowBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        // Since rootView is never cast, any View is accepted, but a root that is not a ViewGroup
        // has no children to search, so the first lookup returns null and the title id is
        // reported.
        missingId: {
            id = Ids.statusTitle;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = Ids.statusSubtitle;
            AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = Ids.statusIcon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = Ids.statusValue;
            AppCompatTextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            id = Ids.statusContainer;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The root is stored as given, with no cast, so getRoot returns exactly the view that
            // was passed to bind.
            return new StatusRowBinding(rootView, titleView, subtitleView, iconView, valueView,
                    container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
