package com.melrotro.viper.model;

/**
 * Purpose of this is to give two different types a common interface for
 * the RecyclerView Adapter
 */

public interface DiagnosticsItem {
}
