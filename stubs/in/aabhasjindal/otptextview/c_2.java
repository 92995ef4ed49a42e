// Stand-in for the OTP entry view's listener: a() on every change, a(otp) once all digits are in.
package in.aabhasjindal.otptextview;

public interface c_2 {
    void a();

    void a(String otp);
}
