/*
 * Maps each EmobilityEnvironment ordinal to a fixed case number, so switch statements can branch
 * on stable numbers: TEST is 1, PROD is 2, TESTROLLOUTPROD is 3 and PREPROD is 4.
 */
package dorvatix.component;

import eu.solratec.schwarz.emobility.requirements.EmobilityEnvironment;

/** Ordinal lookup table used when switching over {@link EmobilityEnvironment}. */
public abstract class EnvironmentMapping {

    public static final int[] $SwitchMap$eu$scrm$schwarz$emobility$requirements$EmobilityEnvironment;

    static {
        // The array is sized from values(), so every ordinal has a slot. Any constant not listed
        // here keeps 0 and falls to the default case.
        int[] mapping = new int[EmobilityEnvironment.values().length];
        // Each entry is guarded on its own. If a constant is missing at run time, NoSuchFieldError
        // skips only that entry.
        try {
            mapping[EmobilityEnvironment.TEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EmobilityEnvironment.PROD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EmobilityEnvironment.TESTROLLOUTPROD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EmobilityEnvironment.PREPROD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$eu$scrm$schwarz$emobility$requirements$EmobilityEnvironment = mapping;
    }
}
