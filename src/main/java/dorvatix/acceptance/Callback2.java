/*
 * Contract that delivers each ScreenEvent action to one onAction method.
 */
package dorvatix.acceptance;

public interface Callback2 {
    void onAction(ScreenEvent action);
}
