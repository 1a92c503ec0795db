/*
 * Binds the PIN entry screen's root to its title, icon, code input view, several text views and a
 * framework Toolbar. Only bind is offered, so the root must be inflated elsewhere and passed in.
 * bind checks nine children in a fixed order, builds the binding only when every one is found, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.payments.Ids;
import eu.solratec.schwarz.payments.presentation.security.customviews.pin.CodeInputView;

public final class PinEntryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ImageView iconImage;

    /**
     * CodeInputView is a custom view from the security presentation package; bind only locates it
     * and does not configure it.
     */
    @NonNull
    public final CodeInputView pinInput;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final AppCompatTextView resendText;

    @NonNull
    public final TextView timerText;

    @NonNull
    public final TextView messageText;

    /**
     * Declared as android.widget.Toolbar rather than an androidx toolbar, so the view carrying
     * Ids.toolbar in this layout must be that framework class.
     */
    @NonNull
    public final Toolbar toolbar;

    private PinEntryBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleText,
                            @NonNull ImageView iconImage, @NonNull CodeInputView pinInput,
                            @NonNull TextView descriptionText, @NonNull AppCompatTextView actionText,
                            @NonNull AppCompatTextView resendText, @NonNull TextView timerText,
                            @NonNull TextView messageText, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.pinInput = pinInput;
        this.descriptionText = descriptionText;
        this.actionText = actionText;
        this.resendText = resendText;
        this.timerText = timerText;
        this.messageText = messageText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Requires a root that contains all nine children and is itself a ConstraintLayout, because of
     * the cast at the end.
     */
    @NonNull
    public static PinEntryBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        // id always holds the lookup in progress; if the title, icon and input are present but the
        // description is not, the break leaves Ids.pinDescription in id.
        missingId: {
            id = Ids.pinTitle;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = Ids.pinIcon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = Ids.pinInput;
            CodeInputView pinInput = ViewBindings.findChildViewById(rootView, id);
            if (pinInput == null) {
                break missingId;
            }

            id = Ids.pinDescription;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = Ids.pinAction;
            AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = Ids.pinResend;
            AppCompatTextView resendText = ViewBindings.findChildViewById(rootView, id);
            if (resendText == null) {
                break missingId;
            }

            id = Ids.pinTimer;
            TextView timerText = ViewBindings.findChildViewById(rootView, id);
            if (timerText == null) {
                break missingId;
            }

            id = Ids.pinMessage;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The same id name is used as the toolbar id in ListScreenBinding2; here the found
            // view is assigned to android.widget.Toolbar, and a view of another type fails that
            // cast.
            id = Ids.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Only the root needs an explicit cast; every child was already typed by its lookup.
            return new PinEntryBinding((ConstraintLayout) rootView, titleText, iconImage, pinInput,
                    descriptionText, actionText, resendText, timerText, messageText, toolbar);
        }
        // Builds the exception text from the resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
