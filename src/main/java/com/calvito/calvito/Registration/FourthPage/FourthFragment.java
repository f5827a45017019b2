/*
 * Collects the work experience for the fourth registration page and keeps it in AppController's
 * registration data. On view creation it wires navigation to the third and fifth pages, month
 * pickers for the start and end dates, and an add button. The add button validates the fields,
 * appends an entry to the shown list, rebuilds the adapter and writes the list into the cached
 * registration model through the presenter. showStoredData fills the list from the cache, and from
 * then on that cached list object is the one that later adds extend.
 */
package com.calvito.calvito.Registration.FourthPage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kal.rackmonthpicker.RackMonthPicker;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.R;
import com.calvito.calvito.Registration.FifthPage.FifthFragment;
import com.calvito.calvito.Registration.FourthPage.Presenter.FourthPageContract;
import com.calvito.calvito.Registration.FourthPage.Presenter.FourthPagePresenter;
import com.calvito.calvito.Registration.Model.RegistrationModel;
import com.calvito.calvito.Registration.Model.WorkExperienceModel;
import com.calvito.calvito.Registration.ThirdPage.ThirdFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.OkHttpClient;

import timber.log.Timber;

public class FourthFragment extends Fragment implements FourthPageContract.view {


    private static final int REQUEST_CERTIFICATE = 200;
    private static final int REQUEST_KTA = 201;

    Button btnNext;
    Button btaddWorkExperience;
    TextView txtPrevious;
    /**
     * Holds the list read from the cache in showStoredData; it stays an empty list when nothing is
     * cached.
     */
    List<WorkExperienceModel> workExperienceModelList = new ArrayList<>();
    /**
     * Backing list for the adapter; it starts empty and is pointed at the cached list once
     * showStoredData finds one.
     */
    private List<WorkExperienceModel> listWorkExperienceData = new ArrayList<>( );
    /**
     * Rebuilt every time the list is shown or an entry is added.
     */
    private AdapterListWorkExperience adapterListWorkExperience;

    AppCompatEditText txtCompanyName;
    AppCompatEditText txtResponsibility;
    AppCompatEditText txtTahunKeluarKerja;
    AppCompatEditText txtTahunMasukKerja;
    AppCompatEditText editTextPosition;
    private RecyclerView rvQualification;
    private FourthPagePresenter presenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_register_fourth, container, false);
        initiationUI(root);
        return root;
    }

    private void initiationUI(View root) {
        editTextPosition = root.findViewById(R.id.editTextPosition);
        txtCompanyName = root.findViewById(R.id.txtCompanyName);
        txtTahunMasukKerja = root.findViewById(R.id.txtTahunMasukKerja);
        txtTahunKeluarKerja = root.findViewById(R.id.txtTahunKeluarKerja);
        btnNext = root.findViewById(R.id.btnNext);
        btaddWorkExperience = root.findViewById(R.id.btaddWorkExperience);
        txtPrevious = root.findViewById(R.id.txtPrevious);
        rvQualification = root.findViewById(R.id.rvDataPendidikan);
        txtResponsibility = root.findViewById(R.id.txtResponsibility);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each onViewCreated creates a presenter with a fresh OkHttpClient.
        presenter = new FourthPagePresenter(new OkHttpClient(), this);

        // Replaces the fragment container with the next page without adding the transaction to the
        // back stack; the previous-page link below works the same way.
        btnNext.setOnClickListener(view1 -> {
            FifthFragment thirdFragment = new FifthFragment();
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fragmentContainer, thirdFragment);
            fragmentTransaction.commit();

        });

        txtPrevious.setOnClickListener(view13 -> {
            ThirdFragment thirdFragment = new ThirdFragment();
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fragmentContainer, thirdFragment);
            fragmentTransaction.commit();
        });

        txtTahunMasukKerja.setOnClickListener(view12 -> {

            // Picking a month writes the month from AppUtil.addZeroToMonth, a hyphen and the year
            // into the start-date field; cancelling only dismisses the picker.
            final RackMonthPicker rackMonthPicker = new RackMonthPicker(getContext()).setPositiveButton((month, startDate, endDate, year, monthLabel) -> {
                txtTahunMasukKerja.setText(AppUtil.addZeroToMonth(month) +"-"+ year);
            }).setColorTheme(getResources().getColor(R.color.colorfontsiapblue)).setNegativeText(getResources().getText(R.string.batal).toString()).setColorTheme(getResources().getColor(R.color.colorfontsiapblue));
            rackMonthPicker.setNegativeButton(view1 -> rackMonthPicker.dismiss()).show();

        });

        txtTahunKeluarKerja.setOnClickListener(view12 -> {

            final RackMonthPicker rackMonthPicker = new RackMonthPicker(getContext()).setPositiveButton((month, startDate, endDate, year, monthLabel) -> {
                txtTahunKeluarKerja.setText(AppUtil.addZeroToMonth(month) + "-" + year);
            }).setColorTheme(getResources().getColor(R.color.colorfontsiapblue)).setNegativeText(getResources().getText(R.string.batal).toString()).setColorTheme(getResources().getColor(R.color.colorfontsiapblue));
            rackMonthPicker.setNegativeButton(view1 -> rackMonthPicker.dismiss()).show();
        });

        // Nothing is added unless isFillNotEmpty passes, and in that case its error marks stay on
        // the empty fields. The entry takes its five values straight from the text fields as
        // typed.
        btaddWorkExperience.setOnClickListener(view14 -> {
            if(isFillNotEmpty()) {
                WorkExperienceModel item = new WorkExperienceModel();
                item.setCompany_name(txtCompanyName.getText().toString());
                item.setMonth_and_year_in(txtTahunMasukKerja.getText().toString());
                item.setMonth_and_year_out(txtTahunKeluarKerja.getText().toString());
                item.setPosition(editTextPosition.getText().toString());
                item.setResponsibility(txtResponsibility.getText().toString());

                if (listWorkExperienceData == null) {
                    listWorkExperienceData = new ArrayList<>();
                }

                // listWorkExperienceData starts as the list restored from the cache, if any, which
                // workExperienceModelList also holds.
                listWorkExperienceData.add(item);


                // A new adapter and layout manager are set on every add rather than notifying an
                // existing adapter, so the whole list is rebound.
                adapterListWorkExperience = new AdapterListWorkExperience(getContext(), listWorkExperienceData);
                rvQualification.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvQualification.setHasFixedSize(true);
                rvQualification.setAdapter(adapterListWorkExperience);

                // The whole list, now containing the new entry, is written into the cached
                // registration model before the inputs are cleared.
                storeCacheData(listWorkExperienceData);
                clearData();

            }
        });

        // Asks the presenter to load cached data once the listeners are set; showStoredData then
        // reads AppController's registration data itself.
        presenter.loadStoredCacheData();

    }

    private void clearData() {
        editTextPosition.setText("");
        txtCompanyName.setText("");
        txtTahunMasukKerja.setText("");
        txtTahunKeluarKerja.setText("");
        txtResponsibility.setText("");
    }

    /**
     * Fetches the current registration model from AppController, replaces its work-experience
     * list, logs it through Timber at error level and passes it to presenter.storeDataToCache. The
     * parameter shadows the field of the same name.
     */
    private void storeCacheData( List<WorkExperienceModel> listWorkExperienceData) {
        RegistrationModel registrationModel = AppController.getRegistrationData();

        registrationModel.setWorkExperienceModelList(listWorkExperienceData);
        Timber.e("registration data : %s", registrationModel.toString());
        presenter.storeDataToCache(registrationModel);
        clearData();
    }

    @Override
    public void showStoredData() {
        RegistrationModel registrationModel = AppController.getRegistrationData();

        // If there is no registration model or no work-experience list, the RecyclerView gets no
        // adapter and the fields keep their current lists.
        if (registrationModel != null){
            workExperienceModelList = registrationModel.getWorkExperienceModelList();

            if (workExperienceModelList != null) {
                // Aliases the backing list to the cached list, so the add button appends to that
                // same object.
                listWorkExperienceData = workExperienceModelList;
                adapterListWorkExperience = new AdapterListWorkExperience(getContext(), workExperienceModelList);
                rvQualification.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvQualification.setHasFixedSize(true);
                rvQualification.setAdapter(adapterListWorkExperience);
            }

        }

    }



    /**
     * Marks each empty required field with an error first, so all missing fields are flagged at
     * once. Then it returns true only when company, start date, end date and responsibility all
     * have text. The position field is not checked.
     */
    public boolean isFillNotEmpty() {

        if (TextUtils.isEmpty(txtCompanyName.getText())) {
            txtCompanyName.setError(getActivity().getResources().getString(R.string.required));

        }

        if (TextUtils.isEmpty(txtTahunKeluarKerja.getText())) {
            txtTahunKeluarKerja.setError(getActivity().getResources().getString(R.string.required));
        }
        if (TextUtils.isEmpty(txtResponsibility.getText())) {
            txtResponsibility.setError(getActivity().getResources().getString(R.string.required));
        }
        if (TextUtils.isEmpty(txtTahunMasukKerja.getText())) {
            txtTahunMasukKerja.setError(getActivity().getResources().getString(R.string.required));
        }

        // Nested checks: for example, company filled and start date empty gives false with an
        // error shown only on the start date.
        if (Objects.requireNonNull(txtCompanyName.getText()).length() > 0) {
            if (Objects.requireNonNull(txtTahunMasukKerja.getText()).length() > 0) {

                if (Objects.requireNonNull(txtTahunKeluarKerja.getText()).length() > 0) {
                    if (Objects.requireNonNull(txtResponsibility.getText()).length() > 0) {
                        return true;

                    }
                }
            }
        }
        return false;
    }
}
