/*
 * Uploads locally stored patrol checks that the server has not yet received, one multipart request
 * per check, and cleans up after each upload the server accepts. doWork runs SendToServerTask's
 * loop directly on the WorkManager thread. That loop loads the logged-in personnel's unsynced
 * checks with their duty ids and image attachments, turns each attachment into a compressed
 * temporary file, and passes the form to sendToServer. sendToServer runs the request
 * synchronously. Only when the body status code is 200 does it mark the check synced, show a
 * notification, and then delete the attachment files, the attachment rows and the check row.
 * Checks whose upload fails stay in the database unchanged.
 */
package com.calvito.calvito.Patroli.Worker;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.LocalDB.ModelDB.CheckedTimeAttachment;
import com.calvito.calvito.LocalDB.ModelDB.CheckedTimeDutyList;
import com.calvito.calvito.LocalDB.PatroliDB.CheckedTimeAttachmentDAO;
import com.calvito.calvito.LocalDB.PatroliDB.CheckedTimeDAO;
import com.calvito.calvito.LocalDB.PatroliDB.CheckedTimeDutyListDAO;
import com.calvito.calvito.LocalDB.CalvitoDatabase;
import com.calvito.calvito.Login.Activity.SplashScreen;
import com.calvito.calvito.ModelService.Patroli.MyPatrol.CheckedTime;
import com.calvito.calvito.ModelService.Patroli.PatrolScanQR.PatrolScanQR;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.ImageUtil;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class SendPatroliWorker extends Worker {
	/**
	 * Maps a check's getId() to the temporary files built for it. Entries are added during the
	 * loop, and those files are deleted right after each send.
	 */
	private HashMap<Integer, List<File>> attachmentFile = new HashMap<>();
	private CalvitoDatabase calvitoDatabase;
	/**
	 * Key of the single string placed in the success output Data.
	 */
	private static final String WORK_RESULT = "work_result";
	private Context context;
	private APIInterfacesRest apiInterfacesRest;
	private CheckedTimeDAO checkedTimeDAO;
	private CheckedTimeAttachmentDAO checkedTimeAttachmentDAO;
	private CheckedTimeDutyListDAO checkedTimeDutyListDAO;


	/**
	 * The DAOs come from the application-wide database returned by AppController, so this worker
	 * writes to the same store the rest of the app reads.
	 */
	public SendPatroliWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
		super(context, workerParams);
		this.context = context;
		calvitoDatabase = AppController.getAppDataBase();
		checkedTimeAttachmentDAO = calvitoDatabase.getCheckedTimeAttachmentDAO();
		checkedTimeDAO = calvitoDatabase.getCheckTimeDAO();
		checkedTimeDutyListDAO = calvitoDatabase.getCheckedTimeDutyListDAO();
	}

	/**
	 * Success is returned once every upload attempt has finished, and their outcome never changes
	 * this result. Without the "1" login flag (unset reads as "0"),
	 * nothing is sent.
	 */
	@Override
	public Result doWork() {
		if (AppUtil.getSetting(context, "isLogin", "0").equalsIgnoreCase("1")){
			// Calling doInBackground itself, rather than execute, keeps the loop on WorkManager's
			// background thread and bypasses AsyncTask's executor and its main-thread callbacks.
			new SendToServerTask().doInBackground();
			return Result.success(new Data.Builder().putString(WORK_RESULT, "Jobs Finished").build());
		}else{
			return Result.failure();
		}
	}

	@SuppressLint("StaticFieldLeak")
	private class SendToServerTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			try {
				Timber.e("doWork");
				List<CheckedTime> checkedTimeList;
				// If the profile chain is missing or any later step throws, the outer catch logs
				// it and the remaining checks are skipped for this run.
				checkedTimeList = checkedTimeDAO.getAllCheckTimeNotSync(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId());
				Timber.e("checkedTime: " + checkedTimeList.size());
				for (CheckedTime item : checkedTimeList) {
					// Attachments and duty entries are linked to the check by its local id, not by
					// the server id used as the map key below.
					List<CheckedTimeAttachment> checkedAttachmentList = checkedTimeAttachmentDAO.getCheckedTimeAttachmentByCheckedId(item.getLocal_id());
					List<CheckedTimeDutyList> checkedTimeDutyLists = checkedTimeDutyListDAO.getCheckedTimeDutyListById(item.getLocal_id());
					Timber.e(item.getMessage() + " attachmet list: " + checkedAttachmentList.size());
					Timber.e(item.getMessage() + " duty list: " + checkedTimeDutyLists.size());

					MultipartBody.Builder builder = new MultipartBody.Builder();
					builder.setType(MultipartBody.FORM);
					builder.addFormDataPart("zone_qr_code", item.getBarcode());
					builder.addFormDataPart("subject", item.getSubject());
					builder.addFormDataPart("message", item.getMessage());
					builder.addFormDataPart("zone_checked_at", item.getZoneCheckedAt());

					// Each duty becomes its own duty_id[] part, so three duties give three parts
					// with the same name; a check with no duties sends no such part.
					for (CheckedTimeDutyList duty : checkedTimeDutyLists) {
						builder.addFormDataPart("duty_id[]", String.valueOf(duty.getId()));
					}

					List<File> imageList = new ArrayList<>();
					for (CheckedTimeAttachment attachment : checkedAttachmentList) {
						Bitmap bitmap;
						// An isBase64 value of 0 means the URL is a content URI. Any other value
						// treats the URL as the name of a file holding Base64 text, which is
						// decoded into image bytes.
						if (attachment.getIsBase64() == 0) {
							bitmap = getBitmapFromUri(Uri.parse(attachment.getAttachmentUrl()));
						} else {
							String imageString = ImageUtil.readFromFile(context, attachment.getAttachmentUrl());
							byte[] imageBytes = Base64.decode(imageString, Base64.DEFAULT);
							bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
						}
						// An image that cannot be loaded or decoded is left out of the upload
						// instead of failing the whole check.
						if (bitmap == null) {
							continue;
						}

						File file = ImageUtil.bitmapToFile(context, bitmap);
						try {
							// Compressor may write a new file. The uncompressed one is deleted
							// only when a different file comes back, so the file about to be sent
							// is never removed here.
							File source = file;
							file = new Compressor(context).compressToFile(file);
							if (!source.equals(file)) {
								source.delete();
							}
						} catch (Exception e) {
							// If compression throws, file still points at the uncompressed bitmap
							// file, and that file is sent as it is.
							e.printStackTrace();
						}

						builder.addFormDataPart("attachments[]", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
						imageList.add(file);
					}
					attachmentFile.put(item.getId(), imageList);

					// Longitude and latitude are added together as a pair, but the check looks at
					// latitude only.
					if (item.getLatitude() != null) {
						builder.addFormDataPart("longitude", item.getLongitude());
						builder.addFormDataPart("latitude", item.getLatitude());
					}

					// The temporary files are deleted after the request whatever its outcome. The
					// stored originals remain until an accepted upload leads to deleteWhenFinish.
					sendToServer(item, builder.build());
					for (File file : imageList) {
						file.delete();
					}
				}

			} catch (Exception e) {
				Timber.e(e);
			}
			return null;
		}
	}

	/**
	 * Builds a client with the token current at call time. The callback runs on the calling
	 * thread, so the request and the database writes finish before this returns.
	 */
	private void sendToServer(CheckedTime checkedTime, RequestBody requestBody) {
		Timber.e("sendToServer");
		apiInterfacesRest = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
		Call<PatrolScanQR> call = apiInterfacesRest.createPatroliQR(requestBody);
		Callback<PatrolScanQR> callback = new Callback<PatrolScanQR>() {
			@Override
			public void onResponse(@NonNull Call<PatrolScanQR> call, @NonNull Response<PatrolScanQR> response) {
				Timber.e("onResponse");
				if (response.isSuccessful()) {
					// An HTTP success carrying any other body status code leaves the check
					// unsynced, with all of its data in place.
					if(response.body().getStatusCode() == 200){
						Timber.e("send patroli worker, on success");
						// EventBus subscribers receive the success payload before the local record
						// is updated.
						EventBus.getDefault().post(response.body().getSuccess());
						checkedTime.setStatusSync(1);
						checkedTime.setSync(response.body().getSuccess().getPatrolChecked().getCheckedAt().getSyncAt());
						// Both tasks run here in order, so the sync update runs
						// before the delete.
						new updateCheckedTimeSyncToTrue(checkedTime).doInBackground();
						createNotification("Patroli di " + response.body().getSuccess().getPatrolChecked().getZone().getName(), "Sudah terkirim ke server");
						new DeleteMessageSended(checkedTime).doInBackground();
					}
				}
			}

			@Override
			public void onFailure(@NonNull Call<PatrolScanQR> call, @NonNull Throwable t) {
				Timber.e("onfailure");
			}
		};
		try {
			// execute blocks until the response arrives. Because onResponse runs inside this try,
			// any exception it throws, such as from a missing body field, is also routed to
			// onFailure, which only logs it.
			callback.onResponse(call, call.execute());
		} catch (Exception e) {
			callback.onFailure(call, e);
		}

	}

	/**
	 * Posts a notification that, when tapped, opens SplashScreen in a fresh task in place of the
	 * existing one.
	 */
	private void createNotification(String title, String mess){
		Intent intent = new Intent(context, SplashScreen.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		// Uptime truncated to int gives each call its own id in ordinary use, so successive
		// notifications stack instead of replacing one another.
		int notificationId = (int) SystemClock.uptimeMillis();
		String CHANNEL_ID = context.getPackageName();
		// Stays 0 below Android N. The channel that uses it is created only on O and later, where
		// this value is always IMPORTANCE_HIGH.
		int importance = 0;
		if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			importance = NotificationManager.IMPORTANCE_HIGH;
		}
		Uri uri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.notice);

		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context,CHANNEL_ID);
		notificationBuilder.setAutoCancel(true);
		notificationBuilder.setContentTitle(title);
		notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
		notificationBuilder.setSound(uri);
		notificationBuilder.setContentIntent(pendingIntent);


		NotificationCompat.BigTextStyle inBoxStyle = new NotificationCompat.BigTextStyle();
		inBoxStyle.bigText(mess);
		notificationBuilder.setStyle(inBoxStyle);
		notificationBuilder.setContentText(mess);
		notificationBuilder.setSmallIcon(getNotificationIcon(notificationBuilder));

		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		Notification notification = notificationBuilder.build();
		notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
		// Channels exist only from Android O onward. Creating a channel whose id already exists
		// does not change its sound or importance, so changes to those here reach only a channel
		// being created for the first time.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
			AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
			attrBuilder.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION);
			attrBuilder.setUsage(AudioAttributes.USAGE_ALARM);

			AudioAttributes audioAttributes = attrBuilder.build();
			NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID,
					"Sample one",
					importance);
			mChannel.setSound(uri, audioAttributes);
			notificationManager.createNotificationChannel(mChannel);
		}
		if(notificationManager != null){
			notificationManager.notify(notificationId, notification);
		}
	}

	/**
	 * Sets the accent colour on Lollipop and later; both branches return the same launcher icon.
	 */
	private int getNotificationIcon(NotificationCompat.Builder notificationBuilder) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			int colorID = 0x36085;
			notificationBuilder.setColor(colorID);
			return R.mipmap.ic_launcher;
		} else {
			return R.mipmap.ic_launcher ;
		}
	}

	/**
	 * Returns null when loading through MediaStore fails. If reading or applying the rotation
	 * fails, the unrotated bitmap is kept.
	 */
	private Bitmap getBitmapFromUri(Uri uri) {
		Bitmap bitmap = null;
		try {
			if (uri != null) {
				bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
				try {
					bitmap = ImageUtil.rotateBitmap(bitmap, ImageUtil.getImageRotation(getApplicationContext(), uri));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
			}
		} catch (Exception e) {
			return null;
		}
		return bitmap;
	}

	/**
	 * Writes the check back through the DAO, carrying statusSync 1 and the server sync time the
	 * caller set. It is invoked through doInBackground, so the write finishes before the caller
	 * continues.
	 */
	@SuppressLint("StaticFieldLeak")
	private class updateCheckedTimeSyncToTrue extends AsyncTask<Void, Void, Void>{
		CheckedTime checkedTime;
		updateCheckedTimeSyncToTrue(CheckedTime checkedTime){
			this.checkedTime = checkedTime;
		}

		@Override
		protected Void doInBackground(Void... voids) {
			checkedTimeDAO.update(checkedTime);
			return null;
		}
	}

	/**
	 * For a Base64 attachment, tries each place its file may be: the file stream path, deleteFile,
	 * the files directory and the external files directory. It then empties any file still left.
	 * Each step has its own try, so a failure in one does not stop the others. Content-URI
	 * attachments go through deleteImageFileFromUri instead.
	 */
	private void deleteWhenFinish(List<CheckedTimeAttachment> checkedAttachmentList, CheckedTime item){
		for (CheckedTimeAttachment attachment : checkedAttachmentList) {
			Timber.e("isBase64 : %s", attachment.getIsBase64());
			if(attachment.getIsBase64() == 1){
				ImageUtil.deleteImageFile(context.getFileStreamPath(attachment.getAttachmentUrl()));
				try {
					Timber.e("delete status : %s",context.deleteFile(attachment.getAttachmentUrl()));
				}catch (Exception e){
					e.printStackTrace();
				}
				try{
					String filesDir = context.getFilesDir().getAbsolutePath();
					Timber.e("filesDir : %s", filesDir);
					File file = new File(filesDir,attachment.getAttachmentUrl());
					ImageUtil.deleteImageFile(file);
				}catch (Exception e ){
					e.printStackTrace();
				}
				try{
					File file = new File(context.getExternalFilesDir(""), attachment.getAttachmentUrl());
					Timber.e("string64 : %s", file.getAbsolutePath());
					ImageUtil.deleteImageFile(file);
				}catch (Exception e){
					e.printStackTrace();
				}
				try{
					// Opening in private mode truncates any leftover file content
					if (context.getFileStreamPath(attachment.getAttachmentUrl()).exists()) {
						OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(attachment.getAttachmentUrl(), 0));
						outputStreamWriter.write("");
						outputStreamWriter.close();
					}
				}catch (Exception e){
					e.printStackTrace();
				}

			}else ImageUtil.deleteImageFileFromUri(Uri.parse(attachment.getAttachmentUrl()));

			// Each attachment row is deleted after its file cleanup, and the check row only after
			// all of its attachments.
			checkedTimeAttachmentDAO.delete(attachment);
		}
		checkedTimeDAO.delete(item);
	}

	@SuppressLint("StaticFieldLeak")
	private class DeleteMessageSended extends AsyncTask<Void,Void,Void>{
		CheckedTime checkedTime;
		DeleteMessageSended(CheckedTime checkedTime){
			this.checkedTime = checkedTime;
		}
		@Override
		protected Void doInBackground(Void... voids) {
			// Attachments are reloaded from the database by local id. This runs on the worker
			// thread, as the Retrofit callback does.
			List<CheckedTimeAttachment> checkedAttachmentList = checkedTimeAttachmentDAO.getCheckedTimeAttachmentByCheckedId(checkedTime.getLocal_id());
			deleteWhenFinish(checkedAttachmentList, checkedTime);
			return null;
		}
	}
}
