/*
 * Defines a one-method callback that hands a view a UiEvent to render.
 */
package dorvatix.acceptance;

public interface AcceptanceView {
    void renderState(UiEvent state);
}
