/*
 * Checked exception for key store and certificate failures in the token key code, with an optional
 * underlying cause.
 */
package at.privatra.sdk.token;

final class CertificateSubjectException extends Exception
{
    // region Constructors

    public CertificateSubjectException(String message)
    {
        super(message);
    }

    public CertificateSubjectException(String message, Exception cause)
    {
        super(message, cause);
    }

    // endregion
}
