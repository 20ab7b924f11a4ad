// Stand-in for Fabric's kit base class (crash reporting SDK, not served by any registry): the type
// that Fabric.with registers.
package io.fabric.sdk.android;

public abstract class Kit {
}
