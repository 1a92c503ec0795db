/*
 * Binds the children of one inflated layout to typed final fields, so callers reach them without
 * repeating id lookups. A caller either calls inflate, which inflates Layouts.barrierLayout,
 * optionally attaches it and passes the new root to bind, or calls bind directly on a root it
 * already has. bind resolves every required child by id and throws on the first one it cannot
 * find. Once built, the binding only holds references, and getRoot returns the same
 * ConstraintLayout that contentLayout holds.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import eu.solratec.schwarz.payments.Ids;
import eu.solratec.schwarz.payments.Layouts;

public final class BarrierLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Space spacer;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final ImageView iconImage;

    /**
     * Refers to the same object as rootView, because bind passes the cast root for both arguments.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MaterialTextView subtitleText;

    private BarrierLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Space spacer,
                                 @NonNull Barrier barrier, @NonNull AppCompatButton actionButton,
                                 @NonNull MaterialTextView titleText, @NonNull ImageView iconImage,
                                 @NonNull ConstraintLayout contentLayout,
                                 @NonNull MaterialTextView subtitleText) {
        this.rootView = rootView;
        this.spacer = spacer;
        this.barrier = barrier;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BarrierLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout params without adding the view, so the call
        // returns the inflated root itself and bind always searches that root rather than the
        // parent.
        View root = inflater.inflate(Layouts.barrierLayout, parent, false);
        // A true flag requires a non-null parent; with a null parent, addView is called on null
        // and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BarrierLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        // id is assigned just before each lookup, so at the break it still holds the id that
        // failed; with spacer and barrier present but the button absent, id is
        // Ids.barrierActionButton and the message names that resource.
        missingId: {
            id = Ids.barrierSpacer;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = Ids.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = Ids.barrierActionButton;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = Ids.barrierTitle;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = Ids.barrierIcon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // The root view doubles as the content layout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // The root cast above has already run, so a root that is not a ConstraintLayout fails
            // with ClassCastException before the subtitle is ever checked.
            id = Ids.barrierSubtitle;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Only reached when all six lookups returned non-null, so no field of the binding is
            // ever null.
            return new BarrierLayoutBinding((ConstraintLayout) rootView, spacer, barrier,
                    actionButton, titleText, iconImage, contentLayout, subtitleText);
        }
        // getResourceName turns the numeric id into its full resource name, which makes the
        // exception text readable; an id unknown to the resources makes this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
