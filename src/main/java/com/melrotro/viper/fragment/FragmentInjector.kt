package com.melrotro.viper.fragment

/**
 * Interface used to inject fragment interfaces into a fragment generically
 */
interface FragmentInjector<out T> {
    /**
     * The result is nullable, so callers must handle null before injecting.
     */
    fun injector(): T?
}
