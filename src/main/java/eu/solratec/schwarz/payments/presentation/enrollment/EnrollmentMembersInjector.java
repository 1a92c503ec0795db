/*
 * Static setters that fill four fields of an EnrollmentStatusFragment: literals, resultTracker,
 * tenderProvider and requirementsChecker. Each method is a single assignment of its argument, so a
 * null argument is stored as is. Any call order gives the same final state.
 */
package eu.solratec.schwarz.payments.presentation.enrollment;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.internalrequirements.LocalRequirements;
import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings;
import eu.solratec.schwarz.payments.presentation.enrollment.tracking.EnrollmentTracker;
import eu.solratec.schwarz.payments.requirements.StringSupplier;

/**
 * Abstract and without instance members, so it is used only through its static methods and never
 * instantiated.
 */
public abstract class EnrollmentMembersInjector implements MembersInjector {
    public static void injectCoordinator(EnrollmentStatusFragment enrollmentStatusFragment, LocalizedStrings literals) {
        enrollmentStatusFragment.literals = literals;
    }

    public static void injectTracker(EnrollmentStatusFragment enrollmentStatusFragment, EnrollmentTracker resultTracker) {
        enrollmentStatusFragment.resultTracker = resultTracker;
    }

    public static void injectRequirements(EnrollmentStatusFragment enrollmentStatusFragment, StringSupplier tenderProvider) {
        enrollmentStatusFragment.tenderProvider = tenderProvider;
    }

    /**
     * Writes requirementsChecker; the parameter type decides the field, not the method name.
     */
    public static void injectRepository(EnrollmentStatusFragment enrollmentStatusFragment, LocalRequirements requirementsChecker) {
        enrollmentStatusFragment.requirementsChecker = requirementsChecker;
    }
}
