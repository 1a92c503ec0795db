/*
 * Holds four fixed storage key names, built once at class load.
 */
package eu.solratec.schwarz.payments.internalrequirements;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SecureStorageKeys {
    private static final List<String> secureKeys = CollectionsKt.listOf(new String[]{"sepa_tooltip_showed", "pin_validation_key", "INITIALIZATION_VECTOR", "DATA_ENCRYPTED"});

    /**
     * The same list instance is returned on every call, so all callers share it.
     */
    public static final List<String> getSecureKeys() {
        return secureKeys;
    }
}
