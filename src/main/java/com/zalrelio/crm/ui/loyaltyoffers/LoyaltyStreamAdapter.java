/*
 * Abstract RendererAdapter over plain View items. It redeclares the holder creation, binding and
 * count methods as abstract, so each loyalty stream adapter must build ViewWrapper holders, bind
 * them by position and report its item count.
 */
package com.zalrelio.crm.ui.loyaltyoffers;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zalrelio.ui.view.ViewWrapper;
import com.zalrelio.uicore.renderer.RendererAdapter;

public abstract class LoyaltyStreamAdapter extends RendererAdapter<View>
{

    @NonNull
    @Override
    public abstract ViewWrapper<View> onCreateViewHolder(@NonNull ViewGroup parent,
            int viewType);

    @Override
    public abstract void onBindViewHolder(@NonNull ViewWrapper<View> holder,
            int position);

    @Override
    public abstract int getItemCount();
}
