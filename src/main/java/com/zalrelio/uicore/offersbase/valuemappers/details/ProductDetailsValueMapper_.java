/*
 * Creates a ProductDetailsValueMapper with its eight field mappers filled in from the held context
 * and root fragment, and each getInstance_ call gives a new instance. Both constructors store
 * their arguments before calling init_, which fills the fields and then runs init(). rebind
 * changes only the context and runs init_ again, so every sub-mapper field is reassigned and
 * init() runs a second time.
 */
package com.zalrelio.uicore.offersbase.valuemappers.details;

import android.content.Context;

import com.zalrelio.uicore.offersbase.valuemappers.DescriptionValueMapper_;
import com.zalrelio.uicore.offersbase.valuemappers.DetailsBasePriceMapper_;
import com.zalrelio.uicore.offersbase.valuemappers.ServiceCounterMapper_;
import com.zalrelio.uicore.offersbase.valuemappers.SpecialOfferBadgeMapper_;
import com.zalrelio.uicore.offersbase.valuemappers.SubtitleValueMapper_;
import com.zalrelio.uicore.offersbase.valuemappers.TitleValueMapper_;
import com.zalrelio.uicore.offersbase.valuemappers.UnitMapper_;
import com.zalrelio.uicore.offersbase.valuemappers.ValidityMapper_;

public final class ProductDetailsValueMapper_
    extends ProductDetailsValueMapper
{

    private Context context_;

    /**
     * With no root fragment given, rootFragment_ stays null and every sub-mapper is asked for with
     * a null root fragment.
     */
    private ProductDetailsValueMapper_(Context context) {
        context_ = context;
        init_();
    }

    public static ProductDetailsValueMapper_ getInstance_(Context context) {
        return new ProductDetailsValueMapper_(context);
    }

    /**
     * Sub-mappers are assigned before init() runs, so init() can rely on all eight fields being
     * set.
     */
    private void init_() {
        titleValueMapper = TitleValueMapper_.getInstance_(context_, rootFragment_);
        subtitleValueMapper = SubtitleValueMapper_.getInstance_(context_, rootFragment_);
        detailsBasePriceMapper = DetailsBasePriceMapper_.getInstance_(context_, rootFragment_);
        unitMapper = UnitMapper_.getInstance_(context_, rootFragment_);
        validityMapper = ValidityMapper_.getInstance_(context_, rootFragment_);
        serviceCounterMapper = ServiceCounterMapper_.getInstance_(context_, rootFragment_);
        descriptionValueMapper = DescriptionValueMapper_.getInstance_(context_, rootFragment_);
        specialOfferBadgeMapper = SpecialOfferBadgeMapper_.getInstance_(context_, rootFragment_);
        init();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static ProductDetailsValueMapper_ getInstance_(Context context, Object rootFragment) {
        return new ProductDetailsValueMapper_(context, rootFragment);
    }

    private ProductDetailsValueMapper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    /**
     * Declared without an initializer, so nothing overwrites the value that the two-argument
     * constructor sets before init_.
     */
    private Object rootFragment_;

}
