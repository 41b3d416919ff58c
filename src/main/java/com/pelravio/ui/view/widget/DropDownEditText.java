/*
 * Turns an edit text into a picker. Each tap opens a new popup list over the stored values, and
 * picking one writes it into the field, then calls the value listener and then the position
 * listener. setDropDownData copies the values into the widget's own list, and it has to run before
 * a tap or before a default selection by position.
 */
package com.pelravio.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A text field that is filled by picking from a drop-down list: a tap opens the list, and a pick
 * shows the value and tells the listeners. A default selection only shows the value.
 */
public class DropDownEditText extends AppCompatEditText {

    public interface SelectedValueListener {
        void onValueSelected(String newValue, String prevValue);
    }

    public interface SelectedPositionListener {
        void onPositionSelected(int position);
    }

    private final List<String> mData = new ArrayList<>();
    private SelectedValueListener mValueListener;
    private SelectedPositionListener mPositionListener;

    public DropDownEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Not focusable, so a tap opens the list instead of the keyboard, and the text can't be
        // typed.
        setFocusable(false);
        setOnClickListener(v -> showDropDown());
    }

    public void setDropDownData(List<String> data) {
        mData.clear();
        mData.addAll(data);
    }

    public void setDropDownData(String[] data) {
        setDropDownData(Arrays.asList(data));
    }

    public void setDropDownDefaultSelection(int position) {
        // Sets only the text and calls no listener; the position has to be within the current
        // data.
        setText(mData.get(position));
    }

    public void setDropDownDefaultSelection(String value) {
        setText(value);
    }

    public void setSelectedValueListener(SelectedValueListener listener) {
        mValueListener = listener;
    }

    public void setSelectedPositionListener(SelectedPositionListener listener) {
        mPositionListener = listener;
    }

    private void showDropDown() {
        ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mData));
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            select(position);
        });
        popup.show();
    }

    private void select(int position) {
        // Read before setText, so the listener gets the value that was shown before the pick.
        String prevValue = String.valueOf(getText());
        String newValue = mData.get(position);
        setText(newValue);
        if (mValueListener != null) {
            // Example: with Open shown and Closed picked at position 1, the value listener gets
            // (Closed, Open), and then the position listener gets 1.
            mValueListener.onValueSelected(newValue, prevValue);
        }
        if (mPositionListener != null) {
            mPositionListener.onPositionSelected(position);
        }
    }
}
