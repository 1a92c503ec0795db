/*
 * WebPageType case that resumes onboarding for one card reference.
 */
package at.privatra.sdk.bluecodesdk.business.models

class WebPageTypeContinueOnboarding(val cardReference: String): WebPageType()
