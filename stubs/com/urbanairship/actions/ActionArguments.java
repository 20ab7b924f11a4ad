/*
 * Stand-in for the Urban Airship SDK's ActionArguments: what a push gives an action.
 */
package com.urbanairship.actions;

public class ActionArguments {
}
