/*
 * doWork stops with failure unless the stored isLogin setting is "1". Otherwise it builds an API
 * client with the current token and walks the signed-in personnel's unsent reports. For each
 * report it builds a form of the report fields plus one part per stored attachment: getBitmap
 * decodes the picture, ImageUtil writes it to a file and Compressor shrinks that file. The request
 * is sent synchronously, because doWork already runs on a background thread. Temporary files are
 * deleted in finally whatever the outcome, and one failed report makes the run return retry while
 * reports already sent stay marked.
 */
package com.calvito.calvito.Laporan.Worker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.LocalDB.CalvitoDatabase;
import com.calvito.calvito.LocalDB.ReportDB.DAO.ReportAttachmentDAO;
import com.calvito.calvito.LocalDB.ReportDB.DAO.ReportOfflineDAO;
import com.calvito.calvito.LocalDB.ReportDB.ReportAttachment;
import com.calvito.calvito.LocalDB.ReportDB.ReportOffline;
import com.calvito.calvito.ModelService.Report.CreateReport.CreateReport;
import com.calvito.calvito.Utility.ImageUtil;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Sends the reports that the forms saved offline (table report) with api/create_report, one
 * multipart request per report, once WorkManager sees a network. A sent report stays in the table
 * with sendStatus 1 and its send time, so the offline list shows it as sent; one that fails is
 * tried again on the next run.
 */
public class SendReportWorker extends Worker {
    /**
     * The context given to the worker. It is used for the settings lookup, file creation,
     * compression and decoding.
     */
    private final Context context;
    private final ReportOfflineDAO reportOfflineDAO;
    private final ReportAttachmentDAO reportAttachmentDAO;

    /**
     * The DAOs are taken once per worker instance from the app database that AppController holds.
     */
    public SendReportWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        CalvitoDatabase calvitoDatabase = AppController.getAppDataBase();
        reportOfflineDAO = calvitoDatabase.getReportOfflineDAO();
        reportAttachmentDAO = calvitoDatabase.getReportAttachmentDAO();
    }

    @NonNull
    @Override
    public Result doWork() {
        if (!AppUtil.getSetting(context, "isLogin", "0").equalsIgnoreCase("1")) {
            // Returns failure rather than retry, so WorkManager does not schedule this work again
            // on its own while the user is logged out.
            return Result.failure();
        }
        APIInterfacesRest api = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        // Stays true only if every report in this run went through. An empty list of unsent
        // reports gives success.
        boolean allSent = true;
        for (ReportOffline report : reportOfflineDAO.getNotYetSendedReport(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId())) {
            // Collects every file made for this report, both the original and the compressed copy,
            // so that finally can delete them all.
            List<File> files = new ArrayList<>();
            try {
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                builder.addFormDataPart("category_id", String.valueOf(report.getCategoryId()));
                builder.addFormDataPart("subject", report.getSubject());
                builder.addFormDataPart("message", report.getMessage());
                builder.addFormDataPart("date", report.getDate());
                // The two coordinates are added together, keyed on latitude alone.
                if (report.getLatitude() != null) {
                    builder.addFormDataPart("longitude", report.getLongitude());
                    builder.addFormDataPart("latitude", report.getLatitude());
                }
                // danru_only is an optional part and is sent only when the row has a value for it.
                if (report.getDanru_only() != null) {
                    builder.addFormDataPart("danru_only", report.getDanru_only());
                }
                for (ReportAttachment attachment : reportAttachmentDAO.getReportAttachment(report.getId())) {
                    // The decoded picture is written to a new file, which is tracked right away so
                    // it is deleted even if a later step throws.
                    File file = ImageUtil.bitmapToFile(context, getBitmap(context, report.getIsBase64(), attachment.getAttachmentUrl()));
                    files.add(file);
                    try {
                        // Quality 85. On success, file points to the compressed copy, which is the
                        // one uploaded. If compression throws, the uncompressed file is uploaded
                        // instead.
                        file = new Compressor(context).setQuality(85).compressToFile(file);
                        files.add(file);
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                    builder.addFormDataPart("attachments[]", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
                }
                // execute() blocks until the server answers. A network error is caught below and
                // counts as not sent.
                Response<CreateReport> response = api.sendReport(builder.build()).execute();
                // Needs an HTTP success, a body, and a statusCode of 200 inside that body. For
                // example, an HTTP 200 whose body carries statusCode 422 leaves the report unsent.
                if (response.isSuccessful() && response.body() != null && response.body().getStatusCode() == 200) {
                    report.setSendStatus(1);
                    // The send time uses the device's current time and default locale, in the
                    // pattern yyyy-MM-dd HH:mm:ss.
                    report.setSendTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
                    reportOfflineDAO.update(report);
                    // Posts the server's success part on EventBus for any screen that listens for
                    // it.
                    EventBus.getDefault().post(response.body().getSuccess());
                } else {
                    allSent = false;
                }
            } catch (Exception e) {
                Timber.e(e);
                allSent = false;
            } finally {
                for (File f : files) {
                    f.delete();
                }
            }
        }
        // retry asks WorkManager to run the worker again later. Reports already updated in this
        // run keep sendStatus 1.
        return allSent ? Result.success() : Result.retry();
    }

    /**
     * isBase64 1: the URL names an app file holding the picture as base64 text; 0: a content or
     * file Uri.
     */
    static Bitmap getBitmap(Context context, int isBase64, String url) throws Exception {
        // With isBase64 1, the file's base64 text is decoded to bytes and then to a Bitmap.
        // BitmapFactory returns null for bytes it cannot decode.
        if (isBase64 == 1) {
            byte[] imageBytes = Base64.decode(ImageUtil.readFromFile(context, url), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        }
        // Any other isBase64 value reads the Uri through the content resolver. An unreadable Uri
        // throws, and doWork catches that per report.
        return MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse(url));
    }
}
