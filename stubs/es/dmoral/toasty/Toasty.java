// Stand-in for the coloured toast library Toasty (not served): error, info and success toasts on the platform Toast.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {
    private static final int ERROR = Color.parseColor("#D32F2F");
    private static final int INFO = Color.parseColor("#1976D2");
    private static final int SUCCESS = Color.parseColor("#388E3C");

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return colored(context, message, duration, ERROR, withIcon ? android.R.drawable.ic_delete : 0);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return error(context, message, duration, true);
    }

    public static Toast info(Context context, CharSequence message, int duration, boolean withIcon) {
        return colored(context, message, duration, INFO, withIcon ? android.R.drawable.ic_dialog_info : 0);
    }

    public static Toast info(Context context, CharSequence message, int duration) {
        return info(context, message, duration, true);
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return colored(context, message, duration, SUCCESS, withIcon ? android.R.drawable.checkbox_on_background : 0);
    }

    /** A plain toast (any duration above LENGTH_SHORT counts as long) with a coloured background and white text. */
    private static Toast colored(Context context, CharSequence message, int duration, int color, int icon) {
        Toast toast = Toast.makeText(context, message, duration == Toast.LENGTH_SHORT ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
        View view = toast.getView();
        // Where the platform gives no view (text toasts of apps targeting Android 11 or later),
        // the toast stays plain with no colour or icon; Toasty builds its own coloured layout, so
        // its colour always shows.
        if (view != null) {
            if (view.getBackground() != null) view.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            TextView text = view.findViewById(android.R.id.message);
            if (text != null) {
                text.setTextColor(Color.WHITE);
                text.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            }
        }
        return toast;
    }
}
