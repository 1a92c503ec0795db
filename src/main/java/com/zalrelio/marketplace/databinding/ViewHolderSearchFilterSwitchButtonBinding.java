/*
 * Binds the switch variant of a search filter row, exposing a label, a selected-entries text and a
 * SwitchCompat under a ConstraintLayout root as final fields. Callers either inflate the layout,
 * which always hands the new view to bind, or call bind on a view inflated elsewhere. bind checks
 * the three children in a fixed order and throws on the first absent one, so no instance exists
 * with a missing view.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.marketplace.R;

public final class ViewHolderSearchFilterSwitchButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView filterText;

    @NonNull
    public final TextView selectedEntries;

    @NonNull
    public final SwitchCompat switchButton;

    /**
     * Reachable only from bind, which passes views it has already checked for null.
     */
    private ViewHolderSearchFilterSwitchButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView filterText, @NonNull TextView selectedEntries,
            @NonNull SwitchCompat switchButton) {
        this.rootView = rootView;
        this.filterText = filterText;
        this.selectedEntries = selectedEntries;
        this.switchButton = switchButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHolderSearchFilterSwitchButtonBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the row gets no parent-specific layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHolderSearchFilterSwitchButtonBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can size layout params for it; false keeps the
        // view detached so attaching can be done by hand. attachToParent true with a null parent
        // makes addView throw.
        View root = inflater.inflate(R.layout.view_holder_search_filter_switch_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHolderSearchFilterSwitchButtonBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The lookups run in field order filter_text, selected_entries, switch_button; id always
        // holds the one being tried, so after a break it identifies the view that was missing.
        missingId: {
            id = R.id.filter_text;
            TextView filterText = ViewBindings.findChildViewById(rootView, id);
            if (filterText == null) {
                break missingId;
            }

            id = R.id.selected_entries;
            TextView selectedEntries = ViewBindings.findChildViewById(rootView, id);
            if (selectedEntries == null) {
                break missingId;
            }

            id = R.id.switch_button;
            // The generic lookup casts to SwitchCompat on assignment, so a view with this id of
            // another class throws ClassCastException here rather than returning null.
            SwitchCompat switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            return new ViewHolderSearchFilterSwitchButtonBinding((ConstraintLayout) rootView,
                    filterText, selectedEntries, switchButton);
        }
        // getResourceName turns the numeric id into a readable name of the form
        // package:id/switch_button for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
