package com.calvito.calvito.Login.Activity.LupaPassword;

/**
 * Contract for password reset step 2: the presenter sends the mailed token with the new password.
 */
public abstract class LupaPasswordPage2Contract {
    public interface view {
        void showLoading();
        void hideLoading();
        void showResponse(String response);
        void showError(String message);
    }

    public interface presenter {
        void sendResetPasswordByToken(String email, String token, String password, String confirmPassword);
    }
}
