package com.melrotro.viper.view.common;

/**
 * CommandButton operations
 */
public interface CommandButton {

    /**
     * start animating.
     */
    void startAnimating();

    /**
     * stop animating
     *
     * @param showCompleteImage the boolean showCompleteImage
     */
    void stopAnimating(final boolean showCompleteImage);

    /**
     * cancel animation.
     */
    void cancelAnimation();
}
