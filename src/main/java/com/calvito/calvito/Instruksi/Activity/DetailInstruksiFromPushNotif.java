/*
 * Shows one instruction opened from a push notification, looked up by the int extras "detailid",
 * "senderId" and "feedback". onCreate binds views and starts getDetailInstruction. Its callback
 * fills the screen through initComponent, then marks the logged-in user's assignment as read.
 * initComponent sets the shared field action and wires the send button, which sendFeedBack later
 * reads. It also builds the attachment pager, whose self-rescheduling auto-slide runnable is
 * removed in onDestroy. The feedback input can only be hidden, never shown again, so each check in
 * initComponent narrows who may reply.
 */
package com.calvito.calvito.Instruksi.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Instruksi.Adapter.AdapterListFeedBackInstruction;
import com.calvito.calvito.ModelService.Instruksi.DetailInstruction.DetailInstruction;
import com.calvito.calvito.ModelService.Instruksi.DetailInstruction.InstructionPersonnelDetails;
import com.calvito.calvito.ModelService.Instruksi.Feedback.InstructionPersonnelSuccess;
import com.calvito.calvito.ModelService.Instruksi.InstructionById.FeedbacksBean;
import com.calvito.calvito.ModelService.Instruksi.ListInstruksi.Attachment;
import com.calvito.calvito.ModelService.Instruksi.ListInstruksi.Instruction;
import com.calvito.calvito.ModelService.Instruksi.ListInstruksi.InstructionFeedBack;
import com.calvito.calvito.ModelService.Instruksi.ProceedInstruction.ProceedInstruction;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.FullScreenImage;
import com.calvito.calvito.Utility.Tools;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class DetailInstruksiFromPushNotif extends AppCompatActivity {
    /**
     * Holds the message box and send button; it is hidden when feedback is not needed, when opened
     * as feedback, when the user's assignment has ended, or when the sender's row is shown.
     */
    @BindView(R.id.llNeedFeedback)
    LinearLayout llNeedFeedback;
    TextView txtKategori,txtPerihal,txtKeterangan,txtTanggal,txtBulan,txtJam,txtSender;
    RecyclerView rview;
    ProgressDialog dialog;
    private ViewPager viewPager;
    private LinearLayout layout_dots;
    private AdapterImageSlider adapterImageSlider;
    private Runnable runnable = null;
    private Handler handler = new Handler();
    @BindView(R.id.etMessage)
    EditText etMessage;
    @BindView(R.id.ibSendMessage)
    ImageButton ibSendMessage;
    /**
     * Instruction id as text; becomes "0" when the "detailid" extra is absent, because getIntExtra
     * falls back to 0.
     */
    String intruksiId = "";
    APIInterfacesRest apiInterfacesRest;
    /**
     * Form value sent by sendFeedBack: it stays "start" until initComponent sees a non-empty start
     * time on the user's own assignment, then becomes "end", so the first reply starts the
     * instruction and later replies end it.
     */
    private String action = "start";
    LottieAlertDialog progressDialog;
    ImageView ivSender;
    /**
     * Personnel id from the "senderId" extra; an assignment row for this personnel shows its
     * feedback list and hides the input.
     */
    private int senderID;
    View feedbackLayout;
    /**
     * When true, the feedback input is hidden whatever the instruction's needFeedback value is.
     */
    boolean isFeedback = false;
    AdapterListFeedBackInstruction mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_instruksi);
        ButterKnife.bind(this);
        // Built once with the stored user token and used by sendFeedBack and readInstruction;
        // getDetailInstruction builds its own client the same way.
        apiInterfacesRest = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        //get intent
        int id = getIntent().getIntExtra("detailid",0);
        senderID = getIntent().getIntExtra("senderId",0);
        isFeedback = getIntent().getBooleanExtra("feedback",false);
        Timber.e("id from intent : "+ id);
        intruksiId = String.valueOf(id);

        // These lookups must run before getDetailInstruction, because its async callback writes
        // into these fields.
        llNeedFeedback = (LinearLayout) findViewById(R.id.llNeedFeedback);
        txtKategori = (TextView) findViewById(R.id.txtKategori);
        txtPerihal = (TextView) findViewById(R.id.txtPerihal);
        txtKeterangan = (TextView) findViewById(R.id.txtKeterangan);
        txtTanggal = (TextView) findViewById(R.id.txtTanggal);
        txtBulan = (TextView) findViewById(R.id.txtBulan);
        txtJam = (TextView) findViewById(R.id.txtJam);
        rview = (RecyclerView) findViewById(R.id.rview);
        txtSender = (TextView) findViewById(R.id.labelSender);
        ivSender = (ImageView) findViewById(R.id.txtInstructionSender);
        initToolbar();
        // The request is asynchronous, so the views stay empty until the response arrives.
        getDetailInstruction(intruksiId);

        findViewById(R.id.btnOk).setOnClickListener(view -> finish());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's back arrow closes the screen; the item is still passed on to the
        // superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.INSTRUCTION));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Shows a blocking progress dialog, fetches the instruction, fills the screen, then marks
     * every assignment belonging to the logged-in personnel as read.
     */
    private void getDetailInstruction(String instruksiId){
        //show progressDialog
        dialog = ProgressDialog.show(this, "", "Mohon tunggu sebentar...", true);

        // A local client that shadows the field; both carry the same token.
        APIInterfacesRest apiInterfacesRest = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        Call<DetailInstruction> call = apiInterfacesRest.getInstruksiById(instruksiId);

        call.enqueue(new Callback<DetailInstruction>() {
            @Override
            public void onResponse(Call<DetailInstruction> call, final Response<DetailInstruction> response) {
                // An HTTP error has no body: the dialog closes and the screen stays empty.
                if (response.body() == null) {
                    if(dialog.isShowing())
                        dialog.dismiss();
                    Toast.makeText(DetailInstruksiFromPushNotif.this, "Terjadi Kesalahan", Toast.LENGTH_LONG).show();
                    return;
                }
                Instruction instructions = response.body().getSuccess().getInstructions();

                //init component
                initComponent(instructions);

                // The dialog is dismissed only after initComponent, so it covers the whole fill of
                // the screen.
                if(dialog.isShowing())
                    dialog.dismiss();

                //read
                for(InstructionPersonnelDetails ipd : instructions.getInstructionPersonnelDetailsList()){
                    if(ipd.getPersonnel() != null){
                        Integer id = ipd.getPersonnel().getId();
                        Timber.e("id : %s", id);
                        Timber.e(ipd.getPersonnel().getCompleteName());
                        // Integer.equals compares the values, so boxed ids above the cached range
                        // still match.
                        if(id.equals(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId())){
                            readInstruction(ipd.getId());

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<DetailInstruction> call, Throwable t) {
                Log.e("DetailInstruksiFromPushNotif", t.getLocalizedMessage());
                // The dialog is closed on a network failure too, leaving the screen empty.
                if(dialog.isShowing())
                    dialog.dismiss();
            }
        });
    }

    /**
     * Only the sender name and photo sit in try blocks, so a missing creator merely logs; a
     * missing category or date still throws out of this method.
     */
    private void initComponent(Instruction laporan){

        try{
            txtSender.setText(laporan.getCreatedBy().getCompleteName());
        }catch (Exception e){
            Timber.e(e.getLocalizedMessage());
        }

        try{
            // A photo is loaded only when its URL is non-empty; default_pic shows until Glide
            // finishes.
            if(!laporan.getCreatedBy().getPhotoUrl().isEmpty()){
                Glide.with(this)
                        .load(laporan.getCreatedBy().getPhotoUrl())
                        .placeholder(R.drawable.default_pic)
                        .into(ivSender);
            }
        }catch (Exception e){
            Timber.e(e.getLocalizedMessage());
        }


        txtKategori.setText(laporan.getCategory().getName());
        txtPerihal.setText(laporan.getSubject());
        txtKeterangan.setText(laporan.getMessage());
        //add clickable
        txtKeterangan.setMovementMethod(LinkMovementMethod.getInstance());
        // Linkify.ALL turns web, email, phone and map addresses into links, and LinkMovementMethod
        // makes them respond to taps.
        Linkify.addLinks(txtKeterangan, Linkify.ALL);

        txtPerihal.setMovementMethod(LinkMovementMethod.getInstance());
        Linkify.addLinks(txtPerihal, Linkify.ALL);
        // The same createdAt string is split by three helpers into the day, month and time labels.
        txtTanggal.setText(AppUtil.getDateFromStringFormat(laporan.getCreatedAt()));
        txtBulan.setText(AppUtil.getMonthFromStringFormat(laporan.getCreatedAt()));
        txtJam.setText(AppUtil.getTimeFromStringFormat(laporan.getCreatedAt()));

        layout_dots = (LinearLayout) findViewById(R.id.layout_dots);
        viewPager = (ViewPager) findViewById(R.id.pager);
        // Starts with an empty list; setItems below swaps in the attachment URLs.
        adapterImageSlider = new AdapterImageSlider(this, new ArrayList<String>());;

        // Any value other than 1 hides the input.
        if(laporan.getNeedFeedback()!=1)
            llNeedFeedback.setVisibility(View.GONE);
        if(isFeedback)
            llNeedFeedback.setVisibility(View.GONE);

        // Each row is either the logged-in user's own assignment or the sender's; rows matching
        // neither are ignored.
        for(InstructionPersonnelDetails ips : laporan.getInstructionPersonnelDetailsList()){
            if(ips.getPersonnel() != null){
                // The boxed id is unboxed to int for the comparison. If several rows match, each
                // rebinds the send button, so the last matching row's id is the one sent.
                if(ips.getPersonnel().getId() == AppController.getUserProfile().getSuccess().getUser().getPersonnel().getId().intValue()) {
                    //feedback here
                    ibSendMessage.setOnClickListener(v ->
                            sendFeedBack(ips.getId())
                    );

                    // A recorded start time means the next reply must end the instruction.
                    if (!ips.getStart().isEmpty()) {
                        action = "end";
                    }

                    // A recorded end time means the assignment is finished, so no more replies are
                    // offered.
                    if(!ips.getEnd().isEmpty()){
                        llNeedFeedback.setVisibility(View.GONE);
                    }

                    if(ips.getFeedbacks().size()>0){
                        initFeedback(ips);
                    }
                }else {
                    // On the sender's row the input is always hidden, even when that row has no
                    // feedback.
                    if(ips.getPersonnel().getId() == senderID){
                        if(ips.getFeedbacks().size()>0){
                            initFeedback(ips);
                        }
                        llNeedFeedback.setVisibility(View.GONE);
                    }
                }

            }
        }

        // URLs are kept in attachment order, which is the page order.
        List<String> attachments = new ArrayList<>();
        for(Attachment at : laporan.getAttachments()){
            attachments.add(at.getAttachmentUrl());
        }

        adapterImageSlider.setItems(attachments);
        adapterImageSlider.setOnItemClickListener(
                (View view, String obj) -> {
                            openAttachment(obj);
                });
        viewPager.setAdapter(adapterImageSlider);
        // With no attachments the pager is hidden, addBottomDots draws nothing, and the slider
        // only loops over an empty pager.
        if(attachments.size() == 0)
            viewPager.setVisibility(View.GONE);

        // displaying selected image first
        viewPager.setCurrentItem(0);
        addBottomDots(layout_dots, adapterImageSlider.getCount(), 0);
        // Each page change redraws every dot so that only the selected page's dot is filled.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                addBottomDots(layout_dots, adapterImageSlider.getCount(), position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // The count is taken now, so a later setItems call would not change the wrap point.
        startAutoSlider(adapterImageSlider.getCount());
    }

    /**
     * Copies each feedback's time, message and subject into the list the adapter shows, the time
     * under the name the adapter reads.
     */
    private void initFeedback(InstructionPersonnelDetails laporan){
        // Each call replaces the layout manager and adapter, so when both the own row and the
        // sender's row have feedback, only the later row's list remains.
        rview.setLayoutManager(new LinearLayoutManager(this));
        rview.setHasFixedSize(true);
       List<InstructionFeedBack> list= new ArrayList<>();
        for(FeedbacksBean fb : laporan.getFeedbacks()){
            InstructionFeedBack ifb = new InstructionFeedBack();
            ifb.setCreatedAtProjectDateTime(fb.getCreatedAt());
            ifb.setMessage(fb.getMessage());
            ifb.setSubject(fb.getSubject());
            list.add(ifb);
        }
        // The adapter gets the base context, not the activity itself.
        mAdapter = new AdapterListFeedBackInstruction(getBaseContext(), list);
        rview.setAdapter(mAdapter);
    }

    /**
     * Rebuilds all dots from scratch as 30x30 px outlines with 10 px side margins, then fills the
     * one at current. A size of 0 leaves the row empty and skips the fill, while current must be
     * below size.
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
     * Advances one page every 3000 ms and wraps to 0 at count; with count 3 the pages go 0, 1, 2,
     * 0. The runnable reposts itself through the field, so onDestroy can cancel it.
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
        // Removing the pending post stops the loop, so the pager is not touched after the activity
        // is gone.
        if (runnable != null) handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Adapter Image Slider
     */
    private static class AdapterImageSlider extends PagerAdapter {

        /**
         * Used for the layout inflater and for drawable resources.
         */
        private Activity act;
        private List<String> items;

        /**
         * Stays null until set; clicks on a page are ignored until then.
         */
        private OnItemClickListener onItemClickListener;

        private interface OnItemClickListener {
            void onItemClick(View view, String obj);
        }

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

        public String getItem(int pos) {
            return items.get(pos);
        }

        /**
         * Replaces the list rather than copying it, then notifies the pager.
         */
        public void setItems(List<String> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // instantiateItem returns the inflated view as its key, so identity is enough; the
            // cast expects the item layout's root to be a RelativeLayout.
            return view == ((RelativeLayout) obj);
        }
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final String o = items.get(position);
            LayoutInflater inflater = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.item_slider_image, container, false);

            ImageView image = (ImageView) v.findViewById(R.id.image);
            MaterialRippleLayout lyt_parent = (MaterialRippleLayout) v.findViewById(R.id.lyt_parent);


            // Takes the text after the last dot of the last path segment, e.g. ".../report.pdf"
            // gives "pdf"; a name without a dot gives the whole name.
            String fileName = o.split("/")[o.split("/").length-1];
            // The extension picks the page look case-insensitively: pdf, doc/docx and xls/xlsx get
            // a fixed centered icon, and anything else is loaded as an image from the URL.
            String mimeType = fileName.substring(fileName.lastIndexOf('.') + 1);
            Timber.e("mimeType : %s", mimeType);
            if ( mimeType.equalsIgnoreCase("pdf") )
            {
                image.setImageDrawable(act.getResources().getDrawable(R.drawable.pdf));
                image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
            else if ( mimeType.equalsIgnoreCase("doc") || mimeType.equalsIgnoreCase("docx") )
            {
                image.setImageDrawable(act.getResources().getDrawable(R.drawable.word));
                image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
            else if ( mimeType.equalsIgnoreCase("xls") || mimeType.equalsIgnoreCase("xlsx") )
            {
                image.setImageDrawable(act.getResources().getDrawable(R.drawable.excel));
                image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
            else
            {
                Tools.displayImageOriginal(act, image, o);
            }

            // The click passes the page's URL, not its position, to the listener.
            lyt_parent.setOnClickListener(v1 -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v1, o);
                }
            });

            ((ViewPager) container).addView(v);

            // The view itself is returned as the page key that isViewFromObject and destroyItem
            // expect.
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((RelativeLayout) object);
        }

    }

    /**
     * Posts a multipart form with the assignment id, the current action and the typed message,
     * which may be empty. On status 200 it announces success on EventBus and closes the screen.
     * Any other status shows the server errors, and a null body falls into the catch and shows a
     * generic error.
     */
    public void sendFeedBack(int pdId){
        progressDialog = new LottieAlertDialog.Builder(this, 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        // Not cancelable, so the user cannot act again until a callback dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        builder.addFormDataPart("instruction_personnel_id", String.valueOf(pdId));
        builder.addFormDataPart("action", action);
        builder.addFormDataPart("feedback_message",etMessage.getText().toString());

        MultipartBody requestBody = builder.build();

        apiInterfacesRest.proceedInstruction(requestBody).enqueue(new Callback<DTO<ProceedInstruction>>() {
            @Override
            public void onResponse(Call<DTO<ProceedInstruction>> call, Response<DTO<ProceedInstruction>> response) {
                progressDialog.dismiss();
                try{
                    if(response.body().getStatusCode()==200){
                        // A Boolean true is posted on the default bus, reaching any subscriber
                        // that takes a Boolean event.
                        EventBus.getDefault().post(true);
                        Toast.makeText(DetailInstruksiFromPushNotif.this, "Kirim respon instruksi berhasil\n",Toast.LENGTH_LONG).show();
                        action="end";
                        finish();
                    }else {
                        Toast.makeText(DetailInstruksiFromPushNotif.this, "Terjadi Kesalahan Server\n"+response.body().getErrors(),Toast.LENGTH_LONG).show();
                    }

                    // Reached on any response with a body, success or not.
                    ibSendMessage.setActivated(true);
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(DetailInstruksiFromPushNotif.this, "Terjadi Kesalahan Server",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<DTO<ProceedInstruction>> call, Throwable t) {
                progressDialog.dismiss();
                ibSendMessage.setActivated(true);
                t.printStackTrace();
                Toast.makeText(DetailInstruksiFromPushNotif.this, "Kirim respon instruksi gagal, periksa koneksi internet", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Marks one assignment as read and does not wait for the result. The screen does not change on
     * the outcome; a 200 response is only logged.
     */
    private void readInstruction(int id){
        apiInterfacesRest.readInstruction(id).enqueue(new Callback<DTO<InstructionPersonnelSuccess>>() {
            @Override
            public void onResponse(Call<DTO<InstructionPersonnelSuccess>> call, Response<DTO<InstructionPersonnelSuccess>> response) {
                if(response.body() != null && response.body().getStatusCode()==200){
                    Timber.e("instruction id : "+id);
                    Log.e("InstructionToMe",String.valueOf(response.body().getStatusCode()));
                }
            }

            @Override
            public void onFailure(Call<DTO<InstructionPersonnelSuccess>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * jpeg, jpg and png URLs, in any letter case, open full screen under the extra "picture". For
     * example, ".../photo.PNG" gives "PNG" and matches. Every other extension, including pdf,
     * opens through an external web document viewer. Other image types such as gif still go to
     * that viewer, even though the pager draws them as images.
     */
    private void openAttachment(String obj){
        String[] mimeType = obj.split("/");
        String fileName = mimeType[mimeType.length - 1];
        // Same rule as the pager: the text after the last dot of the file name.
        String ext = fileName.substring(fileName.lastIndexOf('.') + 1);
        Timber.e("obj %s", obj);
        Timber.e("mimeType %s", ext);
        if(ext.equalsIgnoreCase("jpeg") || ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("png")){
            Intent intent = new Intent(this, FullScreenImage.class);
            intent.putExtra("picture", obj);
            startActivity(intent);

        }else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The raw attachment URL is appended as the viewer's url parameter, and the intent is
            // typed as text/html so a browser handles it.
            intent.setDataAndType(Uri.parse("http://docs.google.com/gview?embedded=false&url=" + obj), "text/html");
            startActivity(intent);
        }
    }
}
