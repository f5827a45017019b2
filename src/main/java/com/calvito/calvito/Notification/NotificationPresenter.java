/*
 * Carries each notification-screen action to the API as an enqueued Retrofit call and reports the
 * outcome through NotificationContract.view callbacks. Page loads for a single type and for
 * several types both go through showPage, so they share the same loading and error handling. A
 * successful mark-all-read fans out into one refreshCount call per type, and each of those calls
 * updates the view separately once its own count arrives. The panic lookup does not use the
 * injected API; it builds its own service on an OkHttpClient that the caller supplies.
 */
package com.calvito.calvito.Notification;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfaceNotification;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Panic.GetPanicById.GetPanicById;
import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.DTOList.DTOList;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;
import com.calvito.calvito.Utility.Parser;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Loads pages of notifications for one type or several, marks one or all of them read and
 * fetches the panic behind a panic notification, reporting each result to the view. After
 * marking all read it refreshes the unread count of each type in AppController before the view
 * announces it.
 */
public class NotificationPresenter {
    /**
     * Injected notification API, used by every call except the panic lookup.
     */
    private APIInterfaceNotification api;
    private NotificationContract.view view;

    public NotificationPresenter(APIInterfaceNotification api, NotificationContract.view view) {
        this.api = api;
        this.view = view;
    }

    /**
     * The type and page are passed to the API unchanged; paging state lives in the view.
     */
    public void loadNotification(int type, int page) {
        showPage(api.getNotification(type, page));
    }

    /**
     * All the types go in one request, so the view receives a single merged page.
     */
    public void loadNotification(int[] types, int page) {
        showPage(api.getMultipleNotification(types, page));
    }

    /**
     * hideLoading runs in both callbacks, so the indicator is cleared whatever the outcome. A
     * non-2xx reply shows its parsed error body. A 2xx reply whose status_code is 200 passes the
     * whole envelope on. For example, an HTTP 200 with status_code 404 falls to the last branch
     * and shows status_detail.
     */
    private void showPage(Call<DTOList<Notification>> call) {
        view.showLoading();
        call.enqueue(new Callback<DTOList<Notification>>() {
            @Override
            public void onResponse(Call<DTOList<Notification>> call, Response<DTOList<Notification>> response) {
                view.hideLoading();
                // HTTP success is tested first because Retrofit gives an errorBody only for
                // unsuccessful replies and a body only for successful ones.
                if (!response.isSuccessful()) {
                    view.showError(Parser.apiErrorParser(response.errorBody()));
                } else if (response.body().getStatusCode() == 200) {
                    view.showResponse(response.body());
                } else {
                    view.showError(response.body().getStatusDetail());
                }
            }

            @Override
            public void onFailure(Call<DTOList<Notification>> call, Throwable t) {
                view.hideLoading();
                view.showError(t.getLocalizedMessage());
            }
        });
    }

    /**
     * position and type are handed back to the view once the server has marked the notification
     * read.
     */
    public void readNotification(int id, int position, int type) {
        // Runs silently, with no loading indicator and no error shown. On any failure the view is
        // never told, so the row stays unread on screen.
        api.readNotification(id).enqueue(new Callback<DTO>() {
            @Override
            public void onResponse(Call<DTO> call, Response<DTO> response) {
                // Both conditions must hold: an HTTP 200 whose body status_code is 500 is logged
                // and not reported.
                if (response.isSuccessful() && response.body().getStatusCode() == 200) {
                    view.notificationReaded(position, type);
                } else {
                    Timber.e("read notification %s failed", id);
                }
            }

            @Override
            public void onFailure(Call<DTO> call, Throwable t) {
                Timber.e(t.getLocalizedMessage());
            }
        });
    }

    /**
     * Uses the dialog indicator rather than the list one, since the list stays on screen.
     */
    public void readAllNotification(int[] types) {
        view.showLoadingDialog();
        api.readAllNotification(types).enqueue(new Callback<DTO>() {
            @Override
            public void onResponse(Call<DTO> call, Response<DTO> response) {
                view.hideLoadingDialog();
                if (!response.isSuccessful()) {
                    view.showError(Parser.apiErrorParser(response.errorBody()));
                } else if (response.body().getStatusCode() == 200) {
                    // The view is told at once, and the counts follow later. There is one
                    // updateCountNotification for each type whose count request succeeds, and each
                    // arrives in whatever order the server answers.
                    view.afterMarkAsReadAllNotification();
                    for (int type : types) {
                        refreshCount(type);
                    }
                } else {
                    view.showError(response.body().getStatusDetail());
                }
            }

            @Override
            public void onFailure(Call<DTO> call, Throwable t) {
                view.hideLoadingDialog();
                view.showError(t.getLocalizedMessage());
            }
        });
    }

    /**
     * Types 9 and 10 share the patrol counter, so both read the count of the two together.
     */
    private void refreshCount(int type) {
        // For example, type 9 or 10 asks for the combined count of [9, 10], while type 3 asks for
        // the count of type 3 alone. Passing both 9 and 10 sends two identical combined requests.
        Call<DTO<Integer>> call = (type == 9 || type == 10)
                ? api.getCountMultipeNotification(new int[]{9, 10})
                : api.getCountNotification(type);
        call.enqueue(new Callback<DTO<Integer>>() {
            @Override
            public void onResponse(Call<DTO<Integer>> call, Response<DTO<Integer>> response) {
                if (response.isSuccessful() && response.body().getStatusCode() == 200) {
                    int count = response.body().getSuccess();
                    // Types not listed here, such as 12, store nothing, yet the view is still told
                    // to update.
                    switch (type) {
                        case 3:
                            AppController.setAbsenNotificationNumber(count);
                            break;
                        case 6:
                            AppController.setReportNotificationNumber(count);
                            break;
                        case 8:
                            AppController.setInstructionNotificationNumber(count);
                            break;
                        case 9:
                        case 10:
                            AppController.setPatrolNotificationNumber(count);
                            break;
                        case 11:
                            AppController.setPanicNotificationNumber(count);
                            break;
                    }
                    view.updateCountNotification(type);
                }
            }

            @Override
            public void onFailure(Call<DTO<Integer>> call, Throwable t) {
                // On failure, the stored count in AppController keeps its old value and the view
                // is not told.
                Timber.e(t.getLocalizedMessage());
            }
        });
    }

    /**
     * The request runs on the given client, so whoever owns it can cancel it.
     */
    public void getDetailPanicById(int id, OkHttpClient client) {
        // The dialog shows before the client is built. Both callbacks hide it, so it does not stay
        // up after the request ends.
        view.showLoadingDialog();
        // The token is read from the stored user profile on every call, and the service is built
        // fresh on the caller's client.
        APIInterfacesRest rest = APIClient.getCancellAbleClientWithApi(
                AppController.getUserProfile().getSuccess().getToken(), client).create(APIInterfacesRest.class);
        rest.getPanicById(id).enqueue(new Callback<GetPanicById>() {
            @Override
            public void onResponse(Call<GetPanicById> call, Response<GetPanicById> response) {
                view.hideLoadingDialog();
                if (!response.isSuccessful()) {
                    view.showError(Parser.apiErrorParser(response.errorBody()));
                } else if (response.body().getStatusCode() == 200) {
                    view.aftergetDetailPanic(response.body().getSuccess());
                } else {
                    view.showError(response.body().getStatusDetail());
                }
            }

            @Override
            public void onFailure(Call<GetPanicById> call, Throwable t) {
                view.hideLoadingDialog();
                view.showError(t.getLocalizedMessage());
            }
        });
    }
}
