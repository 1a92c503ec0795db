/*
 * Binds a CardView root to its overlay, buttons, text views, progress indicator and dividers,
 * giving callers typed references to all of them. Only bind is provided, so the card must already
 * be inflated by its caller. bind checks ten children in a fixed order and either returns a
 * binding with every field set or throws a NullPointerException that names the first missing id.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import eu.solratec.schwarz.payments.Ids;

public final class LoadingCardBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it as a CardView.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Held as a plain View, so any view type with this id satisfies the lookup; separator and
     * footerDivider are typed the same way.
     */
    @NonNull
    public final View overlay;

    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    /**
     * CircularProgressIndicator comes from the Material components library and is resolved by id
     * like the other children.
     */
    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final AppCompatButton retryButton;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final View footerDivider;

    private LoadingCardBinding(@NonNull CardView rootView, @NonNull View overlay,
                               @NonNull AppCompatButton cancelButton, @NonNull View separator,
                               @NonNull TextView titleText, @NonNull TextView messageText,
                               @NonNull CircularProgressIndicator progressIndicator,
                               @NonNull AppCompatButton retryButton, @NonNull TextView captionText,
                               @NonNull TextView valueText, @NonNull View footerDivider) {
        this.rootView = rootView;
        this.overlay = overlay;
        this.cancelButton = cancelButton;
        this.separator = separator;
        this.titleText = titleText;
        this.messageText = messageText;
        this.progressIndicator = progressIndicator;
        this.retryButton = retryButton;
        this.captionText = captionText;
        this.valueText = valueText;
        this.footerDivider = footerDivider;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingCardBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        // The labeled block leaves id set to the last lookup tried, so the throw below always
        // reports the child that failed; with the first five found and the progress indicator
        // absent, the message names Ids.loadingProgress.
        missingId: {
            id = Ids.loadingOverlay;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = Ids.loadingCancelButton;
            AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = Ids.loadingSeparator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = Ids.loadingTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = Ids.loadingMessage;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // ViewBindings.findChildViewById casts its result to the declared type, so a view with
            // this id that is not a CircularProgressIndicator throws ClassCastException instead of
            // producing null.
            id = Ids.loadingProgress;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = Ids.loadingRetryButton;
            AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = Ids.loadingCaption;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = Ids.loadingValue;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = Ids.loadingFooterDivider;
            View footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }

            // The CardView cast runs only after all ten lookups succeed; a root of another class
            // fails here with ClassCastException.
            return new LoadingCardBinding((CardView) rootView, overlay, cancelButton, separator,
                    titleText, messageText, progressIndicator, retryButton, captionText, valueText,
                    footerDivider);
        }
        // Reached only through a break, so id is never left at a value that was found
        // successfully.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
