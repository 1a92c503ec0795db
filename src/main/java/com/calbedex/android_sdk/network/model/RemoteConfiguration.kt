/*
 * Carries one widget's styling values between two forms. fromJson builds an instance from a server
 * JSON object, and the Parcelable members copy it into and out of an Android Parcel. fromJson
 * reads each field through CalbedexMeJsonParser, using a key constant declared below and a
 * fallback equal to the constructor default, so a missing scalar key gives the same value as
 * leaving that argument out. writeToParcel and Creator.createFromParcel are tied together only by
 * their order: each field sits at the same position in both, with strings as strings, numbers and
 * booleans as ints, and the four font objects as nested parcelables.
 */
package com.calbedex.android_sdk.network.model

import android.os.Parcel
import android.os.Parcelable
import com.calbedex.android_sdk.util.CalbedexMeJsonParser
import org.json.JSONObject

/**
 * These are the JSON keys inside the widget's configuration object, each passed to
 * CalbedexMeJsonParser by fromJson. Renaming a constant is harmless, but changing its string value
 * changes which server key is read.
 */
const val ITEM_RADIUS = "item_radius"
const val ITEM_MARK_AS_SEEN = "item_mark_as_seen"
const val BORDER_WIDTH = "border_width"
const val BORDER_RADIUS = "border_radius"
const val BORDER_COLOR = "border_color"
const val HORIZONTAL_SPACING = "horizontal_spacing"
const val VERTICAL_SPACING = "vertical_spacing"
const val TITLE_SIZE = "title_size"
const val TITLE_COLOR = "title_color"
const val TITLE_FONT = "title_font"
const val ITEMS_GAP = "items_gap"
const val ITEM_BORDER_WIDTH = "item_border_width"
const val ITEM_COLOR = "item_color"
const val ITEM_FONT_SIZE = "item_font_size"
const val ITEM_FONT_FAMILY = "item_font_family"
const val ITEM_BORDER_PADDING = "item_border_padding"
const val ITEM_BORDER_COLOR = "item_border_color"
const val ITEM_RADIUS_UNIT = "item_radius_unit"
const val ITEM_OVERLAY_COLOR = "item_overlay_color"
const val ITEM_OVERLAY_OPACITY = "item_overlay_opacity"
const val ITEM_SEEN_OPACITY = "item_seen_opacity"
const val ITEM_TEXT_ALIGN = "item_text_align"
/**
 * The key is shortened to "img" while the constant and the field spell out "image"; fromJson reads
 * itemImageHeight from this key and itemImageWidth from the next one.
 */
const val ITEM_IMAGE_HEIGHT = "item_img_height"
const val ITEM_IMAGE_WIDTH = "item_img_width"
const val ITEM_SEEN_BORDER_COLOR = "item_seen_border_color"
const val ITEM_SEEN_BORDER_WIDTH = "item_seen_border_width"
const val ITEM_NEW_LABEL_SHOW = "item_new_label_show"
const val ITEM_NEW_BACKGROUND = "item_new_background"
const val ITEM_NEW_COLOR = "item_new_color"
/**
 * BACKGROUND has no prefix and is the key for widgetBackgroundColor; the modal's background has
 * its own key, MODAL_BACKGROUND.
 */
const val BACKGROUND = "background"
const val ITEM_NEW_LABEL = "item_new_label"
const val ITEM_NEW_LABEL_SIZE = "item_new_label_size"
const val ITEM_NEW_LABEL_FONT = "item_new_label_font"
const val HEADER_BORDER_SIZE = "header_border_size"
const val HEADER_BORDER_COLOR = "header_border_color"
const val HEADER_ALIGN = "header_align"
const val ITEM_TITLE_SHOW = "item_title_show"
const val ITEM_LIVE_COLOR = "item_live_color"
const val ITEM_LIVE_BACKGROUND = "item_live_background"
const val ITEM_LIVE_LABEL = "item_live_label"
const val ITEM_LIVE_LABEL_SIZE = "item_live_label_size"
const val ITEM_LIVE_BORDER_WIDTH = "item_live_border_width"
const val ITEM_LIVE_BORDER_COLOR = "item_live_border_color"
const val ITEM_LIVE_LABEL_POSITION = "item_live_label_position"
const val ITEM_LIVE_LABEL_FONT = "item_live_label_font"
/**
 * These constant names say BTN while the fields they feed are modalButtonBackground and
 * modalButtonFill; modalBtnWidth and modalBtnHeight keep the short form in their field names.
 */
const val MODAL_BTN_BACKGROUND = "modal_btn_background"
const val MODAL_BTN_FILL = "modal_btn_fill"
const val MODAL_BTN_HEIGHT = "modal_btn_height"
const val MODAL_BTN_WIDTH = "modal_btn_width"
const val MODAL_BACKGROUND = "modal_background"

/**
 * A widget's look as the server sends it under "configuration", with the widget's title settings
 * merged in (see RemoteConfigTitleMapper). Absent keys take the same defaults as
 * ConfigurationEntity.
 */
data class RemoteConfiguration(
    val widgetBackgroundColor: String? = null,
    val itemImageHeight: Int = 0,
    val itemImageWidth: Int = 0,
    val itemRadius: Int = 0,
    val itemRadiusUnit: String? = "px",
    val itemFontSize: Int = 0,
    val itemColor: String? = null,
    val itemTextAlign: String? = null,
    val itemTitleShow: Boolean = true,
    val itemBorderWidth: Int = 0,
    val itemBorderColor: String? = null,
    val itemBorderPadding: Int = 0,
    val itemOverlayColor: String? = null,
    val itemOverlayOpacity: Int = 0,
    val itemMarkAsSeen: Boolean = false,
    val itemSeenOpacity: Int = 0,
    val itemSeenBorderColor: String? = null,
    val itemSeenBorderWidth: Int = 0,
    val itemLiveLabel: String? = null,
    val itemLiveBackground: String? = null,
    val itemLiveColor: String? = null,
    val itemLiveLabelSize: Int = 0,
    val itemLiveBorderWidth: Int = 0,
    val itemLiveBorderColor: String? = null,
    val itemLiveLabelPosition: String? = null,
    val itemNewLabelShow: Boolean = false,
    val itemNewLabel: String? = null,
    val itemNewBackground: String? = null,
    val itemNewColor: String? = null,
    val itemNewLabelSize: Int = 0,
    val borderRadius: Int = 0,
    val borderWidth: Int = 0,
    val borderColor: String? = null,
    val titleSize: Int = 0,
    val titleColor: String? = null,
    val headerAlign: String? = null,
    val verticalSpacing: Int = 0,
    val horizontalSpacing: Int = 0,
    val itemsGap: Int = 0,
    val headerBorderSize: Int = 0,
    val headerBorderColor: String? = null,
    val modalBackground: String? = null,
    val modalBtnWidth: Int = 0,
    val modalBtnHeight: Int = 0,
    val modalButtonBackground: String? = null,
    val modalButtonFill: String? = null,
    val titleFont: ItemFontFamily? = null,
    val itemFontFamily: ItemFontFamily? = null,
    val itemLiveLabelFont: ItemFontFamily? = null,
    val itemNewLabelFont: ItemFontFamily? = null,
    val widgetTitle: String? = null,
    val showTitle: Boolean = false,
) : Parcelable {

    // Returns 0 because no value written by writeToParcel is a file descriptor, which is the only
    // case the CONTENTS_FILE_DESCRIPTOR bit covers.
    override fun describeContents(): Int = 0

    // Writes every constructor property in declaration order. A Parcel stores no field names, so
    // createFromParcel must read in exactly this order with the same types. Inserting a field here
    // without a matching read in the same slot shifts every later value; for example, an int would
    // then be taken as the length prefix of a string. Null strings are fine here because
    // writeString records the null itself.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(widgetBackgroundColor)
        out.writeInt(itemImageHeight)
        out.writeInt(itemImageWidth)
        out.writeInt(itemRadius)
        out.writeString(itemRadiusUnit)
        out.writeInt(itemFontSize)
        out.writeString(itemColor)
        out.writeString(itemTextAlign)
        // Booleans are written as ints, 1 for true and 0 for false, and read back with != 0. For
        // example, itemTitleShow = true is written as 1 and read back as true, and any other
        // non-zero int would also read as true.
        out.writeInt(if (itemTitleShow) 1 else 0)
        out.writeInt(itemBorderWidth)
        out.writeString(itemBorderColor)
        out.writeInt(itemBorderPadding)
        out.writeString(itemOverlayColor)
        out.writeInt(itemOverlayOpacity)
        out.writeInt(if (itemMarkAsSeen) 1 else 0)
        out.writeInt(itemSeenOpacity)
        out.writeString(itemSeenBorderColor)
        out.writeInt(itemSeenBorderWidth)
        out.writeString(itemLiveLabel)
        out.writeString(itemLiveBackground)
        out.writeString(itemLiveColor)
        out.writeInt(itemLiveLabelSize)
        out.writeInt(itemLiveBorderWidth)
        out.writeString(itemLiveBorderColor)
        out.writeString(itemLiveLabelPosition)
        out.writeInt(if (itemNewLabelShow) 1 else 0)
        out.writeString(itemNewLabel)
        out.writeString(itemNewBackground)
        out.writeString(itemNewColor)
        out.writeInt(itemNewLabelSize)
        out.writeInt(borderRadius)
        out.writeInt(borderWidth)
        out.writeString(borderColor)
        out.writeInt(titleSize)
        out.writeString(titleColor)
        out.writeString(headerAlign)
        out.writeInt(verticalSpacing)
        out.writeInt(horizontalSpacing)
        out.writeInt(itemsGap)
        out.writeInt(headerBorderSize)
        out.writeString(headerBorderColor)
        out.writeString(modalBackground)
        out.writeInt(modalBtnWidth)
        out.writeInt(modalBtnHeight)
        out.writeString(modalButtonBackground)
        out.writeString(modalButtonFill)
        // writeParcelable writes the object's class name before its contents, or a null marker
        // instead. That is why a null font survives the round trip, and why readParcelable needs a
        // class loader that can find ItemFontFamily.
        out.writeParcelable(titleFont, flags)
        out.writeParcelable(itemFontFamily, flags)
        out.writeParcelable(itemLiveLabelFont, flags)
        out.writeParcelable(itemNewLabelFont, flags)
        // widgetTitle and showTitle come last in both methods. A new field can go after them, as
        // long as createFromParcel adds its read at the same spot.
        out.writeString(widgetTitle)
        out.writeInt(if (showTitle) 1 else 0)
    }

    // This reader is paired with writeToParcel, and its single instance is held in CREATOR.
    class Creator : Parcelable.Creator<RemoteConfiguration> {
        /**
         * Kotlin evaluates named arguments in the order they are written here, not in constructor
         * order, so this list must match writeToParcel line for line. Moving one argument would
         * make it read the bytes of another field.
         */
        override fun createFromParcel(parcel: Parcel): RemoteConfiguration = RemoteConfiguration(
            widgetBackgroundColor = parcel.readString(),
            itemImageHeight = parcel.readInt(),
            itemImageWidth = parcel.readInt(),
            itemRadius = parcel.readInt(),
            itemRadiusUnit = parcel.readString(),
            itemFontSize = parcel.readInt(),
            itemColor = parcel.readString(),
            itemTextAlign = parcel.readString(),
            itemTitleShow = parcel.readInt() != 0,
            itemBorderWidth = parcel.readInt(),
            itemBorderColor = parcel.readString(),
            itemBorderPadding = parcel.readInt(),
            itemOverlayColor = parcel.readString(),
            itemOverlayOpacity = parcel.readInt(),
            itemMarkAsSeen = parcel.readInt() != 0,
            itemSeenOpacity = parcel.readInt(),
            itemSeenBorderColor = parcel.readString(),
            itemSeenBorderWidth = parcel.readInt(),
            itemLiveLabel = parcel.readString(),
            itemLiveBackground = parcel.readString(),
            itemLiveColor = parcel.readString(),
            itemLiveLabelSize = parcel.readInt(),
            itemLiveBorderWidth = parcel.readInt(),
            itemLiveBorderColor = parcel.readString(),
            itemLiveLabelPosition = parcel.readString(),
            itemNewLabelShow = parcel.readInt() != 0,
            itemNewLabel = parcel.readString(),
            itemNewBackground = parcel.readString(),
            itemNewColor = parcel.readString(),
            itemNewLabelSize = parcel.readInt(),
            borderRadius = parcel.readInt(),
            borderWidth = parcel.readInt(),
            borderColor = parcel.readString(),
            titleSize = parcel.readInt(),
            titleColor = parcel.readString(),
            headerAlign = parcel.readString(),
            verticalSpacing = parcel.readInt(),
            horizontalSpacing = parcel.readInt(),
            itemsGap = parcel.readInt(),
            headerBorderSize = parcel.readInt(),
            headerBorderColor = parcel.readString(),
            modalBackground = parcel.readString(),
            modalBtnWidth = parcel.readInt(),
            modalBtnHeight = parcel.readInt(),
            modalButtonBackground = parcel.readString(),
            modalButtonFill = parcel.readString(),
            titleFont = parcel.readParcelable(ItemFontFamily::class.java.classLoader),
            itemFontFamily = parcel.readParcelable(ItemFontFamily::class.java.classLoader),
            itemLiveLabelFont = parcel.readParcelable(ItemFontFamily::class.java.classLoader),
            itemNewLabelFont = parcel.readParcelable(ItemFontFamily::class.java.classLoader),
            widgetTitle = parcel.readString(),
            showTitle = parcel.readInt() != 0,
        )

        /**
         * Allocates an array of the requested size for Parcel's array readers; every slot starts
         * as null.
         */
        override fun newArray(size: Int): Array<RemoteConfiguration?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteConfiguration> = Creator()

        /**
         * Each field reads only its own key, so unknown keys are ignored and each absent key falls
         * back to the third argument. Example: an object holding only item_radius 8 gives
         * itemRadius 8, itemRadiusUnit "px", itemTitleShow true, and 0, null or false for the
         * other scalar fields. The four font fields hand the nested object from parseJson to
         * ItemFontFamily.fromJson, which decides what a missing object becomes.
         */
        fun fromJson(json: JSONObject): RemoteConfiguration = RemoteConfiguration(
            widgetBackgroundColor = CalbedexMeJsonParser.parseString(json, BACKGROUND, null),
            itemImageHeight = CalbedexMeJsonParser.parseInt(json, ITEM_IMAGE_HEIGHT, 0),
            itemImageWidth = CalbedexMeJsonParser.parseInt(json, ITEM_IMAGE_WIDTH, 0),
            itemRadius = CalbedexMeJsonParser.parseInt(json, ITEM_RADIUS, 0),
            itemRadiusUnit = CalbedexMeJsonParser.parseString(json, ITEM_RADIUS_UNIT, "px"),
            itemFontSize = CalbedexMeJsonParser.parseInt(json, ITEM_FONT_SIZE, 0),
            itemColor = CalbedexMeJsonParser.parseString(json, ITEM_COLOR, null),
            itemTextAlign = CalbedexMeJsonParser.parseString(json, ITEM_TEXT_ALIGN, null),
            itemTitleShow = CalbedexMeJsonParser.parseBoolean(json, ITEM_TITLE_SHOW, true),
            itemBorderWidth = CalbedexMeJsonParser.parseInt(json, ITEM_BORDER_WIDTH, 0),
            itemBorderColor = CalbedexMeJsonParser.parseString(json, ITEM_BORDER_COLOR, null),
            itemBorderPadding = CalbedexMeJsonParser.parseInt(json, ITEM_BORDER_PADDING, 0),
            itemOverlayColor = CalbedexMeJsonParser.parseString(json, ITEM_OVERLAY_COLOR, null),
            itemOverlayOpacity = CalbedexMeJsonParser.parseInt(json, ITEM_OVERLAY_OPACITY, 0),
            itemMarkAsSeen = CalbedexMeJsonParser.parseBoolean(json, ITEM_MARK_AS_SEEN, false),
            itemSeenOpacity = CalbedexMeJsonParser.parseInt(json, ITEM_SEEN_OPACITY, 0),
            itemSeenBorderColor = CalbedexMeJsonParser.parseString(json, ITEM_SEEN_BORDER_COLOR, null),
            itemSeenBorderWidth = CalbedexMeJsonParser.parseInt(json, ITEM_SEEN_BORDER_WIDTH, 0),
            itemLiveLabel = CalbedexMeJsonParser.parseString(json, ITEM_LIVE_LABEL, null),
            itemLiveBackground = CalbedexMeJsonParser.parseString(json, ITEM_LIVE_BACKGROUND, null),
            itemLiveColor = CalbedexMeJsonParser.parseString(json, ITEM_LIVE_COLOR, null),
            itemLiveLabelSize = CalbedexMeJsonParser.parseInt(json, ITEM_LIVE_LABEL_SIZE, 0),
            itemLiveBorderWidth = CalbedexMeJsonParser.parseInt(json, ITEM_LIVE_BORDER_WIDTH, 0),
            itemLiveBorderColor = CalbedexMeJsonParser.parseString(json, ITEM_LIVE_BORDER_COLOR, null),
            itemLiveLabelPosition = CalbedexMeJsonParser.parseString(json, ITEM_LIVE_LABEL_POSITION, null),
            itemNewLabelShow = CalbedexMeJsonParser.parseBoolean(json, ITEM_NEW_LABEL_SHOW, false),
            itemNewLabel = CalbedexMeJsonParser.parseString(json, ITEM_NEW_LABEL, null),
            itemNewBackground = CalbedexMeJsonParser.parseString(json, ITEM_NEW_BACKGROUND, null),
            itemNewColor = CalbedexMeJsonParser.parseString(json, ITEM_NEW_COLOR, null),
            itemNewLabelSize = CalbedexMeJsonParser.parseInt(json, ITEM_NEW_LABEL_SIZE, 0),
            borderRadius = CalbedexMeJsonParser.parseInt(json, BORDER_RADIUS, 0),
            borderWidth = CalbedexMeJsonParser.parseInt(json, BORDER_WIDTH, 0),
            borderColor = CalbedexMeJsonParser.parseString(json, BORDER_COLOR, null),
            titleSize = CalbedexMeJsonParser.parseInt(json, TITLE_SIZE, 0),
            titleColor = CalbedexMeJsonParser.parseString(json, TITLE_COLOR, null),
            headerAlign = CalbedexMeJsonParser.parseString(json, HEADER_ALIGN, null),
            verticalSpacing = CalbedexMeJsonParser.parseInt(json, VERTICAL_SPACING, 0),
            horizontalSpacing = CalbedexMeJsonParser.parseInt(json, HORIZONTAL_SPACING, 0),
            itemsGap = CalbedexMeJsonParser.parseInt(json, ITEMS_GAP, 0),
            headerBorderSize = CalbedexMeJsonParser.parseInt(json, HEADER_BORDER_SIZE, 0),
            headerBorderColor = CalbedexMeJsonParser.parseString(json, HEADER_BORDER_COLOR, null),
            modalBackground = CalbedexMeJsonParser.parseString(json, MODAL_BACKGROUND, null),
            modalBtnWidth = CalbedexMeJsonParser.parseInt(json, MODAL_BTN_WIDTH, 0),
            modalBtnHeight = CalbedexMeJsonParser.parseInt(json, MODAL_BTN_HEIGHT, 0),
            modalButtonBackground = CalbedexMeJsonParser.parseString(json, MODAL_BTN_BACKGROUND, null),
            modalButtonFill = CalbedexMeJsonParser.parseString(json, MODAL_BTN_FILL, null),
            titleFont = ItemFontFamily.fromJson(CalbedexMeJsonParser.parseJson(json, TITLE_FONT)),
            itemFontFamily = ItemFontFamily.fromJson(CalbedexMeJsonParser.parseJson(json, ITEM_FONT_FAMILY)),
            itemLiveLabelFont = ItemFontFamily.fromJson(CalbedexMeJsonParser.parseJson(json, ITEM_LIVE_LABEL_FONT)),
            itemNewLabelFont = ItemFontFamily.fromJson(CalbedexMeJsonParser.parseJson(json, ITEM_NEW_LABEL_FONT)),
            widgetTitle = CalbedexMeJsonParser.parseString(json, WIDGET_TITLE, null),
            showTitle = CalbedexMeJsonParser.parseBoolean(json, SHOW_TITLE, false),
        )
    }
}
