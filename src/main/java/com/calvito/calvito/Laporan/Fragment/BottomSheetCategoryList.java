/*
 * Bottom sheet that loads report categories from the API and lets the user pick one from a
 * spinner. setupDialog builds the view and reads the optional "position" and "type" arguments,
 * while getCategoryList fetches the list with the user's token and fills the spinner. When the
 * arguments are present, the category whose id equals "position" is preselected. Submit copies the
 * chosen category and the "type" value into a SearchCategory and posts it on the default EventBus
 * before dismissing. Outside taps cannot close the sheet until loading finishes, and the pending
 * call is cancelled when the view is destroyed.
 */
package com.calvito.calvito.Laporan.Fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Laporan.ModelDummy.SearchCategory;
import com.calvito.calvito.ModelService.Permission.PermissionCategory.PermissionCategory;
import com.calvito.calvito.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BottomSheetCategoryList extends BottomSheetDialogFragment {

    private ProgressDialog progressDialog;
    private Spinner spinnerCategory;
    private Button btSubmit;
    private SpinnerAdapter spinnerAdapter;

    /**
     * Category id taken from the arguments that should be preselected, compared against each
     * category's getId().
     */
    private int position;
    /**
     * Spinner index of the category whose id matched position; it stays 0 when nothing matches.
     */
    private int pos;

    private Bundle bundle;
    /**
     * Replaced by the response body once loading ends, so it can become null after a failed
     * response.
     */
    private List<PermissionCategory> kategori = new ArrayList<>();
    /**
     * Category last chosen in the spinner; submit does nothing while it is still null.
     */
    private PermissionCategory category;
    private Call<List<PermissionCategory>> categoryCall;

    private String from;

    /**
     * Closes the fragment when the user swipes the sheet to the hidden state, so no empty fragment
     * is left behind.
     */
    private BottomSheetBehavior.BottomSheetCallback BehaviourCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                BottomSheetCategoryList.this.dismiss();
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }
    };

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(getContext(), R.layout.bottomsheet_report_category, null);

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Mohon Tunggu Sebentar");
        progressDialog.setCancelable(false);

        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        spinnerCategory = contentView.findViewById(R.id.spCategoryReportList);
        btSubmit = contentView.findViewById(R.id.btShowFilter);

        // getCategoryList is started before position and from are read, but Retrofit delivers its
        // callback on the main thread after this method returns, so both fields are set by the
        // time the list is matched.
        bundle = getArguments();

        getCategoryList();

        if(bundle!=null) {
            position = bundle.getInt("position", 0);
            from = bundle.getString("type");
        }
        btSubmit.setOnClickListener(view -> {
            if (category != null) {
                SearchCategory data = new SearchCategory();
                data.setCode(category.getCode());
                data.setId(category.getId());
                data.setName(category.getName());
                data.setDescription(category.getDescription());
                data.setType(from);

                // Subscribers get the category's code, id, name and description along with the
                // "type" argument passed in by the caller.
                EventBus.getDefault().post(data);
                dismiss();
            }
        });

        // After setContentView, the content's parent is the sheet container, and its
        // CoordinatorLayout params carry the BottomSheetBehavior that the callback is attached to.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();

        if (behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(BehaviourCallback);
        }

        spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner index lines up with kategori because spinList was built in the same
                // order.
                category = kategori.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    private void getCategoryList() {
        showLoading();
        // The client is built with the token from the stored user profile, so a profile with a
        // success token must exist before this sheet opens.
        APIInterfacesRest service = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken())
                .create(APIInterfacesRest.class);

        Call<List<PermissionCategory>> call = service.getReportCategory();
        categoryCall = call;

        call.enqueue(new Callback<List<PermissionCategory>>() {
            @Override
            public void onResponse(Call<List<PermissionCategory>> call, Response<List<PermissionCategory>> response) {
                    kategori = response.body();

                    if (kategori != null) {

                        List<String> spinList = new ArrayList<>();
                        for (int i = 0; i < kategori.size(); i++) {
                            spinList.add(kategori.get(i).getName());
                            // Example: with ids 5, 7 and 9 and position 7, pos becomes 1, so the
                            // second entry is preselected.
                            if (kategori.get(i).getId() == position) {
                                pos = i;
                            }

                        }

                        // Names only are shown; the matching PermissionCategory is looked up by
                        // index when an item is selected.
                        spinnerAdapter = new ArrayAdapter<>(getContext(),R.layout.spinner_item,spinList);
                        ((ArrayAdapter) spinnerAdapter).setDropDownViewResource(R.layout.spinner_item);
                        spinnerCategory.setAdapter(spinnerAdapter);

                        if(bundle!=null) {
                            spinnerCategory.setSelection(pos);
                        }
                    } else {
                        // The error body can only be read once
                        String errorMessage = null;
                        try {
                            // Reached when Retrofit gives no body, as with a non-2xx status. The
                            // JSON parse only checks the format, because both branches show the
                            // raw error text.
                            errorMessage = response.errorBody().string();
                            JSONObject errorObject = new JSONObject(errorMessage);
                            Toast.makeText(getContext(), "Failed retreive data ,  " + errorMessage, Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getContext(), "Failed retreive data, " + errorMessage, Toast.LENGTH_LONG).show();
                        }
                    }
                    // Runs for both outcomes, which also allows outside taps to close the sheet
                    // again.
                    hideLoading();
            }

            @Override
            public void onFailure(Call<List<PermissionCategory>> call, Throwable t) {
                // Calls cancelled in onDestroyView end here and return without touching the views.
                if (call.isCanceled()) {
                    return;
                }
                hideLoading();
                Toast.makeText(getContext(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                call.cancel();
            }
        });
    }

    private void showLoading() {
        progressDialog.show();
    }

    private void hideLoading() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Skipped if the dialog is already gone when the response arrives. Otherwise outside taps
        // can dismiss the sheet again.
        Dialog d = getDialog();
        if (d != null) {
            d.setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Cancelling keeps a late response from filling a spinner whose view has been torn down.
        if (categoryCall != null) {
            categoryCall.cancel();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }

}
