package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for material's MaterialButtonToggleGroup: a row of checkable buttons of which one at a
 * time is checked; listeners hear of each button that is checked or unchecked.
 */
public class MaterialButtonToggleGroup extends LinearLayout {

    public interface OnButtonCheckedListener {
        void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked);
    }

    public final List<OnButtonCheckedListener> listeners = new ArrayList<>();

    public MaterialButtonToggleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        ((CompoundButton) child).setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                check(button.getId());
            }
            for (OnButtonCheckedListener listener : listeners) {
                listener.onButtonChecked(this, button.getId(), isChecked);
            }
        });
    }

    public void addOnButtonCheckedListener(OnButtonCheckedListener listener) {
        listeners.add(listener);
    }

    /** Checks the button with the id and unchecks the others. */
    public void check(int id) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ((CompoundButton) child).setChecked(child.getId() == id);
        }
    }
}
