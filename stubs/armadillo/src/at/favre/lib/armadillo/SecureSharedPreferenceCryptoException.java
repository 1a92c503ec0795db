/* Stand-in for the armadillo library (see Armadillo): thrown where the recovery policy says a failure throws. */
package at.favre.lib.armadillo;

public class SecureSharedPreferenceCryptoException extends RuntimeException {
    public SecureSharedPreferenceCryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
