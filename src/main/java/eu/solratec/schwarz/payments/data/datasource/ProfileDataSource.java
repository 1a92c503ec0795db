/*
 * Profile operations exposed as Kotlin suspend functions: each method takes a trailing
 * Continuation and returns Object, the result or a suspension marker. The calls cover reading,
 * saving, resetting and deleting a profile, PIN change and check, default selection and card
 * registration.
 */
package eu.solratec.schwarz.payments.data.datasource;

import eu.solratec.schwarz.payments.domain.model.Address2;
import kotlin.coroutines.Continuation;

/**
 * Defines the contract for accessing profile-related API operations.
 */
public interface ProfileDataSource {
    Object fetchProfile(Continuation continuation);
    Object saveProfile(Address2 address, Continuation continuation);
    Object fetchProfileById(String profileId, Continuation continuation);
    Object fetchProfileStatus(Continuation continuation);
    Object fetchPaymentMethods(Continuation continuation);
    Object deleteProfile(Continuation continuation);
    Object resetProfile(Continuation continuation);
    Object changePin(String currentPin, String newPin, Continuation continuation);
    Object validatePin(String profileId, Continuation continuation);
    /**
     * The boolean comes before profileId here, unlike the id-first order of the other methods that
     * take an id.
     */
    Object setDefaultProfile(boolean isDefault, String profileId, Continuation continuation);
    Object removeProfile(String profileId, Continuation continuation);
    Object registerCard(String cardToken, String registerProfileId, Continuation continuation);
    Object getBlockedStatus(String profileId, Continuation continuation);
}
