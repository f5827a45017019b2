/*
 * Declares the backend HTTP endpoints the app calls, as a Retrofit service interface: each
 * abstract method pairs a verb and relative path with the way its arguments are encoded. Retrofit
 * builds the implementation at runtime, and the base URL and body converters come from the
 * Retrofit instance that creates it. A method call sends nothing by itself; it returns a Call that
 * must be run with execute() or enqueue(). Each Call runs once, so a retry needs clone().
 * Arguments travel four ways: query strings, form fields under @FormUrlEncoded, named parts under
 * @Multipart, or a whole caller-built body under @Body. Responses are parsed into the imported
 * model types, often wrapped in the generic DTO or DTOList envelopes.
 */
package com.calvito.calvito.ApiService;

import com.calvito.calvito.FirebaseUtils.UserFirebaseModel;
import com.calvito.calvito.HumanCapital.Placement.Model.PlacementDTO;
import com.calvito.calvito.HumanCapital.Reward.Model.Response;
import com.calvito.calvito.HumanCapital.Syllabus.Model.Syllabus;
import com.calvito.calvito.ModelService.Attendence.AbsenQRService.AbsenQR;
import com.calvito.calvito.ModelService.Attendence.AttendenceGroupService.AttendenceGroupModel;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.AttendenceModel;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Group;
import com.calvito.calvito.ModelService.Attendence.Mangkir.Mangkir;
import com.calvito.calvito.ModelService.Attendence.Mangkir.ShowMangkir;
import com.calvito.calvito.ModelService.Attendence.ShowQR.ShowQR;
import com.calvito.calvito.ModelService.Cctv.CctvBean;
import com.calvito.calvito.ModelService.Eletter.createEletter.createEletter;
import com.calvito.calvito.ModelService.Eletter.getEletter.Eletter;
import com.calvito.calvito.ModelService.Eletter.getEletter.getEletter;
import com.calvito.calvito.ModelService.FirebaseToken.FirebaseTokenSave;
import com.calvito.calvito.ModelService.ForgotPassword.ForgotPassword;
import com.calvito.calvito.ModelService.General.TenantInfo;
import com.calvito.calvito.ModelService.Instruksi.CreateInstruction.CreateInstruction;
import com.calvito.calvito.ModelService.Instruksi.DetailInstruction.DetailInstruction;
import com.calvito.calvito.ModelService.Instruksi.Feedback.InstructionPersonnelSuccess;
import com.calvito.calvito.ModelService.Instruksi.InstructionById.InstructionById;
import com.calvito.calvito.ModelService.Instruksi.ListInstruksi.Instruksi;
import com.calvito.calvito.ModelService.Instruksi.ListInstruksi.InstruksiToMe;
import com.calvito.calvito.ModelService.Instruksi.ListInstruksiCategory.ListInstruksiCategory;
import com.calvito.calvito.ModelService.Instruksi.ProceedInstruction.ProceedInstruction;
import com.calvito.calvito.ModelService.LoginService.Personnel;
import com.calvito.calvito.ModelService.LoginService.UserModel;
import com.calvito.calvito.ModelService.LupaPassword.LupaPassword;
import com.calvito.calvito.ModelService.Panic.FinishPanic.FinishPanic;
import com.calvito.calvito.ModelService.Panic.GetPanicById.GetPanicById;
import com.calvito.calvito.ModelService.Panic.GetPanicById.StakeHolder;
import com.calvito.calvito.ModelService.Panic.HavePanic.HavePanic;
import com.calvito.calvito.ModelService.Panic.MyGroupPanic.MyGroupPanic;
import com.calvito.calvito.ModelService.Panic.SendPanic.SendPanic;
import com.calvito.calvito.ModelService.Patroli.DutyList.DutyList;
import com.calvito.calvito.ModelService.Patroli.Feedback.Feedback;
import com.calvito.calvito.ModelService.Patroli.MyGroupPatrol.MyGroupPatrol;
import com.calvito.calvito.ModelService.Patroli.MyPatrol.MyPatrolRequest;
import com.calvito.calvito.ModelService.Patroli.NotifPatrol.NotifPatrol;
import com.calvito.calvito.ModelService.Patroli.PatrolScanQR.PatrolScanQR;
import com.calvito.calvito.ModelService.Permission.Approval.Approve.Approve;
import com.calvito.calvito.ModelService.Permission.Approval.Decline.Decline;
import com.calvito.calvito.ModelService.Permission.CreatePermission.CreatePermission;
import com.calvito.calvito.ModelService.Permission.ListGroupPermission.ListGroupPermission;
import com.calvito.calvito.ModelService.Permission.ListMyPermission.ListMyPermission;
import com.calvito.calvito.ModelService.Permission.PermissionCategory.PermissionCategory;
import com.calvito.calvito.ModelService.Regu.ListRegu.AbsentListRegu;
import com.calvito.calvito.ModelService.Regu.ListRegu.ListRegu;
import com.calvito.calvito.ModelService.Regu.ListRegu.MyGroupMember;
import com.calvito.calvito.ModelService.Regu.ListRegu.Project;
import com.calvito.calvito.ModelService.Report.CreateReport.CreateReport;
import com.calvito.calvito.ModelService.Report.ListReport.ListReport;
import com.calvito.calvito.ModelService.Report.ListReport.Success;
import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.DTOList.DTOList;
import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.ListTeamResponse;
import com.calvito.calvito.ModelService.Report.TeamResponse.CreateReportTeamResponse.CreateReportTeamResponse;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;
import com.calvito.calvito.ModelService.TukarJaga.ViewTukarJaga;
import com.calvito.calvito.Patroli.Plotting.CheckInModel.ResponseCheckInGuard;
import com.calvito.calvito.Patroli.Plotting.PersonilLiveZonesModel.PersonnelLiveZoneResponse;
import com.calvito.calvito.Patroli.Plotting.PlottingZoneModel.PlottingZoneResponse;
import com.calvito.calvito.Registration.FirstPage.Positions;
import com.calvito.calvito.Registration.Model.Cities;
import com.calvito.calvito.Registration.Model.Province;
import com.calvito.calvito.Registration.SecondPage.Model.Educations;
import com.calvito.calvito.Registration.ThirdPage.Model.Qualification;
import com.calvito.calvito.Regu.ModelDummy.ModelOpenRoutesRequest;
import com.calvito.calvito.Regu.ModelResponse.ResponseGetLastLocation;
import com.calvito.calvito.Regu.ModelResponse.ResponseTrackingPersonnel;
import com.calvito.calvito.Review.CreateReview.Model.MasterReview;
import com.calvito.calvito.Review.CreateReview.Model.PersonnelReview;
import com.calvito.calvito.cleaningservice.ememo.model.EmemoResponse;
import com.calvito.calvito.cleaningservice.ememo.model.ResponsesItem;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths without a leading slash are appended to the base URL's path. Paths that start with a
 * slash, such as /api/all_educations, replace the base URL's whole path. With a base URL that ends
 * at the host, both forms reach the same /api/... address, but with a base URL such as host/x/
 * they diverge.
 */
public interface APIInterfacesRest {

    /**
     * Sends the three values as the email, password and device_id fields of an
     * application/x-www-form-urlencoded body. The UserModel is whatever the converter builds from
     * the response body.
     */
    @FormUrlEncoded
    @POST("api/auth/signin")
    Call<UserModel> getLogin(@Field("email") String email,
                             @Field("password") String password,
                             @Field("device_id") String deviceId);

    @Multipart
    @POST("api/photo_attend")
    Call<AbsenQR> absenPhoto(@Part("attend_for") RequestBody attend_for, @Part("latitude") RequestBody latitude,
                             @Part("longitude") RequestBody longitude, @Part MultipartBody.Part yourFile, @Part("timezone") RequestBody timezone);

    /**
     * The scanned code text and the timezone both go as plain String fields, so the caller decides
     * their format.
     */
    @FormUrlEncoded
    @POST("api/qr_attend")
    Call<AbsenQR> absenQR(@Field("qr_code") String qr_code, @Field("timezone") String timezone);

    /**
     * Identifies the person by their QR code value rather than by an id. Latitude and longitude
     * are Strings, so their decimal format is whatever the caller produced.
     */
    @FormUrlEncoded
    @POST("api/force_qr_attend_in_by_personnel_qr_code ")
    Call<AbsenQR> forceabsenQRInByDanru(@Field("personnel_qr_code") String personnel_qr_code, @Field("latitude") String latitude,
                                        @Field("longitude") String longitude);

    /**
     * Takes the same three fields as the call above but sends them to the check-out path.
     */
    @FormUrlEncoded
    @POST("api/qr_attend_out_by_personnel_qr_code ")
    Call<AbsenQR> absenQROutByDanru(@Field("personnel_qr_code") String personnel_qr_code, @Field("latitude") String latitude,
                                    @Field("longitude") String longitude);

    /**
     * Takes the same three fields again and sends them to a separate update-out path.
     */
    @FormUrlEncoded
    @POST("api/qr_attend_update_out_by_personnel_qr_code ")
    Call<AbsenQR> absenQRUpdateOutByDanru(@Field("personnel_qr_code") String personnel_qr_code, @Field("latitude") String latitude,
                                          @Field("longitude") String longitude);

    /**
     * The String is added to the query exactly as passed, only URL-encoded, so the caller must
     * build the year_month value in the shape the endpoint expects.
     */
    @GET("api/my_attendance")
    Call<AttendenceModel> getAttendence(@Query("year_month") String date);

    /**
     * This lookup and the next both return DutyList. This one is keyed by the zone's QR code text,
     * and the next by the zone id, so a caller without a scanned code can still load the list.
     */
    @GET("api/get_zone_duty_lists")
    Call<DutyList> getDutyList(@Query("zone_qr_code") String qr);

    @GET("api/get_zone_duty_lists_by_zone_id")
    Call<DutyList> getDutyListByZoneId(@Query("zone_id") String zoneId);

    @GET("api/do_i_have_unfinished_panic")
    Call<HavePanic> getHavePanic();

    /**
     * page is a primitive int, so it is always present in the query. This method and the next take
     * the same argument but hit the by_me and to_me paths.
     */
    @GET("api/report_letter_by_me")
    Call<getEletter> getEletterByMe(@Query("page") int page);

    @GET("api/report_letter_to_me")
    Call<getEletter> getEletterToMe(@Query("page") int page);

    @GET("api/get_report_letter_category")
    Call<List<PermissionCategory>> getEletterCategory();

    /**
     * Returns one Eletter inside the generic DTO envelope instead of a dedicated response type.
     */
    @GET("api/get_letter_by_id")
    Call<DTO<Eletter>> getEletterById(@Query("id") String id);

    /**
     * The caller supplies the whole body and its media type. For a multipart body built with
     * MultipartBody.Builder, the boundary travels inside that media type.
     */
    @POST("api/create_report_letter")
    Call<createEletter> createEletter(@Body RequestBody body);

    /**
     * This lookup and the four after it take a tenant_code query value, so they need no other
     * identifying input.
     */
    @GET("/api/all_educations")
    Call<DTO<Educations>> getEducations(@Query("tenant_code") String tenant_code);

    @GET("/api/all_qualifications")
    Call<DTO<Qualification>> getQualifications(@Query("tenant_code") String tenant_code);

    @GET("api/all_positions")
    Call<DTO<Positions>> getAllPostition(@Query("tenant_code") String tenant_code);

    @GET("api/all_provinces")
    Call<DTO<Province>> getAllProvince(@Query("tenant_code") String tenant_code);

    /**
     * Sends two query values, so the cities returned depend on both the tenant and the chosen
     * province id, both passed as Strings.
     */
    @GET("api/get_cities_by_province_id")
    Call<DTO<Cities>> getCities(@Query("tenant_code") String tenant_code, @Query("province_id") String province_id);

    @GET("api/tenant_info")
    Call<DTO<TenantInfo>> getTenantInfo();

    /**
     * DTO<String> means the envelope's payload is read as a plain string, not as an object.
     */
    @GET("api/gdrive")
    Call<DTO<String>> getGoogleDrive();

    @GET("api/get_report_category")
    Call<List<PermissionCategory>> getReportCategory();

    @GET("api/my_report")
    Call<ListReport> getMyListReport(@Query("page") int page,
                                     @Query("search") String search,
                                     @Query("date") String date,
                                     @Query("category") String category);

    /**
     * Sends exactly the same request as getMyGroupReport below: same path, same query names, same
     * response type.
     */
    @GET("api/my_group_report")
    Call<ListReport> getMyListeMemo(@Query("page") int page,
                                     @Query("search") String search,
                                     @Query("date") String date,
                                     @Query("category") String category);

    @GET("api/my_group_report")
    Call<ListReport> getMyGroupReport(@Query("page") int page,
                                      @Query("search") String search,
                                      @Query("date") String date,
                                      @Query("category") String category);

    /**
     * group_id is a boxed Integer, so a null value omits it from the query, unlike the primitive
     * page.
     */
    @GET("api/group_report")
    Call<ListReport> getGroupReportById(@Query("page") int page,
                                        @Query("search") String search,
                                        @Query("date") String date,
                                        @Query("category") String category,
                                        @Query("group_id") Integer group_id);

    @GET("api/my_review")
    Call<DTO<Response>> getMyReward();

    /**
     * Sends the old password and the new one twice as form fields. Nothing here compares the two
     * new values, so a mismatch can only show up in the response.
     */
    @FormUrlEncoded
    @POST("api/change_password")
    Call<ForgotPassword> lupaPassword(@Field("old_password") String oldPassword,
                                      @Field("new_password") String newPassword,
                                      @Field("new_password_confirmation") String confirmPassword);

    /**
     * sendReport and sendEmemo below post caller-built bodies to different paths but parse the
     * same CreateReport result.
     */
    @POST("api/create_report")
    Call<CreateReport> sendReport(@Body RequestBody body);

    @POST("/api/create_e_memo")
    Call<CreateReport> sendEmemo(@Body RequestBody body);

    @GET("api/danru_attendance_qr_code")
    Call<ShowQR> getShowQR();

    @GET("api/my_group_attendance")
    Call<AttendenceGroupModel> getAttendenceGroup(@Query("date") String date);

    /**
     * group_id is a primitive int here, so it is always sent, unlike the boxed group_id of
     * getGroupReportById.
     */
    @GET("api/group_attendance")
    Call<AttendenceGroupModel> getAttendenceGroupById(@Query("date") String date, @Query("group_id") int group_id);

    @GET("api/leader_attendance_qr_code")
    Call<ShowQR> getShowQRByGroupId(@Query("group_id") int group_id);

    /**
     * id is a boxed Integer, so passing null sends the request with no id query at all.
     */
    @GET("api/get_next_payrise_data")
    Call<DTO<MyGroupMember>> getPayriseData(@Query("id") Integer id);

    /**
     * Uses the same path as getInstructionById further down, but sends the id as a String and maps
     * the body into DetailInstruction instead of DTO<InstructionById>.
     */
    @GET("api/get_instruction_by_id")
    Call<DetailInstruction> getInstruksiById(@Query("instruction_id")String instructionId);

    /**
     * list_per_page and page are primitive ints and always go. The three String filters are
     * dropped when null.
     */
    @GET("api/instruction_by_me")
    Call<Instruksi> getInstruksiByMe(@Query("list_per_page") int list_per_page,
                                     @Query("page") int page,
                                     @Query("search") String search,
                                     @Query("date") String date,
                                     @Query("category") String category);

    @GET("api/get_instruction_category")
    Call<ListInstruksiCategory> getInstructionCategory();

    @GET("api/get_all_instruction_category")
    Call<ListInstruksiCategory> getAllInstructionCategory();

    /**
     * The date argument is sent under the query name tgl, not date as in getInstruksiByMe, so the
     * two lists take their date filter under different keys.
     */
    @GET("api/instruction_to_me")
    Call<InstruksiToMe> getInstruksiToMe(@Query("list_per_page") int list_per_page,
                                         @Query("page") int page,
                                         @Query("search") String search,
                                         @Query("tgl") String date,
                                         @Query("category") String category);


    @GET("api/get_instruction_by_id")
    Call<DTO<InstructionById>> getInstructionById(@Query("instruction_id") int instruction_id);

    /**
     * The {id_group} placeholder is replaced with the int as a URL-encoded path segment. For
     * example, 12 yields api/get_last_location_by_group_id/12.
     */
    @GET("api/get_last_location_by_group_id/{id_group}")
    Call<DTOList<ResponseGetLastLocation>> getGroupTracking(@Path(value = "id_group") int idGroup);

    /**
     * Overloads the next method. This one takes a String that fills a path segment; the next takes
     * an int plus a date range as query values. Java picks between them by argument types, so
     * passing an int id selects the ranged query.
     */
    @GET("api/get_last_location_by_personnel_id/{id_personnel}")
    Call<DTO<UserFirebaseModel>> getPersonnelTracking(@Path(value = "id_personnel") String id_personnel);

    @GET("/api/personnel_tracking")
    Call<DTO<ResponseTrackingPersonnel>> getPersonnelTracking(@Query("personnel_id") int id,
                                                              @Query("from_date") String from,
                                                              @Query("to_date") String to);

    /**
     * Takes the same parts as absenPhoto and has the same single-use unnamed file part, but posts
     * to force_photo_attend_in.
     */
    @Multipart
    @POST("api/force_photo_attend_in")
    Call<AbsenQR> forceAbsenPhoto(@Part("attend_for") RequestBody attend_for, @Part("latitude") RequestBody latitude,
                                  @Part("longitude") RequestBody longitude, @Part MultipartBody.Part yourFile, @Part("timezone") RequestBody timezone);

    /**
     * group_id is always sent. This method and the next differ only in path and share the ListRegu
     * result type.
     */
    @GET("api/group")
    Call<ListRegu> getListReguByGroupId(@Query("group_id") int groupId);

    @GET("api/group_leader_only")
    Call<ListRegu> getListReguLeaderOnlyByGroupId(@Query("group_id") int groupId);

    /**
     * for_date is a String passed through unchanged. A null value drops it from the query while
     * group_id still goes.
     */
    @GET("api/get_list_personnels_absent")
    Call<AbsentListRegu> getAbsentListReguByGroupId(@Query("group_id") int groupId, @Query("for_date") String forDate);

    @GET("api/my_group")
    Call<ListRegu> getMyListRegu();

    @GET("api/get_syllabus")
    Call<DTOList<Syllabus>> getSyllabus();

    @GET("api/my_patrol")
    Call<MyPatrolRequest> getMyPatrol();

    @GET("api/my_group_patrol")
    Call<MyGroupPatrol> getMyGroupPatrol();

    @GET("api/group_patrol")
    Call<MyGroupPatrol> getGroupPatrolByGroup(@Query("group_id") int group_id);

    /**
     * Sends one GPS sample as form fields. The doubles are written in Java's toString form, so
     * -6.2 goes as -6.2 and very small values may appear in exponent form. The boxed idGrup and
     * project_id fields are left out of the body when null, while every int field always goes. The
     * String result needs a converter that can return raw text.
     */
    @FormUrlEncoded
    @POST("api/store_personnel_gps_tracking")
    Call<String> sendGpsTracking(@Field("latitude") double latitude,
                                 @Field("longitude") double longitude,
                                 @Field("email") String email,
                                 @Field("idGrup") Integer idGrup,
                                 @Field("groupName") String groupName,
                                 @Field("hp") String hp,
                                 @Field("personnel_id_new") int personnel_id_new,
                                 @Field("name") String name,
                                 @Field("picture") String picture,
                                 @Field("project_id") Integer project_id,
                                 @Field("projectName") String projectName,
                                 @Field("status") String status,
                                 @Field("username") String username,
                                 @Field("tenant") int tenant,
                                 @Field("tenantName") String tenantName,
                                 @Field("appVersion") String appVersion,
                                 @Field("categoryUser") int categoryUser,
                                 @Field("androidVersion") String androidVersion);


    /**
     * This path and the four after it take a caller-built body and parse the same PatrolScanQR.
     * They differ only by path, covering scans by id or by QR code, with or without the offline
     * suffix.
     */
    @POST("api/scan_zone_by_id")
    Call<PatrolScanQR> createPatroliById(@Body RequestBody body);

    @POST("api/scan_qr_zone_by_id")
    Call<PatrolScanQR> createPatroliWithOutQR(@Body RequestBody body);

    @POST("api/scan_zone_by_id_offline")
    Call<PatrolScanQR> createPatroliWithOutQROffline(@Body RequestBody body);

    @POST("api/scan_qr_zone_offline")
    Call<PatrolScanQR> createPatroliQROffline(@Body RequestBody body);

    @POST("api/scan_qr_zone")
    Call<PatrolScanQR> createPatroliQR(@Body RequestBody body);

    /**
     * All three values go as Strings, so the caller formats the panic type id and the coordinates.
     */
    @FormUrlEncoded
    @POST("api/send_panic")
    Call<SendPanic> SendPanic(@Field("panic_type_id") String panic_type_id, @Field("latitude") String latitude,
                              @Field("longitude") String longitude);

    /**
     * Closes a panic with a caller-built body rather than form fields, so every field name is set
     * by whoever builds it.
     */
    @POST("api/finish_panic")
    Call<FinishPanic> sendFinsihPanic(@Body RequestBody body);

    /**
     * The Java names differ from the field names: replaceable goes as digantikan and replacer as
     * menggantikan. Swapping the two int arguments swaps the roles with no compile error.
     */
    @FormUrlEncoded
    @POST("api/store_tukar_jaga")
    Call<DTO<String>> SendTukarJaga(@Field("digantikan") int replaceable,
                                    @Field("menggantikan") int replacer,
                                    @Field("description") String description,
                                    @Field("date_request") String date);

    /**
     * Sends the email, the code and the new password twice. Unlike change_password, it needs no
     * old password.
     */
    @FormUrlEncoded
    @POST("api/reset_password")
    Call<LupaPassword> sendLupaPasswordReset(@Field("email") String email,
                                             @Field("code") String code,
                                             @Field("new_password") String password,
                                             @Field("new_password_confirmation") String confirm_password);

    /**
     * Only the email is sent. The reset call above then also needs the code field.
     */
    @FormUrlEncoded
    @POST("api/email_password")
    Call<LupaPassword> sendTokenLupaPassword(@Field("email") String email);

    @POST("api/create_instruction")
    Call<CreateInstruction> createInstruction(@Body RequestBody body);

    /**
     * Marks an instruction by its instruction_personnel_id form field. The result is wrapped in
     * DTO.
     */
    @FormUrlEncoded
    @POST("api/read_my_instruction")
    Call<DTO<InstructionPersonnelSuccess>> readInstruction(@Field("instruction_personnel_id") int id);

    @POST("api/proceed_my_instruction")
    Call<DTO<ProceedInstruction>> proceedInstruction(@Body RequestBody body);

    /**
     * Sends a person id, a date String and a description as form fields. The date format is left
     * to the caller.
     */
    @FormUrlEncoded
    @POST("api/danru_do_absent_personnel")
    Call<Mangkir> createMangkir(@Field("personnel_id") int userId, @Field("absent_date") String date,
                                @Field("description") String description);


    /**
     * Paged by page and filtered by date. A null date drops that query value.
     */
    @GET("api/show_absent_by_danru")
    Call<DTO<ShowMangkir>> getListMangkir(@Query("date") String date, @Query("page") int page);

    @GET("api/projects")
    Call<DTOList<Project>> getAllProject();

    /**
     * project_id is a String here, while other methods in this interface take project ids as int.
     */
    @GET("api/groups")
    Call<DTOList<Group>> getAllGroupByProject(@Query("project_id") String projectId);

    @GET("api/project")
    Call<DTO<Project>> getMyProject();

    /**
     * Uses a raw DTO with no type argument, so the payload has no declared type and callers get
     * whatever the converter makes of it.
     */
    @POST("api/registration")
    Call<DTO> createRegistration(@Body RequestBody body);

    @GET("api/get_panic_by_id")
    Call<GetPanicById> getPanicById(@Query("panic_id") int panicId);

    @GET("api/get_permission_category")
    Call<List<PermissionCategory>> getPermissionCategory();

    @POST("api/create_permission")
    Call<CreatePermission> sendPermission(@Body RequestBody body);

    /**
     * This pending list and getListApprovalGroup take no page. The approved and denied lists below
     * do take one.
     */
    @GET("api/my_permission")
    Call<ListMyPermission> getMyListApproval();

    @GET("api/my_group_permission")
    Call<ListGroupPermission> getListApprovalGroup();

    /**
     * Takes group_id explicitly, where the my_group variant above sends no group value at all.
     */
    @GET("api/group_permission")
    Call<ListGroupPermission> getListApprovalGroupByGroup(@Query("group_id") int groupId);

    /**
     * page is always sent. The ById variant below adds group_id to the same kind of list.
     */
    @GET("api/my_group_approved_permission2")
    Call<ListGroupPermission> getListApprovedGroup(@Query("page") int page);

    @GET("api/group_approved_permission2")
    Call<ListGroupPermission> getListApprovedGroupById(@Query("page") int page, @Query("group_id") int groupId);

    @GET("api/my_group_denied_permission")
    Call<ListGroupPermission> getListDeniedGroup(@Query("page") int page);

    @GET("api/group_denied_permission")
    Call<ListGroupPermission> getListDeniedGroupById(@Query("page") int page, @Query("group_id") int groupId);

    /**
     * Approve and decline each send only the permission_id as a form field. Their results are
     * parsed into different types.
     */
    @FormUrlEncoded
    @POST("api/approve_permission_by_danru")
    Call<Approve> sendApprove(@Field("permission_id") int permission_id);

    @FormUrlEncoded
    @POST("api/decline_permission_by_danru")
    Call<Decline> sendReject(@Field("permission_id") int permission_id);

    @GET("api/get_patrol_by_id")
    Call<NotifPatrol> getPatrolById(@Query("id") String patrolId);

    /**
     * Whatever String is passed goes under the query name id. The response uses a raw DTO.
     */
    @GET("api/read_report_by_id")
    Call<DTO> readReportById(@Query("id") String panicId);

    /**
     * Sends the id as a String query value. The result is parsed into DTO<Success>.
     */
    @GET("api/report")
    Call<DTO<Success>> getReportById(@Query("id")String panic_id);

    /**
     * page and length are both primitive ints, so paging is always explicit in the query.
     */
    @GET("/api/project_zone_live_personnels")
    Call<DTO<PlottingZoneResponse>> getGuardZoneWithPersonnels(@Query("project_id") int projectId, @Query("page") int page, @Query("length") int length);

    @GET("/api/personnel_live_check_ins")
    Call<DTO<PersonnelLiveZoneResponse>> getPersonnelLiveZones(@Query("personnel_id") int personelId);

    /**
     * Check-in parses the body directly as ResponseCheckInGuard, while check-out wraps the same
     * type in DTO, so the two responses are read with different shapes.
     */
    @POST("/api/patrol_check_in")
    Call<ResponseCheckInGuard> checkInZoneGuard(@Body RequestBody body);

    @POST("/api/patrol_check_out")
    Call<DTO<ResponseCheckInGuard>> checkoutZoneGuard(@Body RequestBody body);

    @GET("api/get_ro_project_access")
    Call<DTOList<Project>> getAllProjectRO();

    /**
     * list_per_page and page are always sent. The group variant below also adds group_id.
     */
    @GET("api/my_panic")
    Call<MyGroupPanic> getMyPanic(@Query("list_per_page") int list_per_page, @Query("page") int page);

    @GET("api/group_panic")
    Call<MyGroupPanic> getGroupPanicByGrupId(@Query("list_per_page") int list_per_page,@Query("page") int page, @Query("group_id") int groupId);

    @GET("api/my_group_panic")
    Call<MyGroupPanic> getMyGroupPanic(@Query("list_per_page") int list_per_page, @Query("page") int page);

    /**
     * The token goes as the single firebase_token form field.
     */
    @FormUrlEncoded
    @POST("api/store_firebase_token")
    Call<FirebaseTokenSave> setFirebaseToken(@Field("firebase_token") String firebaseToken);

    @FormUrlEncoded
    @POST("api/clear_firebase_token")
    Call<DTO> clearFirebaseToken(@Field("empty") String empty);

    /**
     * Sends a user id and an action String as form fields. The result is a raw DTO.
     */
    @FormUrlEncoded
    @POST("api/send_double_auth_notification")
    Call<DTO> forceLogout(@Field("user_id") int userId, @Field("action") String action);

    @GET("api/my_personnel_career")
    Call<DTO<PlacementDTO>> getMyPersonnelCareer();

    /**
     * Sends a date String with group_id. A null date drops that value and keeps group_id.
     */
    @GET("api/personnel_replaced_tukar_jaga")
    Call<DTOList<Personnel>> getPersonnelWhoAbsentList(@Query("date") String date, @Query("group_id") int groupId);

    /**
     * This method and the next share their parameters and result type and differ only in path.
     */
    @GET("api/tukar_jaga_digantikan")
    Call<DTOList<ViewTukarJaga>> getTukarJagaDigantikan(@Query("page") int page, @Query("date") String date);

    @GET("api/tukar_jaga_menggantikan")
    Call<DTOList<ViewTukarJaga>> getTukarJagaMenggantikan(@Query("page") int page, @Query("date") String date);

    @GET("api/get_stakeholder")
    Call<DTOList<StakeHolder>> getStakeHolderByTypeId(@Query("type_id") int id);

    /**
     * This POST has no body parameter, so Retrofit sends an empty request body.
     */
    @POST("api/personnel_online")
    Call<String> updateStatusToOnline();

    /**
     * group_id is a primitive int here and always sent. The my_group variant below has no
     * group_id.
     */
    @GET("api/group_team_response_report")
    Call<DTOList<ListTeamResponse>> getTeamResponseReport(@Query("page") int page,
                                                          @Query("search") String search,
                                                          @Query("date") String date,
                                                          @Query("category") String category,
                                                          @Query("group_id") int id);

    @GET("api/my_group_team_response_report")
    Call<DTOList<ListTeamResponse>> getMyTeamResponseReport(@Query("page") int page,
                                                          @Query("search") String search,
                                                          @Query("date") String date,
                                                          @Query("category") String category);

    /**
     * A GET and the POST below share the report_team_response path; the verb alone decides between
     * reading and creating.
     */
    @GET("api/report_team_response")
    Call<DTOList<ListTeamResponse>> getTeamResponseById(@Query("id") int id);

    /**
     * The parameter named id is the whole request body, not an id field.
     */
    @POST("api/report_team_response")
    Call<DTO<CreateReportTeamResponse>> sendTeamResponseReport(@Body RequestBody id);

    /**
     * Both ids are primitive ints, so a CCTV list cannot be requested without a group_id value.
     */
    @GET("api/cctv")
    Call<DTOList<CctvBean>> getListCctv(@Query("project_id") int projectId,
                                        @Query("group_id") int groupId);

    /**
     * Uses a root-relative /v2 path, not /api. The ModelOpenRoutesRequest object is serialized by
     * the Retrofit instance's converter, and the String result is the unparsed response text.
     */
    @POST("/v2/directions/foot-walking/geojson")
    Call<String> getDrawRoutes(@Body ModelOpenRoutesRequest requestBody);

    /**
     * The {ememo} placeholder is filled from the int argument. The GET here reads the responses,
     * and the POST below adds one at the same path.
     */
    @GET("/api/e_memo_responses/{ememo}")
    Call<EmemoResponse> getFeedBackEmemo(@Path("ememo") int eToken);

    @POST("/api/e_memo_responses/{ememo}")
    Call<DTOList<ResponsesItem>> createFeedbackEmemo(@Path("ememo") int claimId, @Body RequestBody rqbody);

    /**
     * Sends the patrol_check_time_id and three Strings as form fields. A null status, subject or
     * message is omitted.
     */
    @FormUrlEncoded
    @POST("api/danru_patrol_feedback")
    Call<Feedback> createFeedback(@Field("patrol_check_time_id") int id,
                                  @Field("status") String status,
                                  @Field("subject") String subject,
                                  @Field("message") String message);

    /**
     * The type String selects which master review set is returned, and it goes under the query
     * name type.
     */
    @GET("api/get_master_review_by_type")
    Call<DTO<MasterReview>> getMasterReview(@Query("type") String type);

    /**
     * The Java parameter message is sent under the field name description.
     */
    @FormUrlEncoded
    @POST("api/send_review")
    Call<DTO<PersonnelReview>> createReview(@Field("personnel_id") int personnelId,
                                  @Field("type") String type,
                                  @Field("description") String message);

}
