/*
 * Follows the same flow as SendReportWorker: a login check, a client built with the current token,
 * and a loop over the signed-in personnel's unsent team-response rows with one synchronous
 * multipart request each. Temporary files are deleted in finally, and the run returns retry if any
 * report fails. The form carries the survey answers as their stored int codes turned into strings,
 * plus the free-text fields. Attachments are decoded through SendReportWorker.getBitmap with
 * isBase64 fixed at 0 and uploaded without compression. Unlike the plain report worker, it stores
 * no send time.
 */
package com.calvito.calvito.Laporan.Worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.LocalDB.CalvitoDatabase;
import com.calvito.calvito.LocalDB.ReportDB.DAO.ReportTeamResponseAttachmentDAO;
import com.calvito.calvito.LocalDB.ReportDB.DAO.ReportTeamResponseDAO;
import com.calvito.calvito.LocalDB.ReportDB.ReportTeamResponseAttachment;
import com.calvito.calvito.LocalDB.ReportDB.ReportTeamResponseOffline;
import com.calvito.calvito.ModelService.Report.TeamResponse.CreateReportTeamResponse.CreateReportTeamResponse;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;
import com.calvito.calvito.Utility.ImageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Sends the team-response reports saved offline (table report_team_response) with
 * api/report_team_response, one multipart request per report, once WorkManager sees a network. A
 * sent report is marked with sendStatus 1; one that fails is tried again on the next run.
 */
public class SendTeamResponseReportWorker extends Worker {
    /**
     * The context given to the worker. It is used for the settings lookup, decoding and file
     * creation.
     */
    private final Context context;
    private final ReportTeamResponseDAO reportTeamResponseDAO;
    private final ReportTeamResponseAttachmentDAO reportTeamResponseAttachmentDAO;

    /**
     * The DAOs are taken once per worker instance from the app database that AppController holds.
     */
    public SendTeamResponseReportWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        CalvitoDatabase calvitoDatabase = AppController.getAppDataBase();
        reportTeamResponseDAO = calvitoDatabase.getReportTeamResponseDAO();
        reportTeamResponseAttachmentDAO = calvitoDatabase.getReportTeamResponseAttachmentDAO();
    }

    @NonNull
    @Override
    public Result doWork() {
        if (!AppUtil.getSetting(context, "isLogin", "0").equalsIgnoreCase("1")) {
            // A logged-out user gets failure rather than retry, so the work is not rescheduled on
            // its own.
            return Result.failure();
        }
        APIInterfacesRest api = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        // Stays true only if every row in this run was sent. No unsent rows means success.
        boolean allSent = true;
        // Only the signed-in personnel's unsent team-response rows are read.
        for (ReportTeamResponseOffline report : reportTeamResponseDAO.getNotYetSendedReport(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId())) {
            // Every temporary picture file made for this report, so that finally can delete them.
            List<File> files = new ArrayList<>();
            try {
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                builder.addFormDataPart("category_id", String.valueOf(report.getCategoryId()));
                builder.addFormDataPart("area_penjagaan", report.getAreaPenjagaan());
                // The radio answers go out as their int codes, such as 0 becoming "0". These are
                // the same codes that the detail screen maps back to labels.
                builder.addFormDataPart("keberadaan_petugas_jaga", String.valueOf(report.getKeberadaanPetugas()));
                builder.addFormDataPart("nama_petugas", report.getNamaPetugas());
                builder.addFormDataPart("penampilan", String.valueOf(report.getPenampilan()));
                builder.addFormDataPart("kebersihan_ruangan", String.valueOf(report.getKebersihanRuangan()));
                builder.addFormDataPart("kondisi_atm", String.valueOf(report.getKondisiAtm()));
                builder.addFormDataPart("sikap_petugas", String.valueOf(report.getSikapPetugas()));
                builder.addFormDataPart("aktivitas_kantor", report.getAktivitasKantor());
                builder.addFormDataPart("hasil_temuan_keterangan", report.getHasilTemuan());
                // The two coordinates are added together, keyed on latitude alone.
                if (report.getLatitude() != null) {
                    builder.addFormDataPart("latitude", report.getLatitude());
                    builder.addFormDataPart("longitude", report.getLongitude());
                }
                // The team-response forms store their pictures as content or file Uris.
                for (ReportTeamResponseAttachment attachment : reportTeamResponseAttachmentDAO.getReportAttachment(report.getId())) {
                    // Passing 0 takes the Uri branch of getBitmap. The bitmap is then written to a
                    // new temporary file.
                    File file = ImageUtil.bitmapToFile(context, SendReportWorker.getBitmap(context, 0, attachment.getAttachmentUrl()));
                    files.add(file);
                    // The file is uploaded as it is, with no Compressor step, unlike in
                    // SendReportWorker.
                    builder.addFormDataPart("attachments[]", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
                }
                // A blocking call. A network error is caught below and counts as not sent.
                Response<DTO<CreateReportTeamResponse>> response = api.sendTeamResponseReport(builder.build()).execute();
                // Needs an HTTP success, a body, and a statusCode of 200 inside that body before
                // the row is marked.
                if (response.isSuccessful() && response.body() != null && response.body().getStatusCode() == 200) {
                    // Only sendStatus changes here; no send time is recorded for team-response
                    // rows.
                    report.setSendStatus(1);
                    reportTeamResponseDAO.update(report);
                    // Posts the server's success part on EventBus for any screen listening for a
                    // new team response.
                    EventBus.getDefault().post(response.body().getSuccess());
                } else {
                    allSent = false;
                }
            } catch (Exception e) {
                Timber.e(e);
                allSent = false;
            } finally {
                for (File f : files) {
                    // Runs after both success and failure, so no temporary picture is left behind
                    // by the run.
                    f.delete();
                }
            }
        }
        // One failed row makes the whole run ask WorkManager for a retry, while rows already
        // updated stay marked as sent.
        return allSent ? Result.success() : Result.retry();
    }
}
