/*
 * Its invoke returns a raw kotlinx Flow with no declared element type.
 */
package dorvatix.usecase;

public interface FlowSource {

    kotlinx.coroutines.flow.Flow invoke();

}
