// Stands in for com.ajithvgiri.searchdialog.SearchableDialog (search-dialog, not served): a dialog listing
// items by title, narrowed by the text typed above the list.
package com.ajithvgiri.searchdialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchableDialog {
    private final Activity activity;
    private final List<SearchListItem> items;
    private final String title;
    private final List<SearchListItem> shown = new ArrayList<>();
    private OnSearchItemSelected onSearchItemSelected;
    private AlertDialog dialog;

    public SearchableDialog(Activity activity, List<SearchListItem> items, String title) {
        this.activity = activity;
        this.items = items;
        this.title = title;
    }

    public void setOnItemSelected(OnSearchItemSelected onSearchItemSelected) {
        this.onSearchItemSelected = onSearchItemSelected;
    }

    public void show() {
        if (dialog == null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
            EditText search = new EditText(activity);
            search.setSingleLine();
            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    filter(adapter, s.toString());
                }
            });
            ListView list = new ListView(activity);
            list.setAdapter(adapter);
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (onSearchItemSelected != null) {
                    SearchListItem item = shown.get(position);
                    onSearchItemSelected.onClick(items.indexOf(item), item);
                }
            });
            LinearLayout content = new LinearLayout(activity);
            content.setOrientation(LinearLayout.VERTICAL);
            content.addView(search);
            content.addView(list);
            filter(adapter, "");
            dialog = new AlertDialog.Builder(activity).setTitle(title).setView(content).create();
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void filter(ArrayAdapter<String> adapter, String text) {
        String query = text.toLowerCase(Locale.getDefault());
        shown.clear();
        adapter.clear();
        for (SearchListItem item : items) {
            if (item.getTitle().toLowerCase(Locale.getDefault()).contains(query)) {
                shown.add(item);
                adapter.add(item.getTitle());
            }
        }
    }
}
