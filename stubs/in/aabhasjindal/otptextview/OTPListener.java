// Stand-in for the OTP entry view's listener (not served): onInteractionListener() on every change, onOTPComplete(otp) once all digits are in.
package in.aabhasjindal.otptextview;

public interface OTPListener {
    void onInteractionListener();

    void onOTPComplete(String otp);
}
