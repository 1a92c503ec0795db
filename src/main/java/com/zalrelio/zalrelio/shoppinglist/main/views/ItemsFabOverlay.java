/*
 * Frame overlay with two floating action buttons, scan and add, whose taps are forwarded to a
 * listener. After the views are bound, init styles both buttons through the fab configurator,
 * using an icon-font glyph and two colors. setListener must be called before either button can be
 * tapped, because both click methods call the listener directly.
 */
package com.zalrelio.zalrelio.shoppinglist.main.views;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.fab.FabConfigurator;
import com.zalrelio.uicore.util.TypefaceGenerator;

import java.io.Serializable;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_fab_overlay)
public class ItemsFabOverlay extends FrameLayout{

    @Bean
    protected TypefaceGenerator mTypefaceGenerator;

    @Bean
    protected FabConfigurator mFabConfigurator;

    @ViewById(R.id.btn_scan)
    protected FloatingActionButton mScanButton;

    @ViewById(R.id.btn_add)
    protected FloatingActionButton mAddButton;

    /**
     * Set by setListener; null until then.
     */
    protected FabOverlayButtonClickListener mListener;

    /**
     * Reads both buttons and both beans, so it must run only after all four are assigned.
     */
    @AfterViews
    public void init(){
        // Both buttons get the same font and color pair; only the glyph string differs, scan-plus
        // here and pen for the add button.
        mFabConfigurator.setupFab(
                mScanButton,
                getResources().getString(R.string.ic_app_scan_plus),
                mTypefaceGenerator.getZalrelioIconFont(),
                getResources().getColor(R.color.kis_black),
                getResources().getColor(R.color.kis_lighter_grey));

        mFabConfigurator.setupFab(
                mAddButton,
                getResources().getString(R.string.ic_app_pen),
                mTypefaceGenerator.getZalrelioIconFont(),
                getResources().getColor(R.color.kis_black),
                getResources().getColor(R.color.kis_lighter_grey));
    }

    /**
     * Only a Context constructor exists, so instances are built in code rather than from XML
     * attributes.
     */
    public ItemsFabOverlay(@NonNull Context context) {
        super(context);
    }

    @Click(R.id.btn_add)
    public void onAddClicked() {
        mListener.onAddClicked();
    }

    @Click(R.id.btn_scan)
    public void onScanClicked() {
        mListener.onScanClicked();
    }

    public void setListener(FabOverlayButtonClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Serializable, so any listener passed in must be serializable as well.
     */
    public interface FabOverlayButtonClickListener extends Serializable {
        void onAddClicked();

        void onScanClicked();
    }

}
