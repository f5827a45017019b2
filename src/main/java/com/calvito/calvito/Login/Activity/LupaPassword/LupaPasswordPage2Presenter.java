/*
 * Sends the reset-password request (email, token, new password and its confirmation) through the
 * injected Retrofit interface and reports the outcome to the view. The loading indicator is shown
 * before the call and hidden first in both callbacks, and each path then calls one of showResponse
 * or showError. A 2xx reply is further split on the statusCode field of its body. A non-2xx reply
 * has its error body parsed as JSON for a status_detail message.
 */
package com.calvito.calvito.Login.Activity.LupaPassword;

import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ModelService.LupaPassword.LupaPassword;

import java.io.IOException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LupaPasswordPage2Presenter implements LupaPasswordPage2Contract.presenter{

    private LupaPasswordPage2Contract.view view;
    private APIInterfacesRest apiInterfacesRest;

    public LupaPasswordPage2Presenter(APIInterfacesRest apiInterfacesRest, LupaPasswordPage2Contract.view view) {
        this.apiInterfacesRest = apiInterfacesRest;
        this.view = view;
    }

    @Override
    public void sendResetPasswordByToken(String email, String token, String password, String confirmPassword) {
        view.showLoading();
        apiInterfacesRest.sendLupaPasswordReset(
                email,
                token,
                password,
                confirmPassword
        ).enqueue(new Callback<LupaPassword>() {
            @Override
            public void onResponse(Call<LupaPassword> call, Response<LupaPassword> response) {
                view.hideLoading();
                if(response.isSuccessful()){
                    // A successful HTTP reply can still carry a non-200 status code in its body,
                    // and then statusDetail is shown as an error instead of the success text.
                    if(response.body().getStatusCode() == 200){
                        view.showResponse(response.body().getSuccess());
                    }else{
                        view.showError(response.body().getStatusDetail());
                    }
                }else{
                    //error
                    try {
                        // When the error body is not JSON or has no status_detail, the exception
                        // drops to the fallback below, which shows the raw body text, or the IO
                        // error message if that read throws as well.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String pesan = jObjError.get("status_detail").toString();
                        view.showError(pesan);
                    } catch (Exception e) {
                        try {
                            view.showError(response.errorBody().string());
                        } catch (IOException ioException) {
                            view.showError(ioException.getLocalizedMessage());
                            ioException.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LupaPassword> call, Throwable t) {
                view.hideLoading();
                // Transport failures such as a lost connection end here and show a fixed message
                // without the throwable's detail.
                view.showError("Terjadi kesalahan");
            }
        });
    }
}
