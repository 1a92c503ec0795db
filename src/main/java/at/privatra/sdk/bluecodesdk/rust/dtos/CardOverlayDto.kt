/*
 * Converts the token-layer overlay model and its parts into the Gson-annotated DTOs.
 * BCOverlay.toDto is the entry point and calls the smaller extension functions for the type,
 * display strategy, buttons and workflow. Nullable enum inputs fall back to the UNKNOWN member of
 * the matching DTO enum. Nullable text, delay and buttons pass through as null.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.token.BCOverlay
import at.privatra.sdk.token.BCOverlayAction
import at.privatra.sdk.token.BCOverlayButton
import at.privatra.sdk.token.BCOverlayDisplayStrategy
import at.privatra.sdk.token.BCOverlayTarget
import at.privatra.sdk.token.BCOverlayType
import at.privatra.sdk.token.BCOverlayWorkflowType

/**
 * Example: an overlay whose type is null and whose displayStrategy is ICON yields overlayType
 * UNKNOWN_OVERLAY_TYPE and displayStrategy ICON, while body is copied into message.
 */
internal fun BCOverlay.toDto(): CardOverlaysDto = CardOverlaysDto(
    title = this.title,
    message = this.body,
    overlayType = this.type?.toDto() ?: CardOverlayTypes.UNKNOWN_OVERLAY_TYPE,
    displayStrategy = this.displayStrategy?.toDto() ?: CardOverlayDisplayStrategies.UNKNOWN_DISPLAY_STRATEGY,
    displayStrategyAppearanceDelay = this.displayStrategyAppearanceDelay,
    primaryButton = this.primaryButton?.toDto(),
    secondaryButton = this.secondaryButton?.toDto(),
    workflow = this.workflow?.toDto(),
)

/**
 * The when has no else branch, so adding a BCOverlayDisplayStrategy member stops compilation until
 * it is mapped here.
 */
internal fun BCOverlayDisplayStrategy.toDto(): CardOverlayDisplayStrategies = when (this) {
    BCOverlayDisplayStrategy.ICON -> CardOverlayDisplayStrategies.ICON
    BCOverlayDisplayStrategy.IMMEDIATE -> CardOverlayDisplayStrategies.IMMEDIATE
    BCOverlayDisplayStrategy.PAYMENT_SUCCESS -> CardOverlayDisplayStrategies.PAYMENT_SUCCESS
}

internal fun BCOverlayType.toDto(): CardOverlayTypes = when (this) {
    BCOverlayType.WARNING -> CardOverlayTypes.WARNING
    BCOverlayType.BLOCKER -> CardOverlayTypes.BLOCKER
}

/**
 * Arguments are positional, so their order must match the CardOverlayActionButton constructor:
 * label, action, target, url.
 */
internal fun BCOverlayButton.toDto(): CardOverlayActionButton = CardOverlayActionButton(
    this.label,
    this.action?.toDto() ?: CardOverlayButtonActions.UNKNOWN_ACTION,
    this.target?.toDto() ?: CardOverlayButtonTargets.UNKNOWN_TARGET,
    this.url,
)

internal fun BCOverlayAction.toDto(): CardOverlayButtonActions = when (this) {
    BCOverlayAction.HIDE -> CardOverlayButtonActions.HIDE
    BCOverlayAction.ONBOARD -> CardOverlayButtonActions.ONBOARDING
    BCOverlayAction.OPEN_URL -> CardOverlayButtonActions.OPENURL
    // CUSTOM has no DTO counterpart and is sent as UNKNOWN_ACTION, the same value a null action
    // gets.
    BCOverlayAction.CUSTOM -> CardOverlayButtonActions.UNKNOWN_ACTION
}

internal fun BCOverlayTarget.toDto(): CardOverlayButtonTargets = when (this) {
    BCOverlayTarget.DEEP_LINK -> CardOverlayButtonTargets.DEEPLINK
    BCOverlayTarget.INTERNAL_BROWSER -> CardOverlayButtonTargets.INTERNAL
    BCOverlayTarget.EXTERNAL_BROWSER -> CardOverlayButtonTargets.EXTERNAL
}

internal fun BCOverlayWorkflowType.toDto(): CardOverlayWorkflowType = when (this) {
    BCOverlayWorkflowType.SDD_MANDATE_MIGRATION -> CardOverlayWorkflowType.SDD_MANDATE_MIGRATION
    BCOverlayWorkflowType.UNKNOWN_WORKFLOW -> CardOverlayWorkflowType.UNKNOWN_WORKFLOW
}
