/*
 * Builds a multipart form from a RegistrationModel and posts it as a registration request,
 * reporting the outcome through the page's view. The constructor derives the REST interface from
 * the given OkHttpClient, so requests go through that client. Caching is delegated to
 * AppController, and loading cached data only asks the view to show it. registration shows loading
 * first and hides it in both callbacks before reporting success or an error.
 */
package com.calvito.calvito.Registration.FifthPage.Presenter;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;
import com.calvito.calvito.Registration.Model.EducationModel;
import com.calvito.calvito.Registration.Model.QualificationModel;
import com.calvito.calvito.Registration.Model.RegistrationModel;
import com.calvito.calvito.Registration.Model.SkillModel;
import com.calvito.calvito.Registration.Model.WorkExperienceModel;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class FifthPagePresenter implements FifthPageContract.presenter {

    private final OkHttpClient client;
    private final APIInterfacesRest apiInterfacesRest;
    private final FifthPageContract.view view;

    public FifthPagePresenter(OkHttpClient okHttpClient, FifthPageContract.view view) {
        this.client = okHttpClient;
        this.view = view;
        // The Retrofit service is created once per presenter from the client passed in.
        this.apiInterfacesRest = APIClient.getCancellAbleClientWithApi(okHttpClient).create(APIInterfacesRest.class);

    }

    @Override
    public void storeDataToCache(RegistrationModel dataModel) {
        // Replaces the shared registration data held by AppController; a successful registration
        // later resets it to an empty model.
        AppController.setRegistrationData(dataModel);
    }

    @Override
    public void loadStoredCacheData() {
        // Reading the cache is left to the view; the presenter only triggers it.
        view.showStoredData();
    }

    @Override
    public void registration(RegistrationModel model) {
        view.showLoading();
        // Scalar fields go first as plain form parts; numeric values are sent as their
        // String.valueOf text, e.g. an int height of 170 becomes "170".
        MultipartBody.Builder body = new MultipartBody.Builder();
        body.setType(MultipartBody.FORM);
        // The tenant code comes from AppUtil, not from the model.
        body.addFormDataPart("tenant_code", AppUtil.getTenantCode());
        body.addFormDataPart("username", model.getUsername());
        body.addFormDataPart("email", model.getEmail());
        body.addFormDataPart("first_name", model.getFirst_name());
        body.addFormDataPart("middle_name", model.getMiddle_name());
        body.addFormDataPart("last_name", model.getLast_name());
        body.addFormDataPart("gender", model.getGender());
        body.addFormDataPart("pob", model.getPob());
        body.addFormDataPart("dob", model.getDob());
        body.addFormDataPart("weight", String.valueOf(model.getWeight()));
        body.addFormDataPart("height", String.valueOf(model.getHeight()));
        body.addFormDataPart("hp", String.valueOf(model.getHp()));
        body.addFormDataPart("address", model.getAddress());
        body.addFormDataPart("province_id", String.valueOf(model.getProvince_id()));
        body.addFormDataPart("city_id", String.valueOf(model.getCity_id()));
        body.addFormDataPart("zip_code", model.getZip_code());
        // npwp is treated as optional: any exception while adding it is logged and the request is
        // still built without that part.
        try {
            body.addFormDataPart("npwp", model.getNpwp());
        } catch (Exception e) {
            Timber.e(e.getLocalizedMessage());
        }
        body.addFormDataPart("nik", model.getNik());

        try {
            // Description is guarded the same way, so a failure here drops only that part.
            body.addFormDataPart("description", model.getDescription());
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        body.addFormDataPart("position_id", String.valueOf(model.getPosition_id()));

        // Each list is optional and a null list adds no parts. Entries are keyed by their position
        // in bracket notation, so the second education entry yields keys such as
        // education[1][year_in].
        if (model.getEducationModelList() != null) {
            //EDUCATION MODEL
            int index = 0;
            for (EducationModel data : model.getEducationModelList()) {
                body.addFormDataPart("education[" + index + "][education_id]", String.valueOf(data.getEducation_id()));
                body.addFormDataPart("education[" + index + "][school_or_university_name]", data.getSchool_or_university_name());
                body.addFormDataPart("education[" + index + "][year_in]", String.valueOf(data.getYear_in()));
                body.addFormDataPart("education[" + index + "][year_out]", String.valueOf(data.getYear_out()));
                index++;
            }
        }


        if (model.getQualificationModelList() != null) {
            //QUALIFICATION MODEL
            int index = 0;
            for (QualificationModel data : model.getQualificationModelList()) {
                body.addFormDataPart("qualification[" + index + "][qualification_id]", String.valueOf(data.getQualification_id()));
                body.addFormDataPart("qualification[" + index + "][agency_company_name]", data.getAgency_company_name());
                body.addFormDataPart("qualification[" + index + "][city_id]", String.valueOf(data.getCity_id()));
                body.addFormDataPart("qualification[" + index + "][year]", String.valueOf(data.getYear()));


                // A document is attached only when its path string is non-empty; the file at that
                // path is sent with its own name as the part's filename, e.g. a path ending in
                // kta.jpg uploads as kta.jpg.
                if(!data.getKta().isEmpty()){
                    File file = new File(data.getKta());
                    body.addFormDataPart("qualification[" + index + "][kta]",file.getName(),
                            RequestBody.create(MediaType.parse("multipart/form-data"), file));
                }

                if(!data.getCertificate().isEmpty()){
                    File file = new File(data.getCertificate());
                    body.addFormDataPart("qualification[" + index + "][certificate]",file.getName(),
                            RequestBody.create(MediaType.parse("multipart/form-data"), file));
                }

                // The index advances once per qualification whether or not files were attached, so
                // keys stay aligned with the list position.
                index++;

            }
        }


        if (model.getWorkExperienceModelList() != null) {
            //WORK EXPERIENCE MODEL
            int index = 0;
            for (WorkExperienceModel data : model.getWorkExperienceModelList()) {
                body.addFormDataPart("work_experience[" + index + "][company_name]", data.getCompany_name());
                body.addFormDataPart("work_experience[" + index + "][position]", data.getPosition());
                body.addFormDataPart("work_experience[" + index + "][month_and_year_in]", data.getMonth_and_year_in());
                body.addFormDataPart("work_experience[" + index + "][month_and_year_out]", data.getMonth_and_year_out());

                try {
                    // Responsibility is guarded like npwp: a failure is logged and only this part
                    // is skipped.
                    body.addFormDataPart("work_experience[" + index + "][responsibility]", data.getResponsibility());
                } catch (Exception e) {
                    Timber.e(e.getLocalizedMessage());
                }
                index++;
            }
        }


        if (model.getSkillModelList() != null) {
            //SKILL MODEL
            int index = 0;
            for (SkillModel data : model.getSkillModelList()) {
                body.addFormDataPart("skill[" + index + "][skill_name]", data.getSkill_name());
                body.addFormDataPart("skill[" + index + "][skill_description]", data.getSkill_description());
                index++;
            }
        }


        // The body is built only after every part is added; the call is then queued asynchronously
        // and its callbacks deliver the outcome.
        MultipartBody requestBody = body.build();
        apiInterfacesRest.createRegistration(requestBody).enqueue(new Callback<DTO>() {
            @Override
            public void onResponse(Call<DTO> call, Response<DTO> response) {
                view.hideLoading();
                // HTTP success alone is not enough: the DTO's own status code must also be 200,
                // otherwise its errors text goes to the view.
                if (response.isSuccessful()) {
                    if (response.body().getStatusCode() == 200) {
                        // Clearing the cache with a fresh empty model means the form starts blank
                        // after a successful registration.
                        AppController.setRegistrationData(new RegistrationModel());
                        view.showSuccess();
                    } else {
                        view.error(response.body().getErrors());
                    }
                } else {
                    try {
                        // For a non-successful HTTP response the error body is parsed as JSON and
                        // its status_detail is shown; if reading or parsing fails, that
                        // exception's message is shown instead.
                        JSONObject object = new JSONObject(response.errorBody().string());
                        view.error(object.getString("status_detail"));
                    } catch (Exception e) {
                        view.error(e.getLocalizedMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<DTO> call, Throwable t) {
                view.hideLoading();
                // Network or conversion failures end up here, and the throwable's message goes to
                // the view.
                view.error(t.getLocalizedMessage());
            }
        });


    }
}
