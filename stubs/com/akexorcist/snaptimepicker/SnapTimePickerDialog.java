// Stands in for com.akexorcist.snaptimepicker.SnapTimePickerDialog (SnapTimePicker, not served): a dialog
// fragment with an hour and a minute wheel between a prefix and a suffix label.
package com.akexorcist.snaptimepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;

/**
 * Unlike the library's own snapping wheels, this shows a plain AlertDialog holding two framework
 * NumberPickers, and the chosen time reaches the app only through the listener when OK is pressed.
 */
public class SnapTimePickerDialog extends DialogFragment {
    private static final String KEY_PREFIX = "prefix";
    private static final String KEY_SUFFIX = "suffix";
    private static final String KEY_TITLE = "title";
    private static final String KEY_HOUR = "hour";
    private static final String KEY_MINUTE = "minute";

    public interface Listener {
        void onTimePicked(int hour, int minute);
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        LinearLayout content = new LinearLayout(requireContext());
        content.setGravity(Gravity.CENTER);
        // The wheels always span 0 to 23 hours and 0 to 59 minutes, with no selectable range or
        // step as the library offers.
        NumberPicker hourPicker = picker(23, args.getInt(KEY_HOUR));
        NumberPicker minutePicker = picker(59, args.getInt(KEY_MINUTE));
        content.addView(label(args.getInt(KEY_PREFIX)));
        content.addView(hourPicker);
        content.addView(minutePicker);
        content.addView(label(args.getInt(KEY_SUFFIX)));
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setView(content)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        listener.onTimePicked(hourPicker.getValue(), minutePicker.getValue());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        if (args.getInt(KEY_TITLE) != 0) {
            builder.setTitle(args.getInt(KEY_TITLE));
        }
        return builder.create();
    }

    private NumberPicker picker(int max, int value) {
        NumberPicker picker = new NumberPicker(requireContext());
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }

    private TextView label(int textRes) {
        TextView label = new TextView(requireContext());
        if (textRes != 0) {
            label.setText(textRes);
        }
        return label;
    }

    public static class Builder {
        private final Bundle args = new Bundle();

        public Builder setPrefix(int prefixRes) {
            args.putInt(KEY_PREFIX, prefixRes);
            return this;
        }

        public Builder setSuffix(int suffixRes) {
            args.putInt(KEY_SUFFIX, suffixRes);
            return this;
        }

        public Builder setTitle(int titleRes) {
            args.putInt(KEY_TITLE, titleRes);
            return this;
        }

        public Builder setPreselectedTime(TimeValue time) {
            args.putInt(KEY_HOUR, time.hour);
            args.putInt(KEY_MINUTE, time.minute);
            return this;
        }

        public SnapTimePickerDialog build() {
            SnapTimePickerDialog dialog = new SnapTimePickerDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }
}
