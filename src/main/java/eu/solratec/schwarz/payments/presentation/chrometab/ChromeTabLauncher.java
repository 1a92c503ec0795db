/*
 * Abstract class with no members; it cannot be instantiated directly.
 */
package eu.solratec.schwarz.payments.presentation.chrometab;

public abstract class ChromeTabLauncher {

}
