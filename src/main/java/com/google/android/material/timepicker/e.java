package com.google.android.material.timepicker;

import static java.util.Calendar.HOUR;
import static java.util.Calendar.MINUTE;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.R;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.TextWatcherAdapter;
import com.google.android.material.internal.ViewUtils;

import java.lang.reflect.Field;
import java.util.Locale;

/**
 * Text-input mode of the time picker. It has hour and minute chip inputs plus an AM/PM toggle for
 * format 0, kept in step with the TimeModel.
 */
public class e implements TimePickerView.OnSelectionChange, TimePickerPresenter {

    public final LinearLayout timePickerView;
    public final TimeModel timeModel;
    public final ChipTextInputComboView hourTextInput;
    public final ChipTextInputComboView minuteTextInput;
    public final d controller;

    public MaterialButtonToggleGroup toggle;
    /**
     * Minute watcher, attached to minuteEditText. An empty field sets 0, and text that fails to
     * parse leaves the model unchanged.
     */
    public final TextWatcher minuteTextWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable editable) {
            try {
                if (TextUtils.isEmpty(editable)) {
                    timeModel.setMinute(0);
                } else {
                    int value = Integer.parseInt(editable.toString());
                    timeModel.setMinute(value);
                }
            } catch (NumberFormatException e) {
                //no-op
            }
        }
    };
    /**
     * Hour watcher, attached to hourEditText, with the same empty and parse rules.
     */
    public final TextWatcher hourTextWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable editable) {
            try {
                if (TextUtils.isEmpty(editable)) {
                    timeModel.setHour(0);
                } else {
                    int value = Integer.parseInt(editable.toString());
                    timeModel.setHour(value);
                }
            } catch (NumberFormatException e) {
                //no-op
            }
        }
    };

    public final EditText hourEditText;
    public final EditText minuteEditText;

    public e(LinearLayout timePickerView, TimeModel timeModel) {
        this.timePickerView = timePickerView;
        this.timeModel = timeModel;

        Resources res = timePickerView.getResources();

        minuteTextInput = timePickerView.findViewById(R.id.material_minute_text_input);
        hourTextInput = timePickerView.findViewById(R.id.material_hour_text_input);
        final TextView minuteLabel = minuteTextInput.findViewById(R.id.material_label);
        final TextView hourLabel = hourTextInput.findViewById(R.id.material_label);

        minuteLabel.setText(res.getString(R.string.material_timepicker_minute));
        hourLabel.setText(res.getString(R.string.material_timepicker_hour));

        // The tag holds the Calendar field, so the shared click listener can pass it straight to
        // onSelectionChanged().
        minuteTextInput.setTag(R.id.selection_type, MINUTE);
        hourTextInput.setTag(R.id.selection_type, HOUR);

        // Format 0 shows the AM/PM toggle.
        if (timeModel.format == 0) {
            setupPeriodToggle();
        }

        View.OnClickListener chipClickListener =
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSelectionChanged((Integer) v.getTag(R.id.selection_type));
                    }
                };

        hourTextInput.setOnClickListener(chipClickListener);
        minuteTextInput.setOnClickListener(chipClickListener);

        hourTextInput.addInputFilter(timeModel.getHourInputValidator());
        minuteTextInput.addInputFilter(timeModel.getMinuteInputValidator());

        hourEditText = hourTextInput.getTextInput().getEditText();
        minuteEditText = minuteTextInput.getTextInput().getEditText();
        controller = new d(hourTextInput, minuteTextInput, timeModel);

        hourTextInput.setChipDelegate(
                new ClickActionDelegate(
                        timePickerView.getContext(), R.string.material_hour_selection) {
                    @Override
                    public void onInitializeAccessibilityNodeInfo(
                            View host, AccessibilityNodeInfoCompat info) {
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        // The format string id comes from the model and is filled with the
                        // displayed hour getHourForDisplay().
                        int coordText = timeModel.getHourContentDescriptionResId();
                        String showText = host.getResources().getString(
                                coordText, String.valueOf(timeModel.getHourForDisplay()));
                        info.setContentDescription(showText);
                    }
                });

        minuteTextInput.setChipDelegate(
                new ClickActionDelegate(
                        timePickerView.getContext(), R.string.material_minute_selection) {
                    @Override
                    public void onInitializeAccessibilityNodeInfo(
                            View host, AccessibilityNodeInfoCompat info) {
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        int coordText = R.string.material_minute_suffix;
                        String showText = host.getResources().getString(
                                coordText, String.valueOf(timeModel.minute));
                        info.setContentDescription(showText);
                    }
                });

        // This must run last, because it uses hourEditText, minuteEditText and controller assigned
        // above.
        initialize();
    }

    @Override
    public void show() {
        timePickerView.setVisibility(View.VISIBLE);
        onSelectionChanged(timeModel.selection);
    }

    @Override
    public void hide() {
        View focused = timePickerView.getFocusedChild();
        if (focused != null) {
            ViewUtils.hideKeyboard(focused);
        }
        timePickerView.setVisibility(View.GONE);
    }

    @Override
    public void onSelectionChanged(int newFace) {
        // The face is stored before the chips are checked, and then the AM/PM state is refreshed.
        timeModel.selection = newFace;
        minuteTextInput.setChecked(newFace == MINUTE);
        hourTextInput.setChecked(newFace == HOUR);
        updatePeriodToggle();
    }

    // Attaches the hour and minute text watchers.
    public final void addTextWatchers() {
        hourEditText.addTextChangedListener(hourTextWatcher);
        minuteEditText.addTextChangedListener(minuteTextWatcher);
    }

    // Unchecks both chips.
    public void clearCheck() {
        minuteTextInput.setChecked(false);
        hourTextInput.setChecked(false);
    }

    // Detaches the hour and minute text watchers.
    public final void removeTextWatchers() {
        hourEditText.removeTextChangedListener(hourTextWatcher);
        minuteEditText.removeTextChangedListener(minuteTextWatcher);
    }

    @Override
    public void initialize() {
        addTextWatchers();
        setTime(timeModel);
        controller.bind();
    }


    @Override
    public void invalidate() {
        setTime(timeModel);
    }

    // Checks the chip that matches the model's selection.
    public void resetChecked() {
        minuteTextInput.setChecked(timeModel.selection == MINUTE);
        hourTextInput.setChecked(timeModel.selection == HOUR);
    }

    // Tints the text cursor through reflection on TextView internals.
    public static void setCursorDrawableColor(EditText editText, @ColorInt int color) {
        try {
            Context context = editText.getContext();

            // These are private TextView internals. Any lookup or access failure is swallowed
            // below, and the cursor keeps its default tint.
            Field cursorRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            cursorRes.setAccessible(true);
            int resId = cursorRes.getInt(editText);

            Field editor = TextView.class.getDeclaredField("mEditor");
            editor.setAccessible(true);
            Object editorObj = editor.get(editText);
            Field cursorDrawable = editorObj.getClass().getDeclaredField("mCursorDrawable");
            cursorDrawable.setAccessible(true);

            Drawable drawable = AppCompatResources.getDrawable(context, resId);
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);

            cursorDrawable.set(editorObj, new Drawable[]{drawable, drawable});

        } catch (Throwable ignored) {
        }
    }

    // Shows the model's time in the inputs without triggering the watchers.
    public final void setTime(TimeModel timeModel) {
        // The watchers are detached while text is set and reattached after, so writing the model's
        // own values does not call setMinute/setHour again. For example, minute 5 is shown as "05".
        removeTextWatchers();

        Locale defaultLocale = timePickerView.getResources().getConfiguration().locale;
        String minute =
                String.format(defaultLocale, "%02d", timeModel.minute);
        String hour = String.format(defaultLocale, "%02d", timeModel.getHourForDisplay());
        minuteTextInput.setText(minute);
        hourTextInput.setText(hour);
        addTextWatchers();
        updatePeriodToggle();
    }

    private void onPeriodButtonChecked(
            MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        if (!isChecked) {
            return;
        }
        // Unchecking also fires this listener, so only the newly checked button counts. PM maps to
        // 1 and anything else to 0.
        int newPeriod = checkedId == R.id.material_clock_period_pm_button ? 1 : 0;
        timeModel.setPeriod(newPeriod);
    }

    // Shows the AM/PM toggle and listens for period changes.
    public final void setupPeriodToggle() {
        toggle = timePickerView.findViewById(R.id.material_clock_period_toggle);
        toggle.addOnButtonCheckedListener(
                (group, checkedId, isChecked) -> onPeriodButtonChecked(group, checkedId, isChecked));

        toggle.setVisibility(View.VISIBLE);
        updatePeriodToggle();
    }

    // Checks the AM or PM button that matches the model.
    public final void updatePeriodToggle() {
        // toggle is set only by setupPeriodToggle(), which runs only for format 0. Without it there
        // is no toggle to update.
        if (toggle == null) {
            return;
        }

        // period 0 selects AM, and any other value selects PM.
        int checkId = timeModel.period == 0 ? R.id.material_clock_period_am_button : R.id.material_clock_period_pm_button;
        toggle.check(checkId);

    }
}
