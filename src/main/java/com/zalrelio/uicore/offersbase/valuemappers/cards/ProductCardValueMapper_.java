/*
 * Creates a ProductCardValueMapper with its six field mappers filled in: title, subtitle, base
 * price, unit, label and validity. Each getInstance_ call gives a new instance. init_ asks each
 * sub-mapper's factory for a mapper, using the held context and root fragment, then calls init(),
 * so init() runs only after every field is assigned. rebind repeats that whole step with a new
 * context.
 */
package com.zalrelio.uicore.offersbase.valuemappers.cards;

import android.content.Context;

import com.zalrelio.uicore.offersbase.valuemappers.DetailsBasePriceMapper_;
import com.zalrelio.uicore.offersbase.valuemappers.SubtitleValueMapper_;
import com.zalrelio.uicore.offersbase.valuemappers.TitleValueMapper_;
import com.zalrelio.uicore.offersbase.valuemappers.UnitMapper_;
import com.zalrelio.uicore.offersbase.valuemappers.ValidityMapper_;

public final class ProductCardValueMapper_
        extends ProductCardValueMapper
{

    private Context context_;
    private Object rootFragment_;

    /**
     * The one-argument constructor leaves rootFragment_ null, so sub-mappers built through it get
     * a null root fragment.
     */
    private void init_() {
        titleValueMapper = TitleValueMapper_.getInstance_(context_, rootFragment_);
        subtitleValueMapper = SubtitleValueMapper_.getInstance_(context_, rootFragment_);
        detailsBasePriceMapper = DetailsBasePriceMapper_.getInstance_(context_, rootFragment_);
        unitMapper = UnitMapper_.getInstance_(context_, rootFragment_);
        labelValueMapper = LabelValueMapper_.getInstance_(context_, rootFragment_);
        validityValueMapper = ValidityMapper_.getInstance_(context_, rootFragment_);
        init();
    }

    public static ProductCardValueMapper_ getInstance_(Context context) {
        return new ProductCardValueMapper_(context);
    }

    /**
     * The root fragment from creation is kept, so only the context of the sub-mappers changes.
     */
    public void rebind(Context context) {
        this.context_ = context;
        init_();
    }

    public static ProductCardValueMapper_ getInstance_(Context context, Object rootFragment) {
        return new ProductCardValueMapper_(context, rootFragment);
    }

    private ProductCardValueMapper_(Context context) {
        super();
        this.context_ = context;
        init_();
    }

    private ProductCardValueMapper_(Context context, Object rootFragment) {
        super();
        this.context_ = context;
        this.rootFragment_ = rootFragment;
        init_();
    }

}
