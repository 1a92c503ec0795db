/*
 * Synchronous predicate over one code string, with no coroutine involved.
 */
package eu.solratec.schwarz.payments.domain.usecase.enrollment;

public interface EnrollmentCodeValidator {
    boolean isValid(String code);
}
