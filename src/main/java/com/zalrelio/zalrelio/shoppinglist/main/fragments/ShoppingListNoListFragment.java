/*
 * Shows the empty state of the shopping list feature: a screen whose floating button opens
 * ShoppingListCreateActivity_ to create a new list. It also answers the toolbar contracts with the
 * shopping list title in dark grey, no back icon, and a click listener that finishes the Activity.
 * It implements LoyaltyButtonRenderer.NoLoyaltyCardButton, and its loadData is empty.
 */
package com.zalrelio.zalrelio.shoppinglist.main.fragments;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.controls.TextDrawable;
import com.zalrelio.zalrelio.shoppinglist.main.activities.ShoppingListCreateActivity_;
import com.zalrelio.uicore.baseview.KlFragment;
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer;
import com.zalrelio.uicore.toolbar.ToolbarModification;
import com.zalrelio.uicore.util.TypefaceGenerator;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.shopping_list_no_list_fragment)
public class ShoppingListNoListFragment extends Fragment implements KlFragment, ToolbarModification.TText, ToolbarModification.TNavigationIcon, LoyaltyButtonRenderer.NoLoyaltyCardButton {

    @ViewById(R.id.shopping_list_fab)
    protected FloatingActionButton mFab;

    @Bean
    protected TypefaceGenerator mTypefaceGenerator;

    @AfterViews
    protected void afterViews() {
        // Runs after the views are bound, so getContext is non-null here.
        mFab.setBackgroundTintList(ColorStateList.valueOf(getContext().getColor(R.color.kis_secondary_dark_grey)));
        mFab.setImageDrawable(createFabIcon());
        // Each tap starts a new create Activity on top; this fragment stays where it is
        // underneath.
        mFab.setOnClickListener((View v) -> {
            startActivity(new Intent(getActivity(), ShoppingListCreateActivity_.class));
        });
        // Forces a redraw so that the new tint and icon show.
        mFab.invalidate();
    }

    /**
     * Draws the FAB image as a glyph from the app's icon font rather than from an image resource.
     * The glyph is 35dp, centred and white, so its size follows screen density.
     */
    private Drawable createFabIcon() {
        TextDrawable plus = new TextDrawable(getActivity());
        plus.setText(getActivity().getResources().getString(R.string.ic_app_plus));
        plus.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35f);
        plus.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        plus.setTextColor(ContextCompat.getColor(getActivity(), R.color.kis_white));
        plus.setTypeface(mTypefaceGenerator.getZalrelioIconFont());
        return plus;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public String getFragmentTag() {
        // Uses the base class name, so an instance of a subclass reports the same tag.
        return ShoppingListNoListFragment.class.getName();
    }

    @Override
    public void loadData() {
        // NOP
    }

    @Override
    public String getToolbarText() {
        return getString(R.string.shoppinglist);
    }

    @Override
    public int getToolbarTextColor() {
        return R.color.kis_secondary_dark_grey;
    }

    @Override
    public Integer getBackButton() {
        // Null means no back icon is requested.
        return null;
    }

    @Override
    public ToolbarModification.TNavigationIcon.NavigationIconClickListener getBackButtonClickListener() {
        return () -> {
            // Guards against a click that arrives after the fragment is detached, when getActivity
            // returns null.
            if (getActivity() != null) {
                getActivity().finish();
            }
        };
    }
}
