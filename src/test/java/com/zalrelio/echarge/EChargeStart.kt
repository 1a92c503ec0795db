package com.zalrelio.echarge

import android.content.Context
import com.zalrelio.zalrelio.Application
import eu.solratec.schwarz.emobility.SchwarzEmobSDK
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobEnvironment
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider
import stubserver.StubServer

/** What the e-charging *StartTest classes share on the way from the start (testsupport/AppStart). */
object EChargeStart {

    /**
     * The e-mobility SDK started again with the providers the app gave it (EMobilityWrapperImpl's), its session data
     * answering the SDK's TEST environment, with the stub server as its test URL (the app's flavour picks a fixed host).
     */
    fun pointEmobilitySdkAtStubServer(app: Application) {
        val wrapper = Application::class.java.getDeclaredField("mEMobilityWrapper").apply { isAccessible = true }.get(app)
        fun <T> provider(name: String): T {
            @Suppress("UNCHECKED_CAST")
            return wrapper.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(wrapper) as T
        }
        val session = provider<SchwarzEmobSessionDataProvider>("sessionDataProvider")
        SchwarzEmobSDK.getInstance().initialize(
            context = provider<Context>("context"),
            outNavigatorProvider = provider("outNavigator"),
            accessTokenProvider = provider("tokenProvider"),
            sessionData = object : SchwarzEmobSessionDataProvider by session {
                override fun getEnvironment() = SchwarzEmobEnvironment.TEST
            },
            literalsProvider = provider("literalsProvider"),
            personalDataProvider = provider("personalDataProvider"),
            tenderProvider = provider("tenderProvider"),
            marketLauncherProvider = provider("marketLauncherProvider"),
            mapProvider = provider("mapProvider"),
            trackEventUseCase = provider("trackingProvider"),
            addressProvider = provider("addressProvider"),
            testUrl = StubServer.baseUrl(),
            assetProvider = provider("assetProvider"),
        )
    }

    /** What the SDK's onboarding stores once it has been seen (on an earlier visit). */
    fun onboardingSeen() {
        SchwarzEmobSDK.getEMobilityComponent()!!.invoke().app.component.createSharedPreferencesDataSource()
            .putValue("onboarding has been seen", true)
    }
}
