/*
 * Its invoke returns a Flow typed to Stampcard elements, unlike the raw FlowSource.
 */
package dorvatix.usecase;

import dorvatix.model.Stampcard;

public interface StatusFlowSource {

    kotlinx.coroutines.flow.Flow<Stampcard> invoke();

}
