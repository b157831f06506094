/*
 * Keeps the last EditText added; material's layout throws on a second.
 */
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for material's TextInputLayout: a layout that holds an EditText.
 */
public class TextInputLayout extends LinearLayout {

    public EditText editText;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof EditText) {
            editText = (EditText) child;
        }
    }

    public EditText getEditText() {
        return editText;
    }
}
