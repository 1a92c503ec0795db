/*
 * Gives the subtitle renderer its text view and tells it whether the layout is a detail view.
 */
package com.zalrelio.uicore.renderer.subtitle;

import android.widget.TextView;

import com.zalrelio.uicore.renderer.ProductRenderView;

public interface SubTitleRendererView extends ProductRenderView {
    TextView getSubTitleView();

    boolean isDetailView();
}
