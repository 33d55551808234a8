/*
 * Shows a 24-hour time picker dialog that starts at the current time, and hands the chosen time to
 * the activity when that activity implements TimeSetCallback.
 */
package com.freshchat.consumer.sdk.ui;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.ui2.ViewUtils;
import com.freshchat.consumer.sdk.util.SessionUtils;

import java.util.Calendar;

public class TimePickerFragment2 extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    public interface TimeSetCallback {
        void onTimeChosen(TimePicker timePicker, int i, int i2);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Any configuration change hides the keyboard and dismisses the picker rather than keeping
        // it open.
        ViewUtils.hideKeyboardForView(getContext(), getView());
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Calendar calendar = Calendar.getInstance();
        // 11 and 12 are HOUR_OF_DAY and MINUTE, and true selects the 24-hour view.
        return new TimePickerDialog(getActivity(), R.style.FreshchatTimePickerDialogTheme, this, calendar.get(11), calendar.get(12), true);
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int i, int i2) {
        FragmentActivity activity = getActivity();
        if (activity != null && (activity instanceof TimeSetCallback)) {
            TimeSetCallback timeSetCallback = (TimeSetCallback) activity;
            timeSetCallback.onTimeChosen(timePicker, i, i2);
        }
        // Runs after the callback, and also when the activity is null or does not implement it.
        SessionUtils.onTimePicked(getContext());
    }
}
