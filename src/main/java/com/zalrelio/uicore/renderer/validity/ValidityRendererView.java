/*
 * Contract for views exposing the TextView that the validity renderers fill.
 */
package com.zalrelio.uicore.renderer.validity;

import android.widget.TextView;

import com.zalrelio.uicore.renderer.ProductRenderView;

public interface ValidityRendererView extends ProductRenderView {
    TextView getTextValidity();
}
