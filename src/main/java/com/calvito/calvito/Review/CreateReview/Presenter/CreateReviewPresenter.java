/*
 * Drives the create-review screen: each public method shows loading, sends one asynchronous
 * Retrofit request through an API built with the signed-in user's token, and reports the outcome
 * to the view. Every callback first hides loading, then takes one path: HTTP success with body
 * status 200 shows the data, HTTP success with another status shows the body's errors, an HTTP
 * error shows the raw error body, and an exception while handling the reply shows its message. A
 * transport failure shows the throwable's message, and cancelRequest stops calls on the shared
 * OkHttpClient.
 */
package com.calvito.calvito.Review.CreateReview.Presenter;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Group;
import com.calvito.calvito.ModelService.Regu.ListRegu.ListRegu;
import com.calvito.calvito.ModelService.Regu.ListRegu.Project;
import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.DTOList.DTOList;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;
import com.calvito.calvito.Review.CreateReview.Model.MasterReview;
import com.calvito.calvito.Review.CreateReview.Model.PersonnelReview;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateReviewPresenter implements ListCreateReviewContract.presenter {
    private final ListCreateReviewContract.view view;
    private final APIInterfacesRest apiInterfacesRest;
    /**
     * Kept so cancelRequest can cancel through this client's dispatcher; it is the same client
     * handed to APIClient when the API is built.
     */
    private final OkHttpClient client;

    public CreateReviewPresenter(ListCreateReviewContract.view view, OkHttpClient client) {
        this.client = client;
        // The token is read once at construction, so every request from this presenter carries the
        // value current at that moment; if any link of this chain is null the constructor throws.
        String token = AppController.getUserProfile().getSuccess().getToken();
        this.view = view;
        apiInterfacesRest = APIClient.getCancellAbleClientWithApi(token,client).create(APIInterfacesRest.class);
    }

    @Override
    public void loadListMasterReview(final String type) {
        // Each call toggles loading on its own, so when two requests overlap the first reply hides
        // the indicator while the other is still pending.
        view.showLoading();
        apiInterfacesRest.getMasterReview(type).enqueue(new Callback<DTO<MasterReview>>() {
            @Override
            public void onResponse(Call<DTO<MasterReview>> call, Response<DTO<MasterReview>> response) {
                view.hideLoading();
                try {
                    if (response.isSuccessful()) {
                        // A 2xx HTTP reply can still carry a failure in its body: for example HTTP
                        // 200 with statusCode 400 goes to the else branch and shows the body's
                        // errors.
                        if (response.body().getStatusCode() == 200) {
                            view.showListMasterReview(response.body().getSuccess());
                        } else {
                            view.showError(response.body().getErrors());
                        }
                    } else {
                        // errorBody().string() reads the whole error body as text; if that read
                        // throws, the catch below reports the exception message instead.
                        view.showError(response.errorBody().string());
                    }
                } catch (Exception ex) {
                    // A successful reply with no body makes body() null and throws above, which
                    // also ends here in showError.
                    view.showError(ex.getMessage());
                }
            }

            @Override
            public void onFailure(Call<DTO<MasterReview>> call, Throwable t) {
                view.hideLoading();
                view.showError(t.getMessage());

            }
        });
    }

    @Override
    public void createNewReview(int personnelId, String type, String description) {
        view.showLoading();
        apiInterfacesRest.createReview(personnelId, type, description).enqueue(new Callback<DTO<PersonnelReview>>() {
            @Override
            public void onResponse(Call<DTO<PersonnelReview>> call, Response<DTO<PersonnelReview>> response) {
                view.hideLoading();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getStatusCode() == 200) {
                            // On success only the body's status detail text is shown; the returned
                            // PersonnelReview itself is not passed to the view.
                            view.showMessage(response.body().getStatusDetail());
                        } else {
                            view.showError(response.body().getErrors());
                        }
                    } else {
                        view.showError(response.errorBody().string());
                    }
                } catch (Exception ex) {
                    view.showError(ex.getMessage());
                }
            }

            @Override
            public void onFailure(Call<DTO<PersonnelReview>> call, Throwable t) {
                view.hideLoading();
                view.showError(t.getMessage());

            }
        });
    }

    @Override
    public void loadProjects() {
        view.showLoading();
        apiInterfacesRest.getAllProjectRO().enqueue(new Callback<DTOList<Project>>() {
            @Override
            public void onResponse(Call<DTOList<Project>> call, Response<DTOList<Project>> response) {
                view.hideLoading();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getStatusCode() == 200) {
                            view.showListProjects(response.body().getSuccess());
                        } else {
                            // Unlike the other loaders, a non-200 body status first sends null to
                            // showListProjects, so the view must accept a null list before the
                            // error is shown.
                            view.showListProjects(null);
                            view.showError(response.body().getErrors());
                        }
                    } else {
                        view.showError(response.errorBody().string());
                    }
                } catch (Exception ex) {
                    view.showError(ex.getMessage());
                }

            }

            @Override
            public void onFailure(Call<DTOList<Project>> call, Throwable t) {
                view.hideLoading();
                view.showError(t.getMessage());

            }
        });

    }

    @Override
    public void loadGrups(int idProject) {
        view.showLoading();
        // The project id is sent as its decimal string, e.g. 12 becomes "12".
        apiInterfacesRest.getAllGroupByProject(String.valueOf(idProject)).enqueue(new Callback<DTOList<Group>>() {
            @Override
            public void onResponse(Call<DTOList<Group>> call, Response<DTOList<Group>> response) {
                view.hideLoading();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getStatusCode() == 200) {
                            view.showListGroups(response.body().getSuccess());
                        } else {
                            view.showError(response.body().getErrors());
                        }
                    } else {
                        view.showError(response.errorBody().string());
                    }

                } catch (Exception ex) {
                    view.showError(ex.getMessage());
                }
            }

            @Override
            public void onFailure(Call<DTOList<Group>> call, Throwable t) {
                view.hideLoading();
                view.showError(t.getMessage());

            }
        });
    }

    @Override
    public void loadPersonnel(int idGroup) {
        view.showLoading();
        apiInterfacesRest.getListReguByGroupId(idGroup).enqueue(new Callback<ListRegu>() {
            @Override
            public void onResponse(Call<ListRegu> call, Response<ListRegu> response) {
                view.hideLoading();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getStatusCode() == 200) {
                            // Only the group members from the success payload reach the view.
                            view.showListPersonnel(response.body().getSuccess().getMyGroupMembers());
                        } else {
                            // The errors are turned into text with toString, since showError takes
                            // a String.
                            view.showError(response.body().getErrors().toString());
                        }
                    } else {
                        view.showError(response.errorBody().string());
                    }
                } catch (Exception ex) {
                    view.showError(ex.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ListRegu> call, Throwable t) {
                view.hideLoading();
                view.showError(t.getMessage());

            }
        });
    }

    @Override
    public void cancelRequest() {
        if (client!=null){
            // cancelAll cancels every queued and running call on this client, including any not
            // made by this presenter; cancelled calls then reach onFailure, which hides loading
            // and shows the cancellation message.
            client.dispatcher().cancelAll();
        }
    }
}
