package com.calvito.calvito.Login.Activity.LupaPassword;

/**
 * Contract for password reset step 1: the presenter asks the server to mail a token.
 */
public abstract class LupaPasswordContract {
    public interface view {
        void showLoading();
        void hideLoading();
        void showResponse(String response);
        void showError(String message);
    }

    public interface presenter {
        void sendEmail(String email);
    }
}
