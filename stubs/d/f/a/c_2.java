// Stand-in for the dialog library's choice dialog: a list over an adapter; a tapped item is handed on and the dialog closes.
package d.f.a;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class c_2 extends BaseDialog<c_2> {
    /** Receives the chosen item. */
    public interface b_2<T> {
        void a(int position, T item);
    }

    public c_2(Context context) {
        super(context);
    }

    public <T> c_2 a(ArrayAdapter<T> adapter, b_2<T> listener) {
        ListView list = new ListView(context);
        list.setId(android.R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            listener.a(position, adapter.getItem(position));
            dialog.dismiss();
        });
        root.addView(list);
        return this;
    }
}
