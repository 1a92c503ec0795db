package at.privatra.sdk.bluecodesdk.business.models

import java.io.Serializable

internal sealed class WebPageType : Serializable
