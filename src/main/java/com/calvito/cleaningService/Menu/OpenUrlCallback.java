/*
 * Retrofit callback for a request whose success value is a URL string. It opens that URL with an
 * ACTION_VIEW intent from the given activity, dismisses the loading dialog on every path, and
 * shows a toast on HTTP errors, on an empty body, or on failure.
 */
package com.calvito.cleaningService.Menu;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OpenUrlCallback  implements Callback<DTO<String>> {
    /**
     * The activity starts the viewer and hosts the toasts. The loading dialog is shown by the
     * caller before the request and closed here.
     */
    final MainMenuCleaningService activity;
    final LottieAlertDialog loadingDialog;
 
    OpenUrlCallback(final MainMenuCleaningService activity, final LottieAlertDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
        
    }

    @Override
    public void onResponse(Call<DTO<String>> call, Response<DTO<String>> response) {
        // A non-2xx code or a missing body stops here, with a toast that includes the HTTP code,
        // for example 404.
        if (!response.isSuccessful() || response.body() == null) {
            loadingDialog.dismiss();
            Toast.makeText(activity, "Terjadi Kesalahan Tidak, " + response.code(), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The success field is parsed as a URI and passed to whichever app handles ACTION_VIEW for
        // it.
        intent.setData(Uri.parse(response.body().getSuccess()));
        activity.startActivity(intent);
        // The dialog is dismissed only after startActivity returns.
        loadingDialog.dismiss();
    }

    @Override
    public void onFailure(Call<DTO<String>> call, Throwable t) {
        // Network or conversion errors dismiss the dialog and show the exception's localized
        // message.
        loadingDialog.dismiss();
        Toast.makeText(activity, "Terjadi Kesalahan Tidak, " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }
}
