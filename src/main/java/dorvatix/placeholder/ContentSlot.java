/*
 * Declares a render callback that takes a String, an a_2 function, a Modifier, a Composer and an
 * int.
 */
package dorvatix.placeholder;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public interface ContentSlot {
  void render(java.lang.String component, kotlin.jvm.functions.a_2 title, Modifier user, Composer id, int intent);
}
