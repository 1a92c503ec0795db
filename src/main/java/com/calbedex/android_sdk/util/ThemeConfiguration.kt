/*
 * Holds window styling choices (bar colours, translucency, full screen), carries them through a
 * Parcel and applies them to a Window. writeToParcel and Creator.createFromParcel must handle the
 * same int sequence in the same order: each nullable colour is a presence flag followed by the
 * value when present, and each Boolean is written as 1 or 0. The Activity extensions read the
 * window's current flags, while setThemeSettings only adds flags and never clears any.
 */
package com.calbedex.android_sdk.util

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import android.view.Window
import android.view.WindowManager

data class ThemeConfiguration(
    val navigationBarColor: Int? = null,
    val isNavigationBarTranslucent: Boolean = false,
    val statusBarColor: Int? = null,
    val isStatusBarTranslucent: Boolean = false,
    val isWindowFullScreen: Boolean = false
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Example: a null navigation colour and a set status colour write 0, nav flag, 1, colour,
        // status flag, fullscreen flag, which is six ints in total.
        if(navigationBarColor == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(navigationBarColor)
        }
        out.writeInt(if(isNavigationBarTranslucent) 1 else 0)

        if(statusBarColor == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(statusBarColor)
        }
        out.writeInt(if(isStatusBarTranslucent) 1 else 0)
        out.writeInt(if(isWindowFullScreen) 1 else 0)
    }

    class Creator : Parcelable.Creator<ThemeConfiguration> {
        override fun createFromParcel(parcel: Parcel): ThemeConfiguration {
            // Kotlin evaluates arguments left to right, so this matches the write order. The
            // second readInt for a colour runs only when its presence flag is nonzero.
            return ThemeConfiguration(
                    if(parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt() != 0,
                    if(parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )
        }
        override fun newArray(size: Int): Array<ThemeConfiguration?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable machinery
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ThemeConfiguration> = Creator()
    }
}

fun Activity.isNavigationBarTranslucent() =
    (window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0

fun Activity.isStatusBarTranslucent() =
    (window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0

fun Activity.isWindowFullScreen() =
    (window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0

fun ThemeConfiguration?.setThemeSettings(window: Window) {
    // A null configuration still makes the window full screen.
    if(this == null) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        return
    }

    // A null colour leaves the window's current colour as it is.
    this.navigationBarColor?.let { window.navigationBarColor = it }
    this.statusBarColor?.let { window.statusBarColor = it }

    if(this.isNavigationBarTranslucent)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)

    if(this.isStatusBarTranslucent)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

    if(this.isWindowFullScreen)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
}
