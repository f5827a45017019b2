/*
 * Builds and shows a dialog for one group member: name, NIK and photo at the top and a
 * three-column grid of action buttons below. showActionDialog fills a list of ModelActionButton
 * entries in a fixed order, each with a label, icon and numeric id, and hands it with the member
 * to ActionButtonAdapter. Every user gets WhatsApp, call and profile buttons; addButtonForLeader
 * appends more when the logged-in user's profile held by AppController qualifies. A button's place
 * in the list also decides its width in the grid.
 */
package com.calvito.calvito.Regu.ActionButton;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Regu.ListRegu.MyGroupMember;
import com.calvito.calvito.R;
import com.calvito.calvito.Regu.Adapter.ActionButtonAdapter;
import com.calvito.calvito.Regu.ModelDummy.ModelActionButton;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DialogActionButton {
    private final Context ctx;

    public DialogActionButton(Context ctx) {
        this.ctx = ctx;
    }

    public void showActionDialog(MyGroupMember regu) {
        final Dialog dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_regu_rev);

        TextView tvNama = dialog.findViewById(R.id.txtName);
        ImageView btnClose = dialog.findViewById(R.id.closeButton);
        TextView tvNIK = dialog.findViewById(R.id.txtNik);
        CircularImageView imgCircule = dialog.findViewById(R.id.image);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvNama.setText(regu.getCompleteName());
        tvNIK.setText(regu.getNik());
        // Glide loads the photo asynchronously; default_pic is shown while loading and also when
        // the load fails.
        Glide.with(ctx)
                .load(regu.getPhotoUrl())
                .placeholder(R.drawable.default_pic)
                .error(R.drawable.default_pic)
                .into(imgCircule);

        List<ModelActionButton> data = new ArrayList<>();

        addWhatsappChatButton(data);
        addCallChatButton(data);
        addProfileButton(data);
        // First test: a level id of 1 or a non-null RoUser grants the leader buttons. Any
        // exception along the long getter chain, such as a missing position, drops to the fallback
        // test below.
        try {
            if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPosition().getLevelId() == 1 ||
                    AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null) {
                addButtonForLeader(regu, data);
            }
        } catch (java.lang.Exception e) {
            Timber.e(e.getLocalizedMessage());
            // Fallback: a non-null RoUser or a position code equal to DANRU ignoring case; RoUser
            // is checked first so a missing position cannot block it. If this also throws, the
            // error is only logged and the dialog still opens.
            try {
                if (AppController.getUserProfile().getSuccess().getUser().getPersonnel().getRoUser() != null ||
                        AppController.getUserProfile().getSuccess().getUser().getPersonnel().getPosition().getCode().equalsIgnoreCase("DANRU")) {
                    addButtonForLeader(regu, data);
                }
            } catch (java.lang.Exception e2) {
                Timber.e(e2.getLocalizedMessage());
            }

        }

        RecyclerView gridView = dialog.findViewById(R.id.gridView1);

        ActionButtonAdapter arrayAdapter = new ActionButtonAdapter(ctx, data, regu);
        //Set the number of columns in the GridView
        GridLayoutManager mLayoutManager = new GridLayoutManager(ctx, 3, GridLayoutManager.VERTICAL, false);
        // Index 6, the seventh button, spans all three columns and every other button takes one.
        // With seven buttons that gives two rows of three and a full-width last row; with six or
        // fewer no wide cell appears.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                if (position == 6) {
                    return 3;
                }
                return 1;

            }
        });
        gridView.setLayoutManager(mLayoutManager);
        gridView.setAdapter(arrayAdapter);
        // Lets the back key dismiss the dialog as well as the close icon.
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Id 13; addButtonForLeader always adds this one last.
     */
    private void addReviewButton(List<ModelActionButton> data) {
        data.add(new ModelActionButton(ctx.getResources().getString(R.string.review), R.drawable.ic_review, 13));
    }

    /**
     * Appends instruction and location, tracking only when the profile's GPS tracking status is 1,
     * then a button chosen by the member's attendance status type, and review last. Example:
     * status 2 with tracking on gives instruction, location, tracking, replacement, review, eight
     * buttons in total, so replacement lands at index 6 and fills a full row.
     */
    private void addButtonForLeader(MyGroupMember regu, List<ModelActionButton> data) {
        addInstructionButton(data);
        addLocationButton(data);
        if (AppController.getUserProfile().getSuccess().getStatusGPSTrackking() == 1) {
            addTrackingButton(data);
        }
        // Types 2 and 4 both add the replacement button; type 0 adds the addMangkirButton entry
        // unless the member's complete name matches the current user's, ignoring case; any other
        // type adds nothing here.
        switch (regu.getTypeAttendanceStatus()) {
            case 0: {
                if (!regu.getCompleteName().equalsIgnoreCase(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getCompleteName())) {
                    addMangkirButton(data);
                }
                break;
            }
            case 2:
                addReplacementButton(data);
                break;
            case 4:
                addReplacementButton(data);
                break;
        }
        addReviewButton(data);
    }

    private void addTrackingButton(List<ModelActionButton> data) {
        data.add(new ModelActionButton(ctx.getResources().getString(R.string.tracking), R.drawable.ic_pointer, 14));
    }

    private void addWhatsappChatButton(List<ModelActionButton> data) {
        data.add(new ModelActionButton(ctx.getResources().getString(R.string.whatsapp), R.drawable.ic_whatsapp, 5));
    }

    private void addCallChatButton(List<ModelActionButton> data) {
        data.add(new ModelActionButton(ctx.getResources().getString(R.string.call), R.drawable.ic_telepon, 6));
    }

    private void addProfileButton(List<ModelActionButton> data) {
        data.add(new ModelActionButton(ctx.getResources().getString(R.string.see_profile), R.drawable.ic_lihat_profil, 7));
    }

    private void addMangkirButton(List<ModelActionButton> data) {
        data.add(new ModelActionButton(ctx.getResources().getString(R.string.make_absent), R.drawable.ic_buat_mangkir, 9));
    }

    private void addReplacementButton(List<ModelActionButton> data) {
        data.add(new ModelActionButton(ctx.getResources().getString(R.string.make_replacement), R.drawable.ic_icon___tukar_jaga, 8));
    }

    private void addLocationButton(List<ModelActionButton> data) {
        data.add(new ModelActionButton(ctx.getResources().getString(R.string.action_see_location), R.drawable.ic_location_grey, 10));
    }

    private void addInstructionButton(List<ModelActionButton> data) {
        data.add(new ModelActionButton(ctx.getResources().getString(R.string.make_instruction), R.drawable.ic_instruksi, 11));
    }
}
