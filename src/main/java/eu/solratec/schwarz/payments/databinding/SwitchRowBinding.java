/*
 * Binds a row layout to fifteen required views: text views, icons, a button, a switch, a divider
 * and the ConstraintLayout helpers (guidelines and barriers) that position them. inflate adds the
 * layout's children straight into the given parent and then binds that parent. The parent
 * therefore becomes the row's root, and the lookups search everything under it. bind can also run
 * on any view that already holds these children. It looks them up one by one in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. Several fields come from ids
 * with a row prefix, so field and id names differ.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.payments.R;

public final class SwitchRowBinding implements ViewBinding {
    /**
     * Typed as plain View and never cast: bind stores whatever view it receives, so any root type
     * is accepted.
     */
    private final View rootView;

    public final AppCompatButton button;

    public final Barrier barrierBottom;

    public final Barrier barrierTop;

    /**
     * Filled from R.id.rowIcon. title, subtitle, guidelineStart and guidelineEnd likewise come
     * from R.id.rowTitle, R.id.rowSubtitle, R.id.rowGuidelineStart and R.id.rowGuidelineEnd.
     */
    public final ImageView icon;

    public final TextView label;

    public final Space spacer;

    public final AppCompatTextView subtitle;

    public final AppCompatTextView title;

    /**
     * Guidelines and barriers are layout helpers, not visible content, but bind still requires
     * them, so removing one from the layout makes bind throw.
     */
    public final Guideline guidelineEnd;

    public final Guideline guidelineStart;

    public final View divider;

    public final AppCompatTextView hintText;

    public final ImageView arrow;

    public final SwitchCompat switchControl;

    public final AppCompatTextView valueText;

    private SwitchRowBinding(View rootView, AppCompatButton button, Barrier barrierBottom, Barrier barrierTop, ImageView icon, TextView label, Space spacer, AppCompatTextView subtitle, AppCompatTextView title, Guideline guidelineEnd, Guideline guidelineStart, View divider, AppCompatTextView hintText, ImageView arrow, SwitchCompat switchControl, AppCompatTextView valueText) {
        this.rootView = rootView;
        this.button = button;
        this.barrierBottom = barrierBottom;
        this.barrierTop = barrierTop;
        this.icon = icon;
        this.label = label;
        this.spacer = spacer;
        this.subtitle = subtitle;
        this.title = title;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.divider = divider;
        this.hintText = hintText;
        this.arrow = arrow;
        this.switchControl = switchControl;
        this.valueText = valueText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Unlike the usual three-argument form, there is no attachToParent choice: the views always
     * end up inside parent, so parent is required.
     */
    public static SwitchRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            // The null check runs before the inflater is touched, so a null parent fails fast with
            // the message parent instead of failing inside inflation.
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, LayoutInflater.inflate attaches the inflated
        // content to parent. The returned view is not needed, because bind works from parent.
        inflater.inflate(R.layout.switch_row, parent);
        // Passing parent rather than an inflated root means getRoot() returns the caller's parent,
        // and the lookups run over all of parent's content, not just the views just added.
        return bind(parent);
    }

    /**
     * Lookup order: rowTitle, rowGuidelineStart, rowGuidelineEnd, rowSubtitle, label, rowIcon,
     * spacer, button, barrierTop, barrierBottom, divider, switchControl, arrow, valueText,
     * hintText. Each lookup runs only when the one before it found a view.
     */
    public static SwitchRowBinding bind(View view) {
        View view2 = view;
        // Since no else branch covers the outermost check, this initial value is what the
        // exception reports when rowTitle itself is missing.
        int id = R.id.rowTitle;
        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view2, id);
        if (title != null) {
            int id2 = R.id.rowGuidelineStart;
            Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(view2, id2);
            if (guidelineStart != null) {
                int id3 = R.id.rowGuidelineEnd;
                Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(view2, id3);
                if (guidelineEnd != null) {
                    int id4 = R.id.rowSubtitle;
                    AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(view2, id4);
                    if (subtitle != null) {
                        int id5 = R.id.label;
                        TextView label = (TextView) ViewBindings.findChildViewById(view2, id5);
                        if (label != null) {
                            int id6 = R.id.rowIcon;
                            ImageView icon = (ImageView) ViewBindings.findChildViewById(view2, id6);
                            if (icon != null) {
                                int id7 = R.id.spacer;
                                Space spacer = (Space) ViewBindings.findChildViewById(view2, id7);
                                if (spacer != null) {
                                    int id8 = R.id.button;
                                    AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view2, id8);
                                    if (button != null) {
                                        int id9 = R.id.barrierTop;
                                        Barrier barrierTop = (Barrier) ViewBindings.findChildViewById(view2, id9);
                                        if (barrierTop != null) {
                                            int id10 = R.id.barrierBottom;
                                            Barrier barrierBottom = (Barrier) ViewBindings.findChildViewById(view2, id10);
                                            if (barrierBottom != null) {
                                                int id11 = R.id.divider;
                                                View divider = ViewBindings.findChildViewById(view2, id11);
                                                if (divider != null) {
                                                    int id12 = R.id.switchControl;
                                                    // Each cast trusts the layout's view type. A view
                                                    // under switchControl that is not a SwitchCompat
                                                    // throws ClassCastException here, before arrow and
                                                    // the later views are looked up.
                                                    SwitchCompat switchControl = (SwitchCompat) ViewBindings.findChildViewById(view2, id12);
                                                    if (switchControl != null) {
                                                        int id13 = R.id.arrow;
                                                        ImageView arrow = (ImageView) ViewBindings.findChildViewById(view2, id13);
                                                        if (arrow != null) {
                                                            int id14 = R.id.valueText;
                                                            AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(view2, id14);
                                                            if (valueText != null) {
                                                                int id15 = R.id.hintText;
                                                                AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(view2, id15);
                                                                if (hintText != null) {
                                                                    // The constructor's parameter order differs from the
                                                                    // lookup order: button is second here but eighth to
                                                                    // be found, and title is ninth here but first found.
                                                                    // Arguments must follow the constructor's order when
                                                                    // a view is added or moved.
                                                                    return new SwitchRowBinding(view, button, barrierBottom, barrierTop, icon, label, spacer, subtitle, title, guidelineEnd, guidelineStart, divider, hintText, arrow, switchControl, valueText);
                                                                }
                                                                // Each failed level stores its id and unwinds. For
                                                                // example, if everything through divider is found
                                                                // but switchControl is missing, id becomes
                                                                // R.id.switchControl, and arrow, valueText and
                                                                // hintText are never searched for.
                                                                id = id15;
                                                            } else {
                                                                id = id14;
                                                            }
                                                        } else {
                                                            id = id13;
                                                        }
                                                    } else {
                                                        id = id12;
                                                    }
                                                } else {
                                                    id = id11;
                                                }
                                            } else {
                                                id = id10;
                                            }
                                        } else {
                                            id = id9;
                                        }
                                    } else {
                                        id = id8;
                                    }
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
        // getResourceName expands the numeric id into its full name for the message, so the report
        // says which of the fifteen views the layout lacks.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
