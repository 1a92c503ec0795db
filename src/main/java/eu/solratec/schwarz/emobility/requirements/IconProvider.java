package eu.solratec.schwarz.emobility.requirements;

public interface IconProvider {
    /**
     * Null return means no resource for that key.
     */
    Integer getIcon(ProductType productType);

    Integer getImage(AnimationIcon animationIcon);

    Integer getLottie(LottieAnimation lottieAnimation);
}
