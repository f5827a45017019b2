/*
 * Requests a password-reset token for an email and passes the result to the view, in the same
 * order as the second page's presenter: show loading, enqueue, hide loading, then show either the
 * body's statusDetail or an error. Unlike that page, any non-2xx reply or network failure shows
 * one fixed message, and the error body is not read.
 */
package com.calvito.calvito.Login.Activity.LupaPassword;

import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ModelService.LupaPassword.LupaPassword;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LupaPasswordPresenter implements LupaPasswordContract.presenter{

    private LupaPasswordContract.view view;
    private APIInterfacesRest apiInterfacesRest;

    public LupaPasswordPresenter(APIInterfacesRest apiInterfacesRest, LupaPasswordContract.view view) {
        this.apiInterfacesRest = apiInterfacesRest;
        this.view = view;
    }

    @Override
    public void sendEmail(String email) {
        view.showLoading();
        apiInterfacesRest.sendTokenLupaPassword(
                email
        ).enqueue(new Callback<LupaPassword>() {
            @Override
            public void onResponse(Call<LupaPassword> call, Response<LupaPassword> response) {
                view.hideLoading();
                if(response.isSuccessful()){
                    if(response.body().getStatusCode() == 200){
                        // statusDetail serves as the success message here and as the error text
                        // below, and only a statusCode of 200 decides which view method receives
                        // it.
                        view.showResponse(response.body().getStatusDetail());
                    }else{
                        view.showError(response.body().getStatusDetail());
                    }
                }else{
                    view.showError("Terjadi Kesalahan");
                }
            }

            @Override
            public void onFailure(Call<LupaPassword> call, Throwable t) {
                view.hideLoading();
                view.showError("Terjadi Kesalahan");
            }
        });
    }
}
