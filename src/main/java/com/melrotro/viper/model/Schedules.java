/*
 * Wraps a list of Scudule entries, created empty for direct appends.
 */
package com.melrotro.viper.model;

import java.util.ArrayList;

public class Schedules
{
    public ArrayList<Scudule> schedules=new ArrayList<Scudule>();
}
