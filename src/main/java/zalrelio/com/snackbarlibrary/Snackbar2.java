/*
 * Carries the snackbar placement and display time. Callers fill a SnackbarBuilder through chained
 * setters and pass it to create, which copies both values into a Snackbar2 with no setters.
 */
package zalrelio.com.snackbarlibrary;

/**
 * Snackbar display settings: gravity and duration
 */

public class Snackbar2 {

    public enum Gravity {
        GRAVITY_TOP,
        GRAVITY_BOTTOM;
    }

    private Gravity gravity;
    private int duration;

    public static Snackbar2 create(SnackbarBuilder builder) {
        return new Snackbar2(builder);
    }

    private Snackbar2(SnackbarBuilder builder) {
        this.gravity = builder.gravity;
        this.duration = builder.duration;
    }

    public Gravity getGravity() {
        return gravity;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Unset fields keep null gravity and zero duration; the manager calls equals on the gravity,
     * so the gravity must be set.
     */
    public static class SnackbarBuilder {

        private Gravity gravity;
        private int duration;

        public SnackbarBuilder setGravity(Gravity gravity) {
            this.gravity = gravity;
            return this;
        }
        public SnackbarBuilder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

    }
}
