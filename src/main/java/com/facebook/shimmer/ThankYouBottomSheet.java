/*
 * Inflates the sheet, makes Quit close the app, and on each start pins the dialog's window to the
 * bottom edge at full width and content height.
 */
package com.facebook.shimmer;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.renvanor.scanner.R;

/**
 * Thank-you sheet shown on back from the first start screen; Quit closes the app, back or a tap
 * outside dismisses the sheet.
 */
public class ThankYouBottomSheet extends DialogFragment {

    public static ThankYouBottomSheet newInstance() {
        return new ThankYouBottomSheet();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xray_ad_thank_you_bottom_sheet, container, false);
        // finishAffinity finishes this activity and every activity below it in the same task.
        view.findViewById(R.id.tvQuit).setOnClickListener(v -> requireActivity().finishAffinity());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its window are created before onStart, so the window can be placed here.
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
