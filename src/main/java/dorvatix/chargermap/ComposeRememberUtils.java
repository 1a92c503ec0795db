/*
 * Records value as the composer's remembered value, then applies block under key, in that order.
 */
package dorvatix.chargermap;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public abstract class ComposeRememberUtils {
  public static void rememberAndApply(int value, Composer composer, int key, Function2 block) {
    composer.updateRememberedValue(value);
    composer.apply(key, block);
  }
}
