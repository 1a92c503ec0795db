/*
 * Binds the R.layout.card_text layout: a CardView root and the text view inside it, found under
 * R.id.cardText. inflate creates the layout and passes it to bind. bind throws a
 * NullPointerException naming that id when the text view is absent.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.payments.R;

public final class CardTextBinding implements ViewBinding {
    private final CardView rootView;

    public final CardView card;

    public final AppCompatTextView text;

    private CardTextBinding(CardView rootView, CardView card, AppCompatTextView text) {
        this.rootView = rootView;
        this.card = card;
        this.text = text;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    public static CardTextBinding bind(View view) {
        View view2 = view;
        // Here the root is cast before the lookup, so a root that is not a CardView fails with
        // ClassCastException even if the text view exists.
        CardView card = (CardView) view;
        int id = R.id.cardText;
        AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(view2, id);
        if (text != null) {
            // The same CardView is passed as both rootView and card, so getRoot() and the card
            // field are one object.
            return new CardTextBinding(card, card, text);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CardTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
