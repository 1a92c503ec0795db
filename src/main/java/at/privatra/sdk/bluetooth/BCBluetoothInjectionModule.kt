/*
 * Builds the Koin module that creates one BCBluetoothManagerImpl singleton and binds the
 * BCBluetoothManager interface to that same instance, so both lookups share one object and its
 * state.
 */
package at.privatra.sdk.bluetooth

import org.koin.core.module.Module
import org.koin.dsl.module

internal object BCBluetoothInjectionModule {
    // Builds a fresh module on every access
    val bluetoothSdkModule: Module
        get() = module {
            single<BCBluetoothManagerImpl> { BCBluetoothManager.create() }
            single<BCBluetoothManager> {
                val input = get<BCBluetoothManagerImpl>()
                input
            }
        }
}
