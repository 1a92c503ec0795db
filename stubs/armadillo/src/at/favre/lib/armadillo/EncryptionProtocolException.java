/* Stand-in for the armadillo library (see Armadillo): a value could not be encrypted or decrypted. */
package at.favre.lib.armadillo;

public class EncryptionProtocolException extends Exception {
    public EncryptionProtocolException(String message, Throwable cause) {
        super(message, cause);
    }
}
