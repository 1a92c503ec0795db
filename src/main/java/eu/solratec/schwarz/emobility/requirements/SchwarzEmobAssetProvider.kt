package eu.solratec.schwarz.emobility.requirements

interface SchwarzEmobAssetProvider {
    /**
     * Null return means no resource for that key.
     */
    fun getIcon(key: SchwarzEmobIconKey): Int?

    fun getImage(key: SchwarzEmobImageKey): Int?

    fun getLottie(key: SchwarzEmobLottieKey): Int?
}
