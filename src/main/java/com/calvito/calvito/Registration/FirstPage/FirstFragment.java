/*
 * Collects the first page of a registration form (text fields plus gender, province, city and
 * job-position pickers) and writes it into the shared RegistrationModel held by AppController.
 * When the view is created, a FirstFragment builds a FirstPagePresenter, requests provinces and
 * refills the text fields from the stored model. Presenter callbacks chain the lookups: the
 * province spinner built in showProvinceList requests cities on each selection, and showCitiesList
 * requests positions while none are loaded. Next validates, caches and shows SecondFragment on the
 * back stack; Previous caches without validating and shows RegistrationFragment.
 */
package com.calvito.calvito.Registration.FirstPage;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.R;
import com.calvito.calvito.Registration.FirstPage.Presenter.FirstPageContract;
import com.calvito.calvito.Registration.FirstPage.Presenter.FirstPagePresenter;
import com.calvito.calvito.Registration.Model.CitiesItem;
import com.calvito.calvito.Registration.Model.ProvincesItem;
import com.calvito.calvito.Registration.Model.RegistrationModel;
import com.calvito.calvito.Registration.RegistrationFragment;
import com.calvito.calvito.Registration.SecondPage.SecondFragment;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.OkHttpClient;

import timber.log.Timber;

/**
 * A simple {@link Fragment} subclass.
 */
public class FirstFragment extends Fragment implements FirstPageContract.view {

    /**
     * Created in onViewCreated; the spinner listeners set up later call it to fetch cities and
     * positions.
     */
    FirstPagePresenter presenter;
    /**
     * Holds whichever dialog was built last, by showLoading or showError, so hideLoading dismisses
     * that one.
     */
    private LottieAlertDialog progressDialog;

    AppCompatEditText txtFirstName, txtMiddleName, txtLastName, txtBirthLocation, txtBirthDate, txtHeightBody, txtWeightBody, txtNoHp, txtAddress, txtCodePost, txtNpwp;
    private AppCompatEditText txtNik;
    SearchableSpinner spinnerGender, spinnerProvinsi, spinnerCity, spinnerPositions;
    Button btnNext;
    TextView txtPrevious;
    /**
     * Becomes "male" or "female" once the gender spinner reports a selection; until then
     * storeCacheData writes the empty string.
     */
    String selectedGender = "";
    /**
     * These hold server ids taken from getId of the chosen item, not spinner row numbers, and stay
     * 0 until a selection arrives.
     */
    protected int selectedProvince = 0, selectedCity = 0;
    private int selectedPositionId;
    /**
     * Each name list is filled in the same loop as its map below, so map key i is the item shown
     * at adapter row i.
     */
    List<String> listProvinceString = new ArrayList<>();
    List<String> listCitiesString = new ArrayList<>();
    List<String> listPositionStrings = new ArrayList<>();
    HashMap<Integer, ProvincesItem> listProvince = new HashMap<>();
    HashMap<Integer, CitiesItem> listCities = new HashMap<>();
    HashMap<Integer, PositionsItem> listPositions = new HashMap<>();

    public FirstFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v =  inflater.inflate(R.layout.fragment_register_first, container, false);
        initiationUI(v);
        return v;
    }

    /**
     * Only looks views up; listeners are attached in onViewCreated, after every field here has
     * been assigned.
     */
    private void initiationUI(View v) {
        txtFirstName = v.findViewById(R.id.txtFirstName);
        txtMiddleName = v.findViewById(R.id.txtMiddleName);
        txtLastName = v.findViewById(R.id.txtLastName);
        txtBirthLocation = v.findViewById(R.id.txtBirthLocation);
        txtBirthDate = v.findViewById(R.id.txtBirthDate);
        txtHeightBody = v.findViewById(R.id.txtHeightBody);
        txtWeightBody = v.findViewById(R.id.txtWeightBody);
        txtNoHp = v.findViewById(R.id.txtNoHp);
        txtAddress = v.findViewById(R.id.txtAddress);
        txtCodePost = v.findViewById(R.id.txtCodePost);
        spinnerGender = v.findViewById(R.id.spinnerGender);
        spinnerProvinsi = v.findViewById(R.id.spinnerProvinsi);
        spinnerCity = v.findViewById(R.id.spinnerCity);
        btnNext = v.findViewById(R.id.btnNext);
        txtPrevious = v.findViewById(R.id.txtPrevious);
        txtNik = v.findViewById(R.id.txtNik);
        txtNpwp = v.findViewById(R.id.txtNpwp);
        spinnerPositions = v.findViewById(R.id.spinnerJobPosition);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter = new FirstPagePresenter(new OkHttpClient(), this);

        txtBirthDate.setOnClickListener(v -> {
            // The picker opens on today's date.
            DatePickerDialog dialog  = new DatePickerDialog(getContext(), (datePicker, year, monthOfYear, dayOfMonth) -> {
                String m = String.valueOf(monthOfYear+1);
                String d = String.valueOf(dayOfMonth);

                // The picker's month is zero-based, so one is added and single digits are
                // zero-padded, e.g. year 2000, month index 2, day 5 gives "05-03-2000".
                if(monthOfYear < 9) m = "0"+(monthOfYear+1);
                if(dayOfMonth < 10) d = "0"+(dayOfMonth);

                txtBirthDate.setText(d+"-"+m+"-"+String.valueOf(year));
            }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH),
                    Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
            dialog.show();
        });

        spinnerGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The label "laki-laki" in any case becomes "male"; every other label becomes
                // "female".
                selectedGender = (String) adapterView.getItemAtPosition(i);
                if (selectedGender.equalsIgnoreCase("laki-laki")) {
                    selectedGender = "male";
                }else
                    selectedGender = "female";
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // With nothing selected, the first item's label is mapped the same way.
                selectedGender = (String) adapterView.getItemAtPosition(0);
                if (selectedGender.equalsIgnoreCase("laki-laki")) {
                    selectedGender = "male";
                }else
                    selectedGender = "female";
            }
        });

        btnNext.setOnClickListener(v ->{
            // Validation comes first, and the model is cached before the page is replaced so the
            // next page starts from this page's values.
            if (isFillNotEmpty()) {
                storeCacheData();
                SecondFragment nextFragment = new SecondFragment();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // Replace whatever is in the fragment_container view with this fragment,
                // and add the transaction to the back stack
                transaction.replace(R.id.fragmentContainer, nextFragment);
                transaction.setReorderingAllowed(true);
                // The named entry "First" lets back navigation return to this page.
                transaction.addToBackStack("First");
                transaction.commit();
            }
        });

        txtPrevious.setOnClickListener(v -> {
            // Previous skips validation but still caches, so partly typed values survive; no
            // back-stack entry is added here.
            storeCacheData();
            RegistrationFragment registrationFragment = new RegistrationFragment();
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Replace whatever is in the fragment_container view with this fragment
            transaction.replace(R.id.fragmentContainer, registrationFragment);
            transaction.setReorderingAllowed(true);
            transaction.commit();
        });

        // Starts the province, city, position chain through the view callbacks.
        presenter.loadProvince(AppUtil.getTenantCode());
        // Runs right away, refilling the text fields; spinner selections are not restored here.
        loadStoredCache();
    }

    /**
     * Reads the model from AppController, overwrites this page's fields on it and stores it back.
     */
    private void storeCacheData(){
        RegistrationModel data = AppController.getRegistrationData();
        data.setFirst_name(txtFirstName.getText().toString());
        data.setMiddle_name(txtMiddleName.getText().toString());
        data.setLast_name(txtLastName.getText().toString());
        data.setPob(txtBirthLocation.getText().toString());
        data.setDob(txtBirthDate.getText().toString());
        try {
            // Empty or non-numeric text throws NumberFormatException, which is only logged, so the
            // model keeps its previous height; e.g. "" leaves it unchanged.
            data.setHeight(Integer.parseInt(txtHeightBody.getText().toString()));
        }catch (Exception e){
            Timber.e(e.getLocalizedMessage());
        }
        try {
            // Same handling as height: a failed parse keeps the previous weight.
            data.setWeight(Integer.parseInt(txtWeightBody.getText().toString()));
        }catch (Exception e){
            Timber.e(e.getLocalizedMessage());
        }
        data.setHp(txtNoHp.getText().toString());
        data.setAddress(txtAddress.getText().toString());
        data.setZip_code(txtCodePost.getText().toString());
        data.setNik(txtNik.getText().toString());
        // Every applicant saved from this page gets the fixed description "Pelamar".
        data.setDescription("Pelamar");
        data.setGender(selectedGender);
        data.setProvince_id(selectedProvince);
        data.setCity_id(selectedCity);
        data.setPosition_id(selectedPositionId);
        data.setNpwp(txtNpwp.getText().toString());
        Timber.e(data.toString());
        AppController.setRegistrationData(data);
    }

    private void loadStoredCache(){
        RegistrationModel data = AppController.getRegistrationData();

        txtFirstName.setText(data.getFirst_name());
        txtMiddleName.setText(data.getMiddle_name());
        txtLastName.setText(data.getLast_name());
        txtBirthLocation.setText(data.getPob());
        txtBirthDate.setText(data.getDob());
        // Height and weight go back as text, so a stored 0 appears as "0".
        txtHeightBody.setText(Integer.toString(data.getHeight()));
        txtWeightBody.setText(Integer.toString(data.getWeight()));
        txtNoHp.setText(data.getHp());
        txtAddress.setText(data.getAddress());
        txtCodePost.setText(data.getZip_code());
        txtNpwp.setText(data.getNpwp());
        txtNik.setText(data.getNik());
    }

    @Override
    public void showLoading() {
        // dialog type 0: loading
        progressDialog = new LottieAlertDialog.Builder(getContext(), 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        // Not cancelable, so the dialog stays until hideLoading is called.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // Checking isShowing first makes a repeated call harmless.
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void showProvinceList(List<ProvincesItem> provincesList) {
        // Both lists are cleared first so a repeated response replaces the old entries instead of
        // appending to them.
        listProvinceString.clear();
        listProvince.clear();
        int i = 0;
        for (ProvincesItem province : provincesList) {
            listProvinceString.add(province.getName());
            listProvince.put(i, province);
            i++;
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, listProvinceString);
        spinnerProvinsi.setAdapter(arrayAdapter);
        spinnerProvinsi.setTitle(getActivity().getResources().getString(R.string.selectProvince));

        // Each selection turns the row number into a province id through listProvince and asks for
        // its cities, which arrive in showCitiesList.
        spinnerProvinsi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedProvince = listProvince.get(i).getId();
                presenter.loadCity(AppUtil.getTenantCode(), selectedProvince);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                selectedProvince = listProvince.get(0).getId();
                presenter.loadCity(AppUtil.getTenantCode(), selectedProvince);
            }
        });

    }

    @Override
    public void showCitiesList(List<CitiesItem> citiesList) {
        // Follows the same pattern as showProvinceList: names feed the adapter and the map turns a
        // row back into a city id.
        listCities.clear();
        listCitiesString.clear();

        int i = 0;
        for (CitiesItem cities : citiesList) {
            listCitiesString.add(cities.getName());
            listCities.put(i, cities);
            i++;
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, listCitiesString);
        spinnerCity.setAdapter(arrayAdapter);
        spinnerCity.setTitle(getActivity().getResources().getString(R.string.selectCity));

        spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the id is kept; choosing a city triggers no further request.
                selectedCity = listCities.get(i).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                selectedCity = listCities.get(0).getId();
            }
        });
        // Positions are requested only while none have been loaded yet.
        if (listPositions.isEmpty())
            presenter.loadPosition();
    }

    /**
     * Reuses progressDialog, so a later hideLoading dismisses this error dialog; it is cancelable
     * so the user can close it.
     */
    @Override
    public void showError(String message) {
        // dialog type 2: error
        progressDialog = new LottieAlertDialog.Builder(getContext(), 2)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(message)
                .build();
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    @Override
    public void showRegistrationDataFromCache(RegistrationModel data) {
        // A null model is ignored and the fields keep their current text.
        if (data != null){
            txtFirstName.setText(data.getFirst_name());
            txtMiddleName.setText(data.getMiddle_name());
            txtLastName.setText(data.getLast_name());
            txtBirthLocation.setText(data.getPob());
            txtBirthDate.setText(data.getDob());
            txtHeightBody.setText(Integer.toString(data.getHeight()));
            txtWeightBody.setText(Integer.toString(data.getWeight()));
            txtNoHp.setText(data.getHp());
            txtAddress.setText(data.getAddress());
            txtCodePost.setText(data.getZip_code());
            txtNik.setText(data.getNik());
            // Row 0 is chosen when the stored gender equals "MALE" in any case, row 1 for any
            // other value.
            if (data.getGender().equalsIgnoreCase("MALE"))
                spinnerGender.setSelection(0);
            else
                spinnerGender.setSelection(1);
        }
    }

    /**
     * Built like the province and city lists; rows map to PositionsItem through listPositions.
     */
    @Override
    public void showPosition(Positions positions) {
        listPositions.clear();
        listPositionStrings.clear();

        int i = 0;
        for (PositionsItem positionsItem : positions.getPositions()) {
            listPositionStrings.add(positionsItem.getName());
            listPositions.put(i, positionsItem);
            i++;
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, listPositionStrings);
        spinnerPositions.setAdapter(arrayAdapter);
        spinnerPositions.setTitle(getActivity().getResources().getString(R.string.selectPositions));

        spinnerPositions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The chosen position's id is what storeCacheData writes as position_id.
                selectedPositionId = listPositions.get(i).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                selectedPositionId = listPositions.get(0).getId();
            }
        });
    }

    /**
     * Two passes: the first puts an error on every empty required field so all are flagged at
     * once, the second returns true only if all ten have text. Middle name, last name and the
     * spinners are not checked.
     */
    public boolean isFillNotEmpty() {
        if (TextUtils.isEmpty(txtFirstName.getText())) {
            txtFirstName.setError(getActivity().getResources().getString(R.string.required));
        }
        if (TextUtils.isEmpty(txtBirthLocation.getText())) {
            txtBirthLocation.setError(getActivity().getResources().getString(R.string.required));
        }
        if (TextUtils.isEmpty(txtBirthDate.getText())) {
            txtBirthDate.setError(getActivity().getResources().getString(R.string.required));
        }
        if (TextUtils.isEmpty(txtHeightBody.getText())) {
            txtHeightBody.setError(getActivity().getResources().getString(R.string.required));
        }
        if (TextUtils.isEmpty(txtWeightBody.getText())) {
            txtWeightBody.setError(getActivity().getResources().getString(R.string.required));
        }
        if (TextUtils.isEmpty(txtNoHp.getText())) {
            txtNoHp.setError(getActivity().getResources().getString(R.string.required));
        }
        if (TextUtils.isEmpty(txtAddress.getText())) {
            txtAddress.setError(getActivity().getResources().getString(R.string.required));
        }
        if (TextUtils.isEmpty(txtNik.getText())) {
            txtNik.setError(getActivity().getResources().getString(R.string.required));
        }
        if (TextUtils.isEmpty(txtCodePost.getText())) {
            txtCodePost.setError(getActivity().getResources().getString(R.string.required));
        }
        if (TextUtils.isEmpty(txtNpwp.getText())) {
            txtNpwp.setError(getActivity().getResources().getString(R.string.required));
        }
        // requireNonNull throws NullPointerException instead of returning false if any getText
        // returns null.
        if(Objects.requireNonNull(txtFirstName.getText()).length() > 0 &&
                Objects.requireNonNull(txtBirthLocation.getText()).length() > 0 &&
                Objects.requireNonNull(txtBirthDate.getText()).length() > 0 &&
                Objects.requireNonNull(txtHeightBody.getText()).length() > 0 &&
                Objects.requireNonNull(txtWeightBody.getText()).length() > 0 &&
                Objects.requireNonNull(txtNoHp.getText()).length() > 0 &&
                Objects.requireNonNull(txtAddress.getText()).length() > 0 &&
                Objects.requireNonNull(txtNik.getText()).length() > 0 &&
                Objects.requireNonNull(txtNpwp.getText()).length() > 0 &&
                Objects.requireNonNull(txtCodePost.getText()).length() > 0) {
            return true;
        }
        return false;
    }
}
