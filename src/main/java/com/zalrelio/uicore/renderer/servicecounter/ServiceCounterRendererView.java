/*
 * Exposes the info view that the service counter renderer shows, hides and fills.
 */
package com.zalrelio.uicore.renderer.servicecounter;

import com.zalrelio.uicore.controls.InfoView;
import com.zalrelio.uicore.renderer.ProductRenderView;

public interface ServiceCounterRendererView extends ProductRenderView {
	InfoView getTextServiceCounter();
}
