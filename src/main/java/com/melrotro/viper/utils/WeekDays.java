/*
 * Tracks which days of the week are selected, as a Day-to-Boolean map. It converts between three
 * forms: the map, a comma list of each Day's getOrder() string, and a list of localized day labels
 * read from string resources through a Context. Text is matched by substring, not by splitting,
 * and EVERYDAY stands for all other days rather than being a day of its own.
 */
package com.melrotro.viper.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import org.parceler.Parcel;

@Parcel
public class WeekDays {

    public static final String LIST_SEPARATOR = ",";

    HashMap<Day, Boolean> selectedWeekDays = new HashMap<>();

    /**
     * Every Day except EVERYDAY starts present with false, so isWeekdaySelected and
     * getNumericString can unbox their lookups for those days.
     */
    public WeekDays() {


        for (Day weekDay : Day.values()) {
            if (weekDay != Day.EVERYDAY) {
                selectedWeekDays.put(weekDay, false);
            }
        }

    }

    /**
     * Labels are turned into the numeric form first, then into a new WeekDays.
     */
    public static WeekDays fromAbbreviatedStringList(String weekDays, Context context) {
        return fromNumericStringList(toNumericList(weekDays, context));
    }

    public static WeekDays fromNumericStringList(String weekdaysList) {
        WeekDays weekDays = new WeekDays();
        if (TextUtils.isEmpty(weekdaysList)) {
            return weekDays;
        }
        for (Day weekDay : Day.values()) {
            // contains looks for the order string anywhere in the list, so the input's separators
            // play no part in the match.
            if (weekDay != Day.EVERYDAY && weekdaysList.contains(weekDay.getOrder())) {
                weekDays.selectDay(weekDay);
            }
        }
        return weekDays;
    }

    public static String toNumericList(String weekDays, Context context) {
        if (TextUtils.isEmpty(weekDays)) {
            return "";
        }
        // A text equal to the EVERYDAY label, ignoring case and surrounding spaces, becomes the
        // EVERYDAY order alone.
        if (context.getString(Day.EVERYDAY.getStringId()).toLowerCase().equals(weekDays.trim().toLowerCase())) {
            return Day.EVERYDAY.getOrder();
        }

        StringBuilder weekDaysList = new StringBuilder();
        for (Day weekDay : Day.values()) {
            if (weekDay != Day.EVERYDAY
                    && weekDays.contains(context.getString(weekDay.getStringId()))) {
                weekDaysList.append(weekDay.getOrder())
                        .append(LIST_SEPARATOR);
            }
        }
        // Drops the trailing separator, so two matches give "o1,o2" rather than "o1,o2,".
        return weekDaysList.length() == 0 ? "" : weekDaysList.substring(0, weekDaysList.length() - 1);
    }

    public void selectDay(Day selectedDay) {
        selectedWeekDays.put(selectedDay, true);
    }

    public boolean isEverydaySelected() {
        // Only days present as keys are checked and EVERYDAY is skipped, so the result is true
        // once every other stored day is true.
        for (Day day : selectedWeekDays.keySet()) {
            if (Day.EVERYDAY != day && !isWeekdaySelected(day)) {
                return false;
            }
        }


        return true;
    }

    public boolean isWeekdaySelected(Day day) {
        return selectedWeekDays.get(day);
    }

    public void setSelectedDay(Day day, boolean selected) {
        if (selected) {
            selectDay(day);
        } else {
            unselectDay(day);
        }
    }

    public void unselectDay(Day selectedDay) {
        selectedWeekDays.put(selectedDay, false);
    }

    public void selectEveryday() {
        // Iterates all Day values, so EVERYDAY is also added to the map as true, and selectNone
        // likewise stores it as false.
        for (Day day : Day.values()) {
            selectDay(day);
        }
    }

    public void selectNone() {
        for (Day day : Day.values()) {
            unselectDay(day);
        }
    }

    public String getAbbreviatedStringList(Context context) {
        return toAbbreviatedList(getNumericString(), context);
    }

    public static String toAbbreviatedList(String weekdaysNumericList, Context context) {
        if (TextUtils.isEmpty(weekdaysNumericList)) {
            return "";
        }
        // Seven entries count as everyday. getNumericString ends with a separator, but split drops
        // trailing empty strings, so seven selected days give exactly seven pieces.
        if (weekdaysNumericList.contains(Day.EVERYDAY.getOrder())
                || weekdaysNumericList.split(LIST_SEPARATOR).length == 7) {
            return context.getString(Day.EVERYDAY.getStringId());
        }

        StringBuilder weekDaysText = new StringBuilder();
        for (Day weekDay : Day.values()) {
            if (weekDay != Day.EVERYDAY && weekdaysNumericList.contains(weekDay.getOrder())) {
                weekDaysText.append(context.getString(weekDay.getStringId()))
                        .append(LIST_SEPARATOR)
                        .append(" ");
            }
        }
        if (weekDaysText.length() > 1) {
            // Cuts off the final separator and space, so the last label has no trailing comma.
            return weekDaysText.substring(0, weekDaysText.length() - 2);
        }
        return "";
    }

    public String getNumericString() {
        StringBuilder weekDaysString = new StringBuilder();
        for (Day weekDay : Day.values()) {
            // Unlike toNumericList, this result keeps a trailing separator after the last order.
            if (weekDay != Day.EVERYDAY && selectedWeekDays.get(weekDay)) {
                weekDaysString.append(weekDay.getOrder())
                        .append(LIST_SEPARATOR);
            }
        }
        return weekDaysString.toString();
    }

}
