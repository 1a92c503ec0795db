/*
 * Wraps the inflated radio-button filter row so callers reach its root ConstraintLayout and three
 * child views through typed final fields instead of repeated lookups. Both inflate overloads end
 * in bind, which finds each required child in turn and only then calls the private constructor.
 * Every instance therefore holds views that were all present, and a layout lacking one fails when
 * it is bound rather than later on first use.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.marketplace.R;

public final class ViewHolderSearchFilterRadioButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView filterText;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final TextView selectedEntries;

    /**
     * Private, so bind is the only caller and every argument has already been found under the
     * root.
     */
    private ViewHolderSearchFilterRadioButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView filterText, @NonNull RadioButton radioButton,
            @NonNull TextView selectedEntries) {
        this.rootView = rootView;
        this.filterText = filterText;
        this.radioButton = radioButton;
        this.selectedEntries = selectedEntries;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHolderSearchFilterRadioButtonBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent the inflater gets no container to build layout params from, and the row
        // stays detached until someone adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHolderSearchFilterRadioButtonBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater create layout params suited to
        // parent without adding the view, so attaching is done by hand just below. When
        // attachToParent is true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.view_holder_search_filter_radio_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHolderSearchFilterRadioButtonBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each id is stored before its lookup, so a break leaves id naming the first missing view:
        // if filter_text is found but radio_button is not, the message names radio_button and
        // selected_entries is never checked.
        missingId: {
            id = R.id.filter_text;
            TextView filterText = ViewBindings.findChildViewById(rootView, id);
            if (filterText == null) {
                break missingId;
            }

            id = R.id.radio_button;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.selected_entries;
            TextView selectedEntries = ViewBindings.findChildViewById(rootView, id);
            if (selectedEntries == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a
            // ConstraintLayout.
            return new ViewHolderSearchFilterRadioButtonBinding((ConstraintLayout) rootView,
                    filterText, radioButton, selectedEntries);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
