package com.google.android.material.timepicker;

import static java.util.Calendar.HOUR;
import static java.util.Calendar.MINUTE;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.shimmer.kd5;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Key and editor-action handler shared by the hour and minute inputs. It moves the selection
 * between them as the user types or deletes.
 */
public class d implements TextView.OnEditorActionListener, View.OnKeyListener {

    public final kd5 a_5;
    public final ChipTextInputComboView a;
    public final ChipTextInputComboView b_4;

    // Guards against re-entrant key handling.
    public boolean b = false;

    public d(
            ChipTextInputComboView hourInput,
            ChipTextInputComboView minuteInput,
            kd5 clockModel) {
        this.a = hourInput;
        this.b_4 = minuteInput;
        a_5 = clockModel;
    }

    // Sets the IME options and attaches the editor and key listeners.
    public void a() {
        TextInputLayout hourInputTextLayout = a.f();
        TextInputLayout minuteInputTextLayout = b_4.f();

        EditText hourEditText = hourInputTextLayout.getEditText();
        EditText minuteEditText = minuteInputTextLayout.getEditText();

        hourEditText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NEXT);
        minuteEditText.setImeOptions(
                EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);

        // Only the hour field gets the editor listener, since only its NEXT action changes the
        // selection.
        hourEditText.setOnEditorActionListener(this);
        hourEditText.setOnKeyListener(this);

        minuteEditText.setOnKeyListener(this);
    }

    // Clears a full field when the cursor sits at its start.
    public final void b(EditText view) {
        // This runs before the field applies the key, because the caller returns false. A digit
        // typed at the front of a full field therefore lands in an empty one.
        if (view.getSelectionStart() == 0 && view.length() == 2) {
            view.getText().clear();
        }
    }

    // Checks the chip of the given clock face and stores the face on the model.
    public final void c(int clockFace) {
        b_4.setChecked(clockFace == MINUTE);
        a.setChecked(clockFace == HOUR);
        // The model's q decides which branch onKey takes for the next key.
        a_5.q = clockFace;
    }

    // Switches to the minutes once two digits have been typed.
    public final boolean d(int keyCode, KeyEvent event, EditText view) {
        CharSequence text = view.getText();
        if (text == null) {
            return false;
        }

        boolean fullText = text.length() == 2;
        boolean validKey = keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9;
        boolean textEntered =
                validKey && event.getAction() == KeyEvent.ACTION_UP && view.getSelectionStart() == 2 && fullText;

        if (textEntered) {
            c(MINUTE);
            return true;
        }

        b(view);
        return false;
    }

    // Switches back to the hours when delete is pressed in an empty field.
    public final boolean e(int keyCode, KeyEvent event, EditText view) {
        // This acts on key down, so the first delete press in an already empty minute field
        // returns to the hours.
        boolean keyActionDown = keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN;
        boolean textEntered = keyActionDown && TextUtils.isEmpty(view.getText());

        if (textEntered) {
            c(HOUR);
            return true;
        }

        b(view);
        return false;
    }

    /**
     * The keyboard next button on the hours input switches to minutes.
     */
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean nextKeyPressed = actionId == EditorInfo.IME_ACTION_NEXT;
        if (nextKeyPressed) {
            c(MINUTE);
        }

        // Returning true consumes NEXT. Other actions are left to the view.
        return nextKeyPressed;
    }

    /**
     * While the minutes are selected, delete in an empty field selects the hours; otherwise a
     * complete two-digit entry selects the minutes.
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (b) {
            return false;
        }
        b = true;
        EditText view2 = (EditText) view;
        boolean handled;
        // After c(MINUTE) updates the model, later keys take the e() branch.
        if (a_5.q == MINUTE) {
            handled = e(keyCode, event, view2);
        } else {
            handled = d(keyCode, event, view2);
        }
        b = false;
        return handled;
    }
}
