/*
 * A fragment that loads page 1 of the notifications for one type through NotificationPresenter
 * when its view is created. The type goes in through newInstance as the "type_notification"
 * argument and is read in onCreate, so it is set before onCreateView uses it. The
 * NotificationContract.view callbacks here have empty bodies, so the presenter's results cause no
 * change on screen.
 */
package com.calvito.calvito.Notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfaceNotification;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Panic.GetPanicById.Panic;
import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.DTOList.DTOList;
import com.calvito.calvito.R;

import okhttp3.OkHttpClient;

public class NotificationFragment extends Fragment implements NotificationContract.view {
    /**
     * The argument key is shared by newInstance, which writes it, and onCreate, which reads it.
     */
    private final String ARG_PARAM1 = "type_notification";
    /**
     * Keeps 0 when the fragment has no arguments, and 0 is then the type sent to loadNotification.
     */
    private int id_type;
    private NotificationPresenter presenter;
    private View root;
    private OkHttpClient client = null;
    public NotificationFragment() {
        // Required empty public constructor
    }

    /**
     * Not static, so an existing NotificationFragment object is needed to call it; it returns a
     * new fragment, separate from the one it is called on, with the type in its arguments.
     */
    public NotificationFragment newInstance(int id_type) {
        NotificationFragment fragment = new NotificationFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, id_type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id_type = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        root = inflater.inflate(R.layout.fragment_notification, container, false);

        // A new API service and presenter are built each time the view is created, so recreating
        // the view sends another page-1 request.
        APIInterfaceNotification apiService = APIClient.getCancellAbleClientWithApi(AppController.getUserProfile().getSuccess().getToken(),client).create(APIInterfaceNotification.class);
        presenter = new NotificationPresenter(apiService, this);
        presenter.loadNotification(id_type,1);

        return root;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showResponse(DTOList<Notification> response) {
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void notificationReaded(int postition, int id_type) {

    }

    @Override
    public void afterMarkAsReadAllNotification() {

    }

    @Override
    public void updateCountNotification(int id_type) {

    }

    @Override
    public void aftergetDetailPanic(Panic response) {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hideLoadingDialog() {

    }
}
