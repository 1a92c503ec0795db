/*
 * A two-argument function object that captures the inputs for
 * DisneyPlusPaymentViewKt.renderDisneyPlusPaymentView. These are a description state handler, a
 * text, a UI mapper, a tier, a temporary status, five ints, two flags, two one-argument callbacks
 * and two no-argument callbacks. On invoke it casts its arguments to Composer and Integer and
 * passes them last, after the sixteen captured values.
 */
package com.zalrelio.contentpartnership.ui.ui.views;

import androidx.compose.runtime.Composer;

import com.zalrelio.contentpartnership.domain.TemporaryStateStatus;
import com.zalrelio.contentpartnership.domain.Tier;
import com.zalrelio.contentpartnership.ui.ui.mapper.DisneyPlusUiMapper;
import com.zalrelio.contentpartnership.ui.utils.PaymentSelectionDescriptionStateHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DisneyPlusPaymentLambda implements Function2 {

    @Override
    public final Object invoke(Object composer, Object i) {
        // Five of the forwarded values are plain ints: productId, priceIndex, labelRes, spacing
        // and padding. Mixing any two of them up still compiles, so their positions must match the
        // render method's parameters one for one. The casts throw ClassCastException if invoke
        // gets anything other than a Composer and an Integer.
        return DisneyPlusPaymentViewKt.renderDisneyPlusPaymentView(stateHandler, description, uiMapper, productId, tier, priceIndex, temporaryStatus, isSelected, isEnabled, onRetry, onSelect, onClose, onConfirm, labelRes, spacing, padding, (Composer) composer, (Integer) i);
    }

    /**
     * Copies every argument into a final field without validation. A null description, mapper,
     * tier or status is stored as is and reaches the render method unchanged.
     */
    public DisneyPlusPaymentLambda(PaymentSelectionDescriptionStateHandler stateHandler,
                                   String description,
                                   DisneyPlusUiMapper uiMapper,
                                   int productId,
                                   Tier tier,
                                   int priceIndex,
                                   TemporaryStateStatus temporaryStatus,
                                   boolean isSelected,
                                   boolean isEnabled,
                                   Function1 onRetry,
                                   Function1 onSelect,
                                   Function0 onClose,
                                   Function0 onConfirm,
                                   int labelRes,
                                   int spacing,
                                   int padding) {
        this.stateHandler = stateHandler;
        this.description = description;
        this.uiMapper = uiMapper;
        this.productId = productId;
        this.tier = tier;
        this.priceIndex = priceIndex;
        this.temporaryStatus = temporaryStatus;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.onClose = onClose;
        this.onConfirm = onConfirm;
        this.labelRes = labelRes;
        this.spacing = spacing;
        this.padding = padding;
    }

    public final PaymentSelectionDescriptionStateHandler stateHandler;
    public final String description;
    public final DisneyPlusUiMapper uiMapper;
    public final int productId;
    public final Tier tier;
    public final int priceIndex;
    public final TemporaryStateStatus temporaryStatus;
    /**
     * The two flags are forwarded eighth and ninth, in that order; swapping them still compiles.
     */
    public final boolean isSelected;
    public final boolean isEnabled;
    /**
     * Unlike onClose and onConfirm, these two callbacks take one argument; they are forwarded
     * tenth and eleventh.
     */
    public final Function1 onRetry;
    public final Function1 onSelect;
    public final Function0 onClose;
    public final Function0 onConfirm;
    /**
     * The last three ints follow the four callbacks and come just before the composer.
     */
    public final int labelRes;
    public final int spacing;
    public final int padding;
}
