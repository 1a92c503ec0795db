/*
 * Connects the app to the e-mobility SDK and the PrivaTra screen. initializeEMobility passes this
 * object's providers to the SDK. startEMobility asks the SDK for its entry intent and launches it.
 * The two PrivaTra methods delegate to privaTraActivityInterface. Both SDK calls go through
 * SchwarzEmobSDK.getInstance(), so whatever initializeEMobility configures lives in that shared
 * instance, not in this wrapper. Every method passes the same stored context.
 */
package com.zalrelio.echarge

import android.content.Context
import android.content.Intent

import com.zalrelio.common.facade.privatra.PrivaTraActivityInterface
import com.zalrelio.common.facade.privatra.PrivaTraActivityOpenedFromEnum
import com.zalrelio.echarge.provider.EMobilityAddressProvider
import com.zalrelio.echarge.provider.EMobilityAssetProvider
import com.zalrelio.echarge.provider.EMobilityLiteralsProvider
import com.zalrelio.echarge.provider.EMobilityMapProvider
import com.zalrelio.echarge.provider.EMobilityMarketLauncherProvider
import com.zalrelio.echarge.provider.EMobilityOutNavigator
import com.zalrelio.echarge.provider.EMobilityPersonalDataProvider
import com.zalrelio.echarge.provider.EMobilitySessionDataProvider
import com.zalrelio.echarge.provider.EMobilityTenderProvider
import com.zalrelio.echarge.provider.EMobilityTokenProvider
import com.zalrelio.echarge.provider.EMobilityTrackingProvider

import eu.solratec.schwarz.emobility.SchwarzEmobSDK

/**
 * Adapts the app's providers to the SchwarzEmobSDK singleton and links the e-mobility flow to the
 * PrivaTra screen.
 */
internal class EMobilityWrapperImpl(
    private val context: Context,
    private val literalsProvider: EMobilityLiteralsProvider,
    private val marketLauncherProvider: EMobilityMarketLauncherProvider,
    private val personalDataProvider: EMobilityPersonalDataProvider,
    private val tokenProvider: EMobilityTokenProvider,
    private val sessionDataProvider: EMobilitySessionDataProvider,
    private val mapProvider: EMobilityMapProvider,
    private val tenderProvider: EMobilityTenderProvider,
    private val outNavigator: EMobilityOutNavigator,
    private val addressProvider: EMobilityAddressProvider,
    private val trackingProvider: EMobilityTrackingProvider,
    private val privaTraActivityInterface: PrivaTraActivityInterface,
    private val assetProvider: EMobilityAssetProvider,
) : EMobilityWrapper {

    /**
     * Every constructor provider is passed by name except privaTraActivityInterface, which only
     * the PrivaTra methods use. Note that trackingProvider fills the trackEventUseCase parameter.
     */
    override fun initializeEMobility() {
        SchwarzEmobSDK.getInstance().initialize(
            context = context,
            outNavigatorProvider = outNavigator,
            accessTokenProvider = tokenProvider,
            sessionData = sessionDataProvider,
            literalsProvider = literalsProvider,
            personalDataProvider = personalDataProvider,
            tenderProvider = tenderProvider,
            marketLauncherProvider = marketLauncherProvider,
            mapProvider = mapProvider,
            addressProvider = addressProvider,
            trackEventUseCase = trackingProvider,
            assetProvider = assetProvider,
        )
    }

    override fun startEMobility(): Intent {
        val intent = SchwarzEmobSDK.getInstance().getEntryPoints().getEmobilityIntent(context)
        // The context may not be an Activity, and Android refuses to start an activity from such a
        // context unless FLAG_ACTIVITY_NEW_TASK is set. setFlags replaces any flags the SDK
        // already put on the intent rather than adding to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        // The intent has already been started at this point, so callers receive it only for
        // inspection.
        return intent
    }

    override fun startPrivaTra() {
        // E_MOBILITY marks the PrivaTra screen as opened from this flow.
        privaTraActivityInterface.openPrivaTraActivity(
            context,
            PrivaTraActivityOpenedFromEnum.E_MOBILITY,
        )
    }

    /**
     * Uses the same context that startPrivaTra passed when opening the screen.
     */
    override fun closePrivaTra() {
        privaTraActivityInterface.closePrivaTraActivity(context)
    }
}
