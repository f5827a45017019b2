/*
 * Runs the education step of registration: the presenter loads the education levels into a
 * searchable spinner, and the user adds entries made from the chosen level, a school name and two
 * years. Each added entry is appended to listEducationData and saved into the registration model
 * held by AppController, and AdapterListEducation shows the list and removes entries from that
 * same list object. On creation, entries already saved in the registration data are loaded back.
 * The Next and Previous controls replace this fragment in fragmentContainer with the third or
 * first step, without adding it to the back stack.
 */
package com.calvito.calvito.Registration.SecondPage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.R;
import com.calvito.calvito.Registration.FirstPage.FirstFragment;
import com.calvito.calvito.Registration.Model.EducationModel;
import com.calvito.calvito.Registration.Model.RegistrationModel;
import com.calvito.calvito.Registration.SecondPage.Model.Educations;
import com.calvito.calvito.Registration.SecondPage.Model.EducationsItem;
import com.calvito.calvito.Registration.SecondPage.Presenter.SecondPageContract;
import com.calvito.calvito.Registration.SecondPage.Presenter.SecondPagePresenter;
import com.calvito.calvito.Registration.ThirdPage.ThirdFragment;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.OkHttpClient;

import timber.log.Timber;

public class SecondFragment extends Fragment implements SecondPageContract.view {
    Button btnNext,btTambahPendidikan;
    TextView txtPrevious;
    AppCompatEditText txtSchoolName,txtTahunMasuk,txtTahunLulus;
    SearchableSpinner spJenjangPendidikan;
    private LottieAlertDialog progressDialog;
    private AdapterListEducation adapterListEducation;
    private RecyclerView rvDataPendidikan;

    /**
     * These two are filled in step by showEducation: the string at spinner position p and the map
     * value under key p are the same EducationsItem.
     */
    private List<String> listEducationString = new ArrayList<String>();
    private HashMap<Integer,EducationsItem> listEducation = new HashMap<>();
    /**
     * Set by the spinner's selection listener and copied into each new EducationModel when an
     * entry is added.
     */
    private String selectedEducation = "";
    private int selectedEducationId ;
    SecondPagePresenter presenter;
    /**
     * Shared with AdapterListEducation and with the registration model, so deleting a row there
     * shrinks this list too.
     */
    private List<EducationModel> listEducationData = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_second, container, false);
        initiationUI(view);
        return view;
    }

    /**
     * Must run before onViewCreated, which sets listeners on these fields.
     */
    private void initiationUI(View root) {
        btTambahPendidikan = root.findViewById(R.id.btTambahPendidikan);
        btnNext = root.findViewById(R.id.btnNext);
        txtPrevious = root.findViewById(R.id.txtPrevious);
        txtSchoolName = root.findViewById(R.id.txtSchoolName);
        txtTahunMasuk = root.findViewById(R.id.txtTahunMasuk);
        txtTahunLulus = root.findViewById(R.id.txtTahunLulus);
        rvDataPendidikan = root.findViewById(R.id.rvDataPendidikan);
        spJenjangPendidikan = root.findViewById(R.id.spinnerJenjangPendidikan);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created before loadEducation is called below, and it reports back
        // through showLoading, showEducation, showError and hideLoading.
        presenter = new SecondPagePresenter(new OkHttpClient(),this);
        btnNext.setOnClickListener(view1 -> {
            Fragment fragment = new ThirdFragment();
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragmentContainer, fragment);
            transaction.commit();
        });

        txtPrevious.setOnClickListener(view1 -> {
            Fragment fragment = new FirstFragment();
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragmentContainer, fragment);
            transaction.commit();
        });
        presenter.loadEducation();
        // Restores entries saved earlier in this registration, so returning from another step
        // shows them again.
        loadCacheData();

        btTambahPendidikan.setOnClickListener(view1 -> {
            // Despite the variable name, this is true only when all three text fields have text.
            boolean isFillEmpty = isFillNotEmpty();

            if(isFillEmpty){
                EducationModel educationModel = new EducationModel();
                educationModel.setEducation_id(selectedEducationId);
                educationModel.setEducation(selectedEducation);
                // Each field is read in its own try, so a failure in one does not stop the others.
                // For example, a year of "20a" makes parseInt throw, the error is logged, and that
                // year's setter is never called.
                try{
                    educationModel.setSchool_or_university_name(Objects.requireNonNull(txtSchoolName.getText()).toString());
                }catch (Exception e){
                    Timber.e(e.getLocalizedMessage());
                }
                try {
                    educationModel.setYear_in(Integer.parseInt(Objects.requireNonNull(txtTahunMasuk.getText()).toString()));

                }catch (Exception e){
                    Timber.e(e.getLocalizedMessage());
                }
                try {
                    educationModel.setYear_out(Integer.parseInt(Objects.requireNonNull(txtTahunLulus.getText()).toString()));
                }catch (Exception e){
                    Timber.e(e.getLocalizedMessage());
                }

                // loadCacheData can leave this null when the registration model has no list, so a
                // new list is created before adding.
                if(listEducationData==null){
                    listEducationData= new ArrayList<>();
                }

                listEducationData.add(educationModel);
                // Saved before the adapter is rebuilt, so the registration data already holds the
                // new entry.
                storeCacheData(listEducationData);
                // A new adapter is made on every add, and it wraps the same list object rather
                // than a copy.
                adapterListEducation = new AdapterListEducation(getContext(),listEducationData) ;
                rvDataPendidikan.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvDataPendidikan.setHasFixedSize(true);
                rvDataPendidikan.setAdapter(adapterListEducation);
                // Resets the form for the next entry; the spinner goes back to position 0.
                clearData();
            }
        });

    }

    private void clearData() {
        // Selecting position 0 fires the spinner listener, which sets the selected level back to
        // the first item.
        spJenjangPendidikan.setSelection(0);
        txtTahunMasuk.setText("");
        txtTahunLulus.setText("");
        txtSchoolName.setText("");
    }


    /**
     * Stores the list reference itself in the registration model and writes the model back through
     * AppController.
     */
    private void storeCacheData(List<EducationModel> listEducationData) {
        RegistrationModel registrationModel = AppController.getRegistrationData();
        registrationModel.setEducationModelList(listEducationData);
        Timber.e("registration data : %s",registrationModel.toString());
        AppController.setRegistrationData(registrationModel);
    }


    /**
     * A missing model leaves the list as it was, and an empty list sets no adapter. A null list
     * makes size() throw; the catch logs it and leaves listEducationData null, which the add
     * handler then replaces.
     */
    private void loadCacheData() {
        try{
            RegistrationModel registrationModel = AppController.getRegistrationData();
            if(registrationModel!=null){
                listEducationData = registrationModel.getEducationModelList();
                if(listEducationData.size()>0){
                    adapterListEducation = new AdapterListEducation(getContext(),listEducationData) ;
                    rvDataPendidikan.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rvDataPendidikan.setHasFixedSize(true);
                    rvDataPendidikan.setAdapter(adapterListEducation);
                }
            }
        }catch (Exception e){
            Timber.e(e.getLocalizedMessage());
        }
    }


    @Override
    public void showLoading() {
        // Kept in progressDialog so hideLoading can dismiss it; it is not cancelable, so only
        // hideLoading closes it.
        progressDialog = new LottieAlertDialog.Builder(getContext(), 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // Dismisses whichever dialog was last put in progressDialog, which may also be the one
        // made by showError.
        if(progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    public void showEducation(Educations model) {
        // The index becomes the map key, so key p matches position p in listEducationString. For
        // example, levels A and B give strings [A, B] and map {0: A, 1: B}, and picking position 1
        // selects B and its id.
        int index = 0;
        for(EducationsItem educationsItem: model.getEducations()){
            listEducationString.add(educationsItem.getName());
            listEducation.put(index, educationsItem);
            index++;
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, listEducationString);
        spJenjangPendidikan.setAdapter(dataAdapter);
        spJenjangPendidikan.setTitle(this.getActivity().getResources().getString(R.string.selectEducation));
        spJenjangPendidikan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The map key is the spinner position, so the lookup gets the item shown at that
                // position.
                EducationsItem educationsItem = Objects.requireNonNull(listEducation.get(position));
                selectedEducation = educationsItem.getName();
                selectedEducationId = Objects.requireNonNull(listEducation.get(position)).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                spJenjangPendidikan.setSelection(0);
                EducationsItem educationsItem = Objects.requireNonNull(listEducation.get(0));
                selectedEducation = educationsItem.getName();
                selectedEducationId = Objects.requireNonNull(listEducation.get(0)).getId();
            }
        });
        // Selects the first level by default before the user picks one.
        spJenjangPendidikan.setSelection(0);
    }

    @Override
    public void showError(String message) {
        // Reuses the progressDialog field, so hideLoading would dismiss this dialog; unlike the
        // loading dialog it can be cancelled by the user.
        progressDialog = new LottieAlertDialog.Builder(getContext(), 2)
                .setTitle(getResources().getString(R.string.terjadi_kesalahan))
                .setDescription(message)
                .build();
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /**
     * Marks every empty field with an error before deciding, so the user sees all missing fields
     * at once. It returns true only when all three fields have text. For example, a school name
     * with both years empty flags the two year fields and returns false.
     */
    public boolean isFillNotEmpty(){
        boolean result = false;
        if(TextUtils.isEmpty(txtSchoolName.getText())){
            txtSchoolName.setError(this.getActivity().getResources().getString(R.string.required));
        }

        if(TextUtils.isEmpty(txtTahunLulus.getText())){
            txtTahunLulus.setError(this.getActivity().getResources().getString(R.string.required));
        }

        if(TextUtils.isEmpty((txtTahunMasuk.getText()))){
            txtTahunMasuk.setError(this.getActivity().getResources().getString(R.string.required));
        }

        if(Objects.requireNonNull(txtSchoolName.getText()).length()>0
                && Objects.requireNonNull(txtTahunMasuk.getText()).length()>0
                && Objects.requireNonNull(txtTahunLulus.getText()).length()>0){
            result = true;
        }
        return result;
    }
}
