package com.google.android.material.timepicker;

import static java.util.Calendar.HOUR;
import static java.util.Calendar.MINUTE;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Key and editor-action handler shared by the hour and minute inputs. It moves the selection
 * between them as the user types or deletes.
 */
public class d implements TextView.OnEditorActionListener, View.OnKeyListener {

    public final TimeModel timeModel;
    public final ChipTextInputComboView hourLayoutComboView;
    public final ChipTextInputComboView minuteLayoutComboView;

    // Guards against re-entrant key handling.
    public boolean keyListenerRunning = false;

    public d(
            ChipTextInputComboView hourInput,
            ChipTextInputComboView minuteInput,
            TimeModel clockModel) {
        this.hourLayoutComboView = hourInput;
        this.minuteLayoutComboView = minuteInput;
        timeModel = clockModel;
    }

    // Sets the IME options and attaches the editor and key listeners.
    public void bind() {
        TextInputLayout hourInputTextLayout = hourLayoutComboView.getTextInput();
        TextInputLayout minuteInputTextLayout = minuteLayoutComboView.getTextInput();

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
    public final void clearPrefilledText(EditText view) {
        // This runs before the field applies the key, because the caller returns false. A digit
        // typed at the front of a full field therefore lands in an empty one.
        if (view.getSelectionStart() == 0 && view.length() == 2) {
            view.getText().clear();
        }
    }

    // Checks the chip of the given clock face and stores the face on the model.
    public final void moveSelection(int clockFace) {
        minuteLayoutComboView.setChecked(clockFace == MINUTE);
        hourLayoutComboView.setChecked(clockFace == HOUR);
        // The model's selection decides which branch onKey takes for the next key.
        timeModel.selection = clockFace;
    }

    // Switches to the minutes once two digits have been typed.
    public final boolean onHourKeyPress(int keyCode, KeyEvent event, EditText view) {
        CharSequence text = view.getText();
        if (text == null) {
            return false;
        }

        boolean fullText = text.length() == 2;
        boolean validKey = keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9;
        boolean textEntered =
                validKey && event.getAction() == KeyEvent.ACTION_UP && view.getSelectionStart() == 2 && fullText;

        if (textEntered) {
            moveSelection(MINUTE);
            return true;
        }

        clearPrefilledText(view);
        return false;
    }

    // Switches back to the hours when delete is pressed in an empty field.
    public final boolean onMinuteKeyPress(int keyCode, KeyEvent event, EditText view) {
        // This acts on key down, so the first delete press in an already empty minute field
        // returns to the hours.
        boolean keyActionDown = keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN;
        boolean textEntered = keyActionDown && TextUtils.isEmpty(view.getText());

        if (textEntered) {
            moveSelection(HOUR);
            return true;
        }

        clearPrefilledText(view);
        return false;
    }

    /**
     * The keyboard next button on the hours input switches to minutes.
     */
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean nextKeyPressed = actionId == EditorInfo.IME_ACTION_NEXT;
        if (nextKeyPressed) {
            moveSelection(MINUTE);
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
        if (keyListenerRunning) {
            return false;
        }
        keyListenerRunning = true;
        EditText view2 = (EditText) view;
        boolean handled;
        // After moveSelection(MINUTE) updates the model, later keys take the onMinuteKeyPress()
        // branch.
        if (timeModel.selection == MINUTE) {
            handled = onMinuteKeyPress(keyCode, event, view2);
        } else {
            handled = onHourKeyPress(keyCode, event, view2);
        }
        keyListenerRunning = false;
        return handled;
    }
}
