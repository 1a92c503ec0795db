/*
 * Holds the five LinearLayout buttons of the expanded shopping-list layout: color, delete, name,
 * participants and share. The inflate overloads inflate the layout unattached, add the root to the
 * parent only when attachToParent is true, and then call bind. bind looks up each button by id in
 * a fixed order and builds the binding only when all five are found. Otherwise it throws a
 * NullPointerException with the resource name of the first missing id.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;

public final class ShoppinglistExpandedBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout btnColor;

    @NonNull
    public final LinearLayout btnDelete;

    @NonNull
    public final LinearLayout btnName;

    @NonNull
    public final LinearLayout btnParticipants;

    @NonNull
    public final LinearLayout btnShare;

    private ShoppinglistExpandedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnColor,
            @NonNull LinearLayout btnDelete, @NonNull LinearLayout btnName, @NonNull LinearLayout btnParticipants,
            @NonNull LinearLayout btnShare) {
        this.rootView = rootView;
        this.btnColor = btnColor;
        this.btnDelete = btnDelete;
        this.btnName = btnName;
        this.btnParticipants = btnParticipants;
        this.btnShare = btnShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShoppinglistExpandedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShoppinglistExpandedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed for layout params only; when attachToParent is true the root is
        // added to the parent below, and a null parent then fails at addView.
        View root = inflater.inflate(R.layout.shoppinglist_expanded, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShoppinglistExpandedBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in the order color, delete, name, participants, share. The first null breaks
        // out of the block with id still set to that view's id, so later views are not looked up.
        missingId: {
            id = R.id.btn_color;
            LinearLayout btnColor = ViewBindings.findChildViewById(rootView, id);
            if (btnColor == null) {
                break missingId;
            }

            id = R.id.btn_delete;
            LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_name;
            LinearLayout btnName = ViewBindings.findChildViewById(rootView, id);
            if (btnName == null) {
                break missingId;
            }

            id = R.id.btn_participants;
            LinearLayout btnParticipants = ViewBindings.findChildViewById(rootView, id);
            if (btnParticipants == null) {
                break missingId;
            }

            id = R.id.btn_share;
            LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            // The cast requires a LinearLayout as the layout's root; any other root type throws
            // ClassCastException.
            return new ShoppinglistExpandedBinding((LinearLayout) rootView, btnColor, btnDelete, btnName,
                    btnParticipants, btnShare);
        }
        // Only reached through a break, so id is always the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
