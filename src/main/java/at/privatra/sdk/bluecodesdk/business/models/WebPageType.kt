/*
 * Defines a closed, serializable set of web page kinds, one singleton object per kind.
 */
package at.privatra.sdk.bluecodesdk.business.models

import java.io.Serializable

sealed class WebPageType : Serializable
