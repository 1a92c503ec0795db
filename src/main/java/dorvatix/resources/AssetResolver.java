/*
 * Resolves icon, image and Lottie keys to int values, one lookup method for each key type.
 */
package dorvatix.resources;

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobIconKey;
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobImageKey;
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLottieKey;

public interface AssetResolver {
  int getIcon(SchwarzEmobIconKey key);

  int getImage(SchwarzEmobImageKey key);

  int getLottie(SchwarzEmobLottieKey key);
}
