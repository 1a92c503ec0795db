/*
 * Looks up an int value for an image key, an icon key and a Lottie animation key, one method for
 * each.
 */
package dorvatix.resources;

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobImageKey;
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLottieKey;
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobIconKey;

public interface AssetSource {
    int getImage(SchwarzEmobImageKey animationIcon);

    int getIcon(SchwarzEmobIconKey productType);

    int getLottie(SchwarzEmobLottieKey lottieAnimation);
}
