/*
 * Holds typed references to the views of the view_holder_pdp_energy_badge layout. inflate creates
 * the layout without attaching it, adds it to the parent if asked, then hands the root to bind.
 * bind looks up four child views by id and throws at the first one that is missing. The root is
 * exposed twice, through getRoot and as viewEnergyBadge.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.marketplace.R;
import com.zalrelio.marketplace.ui.energy.EnergyView;

public final class ViewHolderPdpEnergyBadgeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EnergyView energyRatingCompoundView;

    @NonNull
    public final TextView tvEnergyOldRange;

    @NonNull
    public final TextView tvProductDataSheet;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final ConstraintLayout viewEnergyBadge;

    private ViewHolderPdpEnergyBadgeBinding(@NonNull ConstraintLayout rootView,
            @NonNull EnergyView energyRatingCompoundView, @NonNull TextView tvEnergyOldRange,
            @NonNull TextView tvProductDataSheet, @NonNull TextView tvProductName,
            @NonNull ConstraintLayout viewEnergyBadge) {
        this.rootView = rootView;
        this.energyRatingCompoundView = energyRatingCompoundView;
        this.tvEnergyOldRange = tvEnergyOldRange;
        this.tvProductDataSheet = tvProductDataSheet;
        this.tvProductName = tvProductName;
        this.viewEnergyBadge = viewEnergyBadge;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHolderPdpEnergyBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root receives no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHolderPdpEnergyBadgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses the parent to build layout params, and the
        // view is added by hand afterwards. attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.view_holder_pdp_energy_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHolderPdpEnergyBadgeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so after a break id names the missing view.
        // getResourceName turns that id into readable text for the exception message.
        missingId: {
            id = R.id.energyRatingCompoundView;
            EnergyView energyRatingCompoundView = ViewBindings.findChildViewById(rootView, id);
            if (energyRatingCompoundView == null) {
                break missingId;
            }

            id = R.id.tv_energy_old_range;
            TextView tvEnergyOldRange = ViewBindings.findChildViewById(rootView, id);
            if (tvEnergyOldRange == null) {
                break missingId;
            }

            id = R.id.tv_product_data_sheet;
            TextView tvProductDataSheet = ViewBindings.findChildViewById(rootView, id);
            if (tvProductDataSheet == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            // The root itself is the badge container. A root that is not a ConstraintLayout fails
            // these casts with ClassCastException.
            ConstraintLayout viewEnergyBadge = (ConstraintLayout) rootView;

            return new ViewHolderPdpEnergyBadgeBinding((ConstraintLayout) rootView, energyRatingCompoundView, tvEnergyOldRange, tvProductDataSheet, tvProductName, viewEnergyBadge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
