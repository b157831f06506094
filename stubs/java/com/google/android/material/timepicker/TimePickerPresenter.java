package com.google.android.material.timepicker;

/**
 * Stand-in for the material time picker's presenter interface.
 */
public interface TimePickerPresenter {
    void initialize();

    void invalidate();

    /** Shows the presenter's view. */
    void show();

    /** Hides the presenter's view. */
    void hide();
}
