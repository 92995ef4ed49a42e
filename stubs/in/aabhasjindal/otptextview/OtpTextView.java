// Stand-in for the OTP entry view (not served): a six-digit number field that reports a complete code and shows success or error.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

public class OtpTextView extends FrameLayout {
    /**
     * One number field with a fixed length of six stands in for the library's row of per-digit
     * boxes, whose count comes from the view's length attribute.
     */
    private static final int LENGTH = 6;
    private final EditText input;
    private OTPListener listener;

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(LENGTH)});
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                input.setBackgroundColor(Color.TRANSPARENT);
                if (listener == null) return;
                listener.onInteractionListener();
                if (s.length() == LENGTH) listener.onOTPComplete(s.toString());
            }
        });
        addView(input);
    }

    public void setOtpListener(OTPListener listener) {
        this.listener = listener;
    }

    /** Fills in a code, as an auto-filled SMS would. */
    public void setOTP(String otp) {
        input.setText(otp);
    }

    /** Shows the code as refused. */
    public void showError() {
        input.setBackgroundColor(Color.parseColor("#FFCDD2"));
    }

    /** Shows the code as accepted. */
    public void showSuccess() {
        input.setBackgroundColor(Color.parseColor("#C8E6C9"));
    }
}
