/*
 * Holds direct references into the payback badge layout, with no values bound. inflate builds the
 * view tree from R.layout.payback_badge and hands it to bind. bind looks up three guidelines, the
 * background image and the value text by id and wraps them, together with the root
 * ConstraintLayout, in one object. Callers then set view content through the public fields.
 */
package com.zalrelio.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.uicore.R;

public final class PaybackBadgeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final ImageView imagePaybackBg;

    @NonNull
    public final TextView textPaybackValue;

    private PaybackBadgeBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidelineLeft,
        @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop,
        @NonNull ImageView imagePaybackBg, @NonNull TextView textPaybackValue) {
        this.rootView = rootView;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
        this.imagePaybackBg = imagePaybackBg;
        this.textPaybackValue = textPaybackValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaybackBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is neither attached to a container nor given layout params
        // from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaybackBadgeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView means the binding wraps the
        // inflated root rather than the parent. parent must be non-null whenever attachToParent is
        // true, since addView is called on it.
        View root = inflater.inflate(R.layout.payback_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaybackBadgeBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump past the constructor with id still holding
        // the view that was not found. For example, a layout without text_payback_value breaks out
        // with id = R.id.text_payback_value.
        missingId: {
            id = R.id.guidelineLeft;
            Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = R.id.guidelineRight;
            Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }

            id = R.id.guidelineTop;
            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.image_payback_bg;
            ImageView imagePaybackBg = ViewBindings.findChildViewById(rootView, id);
            if (imagePaybackBg == null) {
                break missingId;
            }

            id = R.id.text_payback_value;
            TextView textPaybackValue = ViewBindings.findChildViewById(rootView, id);
            if (textPaybackValue == null) {
                break missingId;
            }

            // The cast requires the layout's root view to be a ConstraintLayout; any other root
            // type throws ClassCastException here.
            return new PaybackBadgeBinding((ConstraintLayout) rootView, guidelineLeft,
                guidelineRight, guidelineTop, imagePaybackBg, textPaybackValue);
        }
        // getResourceName turns the int id into its resource name so the exception message names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
