package com.calvito.calvito.Absensi.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.Parser;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A group member's leave request waiting for the leader, who approves or declines it here. The
 * decision is posted on the EventBus so that the waiting list reloads.
 */
public class DetailPermissionNeedApproval extends DetailPermissionAHasApproval {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.layoutButton).setVisibility(View.VISIBLE);
        APIInterfacesRest api = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        findViewById(R.id.btnApprove).setOnClickListener(v -> decide(api.sendApprove(data.getId()), "Approve ijin berhasil"));
        findViewById(R.id.btnReject).setOnClickListener(v -> decide(api.sendReject(data.getId()), "Reject ijin berhasil"));
    }

    private <T> void decide(Call<T> call, String done) {
        findViewById(R.id.layoutButton).setVisibility(View.GONE);
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(DetailPermissionNeedApproval.this, done, Toast.LENGTH_LONG).show();
                    EventBus.getDefault().post(data);
                    finish();
                } else {
                    findViewById(R.id.layoutButton).setVisibility(View.VISIBLE);
                    Toast.makeText(DetailPermissionNeedApproval.this, Parser.apiErrorParser(response.errorBody()), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                findViewById(R.id.layoutButton).setVisibility(View.VISIBLE);
                Toast.makeText(DetailPermissionNeedApproval.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
            }
        });
    }
}
