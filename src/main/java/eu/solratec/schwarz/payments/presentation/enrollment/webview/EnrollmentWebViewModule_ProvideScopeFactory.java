package eu.solratec.schwarz.payments.presentation.enrollment.webview;

import eu.solratec.schwarz.payments.presentation.enrollment.webview.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.o0;

/**
 * Supplies the coroutine scope bound to the fragment instance.
 */
public abstract class EnrollmentWebViewModule_ProvideScopeFactory implements Factory<o0> {
    public static o0 provideScope(EnrollmentWebViewFragment enrollmentWebViewFragment) {
        // Dagger rejects a null scope here with an exception instead of injecting it.
        return (o0) Preconditions.checkNotNullFromProvides(EnrollmentWebViewFragment.ScopeProvider2.INSTANCE.provideScope(enrollmentWebViewFragment));
    }
}
