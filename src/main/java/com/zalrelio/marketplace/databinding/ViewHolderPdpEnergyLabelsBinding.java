/*
 * Wraps the view_holder_pdp_energy_labels layout, exposing its ConstraintLayout root and its
 * single energy_label child. inflate delegates to bind, which throws a NullPointerException naming
 * the id when that child is absent.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.marketplace.R;
import com.zalrelio.marketplace.ui.energy.EnergyCompoundView;

public final class ViewHolderPdpEnergyLabelsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EnergyCompoundView energyLabel;

    private ViewHolderPdpEnergyLabelsBinding(@NonNull ConstraintLayout rootView,
            @NonNull EnergyCompoundView energyLabel) {
        this.rootView = rootView;
        this.energyLabel = energyLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHolderPdpEnergyLabelsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root receives no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHolderPdpEnergyLabelsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the view is attached by addView, which
        // throws NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.view_holder_pdp_energy_labels, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHolderPdpEnergyLabelsBinding bind(@NonNull View rootView) {
        int id;
        // The id is kept after the break, so the exception below can name the view that was not
        // found.
        missingId: {
            id = R.id.energy_label;
            EnergyCompoundView energyLabel = ViewBindings.findChildViewById(rootView, id);
            if (energyLabel == null) {
                break missingId;
            }

            // The root is cast unchecked, so a root that is not a ConstraintLayout throws
            // ClassCastException.
            return new ViewHolderPdpEnergyLabelsBinding((ConstraintLayout) rootView, energyLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
