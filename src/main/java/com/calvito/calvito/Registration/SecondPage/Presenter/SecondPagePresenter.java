/*
 * Fetches education options over Retrofit for the current tenant, routes the result or the error
 * text to the view, and stores registration data in AppController. The Retrofit API is built on
 * the same OkHttpClient that cancelRequest cancels, so cancelling also stops an education request
 * that is still running.
 */
package com.calvito.calvito.Registration.SecondPage.Presenter;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;
import com.calvito.calvito.Registration.Model.RegistrationModel;
import com.calvito.calvito.Registration.SecondPage.Model.Educations;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SecondPagePresenter implements com.calvito.calvito.Registration.SecondPage.Presenter.SecondPageContract.presenter {
	
	private final OkHttpClient client;
	private final APIInterfacesRest apiInterfacesRest;
	private final SecondPageContract.view view;
	
	public SecondPagePresenter(OkHttpClient client, SecondPageContract.view view) {
		this.client = client;
		this.view = view;
		// The API is built once per presenter on the given client, so the client passed in must be
		// the one whose dispatcher cancelRequest clears.
		apiInterfacesRest = APIClient.getCancellAbleClientWithApi(client).create(APIInterfacesRest.class);
	}
	
	@Override
	public void loadEducation() {
		view.showLoading();
		apiInterfacesRest.getEducations(AppUtil.getTenantCode()).enqueue(new Callback<DTO<Educations>>() {
			@Override
			public void onResponse(Call<DTO<Educations>> call, Response<DTO<Educations>> response) {
				// Loading is hidden before any branch runs, so a response ends with the dialog
				// closed whether it brings data, a non-200 status, an error body or an exception.
				view.hideLoading();
				try {
					if (response.isSuccessful()) {
						// An HTTP success still needs a 200 in the body's own status code; any
						// other value shows the body's errors text.
						if (response.body().getStatusCode() == 200) {
							view.showEducation(response.body().getSuccess());
						} else {
							view.showError(response.body().getErrors());
						}
					} else {
						view.showError(response.errorBody().string());
					}
				} catch (Exception e) {
					view.showError(e.getLocalizedMessage());
				}
			}
			
			@Override
			public void onFailure(Call<DTO<Educations>> call, Throwable t) {
				view.hideLoading();
				view.showError(t.getLocalizedMessage());
			}
		});
	}
	
	@Override
	public void storeDataToCache(RegistrationModel registrationModel) {
		AppController.setRegistrationData(registrationModel);
	}
	
	@Override
	public void cancelRequest() {
		if (client != null) {
			// Cancels every call queued or running on this client, not only the education request.
			client.dispatcher().cancelAll();
		}
	}
}
