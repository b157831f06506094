/*
 * Shows the value on a chip and, while checked, a field to type it instead.
 */
package com.google.android.material.timepicker;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.internal.TextWatcherAdapter;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

/**
 * Stand-in for material's ChipTextInputComboView: a chip that shows a two-digit value and, while
 * checked, a text field in its place to type it; a label under both.
 */
public class ChipTextInputComboView extends FrameLayout implements Checkable {

    public final TextView chip;
    public final TextInputLayout textInputLayout;
    public final EditText editText;
    public boolean checked;

    public ChipTextInputComboView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        chip = new TextView(context);
        chip.setTextSize(40);
        textInputLayout = new TextInputLayout(context, null);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        editText.setTextSize(40);
        // The chip shows what is typed.
        editText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                chip.setText(s);
            }
        });
        textInputLayout.addView(editText);
        textInputLayout.setVisibility(GONE);
        TextView label = new TextView(context);
        label.setId(R.id.material_label);
        column.addView(chip);
        column.addView(textInputLayout);
        column.addView(label);
        addView(column);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        chip.setOnClickListener(v -> listener.onClick(this));
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        chip.setVisibility(checked ? GONE : VISIBLE);
        textInputLayout.setVisibility(checked ? VISIBLE : GONE);
        // Only focus is requested here, whereas material's view also shows the keyboard.
        if (checked) {
            editText.requestFocus();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /** Adds an input filter to the text field. */
    public void addInputFilter(InputFilter filter) {
        InputFilter[] filters = editText.getFilters();
        InputFilter[] added = Arrays.copyOf(filters, filters.length + 1);
        added[filters.length] = filter;
        editText.setFilters(added);
    }

    public TextInputLayout getTextInput() {
        return textInputLayout;
    }

    /** Sets the accessibility delegate of the chip. */
    public void setChipDelegate(ClickActionDelegate delegate) {
        ViewCompat.setAccessibilityDelegate(chip, delegate);
    }

    /** Sets the shown value. */
    public void setText(String text) {
        // The text is not zero-padded to two digits, unlike material, which formats the value with
        // %02d.
        editText.setText(text);
    }
}
