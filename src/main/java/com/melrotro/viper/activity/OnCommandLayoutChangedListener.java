/*
 * Single-method callback signalling that a bottom layout has changed; it carries no data.
 */
package com.melrotro.viper.activity;

public interface OnCommandLayoutChangedListener {

    void onBottomLayoutChanged();
}
