package com.melrotro.viper.view.widget;

/**
 * Simple click handler.
 */
public interface OnClickHandler {
    /**
     * Takes no view or position; implementations capture what they need.
     */
    void handle();
}
