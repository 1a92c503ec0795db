/*
 * Contract for views whose unit TextView UnitRenderer fills, plus a detail-view flag.
 */
package com.zalrelio.uicore.renderer.unit;

import android.widget.TextView;

import com.zalrelio.uicore.renderer.ProductRenderView;

public interface UnitRendererView extends ProductRenderView{
    TextView getUnitView();
    boolean isDetailView();
}
