/*
 * Declares one composable-style call taking an action string, a completion callback, a Modifier,
 * and the Composer and changed value that Compose passes along.
 */
package dorvatix.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public interface ActionComposable {
    public void showAction(String action, Function0 onComplete, Modifier modifier, Composer composer, int changed);
}
