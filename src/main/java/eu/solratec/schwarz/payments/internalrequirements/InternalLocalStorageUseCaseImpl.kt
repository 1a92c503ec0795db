/*
 * Adapts one SecurePreferences instance to both the SDK's internal storage interfaces and the
 * host-facing WriteKeyUseCase and ReadKeyUseCase, so each matching pair of methods reaches the
 * same store.
 */
package eu.solratec.schwarz.payments.internalrequirements

import android.content.Context
import eu.solratec.schwarz.payments.data.environments.Environment2
import eu.solratec.schwarz.payments.requirements.EnvironmentProvider
import eu.solratec.schwarz.payments.requirements.ReadKeyUseCase
import eu.solratec.schwarz.payments.requirements.SchwarzPayEnvironmentProvider
import eu.solratec.schwarz.payments.requirements.WriteKeyUseCase

/**
 * Storage in the SDK's encrypted preferences (SecurePreferences), synced with the host's key use
 * cases when it gives them; the file is per environment.
 */
class InternalLocalStorageUseCaseImpl(
    writeKeyUseCase: WriteKeyUseCase?,
    readKeyUseCase: ReadKeyUseCase?,
    environmentProvider: SchwarzPayEnvironmentProvider,
    context: Context
) : InternalLocalStorageUseCase, WriteKeyUseCase, ReadKeyUseCase {

    /**
     * The environment is mapped by ordinal into Environment2 each time the lambda runs, so both
     * enums must list their entries in the same order.
     */
    private val preferences = SecurePreferences(
        writeKeyUseCase,
        readKeyUseCase,
        EnvironmentProvider { Environment2.fromIndex(environmentProvider().ordinal) },
        context
    )

    /**
     * Writes go through logValue, the same path as the host-facing logValue below.
     */
    override fun write(key: String, value: Any) = preferences.logValue(key, value)

    /**
     * String reads share getString with the host-facing overload, and Boolean reads share
     * getBoolean.
     */
    override fun read(key: String, defaultValue: String): String = preferences.getString(key, defaultValue)

    override fun read(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    override fun logValue(aEventName: String, aVararg: Any) = preferences.logValue(aEventName, aVararg)

    override fun getString(aKey: String, aDefaultValue: String): String = preferences.getString(aKey, aDefaultValue)

    override fun getBoolean(aKey: String, aDefaultValue: Boolean): Boolean = preferences.getBoolean(aKey, aDefaultValue)
}
