/*
 * Collects internal helpers for views, styled attributes, units, fonts, dates, colours and JSON.
 * Most are extensions, and plain-call forms of some appear at the end. The unit conversions and
 * the font lookup read CalbedexMe.instance, so that instance must be available before they run.
 * Each TypedArray getter turns any exception from the androidx OrThrow variant, such as a missing
 * attribute, into null.
 */
package com.calbedex.android_sdk.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StyleableRes
import androidx.core.content.res.getBooleanOrThrow
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getDimensionPixelSizeOrThrow
import androidx.core.content.res.getFloatOrThrow
import androidx.core.content.res.getIntOrThrow
import androidx.core.content.res.getStringOrThrow
import androidx.core.view.children
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.shared.CalbedexMeDynamicData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject
import unnamed.CalbedexMeLogger

internal object Util {

    /**
     * Expects millisecond timestamps ending in a literal Z. The Z is quoted, so it is matched as
     * text and not read as a zone.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)

    /**
     * Measures with the width capped at the screen width and the height unbounded, then returns
     * measuredHeight passed through pixelToDpi.
     */
    fun TextView.calculateHeight(): Int {
        val displaymetrics = resources.displayMetrics
        this.text = text
        measure(
            View.MeasureSpec.makeMeasureSpec(
                displaymetrics.widthPixels,
                View.MeasureSpec.AT_MOST
            ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return pixelToDpi(measuredHeight) ?: 0
    }

    /**
     * Multiplies by the display density of CalbedexMe's resources and truncates, so 10 at density
     * 2.625 gives 26.25, returned as 26. A null input gives null.
     */
    fun dpiToPixels(dp: Int?): Int? {
        if (dp == null) return null

        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            CalbedexMe.instance.resources.displayMetrics
        ).toInt()
    }

    /**
     * Follows baseContext through ContextWrapper layers until it reaches an Activity. It returns
     * null once the chain reaches a context that is not a ContextWrapper.
     */
    fun Context.findActivity(): Activity? {
        var innerContext = this

        while (innerContext is ContextWrapper) {
            if (innerContext is Activity) {
                return innerContext
            }

            innerContext = innerContext.baseContext
        }

        return null
    }

    fun TypedArray.getBooleanOrNull(@StyleableRes res: Int): Boolean? = try {
        getBooleanOrThrow(res)
    } catch (e: Exception) {
        null
    }

    fun TypedArray.getColorOnNull(@StyleableRes res: Int): Int? = try {
        getColorOrThrow(res)
    } catch (e: Exception) {
        null
    }

    fun TypedArray.getDimensionOrNull(@StyleableRes res: Int): Int? = try {
        getDimensionPixelSizeOrThrow(res)
    } catch (e: Exception) {
        null
    }

    fun TypedArray.getFloatOrNull(@StyleableRes res: Int): Float? = try {
        getFloatOrThrow(res)
    } catch (e: Exception) {
        null
    }

    /**
     * Compares fontName with each familyName case-insensitively and loads the first match from the
     * assets font folder. A null name, a null list or no match returns null.
     */
    fun Context.getFont(fontName: String?): Typeface? {
        val supportedFont = CalbedexMe.instance.supportedFonts?.firstOrNull { it.familyName.uppercase() == fontName?.uppercase() }

        supportedFont?.let {
            return Typeface.createFromAsset(applicationContext.assets, "font/${it.assetsFontName}")
        } ?: return null
    }

    fun TypedArray.getIntOrNull(@StyleableRes res: Int): Int? = try {
        getIntOrThrow(res)
    } catch (e: Exception) {
        null
    }

    fun TypedArray.getStringOrNull(@StyleableRes res: Int): String? = try {
        getStringOrThrow(res)
    } catch (e: Exception) {
        null
    }

    /**
     * Builds one single-key object per entry, keyed by dynamicIntegrationId, so two entries become
     * an array of two one-field objects and duplicate ids stay separate. An empty array gives null
     * instead of an empty JSON array.
     */
    val Array<CalbedexMeDynamicData>.toJsonString: String?
        get() {
            if(this.isEmpty())
                return null

            val jsonArray = JSONArray()

            this.forEach { dynamicData ->
                val jsonEntry = JSONObject()

                jsonEntry.put(dynamicData.dynamicIntegrationId, dynamicData.data)

                jsonArray.put(jsonEntry)
            }

            return jsonArray.toString()
        }

    /**
     * Returns true for every keyboard value other than KEYBOARD_NOKEYS, including
     * KEYBOARD_UNDEFINED.
     */
    fun Context.isHardwareKeyboardAvailable() =
        resources.configuration.keyboard != Configuration.KEYBOARD_NOKEYS

    /**
     * Uses the same DIP scaling as dpiToPixels: 100 at density 2.0 returns 200, truncated toward
     * zero.
     */
    fun pixelToDpi(pixel: Int?): Int? {
        if (pixel == null) return null

        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            pixel.toFloat(),
            CalbedexMe.instance.resources.displayMetrics
        ).toInt()
    }

    /**
     * Scales by the SP factor of CalbedexMe's display metrics and truncates the result.
     */
    fun pixelsToSp(pixel: Int?): Int? {
        if (pixel == null) return null

        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            pixel.toFloat(),
            CalbedexMe.instance.resources.displayMetrics
        ).toInt()
    }

    /**
     * Any failed parse yields the current time and not an error, so callers cannot tell bad input
     * from a real timestamp for now.
     */
    fun String.toDate(): Date = try {
        dateFormat.parse(this)!!
    } catch (e: Exception) {
        Date()
    }

    /**
     * Strips a leading #, doubles each digit of a 3-digit value and then prefixes # to 6-digit
     * values, so "f0a" becomes "#ff00aa". Any parse failure is logged and returns null.
     */
    fun String.tryParseColor(): Int? {
        if(this == "transparent")
            return Color.TRANSPARENT

        return try {
            val hexColor = this.startsWith("#").let {
                if(it) this.substring(1)
                else this
            }.let {
                if(it.length == 3) "" + it[0] + it[0] + it[1] + it[1] + it[2] + it[2] else it
            }.let {
                if(it.length == 6) "#$it" else it
            }

            Color.parseColor(hexColor)
        } catch (e: Exception) {
            CalbedexMeLogger.instance.logInfo("Error parsing color: $this")
            null
        }
    }

    /**
     * Visits only direct children, not deeper descendants.
     */
    fun ViewGroup.updateChildren(action: (View) -> Unit) {
        children.forEach {
            action(it)
        }
    }

    // The same helpers in call form, receiver first.
    @JvmName("fontOf")
    fun getFont(context: Context, fontName: String?): Typeface? = context.getFont(fontName)

    /**
     * Each JvmName is required because the matching extension compiles to the same JVM signature
     * as its call form.
     */
    @JvmName("hardwareKeyboardAvailableOf")
    fun isHardwareKeyboardAvailable(context: Context) = context.isHardwareKeyboardAvailable()

    @JvmName("activityOf")
    fun findActivity(context: Context): Activity? = context.findActivity()

    @JvmName("dateOf")
    fun toDate(value: String): Date = value.toDate()

    @JvmName("colorOf")
    fun tryParseColor(value: String): Int? = value.tryParseColor()
}
