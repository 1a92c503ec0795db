package com.zalrelio.echarge

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import com.zalrelio.common.account.UserAddressWrapper
import com.zalrelio.common.account.UserInfo
import com.zalrelio.common.account.UserInfoEntity
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.mss.ServicesStart.openProfile
import com.zalrelio.mss.ServicesStart.tapProfileItem
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.testsupport.AppStart
import dorvatix.binding.SearchChargerBinding
import dorvatix.chargelog.texts
import dorvatix.chargers.ChargersFragment
import dorvatix.chargersearch.SearchChargerFragment
import eu.solratec.schwarz.emobility.SchwarzEmobSDK
import eu.solratec.schwarz.emobility.presentation.EmobilityActivity
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobEnvironment
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPackageManager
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

    /**
     * The device, before the app starts (its service check keeps its first answer): HMS Core installed; Robolectric's
     * device has no Google Play services. Robolectric keeps the installed packages for every package manager, so the
     * package goes in before the Application (and with it a package manager) exists, as AppStart's network does.
     */
    @Suppress("UNCHECKED_CAST")
    fun hmsCoreInstalled() {
        val packages = ShadowPackageManager::class.java.getDeclaredField("packageInfos").apply { isAccessible = true }
            .get(null) as MutableMap<String, PackageInfo>
        packages["com.huawei.hwid"] = PackageInfo().apply {
            packageName = "com.huawei.hwid"
            applicationInfo = ApplicationInfo().apply { packageName = "com.huawei.hwid"; flags = ApplicationInfo.FLAG_INSTALLED }
        }
    }

    /**
     * The device's animations off: the charger map's loading chip animates for ever, and Robolectric's start of the
     * e-mobility screen may then never idle (when the map is ready within it).
     */
    fun animationsOff(app: Application) =
        android.provider.Settings.Global.putFloat(app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)

    /**
     * Anna signed in (CrmStart.signedIn) with the e-charging sign-in of her German home store: the German settings name
     * the e-charging sign-in client, the one her token was issued for; she is an e-mobility member with an address.
     */
    fun AppStart.signedInForEcharging() {
        network.putCountry("DE", mapOf("enabled" to true, "url" to "https://de.example", "seperator" to ".",
            "emobility" to mapOf("clientIDs" to mapOf("android" to "app-client"))))
        signedIn()
        UserInfoEntity.create(UserInfo.DOCUMENT_ID).builder().setRoles(listOf("EmobilityMember"))
            .setUserAddress(listOf(UserAddressWrapper.create().builder().setStreet("Rathausstrasse 1").setCity("Neckarsulm")
                .setCountry("DE").exit())).exit().save()
    }

    /** The SDK's screen, opened by the profile's e-charging item. */
    fun AppStart.openEmobility(main: MainActivity): EmobilityActivity {
        openProfile(main)
        tapProfileItem(main, "E_MOBILITY")
        var started: Intent? = null
        waitFor("the e-mobility screen to be started") {
            started = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == EmobilityActivity::class.java.name }
            started != null
        }
        return open(started!!)
    }

    /** The charger map's search for [query]: the result row that names [charger] (the map shown on [emobility]). */
    fun AppStart.searchResult(emobility: EmobilityActivity, query: String, charger: String): View {
        var map: ChargersFragment? = null
        waitFor("the charger map") { map = emobility.shown() as? ChargersFragment; map?.binding != null }
        val toolbar = map!!.binding!!.toolbar
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        var search: SearchChargerBinding? = null
        waitFor("the charger search") {
            search = (emobility.shown() as? SearchChargerFragment)?.view?.let { SearchChargerBinding.bind(it) }
            search != null
        }
        search!!.searchView.setQuery(query, false)
        var result: View? = null
        waitFor("the search's result") {
            val list = search!!.searchChargerRecyclerView
            result = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { charger in texts(it) }
            list.isShown && result != null
        }
        save(emobility, "echarge-search")
        return result!!
    }

    /** The screen the SDK's screen shows now. */
    fun EmobilityActivity.shown() = supportFragmentManager.fragments.lastOrNull { it.isAdded }
}
