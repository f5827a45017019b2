/*
 * Connects a view to a REST interface for submitting a replacement request and filling the pickers
 * that feed it. Each public method shows the view's loading state, enqueues one asynchronous
 * Retrofit call and hides loading when the callback arrives. The callback then passes either the
 * parsed data or an error message back to the view. Project and group results are kept in fields
 * shared across calls: each load clears them and refills a name list plus a map from list position
 * to the full model, so a selected row index maps back to its object. The three project loaders
 * rebuild the API client from the stored login token, and later calls such as the group loaders
 * reuse that rebuilt client.
 */
package com.calvito.calvito.Absensi.Activity.tukarJaga;

import android.content.Context;

import com.beloo.widget.chipslayoutmanager.util.log.Log;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Group;
import com.calvito.calvito.ModelService.LoginService.Personnel;
import com.calvito.calvito.ModelService.Regu.ListRegu.ListRegu;
import com.calvito.calvito.ModelService.Regu.ListRegu.MyGroupMember;
import com.calvito.calvito.ModelService.Regu.ListRegu.Project;
import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.DTOList.DTOList;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.Parser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TukarJagaPresenter implements TukarJagaContract.presenter {

    private TukarJagaContract.view view;
    /**
     * Replaced by loadAllProject, loadMyProject and loadAllProjectRO with a client built from the
     * current login token, so calls made after one of them use that client rather than the one
     * given to the constructor.
     */
    private APIInterfacesRest apiInterface;
    /**
     * Project names in server order; the same index is the key in projectHashMap, so the two must
     * always be cleared and refilled together.
     */
    private List<String> projects = new ArrayList<>();
    /**
     * Group names shared by loadAllGrup and loadAllGrupRO; whichever response arrives last decides
     * the contents, and the index is the key in groupHashMap.
     */
    private List<String>groups= new ArrayList<>();
    private HashMap<Integer, Project> projectHashMap = new HashMap<>();
    private HashMap<Integer, Group>groupHashMap=new HashMap<>();
    private Context context;

    TukarJagaPresenter(TukarJagaContract.view view, APIInterfacesRest apiInterfacesRest,Context context) {
        this.view = view;
        this.apiInterface = apiInterfacesRest;
        this.context=context;
    }

    @Override
    public void sendTukarJaga(int idDigantikan, int idMenggantikan, String description, String date) {
        view.showLoading();
        apiInterface.SendTukarJaga(idDigantikan, idMenggantikan, description, date).enqueue(new Callback<DTO<String>>() {
            @Override
            public void onResponse(Call<DTO<String>> call, Response<DTO<String>> response) {
                view.hideLoading();
                // Two layers of status: the HTTP status decides isSuccessful, while the body
                // carries its own statusCode that is checked separately.
                if(response.isSuccessful()){
                    if(response.body().getStatusCode()==200)
                        view.showResponse(response.body());
                    else {
                        // A 401 inside the body is reported through its status detail text; every
                        // other non-200 body code is reported through its errors field.
                        if(response.body().getStatusCode()==401){
                            view.showError(response.body().getStatusDetail());
                        }else {
                            view.showError(response.body().getErrors());
                        }
                    }
                }else {
                    // For a non-2xx HTTP reply the error body is read line by line and parsed as
                    // JSON to pull out status_detail.
                    StringBuilder out = new StringBuilder();
                    try{

                        InputStream in = response.errorBody().byteStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                        String line;
                        try {
                            while ((line = reader.readLine()) != null) {
                                out.append(line);
                                out.append('\n');
                            }
                            // A JSONException from parsing, or a missing status_detail key, is not
                            // an IOException, so it skips the inner catch and lands in the outer
                            // catch, which shows whatever raw text was read so far.
                            JSONObject jObjError = new JSONObject((out.toString()));
                            String status= jObjError.get("status_detail").toString();
                            view.showError(status);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }catch (Exception e){
                        view.showError(out.toString());
                    }

                }
            }

            @Override
            public void onFailure(Call<DTO<String>> call, Throwable t) {
                view.hideLoading();
                view.showError(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void loadGrupMember(String date,int groupId) {
        view.showLoading();
        apiInterface.getPersonnelWhoAbsentList(date,groupId).enqueue(new Callback<DTOList<Personnel>>() {
            @Override
            public void onResponse(Call<DTOList<Personnel>> call, Response<DTOList<Personnel>> response) {
                view.hideLoading();
                // Non-200 body codes, HTTP errors and network failures only hide the loading
                // indicator; the view gets no message and no list in those cases.
                if(response.isSuccessful()){
                    if(response.body().getStatusCode()==200){
                        view.showAllGroupMember(response.body().getSuccess());
                    }
                }
            }

            @Override
            public void onFailure(Call<DTOList<Personnel>> call, Throwable t) {
                view.hideLoading();
            }
        });
    }

    @Override
    public void loadGrupPengganti(int groupId) {
        view.showLoading();
        apiInterface.getListReguByGroupId(groupId).enqueue(new Callback<ListRegu>() {
            @Override
            public void onResponse(Call<ListRegu> call, Response<ListRegu> response) {
                view.hideLoading();
                // Read before the isSuccessful check, so it is null on HTTP errors; that branch
                // uses the error body instead.
                ListRegu listRegu=response.body();
                if(response.isSuccessful()){
                    if(listRegu!=null) {
                        if (listRegu.getStatusCode().toString().equalsIgnoreCase("200")) {
                            // The full response is kept globally in AppController before the
                            // member list is handed to the view.
                            AppController.setListRegu(listRegu);
                            List<MyGroupMember> myGroupMembers = listRegu.getSuccess().getMyGroupMembers();
                            view.showAllMemberChangeGuardian(myGroupMembers);
                        }
                    }else {
                        String responseText=context.getResources().getString(R.string.group)+" tidak memiliki anggota";
                        view.showError(responseText);
                        List<MyGroupMember>myGroupMembers=new ArrayList<>();
                        MyGroupMember myGroupMember= new MyGroupMember();
                        myGroupMember.setId(0);
                        myGroupMembers.add(myGroupMember);
                        view.showAllMemberChangeGuardian(myGroupMembers);
                    }
                }else{
                    view.showError(Parser.apiErrorParser(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<ListRegu> call, Throwable t) {
                view.hideLoading();
                view.showError(t.getLocalizedMessage());
                // An empty list is sent on failure so the view replaces any members left from an
                // earlier group.
                view.showAllMemberChangeGuardian(new ArrayList<>());
            }
        });
    }

    @Override
    public void loadAllProject() {
        view.showLoading();
        // Assumes a logged-in profile exists; the token from it authorises this and every later
        // call through apiInterface.
        apiInterface = APIClient.getClientWithApi(
                AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterface.getAllProject().enqueue(new Callback<DTOList<Project>>() {
            @Override
            public void onResponse(Call<DTOList<Project>> call, Response<DTOList<Project>> response) {
                view.hideLoading();
                // Both collections are emptied before the response is checked, so after a failed
                // reply they stay empty even though the view is not told to redraw.
                projects.clear();
                projectHashMap.clear();
                Log.e("CreateLaporan", "onRespone");
                if (response.body() != null) {
                    Log.e("CreateLaporan", String.valueOf(response.body().getStatusCode()));
                }
                if(response.isSuccessful()){
                    if (response.body().getStatusCode() == 200) {
                        Log.e("CreateLaporan", "status = 200");
                        List<Project> listProject = response.body().getSuccess();
                        // Position i links the two collections: for projects A and B the name list
                        // is ["A", "B"] and the map is {0: A, 1: B}, so picking row 1 returns
                        // project B.
                        for (int i = 0; i < listProject.size(); i++) {
                            projects.add(listProject.get(i).getName());
                            projectHashMap.put(i, listProject.get(i));
                            Log.e("CreateLaporan", listProject.get(i).getName());
                        }

                        view.showAllProjects(projects, projectHashMap);
                    } else {
                        // A successful HTTP reply whose body code is not 200 shows the body's
                        // errors field.
                        view.showError(response.body().getErrors());
                    }
                }else{
                    view.showError(Parser.apiErrorParser(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<DTOList<Project>> call, Throwable t) {
                view.hideLoading();
                view.showError(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void loadAllGrup(int idProject) {
        view.showLoading();
        apiInterface.getAllGroupByProject(String.valueOf(idProject)).enqueue(new Callback<DTOList<Group>>() {
            @Override
            public void onResponse(Call<DTOList<Group>> call, Response<DTOList<Group>> response) {
                view.hideLoading();
                // A null body on an HTTP error throws here and falls to the catch, which clears
                // the lists and shows a generic server error.
                try{
                    if(response.body().getStatusCode()==200){
                        groups.clear();
                        groupHashMap.clear();
                        List<Group>group = response.body().getSuccess();
                        for(int i=0;i<group.size();i++){
                            groups.add(group.get(i).getName());
                            groupHashMap.put(i,group.get(i));
                        }
                        // An empty group list is still passed to the view so old selections are
                        // cleared, followed by a message built from the project and group string
                        // resources.
                        if(groups.size()>0){
                            view.showAllGroupss(groups,groupHashMap);
                        }else {
                            groupHashMap.clear();
                            view.showAllGroupss(groups,groupHashMap);
                            String grup = context.getResources().getString(R.string.group);
                            String project= context.getResources().getString(R.string.project);
                            String msg = project+" Tidak memiliki "+grup;
                            view.showError(msg);
                        }
                    } else {
                        // A body code other than 200 is handled the same way as an empty list.
                        groups.clear();
                        groupHashMap.clear();
                        view.showAllGroupss(groups,groupHashMap);
                        String grup = context.getResources().getString(R.string.group);
                        String project= context.getResources().getString(R.string.project);
                        String msg = project+" Tidak memiliki "+grup;
                        view.showError(msg);
                    }
                }catch (Exception e){
                    groups.clear();
                    groupHashMap.clear();
                    view.showAllGroupss(groups,groupHashMap);
                    view.showError("Terjadi kesalahan pada server");
                }

            }

            @Override
            public void onFailure(Call<DTOList<Group>> call, Throwable t) {
                // On network failure the view also receives empty lists before the error text.
                view.hideLoading();
                groups.clear();
                groupHashMap.clear();
                view.showAllGroupss(groups,groupHashMap);
                view.showError(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void loadMyProject() {
        view.showLoading();
        apiInterface = APIClient.getClientWithApi(
                AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterface.getMyProject().enqueue(new Callback<DTO<Project>>() {
            @Override
            public void onResponse(Call<DTO<Project>> call, Response<DTO<Project>> response) {
                view.hideLoading();
                // An HTTP error only hides the loading indicator; no message is shown.
                if(response.isSuccessful()){
                    if(response.body().getStatusCode()==200){
                        view.showAccessProject(response.body().getSuccess());
                    }else {
                        view.showError(response.body().getStatusDetail());
                    }
                }
            }

            @Override
            public void onFailure(Call<DTO<Project>> call, Throwable t) {
                view.hideLoading();
                // Unlike the other failure handlers this one uses getMessage rather than
                // getLocalizedMessage.
                view.showError(t.getMessage());
            }
        });
    }

    @Override
    public void loadAllProjectRO() {
        view.showLoading();
        apiInterface = APIClient.getClientWithApi(
                AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterface.getAllProjectRO().enqueue(new Callback<DTOList<Project>>() {
            @Override
            public void onResponse(Call<DTOList<Project>> call, Response<DTOList<Project>> response) {
                view.hideLoading();
                projects.clear();
                projectHashMap.clear();
                Log.e("CreateLaporan", "onRespone");
                // A null body ends the call with the parsed error body; unlike loadAllProject,
                // isSuccessful is not checked, so any non-null body is read for its status code.
                if (response.body() == null) {
                    view.showError(Parser.apiErrorParser(response.errorBody()));
                    return;
                }
                Log.e("CreateLaporan", String.valueOf(response.body().getStatusCode()));
                if (response.body().getStatusCode() == 200) {
                    Log.e("CreateLaporan", "status = 200");
                    List<Project> listProject = response.body().getSuccess();
                    // Same index pairing as in loadAllProject: row i of the name list is key i in
                    // the map.
                    for (int i = 0; i < listProject.size(); i++) {
                        projects.add(listProject.get(i).getName());
                        projectHashMap.put(i, listProject.get(i));
                        Log.e("CreateLaporan", listProject.get(i).getName());
                    }

                    view.showAllProjectsRO(projects, projectHashMap);
                } else {
                    view.showError(response.body().getErrors());
                }
            }

            @Override
            public void onFailure(Call<DTOList<Project>> call, Throwable t) {
                view.hideLoading();
                view.showError(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void loadAllGrupRO(int idProject) {
        view.showLoading();
        apiInterface.getAllGroupByProject(String.valueOf(idProject)).enqueue(new Callback<DTOList<Group>>() {
            @Override
            public void onResponse(Call<DTOList<Group>> call, Response<DTOList<Group>> response) {
                view.hideLoading();
                try{
                    if(response.body().getStatusCode()==200){
                        groups.clear();
                        groupHashMap.clear();
                        List<Group>group = response.body().getSuccess();
                        for(int i=0;i<group.size();i++){
                            groups.add(group.get(i).getName());
                            groupHashMap.put(i,group.get(i));
                        }
                        if(groups.size()>0){
                            // A non-empty result goes only to showAllGroupssRO.
                            view.showAllGroupssRO(groups,groupHashMap);
                        }else {
                            groupHashMap.clear();
                            // An empty result reaches both showAllGroupss and showAllGroupssRO
                            // with the cleared collections, so both pickers are emptied.
                            view.showAllGroupss(groups,groupHashMap);
                            String grup = context.getResources().getString(R.string.group);
                            String project= context.getResources().getString(R.string.project);
                            String msg = project+" Tidak memiliki "+grup;
                            view.showError(msg);
                            view.showAllGroupssRO(groups,groupHashMap);
                        }
                    } else {
                        groups.clear();
                        groupHashMap.clear();
                        // A non-200 body code is handled the same way, clearing both pickers and
                        // showing the message from the string resources.
                        view.showAllGroupss(groups,groupHashMap);
                        String grup = context.getResources().getString(R.string.group);
                        String project= context.getResources().getString(R.string.project);
                        String msg = project+" Tidak memiliki "+grup;
                        view.showError(msg);
                        view.showAllGroupssRO(groups,groupHashMap);
                    }
                }catch (Exception e){
                    // The catch and failure paths clear only through showAllGroupss;
                    // showAllGroupssRO is not called there.
                    groups.clear();
                    groupHashMap.clear();
                    view.showAllGroupss(groups,groupHashMap);
                    view.showError("Terjadi kesalahan pada server");
                }
            }

            @Override
            public void onFailure(Call<DTOList<Group>> call, Throwable t) {
                // The loading indicator is hidden first, then the emptied group lists are sent,
                // and the failure text is shown last.
                view.hideLoading();
                groups.clear();
                groupHashMap.clear();
                view.showAllGroupss(groups,groupHashMap);
                view.showError(t.getLocalizedMessage());
            }
        });
    }
}
