/*
 * Wraps a list of DtcAlert entries, created empty for direct appends.
 */
package com.melrotro.viper.model;

import java.util.ArrayList;

public class DtcAlerts {
    public ArrayList<DtcAlert> dtcalerts = new ArrayList<DtcAlert>();
}
