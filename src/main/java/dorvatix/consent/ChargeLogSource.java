/*
 * Exposes Stampcard values as a Flow that callers collect.
 */
package dorvatix.consent;

import dorvatix.model.Stampcard;

import kotlinx.coroutines.flow.Flow;

public interface ChargeLogSource {
    Flow<Stampcard> logSource();
}
