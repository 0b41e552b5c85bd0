// Stand-in for Material MaterialTimePicker: a framework TimePicker and an OK button in a dialog.
package com.google.android.material.timepicker;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.ArrayList;

public class MaterialTimePicker extends DialogFragment {
    public int hour;
    public int minute;
    public TimePicker picker;
    public final ArrayList<View.OnClickListener> positiveListeners = new ArrayList<>();

    public void addOnPositiveButtonClickListener(View.OnClickListener listener) {
        positiveListeners.add(listener);
    }

    public int getHour() {
        return picker == null ? hour : picker.getCurrentHour();
    }

    public int getMinute() {
        return picker == null ? minute : picker.getCurrentMinute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        picker = new TimePicker(getActivity());
        picker.setCurrentHour(hour);
        picker.setCurrentMinute(minute);
        Button ok = new Button(getActivity());
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            for (View.OnClickListener listener : positiveListeners) {
                listener.onClick(v);
            }
            dismiss();
        });
        root.addView(picker);
        root.addView(ok);
        return root;
    }

    public static final class Builder {
        public final MaterialTimePicker picker = new MaterialTimePicker();

        public Builder setHour(int hour) {
            picker.hour = hour;
            return this;
        }

        public Builder setMinute(int minute) {
            picker.minute = minute;
            return this;
        }

        /**
         * Returns the one picker the builder holds, so later setters change it, while Material
         * builds a new picker on each build().
         */
        public MaterialTimePicker build() {
            return picker;
        }
    }
}
