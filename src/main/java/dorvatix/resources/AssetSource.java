package dorvatix.resources;

import eu.solratec.schwarz.emobility.requirements.AnimationIcon;
import eu.solratec.schwarz.emobility.requirements.LottieAnimation;
import eu.solratec.schwarz.emobility.requirements.ProductType;

/**
 * Each getter returns an int for an animation icon, product type or Lottie animation.
 */
public interface AssetSource {
    int getImage(AnimationIcon animationIcon);

    int getIcon(ProductType productType);

    int getLottie(LottieAnimation lottieAnimation);
}
