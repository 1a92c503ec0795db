/*
 * Binds a CardView-rooted layout to six required children: container, title, icon, subtitle, image
 * and footer, looked up in that order. inflate creates R.layout.card_simple and passes its root to
 * bind. bind either returns a binding with every field non-null or throws a NullPointerException
 * naming the first child that could not be found.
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

public final class CardSimpleBinding implements ViewBinding {
    private final CardView rootView;

    public final LinearLayout container;

    public final TextView title;

    public final AppCompatImageView icon;

    public final TextView subtitle;

    public final ImageView image;

    public final LinearLayout footer;

    private CardSimpleBinding(CardView rootView, LinearLayout container, TextView title, AppCompatImageView icon, TextView subtitle, ImageView image, LinearLayout footer) {
        this.rootView = rootView;
        this.container = container;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.image = image;
        this.footer = footer;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    public static CardSimpleBinding bind(View view) {
        View view2 = view;
        // No else branch covers a missing container, so id must already hold R.id.container for
        // the error message to name it.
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
                            int id6 = R.id.footer;
                            LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(view2, id6);
                            if (footer != null) {
                                // The CardView cast of the root happens only here, after all six
                                // children were found. A wrong root type therefore shows up as
                                // ClassCastException, not as a missing-view error.
                                return new CardSimpleBinding((CardView) view, container, title, icon, subtitle, image, footer);
                            }
                            // A null at any level records that level's id and skips the remaining
                            // lookups. For instance, if image is absent, id becomes R.id.image and
                            // footer is never searched for, even if it is also absent.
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
        // getResourceName turns the numeric id into its package:type/entry name for the exception
        // text.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CardSimpleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root the parent's layout
        // parameters. addView then attaches it only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.card_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
