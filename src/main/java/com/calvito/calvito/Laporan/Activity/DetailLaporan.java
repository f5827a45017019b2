/*
 * Shows one report taken from the launching intent's "data" extra: it fills the text views, sets
 * the toolbar title, shows an optional map button and the sender photo, and builds a paged
 * attachment slider with position dots that moves on by itself every 3 seconds. Unless the
 * "isEletterOut" extra is true, it also sends a Retrofit request marking the report as read, and
 * only logs the result. onCreate reads the extras first because readNotification, initToolbar and
 * initComponent all depend on laporan, title and isEletterOut. The nested pager adapter turns each
 * attachment URL into a page and passes taps back to the activity, which picks a viewer by file
 * extension. The self-reposting slider runnable is removed in onDestroy.
 */
package com.calvito.calvito.Laporan.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Laporan.ModelDummy.Laporan;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.FullScreenImage;
import com.calvito.calvito.Utility.MapDialog;
import com.calvito.calvito.Utility.Tools;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class DetailLaporan extends AppCompatActivity {

    private View parent_view;


    TextView txtKategori;
    TextView txtPerihal;
    TextView txtKeterangan;
    TextView txtTanggal;
    TextView txtBulan;
    TextView txtJam;
    TextView txtPengirim;
    TextView txtProjectName;
    TextView txtGroup;

    ImageView ivSenderImage;

    TextView labelProject,labelGroup;

    ImageButton ibCopy;

    /**
     * Report being shown, set once in onCreate from the "data" extra; everything displayed or
     * copied is read from it.
     */
    private Laporan laporan;
    private ViewPager viewPager;
    private LinearLayout layout_dots;
    private AdapterImageSlider adapterImageSlider;
    TextView txtLabelPengirim;

    /**
     * Stays null until startAutoSlider runs, which happens only when the report has attachments;
     * onDestroy checks it before removing callbacks.
     */
    private Runnable runnable = null;
    /**
     * Created with the activity, so it posts to the thread that builds the activity; the slider
     * runnable uses it to touch the ViewPager.
     */
    private Handler handler = new Handler();
    /**
     * Toolbar title from the "title" extra; null means initToolbar falls back to the fixed
     * "LAPORAN" title.
     */
    String title = null;
    /**
     * Set from the "isEletterOut" extra. When true, the read request is skipped and the screen
     * shows the receiver under the Penerima label instead of the sender.
     */
    Boolean isEletterOut = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {



        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_laporan);

        laporan = getIntent().getParcelableExtra("data");

        if (getIntent().hasExtra("title")){
            title = getIntent().getStringExtra("title");
        }
        if (getIntent().hasExtra("isEletterOut")){
            isEletterOut = getIntent().getBooleanExtra("isEletterOut",false);
        }
        // The server is told the report was read only for reports that are not outgoing letters.
        if (!isEletterOut){
            readNotification(laporan.getId());
        }

        txtKategori = findViewById(R.id.txtKategori);
        txtPerihal = findViewById(R.id.txtPerihal);
        txtKeterangan = findViewById(R.id.txtKeterangan);
        // Lets the user select part of the description text, while ibCopy copies the whole report.
        txtKeterangan.setTextIsSelectable(true);
        txtTanggal = findViewById(R.id.txtTanggal);
        txtBulan = findViewById(R.id.txtBulan);
        txtJam = findViewById(R.id.txtJam);
        txtPengirim = findViewById(R.id.txtPengirim);
        txtProjectName = findViewById(R.id.txtProject);
        txtGroup = findViewById(R.id.txtGroup);
        ivSenderImage = findViewById(R.id.ivSenderImage);
        labelProject = findViewById(R.id.labelProject);
        labelGroup = findViewById(R.id.labelGroup);
        txtLabelPengirim = findViewById(R.id.labelPengirim);

        View btnOK = findViewById(R.id.btnOk);

        btnOK.setOnClickListener(view -> finish());

        ibCopy = findViewById(R.id.ibCopy);
        ibCopy.setOnClickListener(v -> {
            copyTextToClipboard(laporan);
        });


        // The map button shows only when both coordinate strings are non-empty. Any exception
        // here, such as isEmpty on a null coordinate, hides it. The strings are turned into
        // doubles only when the button is tapped.
        try{
            if (!laporan.getLatitude().isEmpty() && !laporan.getLongitude().isEmpty()){
                findViewById(R.id.btShowMap).setVisibility(View.VISIBLE);
                findViewById(R.id.btShowMap).setOnClickListener(view -> {
                    MapDialog mapDialog = new MapDialog(this);

                    mapDialog.showMapDialog(new LatLng(Double.parseDouble(laporan.getLatitude()),Double.parseDouble(laporan.getLongitude())),
                            getResources().getString(R.string.lokasiLaporan));
                });
            }else {
                findViewById(R.id.btShowMap).setVisibility(View.GONE);
            }
        }catch (Exception e){
            findViewById(R.id.btShowMap).setVisibility(View.GONE);
        }


        // Runs after the extras are read, because initToolbar needs title and initComponent needs
        // laporan and isEletterOut.
        initToolbar();
        initComponent();
    }
    /**
     * Builds plain text: a date line "tanggal bulan tahun HH:mm", then blocks shaped "Label :
     * \nvalue" with blank lines between them, ending with "Maps  : \nlat,lng". The sender is used
     * even when isEletterOut shows the receiver on screen.
     */
    private void copyTextToClipboard(Laporan laporan) {

        StringBuilder clip = new StringBuilder();
        clip.append(laporan.tanggal + " ");
        clip.append(laporan.bulan + " ");
        clip.append(laporan.tahun + " ");
        String jamFormated = laporan.getJam();
        try {
            // Strict "HH:mm" parse. "08:30" becomes a LocalTime whose toString is "08:30:00.000",
            // and substring(0, 5) gives "08:30". Input like "08:30:00" fails the parse, so the
            // time and its newline are left out and "Pengirim" follows the year on the same line.
            LocalTime dateTime = DateTimeFormat.forPattern("HH:mm").parseLocalTime(jamFormated);
            String jam = dateTime.toString().substring(0, 5);
            String jams = jam + "\n";
            clip.append(jams);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
         clip.append("Pengirim : \n"+laporan.pengirim).append("\n").append("\n");


        clip.append(getResources().getString(R.string.project) +" : \n"+laporan.getProjectName()).append("\n").append("\n");
        clip.append(getResources().getString(R.string.group) +" : \n"+laporan.getGroupName()).append("\n").append("\n");

        clip.append("Kategori : \n"+laporan.getKategori()).append("\n").append("\n");


        clip.append("Perihal : \n"+laporan.getPerihal()).append("\n").append("\n");


        clip.append("Keterangan : \n"+laporan.getKeterangan()).append("\n").append("\n");

        clip.append("Maps  : \n"+laporan.getLatitude()+","+laporan.getLongitude());







        // Copies the text first, then shows the toast; the toast text is fixed whatever was
        // copied.
        Tools.copyToClipboard(this, clip.toString());
        Toast.makeText(this,"Detail laporan di salin ke clipboard",Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds an authenticated client from the stored user token and sends readReportById
     * asynchronously. Both callbacks only write to Timber, so the screen never waits on or reacts
     * to the result.
     */
    private void readNotification(int id) {
        APIInterfacesRest apiRestPut = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken())
                .create(APIInterfacesRest.class);


        apiRestPut.readReportById(String.valueOf(id))
                .enqueue(new Callback<com.calvito.calvito.ModelService.Report.TeamResponse.DTO>() {
                    @Override
                    public void onResponse(Call<com.calvito.calvito.ModelService.Report.TeamResponse.DTO> call, Response<com.calvito.calvito.ModelService.Report.TeamResponse.DTO> response) {
                        if (response.isSuccessful()){
                            // On success the server's status detail is logged.
                            Timber.e(response.body().getStatusDetail());
                        }else {
                            try {
                                // Reading the error body can throw, so that read is wrapped and
                                // its failure is logged instead.
                                Timber.e(response.errorBody().string());
                            }catch (Exception e){
                                Timber.e(e.getLocalizedMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<com.calvito.calvito.ModelService.Report.TeamResponse.DTO> call, Throwable t) {
                        Timber.e(t.getMessage());
                    }
                });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen. super is still called so other items get default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The back-arrow icon and setDisplayHomeAsUpEnabled make the toolbar emit android.R.id.home,
     * which onOptionsItemSelected handles.
     */
    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        if (title!=null){
            getSupportActionBar().setTitle(title);
        }else {
            getSupportActionBar().setTitle("LAPORAN");
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Binds report fields into the views found in onCreate, loads the sender photo and time, then
     * either sets up the attachment slider or hides it.
     */
    private void initComponent() {
        ibCopy.setVisibility(View.VISIBLE);

        // Group is shown and hidden together with project. A report without a project name hides
        // both labels and values, even if it has a group name.
        if (laporan.getProjectName()!=null && !laporan.getProjectName().isEmpty()){
            txtProjectName.setText(laporan.getProjectName());
            txtGroup.setText(laporan.getGroupName());
        }else {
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
        // For outgoing letters both the label and the value change to the receiver.
        if (isEletterOut){
            txtLabelPengirim.setText(getResources().getString(R.string.Penerima));
            txtPengirim.setText(laporan.getReceiver());
        }else {
            txtPengirim.setText(laporan.getPengirim());

        }
        // A null photo path throws on isEmpty; the exception is logged, and the layout's own image
        // stays in place.
        try {
            if (!laporan.getFotoPengirim().isEmpty()){
                Glide
                        .with(this)
                        .load(laporan.getFotoPengirim())
                        .placeholder(R.drawable.default_pic)
                        .into(ivSenderImage);

            }
        }catch (Exception ex){
            Timber.e(ex.getLocalizedMessage());
        }

        // Same "HH:mm" parse as in the copy text; on failure txtJam keeps whatever the layout set.
        String jamFormated = laporan.getJam();
        try {
            LocalTime dateTime = DateTimeFormat.forPattern("HH:mm").parseLocalTime(jamFormated);
            String jam = dateTime.toString().substring(0,5);
            txtJam.setText(jam);
        } catch (Exception ex) {
            ex.printStackTrace();
        }





        layout_dots = (LinearLayout) findViewById(R.id.layout_dots);
        viewPager = (ViewPager) findViewById(R.id.pager);

        // Slider and dots are built only when the report has at least one attachment URL;
        // otherwise both views are hidden below.
        if (laporan.getImage().size()>0){
            // The adapter starts with an empty list and gets the report's list through setItems,
            // which also notifies the pager.
            adapterImageSlider = new AdapterImageSlider(this, new ArrayList<>());
            for (String s: laporan.getImage()) {
                Timber.e("image Report : "+s);
            }
            adapterImageSlider.setItems(laporan.getImage());
            adapterImageSlider.setOnItemClickListener((v, obj) -> {

                String FILENAME = obj;

                // The type is the last dot-separated token of the last path segment. For
                // example, ".../files/a.jpg" gives "jpg", and ".../b.tar.gz" gives "gz".
                String[] tokensURL = FILENAME.split("/");

                String url = tokensURL[tokensURL.length-1];
                String[] tokensExtension = url.split("\\.");
                Timber.e("obj %s", obj);
                // A name with no dot gives an empty extension, which falls through to the
                // document-viewer branch.
                String extension = tokensExtension.length > 1 ? tokensExtension[tokensExtension.length-1] : "";
                Timber.e("mimeType %s", extension);


                // Only jpeg, jpg and png, in any case, go to FullScreenImage. Everything else, pdf
                // and Office files included, is opened by ACTION_VIEW on a docs.google.com gview
                // URL with the attachment URL appended unencoded.
                if (extension.equalsIgnoreCase("jpeg") ||
                        extension.equalsIgnoreCase("jpg") ||
                        extension.equalsIgnoreCase("png")){
                    Intent intent = new Intent(DetailLaporan.this, FullScreenImage.class);
                    intent.putExtra("picture", obj);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    String vn = "http://docs.google.com/gview?embedded=false&url=" + obj;
                    intent.setDataAndType(Uri.parse(vn), "text/html");
                    startActivity(intent);
                }


            });
            // displaying the first item
            viewPager.setAdapter(adapterImageSlider);
            viewPager.setCurrentItem(0);
            // Draws the dots for page 0, matching setCurrentItem(0) above.
            addBottomDots(layout_dots, adapterImageSlider.getCount(), 0);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int pos) {
                    // Redraws every dot on each page change, both swipes and auto-slides, so the
                    // filled dot follows the visible page.
                    addBottomDots(layout_dots, adapterImageSlider.getCount(), pos);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            // The count is captured once here; later changes to the adapter's items do not change
            // where the slider wraps.
            startAutoSlider(adapterImageSlider.getCount());

        }else {
            // With no attachments, runnable stays null and no auto-slide is posted.
            layout_dots.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
        }




    }
    /**
     * Rebuilds the indicator from scratch: removes old children, adds size outlined 30x30 px dots
     * with 10 px side margins, then swaps the dot at current to a filled circle. Both shapes use
     * the grey_40 tint, so only the shape marks the current page. With size 0 nothing is drawn;
     * current must be below size.
     */
    private void addBottomDots(LinearLayout layout_dots, int size, int current) {
        ImageView[] dots = new ImageView[size];

        layout_dots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(this);
            int width_height = 30;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(width_height, width_height));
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
     * Every 3000 ms moves one page forward and wraps after the last, e.g. with count 3: 0, 1, 2,
     * 0. Each run posts itself again, so it repeats until onDestroy removes it.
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

    @Override
    public void onDestroy() {
        // Removes the pending slide so the runnable does not touch the ViewPager after the
        // activity is destroyed.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }

        super.onDestroy();
    }
    /**
     * Pager adapter that makes one page per attachment URL string and reports taps through
     * OnItemClickListener.
     */
    private static class AdapterImageSlider extends PagerAdapter {

        private Activity act;
        private List<String> items;

        /**
         * May be null; instantiateItem then ignores taps on pages.
         */
        private OnItemClickListener onItemClickListener;
        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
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

        public String getItem(int pos) { return items.get(pos); }

        /**
         * notifyDataSetChanged makes an attached pager read getCount again after the list is
         * replaced.
         */
        public void setItems(List<String> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        /**
         * instantiateItem returns the inflated root view as the page key, so a page matches by
         * identity. The cast expects item_slider_image's root to be a RelativeLayout.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((RelativeLayout) object);
        }

        /**
         * Inflates one page, chooses its picture by extension, wires the tap to the page's own
         * URL, and adds the view to the pager.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final String o = items.get(position);
            LayoutInflater inflater = (LayoutInflater) act.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.item_slider_image, container, false);

            ImageView image = (ImageView) v.findViewById(R.id.image);
            MaterialRippleLayout lyt_parent = (MaterialRippleLayout) v.findViewById(R.id.lyt_parent);


            // The icon choice uses the same last-token extension rule as the click handler.
            String[] tokensURL = o.split("/");

            String url = tokensURL[tokensURL.length-1];
            String[] tokensExtension = url.split("\\.");
            String mimeType = tokensExtension.length > 1 ? tokensExtension[tokensExtension.length-1] : "";

            Timber.e("mimeType : %s",mimeType);


            // pdf, doc, docx, xls and xlsx get bundled icons drawn centred. Any other extension,
            // or none, is loaded as an image from the URL through Tools.displayImageOriginal.
            if (mimeType.equalsIgnoreCase("pdf")){
                image.setImageDrawable(act.getResources().getDrawable(R.drawable.pdf));
                image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            }else if (mimeType.equalsIgnoreCase("doc") ||
                    mimeType.equalsIgnoreCase("docx")){
                image.setImageDrawable(act.getResources().getDrawable(R.drawable.word));
                image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }else if (mimeType.equalsIgnoreCase("xls") ||
                    mimeType.equalsIgnoreCase("xlsx")){
                image.setImageDrawable(act.getResources().getDrawable(R.drawable.excel));
                image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }else {
                Timber.e("detail laporan o : %s",o);
                Tools.displayImageOriginal(act, image, o);
            }


            // The lambda captures o, so each page reports its own URL and not the pager's current
            // position.
            lyt_parent.setOnClickListener(view -> {
                if (onItemClickListener!=null)
                    onItemClickListener.onItemClick(view,o);
            });

            ((ViewPager) container).addView(v);

            // Returned as the page key that isViewFromObject and destroyItem receive.
            return v;
        }

        /**
         * Removes the view that instantiateItem returned for this page; the same RelativeLayout
         * cast applies.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((RelativeLayout) object);

        }


        /**
         * Callback for a tapped page; model is that page's attachment URL.
         */
        private interface OnItemClickListener {
            void onItemClick(View view, String model);
        }


    }

}
