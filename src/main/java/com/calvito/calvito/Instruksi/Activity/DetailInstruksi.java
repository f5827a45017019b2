/*
 * Shows one instruction passed in through the Intent: its text, sender, time, feedback list and an
 * auto-sliding pager of attachments. It also lets the recipient send a start or end response.
 * onCreate unpacks the Parcelable, finds the views and picks the action from the started flag,
 * then initToolbar and initComponent fill the screen. The pager is shared by the slider adapter,
 * the dot row and a Handler loop: a page change redraws the dots, and the loop moves one page
 * every three seconds until onDestroy removes it. The send button posts a multipart form, and on a
 * 200 reply it notifies EventBus subscribers and closes the screen.
 */
package com.calvito.calvito.Instruksi.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.util.Linkify;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.balysv.materialripple.MaterialRippleLayout;
import com.beloo.widget.chipslayoutmanager.util.log.Log;
import com.bumptech.glide.Glide;
import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Instruksi.Adapter.AdapterListFeedBackInstruction;
import com.calvito.calvito.Instruksi.ModelDummy.InstruksiModelDummy;
import com.calvito.calvito.ModelService.Instruksi.ProceedInstruction.ProceedInstruction;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.FullScreenImage;
import com.calvito.calvito.Utility.Tools;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class DetailInstruksi extends AppCompatActivity {

    TextView txtKategori;
    TextView txtPerihal;
    TextView txtKeterangan;
    TextView txtTanggal;
    TextView txtBulan;
    TextView txtJam;
    TextView txtSender;
    ImageView ivSender;
    RecyclerView rvFeedbacks;
    EditText etMessage;
    ImageButton ibSendMesage;
    LinearLayout llNeedFeedback;

    private InstruksiModelDummy laporan;
    private LinearLayout layout_dots;
    AdapterListFeedBackInstruction mAdapter;
    private AdapterImageSlider adapterImageSlider;
    LottieAlertDialog progressDialog;
    APIInterfacesRest apiInterfacesRest;

    private ViewPager viewPager;
    private Runnable runnable = null;
    private Handler handler = new Handler();
    int instructionToMe = 0;
    int read = 0;
    /**
     * Form value sent as "action". onCreate sets it from the started flag, and the click listener
     * reads it at click time, not when the listener is built.
     */
    private String action = "start";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_instruksi);
        // The class loader must be set before getParcelableExtra so the extras can rebuild the
        // InstruksiModelDummy object. From here on, laporan is dereferenced without a null check.
        getIntent().setExtrasClassLoader(InstruksiModelDummy.class.getClassLoader());
        laporan = getIntent().getParcelableExtra("data");
        instructionToMe = getIntent().getIntExtra("feedback", 0);
        read = laporan.getRead();
        apiInterfacesRest = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken())
                .create(APIInterfacesRest.class);
        txtPerihal = findViewById(R.id.txtPerihal);
        txtKeterangan = findViewById(R.id.txtKeterangan);
        // This is replaced below by LinkMovementMethod, which is itself a ScrollingMovementMethod,
        // so long text still scrolls while its links become clickable.
        txtKeterangan.setMovementMethod(new ScrollingMovementMethod());
        txtTanggal = findViewById(R.id.txtTanggal);
        txtBulan = findViewById(R.id.txtBulan);
        txtJam = findViewById(R.id.txtJam);
        txtSender = findViewById(R.id.txtSender);
        ivSender = findViewById(R.id.txtInstructionSender);
        rvFeedbacks = findViewById(R.id.rview);
        etMessage = findViewById(R.id.etMessage);
        ibSendMesage = findViewById(R.id.ibSendMessage);
        txtKategori = findViewById(R.id.txtKategori);
        llNeedFeedback = findViewById(R.id.llNeedFeedback);
        txtKeterangan.setMovementMethod(LinkMovementMethod.getInstance());
        // Linkify only scans the text present when it is called, so initComponent repeats this
        // after setting the real text.
        Linkify.addLinks(txtKeterangan, Linkify.ALL);
        txtPerihal.setMovementMethod(LinkMovementMethod.getInstance());
        Linkify.addLinks(txtPerihal, Linkify.ALL);

        Log.e("list","size = "+laporan.getInstructionFeedBackList());
        rvFeedbacks.setLayoutManager(new LinearLayoutManager(this));
        rvFeedbacks.setHasFixedSize(true);
        mAdapter = new AdapterListFeedBackInstruction(getBaseContext(), laporan.getInstructionFeedBackList());
        rvFeedbacks.setAdapter(mAdapter);

        Log.e("detail","started = "+laporan.getStarted());
        // The reply box stays visible only when needFeedback is 1 and ended is not 1. For example,
        // needFeedback 1 with ended 0 keeps it; ended 1 hides it whatever needFeedback is.
        if (laporan.needFeedback != 1 || laporan.ended == 1){
            llNeedFeedback.setVisibility(View.GONE);
        }

        // Both branches install the same listener. Only the action value differs: an instruction
        // that has not started sends "start", and a started one sends "end".
        if (laporan.getStarted() == 0){
            action = "start";
            ibSendMesage.setOnClickListener(doProceedStartInstruction());
        } else {
            action = "end";
            ibSendMesage.setOnClickListener(doProceedStartInstruction());
        }

        // initComponent writes into the views found above, so it has to run after them.
        initToolbar();
        initComponent();
        // btnOk closes the screen without sending anything.
        findViewById(R.id.btnOk).setOnClickListener(view -> finish());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen, the same as btnOk.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        // If no support action bar is installed, this throws a NullPointerException here rather
        // than in the calls below.
        Objects.requireNonNull(getSupportActionBar());
        getSupportActionBar().setTitle(getResources().getString(R.string.INSTRUCTION));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initComponent() {
        txtKategori.setText(laporan.getKategori());
        txtPerihal.setText(laporan.getPerihal());
        txtKeterangan.setText(laporan.getKeterangan());
        txtTanggal.setText(laporan.getTanggal());
        txtBulan.setText(laporan.getBulan());
        txtSender.setText(laporan.getPengirim());
        txtKeterangan.setMovementMethod(LinkMovementMethod.getInstance());
        Linkify.addLinks(txtKeterangan, Linkify.ALL);

        txtPerihal.setMovementMethod(LinkMovementMethod.getInstance());
        Linkify.addLinks(txtPerihal, Linkify.ALL);

        // Glide runs only for a non-empty URL; otherwise the view keeps whatever image the layout
        // gives it.
        if (!laporan.getPhotoUrl().isEmpty()) {
            Glide.with(this).load(laporan.getPhotoUrl())
                    .placeholder(R.drawable.default_pic).into(ivSender);
        }

        long offset = DateTimeZone.getDefault().getOffset(DateTime.now().getMillis());
        String offsetHours = Long.toString(TimeUnit.MILLISECONDS.toHours(offset));
        String pattern = "HH:mm";
        // jam has to match HH:mm, or parseLocalTime throws. LocalTime.toString gives HH:mm:ss.SSS,
        // and the first five characters give the hour and minute back, so "08:05" becomes
        // "08:05:00.000" and then "08:05".
        String jam = laporan.getJam();
        DateTimeFormatter dtf = DateTimeFormat.forPattern(pattern);
        LocalTime timeLocal = dtf.parseLocalTime(jam);
        String takePartOfTime = timeLocal.toString().substring(0, 5);
        txtJam.setText(takePartOfTime);

        layout_dots = findViewById(R.id.layout_dots);
        viewPager = findViewById(R.id.pager);

        // The adapter starts with an empty list. setItems then swaps in the model's image list and
        // triggers notifyDataSetChanged.
        adapterImageSlider = new AdapterImageSlider(this, new ArrayList<>());
        adapterImageSlider.setItems(laporan.getImage());
        adapterImageSlider.setOnItemClickListener((v, obj) -> {
            openAttachment(obj);
        });

        //Add ImageSlider
        viewPager.setAdapter(adapterImageSlider);

        // With no attachments the pager is hidden. The dot row gets zero dots, and the slider loop
        // keeps running but always sets page 0.
        if (laporan.getImage().size() == 0)
            viewPager.setVisibility(View.GONE);

        viewPager.setCurrentItem(0);
        // Draws the first dots with page 0 marked; the listener below redraws them whenever a page
        // is selected.
        addBottomDots(layout_dots, adapterImageSlider.getCount(), 0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                addBottomDots(layout_dots, adapterImageSlider.getCount(), i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        startAutoSlider(adapterImageSlider.getCount());
    }

    /**
     * Rebuilds the whole row on each call. It adds size outlined circles, each 30 by 30 pixels
     * with 10-pixel side margins, then turns the one at current into a filled circle. For size 3
     * and current 1, the middle dot is filled. current must be below size whenever size is
     * positive.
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

        // Skips marking a dot when there are none, since dots[current] would throw on an empty
        // array.
        if (dots.length > 0) {
            dots[current].setImageResource(R.drawable.shape_circle);
            dots[current].setColorFilter(ContextCompat.getColor(this, R.color.grey_40), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * The runnable posts itself again, so one call starts a loop with a 3000 ms period. Pages
     * wrap: with count 3 the pager goes 0, 1, 2, 0. count is captured at start, so a later
     * setItems call does not move the wrap point.
     */
    private void startAutoSlider(final int count) {
        runnable = () -> {
            int pos = viewPager.getCurrentItem();
            pos = pos + 1;
            if (pos >= count) pos = 0;
            viewPager.setCurrentItem(pos);
            handler.postDelayed(runnable, 3000);
        };
        handler.postDelayed(runnable, 3000);
    }

    @Override
    public void onDestroy() {
        // Removing the pending runnable ends the self-posting loop, so it no longer touches the
        // pager once the activity is gone.
        if (runnable != null) handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Returns a listener instead of acting directly. Each click builds a new form from the current
     * action value and the message text at that moment.
     */
    private View.OnClickListener doProceedStartInstruction() {
        return view -> {

            MultipartBody.Builder multipartBody = new MultipartBody.Builder();
            multipartBody.setType(MultipartBody.FORM);
            multipartBody.addFormDataPart("instruction_personnel_id", String.valueOf(laporan.getId()));
            multipartBody.addFormDataPart("action", action);
            multipartBody.addFormDataPart("feedback_message", etMessage.getText().toString());
            MultipartBody requestBody = multipartBody.build();
            // The button is marked inactive while the request runs. The callbacks set it back,
            // except when handling the reply throws.
            ibSendMesage.setActivated(false);

            // A new non-cancelable dialog is made on every click and kept in the field so the
            // callbacks can dismiss it.
            progressDialog = new LottieAlertDialog.Builder(this, 0)
                    .setTitle(getResources().getString(R.string.loading))
                    .setDescription(getResources().getString(R.string.menunggu))
                    .build();
            progressDialog.setCancelable(false);
            progressDialog.show();
            apiInterfacesRest.proceedInstruction(requestBody).enqueue(new Callback<DTO<ProceedInstruction>>() {
                @Override
                public void onResponse(Call<DTO<ProceedInstruction>> call, Response<DTO<ProceedInstruction>> response) {
                    progressDialog.dismiss();
                    try {
                        // Retrofit gives a null body for non-2xx replies, so those replies throw
                        // here and fall into the catch, which shows the generic message.
                        if (response.body().getStatusCode() == 200) {
                            // Posts a plain Boolean true on the default EventBus, so any
                            // subscriber to Boolean events learns that a response was accepted.
                            EventBus.getDefault().post(true);
                            Toast.makeText(DetailInstruksi.this, "Kirim respon instruksi berhasil\n", Toast.LENGTH_LONG).show();
                            action = "end";
                            finish();
                        } else {
                            Toast.makeText(DetailInstruksi.this, "Terjadi Kesalahan Server\n" + response.body().getErrors(), Toast.LENGTH_LONG).show();
                        }
                        ibSendMesage.setActivated(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(DetailInstruksi.this, "Terjadi Kesalahan Server", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<DTO<ProceedInstruction>> call, Throwable t) {
                    // For a network or conversion failure, the dialog closes, the button is
                    // reactivated and the user is asked to check the connection.
                    progressDialog.dismiss();
                    ibSendMesage.setActivated(true);
                    t.printStackTrace();
                    Toast.makeText(DetailInstruksi.this, "Kirim respon instruksi gagal, periksa koneksi internet", Toast.LENGTH_LONG).show();
                }
            });
        };
    }

    private void openAttachment(String obj) {
        // The extension is the text after the last dot in the last path segment.
        // ".../files/report.pdf" and "report.v2.pdf" give "pdf". A name with no dot gives the
        // whole name and opens as a document.
        String[] arrOfStr = obj.split("/");
        String s = arrOfStr[arrOfStr.length - 1];
        String mimeType = s.substring(s.lastIndexOf('.') + 1);
        Timber.e("obj %s", obj);
        Timber.e("mimeType %s", mimeType);
        // Only jpeg, jpg and png open in the in-app full-screen viewer, and the check ignores
        // case, so "IMG.PNG" qualifies. Anything else, for example "report.pdf", goes out as a
        // VIEW intent.
        if (mimeType.equalsIgnoreCase("jpeg") || mimeType.equalsIgnoreCase("jpg") || mimeType.equalsIgnoreCase("png")) {
            Intent intent = new Intent(this, FullScreenImage.class);
            intent.putExtra("picture", obj);
            startActivity(intent);
        } else {
            Intent dIntent = new Intent(Intent.ACTION_VIEW);
            // The attachment URL is appended as-is to the document viewer address. The text/html
            // type lets a browser handle the intent.
            String link = "http://docs.google.com/gview?embedded=false&url=" + obj;
            dIntent.setDataAndType(Uri.parse(link), "text/html");
            startActivity(dIntent);
        }
    }

    /**
     * PagerAdapter that shows each attachment URL as one page. PDF, Word and Excel files get a
     * type icon, any other file is loaded as a picture, and a tap is forwarded to the listener.
     */
    private static class AdapterImageSlider extends PagerAdapter {

        private Activity act;
        private List<String> items;

        private OnItemClickListener onItemClickListener;

        private interface OnItemClickListener {
            void onItemClick(View view, String obj);
        }

        // constructor
        private AdapterImageSlider(Activity activity, List<String> items) {
            this.act = activity;
            this.items = items;
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        public String getItem(int pos) {
            return items.get(pos);
        }

        /**
         * Replaces the list reference and tells the pager to refresh. The count that
         * startAutoSlider captured stays the same.
         */
        public void setItems(List<String> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        public void setOnItemClickListener(DetailInstruksi.AdapterImageSlider.OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String o = items.get(position);
            LayoutInflater inflater = (LayoutInflater) act.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.item_slider_image, container, false);
            ImageView image = v.findViewById(R.id.image);
            MaterialRippleLayout lyt_parent = v.findViewById(R.id.lyt_parent);
            String[] arrOfStr = o.split("/");
            String s = arrOfStr[arrOfStr.length - 1];
            // The type is the text after the last dot; a file name without a dot is shown as an image.
            String mimeType = s.substring(s.lastIndexOf('.') + 1);
            Timber.e("mimeType : %s", mimeType);

            // pdf, doc/docx and xls/xlsx get fixed icons, drawn with CENTER_INSIDE so they shrink
            // to fit but are never enlarged. The check ignores case, so "plan.XLSX" shows the
            // spreadsheet icon.
            if (mimeType.equalsIgnoreCase("pdf")) {
                image.setImageDrawable(act.getResources().getDrawable(R.drawable.pdf));
                image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else if (mimeType.equalsIgnoreCase("doc") || mimeType.equalsIgnoreCase("docx")) {
                image.setImageDrawable(act.getResources().getDrawable(R.drawable.word));
                image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else if (mimeType.equalsIgnoreCase("xls") || mimeType.equalsIgnoreCase("xlsx")) {
                image.setImageDrawable(act.getResources().getDrawable(R.drawable.excel));
                image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else Tools.displayImageOriginal(act, image, o);

            // A tap forwards this page's own URL. If no listener is set, the tap is ignored.
            lyt_parent.setOnClickListener(v1 -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v1, o);
                }
            });
            // The page view is added to the container here and returned, and that same object
            // later serves as its key in isViewFromObject and destroyItem.
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast expects the root of item_slider_image to be a RelativeLayout or a subclass
            // of it; any other root type would throw here.
            container.removeView((RelativeLayout) object);
        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            // Comparing by identity works because instantiateItem returns the page view itself as
            // the key object.
            return v == obj;
        }

    }

}
