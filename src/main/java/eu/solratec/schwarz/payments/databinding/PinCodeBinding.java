/*
 * View binding for the LayoutRes2.pinCode layout: a LinearLayout root plus thirteen required child
 * views, including two Barriers, a PinView, a TextSwitcher and a toolbar. inflate inflates the
 * layout and passes the root to bind. bind looks up each child by ID in a fixed order and stops at
 * the first one absent, throwing NullPointerException with that view's resource name. A returned
 * binding therefore always holds every child non-null.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;

import eu.solratec.schwarz.payments.ConstraintIds;
import eu.solratec.schwarz.payments.LayoutRes2;
import eu.solratec.schwarz.payments.presentation.security.customviews.pin.PinView;

public final class PinCodeBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it by casting the root view to LinearLayout.
     */
    private final LinearLayout rootLayout;

    @NonNull
    public final Barrier bottomBarrier;

    @NonNull
    public final MaterialCheckBox checkBox;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final Barrier topBarrier;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final PinView pinView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatTextView errorText;

    @NonNull
    public final TextSwitcher textSwitcher;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private PinCodeBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull Barrier bottomBarrier,
            @NonNull MaterialCheckBox checkBox,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull Barrier topBarrier,
            @NonNull AppCompatTextView messageText,
            @NonNull ImageView iconImage,
            @NonNull PinView pinView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView hintText,
            @NonNull AppCompatTextView errorText,
            @NonNull TextSwitcher textSwitcher,
            @NonNull MaterialToolbar toolbar) { this.rootLayout = rootLayout;
        this.bottomBarrier = bottomBarrier;
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.topBarrier = topBarrier;
        this.messageText = messageText;
        this.iconImage = iconImage;
        this.pinView = pinView;
        this.contentLayout = contentLayout;
        this.hintText = hintText;
        this.errorText = errorText;
        this.textSwitcher = textSwitcher;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PinCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root the parent's layout params without
        // attaching it. Attachment is done explicitly below, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(LayoutRes2.pinCode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PinCodeBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, and the code after the block reads it
        // to name the absent view.
        int id;
        missingId:
        {
            // Lookups run in declaration order and each failure breaks out at once. For example,
            // if bottomBarrier is found but the checkBox lookup returns null, id equals
            // ConstraintIds.checkBox, the remaining eleven lookups are skipped, and the exception
            // names the checkBox resource.
            id = ConstraintIds.bottomBarrier;
            Barrier bottomBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (bottomBarrier == null) {
                break missingId;
            }

            id = ConstraintIds.checkBox;
            MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = ConstraintIds.titleText;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ConstraintIds.subtitleText;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ConstraintIds.topBarrier;
            Barrier topBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (topBarrier == null) {
                break missingId;
            }

            id = ConstraintIds.messageText;
            AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = ConstraintIds.iconImage;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ConstraintIds.pinView;
            // The cast assumes the view under this ID is a PinView; a different view class there
            // throws ClassCastException instead of the missing-view error.
            PinView pinView = (PinView) ViewBindings.findChildViewById(rootView, id);
            if (pinView == null) {
                break missingId;
            }

            id = ConstraintIds.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ConstraintIds.hintText;
            AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = ConstraintIds.errorText;
            AppCompatTextView errorText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = ConstraintIds.textSwitcher;
            // The view must be a TextSwitcher, or this cast throws ClassCastException.
            TextSwitcher textSwitcher = (TextSwitcher) ViewBindings.findChildViewById(rootView, id);
            if (textSwitcher == null) {
                break missingId;
            }

            id = ConstraintIds.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only if all thirteen lookups succeed; rootView must be a LinearLayout, or
            // the cast throws ClassCastException.
            return new PinCodeBinding((LinearLayout) rootView, bottomBarrier, checkBox, titleText, subtitleText, topBarrier, messageText, iconImage, pinView, contentLayout, hintText, errorText, textSwitcher, toolbar);
        }
        // getResourceName turns the int ID into its full resource name, so the message identifies
        // the view instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
