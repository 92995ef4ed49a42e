// Stand-in for PhoneAuthCredential: a verification id with the code the user entered.
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    private final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    public String getSmsCode() { return smsCode; }

    @Override
    String account() throws FirebaseAuthInvalidCredentialsException {
        String[] issued;
        synchronized (PhoneAuthProvider.VERIFICATIONS) {
            // Issued verifications never expire and can be reused for any number of sign-ins,
            // unlike those of the real service.
            issued = PhoneAuthProvider.VERIFICATIONS.get(verificationId);
        }
        if (issued == null)
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_ID", "The verification ID is invalid.");
        if (!issued[1].equals(smsCode))
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                    "The sms verification code used to create the phone auth credential is invalid.");
        return "phone:" + issued[0];
    }
}
