/*
 * Loads one instruction by id from the REST API and passes its personnel list, or an error
 * message, to the view. Each load builds a Retrofit service on the OkHttpClient given at
 * construction, so cancelRequest can stop it through that client's dispatcher. The view sees
 * showloading before the call, then hideLoading and either the list or an error on a response, or
 * only showError on a failure.
 */
package com.calvito.calvito.Instruksi.ListInstructionPersonnel;

import android.content.Context;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Instruksi.InstructionById.InstructionById;
import com.calvito.calvito.ModelService.Instruksi.InstructionById.InstructionPersonnelDetailsBean;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;
import com.calvito.calvito.R;

import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListInstructionPresenter implements ListInstructionContract.presenter {

    private ListInstructionContract.view view;
    private Context context;
    /**
     * Read once when the presenter is built, so a user profile holding a token must already be
     * loaded by then.
     */
    private String authToken = AppController.getUserProfile().getSuccess().getToken();
    private OkHttpClient client;

    ListInstructionPresenter(Context context, ListInstructionContract.view view, OkHttpClient client) {
        this.context = context;
        this.client = client;
        this.view = view;
    }

    @Override
    public void loadListInstructionPersonnel(int id) {
        view.showloading();
        APIInterfacesRest apiService = APIClient.getCancellAbleClientWithApi(authToken, client).create(APIInterfacesRest.class);
        Call<DTO<InstructionById>> call = apiService.getInstructionById(id);
        call.enqueue(new Callback<DTO<InstructionById>>() {
            @Override
            public void onResponse(Call<DTO<InstructionById>> call, Response<DTO<InstructionById>> response) {
                view.hideLoading();
                DTO<InstructionById> getListFavorite = response.body();
                try {
                    // Checks the status code carried inside the body, not the HTTP status; a null
                    // body or any null nested object throws here and is reported by the catch with
                    // the exception's message.
                    if (getListFavorite.getStatusCode() == 200) {
                        List<InstructionPersonnelDetailsBean> instructionPersonnelDetails  = getListFavorite.getSuccess().getInstructions().getInstructionPersonnelDetails();
                        view.showListInstructionPersonnel(instructionPersonnelDetails);
                    } else {
                        view.showError(context.getResources().getString(R.string.terjadi_kesalahan));
                    }

                } catch (Exception e) {
                    view.showError(context.getResources().getString(R.string.terjadi_kesalahan) + ", " + e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Call<DTO<InstructionById>> call, Throwable t) {
                t.printStackTrace();
                // Calls stopped by cancelRequest also arrive here and show the connection message.
                view.showError(context.getResources().getString(R.string.koneksi_bermasalah));
            }
        });
    }

    @Override
    public void cancelRequest() {
        if (client != null ) {
            // Cancels every queued and running call on this client, not only the latest load.
            client.dispatcher().cancelAll();
        }
    }
}
