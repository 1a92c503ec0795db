/*
 * Lazily resolves the Bluetooth manager from the Koin container, typed both as the public
 * interface and as its implementation.
 */
package at.privatra.sdk.bluetooth

import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import org.koin.core.component.inject

internal object BCBluetoothDependencyProvider : KoinComponent {
    val bluetoothManager: BCBluetoothManager by inject()

    val bluetoothManagerIntern: BCBluetoothManagerImpl by inject()
}
