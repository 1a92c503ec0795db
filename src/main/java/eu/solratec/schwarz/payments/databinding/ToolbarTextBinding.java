/*
 * Binds a ConstraintLayout toolbar layout to six required children: two buttons, a title, an icon,
 * a subtitle and a platform Toolbar, looked up in that order. inflate creates
 * R.layout.toolbar_text, optionally attaches it, and passes its root to bind. bind returns a
 * binding only when all six views are found. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toolbar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.payments.R;

public final class ToolbarTextBinding implements ViewBinding {
    /**
     * The view given to bind, stored as ConstraintLayout after the final cast; getRoot returns it.
     */
    private final ConstraintLayout rootView;

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    public final AppCompatTextView titleText;

    public final ImageView iconImage;

    public final AppCompatTextView subtitleText;

    public final Toolbar toolbar;

    private ToolbarTextBinding(ConstraintLayout rootView, AppCompatButton primaryButton, AppCompatButton secondaryButton, AppCompatTextView titleText, ImageView iconImage, AppCompatTextView subtitleText, Toolbar toolbar) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ToolbarTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attachToRoot false gives the root the parent's layout
        // parameters without adding it. Attaching happens only through addView below, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.toolbar_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToolbarTextBinding bind(View view) {
        View view2 = view;
        // id holds the first id from the start, because a missing primaryButton has no else branch
        // to record it.
        int id = R.id.primaryButton;
        AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(view2, id);
        if (primaryButton != null) {
            int id2 = R.id.secondaryButton;
            AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(view2, id2);
            if (secondaryButton != null) {
                int id3 = R.id.titleText;
                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view2, id3);
                if (titleText != null) {
                    int id4 = R.id.iconImage;
                    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view2, id4);
                    if (iconImage != null) {
                        int id5 = R.id.subtitleText;
                        AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view2, id5);
                        if (subtitleText != null) {
                            int id6 = R.id.toolbar;
                            // This cast targets android.widget.Toolbar, so the layout must use the
                            // platform Toolbar under R.id.toolbar, or it throws
                            // ClassCastException.
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view2, id6);
                            if (toolbar != null) {
                                // The ConstraintLayout cast of the root happens only after all six
                                // children are found, so a wrong root type appears as
                                // ClassCastException, not as a missing-view error.
                                return new ToolbarTextBinding((ConstraintLayout) view, primaryButton, secondaryButton, titleText, iconImage, subtitleText, toolbar);
                            }
                            // Failed levels store their own id and skip the remaining lookups. For
                            // example, if primaryButton, secondaryButton and titleText are found
                            // but iconImage is missing, id becomes R.id.iconImage and subtitleText
                            // and toolbar are never searched.
                            id = id6;
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // The id is expanded to its full resource name so the exception says which view the layout
        // lacks.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
