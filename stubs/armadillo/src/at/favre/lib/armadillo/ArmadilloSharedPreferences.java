/* Stand-in for the armadillo library (see Armadillo): SharedPreferences whose content is encrypted. */
package at.favre.lib.armadillo;

import android.content.SharedPreferences;

public interface ArmadilloSharedPreferences extends SharedPreferences {
}
