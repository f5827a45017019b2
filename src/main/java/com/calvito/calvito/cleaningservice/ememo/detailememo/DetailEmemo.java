/*
 * Shows one e-memo passed in the launching Intent and lets the user post a feedback reply with up
 * to three watermarked photos. onCreate reads the extras, marks the memo read unless it is
 * outgoing, binds the views, fills them in initComponent and fetches earlier feedback. An
 * auto-advancing ViewPager shows the memo's attachments. Photo buttons start CameraActivity.
 * onActivityResult previews, loads and watermarks each shot into the imageBitmap slots, and
 * uploadMultiFile turns them into compressed temp JPEGs for a multipart post. After a successful
 * post the temp files are deleted, the slots are cleared and the list is fetched again. onDestroy
 * stops the slider and deletes the captured camera files.
 */
package com.calvito.calvito.cleaningservice.ememo.detailememo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;
import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Laporan.ModelDummy.Laporan;
import com.calvito.calvito.ModelService.Report.ListReport.TeamResponse.DTOList.DTOList;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.FullScreenImage;
import com.calvito.calvito.Utility.GPSTracker;
import com.calvito.calvito.Utility.ImageUtil;
import com.calvito.calvito.Utility.MapDialog;
import com.calvito.calvito.Utility.Tools;
import com.calvito.calvito.Utility.camera.CameraActivity;
import com.calvito.calvito.Utility.camera.CameraPreview;
import com.calvito.calvito.Utility.camera.CameraPreviewListener;
import com.calvito.calvito.cleaningservice.ememo.model.EmemoResponse;
import com.calvito.calvito.cleaningservice.ememo.model.ResponsesItem;
import com.squareup.picasso.Picasso;
import com.watermark.androidwm_light.WatermarkBuilder;
import com.watermark.androidwm_light.bean.WatermarkText;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Shared state: the memo in laporan, the five bitmap slots with their temp files, and the slider's
 * handler and runnable. Camera results, upload and cleanup all work through these fields.
 */
public class DetailEmemo extends AppCompatActivity {
    /**
     * Set once in onCreate from the "data" extra. Every later step reads it: the read call, the
     * feedback fetch, the upload id, the copy text and the map button. So the activity needs that
     * extra to be present.
     */
    private Laporan laporan;
    TextView txtKategori;
    TextView txtPerihal;
    TextView txtKeterangan;
    TextView txtTanggal;
    TextView txtBulan;
    TextView txtJam;
    TextView txtPengirim;
    TextView txtGroup;
    TextView txtProjectName;

    RecyclerView feedbackRecyclerView;

    private View parent_view;


    private LinearLayout layout_dots;
    private ViewPager viewPager;
    private AdapterImageSlider adapterImageSlider;
    /**
     * Holds file names that onDestroy joins to the app's external pictures directory and deletes.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Gets every path the camera returns, added before the preview is confirmed. Retaken or
     * rejected shots are therefore deleted in onDestroy too.
     */
    private List<String> imagePathList = new ArrayList<>();
    /**
     * Filled only when a first-slot camera shot is confirmed in the preview.
     */
    private List<String>  imagesFromCamera = new ArrayList<>();

     EditText etMessage;

    /**
     * Kept in a field so onDestroy can remove it from the handler. It stays null when the memo has
     * no attachments.
     */
    private Runnable runnable = null;
    /**
     * Created with the activity on the main thread, so the slider runnable posted here runs on the
     * UI thread and may touch the ViewPager.
     */
    private Handler handler = new Handler();

    TextView labelProject;
    TextView labelGroup;
    ImageView ivSenderImage;

    String title = null;
    AdapterFeedbackItem adapter;
    /**
     * True when the memo is outgoing. It then skips the read call and shows the receiver under the
     * Penerima label instead of the sender.
     */
    Boolean isEletterOut = false;


    ImageButton ibCopy,ibSendFeedback;
    TextView txtLabelPengirim;

    /**
     * Order matters: the extras must be read before initToolbar (title) and initComponent
     * (isEletterOut), and the views must be bound before initComponent fills them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_ememo);

        // getParcelableExtra returns null when the extra is absent. The calls below dereference
        // laporan without a check.
        laporan = getIntent().getParcelableExtra("data");
        if (getIntent().hasExtra("title")){
            title = getIntent().getStringExtra("title");
        }
        if (getIntent().hasExtra("isEletterOut")){
            isEletterOut = getIntent().getBooleanExtra("isEletterOut",false);
        }
        // Only incoming memos are marked read on the server.
        if (!isEletterOut) {
            //call API Read Notification
            readNotification(laporan.getId());
        }

        txtKategori = findViewById(R.id.txtKategori);
        txtPerihal = findViewById(R.id.txtPerihal);
        txtKeterangan = findViewById(R.id.txtKeterangan);
        // Lets the user select and copy parts of the long description directly.
        txtKeterangan.setTextIsSelectable(true);
        txtTanggal = findViewById(R.id.txtTanggal);
        txtBulan = findViewById(R.id.txtBulan);
        txtJam = findViewById(R.id.txtJam);
        txtPengirim = findViewById(R.id.txtPengirim);
        txtProjectName = findViewById(R.id.txtProject);
        txtGroup = findViewById(R.id.txtGroup);
        ivSenderImage = findViewById(R.id.ivSenderImage);
        etMessage = findViewById(R.id.etMessage);
        ibSendFeedback = findViewById(R.id.ibSendMessage);
        labelProject = findViewById(R.id.labelProject);
        labelGroup = findViewById(R.id.labelGroup);
        txtLabelPengirim = findViewById(R.id.labelPengirim);

        findViewById(R.id.btnOk).setOnClickListener((view)->{
            this.finish();
        });
        ibCopy = findViewById(R.id.ibCopy);
        // Hidden until initComponent shows it, so copying is offered only once the fields have
        // been filled.
        ibCopy.setVisibility(View.GONE);
        ibCopy.setOnClickListener((view)->{
            copyTextToClipboard(laporan);
        });
        feedbackRecyclerView = findViewById(R.id.rview);

        /**
         * Image ImageButton Feedback
         */
        img1 = findViewById(R.id.img1);
        // Each of the three reply photo buttons gets its own request code below. onActivityResult
        // uses that code to route the picture to the matching bitmap slot and thumbnail.
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);

        // The map button appears only when both coordinates are non-empty. A null coordinate makes
        // isEmpty throw, and the catch then hides the button as well. The coordinates are parsed
        // to doubles only when the button is tapped.
        try {
            if (!laporan.getLatitude().isEmpty() && !laporan.getLongitude().isEmpty()) {
                findViewById(R.id.btShowMap).setVisibility(View.VISIBLE);
                findViewById(R.id.btShowMap).setOnClickListener(view -> {
                    new MapDialog(this)
                            .showMapDialog(new LatLng(Double.parseDouble(laporan.getLatitude()),Double.parseDouble(laporan.getLongitude())),
                                    getResources().getString(R.string.lokasiLaporan));
                });
            }else{
                findViewById(R.id.btShowMap).setVisibility(View.GONE);
            }
        }catch (Exception exception){
            findViewById(R.id.btShowMap).setVisibility(View.GONE);
        }

        // The title field is already set, so initToolbar can choose it. The feedback fetch is
        // asynchronous and fills the list later.
        initToolbar();
        initComponent();
        getFeedBack(laporan.getId());

        img1.setOnClickListener((view)->{
            openCamera(CAMERA1_REQUEST);
        });
        img2.setOnClickListener(view -> {
            openCamera(CAMERA2_REQUEST);
        });
        img3.setOnClickListener(view -> {
            openCamera(CAMERA3_REQUEST);
        });

        // Sends the typed message plus whatever reply photo slots are filled.
        ibSendFeedback.setOnClickListener(view -> {
            uploadMultiFile();
        });
    }
    /**
     * Builds a plain-text summary: date parts, time, sender, project, group, category, subject,
     * description and coordinates, each label followed by its value on the next line. Example: jam
     * "08:05" parses to a LocalTime whose toString is "08:05:00.000", cut to "08:05". If parsing
     * fails, the time and its newline are skipped, so "Pengirim" continues on the date line.
     */
    private void copyTextToClipboard(Laporan laporan){
        StringBuilder sb = new StringBuilder();
        sb.append(laporan.tanggal+" ");
        sb.append(laporan.bulan+" ");
        sb.append(laporan.tahun+" ");
        String jam = laporan.getJam();
        try {
            LocalTime localTime = DateTimeFormat.forPattern("HH:mm").parseLocalTime(jam);
            String dateTime = localTime.toString();
            dateTime = dateTime.substring(0, 5);
            sb.append(dateTime + "\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
        sb.append("Pengirim : \n"+laporan.pengirim).append("\n").append("\n");
        sb.append(getResources().getString(R.string.project)+" : \n"+laporan.getProjectName()).append("\n").append("\n");
        sb.append(getResources().getString(R.string.group)+" : \n"+laporan.getGroupName()).append("\n").append("\n");
        sb.append("Kategori : \n"+laporan.getKategori()).append("\n").append("\n");
        sb.append("Perihal : \n"+laporan.getPerihal()).append("\n").append("\n");
        sb.append("Keterangan : \n"+laporan.getKeterangan()).append("\n").append("\n");
        sb.append("Maps  : \n"+laporan.getLatitude()+","+laporan.getLongitude());
        Tools.copyToClipboard(DetailEmemo.this,sb.toString());
        Toast.makeText(this,"Detail laporan di salin ke clipboard",Toast.LENGTH_SHORT).show();
    }
    /**
     * Fire-and-forget call that marks the memo read for the logged-in user's token. Both success
     * and failure are only logged, and nothing on screen changes.
     */
    private void readNotification(int id){
        APIInterfacesRest apiService = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiService.readReportById(String.valueOf(id)).enqueue(new Callback<DTO>() {
            @Override
            public void onResponse(Call<DTO> call, Response<DTO> response) {
                if (response.isSuccessful()){
                    Timber.e(response.body().getStatusDetail());
                }else{
                    try {
                        Timber.e(response.errorBody().string());
                    }catch (Exception exception){
                        Timber.e(exception.getLocalizedMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<DTO> call, Throwable t) {
                Timber.e(t.getMessage());
            }
        });
    }
    /**
     * The toolbar's up arrow (android.R.id.home) closes this screen. Other items fall through to
     * the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home){
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * setSupportActionBar must run before getSupportActionBar, or the action bar would be null.
     * The title comes from the "title" extra, with "E-Memo" as the fallback.
     */
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);

        if (title!=null) getSupportActionBar().setTitle(title);
        else getSupportActionBar().setTitle("E-Memo");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Copies the memo fields into the bound views and sets up the attachment slider. It also makes
     * the copy button visible now that there is content to copy.
     */
    private void initComponent() {
        ibCopy.setVisibility(View.VISIBLE);
        // Project and group are shown or hidden together, keyed on the project name alone. A memo
        // with a group but no project name hides both.
        if (laporan.getProjectName()!=null && !laporan.getProjectName().isEmpty()) {
            txtProjectName.setText(laporan.getProjectName());
            txtGroup.setText(laporan.getGroupName());
        }else{
            txtProjectName.setVisibility(View.GONE);
            labelProject.setVisibility(View.GONE);
            txtGroup.setVisibility(View.GONE);
            labelGroup.setVisibility(View.GONE);
        }
        txtKategori.setText(laporan.getKategori());
        txtPerihal.setText(laporan.getPerihal());
        txtKeterangan.setText(laporan.getKeterangan());
        txtTanggal.setText(laporan.getTanggal());
        txtBulan.setText(laporan.getBulan());
        // Outgoing memos show the receiver under a different label. Incoming ones show the sender.
        if (isEletterOut) {
            txtLabelPengirim.setText(getResources().getString(R.string.Penerima));
            txtPengirim.setText(laporan.getReceiver());
        }else{
            txtPengirim.setText(laporan.getPengirim());
        }

        try {
            // A null photo URL throws on isEmpty and is only logged, leaving the layout's default
            // image.
            if (!laporan.getFotoPengirim().isEmpty())
                Glide.with(this).load(laporan.getFotoPengirim()).placeholder(R.drawable.default_pic).into(ivSenderImage);
        } catch (Exception e) { Timber.e(e.getLocalizedMessage()); }
        String jam = laporan.getJam();
        try {
            // Same HH:mm handling as the copy text: "14:30" becomes "14:30:00.000", then "14:30".
            // If parsing fails, txtJam keeps its layout text.
            LocalTime localTime = DateTimeFormat.forPattern("HH:mm").parseLocalTime(jam);
            String dateTime = localTime.toString();
            dateTime = dateTime.substring(0, 5);
            txtJam.setText(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        layout_dots = (LinearLayout) findViewById(R.id.layout_dots);
        viewPager = (ViewPager) findViewById(R.id.pager);

        // displaying attached images in the slider
        if (laporan.getImage().size()>0) {
            // Starts empty and is filled through setItems. The adapter keeps the memo's own list
            // reference rather than a copy.
            adapterImageSlider = new AdapterImageSlider(this, new ArrayList<>());
            for (String s : laporan.getImage()) {
                Timber.e("image Report : " + s);
            }
            adapterImageSlider.setItems(laporan.getImage());
            adapterImageSlider.setOnItemClickListener((view, obj) -> {

                // The type comes from the text after the last dot of the last path segment;
                // ".../foto.jpg" gives "jpg". JPEG and PNG files open full screen. Any other type
                // is passed by URL to the Google Docs viewer.
                String[] ext = obj.split("/");
                String[] mext = ext[ext.length-1].split("\\.");
                // A file name with no dot splits into one element, so the extension is empty and
                // the tap goes to the viewer branch.
                String extension = mext.length > 1 ? mext[mext.length-1] : "";
                Timber.e("obj %s", obj);
                Timber.e("mimeType %s", extension);
                if (extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png")) {
                    Intent intent = new Intent(this, FullScreenImage.class);
                    intent.putExtra("picture", obj);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The attachment URL is appended to the viewer query as it stands and opened
                    // with a text/html type.
                    intent.setDataAndType(Uri.parse("http://docs.google.com/gview?embedded=false&url=" + obj), "text/html");
                    startActivity(intent);
                }

            });
            viewPager.setAdapter(adapterImageSlider);
            // Page 0 is shown first, so the dots below are drawn with index 0 filled to match.
            viewPager.setCurrentItem(0);
            // displaying selected image first
            addBottomDots(layout_dots, adapterImageSlider.getCount(), 0);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Rebuilds all dots on every page change so only the selected page's dot is
                    // filled.
                    addBottomDots(layout_dots, adapterImageSlider.getCount(), position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // The auto slider starts only when attachments exist, which is why runnable can still
            // be null in onDestroy.
            startAutoSlider(adapterImageSlider.getCount());
        }else{
            layout_dots.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the indicator from scratch. It clears the layout, adds size outline circles of
     * 30x30 px with 10 px side margins, then swaps the current one to a filled circle. Both shapes
     * get the same grey tint, so only the shape marks the current page. When size is 0 no dots are
     * added and the guard skips the index. Otherwise current must be below size.
     */
    private void addBottomDots(LinearLayout layout_dots, int size, int current) {
        ImageView[] dots = new ImageView[size];
        layout_dots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(this);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(30, 30));
            params.setMargins(10, 0, 10, 0);
            dots[i].setLayoutParams(params);
            dots[i].setImageResource(R.drawable.shape_circle_outline);
            dots[i].setColorFilter(ContextCompat.getColor(this, R.color.grey_40), PorterDuff.Mode.SRC_ATOP);
            layout_dots.addView(dots[i]);
        }
        if (dots.length > 0) {
            dots[current].setImageResource(R.drawable.shape_circle);
            dots[current].setColorFilter(ContextCompat.getColor(this, R.color.grey_40), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Advances the pager one page every 3000 ms and wraps at the end. With count 3, page 2 moves
     * to 3, which is reset to 0. The runnable re-posts itself each time, so it keeps running until
     * onDestroy removes it. The count is fixed when the slider starts.
     */
    private void startAutoSlider(final int count) {
        runnable = new Runnable() {
            @Override
            public void run() {
                int pos = viewPager.getCurrentItem();
                pos = pos + 1;
                if (pos >= count) pos = 0;
                viewPager.setCurrentItem(pos);
                handler.postDelayed(runnable, 3000);
            }
        };
        handler.postDelayed(runnable, 3000);
    }

    /**
     * Loads the feedback for the memo. Replies are shown only when both the HTTP call and the
     * body's own status code succeed (200) and the list is non-empty. An empty list leaves any
     * list already shown unchanged. Transport failures are ignored silently. This is also called
     * after a successful upload to refresh the list.
     */
    private void getFeedBack(int idEmemo){
        APIInterfacesRest apiService = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiService.getFeedBackEmemo(idEmemo).enqueue(new Callback<EmemoResponse>() {
            @Override
            public void onResponse(Call<EmemoResponse> call, Response<EmemoResponse> response) {
                if (response.isSuccessful()){
                    EmemoResponse emememoResponse = response.body();
                    Timber.e("status code : "+emememoResponse.getStatusCode());
                    // The server reports its own status inside a successful HTTP body. Any value
                    // other than 200 shows status_detail in a toast instead of the list.
                    if (emememoResponse.getStatusCode()==200){
                        Timber.e("size feedback : "+ emememoResponse.getSuccess().getResponses().size());
                        if (emememoResponse.getSuccess().getResponses().size()>0) {
                            showFeedBack(emememoResponse.getSuccess().getResponses());
                        }
                    }else{
                        Toast.makeText(DetailEmemo.this," getFeedback else : "+emememoResponse.getStatusDetail(), Toast.LENGTH_SHORT).show();
                        Timber.e("Status detail : "+ emememoResponse.getStatusDetail());
                    }
                }else{
                    try {
                        Timber.e("getFeedback else : "+response.errorBody().toString());
                    }catch (Exception e){
                        Timber.e("getFeedback catch : "+e.getLocalizedMessage());
                    }
                }
            }
            @Override
            public void onFailure(Call<EmemoResponse> call, Throwable t) { }
        });
    }
    /**
     * Builds a fresh adapter on every call, so a refresh replaces the whole list. The adapter gets
     * the application context rather than the activity.
     */
    private void showFeedBack(List<ResponsesItem> feedBack)
    {
        Timber.e("Show feedback");
        feedbackRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        feedbackRecyclerView.setHasFixedSize(true);
        adapter = new AdapterFeedbackItem(getApplicationContext(),feedBack);
        feedbackRecyclerView.setAdapter(adapter);
    }

    /**
     * tempFileN keeps the uncompressed JPEG that createTempFile wrote for slot N. After
     * compression fileN points at the compressed copy, so deleteImage can remove both.
     */
    File tempFile1,tempFile2,tempFile3,tempFile4,tempFile5;
    File galleryStoreImage1,galleryStoreImage2,galleryStoreImage3,galleryStoreImage4,galleryStoreImage5;
    private ImageButton img1,img2,img3;
    private ImageButton teamResponseImg1,teamResponseImg2;
    /**
     * Request codes link each launch to its slot. Camera 101–103 and folder 104–106 belong to the
     * three reply buttons. Camera 111–112 and folder 114–115 belong to teamResponseImg1 and
     * teamResponseImg2.
     */
    public static int CAMERA1_REQUEST = 101;
    public static int CAMERA2_REQUEST = 102;
    public static int CAMERA3_REQUEST = 103;
    public static int FOLDER1_REQUEST = 104;
    public static int FOLDER2_REQUEST = 105;
    public static int FOLDER3_REQUEST = 106;
    public static int CAMERA4_REQUEST = 111;
    public static int CAMERA5_REQUEST = 112;
    public static int FOLDER4_REQUEST = 114;
    public static int FOLDER5_REQUEST = 115;

    /**
     * The code is passed both as an extra and as the result code, so CameraActivity knows the slot
     * and the result comes back to the matching branch.
     */
    private void openCamera(int requestCode){
        Intent i = new Intent(this, CameraActivity.class);
        i.putExtra("requestCode",requestCode);
        startActivityForResult(i,requestCode);

    }
    /**
     * Only RESULT_OK results are handled. Each one builds a single watermark line holding the
     * current local time in dd-MM-yyyy HH:mm form. The request code picks the bitmap slot that
     * receives the watermarked image and the button that shows the thumbnail.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK){
            List<String> watermark = new ArrayList<>();
            final String dateTime =  new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).format(new Date()); // Find todays date
            watermark.add(dateTime);
            if (requestCode == CAMERA1_REQUEST){
                try {
                    // The camera returns the saved file's path in the "data" extra. A missing
                    // intent or extra throws and is only printed.
                    final String imagePath = data.getStringExtra("data");
                    imagePathList.add(imagePath);
                    CameraPreview cameraPreview = new CameraPreview(this);
                    cameraPreview.showPreviewDialog(imagePath, new CameraPreviewListener() {
                        @Override
                        public void CameraPreviewCallback(boolean isDone) {
                            // When the preview is confirmed, the file is decoded into the slot and
                            // watermarked. The thumbnail is loaded from the original file, so it
                            // shows the photo without the watermark.
                            if (isDone) {
                                try {
                                    DetailEmemo.this.imageBitmap1 = ImageUtil.getBitmapFromFile(imagePath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                imagesFromCamera.add(imagePath);
                                try {
                                    // addWatermark returns null after an OutOfMemoryError, which
                                    // empties this slot so the upload skips it.
                                    imageBitmap1 = addWatermark(imageBitmap1, watermark);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Glide.with(DetailEmemo.this)
                                        .load(new File(imagePath))
                                        .asBitmap()
                                        .into(img1);
                            }else{
                                // A rejected preview reopens the camera with the same request code
                                // for a retake. The rejected file's path is already in
                                // imagePathList for cleanup.
                                openCamera(requestCode);
                            }
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else if(requestCode == FOLDER1_REQUEST){
                try {
                    // Gallery picks read the full bitmap through the content URI. An IOException
                    // keeps the slot's previous value, while the thumbnail is still loaded from
                    // the URI at 180x180.
                    imageBitmap1 = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                    imageBitmap1 = addWatermark(imageBitmap1,watermark);
                } catch (IOException e) { e.printStackTrace(); }
                Picasso.get().load(data.getData()).resize(180, 180).placeholder(R.drawable.photo_camera).into(img1);
            }else if(requestCode == FOLDER2_REQUEST){
                try {
                    imageBitmap2 = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                    imageBitmap2 = addWatermark(imageBitmap2,watermark);
                } catch (IOException e) { e.printStackTrace(); }
                Picasso.get().load(data.getData()).resize(180, 180).placeholder(R.drawable.photo_camera).into(img2);
            }else if(requestCode == FOLDER3_REQUEST){
                try {
                    imageBitmap3 = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                    imageBitmap3 = addWatermark(imageBitmap3,watermark);
                } catch (IOException e) { e.printStackTrace(); }
                Picasso.get().load(data.getData()).resize(180, 180).placeholder(R.drawable.photo_camera).into(img3);
            }else if(requestCode == FOLDER4_REQUEST){
                try {
                    imageBitmap4 = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                    imageBitmap4 = addWatermark(imageBitmap4,watermark);
                } catch (IOException e) { e.printStackTrace(); }
                // Folder codes 4 and 5 fill the team-response slots and thumbnails instead of the
                // three reply buttons.
                Picasso.get().load(data.getData()).resize(180, 180).placeholder(R.drawable.photo_camera).into(teamResponseImg1);
            }else if(requestCode == FOLDER5_REQUEST){
                try {
                    imageBitmap5 = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                    imageBitmap5 = addWatermark(imageBitmap5,watermark);
                } catch (IOException e) { e.printStackTrace(); }
                Picasso.get().load(data.getData()).resize(180, 180).placeholder(R.drawable.photo_camera).into(teamResponseImg2);
            }else if(requestCode == CAMERA2_REQUEST){
                try {
                    final String imagePath = data.getStringExtra("data");
                    imagePathList.add(imagePath);
                    CameraPreview cameraPreview = new CameraPreview(this);
                    cameraPreview.showPreviewDialog(imagePath, new CameraPreviewListener() {
                        @Override
                        public void CameraPreviewCallback(boolean isDone) {
                            if (isDone) {
                                try {
                                    DetailEmemo.this.imageBitmap2 = ImageUtil.getBitmapFromFile(imagePath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    imageBitmap2 = addWatermark(imageBitmap2, watermark);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Glide.with(DetailEmemo.this)
                                        .load(new File(imagePath))
                                        .asBitmap()
                                        .into(img2);
                            }else{
                                openCamera(requestCode);
                            }
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else if (requestCode == CAMERA3_REQUEST) {
                try {
                    final String imagePath = data.getStringExtra("data");
                    imagePathList.add(imagePath);
                    CameraPreview cameraPreview = new CameraPreview(this);
                    cameraPreview.showPreviewDialog(imagePath, new CameraPreviewListener() {
                        @Override
                        public void CameraPreviewCallback(boolean isDone) {
                            if (isDone) {
                                try {
                                    DetailEmemo.this.imageBitmap3 = ImageUtil.getBitmapFromFile(imagePath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    imageBitmap3 = addWatermark(imageBitmap3, watermark);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Glide.with(DetailEmemo.this)
                                        .load(new File(imagePath))
                                        .asBitmap()
                                        .into(img3);
                            }else{
                                openCamera(requestCode);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if (requestCode == CAMERA4_REQUEST) {
                try {
                    final String imagePath = data.getStringExtra("data");
                    imagePathList.add(imagePath);
                    CameraPreview cameraPreview = new CameraPreview(this);
                    cameraPreview.showPreviewDialog(imagePath, new CameraPreviewListener() {
                        @Override
                        public void CameraPreviewCallback(boolean isDone) {
                            if (isDone) {
                                try {
                                    DetailEmemo.this.imageBitmap4 = ImageUtil.getBitmapFromFile(imagePath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    imageBitmap4 = addWatermark(imageBitmap4, watermark);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Glide.with(DetailEmemo.this)
                                        .load(new File(imagePath))
                                        .asBitmap()
                                        .override(180,180)
                                        .into(teamResponseImg1);
                            }else{
                                openCamera(requestCode);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if (requestCode == CAMERA5_REQUEST) {
                try {
                    final String imagePath = data.getStringExtra("data");
                    imagePathList.add(imagePath);
                    CameraPreview cameraPreview = new CameraPreview(this);
                    cameraPreview.showPreviewDialog(imagePath, new CameraPreviewListener() {
                        @Override
                        public void CameraPreviewCallback(boolean isDone) {
                            if (isDone) {
                                try {
                                    DetailEmemo.this.imageBitmap5 = ImageUtil.getBitmapFromFile(imagePath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    imageBitmap5 = addWatermark(imageBitmap5, watermark);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Glide.with(DetailEmemo.this)
                                        .load(new File(imagePath))
                                        .asBitmap()
                                        .override(180,180)
                                        .into(teamResponseImg2);
                            }else{
                                openCamera(requestCode);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Slots 1 to 3 feed the reply upload whenever they are non-null. Slots 4 and 5 are filled
     * here, but uploadMultiFile sends only the first three. A non-null slot also tells deleteImage
     * which temp files to remove.
     */
    Bitmap imageBitmap1,imageBitmap2,imageBitmap3;
    Bitmap imageBitmap4,imageBitmap5;
    /**
     * Draws each watermark string as white text with a black shadow near the lower left. Positions
     * are fractions of the image: x 0.08, and y 0.9 plus 0.03 for each later line. Text size is
     * width/52 with a minimum of 20, and the shadow offset is 10 - width/624, both integer
     * division. A 1040 px image gives size 20 and shadow 9, and a 3120 px image gives 60 and 5. If
     * getWidth throws, for example on a null bitmap, the 1040 default is used.
     */
    private Bitmap addWatermark(Bitmap imageBitmap, List<String> watermark){
        try {
            List<WatermarkText> watermarkTextList = new ArrayList<>();
            int width = 1040;
            try {
                width = imageBitmap.getWidth();
            }catch (Exception e){}
            int textSize = width/52;
            int offsetShadow = 10 - width/624;
            if (textSize<20) {
                textSize = 20;
            }
            float size = 0f;
            for (String s : watermark) {
                watermarkTextList.add(
                        new WatermarkText(s).setPositionX(0.08)
                                .setPositionY(0.9 + size)
                                .setTextColor(Color.WHITE)
                                .setTextShadow(offsetShadow, offsetShadow, offsetShadow, Color.BLACK)
                                .setTextAlpha(255)
                                .setTextSize(textSize)
                                .setTextStyle(Paint.Style.FILL));
                size += 0.03;
            }
            return WatermarkBuilder
                    .create(this, imageBitmap)
                    .loadWatermarkTexts(watermarkTextList)
                    .getWatermark()
                    .getOutputImage();
        }catch(OutOfMemoryError e) {
            Toast.makeText(this, "Anda tidak dapat menambahkan Attachment Foto, error : " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            return null;
        }
    }


    /**
     * Removes the compressed and uncompressed upload files for every slot whose bitmap is still
     * set. It must run before the slots are nulled, as the success path does, or the files for
     * those slots would be skipped.
     */
    void deleteImage(){
        if (imageBitmap1!=null) {
            ImageUtil.deleteImageFile(file1);
            ImageUtil.deleteImageFile(tempFile1);
        }
        if (imageBitmap2!=null){
            ImageUtil.deleteImageFile(file2);
            ImageUtil.deleteImageFile(tempFile2);
        }
        if (imageBitmap3!=null){
            ImageUtil.deleteImageFile(file3);
            ImageUtil.deleteImageFile(tempFile3);
        }
        if (imageBitmap4!=null){
            ImageUtil.deleteImageFile(file4);
            ImageUtil.deleteImageFile(tempFile4);
        }
        if (imageBitmap5!=null){
            ImageUtil.deleteImageFile(file5);
            ImageUtil.deleteImageFile(tempFile5);
        }
    }
    /**
     * Deletes each camera capture that still exists. Errors are logged per file, so one failure
     * does not stop the rest.
     */
    private void deleteImageFromCameraPath(){
        if (imagePathList.size()>0)
            for (String s: imagePathList) {
                File f = new File(s);
                try {
                    if (f.exists()){
                        ImageUtil.deleteImageFile(f);
                    }
                }catch (Exception e){
                    Timber.e(e.getLocalizedMessage());
                }
            }
    }
    /**
     * Stops the slider first so the runnable cannot re-post itself against the ViewPager of a
     * destroyed activity. Then it deletes the camera captures and the names listed in imageList,
     * logging each failure separately.
     */
    @Override
    protected void onDestroy() {
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        deleteImageFromCameraPath();
        super.onDestroy();
        try {
            if (imageList.size() > 0) {
                for (String image : imageList) {
                    Timber.e("image name : %s", image);
                    File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), image);
                    try {
                        if (file.exists()) {
                            ImageUtil.deleteImageFile(file);
                        }
                    } catch (Exception e) {
                        Timber.e(e.getMessage());
                    }
                }
            }
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     *
     * Call API
     */
    File file1,file2,file3;
    File file4,file5;
    /**
     * Posts a reply as multipart form data. The typed text goes into both message and subject,
     * even when empty. Latitude and longitude are added only when GPSTracker can provide a
     * location. Each non-null slot from 1 to 3 adds one attachments[] part, in slot order. A
     * non-cancelable loading dialog covers the call and is dismissed in both callbacks.
     */
    private void uploadMultiFile() {
        // dialog type 0: loading
        LottieAlertDialog alertDialog = new LottieAlertDialog.Builder(this, 0)
                .setTitle("Loading")
                .setDescription("Please Wait")
                .build();
        alertDialog.setCancelable(false);
        alertDialog.show();

        APIInterfacesRest service = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("message",etMessage.getText().toString());
        builder.addFormDataPart("subject",etMessage.getText().toString());
        GPSTracker gpsTracker = new GPSTracker(this);
        if (gpsTracker.canGetLocation()) {
            builder.addFormDataPart("longitude",String.valueOf(gpsTracker.getLongitude()));
            builder.addFormDataPart("latitude",String.valueOf(gpsTracker.getLatitude()));
        }
        if (imageBitmap1!=null){
            // The bitmap is written as a JPEG at quality 80, then Compressor writes a second copy
            // at quality 85. If compression throws, the uncompressed file is uploaded instead.
            // tempFile1 keeps the first path so both files can be deleted.
            file1 = createTempFile(imageBitmap1);
            tempFile1 = file1;
            try {
                file1 = new Compressor(this).setQuality(85).compressToFile(file1);
            } catch (Exception e) { e.printStackTrace(); }

            // The part name ends in [] so the server can collect several parts under one name. The
            // file name comes from whichever file is actually sent.
            builder.addFormDataPart("attachments[]",file1.getName(),RequestBody.create(MediaType.parse("multipart/form-data"),file1));
        }
        if (imageBitmap2!=null){
            file2 = createTempFile(imageBitmap2);
            tempFile2 = file2;
            try {
                file2 = new Compressor(this).setQuality(85).compressToFile(file2);
            } catch (Exception e) { e.printStackTrace(); }

            builder.addFormDataPart("attachments[]",file2.getName(),RequestBody.create(MediaType.parse("multipart/form-data"),file2));
        }
        if (imageBitmap3!=null){
            file3 = createTempFile(imageBitmap3);
            tempFile3 = file3;
            try {
                file3 = new Compressor(this).setQuality(85).compressToFile(file3);
            } catch (Exception e) { e.printStackTrace(); }
            builder.addFormDataPart("attachments[]",file3.getName(),RequestBody.create(MediaType.parse("multipart/form-data"),file3));
        }

        MultipartBody multipartBody = builder.build();
        service.createFeedbackEmemo(laporan.getId(),multipartBody).enqueue(new Callback<DTOList<ResponsesItem>>() {
            @Override
            public void onResponse(Call<DTOList<ResponsesItem>> call, Response<DTOList<ResponsesItem>> response) {
                // The dialog is closed before the result is inspected, so it goes away on every
                // outcome.
                if (alertDialog.isShowing()) alertDialog.dismiss();
                DTOList<ResponsesItem> result = response.body();
                // Retrofit gives a null body for non-2xx responses, and that case is handled
                // through errorBody in the else branch.
                if (result!=null){
                    if (result.getStatusCode()==200){
                        // After a successful send, the temporary upload files are deleted, the
                        // form is emptied and the feedback list is fetched again so the new entry
                        // appears.
                        deleteImage();
                        // Only the reply slots are reset, and the buttons go back to the camera
                        // icon so the form is ready for another reply.
                        imageBitmap1 = null;
                        imageBitmap2 = null;
                        imageBitmap3 = null;
                        etMessage.setText("");
                        img1.setImageResource(R.drawable.photo_camera);
                        img2.setImageResource(R.drawable.photo_camera);
                        img3.setImageResource(R.drawable.photo_camera);
                        getFeedBack(laporan.getId());
                    }else{
                        // A 2xx response whose status code is not 200 shows status_detail in a
                        // long toast. If parsing fails, the exception is only printed.
                        String errMessage = "";
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            errMessage = jsonObject.get("status_detail").toString();
                            Toast.makeText(DetailEmemo.this,errMessage, Toast.LENGTH_LONG).show();
                        } catch (JSONException e) { e.printStackTrace(); }

                        ivSenderImage.setEnabled(true);
                    }

                }else{
                    String errMessage = "";
                    try {
                        // The error body is read as JSON and its status_detail is shown. If
                        // reading or parsing fails, a second toast tries the raw error body text.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        errMessage = jsonObject.get("status_detail").toString();
                        Toast.makeText(DetailEmemo.this,errMessage, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(DetailEmemo.this, "Laporan Gagal Disimpan, " + response.errorBody().string(), Toast.LENGTH_LONG).show();
                        } catch (IOException ioException) { ioException.printStackTrace(); }
                    }


                    ivSenderImage.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<DTOList<ResponsesItem>> call, Throwable t) {
                // On a transport failure the temp upload files are deleted but the bitmap slots
                // are kept, so pressing send again writes new temp files and retries with the same
                // photos.
                if (alertDialog.isShowing()) alertDialog.dismiss();
                deleteImage();
                ivSenderImage.setEnabled(true);
                call.cancel();
            }
        });
    }

    /**
     * Writes the bitmap as a JPEG at quality 80 into the app's external pictures directory. The
     * file name is the current time in milliseconds followed by "_image.jpeg". A write error is
     * only printed, and the path is returned anyway.
     */
    private File createTempFile(Bitmap bitmap){
        File f = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis()+"_image.jpeg");
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        byte[] bb = bos.toByteArray();

        try (FileOutputStream fos = new FileOutputStream(f)) {
            fos.write(bb);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return f;
    }
    /**
     * Pages the memo's attachment URLs. Each page is inflated from item_slider_image, whose root
     * must be a RelativeLayout because isViewFromObject and destroyItem cast to it. Taps are
     * passed to the optional listener along with the page's URL.
     */
    private static class AdapterImageSlider extends PagerAdapter {
        private Activity act;
        private List<String> items;

        /**
         * Receives the tapped view and that page's URL string.
         */
        private interface OnItemClickListener {
            void onItemClick(View view, String obj);
        }

        private OnItemClickListener onItemClickListener;

        /**
         * Optional. Pages created while it is null still check for it at tap time, so a listener
         * set later also works for them.
         */
        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        /**
         * Keeps the given list by reference. Later changes go through setItems.
         */
        private AdapterImageSlider(Activity activity, List<String> items) {
            this.act = activity;
            this.items = items;
        }

        /**
         * The page count equals the number of attachment URLs.
         */
        @Override
        public int getCount() {
            return this.items.size();
        }

        /**
         * Throws IndexOutOfBoundsException for a position outside the list.
         */
        public String getItem(int pos) {
            return items.get(pos);
        }

        /**
         * Replaces the list reference and notifies the ViewPager so it asks for the count and
         * pages again.
         */
        public void setItems(List<String> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        /**
         * A page matches its key only by identity, which works because instantiateItem returns the
         * inflated view itself as the key.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((RelativeLayout) object);
        }

        /**
         * Builds one page: known document types get a fixed icon, and anything else is loaded as
         * an image from its URL. The match ignores case, so "report.XLSX" gets the spreadsheet
         * icon. The view is added to the pager and returned as its own key.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final String o = items.get(position);
            LayoutInflater inflater = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.item_slider_image, container, false);
            ImageView image = (ImageView) v.findViewById(R.id.image);
            MaterialRippleLayout lyt_parent = (MaterialRippleLayout) v.findViewById(R.id.lyt_parent);

            // The type is the text after the last dot of the file name; ".../memo.pdf" shows the
            // PDF icon.
            String [] ext = o.split("/");
            String [] mext = ext[ext.length-1].split("\\.");
            String mimeType = mext.length > 1 ? mext[mext.length-1] : "";
            Timber.e("mimeType : %s", mimeType);

            // Document icons use CENTER_INSIDE so the icon is shown whole instead of cropped like
            // a photo.
            if (mimeType.equalsIgnoreCase("pdf")) {
                image.setImageDrawable(act.getResources().getDrawable(R.drawable.pdf));
                image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else if (mimeType.equalsIgnoreCase("doc") || mimeType.equalsIgnoreCase("docx")) {
                image.setImageDrawable(act.getResources().getDrawable(R.drawable.word));
                image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else if (mimeType.equalsIgnoreCase("xls") || mimeType.equalsIgnoreCase("xlsx")) {
                image.setImageDrawable(act.getResources().getDrawable(R.drawable.excel));
                image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else {
                Timber.e("detail laporan o : %s", o);
                Tools.displayImageOriginal(act, image, o);
            }
            // The URL is captured per page, so each tap reports the attachment of its own page.
            lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, o);
                    }
                }
            });

            ((ViewPager) container).addView(v);

            return v;
        }

        /**
         * Removes the page view that instantiateItem added, using the same view as the key object.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((RelativeLayout) object);
        }

    }

}
