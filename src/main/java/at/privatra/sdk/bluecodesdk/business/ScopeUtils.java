/*
 * Returns the root Koin scope by going from the component to its Koin instance and then to that
 * instance's scope registry.
 */
package at.privatra.sdk.bluecodesdk.business;

import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

public final class ScopeUtils {
    public static Scope resolveRootScope(final KoinComponent component) {
        return component.getKoin().getScopeRegistry().getRootScope();
    }
}
