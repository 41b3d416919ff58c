// Stands in for com.ajithvgiri.searchdialog.OnSearchItemSelected (search-dialog, not served).
package com.ajithvgiri.searchdialog;

public interface OnSearchItemSelected {
    /** {@code position}: the item's place in the dialog's full list. */
    void onClick(int position, SearchListItem searchListItem);
}
