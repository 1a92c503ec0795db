/*
 * Maps a Java class object to its Kotlin KClass through a single stateless resolver method.
 */
package at.privatra.sdk.bluecodesdk.injection

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

internal object ParameterResolver {

    fun resolveKotlinClass(scope: Scope, scopeName: String, it: ParametersHolder, parameterName: String, clazz: Class<*>): KClass<*> {
        // The kotlin extension property supplies the KClass view of the given Java class.
        return clazz.kotlin
    }

}
