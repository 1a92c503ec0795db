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
 * Resolves each style value from local configuration first, then the server-side sources
 * (remoteConfiguration, widget or fonts), then DefaultConfiguration. Only null falls through, so a
 * local empty string, 0 or false still overrides the remote value. All sources are vars and
 * nothing is cached, so reassigning one changes the next getter call.
 */
class WidgetTheme(
    internal var remoteConfiguration: ConfigurationEntity? = null,
    internal var localConfiguration: LocalConfiguration? = null,
    internal var fonts: List<Font>? = null,
    internal var widget: WidgetEntity? = null,
){
    //The default configuration to use when neither server config nor local config has the property set
    private val defaultConfiguration = DefaultConfiguration()

    fun getWidgetTitle(): String =
        localConfiguration?.widgetTitle ?:
        remoteConfiguration?.title ?:
        defaultConfiguration.widgetTitle

    fun getWidgetTitleSize(): Int =
        localConfiguration?.widgetTitleSize ?:
        remoteConfiguration?.titleSize ?:
        defaultConfiguration.widgetTitleSize

    /**
     * The remote color is a string. If it is absent, or tryParseColor yields null for it, the
     * default color is used.
     */
    fun getWidgetTitleColor(): Int =
        localConfiguration?.widgetTitleColor ?:
        remoteConfiguration?.titleColor?.let { Util.tryParseColor(it) } ?:
        defaultConfiguration.widgetTitleColor

    /**
     * The font family comes from the first fonts entry whose configProperty is "title_font", and
     * remoteConfiguration is not consulted. With duplicate entries the earlier one wins.
     */
    fun getWidgetTitleFont(): String? =
        localConfiguration?.widgetTitleFont ?:
        fonts?.firstOrNull { it.configProperty == "title_font" }?.family ?:
        defaultConfiguration.widgetTitleFont

    fun getWidgetTitleAlign(): TitleAlign =
        localConfiguration?.widgetTitleAlign ?:
        remoteConfiguration?.headerAlign ?:
        defaultConfiguration.widgetTitleAlign

    fun getWidgetTitleBorderColor(): Int =
        localConfiguration?.widgetTitleBorderColor ?:
        remoteConfiguration?.headerBorderColor?.let { Util.tryParseColor(it) } ?:
        defaultConfiguration.widgetTitleBorderColor

    /**
     * A local value is used as given, while remote and default values pass through
     * Util.pixelToDpi. The !! throws if converting the default yields null.
     */
    fun getWidgetTitleBorderWidth(): Int =
        localConfiguration?.widgetTitleBorderWidth ?:
        Util.pixelToDpi(remoteConfiguration?.headerBorderSize) ?:
        Util.pixelToDpi(defaultConfiguration.widgetTitleBorderWidth)!!

    /**
     * The type comes from the widget entity, not from remoteConfiguration.
     */
    fun getWidgetType(): WidgetType =
        localConfiguration?.widgetType ?:
        widget?.type ?:
        defaultConfiguration.widgetType

    fun isWidgetTitleVisible(): Boolean =
        localConfiguration?.widgetTitleVisible ?:
        remoteConfiguration?.showTitle ?:
        defaultConfiguration.widgetTitleVisible

    /**
     * Only set locally, so this is null whenever localConfiguration or its maxItems is null.
     */
    fun getWidgetMaxItem(): Int? = localConfiguration?.maxItems

    /**
     * The column count comes from the widget entity; remoteConfiguration has no say here.
     */
    fun getWidgetSpanCount(): Int =
        localConfiguration?.gridColumnCount ?:
        widget?.gridColumnsCount ?:
        defaultConfiguration.gridColumnCount

    fun getWidgetHorizontalSpacing(): Int =
        localConfiguration?.widgetHorizontalSpacing ?:
        Util.pixelToDpi(remoteConfiguration?.horizontalSpacing) ?:
        Util.pixelToDpi(defaultConfiguration.widgetHorizontalSpacing)!!

    fun getWidgetVerticalSpacing(): Int =
        localConfiguration?.widgetVerticalSpacing ?:
        Util.pixelToDpi(remoteConfiguration?.verticalSpacing) ?:
        Util.pixelToDpi(defaultConfiguration.widgetVerticalSpacing)!!

    fun getWidgetBackgroundColor(): Int =
        localConfiguration?.widgetBackgroundColor ?:
        remoteConfiguration?.background?.let { Util.tryParseColor(it) } ?:
        defaultConfiguration.widgetBackgroundColor

    fun getWidgetBorderColor(): Int =
        localConfiguration?.widgetBorderColor ?:
        remoteConfiguration?.borderColor?.let { Util.tryParseColor(it) } ?:
        defaultConfiguration.widgetBorderColor

    fun getWidgetBorderWidth(): Int =
        localConfiguration?.widgetBorderWidth ?:
        Util.pixelToDpi(remoteConfiguration?.borderWidth) ?:
        Util.pixelToDpi(defaultConfiguration.widgetBorderWidth)!!

    /**
     * The default Float radius is truncated by toInt before conversion, so 7.5 becomes 7. A local
     * radius keeps its fraction and is not converted.
     */
    fun getWidgetBorderRadius(): Float = localConfiguration?.widgetBorderRadius ?:
        (Util.pixelToDpi(remoteConfiguration?.borderRadius) ?:
        Util.pixelToDpi(defaultConfiguration.widgetBorderRadius.toInt())!!).toFloat()

    /**
     * There is no remote source for the progress bar color.
     */
    fun getProgressBarColor(): Int =
        localConfiguration?.progressBarColor ?:
        defaultConfiguration.progressBarColor

    /**
     * Null unless a view was supplied locally.
     */
    fun getProgressBarView(): View? = localConfiguration?.progressBarView

    /**
     * Shown unless local configuration explicitly sets false.
     */
    fun showProgressBarView(): Boolean = localConfiguration?.showProgressBarView ?: true

    fun getStoryImageWidth(): Int =
        localConfiguration?.storyImageWidth ?:
        Util.pixelToDpi(remoteConfiguration?.itemImgWidth) ?:
        Util.pixelToDpi(defaultConfiguration.storyImageWidth)!!

    fun getStoryImageHeight(): Int =
        localConfiguration?.storyImageHeight ?:
        Util.pixelToDpi(remoteConfiguration?.itemImgHeight) ?:
        Util.pixelToDpi(defaultConfiguration.storyImageHeight)!!

    fun getItemsGap(): Int =
        localConfiguration?.itemsGap ?:
        Util.pixelToDpi(remoteConfiguration?.itemsGap) ?:
        Util.pixelToDpi(defaultConfiguration.itemsGap)!!

    fun getStoryBorderPadding(): Int =
        localConfiguration?.itemBorderPadding ?:
        Util.pixelToDpi(remoteConfiguration?.itemBorderPadding) ?:
        Util.pixelToDpi(defaultConfiguration.itemBorderPadding)!!

    fun getStoryImageBorderColor(): Int =
        localConfiguration?.storyImageBorderColor ?:
        remoteConfiguration?.itemBorderColor?.let { Util.tryParseColor(it) } ?:
        defaultConfiguration.storyImageBorderColor

    fun getStoryImageBorderSize(): Int =
            localConfiguration?.storyImageBorderSize ?:
            Util.pixelToDpi(remoteConfiguration?.itemBorderWidth) ?:
            Util.pixelToDpi(defaultConfiguration.storyImageBorderSize)!!

    /**
     * Unlike the other converted sizes, a null here ends at 0f instead of throwing.
     */
    fun getStoryImageBorderRadius(): Float =
        localConfiguration?.storyImageBorderRadius ?:
        (Util.pixelToDpi(remoteConfiguration?.itemRadius) ?:
            Util.pixelToDpi(defaultConfiguration.storyImageBorderRadius.toInt()))?.toFloat() ?:
            0f //falls back to zero when the default radius cannot be converted

    fun getStoryTextPosition(): StoryTextPosition =
        localConfiguration?.storyTextPosition ?:
        remoteConfiguration?.storyTextPosition ?:
        defaultConfiguration.storyTextPosition

    fun getStoryTextSize(): Int =
        localConfiguration?.storyTextSize ?:
        remoteConfiguration?.itemFontSize ?:
        defaultConfiguration.storyTextSize

    /**
     * Local only, with no remote or default value behind it.
     */
    fun getStoryTitleHorizontalPadding(): Int? =
            localConfiguration?.storyTitleHorizontalPadding

    fun getStoryTextColor(): Int =
        localConfiguration?.storyTextColor ?:
        remoteConfiguration?.itemColor?.let { Util.tryParseColor(it) } ?:
        defaultConfiguration.storyTextColor

    fun getStoryTextFont(): String? {
        return localConfiguration?.storyTextFont ?:
            fonts?.firstOrNull { it.configProperty == "item_font_family" }?.family ?:
            defaultConfiguration.storyTextFont
    }

    fun getStoryTextAlignment(): TextAlign =
        localConfiguration?.itemTextAlign ?:
        remoteConfiguration?.itemTextAlign ?:
        defaultConfiguration.itemTextAlign

    fun isStoryTextVisible(): Boolean =
        localConfiguration?.storyTextIsVisible ?:
        remoteConfiguration?.itemTitleShow ?:
        defaultConfiguration.storyTextIsVisible

    fun showNewItemLabel(): Boolean =
        localConfiguration?.itemNewLabelShow ?:
        remoteConfiguration?.itemNewLabelShow ?:
        defaultConfiguration.itemNewLabelShow

    /**
     * Local, then remote, then default, like the other flags; a local false still wins over a
     * remote true.
     */
    fun markItemAsSeen(): Boolean =
        localConfiguration?.itemMarkAsSeen ?:
        remoteConfiguration?.itemMarkAsSeen ?:
        defaultConfiguration.itemMarkAsSeen

    fun getItemNewBackground(): Int =
        localConfiguration?.itemNewBackground ?:
        remoteConfiguration?.itemNewBackground?.let { Util.tryParseColor(it) } ?:
        defaultConfiguration.itemNewBackground


    fun getItemSeenBorderWidth(): Int =
        localConfiguration?.itemSeenBorderWidth ?:
        Util.pixelToDpi(remoteConfiguration?.itemSeenBorderWidth) ?:
        Util.pixelToDpi(defaultConfiguration.itemSeenBorderWidth)!!

    fun getItemSeenBorderColor(): Int =
        localConfiguration?.itemSeenBorderColor ?:
        remoteConfiguration?.itemSeenBorderColor?.let { Util.tryParseColor(it) } ?:
        defaultConfiguration.itemSeenBorderColor

    /**
     * The opacity is passed on without conversion or range checks.
     */
    fun getItemSeenOpacity(): Int =
        localConfiguration?.itemSeenOpacity ?:
        remoteConfiguration?.itemSeenOpacity ?:
        defaultConfiguration.itemSeenOpacity

    fun getItemNewLabel(): String =
        localConfiguration?.itemNewLabel ?:
        remoteConfiguration?.itemNewLabel ?:
        defaultConfiguration.itemNewLabel

    fun getItemNewColor(): Int =
        localConfiguration?.itemNewColor ?:
        remoteConfiguration?.itemNewColor?.let { Util.tryParseColor(it) } ?:
        defaultConfiguration.itemNewColor

    /**
     * Local configuration has no new-label font of its own. A fonts entry for
     * "item_new_label_font" wins, otherwise the whole story text font chain applies. That means
     * such an entry even beats a locally set storyTextFont.
     */
    fun getItemNewLabelFont(): String? {
        return fonts?.firstOrNull { it.configProperty == "item_new_label_font" }?.family ?:
            getStoryTextFont()
    }

    fun getItemNewLabelPosition(): LabelPosition =
        localConfiguration?.itemNewLabelPosition ?:
        remoteConfiguration?.itemNewLabelPosition ?:
        defaultConfiguration.itemNewLabelPosition

    fun getItemNewLabelSize(): Int =
        localConfiguration?.itemNewLabelSize ?:
        remoteConfiguration?.itemNewLabelSize ?:
        defaultConfiguration.itemNewLabelSize

    fun getItemLiveBackground(): Int =
        localConfiguration?.itemLiveBackground ?:
        remoteConfiguration?.itemLiveBackground?.let { Util.tryParseColor(it) } ?:
        defaultConfiguration.itemLiveBackground

    fun getItemLiveBorderWidth(): Int =
        localConfiguration?.itemLiveBorderWidth ?:
        Util.pixelToDpi(remoteConfiguration?.itemLiveBorderWidth) ?:
        Util.pixelToDpi(defaultConfiguration.itemLiveBorderWidth)!!

    fun getItemLiveBorderColor(): Int =
        localConfiguration?.itemLiveBorderColor ?:
        remoteConfiguration?.itemLiveBorderColor?.let { Util.tryParseColor(it) } ?:
        defaultConfiguration.itemLiveBorderColor

    fun getItemLiveColor(): Int =
        localConfiguration?.itemLiveColor ?:
        remoteConfiguration?.itemLiveColor?.let { Util.tryParseColor(it) } ?:
        defaultConfiguration.itemLiveColor

    fun getItemLiveLabel(): String =
        localConfiguration?.itemLiveLabel ?:
        remoteConfiguration?.itemLiveLabel ?:
        defaultConfiguration.itemLiveLabel

    /**
     * Same order as the new-label font: a fonts entry for "item_live_label_font" wins over any
     * local, remote or default story text font.
     */
    fun getItemLiveLabelFont(): String? {
        return fonts?.firstOrNull { it.configProperty == "item_live_label_font" }?.family ?:
            getStoryTextFont()
    }

    fun getItemLiveLabelPosition(): LabelPosition =
        localConfiguration?.itemLiveLabelPosition ?:
        remoteConfiguration?.itemLiveLabelPosition ?:
        defaultConfiguration.itemLiveLabelPosition

    fun getItemLiveLabelSize(): Int =
        localConfiguration?.itemLiveLabelSize ?:
        remoteConfiguration?.itemLiveLabelSize ?:
        defaultConfiguration.itemLiveLabelSize

    /**Overlay is read only from the remote configuration.*/
    fun getStoryOverlayColor(): Int? =
        remoteConfiguration?.itemOverlayColor?.let { Util.tryParseColor(it) }

    /**
     * Remote only, so this is null when the server sends no opacity.
     */
    fun getStoryOverlayOpacity(): Int? =
        remoteConfiguration?.itemOverlayOpacity

    /**
     * Local only; the opening animation stays on unless turned off locally.
     */
    fun getAnimatedStoryOpeningEnabled(): Boolean =
        localConfiguration?.animatedStoryOpeningEnabled ?:
        true

    /**
     * Local only; 200 ms applies when no duration is set locally.
     */
    fun getItemOpeningAnimationDurationInMillis(): Int =
        localConfiguration?.itemOpeningAnimationDurationInMillis ?:
        200
}
