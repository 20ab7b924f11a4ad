/*
 * Generic interface through which an object hands out its component of type C.
 */
package com.melrotro.viper.dependencies;

public interface HasComponent<C> {

    C getComponent();
}
