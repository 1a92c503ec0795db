/*
 * Describes where a user entered the marketplace, as a sealed set of Parcelable subtypes that each
 * carry a fixed string in value. Only Profile holds data: a ProfileDirections that it parcels as a
 * nested Parcelable. Every other subtype is a singleton object that writes one placeholder int,
 * and when read back it consumes that int and returns the same object. The value string is never
 * written to the parcel, because each subtype fixes it in its constructor call, so a restored
 * instance gets its value from its type alone.
 */
package com.zalrelio.common.marketplace

import android.os.Parcel
import android.os.Parcelable
import com.zalrelio.common.profile.ProfileDirections

/**
 * value is the fixed label a subtype passes up, such as "bottom_bar" for BottomBar; it is not part
 * of the parcel data, so every instance of one subtype shares the same value.
 */
sealed class MarketplaceEntryPoint(val value: String) : Parcelable {
    /**
     * The one subtype with state; it is a plain class and not a data class, so equality is by
     * reference and two Profile instances with the same direction are not equal.
     */
    class Profile(val direction: ProfileDirections) : MarketplaceEntryPoint("profile") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeParcelable also writes the direction's class name, which is why
            // createFromParcel must read it back with a class loader that can see
            // ProfileDirections.
            dest.writeParcelable(direction, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Profile> = object : Parcelable.Creator<Profile> {
                override fun createFromParcel(parcel: Parcel): Profile {
                    // The !! holds because writeToParcel always writes the non-null direction; a
                    // parcel holding null at this position would throw NullPointerException here.
                    return Profile(parcel.readParcelable(Profile::class.java.classLoader)!!)
                }

                override fun newArray(size: Int): Array<Profile?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    object PDP : MarketplaceEntryPoint("product_display_page") {
        @JvmField
        val CREATOR: Parcelable.Creator<PDP> = object : Parcelable.Creator<PDP> {
            override fun createFromParcel(parcel: Parcel): PDP {
                // The int is read and dropped only to move the parcel position past what
                // writeToParcel wrote; returning the singleton keeps a single PDP instance, so
                // identity checks and when branches still match after a round trip.
                parcel.readInt()
                return PDP
            }

            override fun newArray(size: Int): Array<PDP?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes a single placeholder 1 whose value is never checked; createFromParcel must
            // consume exactly one int, or any values written after this entry would be read from
            // the wrong position.
            dest.writeInt(1)
        }
    }

    object BottomBar : MarketplaceEntryPoint("bottom_bar") {
        @JvmField
        val CREATOR: Parcelable.Creator<BottomBar> = object : Parcelable.Creator<BottomBar> {
            override fun createFromParcel(parcel: Parcel): BottomBar {
                parcel.readInt()
                return BottomBar
            }

            override fun newArray(size: Int): Array<BottomBar?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object ShortcutSearch : MarketplaceEntryPoint("search_from_shortcut_spotlight") {
        @JvmField
        val CREATOR: Parcelable.Creator<ShortcutSearch> = object : Parcelable.Creator<ShortcutSearch> {
            override fun createFromParcel(parcel: Parcel): ShortcutSearch {
                parcel.readInt()
                return ShortcutSearch
            }

            override fun newArray(size: Int): Array<ShortcutSearch?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Like the other objects from BottomBar on, it writes and reads one int and restores as the
     * same singleton; only its value string differs.
     */
    object SharedHome : MarketplaceEntryPoint("shared_home_coupon_slider") {
        @JvmField
        val CREATOR: Parcelable.Creator<SharedHome> = object : Parcelable.Creator<SharedHome> {
            override fun createFromParcel(parcel: Parcel): SharedHome {
                parcel.readInt()
                return SharedHome
            }

            override fun newArray(size: Int): Array<SharedHome?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object LegalTerms : MarketplaceEntryPoint("legal_terms") {
        @JvmField
        val CREATOR: Parcelable.Creator<LegalTerms> = object : Parcelable.Creator<LegalTerms> {
            override fun createFromParcel(parcel: Parcel): LegalTerms {
                parcel.readInt()
                return LegalTerms
            }

            override fun newArray(size: Int): Array<LegalTerms?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object Recommender : MarketplaceEntryPoint("recommender_click") {
        @JvmField
        val CREATOR: Parcelable.Creator<Recommender> = object : Parcelable.Creator<Recommender> {
            override fun createFromParcel(parcel: Parcel): Recommender {
                parcel.readInt()
                return Recommender
            }

            override fun newArray(size: Int): Array<Recommender?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object CouponCenter : MarketplaceEntryPoint("coupon_coupon_center") {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponCenter> = object : Parcelable.Creator<CouponCenter> {
            override fun createFromParcel(parcel: Parcel): CouponCenter {
                parcel.readInt()
                return CouponCenter
            }

            override fun newArray(size: Int): Array<CouponCenter?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object PushNotification : MarketplaceEntryPoint("push_notification") {
        @JvmField
        val CREATOR: Parcelable.Creator<PushNotification> = object : Parcelable.Creator<PushNotification> {
            override fun createFromParcel(parcel: Parcel): PushNotification {
                parcel.readInt()
                return PushNotification
            }

            override fun newArray(size: Int): Array<PushNotification?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object XtraBenefits : MarketplaceEntryPoint("xtra_benefits") {
        @JvmField
        val CREATOR: Parcelable.Creator<XtraBenefits> = object : Parcelable.Creator<XtraBenefits> {
            override fun createFromParcel(parcel: Parcel): XtraBenefits {
                parcel.readInt()
                return XtraBenefits
            }

            override fun newArray(size: Int): Array<XtraBenefits?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}
