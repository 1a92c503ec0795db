/*
 * Picks the banner for the charger sheet. An active loop campaign wins over the wallet flag, and
 * the result is null when neither applies.
 */
package dorvatix.usecase

import eu.solratec.schwarz.emobility.AppIcons
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import dorvatix.format.CurrencyFormatter
import dorvatix.model2.SheetBanner

class LoopDiscountLabelBuilder(
    private val getBuyAndChargeLoopUseCase: CountryFeaturesUseCase,
    private val currencyFormatter: CurrencyFormatter,
    private val literalsProvider: SchwarzEmobLiteralsProvider,
) : ChargingService {

    override suspend fun setCharging(isWalletFeatureEnabled: Boolean): SheetBanner? {
        val loopCampaign = getBuyAndChargeLoopUseCase
            .getCountryFeatures()

        return if (loopCampaign != null) {
            // The formatted minimum spend fills the {amount} placeholder of the localized literal.
            val minimumAmount = currencyFormatter.format(loopCampaign.minAmountToSpend, "")
            // Both placeholders are plain text replacements. For example, "Spend {amount}, save
            // {discount}" with discount 5 becomes "Spend <formatted amount>, save 5".
            val loopBanner = literalsProvider.get(
                "emobility_master_loopcampaign",
            ).replace("{amount}", minimumAmount)
                .replace("{discount}", loopCampaign.discount.toString())
            SheetBanner(loopBanner, AppIcons.LOOP_CAMPAIGN)
        } else if (isWalletFeatureEnabled) {
            SheetBanner(
                text = literalsProvider.get("emobility_chargersdetail_nearlabel"),
                image = AppIcons.NEAR_LABEL,
            )
        } else {
            null
        }
    }
}
