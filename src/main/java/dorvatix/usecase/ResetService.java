/*
 * Declares reset, which takes a boolean flag and returns nothing.
 */
package dorvatix.usecase;

public interface ResetService {

    void reset(boolean enabled);

}
