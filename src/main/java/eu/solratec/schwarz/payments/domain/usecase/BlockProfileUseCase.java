/*
 * Single-method contract that takes a profile id and returns an untyped Object.
 */
package eu.solratec.schwarz.payments.domain.usecase;

public interface BlockProfileUseCase {
    Object execute(String profileId);
}
