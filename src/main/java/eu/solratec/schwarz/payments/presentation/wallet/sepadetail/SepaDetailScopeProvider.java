/*
 * Supplies the coroutine scope owned by the SEPA detail fragment. checkNotNullFromProvides throws
 * if the fragment returns no scope, so injection can only succeed once that scope exists.
 */
package eu.solratec.schwarz.payments.presentation.wallet.sepadetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public abstract class SepaDetailScopeProvider
        implements Factory<CoroutineScope>
{

    public static CoroutineScope provideCoroutineScope(SepaDetailFragment aFragment)
    {
        return Preconditions.checkNotNullFromProvides(SepaDetailFragment.ScopeAccess.INSTANCE.getScope(aFragment));
    }

}
