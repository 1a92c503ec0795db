/*
 * Models charging status as subclasses nested inside an abstract ChargeState. States without data
 * are singletons reached through INSTANCE, and because they keep Object's equals, they compare by
 * identity. States holding a ChargeLog.ChargeStatus are built per use and compare by that status;
 * all five of them share the same equals, hashCode and toString pattern. Callers tell states apart
 * with instanceof checks, or by reference for the singletons.
 */
package dorvatix.chargestatus;

import androidx.compose.runtime.internal.StabilityInferred;

import eu.solratec.schwarz.emobility.domain.model.ChargeLog;

@StabilityInferred(parameters = 1)
public abstract class ChargeState {
    @StabilityInferred(parameters = 1)
    public static final class Idle extends ChargeState {
        /**
         * Use INSTANCE: the implicit public constructor still allows new Idle(), and such an
         * object would not equal INSTANCE because equals is not overridden.
         */
        public static final ChargeState.Idle INSTANCE = new ChargeState.Idle();
    }

    @StabilityInferred(parameters = 1)
    public static final class Finished extends ChargeState {
        /**
         * Singleton with identity comparison, as with Idle.
         */
        public static final ChargeState.Finished INSTANCE = new ChargeState.Finished();
    }

    @StabilityInferred(parameters = 1)
    public static final class Starting extends ChargeState {
        public static final ChargeState.Starting INSTANCE = new ChargeState.Starting();
    }

    /**
     * Carries a status, so instances are values: two CancellingCharge objects built separately are
     * equal when they hold the same status.
     */
    @StabilityInferred(parameters = 1)
    public static final class CancellingCharge extends ChargeState {
        /**
         * May be null; equals then matches only another null status, and hashCode returns 0.
         */
        public final ChargeLog.ChargeStatus status;

        public CancellingCharge(ChargeLog.ChargeStatus status) {
            this.status = status;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // The instanceof check also rejects null, so equals(null) is false. A ClickStopButton
            // with the same status is still unequal, since the classes differ.
            if (!(other instanceof ChargeState.CancellingCharge)) {
                return false;
            }
            ChargeState.CancellingCharge that = (ChargeState.CancellingCharge) other;
            // The == operator compares the status by reference, so equal states must hold the same
            // ChargeStatus object or both hold null.
            return status == that.status;
        }

        @Override
        public final int hashCode() {
            ChargeLog.ChargeStatus currentStatus = status;
            // Uses the status hash, or 0 for null, so states that are equal under equals always
            // hash alike, as HashMap and HashSet need.
            return currentStatus == null ? 0 : currentStatus.hashCode();
        }

        @Override
        public final String toString() {
            // The text begins with OnCancellingCharge, not the class name; a null status prints as
            // OnCancellingCharge(status=null).
            return "OnCancellingCharge(status=" + status + ")";
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Charging extends ChargeState {
        public static final ChargeState.Charging INSTANCE = new ChargeState.Charging();
    }

    /**
     * Inside ChargeState the simple name Error means this class and hides java.lang.Error, so code
     * here that needs the JDK type must write its full name.
     */
    @StabilityInferred(parameters = 1)
    public static final class Error extends ChargeState {
        public static final ChargeState.Error INSTANCE = new ChargeState.Error();
    }

    @StabilityInferred(parameters = 1)
    public static final class Paused extends ChargeState {
        public static final ChargeState.Paused INSTANCE = new ChargeState.Paused();
    }

    /**
     * Follows the same value pattern as CancellingCharge: equality by status reference, and hash 0
     * for a null status.
     */
    @StabilityInferred(parameters = 1)
    public static final class ClickStopButton extends ChargeState {
        public final ChargeLog.ChargeStatus status;

        public ClickStopButton(ChargeLog.ChargeStatus status) {
            this.status = status;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ChargeState.ClickStopButton)) {
                return false;
            }
            ChargeState.ClickStopButton that = (ChargeState.ClickStopButton) other;
            return status == that.status;
        }

        @Override
        public final int hashCode() {
            ChargeLog.ChargeStatus currentStatus = status;
            return currentStatus == null ? 0 : currentStatus.hashCode();
        }

        @Override
        public final String toString() {
            // Prints with an On prefix, e.g. OnClickStopButton(status=null) for a null status.
            return "OnClickStopButton(status=" + status + ")";
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Stopping extends ChargeState {
        public static final ChargeState.Stopping INSTANCE = new ChargeState.Stopping();
    }

    /**
     * Follows the same status-carrying value pattern as CancellingCharge.
     */
    @StabilityInferred(parameters = 1)
    public static final class ContactButton extends ChargeState {
        public final ChargeLog.ChargeStatus status;

        public ContactButton(ChargeLog.ChargeStatus status) {
            this.status = status;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ChargeState.ContactButton)) {
                return false;
            }
            ChargeState.ContactButton that = (ChargeState.ContactButton) other;
            return status == that.status;
        }

        @Override
        public final int hashCode() {
            ChargeLog.ChargeStatus currentStatus = status;
            return currentStatus == null ? 0 : currentStatus.hashCode();
        }

        @Override
        public final String toString() {
            return "OnContactButton(status=" + status + ")";
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Loading extends ChargeState {
        public static final ChargeState.Loading INSTANCE = new ChargeState.Loading();
    }

    @StabilityInferred(parameters = 1)
    public static final class Timeout extends ChargeState {
        public static final ChargeState.Timeout INSTANCE = new ChargeState.Timeout();
    }

    /**
     * Distinct from Stopped: the instanceof checks keep a StopConfirmed and a Stopped with the
     * same status unequal.
     */
    @StabilityInferred(parameters = 1)
    public static final class StopConfirmed extends ChargeState {
        public final ChargeLog.ChargeStatus status;

        public StopConfirmed(ChargeLog.ChargeStatus status) {
            this.status = status;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ChargeState.StopConfirmed)) {
                return false;
            }
            ChargeState.StopConfirmed that = (ChargeState.StopConfirmed) other;
            return status == that.status;
        }

        @Override
        public final int hashCode() {
            ChargeLog.ChargeStatus currentStatus = status;
            return currentStatus == null ? 0 : currentStatus.hashCode();
        }

        @Override
        public final String toString() {
            return "OnStopConfirmed(status=" + status + ")";
        }
    }

    /**
     * Follows the same value pattern as the other status-carrying states.
     */
    @StabilityInferred(parameters = 1)
    public static final class Stopped extends ChargeState {
        public final ChargeLog.ChargeStatus status;

        public Stopped(ChargeLog.ChargeStatus status) {
            this.status = status;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ChargeState.Stopped)) {
                return false;
            }
            ChargeState.Stopped that = (ChargeState.Stopped) other;
            return status == that.status;
        }

        @Override
        public final int hashCode() {
            ChargeLog.ChargeStatus currentStatus = status;
            return currentStatus == null ? 0 : currentStatus.hashCode();
        }

        @Override
        public final String toString() {
            return "OnStopped(status=" + status + ")";
        }
    }

    /**
     * Singleton like the other data-free states; compare it against INSTANCE by reference.
     */
    @StabilityInferred(parameters = 1)
    public static final class Unknown extends ChargeState {
        public static final ChargeState.Unknown INSTANCE = new ChargeState.Unknown();
    }
}
