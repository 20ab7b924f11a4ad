/*
 * Builds the localized text for a scheduled temperature range by turning its operator into an
 * under or over word. It then fills the scheduled_temperature resource with that word, the
 * magnitude and the unit abbreviation.
 */
package com.melrotro.viper.utils;

import android.content.Context;

import com.melrotro.viper.R;

public class LocalizedStringBinder {
    private Context context;

    public LocalizedStringBinder(Context context) {
        this.context = context;
    }

    public String getLocalizedStringForTemperatureRange(TemperatureRange range) {
        String operatorText = "";
        switch(range.getOperator()) {
            case UNDER:
                operatorText = context.getString(R.string.temperature_under);
                break;
            case OVER:
                operatorText = context.getString(R.string.temperature_over);
                break;
            default:
                // Any operator other than UNDER or OVER throws, so a new operator value needs its
                // own case.
                throw new IllegalStateException("Should never get here. Did you add a new operator without adding a case statement?");
        }
        return context.getString(R.string.scheduled_temperature,
                operatorText,
                range.getMagnitude(),
                range.getUnit().getAbbreviation());
    }
}
