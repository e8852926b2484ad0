/*
 * Wraps a modal ListPopupWindow whose ArrayAdapter shows the strings in items. showBelow refills
 * the list and opens it under an anchor, and a click passes the position to the listener before
 * dismissing. destroy closes the popup and drops both the window and the listener, after which
 * showing does nothing.
 */
package com.ixdenex.base.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import com.ixdenex.base.interfaces.NotifyT;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of texts shown below a view, as wide as the view; a click reports the index of
 * the chosen text and closes the list.
 */
public class CommonDropDown {

    /**
     * The adapter keeps this very list as its data, so the list is only cleared and refilled,
     * never replaced.
     */
    private final List<String> items = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private ListPopupWindow window;
    private NotifyT<Integer> listener;

    public CommonDropDown(Context context, NotifyT<Integer> listener) {
        this.listener = listener;
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items);
        window = new ListPopupWindow(context);
        window.setAdapter(adapter);
        window.setModal(true);
        window.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both null checks make a click that arrives after destroy do nothing.
                if (CommonDropDown.this.listener != null) {
                    CommonDropDown.this.listener.notify(position);
                }
                if (window != null) {
                    window.dismiss();
                }
            }
        });
    }

    public void showBelow(View anchor, List<String> data) {
        notifyDataChanged(data);
        if (window == null) {
            return;
        }
        window.setAnchorView(anchor);
        // Sets the popup width in pixels to the anchor's current width, so the anchor should
        // already be laid out when this runs.
        window.setWidth(anchor.getWidth());
        window.show();
    }

    public void notifyDataChanged(List<String> data) {
        items.clear();
        // Null data empties the list rather than failing.
        if (data != null) {
            items.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    public void destroy() {
        if (window != null) {
            window.dismiss();
            window = null;
        }
        listener = null;
    }
}
