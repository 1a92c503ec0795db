/*
 * Fills the assistance screen's state from the view model's literals and asset providers, then
 * emits it into the view model's stateBacking, which the fragment's ViewRenderer collects. load
 * suspends because emit does, so it must be called from a coroutine.
 */
package dorvatix.assistance

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobImageKey

/**
 * Builds [AssistanceState.Data] from literals and assets and emits it to the presenter's shared flow.
 * When state is [AssistanceState.Empty], the assistance screen renders no content.
 */
internal class StateLoader(private val presenter: AssistanceViewModel) {

    suspend fun load() {
        val literals = presenter.literalsProvider

        // Only the version literal passes a fallback as its second argument; every other key
        // relies on the provider's own handling of a missing entry.
        val content = AssistanceState.Data(
            emobilityVersion = literals.get("emobility_assistanceconnect_versiontext", "2.0.3"),
            title = literals.get("emobility_assistance_title"),
            step1Image = presenter.assetProvider.getImage(SchwarzEmobImageKey.CHARGER_CONNECTED),
            step1Title = literals.get("emobility_assistance_steponetitle"),
            step1Body = literals.get("emobility_assistance_steponedescription"),
            step2Image = presenter.assetProvider.getImage(SchwarzEmobImageKey.PAYMENT_CARD),
            step2Title = literals.get("emobility_assistance_steptwotitle"),
            step2Body = literals.get("emobility_assistance_steptwodescription"),
            step3Image = presenter.assetProvider.getImage(SchwarzEmobImageKey.CHARGING_THUNDER),
            step3Title = literals.get("emobility_assistance_stepthreetitle"),
            step3Body = literals.get("emobility_assistance_stepthreedescription"),
            callButtonText = literals.get("emobility_assistance_positivebutton")
        )
        presenter.stateBacking.emit(content)
    }
}
