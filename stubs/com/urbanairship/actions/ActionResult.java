/*
 * Stand-in for the Urban Airship SDK's ActionResult: what an action gives back.
 */
package com.urbanairship.actions;

public class ActionResult {

    public static ActionResult newEmptyResult() {
        return new ActionResult();
    }
}
