// Stands in for com.akexorcist.snaptimepicker.TimeValue (SnapTimePicker, not served): an hour and a minute.
package com.akexorcist.snaptimepicker;

public class TimeValue {
    final int hour;
    final int minute;

    public TimeValue(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }
}
