package eu.solratec.schwarz.emobility

/**
 * Each invoke returns a new SDK. The companion's lazy getInstance calls it once, so only one
 * instance is ever reached through getInstance.
 */
class SdkFactory : () -> SchwarzEmobSDK {
    override fun invoke(): SchwarzEmobSDK {
        return SchwarzEmobSDK()
    }

    companion object {
        // Instancia única que crea el SDK.
        val instance = SdkFactory()
    }
}
