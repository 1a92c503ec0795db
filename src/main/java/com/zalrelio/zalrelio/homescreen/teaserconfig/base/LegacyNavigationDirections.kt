/*
 * Defines a closed set of navigation targets, each able to travel through an Android Parcel. Every
 * subtype writes its own payload in writeToParcel and reads it back in a static CREATOR, which the
 * platform finds by reflection. The reads must follow the same order as the writes. Targets with
 * no arguments are singletons: they write one placeholder int and return the same instance on
 * read. The data class targets carry strings, a flag, a string list, an enum name or a nested
 * parcelable. The parcel holds no field tags, so the writer and the reader of each subtype must
 * always be changed together.
 */
package com.zalrelio.zalrelio.homescreen.teaserconfig.base

import android.os.Parcel
import android.os.Parcelable
import com.zalrelio.zalrelio.tip.leafletv2.model.LeafletScreenData
import com.zalrelio.umbrella.loading.usecases.UmbrellaEntryDestination

/**
 * The base declares neither writeToParcel nor CREATOR. The compiler forces each subtype to
 * implement writeToParcel and describeContents, but nothing forces a CREATOR, so a new subtype
 * must add one by hand. writeToParcel writes only the payload and never records which subclass it
 * belongs to.
 */
sealed class LegacyNavigationDirections : Parcelable {

    /**
     * This target carries no data. As a data object it compares equal by type. Its creator returns
     * this same instance, so identity checks, is checks and when branches still match after a
     * round trip.
     */
    data object PrivaTraIncreaseAttentionDialog : LegacyNavigationDirections() {

        /**
         * Returning 0 declares that the payload holds no file descriptors. Every subtype in this
         * hierarchy returns the same value.
         */
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The value 1 is only a placeholder with no meaning. The creator below must consume
            // exactly this one int so that the parcel position stays aligned.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PrivaTraIncreaseAttentionDialog> =
            object : Parcelable.Creator<PrivaTraIncreaseAttentionDialog> {
                override fun createFromParcel(parcel: Parcel): PrivaTraIncreaseAttentionDialog {
                    // The int is read and discarded, which advances the parcel past the four bytes
                    // written above. Its value is never checked, so any int in that slot is
                    // accepted.
                    parcel.readInt()
                    return PrivaTraIncreaseAttentionDialog
                }

                // arrayOfNulls returns an array of the requested size with every element null. The
                // platform fills it when it reads a typed array of this parcelable.
                override fun newArray(size: Int): Array<PrivaTraIncreaseAttentionDialog?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * This target uses the same single-int placeholder layout as the dialog target above. A round
     * trip writes 1, reads it back and returns MPay.
     */
    data object MPay : LegacyNavigationDirections() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MPay> = object : Parcelable.Creator<MPay> {
            override fun createFromParcel(parcel: Parcel): MPay {
                parcel.readInt()
                return MPay
            }

            override fun newArray(size: Int): Array<MPay?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This is another argument-free singleton. Its payload is exactly one int, and the creator
     * reads that int back and returns the same object.
     */
    data object KCardManagement : LegacyNavigationDirections() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<KCardManagement> = object : Parcelable.Creator<KCardManagement> {
            override fun createFromParcel(parcel: Parcel): KCardManagement {
                parcel.readInt()
                return KCardManagement
            }

            override fun newArray(size: Int): Array<KCardManagement?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * EMobility follows the placeholder pattern. If a field is ever added here, the writeInt(1)
     * and the matching readInt must both be replaced, not just one of them.
     */
    data object EMobility : LegacyNavigationDirections() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<EMobility> = object : Parcelable.Creator<EMobility> {
            override fun createFromParcel(parcel: Parcel): EMobility {
                parcel.readInt()
                return EMobility
            }

            override fun newArray(size: Int): Array<EMobility?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * ShoppingList is a singleton target whose parcel contents are just the placeholder int.
     */
    data object ShoppingList : LegacyNavigationDirections() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ShoppingList> = object : Parcelable.Creator<ShoppingList> {
            override fun createFromParcel(parcel: Parcel): ShoppingList {
                parcel.readInt()
                return ShoppingList
            }

            override fun newArray(size: Int): Array<ShoppingList?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * RecipeOverview is an argument-free target. Compare it with RecipeDetail further down, which
     * carries an id.
     */
    data object RecipeOverview : LegacyNavigationDirections() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<RecipeOverview> = object : Parcelable.Creator<RecipeOverview> {
            override fun createFromParcel(parcel: Parcel): RecipeOverview {
                parcel.readInt()
                return RecipeOverview
            }

            override fun newArray(size: Int): Array<RecipeOverview?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object OfferCategories : LegacyNavigationDirections() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OfferCategories> = object : Parcelable.Creator<OfferCategories> {
            override fun createFromParcel(parcel: Parcel): OfferCategories {
                parcel.readInt()
                return OfferCategories
            }

            override fun newArray(size: Int): Array<OfferCategories?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * DigitalReceipts is a singleton. Writing it and reading it back yields the identical object
     * rather than a copy.
     */
    data object DigitalReceipts : LegacyNavigationDirections() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DigitalReceipts> = object : Parcelable.Creator<DigitalReceipts> {
            override fun createFromParcel(parcel: Parcel): DigitalReceipts {
                parcel.readInt()
                return DigitalReceipts
            }

            override fun newArray(size: Int): Array<DigitalReceipts?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object MyMedia : LegacyNavigationDirections() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MyMedia> = object : Parcelable.Creator<MyMedia> {
            override fun createFromParcel(parcel: Parcel): MyMedia {
                parcel.readInt()
                return MyMedia
            }

            override fun newArray(size: Int): Array<MyMedia?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * ClickAndReserve is a singleton target with the one-int placeholder layout.
     */
    data object ClickAndReserve : LegacyNavigationDirections() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ClickAndReserve> = object : Parcelable.Creator<ClickAndReserve> {
            override fun createFromParcel(parcel: Parcel): ClickAndReserve {
                parcel.readInt()
                return ClickAndReserve
            }

            override fun newArray(size: Int): Array<ClickAndReserve?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * openedFrom defaults to an empty string and is non-nullable. A value written from any
     * instance therefore comes back non-null, which is what the read below relies on.
     */
    data class Login(
        val openedFrom: String = "",
    ) : LegacyNavigationDirections() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The string is the whole payload, so this target needs no placeholder int.
            dest.writeString(openedFrom)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Login> = object : Parcelable.Creator<Login> {
                override fun createFromParcel(parcel: Parcel): Login {
                    // readString()!! throws a NullPointerException if the slot holds null. This
                    // class never writes null, but a null would appear if the bytes were read with
                    // the wrong layout.
                    return Login(
                        parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<Login?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The enum is stored by its constant name, not its ordinal, so reordering the constants of
     * UmbrellaEntryDestination does not change what is read back.
     */
    data class Umbrella(
        val destination: UmbrellaEntryDestination,
    ) : LegacyNavigationDirections() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(destination.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Umbrella> = object : Parcelable.Creator<Umbrella> {
                override fun createFromParcel(parcel: Parcel): Umbrella {
                    // valueOf throws an IllegalArgumentException when the name matches no
                    // constant. Renaming a constant therefore breaks the reading of any parcel
                    // that was written under the old name.
                    return Umbrella(
                        UmbrellaEntryDestination.valueOf(parcel.readString()!!),
                    )
                }

                override fun newArray(size: Int): Array<Umbrella?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The flag defaults to false. The parcel has no boolean slot here, so the flag is encoded as
     * an int.
     */
    data class BestDealsOverview(
        val isLoyalty: Boolean = false,
    ) : LegacyNavigationDirections() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // true is written as 1 and false as 0.
            dest.writeInt(if (isLoyalty) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BestDealsOverview> = object : Parcelable.Creator<BestDealsOverview> {
                override fun createFromParcel(parcel: Parcel): BestDealsOverview {
                    // Any non-zero int reads as true. So 1 becomes true, 0 becomes false, and the
                    // round trip is symmetric.
                    return BestDealsOverview(
                        parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<BestDealsOverview?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * link is required and non-null, so it goes into the parcel as a single string.
     */
    data class StoryCarouselWebView(
        val link: String,
    ) : LegacyNavigationDirections() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(link)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StoryCarouselWebView> = object : Parcelable.Creator<StoryCarouselWebView> {
                override fun createFromParcel(parcel: Parcel): StoryCarouselWebView {
                    // The !! matches the non-null link field. It fails only if the slot actually
                    // holds null.
                    return StoryCarouselWebView(
                        parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<StoryCarouselWebView?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The layout is the position int followed by the string list. Both fields are required.
     */
    data class OfferDetailPagerFromBestDeals(
        val position: Int,
        val offerData: List<String>,
    ) : LegacyNavigationDirections() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The position is written first. This order is part of the format that the creator
            // below mirrors.
            dest.writeInt(position)
            // writeStringList writes the element count followed by each string. For example,
            // position 2 with the list ["a", "b"] is written as 2, then the count 2, then the two
            // strings.
            dest.writeStringList(offerData)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OfferDetailPagerFromBestDeals> = object : Parcelable.Creator<OfferDetailPagerFromBestDeals> {
                override fun createFromParcel(parcel: Parcel): OfferDetailPagerFromBestDeals {
                    // Kotlin evaluates constructor arguments from left to right. That makes
                    // readInt consume the position before createStringArrayList reads the list, so
                    // swapping these two argument lines would misread the bytes.
                    // createStringArrayList returns null only for a null list, which offerData,
                    // being non-nullable, never is.
                    return OfferDetailPagerFromBestDeals(
                        parcel.readInt(),
                        parcel.createStringArrayList()!!,
                    )
                }

                override fun newArray(size: Int): Array<OfferDetailPagerFromBestDeals?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * CustomerCard is an argument-free singleton with the placeholder-int layout.
     */
    data object CustomerCard : LegacyNavigationDirections() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CustomerCard> = object : Parcelable.Creator<CustomerCard> {
            override fun createFromParcel(parcel: Parcel): CustomerCard {
                parcel.readInt()
                return CustomerCard
            }

            override fun newArray(size: Int): Array<CustomerCard?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This target delegates its whole layout to LeafletScreenData and adds no prefix. Its bytes
     * are exactly whatever LeafletScreenData writes.
     */
    data class LeafletScreen(
        val leafletScreenData: LeafletScreenData,
    ) : LegacyNavigationDirections() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The flags are passed through unchanged, so the nested data sees the same write
            // context as this object.
            leafletScreenData.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LeafletScreen> = object : Parcelable.Creator<LeafletScreen> {
                override fun createFromParcel(parcel: Parcel): LeafletScreen {
                    // The nested data is read through LeafletScreenData.CREATOR directly rather
                    // than through readParcelable. This matches the direct writeToParcel call
                    // above, because no class name was written in front of the nested data.
                    return LeafletScreen(
                        LeafletScreenData.CREATOR.createFromParcel(parcel),
                    )
                }

                override fun newArray(size: Int): Array<LeafletScreen?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * recipeId is non-null and is the entire payload. The read below asserts that it is non-null.
     */
    data class RecipeDetail(
        val recipeId: String,
    ) : LegacyNavigationDirections() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(recipeId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RecipeDetail> = object : Parcelable.Creator<RecipeDetail> {
                override fun createFromParcel(parcel: Parcel): RecipeDetail {
                    return RecipeDetail(
                        parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<RecipeDetail?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * PrivaTraProfile is a singleton with the placeholder-int layout.
     */
    data object PrivaTraProfile : LegacyNavigationDirections() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PrivaTraProfile> = object : Parcelable.Creator<PrivaTraProfile> {
            override fun createFromParcel(parcel: Parcel): PrivaTraProfile {
                parcel.readInt()
                return PrivaTraProfile
            }

            override fun newArray(size: Int): Array<PrivaTraProfile?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * LoyaltyHelpCenter is an argument-free target. It writes 1 and returns the same object on
     * read.
     */
    data object LoyaltyHelpCenter : LegacyNavigationDirections() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyHelpCenter> = object : Parcelable.Creator<LoyaltyHelpCenter> {
            override fun createFromParcel(parcel: Parcel): LoyaltyHelpCenter {
                parcel.readInt()
                return LoyaltyHelpCenter
            }

            override fun newArray(size: Int): Array<LoyaltyHelpCenter?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * LoyaltyOffers is a singleton target and carries no fields.
     */
    data object LoyaltyOffers : LegacyNavigationDirections() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyOffers> = object : Parcelable.Creator<LoyaltyOffers> {
            override fun createFromParcel(parcel: Parcel): LoyaltyOffers {
                parcel.readInt()
                return LoyaltyOffers
            }

            override fun newArray(size: Int): Array<LoyaltyOffers?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * contentId is the only nullable payload in the hierarchy. writeString accepts null and
     * readString returns it as null, so a null id survives the round trip.
     */
    data class LoyaltyContent(
        val contentId: String?,
    ) : LegacyNavigationDirections() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(contentId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LoyaltyContent> = object : Parcelable.Creator<LoyaltyContent> {
                override fun createFromParcel(parcel: Parcel): LoyaltyContent {
                    // Unlike the other string reads, this one has no !!, which keeps a null
                    // contentId valid on read.
                    return LoyaltyContent(
                        parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<LoyaltyContent?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * url is required and is written as a single string.
     */
    data class Campaign(
        val url: String,
    ) : LegacyNavigationDirections() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Campaign> = object : Parcelable.Creator<Campaign> {
                override fun createFromParcel(parcel: Parcel): Campaign {
                    // The !! throws if the slot holds null. The non-null url field keeps that from
                    // happening for parcels written by this class.
                    return Campaign(
                        parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<Campaign?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * KScan is a singleton with the placeholder-int layout.
     */
    data object KScan : LegacyNavigationDirections() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<KScan> = object : Parcelable.Creator<KScan> {
            override fun createFromParcel(parcel: Parcel): KScan {
                parcel.readInt()
                return KScan
            }

            override fun newArray(size: Int): Array<KScan?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * StoreDetail carries no store reference. Its parcel holds only the placeholder int.
     */
    data object StoreDetail : LegacyNavigationDirections() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<StoreDetail> = object : Parcelable.Creator<StoreDetail> {
            override fun createFromParcel(parcel: Parcel): StoreDetail {
                parcel.readInt()
                return StoreDetail
            }

            override fun newArray(size: Int): Array<StoreDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * PersonalisedOffers is the last argument-free target. It follows the same write-1,
     * read-and-discard pattern as the other singletons.
     */
    data object PersonalisedOffers : LegacyNavigationDirections() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PersonalisedOffers> = object : Parcelable.Creator<PersonalisedOffers> {
            override fun createFromParcel(parcel: Parcel): PersonalisedOffers {
                parcel.readInt()
                return PersonalisedOffers
            }

            override fun newArray(size: Int): Array<PersonalisedOffers?> {
                return arrayOfNulls(size)
            }
        }
    }
}
