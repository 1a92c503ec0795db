/*
 * Binds the views of the feedback dialog layout into typed, non-null fields. inflate always
 * inflates without attaching and then adds the root to the parent itself when asked, so bind
 * always receives the layout root. bind looks up each required child in turn and builds the
 * binding only when all five are found; otherwise it throws a NullPointerException that names the
 * first missing id.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.zalrelio.R;

public final class PlayStoreFeedbackDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnLater;

    @NonNull
    public final MaterialButton btnToPlaystore;

    @NonNull
    public final TextView dialogText;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final CheckBox doNotShowAgainCheckbox;

    private PlayStoreFeedbackDialogBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnLater,
            @NonNull MaterialButton btnToPlaystore, @NonNull TextView dialogText, @NonNull TextView dialogTitle,
            @NonNull CheckBox doNotShowAgainCheckbox) {
        this.rootView = rootView;
        this.btnLater = btnLater;
        this.btnToPlaystore = btnToPlaystore;
        this.dialogText = dialogText;
        this.dialogTitle = dialogTitle;
        this.doNotShowAgainCheckbox = doNotShowAgainCheckbox;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayStoreFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayStoreFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by hand so the returned view is the layout root and not the parent;
        // attachToParent true therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.play_store_feedback_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayStoreFeedbackDialogBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the view that
        // was missing.
        int id;
        // The labeled block lets any failed lookup jump past the return and straight to the throw
        // below.
        missingId: {
            id = R.id.btn_later;
            MaterialButton btnLater = rootView.findViewById(id);
            if (btnLater == null) {
                break missingId;
            }

            id = R.id.btn_to_playstore;
            MaterialButton btnToPlaystore = rootView.findViewById(id);
            if (btnToPlaystore == null) {
                break missingId;
            }

            id = R.id.dialog_text;
            TextView dialogText = rootView.findViewById(id);
            if (dialogText == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TextView dialogTitle = rootView.findViewById(id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.do_not_show_again_checkbox;
            CheckBox doNotShowAgainCheckbox = rootView.findViewById(id);
            if (doNotShowAgainCheckbox == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type makes it
            // throw ClassCastException.
            return new PlayStoreFeedbackDialogBinding((ConstraintLayout) rootView, btnLater, btnToPlaystore,
                    dialogText, dialogTitle, doNotShowAgainCheckbox);
        }
        // getResourceName gives the full resource name, so the message identifies the view
        // precisely.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
