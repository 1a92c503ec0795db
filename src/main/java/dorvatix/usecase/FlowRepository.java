/*
 * observe takes a boolean and state takes nothing, and both return kotlinx flow types.
 */
package dorvatix.usecase;

public interface FlowRepository {

    kotlinx.coroutines.flow.h observe(boolean enabled);

    kotlinx.coroutines.flow.q0 state();

}
