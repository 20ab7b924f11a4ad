/*
 * An Urban Airship action whose lifecycle hooks only write log lines; the framework runs onStart,
 * perform and onFinish in that order.
 */
package com.melrotro.viper.notification.actions;

import com.urbanairship.Logger;
import com.urbanairship.actions.Action;
import com.urbanairship.actions.ActionArguments;
import com.urbanairship.actions.ActionResult;

public class SmartScheduleAction extends Action{

    @Override
    public boolean acceptsArguments(ActionArguments arguments) {

        // Leaves the default argument check of the base class in place.
        return super.acceptsArguments(arguments);
    }

    @Override
    public void onStart(ActionArguments arguments) {
        Logger.info("Action started!");
    }

    @Override
    public ActionResult perform(ActionArguments arguments) {
        Logger.info("Action is performing!");

        // Returns an empty result, so no value reaches onFinish.
        return ActionResult.newEmptyResult();
    }

    @Override
    public void onFinish(ActionArguments arguments, ActionResult result) {
        Logger.info("Action finished!");
    }
}
