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

import com.facebook.shimmer.bc5;
import com.facebook.shimmer.kd5;
import com.facebook.shimmer.qd5;
import com.facebook.shimmer.ty5;
import com.facebook.shimmer.v70;
import com.google.android.material.R;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.lang.reflect.Field;
import java.util.Locale;

/**
 * Text-input mode of the time picker. It has hour and minute chip inputs plus an AM/PM toggle for
 * format 0, kept in step with the kd5 model.
 */
public class e implements TimePickerView.f, qd5 {

    public final LinearLayout a_6;
    public final kd5 a_7;
    public final ChipTextInputComboView b_4;
    public final ChipTextInputComboView a_8;
    public final d a_10;

    public MaterialButtonToggleGroup a;
    /**
     * Minute watcher, attached to b_5. An empty field sets 0, and text that fails to parse leaves
     * the model unchanged.
     */
    public final TextWatcher a_5 = new bc5() {
        @Override
        public void afterTextChanged(Editable editable) {
            try {
                if (TextUtils.isEmpty(editable)) {
                    a_7.j(0);
                } else {
                    int value = Integer.parseInt(editable.toString());
                    a_7.j(value);
                }
            } catch (NumberFormatException e) {
                //no-op
            }
        }
    };
    /**
     * Hour watcher, attached to a_9, with the same empty and parse rules.
     */
    public final TextWatcher b = new bc5() {
        @Override
        public void afterTextChanged(Editable editable) {
            try {
                if (TextUtils.isEmpty(editable)) {
                    a_7.h(0);
                } else {
                    int value = Integer.parseInt(editable.toString());
                    a_7.h(value);
                }
            } catch (NumberFormatException e) {
                //no-op
            }
        }
    };

    public final EditText a_9;
    public final EditText b_5;

    public e(LinearLayout timePickerView, kd5 timeModel) {
        a_6 = timePickerView;
        a_7 = timeModel;

        Resources res = timePickerView.getResources();

        a_8 = timePickerView.findViewById(R.id.material_minute_text_input);
        b_4 = timePickerView.findViewById(R.id.material_hour_text_input);
        final TextView minuteLabel = a_8.findViewById(R.id.material_label);
        final TextView hourLabel = b_4.findViewById(R.id.material_label);

        minuteLabel.setText(res.getString(R.string.material_timepicker_minute));
        hourLabel.setText(res.getString(R.string.material_timepicker_hour));

        // The tag holds the Calendar field, so the shared click listener can pass it straight to
        // c().
        a_8.setTag(R.id.selection_type, MINUTE);
        b_4.setTag(R.id.selection_type, HOUR);

        // Format 0 shows the AM/PM toggle.
        if (timeModel.n == 0) {
            m();
        }

        View.OnClickListener chipClickListener =
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        c((Integer) v.getTag(R.id.selection_type));
                    }
                };

        b_4.setOnClickListener(chipClickListener);
        a_8.setOnClickListener(chipClickListener);

        b_4.c(timeModel.e());
        a_8.c(timeModel.f());

        a_9 = b_4.f().getEditText();
        b_5 = a_8.f().getEditText();
        a_10 = new d(b_4, a_8, timeModel);

        b_4.g(
                new v70(
                        timePickerView.getContext(), R.string.material_hour_selection) {
                    @Override
                    public void onInitializeAccessibilityNodeInfo(
                            View host, AccessibilityNodeInfoCompat info) {
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        // The format string id comes from the model and is filled with the
                        // displayed hour d().
                        int coordText = timeModel.c();
                        String showText = host.getResources().getString(
                                coordText, String.valueOf(timeModel.d()));
                        info.setContentDescription(showText);
                    }
                });

        a_8.g(
                new v70(
                        timePickerView.getContext(), R.string.material_minute_selection) {
                    @Override
                    public void onInitializeAccessibilityNodeInfo(
                            View host, AccessibilityNodeInfoCompat info) {
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        int coordText = R.string.material_minute_suffix;
                        String showText = host.getResources().getString(
                                coordText, String.valueOf(timeModel.p));
                        info.setContentDescription(showText);
                    }
                });

        // This must run last, because it uses a_9, b_5 and a_10 assigned above.
        initialize();
    }

    @Override
    public void a() {
        a_6.setVisibility(View.VISIBLE);
        c(a_7.q);
    }

    @Override
    public void b() {
        View focused = a_6.getFocusedChild();
        if (focused != null) {
            ty5.o(focused);
        }
        a_6.setVisibility(View.GONE);
    }

    @Override
    public void c(int newFace) {
        // The face is stored before the chips are checked, and then the AM/PM state is refreshed.
        a_7.q = newFace;
        a_8.setChecked(newFace == MINUTE);
        b_4.setChecked(newFace == HOUR);
        n();
    }

    // Attaches the hour and minute text watchers.
    public final void f() {
        a_9.addTextChangedListener(b);
        b_5.addTextChangedListener(a_5);
    }

    // Unchecks both chips.
    public void g() {
        a_8.setChecked(false);
        b_4.setChecked(false);
    }

    // Detaches the hour and minute text watchers.
    public final void i() {
        a_9.removeTextChangedListener(b);
        b_5.removeTextChangedListener(a_5);
    }

    @Override
    public void initialize() {
        f();
        l(a_7);
        a_10.a();
    }


    @Override
    public void invalidate() {
        l(a_7);
    }

    // Checks the chip that matches the model's selection.
    public void j() {
        a_8.setChecked(a_7.q == MINUTE);
        b_4.setChecked(a_7.q == HOUR);
    }

    // Tints the text cursor through reflection on TextView internals.
    public static void k(EditText editText, @ColorInt int color) {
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
    public final void l(kd5 timeModel) {
        // The watchers are detached while text is set and reattached after, so writing the model's
        // own values does not call j/h again. For example, minute 5 is shown as "05".
        i();

        Locale defaultLocale = a_6.getResources().getConfiguration().locale;
        String minute =
                String.format(defaultLocale, "%02d", timeModel.p);
        String hour = String.format(defaultLocale, "%02d", timeModel.d());
        a_8.j(minute);
        b_4.j(hour);
        f();
        n();
    }

    private void h(
            MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        if (!isChecked) {
            return;
        }
        // Unchecking also fires this listener, so only the newly checked button counts. PM maps to
        // 1 and anything else to 0.
        int newPeriod = checkedId == R.id.material_clock_period_pm_button ? 1 : 0;
        a_7.k(newPeriod);
    }

    // Shows the AM/PM toggle and listens for period changes.
    public final void m() {
        a = a_6.findViewById(R.id.material_clock_period_toggle);
        a.b(
                (group, checkedId, isChecked) -> h(group, checkedId, isChecked));

        a.setVisibility(View.VISIBLE);
        n();
    }

    // Checks the AM or PM button that matches the model.
    public final void n() {
        // a is set only by m(), which runs only for format 0. Without it there is no toggle to
        // update.
        if (a == null) {
            return;
        }

        // r == 0 selects AM, and any other value selects PM.
        int checkId = a_7.r == 0 ? R.id.material_clock_period_am_button : R.id.material_clock_period_pm_button;
        a.e(checkId);

    }
}
