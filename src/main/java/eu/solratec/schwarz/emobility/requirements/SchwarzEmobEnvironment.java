/*
 * Four environment values, as returned by the session data provider's getEnvironment.
 */
package eu.solratec.schwarz.emobility.requirements;

public enum SchwarzEmobEnvironment {
    TEST,
    PROD,
    PREPROD,
    TESTROLLOUTPROD;

}
