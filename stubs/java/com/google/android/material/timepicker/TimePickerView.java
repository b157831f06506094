package com.google.android.material.timepicker;

/**
 * Stand-in for material's TimePickerView: only its listener of the selected field.
 */
public class TimePickerView {

    public interface OnSelectionChange {
        /** The selected field changed to selection, Calendar.HOUR or Calendar.MINUTE. */
        void onSelectionChanged(int selection);
    }
}
