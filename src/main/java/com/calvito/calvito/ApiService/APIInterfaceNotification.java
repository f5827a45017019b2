package com.calvito.calvito.ApiService;

import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.DTOList.DTOList;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;
import com.calvito.calvito.Notification.Notification;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service for the signed-in user's mobile notifications. A notification type is its
 * m_type_mobile_notification_id (6 report, 8 instruction, 9 and 10 patrol, 11 panic); several
 * types are sent as repeated m_type_mobile_notification_id[] parameters.
 */
public interface APIInterfaceNotification {

    /** Unread notifications of one type. */
    @GET("api/count_notification")
    Call<DTO<Integer>> getCountNotification(@Query("m_type_mobile_notification_id") int type);

    /** Unread notifications of all the given types together. */
    @GET("api/count_multiple_notification")
    Call<DTO<Integer>> getCountMultipeNotification(@Query("m_type_mobile_notification_id[]") int[] types);

    /** One entry per given type, carrying the type and its unread total. */
    @GET("api/count_all_notification")
    Call<DTOList<Notification>> countAllNotification(@Query("m_type_mobile_notification_id[]") int[] types);

    /** One page of the notifications of one type, newest first. */
    @GET("api/notification")
    Call<DTOList<Notification>> getNotification(@Query("m_type_mobile_notification_id") int type,
                                                @Query("page") int page);

    /** One page of the notifications of all the given types, newest first. */
    @GET("api/multiple_notification")
    Call<DTOList<Notification>> getMultipleNotification(@Query("m_type_mobile_notification_id[]") int[] types,
                                                        @Query("page") int page);

    @FormUrlEncoded
    @POST("api/read_notification")
    Call<DTO> readNotification(@Field("id") int id);

    /** Marks every notification of the given types as read. */
    @FormUrlEncoded
    @POST("api/read_all_notification")
    Call<DTO> readAllNotification(@Field("m_type_mobile_notification_id[]") int[] types);
}
