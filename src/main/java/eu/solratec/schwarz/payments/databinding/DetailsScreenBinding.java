/*
 * Holds typed references to the views of a screen whose root is a LinearLayout: eighteen
 * MaterialTextView labels, two Guidelines, an ImageView and a MaterialToolbar. The constructor is
 * private and is called only from the static bind method. bind looks up each child by id under the
 * given root, in a fixed order, and passes the results to the constructor. If any lookup comes
 * back null, bind stops at that view and throws a NullPointerException naming its resource, so a
 * returned binding has every field set. getRoot hands back the same root that was passed to bind.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import eu.solratec.schwarz.payments.ViewIds;

/**
 * Implements ViewBinding, so callers reach the root through getRoot and the children through the
 * public final fields, which are assigned once in the constructor and not changed afterwards.
 */
public final class DetailsScreenBinding implements ViewBinding {
    /**
     * The root passed to bind, kept private and exposed through getRoot with its LinearLayout
     * type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final MaterialTextView eighteenthLabel;

    @NonNull
    public final MaterialTextView eighthLabel;

    @NonNull
    public final MaterialTextView eleventhLabel;

    @NonNull
    public final MaterialTextView fifteenthLabel;

    @NonNull
    public final MaterialTextView fifthLabel;

    @NonNull
    public final MaterialTextView firstLabel;

    @NonNull
    public final MaterialTextView fourteenthLabel;

    @NonNull
    public final MaterialTextView fourthLabel;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final MaterialTextView ninthLabel;

    @NonNull
    public final MaterialTextView secondLabel;

    @NonNull
    public final MaterialTextView seventeenthLabel;

    @NonNull
    public final MaterialTextView seventhLabel;

    @NonNull
    public final MaterialTextView sixteenthLabel;

    @NonNull
    public final MaterialTextView sixthLabel;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final MaterialTextView tenthLabel;

    @NonNull
    public final MaterialTextView thirdLabel;

    @NonNull
    public final MaterialTextView thirteenthLabel;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MaterialTextView twelfthLabel;

    /**
     * Arguments are positional and most share the type MaterialTextView, so swapping two of them
     * in the call from bind would compile and silently mix up the labels. The parameter order
     * follows the lookup order in bind, not the field declaration order.
     */
    private DetailsScreenBinding(
            @NonNull LinearLayout rootView, @NonNull MaterialTextView firstLabel,
            @NonNull MaterialTextView secondLabel, @NonNull MaterialTextView thirdLabel,
            @NonNull MaterialTextView fourthLabel, @NonNull MaterialTextView fifthLabel,
            @NonNull MaterialTextView sixthLabel, @NonNull MaterialTextView seventhLabel,
            @NonNull MaterialTextView eighthLabel, @NonNull Guideline startGuideline,
            @NonNull MaterialTextView ninthLabel, @NonNull MaterialTextView tenthLabel,
            @NonNull ImageView iconImage, @NonNull Guideline endGuideline,
            @NonNull MaterialTextView eleventhLabel, @NonNull MaterialTextView twelfthLabel,
            @NonNull MaterialTextView thirteenthLabel, @NonNull MaterialTextView fourteenthLabel,
            @NonNull MaterialTextView fifteenthLabel, @NonNull MaterialTextView sixteenthLabel,
            @NonNull MaterialTextView seventeenthLabel, @NonNull MaterialTextView eighteenthLabel,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.eighthLabel = eighthLabel;
        this.startGuideline = startGuideline;
        this.ninthLabel = ninthLabel;
        this.tenthLabel = tenthLabel;
        this.iconImage = iconImage;
        this.endGuideline = endGuideline;
        this.eleventhLabel = eleventhLabel;
        this.twelfthLabel = twelfthLabel;
        this.thirteenthLabel = thirteenthLabel;
        this.fourteenthLabel = fourteenthLabel;
        this.fifteenthLabel = fifteenthLabel;
        this.sixteenthLabel = sixteenthLabel;
        this.seventeenthLabel = seventeenthLabel;
        this.eighteenthLabel = eighteenthLabel;
        this.toolbar = toolbar;
    }

    /**
     * Narrows the View return type of ViewBinding to LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up twenty-two children under rootView one after another and returns a binding only
     * when all are found. The order decides the error: the first missing view in the sequence is
     * the one reported, and views after it are not looked up. For example, if firstLabel through
     * eighthLabel and startGuideline are present but ninthLabel is absent, id ends as
     * ViewIds.ninthLabel and the exception names that resource.
     */
    @NonNull
    public static DetailsScreenBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below. A complete run
        // returns from inside the block, so the code after it runs only when a view is missing.
        missingId: {
            id = ViewIds.firstLabel;
            // findChildViewById returns null when no descendant of rootView carries the id. The
            // assignment also requires the view found under that id to be a MaterialTextView;
            // otherwise a ClassCastException is thrown instead of the missing-view error.
            MaterialTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel
                    == null) {
                break missingId;
            }

            id = ViewIds.secondLabel;
            MaterialTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel
                    == null) {
                break missingId;
            }

            id = ViewIds.thirdLabel;
            MaterialTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel
                    == null) {
                break missingId;
            }

            id = ViewIds.fourthLabel;
            MaterialTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel
                    == null) {
                break missingId;
            }

            id = ViewIds.fifthLabel;
            MaterialTextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fifthLabel
                    == null) {
                break missingId;
            }

            id = ViewIds.sixthLabel;
            MaterialTextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
            if (sixthLabel
                    == null) {
                break missingId;
            }

            id = ViewIds.seventhLabel;
            MaterialTextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
            if (seventhLabel
                    == null) {
                break missingId;
            }

            id = ViewIds.eighthLabel;
            MaterialTextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
            if (eighthLabel
                    == null) {
                break missingId;
            }

            id = ViewIds.startGuideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline
                    == null) {
                break missingId;
            }

            id = ViewIds.ninthLabel;
            MaterialTextView ninthLabel = ViewBindings.findChildViewById(rootView, id);
            if (ninthLabel
                    == null) {
                break missingId;
            }

            id = ViewIds.tenthLabel;
            MaterialTextView tenthLabel = ViewBindings.findChildViewById(rootView, id);
            if (tenthLabel
                    == null) {
                break missingId;
            }

            id = ViewIds.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage
                    == null) {
                break missingId;
            }

            id = ViewIds.endGuideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline
                    == null) {
                break missingId;
            }

            id = ViewIds.eleventhLabel;
            MaterialTextView eleventhLabel = ViewBindings.findChildViewById(rootView, id);
            if (eleventhLabel
                    == null) {
                break missingId;
            }

            id = ViewIds.twelfthLabel;
            MaterialTextView twelfthLabel = ViewBindings.findChildViewById(rootView, id);
            if (twelfthLabel
                    == null) {
                break missingId;
            }

            id = ViewIds.thirteenthLabel;
            MaterialTextView thirteenthLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirteenthLabel
                    == null) {
                break missingId;
            }

            id = ViewIds.fourteenthLabel;
            MaterialTextView fourteenthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourteenthLabel
                    == null) {
                break missingId;
            }

            id = ViewIds.fifteenthLabel;
            MaterialTextView fifteenthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fifteenthLabel
                    == null) {
                break missingId;
            }

            id = ViewIds.sixteenthLabel;
            MaterialTextView sixteenthLabel = ViewBindings.findChildViewById(rootView, id);
            if (sixteenthLabel
                    == null) {
                break missingId;
            }

            id = ViewIds.seventeenthLabel;
            MaterialTextView seventeenthLabel = ViewBindings.findChildViewById(rootView, id);
            if (seventeenthLabel
                    == null) {
                break missingId;
            }

            id = ViewIds.eighteenthLabel;
            MaterialTextView eighteenthLabel = ViewBindings.findChildViewById(rootView, id);
            if (eighteenthLabel
                    == null) {
                break missingId;
            }

            // The toolbar is the last lookup, so it is reported missing only when all twenty-one
            // earlier views were found.
            id = ViewIds.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar
                    == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after every child was found. A root of
            // another type therefore gets through all the lookups and then fails with a
            // ClassCastException rather than a missing-view message.
            return new DetailsScreenBinding((LinearLayout) rootView, firstLabel, secondLabel,
                    thirdLabel, fourthLabel, fifthLabel, sixthLabel, seventhLabel, eighthLabel,
                    startGuideline, ninthLabel, tenthLabel, iconImage, endGuideline, eleventhLabel,
                    twelfthLabel, thirteenthLabel, fourteenthLabel, fifteenthLabel, sixteenthLabel,
                    seventeenthLabel, eighteenthLabel, toolbar);
        }
        // getResourceName turns the numeric id into its full resource name, in the form
        // package:type/entry, so the message shows a readable layout id instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, means callers never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
