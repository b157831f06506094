/*
 * Robolectric tests of the Material text-input time picker layout, driven by a TimeModel and the
 * class e. open builds a model of the given format, inflates the layout, passes both to a new e
 * and keeps the hour and minute combo fields. The tests then type, click and send keys to those
 * fields. They check the model's hour, minute, period and selection, and what the fields, chips
 * and period toggle show.
 */
package com.google.android.material.timepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class TextInputTimePickerTest {

    private TimeModel model;
    private LinearLayout view;
    private e presenter;
    private ChipTextInputComboView hour;
    private ChipTextInputComboView minute;

    private void open(int format) {
        model = new TimeModel(format);
        // The test application's context is wrapped in the app's theme so the layout inflates with
        // the app's styles.
        view = (LinearLayout) LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.renvanor.scanner.R.style.AppTheme)).inflate(R.layout.material_textinput_timepicker, null);
        presenter = new e(view, model);
        hour = view.findViewById(R.id.material_hour_text_input);
        minute = view.findViewById(R.id.material_minute_text_input);
    }

    private EditText text(ChipTextInputComboView field) {
        return field.getTextInput().getEditText();
    }

    @Test
    public void typingSetsTheModelWhichTheFieldsThePeriodToggleAndTheChipsShow() {
        // Format 0 starts at 12:00 with the AM/PM toggle visible.
        open(0);
        assertEquals("12", text(hour).getText().toString());
        assertEquals("00", text(minute).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.material_clock_period_toggle).getVisibility());

        // Typing updates the model at once, while the fields show zero-padded text only after
        // invalidate.
        text(hour).setText("7");
        text(minute).setText("5");
        assertEquals(7, model.hour);
        assertEquals(5, model.minute);
        presenter.invalidate();
        assertEquals("07", text(hour).getText().toString());
        assertEquals("05", text(minute).getText().toString());
        // An emptied minute field counts as 0 in the model.
        text(minute).setText("");
        assertEquals(0, model.minute);

        // Switching to PM adds 12 to the model's hour, so 7 becomes 19, and a 9 typed afterwards
        // is stored as 21.
        view.findViewById(R.id.material_clock_period_pm_button).performClick();
        assertEquals(1, model.period);
        assertEquals(19, model.hour);
        text(hour).setText("9");
        assertEquals(21, model.hour);
        // Setting AM on the model and invalidating shows 9 again and leaves only the AM button
        // checked.
        model.setPeriod(0);
        presenter.invalidate();
        assertEquals(9, model.hour);
        assertTrue(((android.widget.Checkable) view.findViewById(R.id.material_clock_period_am_button)).isChecked());
        assertFalse(((android.widget.Checkable) view.findViewById(R.id.material_clock_period_pm_button)).isChecked());

        // Clicking the minute chip moves the selection to Calendar.MINUTE and checks that chip
        // alone.
        minute.chip.performClick();
        assertEquals(Calendar.MINUTE, model.selection);
        assertTrue(minute.isChecked());
        assertFalse(hour.isChecked());

        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
        hour.chip.onInitializeAccessibilityNodeInfo(info);
        // The hour chip describes itself to accessibility services by the hour it holds, here 9.
        assertEquals("9 o'clock", info.getContentDescription().toString());

        open(1);
        // Format 1 hides the period toggle, and a typed 17 stays 17 after invalidate.
        assertEquals(View.GONE, view.findViewById(R.id.material_clock_period_toggle).getVisibility());
        text(hour).setText("17");
        presenter.invalidate();
        assertEquals("17", text(hour).getText().toString());
    }

    @Test
    public void twoTypedDigitsOrNextMoveToTheMinuteAndDeleteInAnEmptyMinuteMovesBack() {
        open(0);
        text(hour).setText("11");
        text(hour).setSelection(2);
        // With the caret after two digits, one more key on the hour field is consumed and moves
        // the selection to the minute.
        assertTrue(text(hour).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_1)));
        assertEquals(Calendar.MINUTE, model.selection);
        assertTrue(minute.isChecked());

        text(minute).setText("");
        // Delete in an empty minute field moves the selection back to the hour.
        assertTrue(text(minute).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)));
        assertEquals(Calendar.HOUR, model.selection);
        assertTrue(hour.isChecked());

        // With the caret at the start, typing 3 keeps the hour selected and changes the text so
        // that it no longer starts with 11.
        text(hour).setSelection(0);
        text(hour).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_3));
        assertEquals(Calendar.HOUR, model.selection);
        assertFalse(text(hour).getText().toString().startsWith("11"));

        // The keyboard's Next action also moves on to the minute.
        text(hour).onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertEquals(Calendar.MINUTE, model.selection);
    }
}
