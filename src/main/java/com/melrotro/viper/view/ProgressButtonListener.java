/*
 * Two callbacks: one for when an animation starts and one for when it is released.
 */
package com.melrotro.viper.view;

public interface ProgressButtonListener {

    void onAnimationStarted();

    void onAnimationReleased();

}
