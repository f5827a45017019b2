/*
 * Replaces the parent's loadCheck so that the check is fetched from the server by the id in the
 * intent, instead of being read from MenuPatroli's static fields; the rest of the screen works as
 * in the parent.
 */
package com.calvito.calvito.Patroli.Activity;

import android.widget.Toast;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Patroli.NotifPatrol.NotifPatrol;
import com.calvito.calvito.Utility.Parser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A patrol check opened from a notification (the push message or the notification list): the
 * check whose id comes in the "id" extra is fetched (api/get_patrol_by_id) and shown as
 * DetailInfoZona shows it, feedback included.
 */
public class DetailInfoZonaNotif extends DetailInfoZona {

    @Override
    protected void loadCheck() {
        // The id is read with getStringExtra, so it must arrive as text; an extra of another type
        // reads as null.
        APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class)
                .getPatrolById(getIntent().getStringExtra("id"))
                .enqueue(new Callback<NotifPatrol>() {
                    @Override
                    public void onResponse(Call<NotifPatrol> call, Response<NotifPatrol> response) {
                        // Every failure path closes the screen, because there is no check to show;
                        // until the answer arrives, the blocks hidden by the parent stay hidden.
                        if (!response.isSuccessful()) {
                            Toast.makeText(DetailInfoZonaNotif.this, Parser.apiErrorParser(response.errorBody()), Toast.LENGTH_LONG).show();
                            finish();
                        } else if (response.body().getStatusCode() == 200) {
                            // The check in the answer goes straight to showCheck, and the zone
                            // name is taken from the check's own zone rather than from
                            // MenuPatroli.ZONA.
                            showCheck(response.body().getSuccess(), response.body().getSuccess().getZone().getName());
                        } else {
                            Toast.makeText(DetailInfoZonaNotif.this, response.body().getStatusDetail(), Toast.LENGTH_LONG).show();
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<NotifPatrol> call, Throwable t) {
                        Toast.makeText(DetailInfoZonaNotif.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                        // A failed call also closes the screen after the toast.
                        finish();
                    }
                });
    }
}
