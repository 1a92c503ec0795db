/*
 * Resolves each display and behaviour setting of a story widget by checking up to three layers in
 * turn: an app-supplied local configuration, then remote data (a configuration entity, a font list
 * and a widget entity), then a built-in DefaultConfiguration. Getters hold no cache and re-read
 * the layers on every access, so reassigning any constructor field changes the next result at
 * once. Remote colours arrive as strings and go through Util.tryParseColor. Remote and default
 * sizes go through Util.pixelToDpi, while local values are returned unchanged. A few settings skip
 * a layer or end in an inline literal instead of the default.
 */
package com.calbedex.android_sdk.ui.theme

import android.view.View
import com.calbedex.android_sdk.db.entity.ConfigurationEntity
import com.calbedex.android_sdk.db.entity.Font
import com.calbedex.android_sdk.db.entity.WidgetEntity
import com.calbedex.android_sdk.shared.LabelPosition
import com.calbedex.android_sdk.shared.StoryTextPosition
import com.calbedex.android_sdk.shared.TextAlign
import com.calbedex.android_sdk.shared.WidgetType
import com.calbedex.android_sdk.util.Util

/**
 * All four sources are nullable internal vars, so code in the same module can replace them after
 * construction; a null source is skipped by the safe calls in each chain.
 */
class WidgetTheme(
    internal var remoteConfiguration: ConfigurationEntity? = null,
    internal var localConfiguration: LocalConfiguration? = null,
    internal var fonts: List<Font>? = null,
    internal var widget: WidgetEntity? = null,
){
    //The default configuration to use when neither server config nor local config has the property set
    private val defaultConfiguration = DefaultConfiguration()

    /**
     * The first non-null value wins: local beats remote, and remote beats default. With
     * localConfiguration null and a remote title present, the remote title is returned and the
     * default is never read.
     */
    val widgetTitle: String get() =
        localConfiguration?.widgetTitle ?:
        remoteConfiguration?.title ?:
        defaultConfiguration.widgetTitle

    val widgetTitleSize: Int get() =
        localConfiguration?.widgetTitleSize ?:
        remoteConfiguration?.titleSize ?:
        defaultConfiguration.widgetTitleSize

    /**
     * A missing remote colour string makes the let step null, so the chain falls through to the
     * default colour.
     */
    val widgetTitleColor: Int get() =
        localConfiguration?.widgetTitleColor ?:
        remoteConfiguration?.titleColor?.let { Util.tryParseColor(it) } ?:
        defaultConfiguration.widgetTitleColor

    /**
     * The font is taken from the fonts list, not from remoteConfiguration. The first entry whose
     * configProperty is "title_font" wins, and later matches are ignored. The result type is
     * nullable, so the default may supply null.
     */
    val widgetTitleFont: String? get() =
        localConfiguration?.widgetTitleFont ?:
        fonts?.firstOrNull { it.configProperty == "title_font" }?.family ?:
        defaultConfiguration.widgetTitleFont

    val widgetTitleAlign: TitleAlign get() =
        localConfiguration?.widgetTitleAlign ?:
        remoteConfiguration?.headerAlign ?:
        defaultConfiguration.widgetTitleAlign

    val widgetTitleBorderColor: Int get() =
        localConfiguration?.widgetTitleBorderColor ?:
        remoteConfiguration?.headerBorderColor?.let { Util.tryParseColor(it) } ?:
        defaultConfiguration.widgetTitleBorderColor

    /**
     * pixelToDpi receives the remote size even when it is null, and a null result falls through to
     * the default. The default conversion is asserted non-null with !!, so this getter relies on
     * pixelToDpi returning a value for the default size.
     */
    val widgetTitleBorderWidth: Int get() =
        localConfiguration?.widgetTitleBorderWidth ?:
        Util.pixelToDpi(remoteConfiguration?.headerBorderSize) ?:
        Util.pixelToDpi(defaultConfiguration.widgetTitleBorderWidth)!!

    /**
     * The widget type comes from the widget entity rather than the remote configuration.
     */
    val widgetType: WidgetType get() =
        localConfiguration?.widgetType ?:
        widget?.type ?:
        defaultConfiguration.widgetType

    val isWidgetTitleVisible: Boolean get() =
        localConfiguration?.widgetTitleVisible ?:
        remoteConfiguration?.showTitle ?:
        defaultConfiguration.widgetTitleVisible

    /**
     * Only the local layer can set this, so it is null unless localConfiguration supplies
     * maxItems.
     */
    val widgetMaxItem: Int? get() = localConfiguration?.maxItems

    /**
     * The column count comes from the widget entity's gridColumnsCount when no local value is set.
     */
    val widgetSpanCount: Int get() =
        localConfiguration?.gridColumnCount ?:
        widget?.gridColumnsCount ?:
        defaultConfiguration.gridColumnCount

    val widgetHorizontalSpacing: Int get() =
        localConfiguration?.widgetHorizontalSpacing ?:
        Util.pixelToDpi(remoteConfiguration?.horizontalSpacing) ?:
        Util.pixelToDpi(defaultConfiguration.widgetHorizontalSpacing)!!

    val widgetVerticalSpacing: Int get() =
        localConfiguration?.widgetVerticalSpacing ?:
        Util.pixelToDpi(remoteConfiguration?.verticalSpacing) ?:
        Util.pixelToDpi(defaultConfiguration.widgetVerticalSpacing)!!

    val widgetBackgroundColor: Int get() =
        localConfiguration?.widgetBackgroundColor ?:
        remoteConfiguration?.background?.let { Util.tryParseColor(it) } ?:
        defaultConfiguration.widgetBackgroundColor

    val widgetBorderColor: Int get() =
        localConfiguration?.widgetBorderColor ?:
        remoteConfiguration?.borderColor?.let { Util.tryParseColor(it) } ?:
        defaultConfiguration.widgetBorderColor

    val widgetBorderWidth: Int get() =
        localConfiguration?.widgetBorderWidth ?:
        Util.pixelToDpi(remoteConfiguration?.borderWidth) ?:
        Util.pixelToDpi(defaultConfiguration.widgetBorderWidth)!!

    /**
     * A local Float is returned as is. Otherwise an Int comes from the remote or default path and
     * is converted with toFloat. The default radius is truncated by toInt before conversion, so a
     * default of 12.7 would be passed to pixelToDpi as 12.
     */
    val widgetBorderRadius: Float get() = localConfiguration?.widgetBorderRadius ?:
        (Util.pixelToDpi(remoteConfiguration?.borderRadius) ?:
        Util.pixelToDpi(defaultConfiguration.widgetBorderRadius.toInt())!!).toFloat()

    /**
     * There is no remote layer here; only local and default colours apply.
     */
    val progressBarColor: Int get() =
        localConfiguration?.progressBarColor ?:
        defaultConfiguration.progressBarColor

    val progressBarView: View? get() = localConfiguration?.progressBarView

    /**
     * This returns true unless a local configuration explicitly sets showProgressBarView.
     */
    fun showProgressBarView(): Boolean = localConfiguration?.showProgressBarView ?: true

    val storyImageWidth: Int get() =
        localConfiguration?.storyImageWidth ?:
        Util.pixelToDpi(remoteConfiguration?.itemImgWidth) ?:
        Util.pixelToDpi(defaultConfiguration.storyImageWidth)!!

    val storyImageHeight: Int get() =
        localConfiguration?.storyImageHeight ?:
        Util.pixelToDpi(remoteConfiguration?.itemImgHeight) ?:
        Util.pixelToDpi(defaultConfiguration.storyImageHeight)!!

    val itemsGap: Int get() =
        localConfiguration?.itemsGap ?:
        Util.pixelToDpi(remoteConfiguration?.itemsGap) ?:
        Util.pixelToDpi(defaultConfiguration.itemsGap)!!

    val storyBorderPadding: Int get() =
        localConfiguration?.itemBorderPadding ?:
        Util.pixelToDpi(remoteConfiguration?.itemBorderPadding) ?:
        Util.pixelToDpi(defaultConfiguration.itemBorderPadding)!!

    val storyImageBorderColor: Int get() =
        localConfiguration?.storyImageBorderColor ?:
        remoteConfiguration?.itemBorderColor?.let { Util.tryParseColor(it) } ?:
        defaultConfiguration.storyImageBorderColor

    val storyImageBorderSize: Int get() =
            localConfiguration?.storyImageBorderSize ?:
            Util.pixelToDpi(remoteConfiguration?.itemBorderWidth) ?:
            Util.pixelToDpi(defaultConfiguration.storyImageBorderSize)!!

    /**
     * Unlike widgetBorderRadius, a null conversion of the default uses a safe call instead of !!,
     * so this chain ends in a literal.
     */
    val storyImageBorderRadius: Float get() =
        localConfiguration?.storyImageBorderRadius ?:
        (Util.pixelToDpi(remoteConfiguration?.itemRadius) ?:
            Util.pixelToDpi(defaultConfiguration.storyImageBorderRadius.toInt()))?.toFloat() ?:
            0f //falls back to zero when the default radius cannot be converted

    val storyTextPosition: StoryTextPosition get() =
        localConfiguration?.storyTextPosition ?:
        remoteConfiguration?.storyTextPosition ?:
        defaultConfiguration.storyTextPosition

    val storyTextSize: Int get() =
        localConfiguration?.storyTextSize ?:
        remoteConfiguration?.itemFontSize ?:
        defaultConfiguration.storyTextSize

    /**
     * This is local only, so it is null whenever the local configuration does not set it.
     */
    val storyTitleHorizontalPadding: Int? get() =
            localConfiguration?.storyTitleHorizontalPadding

    val storyTextColor: Int get() =
        localConfiguration?.storyTextColor ?:
        remoteConfiguration?.itemColor?.let { Util.tryParseColor(it) } ?:
        defaultConfiguration.storyTextColor

    /**
     * The story font is looked up in the fonts list under "item_font_family", after any local
     * override.
     */
    val storyTextFont: String? get() {
        return localConfiguration?.storyTextFont ?:
            fonts?.firstOrNull { it.configProperty == "item_font_family" }?.family ?:
            defaultConfiguration.storyTextFont
    }

    val storyTextAlignment: TextAlign get() =
        localConfiguration?.itemTextAlign ?:
        remoteConfiguration?.itemTextAlign ?:
        defaultConfiguration.itemTextAlign

    val isStoryTextVisible: Boolean get() =
        localConfiguration?.storyTextIsVisible ?:
        remoteConfiguration?.itemTitleShow ?:
        defaultConfiguration.storyTextIsVisible

    /**
     * The flag is exposed as a function, but it resolves through the same three layers as the
     * properties.
     */
    fun showNewItemLabel(): Boolean =
        localConfiguration?.itemNewLabelShow ?:
        remoteConfiguration?.itemNewLabelShow ?:
        defaultConfiguration.itemNewLabelShow

    fun markItemAsSeen(): Boolean =
        localConfiguration?.itemMarkAsSeen ?:
        remoteConfiguration?.itemMarkAsSeen ?:
        defaultConfiguration.itemMarkAsSeen

    val itemNewBackground: Int get() =
        localConfiguration?.itemNewBackground ?:
        remoteConfiguration?.itemNewBackground?.let { Util.tryParseColor(it) } ?:
        defaultConfiguration.itemNewBackground


    val itemSeenBorderWidth: Int get() =
        localConfiguration?.itemSeenBorderWidth ?:
        Util.pixelToDpi(remoteConfiguration?.itemSeenBorderWidth) ?:
        Util.pixelToDpi(defaultConfiguration.itemSeenBorderWidth)!!

    val itemSeenBorderColor: Int get() =
        localConfiguration?.itemSeenBorderColor ?:
        remoteConfiguration?.itemSeenBorderColor?.let { Util.tryParseColor(it) } ?:
        defaultConfiguration.itemSeenBorderColor

    /**
     * Opacity is passed through as an Int with no conversion in either the remote or the default
     * layer.
     */
    val itemSeenOpacity: Int get() =
        localConfiguration?.itemSeenOpacity ?:
        remoteConfiguration?.itemSeenOpacity ?:
        defaultConfiguration.itemSeenOpacity

    val itemNewLabel: String get() =
        localConfiguration?.itemNewLabel ?:
        remoteConfiguration?.itemNewLabel ?:
        defaultConfiguration.itemNewLabel

    val itemNewColor: Int get() =
        localConfiguration?.itemNewColor ?:
        remoteConfiguration?.itemNewColor?.let { Util.tryParseColor(it) } ?:
        defaultConfiguration.itemNewColor

    /**
     * There is no local layer here. Without an "item_new_label_font" entry, the label falls back
     * to storyTextFont, which runs its own local, remote and default chain, so a local story font
     * still reaches the label.
     */
    val itemNewLabelFont: String? get() {
        return fonts?.firstOrNull { it.configProperty == "item_new_label_font" }?.family ?:
            storyTextFont
    }

    val itemNewLabelPosition: LabelPosition get() =
        localConfiguration?.itemNewLabelPosition ?:
        remoteConfiguration?.itemNewLabelPosition ?:
        defaultConfiguration.itemNewLabelPosition

    val itemNewLabelSize: Int get() =
        localConfiguration?.itemNewLabelSize ?:
        remoteConfiguration?.itemNewLabelSize ?:
        defaultConfiguration.itemNewLabelSize

    val itemLiveBackground: Int get() =
        localConfiguration?.itemLiveBackground ?:
        remoteConfiguration?.itemLiveBackground?.let { Util.tryParseColor(it) } ?:
        defaultConfiguration.itemLiveBackground

    val itemLiveBorderWidth: Int get() =
        localConfiguration?.itemLiveBorderWidth ?:
        Util.pixelToDpi(remoteConfiguration?.itemLiveBorderWidth) ?:
        Util.pixelToDpi(defaultConfiguration.itemLiveBorderWidth)!!

    val itemLiveBorderColor: Int get() =
        localConfiguration?.itemLiveBorderColor ?:
        remoteConfiguration?.itemLiveBorderColor?.let { Util.tryParseColor(it) } ?:
        defaultConfiguration.itemLiveBorderColor

    val itemLiveColor: Int get() =
        localConfiguration?.itemLiveColor ?:
        remoteConfiguration?.itemLiveColor?.let { Util.tryParseColor(it) } ?:
        defaultConfiguration.itemLiveColor

    val itemLiveLabel: String get() =
        localConfiguration?.itemLiveLabel ?:
        remoteConfiguration?.itemLiveLabel ?:
        defaultConfiguration.itemLiveLabel

    /**
     * The live label font uses the same fallback to storyTextFont, but it looks up the
     * "item_live_label_font" entry.
     */
    val itemLiveLabelFont: String? get() {
        return fonts?.firstOrNull { it.configProperty == "item_live_label_font" }?.family ?:
            storyTextFont
    }

    val itemLiveLabelPosition: LabelPosition get() =
        localConfiguration?.itemLiveLabelPosition ?:
        remoteConfiguration?.itemLiveLabelPosition ?:
        defaultConfiguration.itemLiveLabelPosition

    val itemLiveLabelSize: Int get() =
        localConfiguration?.itemLiveLabelSize ?:
        remoteConfiguration?.itemLiveLabelSize ?:
        defaultConfiguration.itemLiveLabelSize

    /**Overlay is read only from the remote configuration.*/
    val storyOverlayColor: Int? get() =
        remoteConfiguration?.itemOverlayColor?.let { Util.tryParseColor(it) }

    /**
     * The opacity is remote only, and it is null when there is no remote configuration or the
     * value is unset.
     */
    val storyOverlayOpacity: Int? get() =
        remoteConfiguration?.itemOverlayOpacity

    /**
     * Animated opening is enabled unless a local configuration turns it off.
     */
    val animatedStoryOpeningEnabled: Boolean get() =
        localConfiguration?.animatedStoryOpeningEnabled ?:
        true

    /**
     * The duration is 200 milliseconds unless the local configuration sets another value.
     */
    val itemOpeningAnimationDurationInMillis: Int get() =
        localConfiguration?.itemOpeningAnimationDurationInMillis ?:
        200
}
