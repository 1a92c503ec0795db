/*
 * Abstract screen state with two data-free singleton subtypes, each shared through INSTANCE and
 * compared by identity.
 */
package dorvatix.charging2;

public abstract class ScreenState {

    public static final class ScreenStateOne extends ScreenState {
        public static final ScreenStateOne INSTANCE = new ScreenStateOne();
    }

    public static final class ScreenStateTwo extends ScreenState {
        public static final ScreenStateTwo INSTANCE = new ScreenStateTwo();
    }
}
