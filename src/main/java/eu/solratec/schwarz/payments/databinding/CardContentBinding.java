/*
 * Gives typed references to the seven required child views of a card layout whose root is a
 * CardView, so callers can reach them without repeated lookups. inflate builds
 * R.layout.card_content and passes the new root to bind, and bind can also be used on a card
 * inflated some other way. bind looks up container, title, icon, subtitle, image, separator and
 * footer in that order. It builds the binding only when every lookup finds a view, and otherwise
 * throws a NullPointerException naming the first id it could not find.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.payments.R;

public final class CardContentBinding implements ViewBinding {
    /**
     * Holds the view given to bind, cast to CardView; getRoot returns this same view, so the card
     * is the root and nothing wraps it.
     */
    private final CardView rootView;

    public final LinearLayout container;

    public final TextView title;

    public final AppCompatImageView icon;

    public final TextView subtitle;

    public final ImageView image;

    public final View separator;

    public final LinearLayout footer;

    private CardContentBinding(CardView rootView, LinearLayout container, TextView title, AppCompatImageView icon, TextView subtitle, ImageView image, View separator, LinearLayout footer) {
        this.rootView = rootView;
        this.container = container;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.image = image;
        this.separator = separator;
        this.footer = footer;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    public static CardContentBinding bind(View view) {
        View view2 = view;
        // id starts as the first lookup's id and only the else branches below overwrite it. So
        // when container is missing, no branch runs and the error still names R.id.container.
        int id = R.id.container;
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view2, id);
        if (container != null) {
            int id2 = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(view2, id2);
            if (title != null) {
                int id3 = R.id.icon;
                AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view2, id3);
                if (icon != null) {
                    int id4 = R.id.subtitle;
                    TextView subtitle = (TextView) ViewBindings.findChildViewById(view2, id4);
                    if (subtitle != null) {
                        int id5 = R.id.image;
                        ImageView image = (ImageView) ViewBindings.findChildViewById(view2, id5);
                        if (image != null) {
                            int id6 = R.id.separator;
                            View separator = ViewBindings.findChildViewById(view2, id6);
                            if (separator != null) {
                                int id7 = R.id.footer;
                                LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(view2, id7);
                                if (footer != null) {
                                    // The root is cast only after all seven lookups succeed. A
                                    // root that is not a CardView therefore fails with
                                    // ClassCastException, not with the missing-view error.
                                    return new CardContentBinding((CardView) view, container, title, icon, subtitle, image, separator, footer);
                                }
                                // Each failed level stores its own id and drops out of the
                                // nesting, so the later views are never looked up. For example,
                                // with container, title and icon present but subtitle missing, id
                                // ends as R.id.subtitle.
                                id = id7;
                            } else {
                                id = id6;
                            }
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
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CardContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here, because attachToRoot is false. Attaching is
        // left to addView below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.card_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
