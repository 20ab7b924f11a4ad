package com.melrotro.viper.mvp;

/**
 * Marker for the view side of a screen, which its presenter talks to.
 */
public interface BaseView {
}
