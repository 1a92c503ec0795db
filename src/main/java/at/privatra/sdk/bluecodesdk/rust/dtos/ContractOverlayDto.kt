/*
 * Converts the SDK's BCOverlay model, with its nested enums and buttons, into the Gson-annotated
 * contract DTOs. The top-level toDto calls the enum and button converters. Each nullable source
 * enum falls back to an UNKNOWN_* constant, so the DTO's enum fields never hold null. Strings, the
 * appearance delay and missing buttons pass through unchanged, nulls included.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.token.BCOverlay
import at.privatra.sdk.token.BCOverlayAction
import at.privatra.sdk.token.BCOverlayButton
import at.privatra.sdk.token.BCOverlayDisplayStrategy
import at.privatra.sdk.token.BCOverlayTarget
import at.privatra.sdk.token.BCOverlayType

/**
 * The source body becomes message, matching the DTO's JSON key. A null type, for example, yields
 * UNKNOWN_OVERLAY_TYPE instead of failing.
 */
internal fun BCOverlay.toDto(): ContractOverlaysDto = ContractOverlaysDto(
    title = title,
    message = body,
    overlayType = type?.toDto() ?: ContractOverlayTypes.UNKNOWN_OVERLAY_TYPE,
    displayStrategy = displayStrategy?.toDto()
        ?: ContractOverlayDisplayStrategies.UNKNOWN_DISPLAY_STRATEGY,
    displayStrategyAppearanceDelay = displayStrategyAppearanceDelay,
    primaryButton = primaryButton?.toDto(),
    secondaryButton = secondaryButton?.toDto(),
)

internal fun BCOverlayDisplayStrategy.toDto(): ContractOverlayDisplayStrategies = when (this) {
    BCOverlayDisplayStrategy.IMMEDIATE -> ContractOverlayDisplayStrategies.IMMEDIATE
    BCOverlayDisplayStrategy.PAYMENT_SUCCESS -> ContractOverlayDisplayStrategies.PAYMENT_SUCCESS
    BCOverlayDisplayStrategy.ICON -> ContractOverlayDisplayStrategies.ICON
}

internal fun BCOverlayType.toDto(): ContractOverlayTypes = when (this) {
    BCOverlayType.WARNING -> ContractOverlayTypes.WARNING
    BCOverlayType.BLOCKER -> ContractOverlayTypes.BLOCKER
}

/**
 * The label maps to text. A button with action OPEN_URL and a null target becomes OPENURL with
 * UNKNOWN_TARGET.
 */
internal fun BCOverlayButton.toDto() = ContractOverlayActionButton(
    text = label,
    action = action?.toDto() ?: ContractOverlayButtonActions.UNKNOWN_ACTION,
    target = target?.toDto() ?: ContractOverlayButtonTargets.UNKNOWN_TARGET,
    url = url
)

internal fun BCOverlayAction.toDto(): ContractOverlayButtonActions = when (this) {
    BCOverlayAction.ONBOARD -> ContractOverlayButtonActions.ONBOARDING
    BCOverlayAction.HIDE -> ContractOverlayButtonActions.HIDE
    BCOverlayAction.OPEN_URL -> ContractOverlayButtonActions.OPENURL
    // CUSTOM has no contract counterpart, so it maps to the same UNKNOWN_ACTION as a null action.
    BCOverlayAction.CUSTOM -> ContractOverlayButtonActions.UNKNOWN_ACTION
}

internal fun BCOverlayTarget.toDto(): ContractOverlayButtonTargets = when (this) {
    BCOverlayTarget.INTERNAL_BROWSER -> ContractOverlayButtonTargets.INTERNAL
    BCOverlayTarget.EXTERNAL_BROWSER -> ContractOverlayButtonTargets.EXTERNAL
    BCOverlayTarget.DEEP_LINK -> ContractOverlayButtonTargets.DEEPLINK
}
