// Stand-in for the dialog library's standard dialog: title, message, icon, top colour and two buttons.
package d.f.a;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class e_2 extends BaseDialog<e_2> {
    /** How the buttons are laid out. */
    public enum a_2 { HORIZONTAL }

    private Button positive;
    private Button negative;

    public e_2(Context context, a_2 orientation) {
        super(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
    }

    /** Title and message colour, a colour resource. */
    public e_2 j(int colorRes) {
        int color = context.getResources().getColor(colorRes);
        title.setTextColor(color);
        message.setTextColor(color);
        return this;
    }

    public e_2 b(String text, View.OnClickListener listener) {
        positive = addButton(android.R.id.button1, text, v -> click(listener, v));
        return this;
    }

    public e_2 a(String text, View.OnClickListener listener) {
        negative = addButton(android.R.id.button2, text, v -> click(listener, v));
        return this;
    }

    private static boolean click(View.OnClickListener listener, View v) {
        if (listener != null) listener.onClick(v);
        return true;
    }

    /** Positive button text colour. */
    public e_2 l(int color) {
        positive.setTextColor(color);
        return this;
    }

    /** Negative button text colour. */
    public e_2 k(int color) {
        negative.setTextColor(color);
        return this;
    }
}
