/*
 * Contract for views providing the title TextView and the detail-view flag that TitleRenderer
 * reads.
 */
package com.zalrelio.uicore.renderer.title;

import android.widget.TextView;

import com.zalrelio.uicore.renderer.ProductRenderView;

public interface TitleRendererView extends ProductRenderView {
    TextView getTitleView();
    boolean isDetailView();
}
