package com.google.android.material.timepicker;

import android.text.InputFilter;

import com.google.android.material.R;

import java.util.Calendar;

/**
 * Stand-in for the material time picker's time model: the time, its format and which field is
 * selected.
 */
public class TimeModel {

    /** Format: 0 is the 12-hour clock, 1 the 24-hour clock. */
    public int format;
    /** Hour of the day, 0 to 23. */
    public int hour;
    /** Minute, 0 to 59. */
    public int minute;
    /** The selected field, Calendar.HOUR or Calendar.MINUTE. */
    public int selection = Calendar.HOUR;
    /** Period: 0 AM, 1 PM. */
    public int period;

    public TimeModel(int format) {
        this.format = format;
    }

    /** Sets the hour as typed: on the 12-hour clock within the current period. */
    public void setHour(int hour) {
        this.hour = format == 0 ? hour % 12 + (period == 1 ? 12 : 0) : hour % 24;
    }

    public void setMinute(int minute) {
        this.minute = minute % 60;
    }

    /** Sets the period, moving the hour into it. */
    public void setPeriod(int period) {
        this.period = period;
        hour = hour % 12 + (period == 1 ? 12 : 0);
    }

    /** The hour as shown: 1 to 12 on the 12-hour clock. */
    public int getHourForDisplay() {
        if (format == 1) {
            return hour;
        }
        return hour % 12 == 0 ? 12 : hour % 12;
    }

    /** The string id that describes the shown hour. */
    public int getHourContentDescriptionResId() {
        return format == 1 ? R.string.material_hour_24h_suffix : R.string.material_hour_suffix;
    }

    /** Input filter of the hour field. */
    public InputFilter getHourInputValidator() {
        return upTo(format == 1 ? 23 : 12);
    }

    /** Input filter of the minute field. */
    public InputFilter getMinuteInputValidator() {
        return upTo(59);
    }

    /** Drops an edit that would make the field's number larger than max. */
    private static InputFilter upTo(int max) {
        return (source, start, end, dest, dstart, dend) -> {
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            try {
                return result.isEmpty() || Integer.parseInt(result) <= max ? null : "";
            } catch (NumberFormatException e) {
                return "";
            }
        };
    }
}
