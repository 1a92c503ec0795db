/*
 * Chooses the sheet banner to show. A loop campaign banner is built from the country configuration
 * whenever one is available. Otherwise a nearby-charger banner is shown when the caller reports an
 * active state, and no banner is shown when it does not.
 */
package dorvatix.chargepoints

import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import dorvatix.format.FallbackCurrencyFormatter
import dorvatix.model.SheetBanner

public class LoopBannerProvider(
    private val getBuyAndChargeLoopUseCase: CountryConfigurationUseCaseImpl,
    private val currencyFormatter: FallbackCurrencyFormatter,
    private val literalsProvider: SchwarzEmobLiteralsProvider,
) : ActiveStateSetter {

    /**
     * A non-null configuration always wins, whatever isActive is; only when the configuration is
     * null does isActive decide between the nearby banner and null.
     */
    override suspend fun setActive(isActive: Boolean): SheetBanner? {
        val loop = getBuyAndChargeLoopUseCase.getCountryConfiguration()

        loop?.let {
            val amount = currencyFormatter.format(it.minAmountToSpend, "")
            // Fills the campaign text's placeholders. For example, a discount of 10 replaces
            // {discount} with 10, and {amount} takes the formatted minimum spend.
            val resource = literalsProvider
                .get("emobility_master_loopcampaign")
                .replace("{amount}", amount)
                .replace("{discount}", it.discount.toString())
            return SheetBanner(resource, R.drawable.ic_loop_campaign)
        }
        return if (isActive) {
            SheetBanner(
                literalsProvider.get("emobility_chargersdetail_nearlabel"),
                R.drawable.ic_charger_nearby
            )
        } else {
            null
        }
    }
}
