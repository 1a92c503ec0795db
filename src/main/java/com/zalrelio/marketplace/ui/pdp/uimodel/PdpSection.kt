/*
 * Models each section of the product detail page as one sealed subclass, and each subclass passes
 * its fixed Types tag to the base constructor so code holding a PdpSection can branch on type.
 * Header and Price derive Android View visibility values from their own fields once, when the
 * object is built. Price also exposes formatted price getters that are worked out again on every
 * read, so totalPrice follows changes to the mutable amountSelected.
 */
package com.zalrelio.marketplace.ui.pdp.uimodel

import android.view.View
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import com.zalrelio.marketplace.model.Brand
import com.zalrelio.marketplace.model.Condition
import com.zalrelio.marketplace.model.Money
import com.zalrelio.marketplace.model.Shipping
import com.zalrelio.marketplace.util.formattedPrice

/**
 * UI model for the sections of the product detail page.
 *
 * There is one [PdpSection] class per type label.
 */
sealed class PdpSection(val type: Types) {

    data class ProductUnavailableMessage(val dummy: String? = null) : PdpSection(Types.UNAVAILABLE_PRODUCT)

    data class Header(
        val title: String? = null,
        val brand: Brand? = null,
        val averageRating: Float? = null,
        val numRatings: String? = null,
        val imageGallery: List<String>? = null,
        val brandImageUrl: String? = null,
        val showElevation: Boolean = true,
        val showAdultImageWarning: Boolean = false
    ) : PdpSection(Types.HEADER) {
        /**
         * Logo and name visibilities are always opposite: a null or blank brandImageUrl shows the
         * name and hides the logo, and any other value does the reverse. INVISIBLE keeps the
         * hidden view's space in the layout.
         */
        val brandLogoVisibility = if (brandImageUrl.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
        val brandNameVisibility = if (brandImageUrl.isNullOrBlank()) View.VISIBLE else View.INVISIBLE
    }

    data class Price(
        val priceEntity: Money? = null,
        val referencePrice: String? = null,
        val basePrice: String? = null,
        val discountPercentage: String? = null,
        val amountAvailable: Int = 0,
        val packagingInformation: String? = null,
        val showAgeRestrictionMessage: Boolean? = null,
        var amountSelected: Int = 1,
        val energy: List<PdpEnergy>? = null,
        val productDataSheet: String? = null,
        val showOldProductLabel: Boolean = false,
        val showFreeShipping: Boolean = false,
        val shippingPrice: String? = null,
        val showLowAvailabilityMessage: Boolean = false,
        val condition: Condition = Condition.NEW,
        val note: String? = null,
        val id: String? = null
    ) : PdpSection(Types.PRICE) {
        /**
         * These visibilities use GONE, so hidden price rows take no space. They are fixed when the
         * object is built, and copy() computes them again from the new values.
         */
        val basePriceVisibility = if (basePrice.isNullOrBlank()) View.GONE else View.VISIBLE
        val referencePriceVisibility = if (referencePrice.isNullOrBlank()) View.GONE else View.VISIBLE
        val packagingInformationVisibility = if (packagingInformation.isNullOrBlank()) View.GONE else View.VISIBLE
        /**
         * Only null hides the discount; an empty or blank percentage still leaves it visible.
         */
        val discountVisibility = if (discountPercentage == null) View.GONE else View.VISIBLE
        /**
         * A null flag counts as false and hides the message.
         */
        val ageRestrictionMessageVisibility = if (showAgeRestrictionMessage == true) View.VISIBLE else View.GONE
        val price
            get() = priceEntity?.let { it.formattedPrice() }
        /**
         * This is worked out again on each read, so it follows amountSelected. With amountSelected
         * 3 it formats priceEntity times 3, using Money's times operator. A null priceEntity gives
         * null.
         */
        val totalPrice
            get() = priceEntity?.let { it * amountSelected }?.let { it.formattedPrice() }
    }

    data class Delivery(
        val datePreview: String? = null,
        val shippingType: Shipping.Type? = null,
        val price: Float = 0f,
        val showExtendedDeliveryInfo: Boolean = false,
        val showDescription: Boolean = true,
        val originCountry: String? = "",
        val showHauler: Boolean = false,
        val currency: String? = null,
        val showFreeDelivery: Boolean = false
    ) : PdpSection(Types.DELIVERY)

    /**
     * id has no default, so every Seller must be given one explicitly, even if it is null.
     */
    data class Seller(
        val name: String? = null,
        val id: String?
    ) : PdpSection(Types.SELLER)

    data class KlarnaInformation(
        val provider: String? = null,
        val monthlyCosts: Money? = null
    ) : PdpSection(Types.KLARNA_INFORMATION)

    data class Description(
        @StringRes val resId: Int? = null,
        val navDirections: NavDirections? = null
    ) : PdpSection(Types.DESCRIPTION)

    data class ProductVariantGroup(
        val title: String? = null,
        val selectedVariant: String? = null,
        val variants: List<PdpProductVariant> = emptyList(),
        val isBottom: Boolean = false
    ) : PdpSection(Types.VARIANTS)

    @Keep
    enum class Types {
        HEADER,
        PRICE,
        DELIVERY,
        SELLER,
        KLARNA_INFORMATION,
        DESCRIPTION,
        UNAVAILABLE_PRODUCT,
        VARIANTS
    }
}
