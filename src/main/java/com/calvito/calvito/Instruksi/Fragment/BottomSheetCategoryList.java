/*
 * Reads the start index and the source tag from the arguments, then fetches the instruction
 * categories asynchronously with the signed-in user's token. When they arrive, it fills the
 * spinner with their names and moves the selection to the start index. The kategori list and the
 * spinner entries share positions one to one, so the submit handler can turn the spinner's
 * selected index straight back into a category id and name for the posted event.
 */
package com.calvito.calvito.Instruksi.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Instruksi.ModelDummy.SearchCategoryInstruksi;
import com.calvito.calvito.ModelService.Instruksi.ListInstruksiCategory.InstructionCategory;
import com.calvito.calvito.ModelService.Instruksi.ListInstruksiCategory.ListInstruksiCategory;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.Parser;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bottom sheet that filters instruction lists by category. It lists every instruction category,
 * starts on the list index given as "position", and on submit posts a SearchCategoryInstruksi
 * whose source is the "from" argument, so only the screen that opened it applies the filter.
 */
public class BottomSheetCategoryList extends BottomSheetDialogFragment {

    /**
     * Its adapter is set only by the network callback, so it has no items until the categories
     * arrive.
     */
    private Spinner spinnerCategory;
    /**
     * Kept in the same order as the spinner entries, which lets a spinner index pick a category.
     * It starts empty, so the submit check rejects taps made before loading.
     */
    private List<InstructionCategory> kategori = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.bottomsheet_report_category, container, false);
        spinnerCategory = root.findViewById(R.id.spCategoryReportList);
        Button btSubmit = root.findViewById(R.id.btShowFilter);

        Bundle bundle = getArguments();
        // Missing arguments fall back to index 0 and a null source, and a null source is posted as
        // it is.
        int position = bundle != null ? bundle.getInt("position", 0) : 0;
        String from = bundle != null ? bundle.getString("from") : null;
        // The request only starts here. Its callback runs later, so the spinner can still be empty
        // when the listener below first fires.
        getCategoryList(position);

        btSubmit.setOnClickListener(view -> {
            // Nothing is posted until the categories have loaded.
            int i = spinnerCategory.getSelectedItemPosition();
            // Spinner returns INVALID_POSITION (-1) when it has no adapter or no items. This range
            // check covers that case and any index beyond kategori.
            if (i >= 0 && i < kategori.size()) {
                SearchCategoryInstruksi data = new SearchCategoryInstruksi();
                data.setCategory(kategori.get(i).getId());
                data.setName(kategori.get(i).getName());
                data.setSource(from);
                EventBus.getDefault().post(data);
                // The event is posted before the sheet closes, so the listening screen gets it
                // even though the sheet goes away.
                dismiss();
            }
        });
        return root;
    }

    private void getCategoryList(int position) {
        APIInterfacesRest service = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken())
                .create(APIInterfacesRest.class);
        service.getAllInstructionCategory().enqueue(new Callback<ListInstruksiCategory>() {
            @Override
            public void onResponse(Call<ListInstruksiCategory> call, Response<ListInstruksiCategory> response) {
                // The response can arrive after the sheet is gone. Without this check,
                // requireContext() below would throw.
                if (!isAdded()) {
                    return;
                }
                ListInstruksiCategory body = response.body();
                // A 2xx response without a body or success part changes nothing and shows no
                // message. Only non-2xx responses reach the error toast.
                if (body != null && body.getSuccess() != null) {
                    // The field is replaced rather than added to, so its positions match the
                    // adapter built from it just below.
                    kategori = body.getSuccess().getInstructionCategory();
                    List<String> names = new ArrayList<>();
                    for (InstructionCategory category : kategori) {
                        names.add(category.getName());
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_item, names);
                    adapter.setDropDownViewResource(R.layout.spinner_item);
                    spinnerCategory.setAdapter(adapter);
                    // For example, a start index of 3 with only 2 categories is ignored and the
                    // spinner stays on its first entry.
                    if (position >= 0 && position < names.size()) {
                        spinnerCategory.setSelection(position);
                    }
                } else if (!response.isSuccessful()) {
                    // Shows the message that Parser extracts from the server's error body.
                    Toast.makeText(getContext(), Parser.apiErrorParser(response.errorBody()), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ListInstruksiCategory> call, Throwable t) {
                // The toast appears only while the sheet is still attached, for the same reason as
                // the check in onResponse.
                if (isAdded()) {
                    Toast.makeText(getContext(), "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
