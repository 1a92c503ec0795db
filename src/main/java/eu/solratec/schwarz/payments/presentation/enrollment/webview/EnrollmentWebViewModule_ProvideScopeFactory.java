/*
 * Supplies the coroutine scope for the enrollment web view fragment by delegating to the
 * fragment's ScopeProvider2 singleton.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.webview;

import eu.solratec.schwarz.payments.presentation.enrollment.webview.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public abstract class EnrollmentWebViewModule_ProvideScopeFactory implements Factory<CoroutineScope> {
    public static CoroutineScope provideScope(EnrollmentWebViewFragment enrollmentWebViewFragment) {
        // checkNotNullFromProvides throws if the provider returns null, so callers never receive a
        // null scope.
        return (CoroutineScope) Preconditions.checkNotNullFromProvides(EnrollmentWebViewFragment.ScopeProvider2.INSTANCE.provideScope(enrollmentWebViewFragment));
    }
}
