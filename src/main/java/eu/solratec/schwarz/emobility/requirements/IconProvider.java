/*
 * Maps icon, image and Lottie keys to Integer results; because the type is boxed, a result may be
 * null.
 */
package eu.solratec.schwarz.emobility.requirements;

public interface IconProvider {
    Integer getIcon(SchwarzEmobIconKey productType);

    Integer getImage(SchwarzEmobImageKey animationIcon);

    Integer getLottie(SchwarzEmobLottieKey lottieAnimation);
}
