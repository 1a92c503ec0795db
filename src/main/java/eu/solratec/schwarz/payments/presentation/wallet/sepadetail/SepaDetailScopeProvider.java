package eu.solratec.schwarz.payments.presentation.wallet.sepadetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.o0;

public abstract class SepaDetailScopeProvider
        implements Factory<o0>
{

    public static o0 provideCoroutineScope(SepaDetailFragment aFragment)
    {
        // Scope comes from the fragment; null is rejected instead of injected.
        return Preconditions.checkNotNullFromProvides(SepaDetailFragment.ScopeAccess.INSTANCE.getScope(aFragment));
    }

}
