/*
 * Maps smart-fence, speed and starter alert settings to the backend action strings and classifies
 * those strings. Fence order A always maps to zone3 actions and order B to zone2, in every method
 * here. For each zone there are four actions: enable and disable, each for entry and exit. All
 * methods are static and keep no state.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.model;

import com.google.common.collect.Sets;
import com.melrotro.viper.api.json.response.dccs.item.SearchScheduleItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class Alerts
{
    /**
     * Returns true for the four entry actions, whether enable or disable, and false for exit
     * actions and unknown strings. A null action throws, because Java's switch on a String
     * dereferences it.
     */
    public static boolean isEnterAlert(String action)
    {
        switch (action)
        {
            case "enable_zone2_entry_alert":
            case "enable_zone3_entry_alert":
            case "disable_zone2_entry_alert":
            case "disable_zone3_entry_alert":
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for the four enable actions, entry or exit. Disable actions and unknown
     * strings give false, and null throws as in isEnterAlert.
     */
    public static boolean isEnableAction(String action)
    {
        switch (action)
        {
            case "enable_zone2_entry_alert":
            case "enable_zone2_exit_alert":
            case "enable_zone3_entry_alert":
            case "enable_zone3_exit_alert":
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Each call returns a new mutable HashSet, so callers can change the result without affecting
     * later calls.
     */
    public static Set<String> getActionsForSchedule(ScheduledType type)
    {
        switch (type)
        {
            case SMART_FENCE_A:
            {
                return getSmartFenceAActions();
            }

            case SMART_FENCE_B:
            {
                return getSmartFenceBActions();
            }

            case SPEED:
            {
                return getSpeedActions();
            }

            case POWER_SPORT_ENABLE_STARTER:
            {
                return getEnableStarterActions();
            }

            // Any ScheduledType not handled above fails here, with its name in the message.
            default:
            {
                throw new IllegalArgumentException("Illegal type [" + type.name() + "].");
            }
        }
    }

    public static Set<String> getEnableStarterActions()
    {
        return Sets.newHashSet(new String[]{"enable_starter"});
    }

    public static Set<String> getSpeedActions()
    {
        return Sets.newHashSet(new String[]{"set_speed_alert"});
    }

    public static Set<String> getSmartFenceAActions()
    {
        return Sets.newHashSet(new String[]{"enable_zone3_entry_alert", "enable_zone3_exit_alert", "disable_zone3_entry_alert", "disable_zone3_exit_alert"});
    }

    public static Set<String> getSmartFenceBActions()
    {
        return Sets.newHashSet(new String[]{"enable_zone2_entry_alert", "enable_zone2_exit_alert", "disable_zone2_entry_alert", "disable_zone2_exit_alert"});
    }

    /**
     * Any direction other than ENTER, including null, is treated as exit. Any order other than A,
     * including null, is treated as B. Example: ENTER with A gives enable_zone3_entry_alert, and
     * exit with B gives enable_zone2_exit_alert.
     */
    public static String getEnableSmartFenceCommand(SmartFenceDirectionType direction, SmartFenceOrderType orderType)
    {
        if (orderType == SmartFenceOrderType.A)
        {
            if (direction == SmartFenceDirectionType.ENTER)
            {
                return "enable_zone3_entry_alert";
            }
            else
            {
                return "enable_zone3_exit_alert";
            }
        }
        else
        {
            if (direction == SmartFenceDirectionType.ENTER)
            {
                return "enable_zone2_entry_alert";
            }
            else
            {
                return "enable_zone2_exit_alert";
            }
        }
    }

    /**
     * Returns the disable action for the direction opposite to the one given, in the same zone.
     * For example, ENTER with A gives disable_zone3_exit_alert, which switches off exit alerts on
     * that fence.
     */
    public static String getDisableOtherDirectionSmartFenceCommand(SmartFenceDirectionType direction, SmartFenceOrderType orderType)
    {
        if (orderType == SmartFenceOrderType.A)
        {
            if (direction == SmartFenceDirectionType.ENTER)
            {
                return "disable_zone3_exit_alert";
            }
            else
            {
                return "disable_zone3_entry_alert";
            }
        }
        else
        {
            if (direction == SmartFenceDirectionType.ENTER)
            {
                return "disable_zone2_exit_alert";
            }
            else
            {
                return "disable_zone2_entry_alert";
            }
        }
    }

    /**
     * Returns the disable action for the same direction and zone that getEnableSmartFenceCommand
     * enables, with the same fallbacks: anything other than ENTER means exit, and anything other
     * than A means zone2.
     */
    public static String getDisableSmartFenceCommand(SmartFenceDirectionType direction, SmartFenceOrderType orderType)
    {
        if (orderType == SmartFenceOrderType.A)
        {
            if (direction == SmartFenceDirectionType.ENTER)
            {
                return "disable_zone3_entry_alert";
            }
            else
            {
                return "disable_zone3_exit_alert";
            }
        }
        else
        {
            if (direction == SmartFenceDirectionType.ENTER)
            {
                return "disable_zone2_entry_alert";
            }
            else
            {
                return "disable_zone2_exit_alert";
            }
        }
    }

    /**
     * Returns a new list and leaves the input unchanged. Items keep their input order. Items whose
     * action belongs to the other zone, or is not a fence action, are dropped. Example: with
     * isOrderA true, zone3 items pass and zone2 items are removed.
     */
    public static List<SearchScheduleItem> filterSmartfenceAlerts(List<SearchScheduleItem> alerts, boolean isOrderA)
    {
        List<SearchScheduleItem> out = new ArrayList<>();
        for (SearchScheduleItem x : alerts)
        {
            if (isOrderA)
            {
                // Calling equals on the literal means an item with a null action is simply
                // excluded instead of throwing. These four strings are the same set as
                // getSmartFenceAActions, and the zone2 branch matches getSmartFenceBActions.
                if ("enable_zone3_entry_alert".equals(x.getAction())
                        || "enable_zone3_exit_alert".equals(x.getAction())
                        || "disable_zone3_entry_alert".equals(x.getAction())
                        || "disable_zone3_exit_alert".equals(x.getAction()))
                {
                    out.add(x);
                }
            }
            else
            {
                if ("enable_zone2_entry_alert".equals(x.getAction())
                        || "enable_zone2_exit_alert".equals(x.getAction())
                        || "disable_zone2_entry_alert".equals(x.getAction())
                        || "disable_zone2_exit_alert".equals(x.getAction()))
                {
                    out.add(x);
                }
            }
        }
        return out;
    }

    /**
     * Returns the action that sets a circular geozone, following the same pairing: order A gives
     * zone3 and order B gives zone2.
     */
    public static String getSetCircleCommand(boolean isOrderA)
    {
        if (isOrderA)
        {
            return "set_geozone3_circle";
        }
        else
        {
            return "set_geozone2_circle";
        }
    }
}
