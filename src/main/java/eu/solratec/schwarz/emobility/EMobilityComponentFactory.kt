/*
 * Keeps the dependencies given to the SDK's initialize call and builds the dependency graph from
 * them only when invoked. As a function type, an instance is stored in the SDK companion and
 * invoked later by whatever needs the component. Each call checks the required dependencies and
 * constructs a new component, so nothing is built or validated at initialization time.
 */
package eu.solratec.schwarz.emobility

import android.content.Context

import dagger.internal.Preconditions

import eu.solratec.schwarz.emobility.requirements.SuspendAction
import eu.solratec.schwarz.emobility.requirements.AddressProvider
import eu.solratec.schwarz.emobility.requirements.IconProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobCouponsProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobCurrencyFormatter
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobMapProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobMarketLauncherProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobOutNavigatorProvider
import eu.solratec.schwarz.emobility.requirements.PersonalDataProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobRemoteConfigProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSurveyProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTenderProvider
import eu.solratec.schwarz.emobility.requirements.MessageSender

import dorvatix.di.DaggerEmobilityComponent
import dorvatix.di.SdkComponent

/**
 * The coupons, survey and remote-config arguments are plain constructor parameters rather than
 * properties, so they are not kept after construction.
 */
class EMobilityComponentFactory(
    private val context: Context,
    private val outNavigatorProvider: SchwarzEmobOutNavigatorProvider.Factory,
    private val accessTokenProvider: SuspendAction,
    private val sessionData: SchwarzEmobSessionDataProvider,
    private val literalsProvider: SchwarzEmobLiteralsProvider,
    private val personalDataProvider: PersonalDataProvider,
    private val tenderProvider: SchwarzEmobTenderProvider,
    private val marketLauncherProvider: SchwarzEmobMarketLauncherProvider,
    private val mapProvider: SchwarzEmobMapProvider,
    private val trackEventUseCase: MessageSender?,
    private val currencyFormatter: SchwarzEmobCurrencyFormatter?,
    private val addressProvider: AddressProvider?,
    couponsProvider: SchwarzEmobCouponsProvider?,
    private val testUrl: String?,
    private val assetProvider: IconProvider?,
    surveyProvider: SchwarzEmobSurveyProvider.Factory?,
    remoteConfigProvider: SchwarzEmobRemoteConfigProvider?
) : () -> SdkComponent {

    /**
     * Returns a fresh component on every call rather than caching one, so callers that need one
     * shared graph must keep the result themselves.
     */
    override fun invoke(): SdkComponent {
        // The nine required dependencies are checked in turn, and the first null one makes
        // checkNotNull throw a NullPointerException; the optional ones are not checked and reach
        // the component as given, possibly null.
        Preconditions.checkNotNull(context)
        Preconditions.checkNotNull(outNavigatorProvider)
        Preconditions.checkNotNull(accessTokenProvider)
        Preconditions.checkNotNull(sessionData)
        Preconditions.checkNotNull(literalsProvider)
        Preconditions.checkNotNull(personalDataProvider)
        Preconditions.checkNotNull(tenderProvider)
        Preconditions.checkNotNull(marketLauncherProvider)
        // The arguments below are positional and follow the order of this class's constructor
        // parameters, with nulls filling the thirteenth, sixteenth and seventeenth slots.
        Preconditions.checkNotNull(mapProvider)
        // Coupons, survey and remote config providers are not passed on to the component.
        return DaggerEmobilityComponent(
            context,
            outNavigatorProvider,
            accessTokenProvider,
            sessionData,
            literalsProvider,
            personalDataProvider,
            tenderProvider,
            marketLauncherProvider,
            mapProvider,
            trackEventUseCase,
            currencyFormatter,
            addressProvider,
            null,
            testUrl,
            assetProvider,
            null,
            null
        )
    }
}
