/*
 * WebPageType case that carries one card menu section item.
 */
package at.privatra.sdk.bluecodesdk.business.models

import at.privatra.sdk.token.BCCardMenuSectionItem

class WebPageTypeMenu(val menuItem: BCCardMenuSectionItem) : WebPageType()
