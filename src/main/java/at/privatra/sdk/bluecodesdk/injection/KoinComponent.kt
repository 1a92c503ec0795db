package at.privatra.sdk.bluecodesdk.injection

import org.koin.core.Koin

/**
 * Provides access to the SDK's Koin instance.
 */
interface KoinComponent : org.koin.core.component.KoinComponent {
    /**
     * Lookups use the SDK's own Koin rather than Koin's global context.
     */
    override fun getKoin(): Koin {
        return KoinContext.koin
    }
}
