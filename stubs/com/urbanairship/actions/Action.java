/*
 * Stand-in for the Urban Airship SDK's Action: work a push can ask for (the members the app's
 * action overrides).
 */
package com.urbanairship.actions;

public abstract class Action {

    public boolean acceptsArguments(ActionArguments arguments) {
        return arguments != null;
    }

    public void onStart(ActionArguments arguments) {
    }

    public abstract ActionResult perform(ActionArguments arguments);

    public void onFinish(ActionArguments arguments, ActionResult result) {
    }
}
