/*
 * Binds an already inflated toolbar layout whose root is a ConstraintLayout to eight required
 * children, looked up in a fixed order. There is no inflate method, so the caller must inflate the
 * layout and pass its root to bind. bind builds the binding only when every child is found.
 * Otherwise it throws a NullPointerException naming the first missing id. Three fields take their
 * views from ids with a payment prefix, so the field names do not match the layout ids one to one.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.payments.R;

public final class PaymentToolbarBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to ConstraintLayout once all lookups succeed.
     */
    private final ConstraintLayout rootView;

    public final AppCompatButton firstButton;

    public final FrameLayout frameLayout;

    public final AppCompatButton secondButton;

    /**
     * This is the platform android.widget.Toolbar, so the view under R.id.toolbar must be that
     * class or the cast in bind fails.
     */
    public final Toolbar toolbar;

    /**
     * Filled from R.id.paymentTitleText. Likewise, icon comes from R.id.paymentIcon and
     * subtitleText from R.id.paymentSubtitleText.
     */
    public final TextView titleText;

    /**
     * A ConstraintLayout Group, which the layout must still declare under R.id.group, or bind
     * throws.
     */
    public final Group group;

    public final AppCompatImageView icon;

    public final TextView subtitleText;

    private PaymentToolbarBinding(ConstraintLayout rootView, AppCompatButton firstButton, FrameLayout frameLayout, AppCompatButton secondButton, Toolbar toolbar, TextView titleText, Group group, AppCompatImageView icon, TextView subtitleText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.frameLayout = frameLayout;
        this.secondButton = secondButton;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.group = group;
        this.icon = icon;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Order of lookups: firstButton, frameLayout, secondButton, toolbar, paymentTitleText, group,
     * paymentIcon, paymentSubtitleText. Each lookup runs only when every earlier one returned a
     * view.
     */
    public static PaymentToolbarBinding bind(View view) {
        View view2 = view;
        // The outer check has no else branch, so this first value is what the error reports when
        // firstButton is missing.
        int id = R.id.firstButton;
        AppCompatButton firstButton = (AppCompatButton) ViewBindings.findChildViewById(view2, id);
        if (firstButton != null) {
            int id2 = R.id.frameLayout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view2, id2);
            if (frameLayout != null) {
                int id3 = R.id.secondButton;
                AppCompatButton secondButton = (AppCompatButton) ViewBindings.findChildViewById(view2, id3);
                if (secondButton != null) {
                    int id4 = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view2, id4);
                    if (toolbar != null) {
                        int id5 = R.id.paymentTitleText;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(view2, id5);
                        if (titleText != null) {
                            int id6 = R.id.group;
                            Group group = (Group) ViewBindings.findChildViewById(view2, id6);
                            if (group != null) {
                                int id7 = R.id.paymentIcon;
                                AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view2, id7);
                                if (icon != null) {
                                    int id8 = R.id.paymentSubtitleText;
                                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view2, id8);
                                    if (subtitleText != null) {
                                        // The ConstraintLayout cast of the root comes only after
                                        // all eight children are found, so a wrong root type is
                                        // reported as ClassCastException.
                                        return new PaymentToolbarBinding((ConstraintLayout) view, firstButton, frameLayout, secondButton, toolbar, titleText, group, icon, subtitleText);
                                    }
                                    // Failing levels set id to their own id on the way out. For
                                    // example, with the first three found but toolbar missing, id
                                    // becomes R.id.toolbar, and the title, group, icon and
                                    // subtitle are never checked.
                                    id = id8;
                                } else {
                                    id = id7;
                                }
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
        // The numeric id is turned into its full resource name so the message shows which view the
        // layout lacks.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
