package at.privatra.sdk.bluetooth

import android.content.Context
import at.privatra.sdk.bluecodesdk.R
import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository

interface BCBluetoothManager {

    /**
     * Every callback argument is nullable, so implementations must handle a null machine, list or
     * exception.
     */
    interface BCBluetoothManagerCallback {

        fun onBluetoothPermissionMissing(missingPermissions: Array<String>?)

        fun didFindVendingMachine(machine: BCVendingMachine?)

        /**
         * Reports the whole scan result at once; a non-null exception signals the scan failed.
         */
        fun didFinishScanForVendingMachines(
            machines: List<BCVendingMachine?>?,
            exception: Exception?
        )
    }

    enum class Environment {
        STAGING, SANDBOX, PRODUCTION;

        /**
         * Staging and sandbox log at level 3 while production uses 9; the else branch can never be
         * reached and also falls back to 9.
         */
        val logLevel: Int
            get() = when (this) {
                STAGING -> 3
                SANDBOX -> 3
                PRODUCTION -> 9
                else -> 9
            }

        /**
         * Each environment maps to its own string resource, so a context is needed to resolve the
         * REST root; the else branch can never be reached and falls back to production.
         */
        fun getRestRootUrl(context: Context): String = when (this) {
            STAGING -> context.getString(R.string.privatra_sdk_bluetooth_rest_root_url_staging)
            SANDBOX -> context.getString(R.string.privatra_sdk_bluetooth_rest_root_url_sandbox)
            PRODUCTION -> context.getString(R.string.privatra_sdk_bluetooth_rest_root_url_production)
            else -> context.getString(R.string.privatra_sdk_bluetooth_rest_root_url_production)
        }
    }

    /**
     * Check whether the users smartphone hardware supports bluetooth or not
     */
    fun hardwareSupportsBluetooth(): Boolean

    /**
     * Check whether all needed bluetooth permissions are granted by the user or not
     */
    fun userGrantedBluetoothPermission(): Boolean

    /**
     * Retrieve the permissions needed for accessing the bluetooth module
     *
     * @return String Array of bluetooth permissions
     */
    fun getBluetoothPermissions(): Array<String>?

    /**
     * Install the BluetoothManager Component and configure the sdk for the backend
     *
     * @param context         Application or Activity Context
     * @param environment     Target Server Environment
     * @param token           Privatra Vending Machine Token
     * @param providerRepository Providerrepository Interface Implementation for fetching Provider Data
     */
    fun init(
        context: Context,
        environment: Environment,
        token: String? = null,
        providerRepository: ProviderRepository
    )

    /**
     * Scan for all Privatra Vending Machines around the user
     */
    fun startScanForVendingMachines()

    /**
     * Stop scanning for Privatra Vending Machines
     */
    fun stopScanForVendingMachines()

    /**
     * set callback
     *
     * @param callback callback object
     */
    fun setCallback(callback: BCBluetoothManagerCallback)

    /**
     * Always returns the concrete implementation; the injection module binds this one instance to
     * both types.
     */
    companion object {
        fun create(): BCBluetoothManagerImpl {
            return BCBluetoothManagerImpl()
        }
    }
}
