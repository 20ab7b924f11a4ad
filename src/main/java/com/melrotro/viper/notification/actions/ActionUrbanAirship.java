/*
 * Maps an action name string to its enum constant by comparing the constant's description.
 */
package com.melrotro.viper.notification.actions;

public enum ActionUrbanAirship {

    SMARTSCHEDULE("SmartSchedule");

    private String description;

    ActionUrbanAirship(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Matching is exact and case-sensitive; a null or unknown name falls through the loop and
     * returns null.
     */
    public static ActionUrbanAirship getActionUrbanAirship(String action){
        for(ActionUrbanAirship actionUrbanAirship : ActionUrbanAirship.values()){
            if(actionUrbanAirship.getDescription().equals(action))
                return actionUrbanAirship;
        }

        return null;
    }
}
