/*
 * Lets a layout expose the payback text and badge; the renderer accepts null from either getter
 * and then skips that view.
 */
package com.zalrelio.uicore.renderer.payback;

import android.widget.TextView;

import com.zalrelio.uicore.offersbase.PaybackBadge;
import com.zalrelio.uicore.renderer.ProductRenderView;

public interface PaybackRendererView extends ProductRenderView {
    TextView getPaybackView();

    PaybackBadge getPaybackBadge();
}
