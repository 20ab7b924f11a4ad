/*
 * Hook a hosting activity can implement to adjust each fragment's progress button once its view
 * exists.
 */
package com.melrotro.viper.application.activity.home;

import com.melrotro.viper.widget.ProgressButton;

public interface ProgressButtonPostCreate {
    void onPostCreate(final ProgressButton progressButton);
}
