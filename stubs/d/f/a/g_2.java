// Stand-in for the dialog library's text-input dialog: an EditText checked by an input filter before it is confirmed.
package d.f.a;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.EditText;

public class g_2 extends BaseDialog<g_2> {
    /** Receives the confirmed text. */
    public interface b_2 {
        void a(String text);
    }

    /** Accepts or refuses the text. */
    public interface c_2 {
        boolean a(String text);
    }

    private final EditText input;
    private c_2 filter;
    private String errorMessage;

    public g_2(Context context, int themeRes) {
        super(context);
        input = new EditText(new ContextThemeWrapper(context, themeRes));
        input.setId(android.R.id.edit);
        root.addView(input);
    }

    /** The filter, and the error shown on the input when it refuses the text. */
    public g_2 a(int errorRes, c_2 filter) {
        this.filter = filter;
        errorMessage = context.getString(errorRes);
        return this;
    }

    public g_2 a(int buttonTextRes, b_2 listener) {
        addButton(android.R.id.button1, context.getString(buttonTextRes), v -> {
            String text = input.getText().toString();
            if (filter != null && !filter.a(text)) {
                input.setError(errorMessage);
                return false;
            }
            listener.a(text);
            return true;
        });
        return this;
    }
}
