/*
 * Decides whether an offer type string is a promotion and turns it into a localized label.
 * isPromotion checks the string against a fixed list of type names. getPromotionLabel maps a type
 * to a string resource through the given Context's resources and falls back to an empty string.
 */
package zalrelio.com.business.model.gson.offer;

import android.content.Context;

import androidx.annotation.Nullable;

import java.util.Arrays;

import zalrelio.com.business.StringResourceIds;

@Deprecated
public class OfferPromotion {

    public static boolean isPromotion(String promotionType) {
        // Matching is exact and case-sensitive, so "HalfPrice" does not count as a promotion here.
        return Arrays.asList("reducedPrice", "halfPrice", "limitedSupply", "specialOffer", "specialItems",
                "smallPrice", "mix_offer","bonusbuy").contains(promotionType);
    }

    public static String getPromotionLabel(@Nullable String promotionType, Context facade) {
        // Null has to be caught before the switch, because switching on a null String throws
        // NullPointerException; null therefore gets an empty label, the same as any unmatched
        // type.
        if (promotionType == null) return "";

        switch (promotionType) {
            case ("specialOffer"):
                return facade.getResources().getString(StringResourceIds.specialOffer);
            case ("halfPrice"):
                return facade.getResources().getString(StringResourceIds.halfPrice);
            case ("specialItems"):
                return facade.getResources().getString(StringResourceIds.specialItems);
            case ("smallPrice"):
                return facade.getResources().getString(StringResourceIds.smallPrice);
            case ("limitedSupply"):
                return facade.getResources().getString(StringResourceIds.limitedSupply);
            case ("mix_offer"):
                return facade.getResources().getString(StringResourceIds.mixOffer);
            case ("bonusbuy"):
                return facade.getResources().getString(StringResourceIds.bonusbuy);
            default:
                return "";
        }

    }
}
