// Stand-in for LovelyDialog's choice dialog (not served): a list over an adapter; a tapped item is handed on and the dialog closes.
package com.yarolegovich.lovelydialog;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class LovelyChoiceDialog extends AbsLovelyDialog<LovelyChoiceDialog> {
    /** Receives the chosen item. */
    public interface OnItemSelectedListener<T> {
        void onItemSelected(int position, T item);
    }

    public LovelyChoiceDialog(Context context) {
        super(context);
    }

    public <T> LovelyChoiceDialog setItems(ArrayAdapter<T> adapter, OnItemSelectedListener<T> listener) {
        ListView list = new ListView(context);
        list.setId(android.R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            listener.onItemSelected(position, adapter.getItem(position));
            dialog.dismiss();
        });
        root.addView(list);
        return this;
    }
}
