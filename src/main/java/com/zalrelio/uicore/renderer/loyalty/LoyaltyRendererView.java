/*
 * Gives the loyalty renderer its club icon, which is a TextView.
 */
package com.zalrelio.uicore.renderer.loyalty;

import android.widget.TextView;

import com.zalrelio.uicore.renderer.ProductRenderView;

public interface LoyaltyRendererView extends ProductRenderView {

    TextView getClubIcon();
}
