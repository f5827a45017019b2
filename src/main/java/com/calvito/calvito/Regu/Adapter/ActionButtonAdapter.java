/*
 * Shows a list of action buttons for one group member and runs the chosen action when a button row
 * is tapped. The adapter holds a single MyGroupMember that every button acts on. Each
 * ModelActionButton supplies its icon, title and a numeric type. onBindViewHolder fills the row
 * and installs a click handler that switches on that type: it messages or calls the member's phone
 * number, opens a map dialog, or builds an Intent carrying the member under the "data" extra and
 * starts it through the stored Context.
 */
package com.calvito.calvito.Regu.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.Absensi.Activity.CreateMangkir;
import com.calvito.calvito.Absensi.Activity.tukarJaga.TukarJagaActivity;
import com.calvito.calvito.Instruksi.Activity.CreateInstruksi;
import com.calvito.calvito.ModelService.Regu.ListRegu.MyGroupMember;
import com.calvito.calvito.R;
import com.calvito.calvito.Regu.Activity.MapsHistoryTrackingRegu;
import com.calvito.calvito.Menu.Activity.ProfileESmart;
import com.calvito.calvito.Regu.ModelDummy.ModelActionButton;
import com.calvito.calvito.Review.CreateReview.CreateReviewActivity;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Utility.MapDialogProfile;

import java.util.List;

public class ActionButtonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context ctx;
    private List<ModelActionButton> items;

    private OnItemClickListener mOnItemClickListener;
    /**
     * The member every button in this adapter acts on; it is read only when a row is tapped, so it
     * must be set before any click happens.
     */
    private MyGroupMember member;

    public interface OnItemClickListener {
        void onItemClick(View view, ModelActionButton obj, int position);

    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    /**
     * Keeps references to the given list and member, not copies, so clear and addItems change the
     * caller's list too.
     */
    public ActionButtonAdapter(Context context, List<ModelActionButton> items, MyGroupMember member) {
        this.ctx = context;
        this.items = items;
        this.member = member;
    }

    public class ActionButtonViewHolder extends RecyclerView.ViewHolder {

        ImageView iconActionButton;
        TextView txtActionButton;
        LinearLayout parent;

        ActionButtonViewHolder(View itemView) {
            super(itemView);
            iconActionButton = itemView.findViewById(R.id.icon_button);
            txtActionButton = itemView.findViewById(R.id.txt_button_action_regu);
            parent = itemView.findViewById(R.id.parent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_regu, parent, false);
        return new ActionButtonViewHolder(v);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        if (holder instanceof ActionButtonViewHolder) {
            final ActionButtonViewHolder view = (ActionButtonViewHolder) holder;
            final ModelActionButton comments = items.get(position);
            view.iconActionButton.setImageResource(comments.getDrawableImage());
            view.txtActionButton.setText(comments.getTitle());

            view.parent.setOnClickListener((view1) -> {
                // Stays null for the types that act directly (5, 6 and 10) and for any type
                // without a case, so the startActivity check below skips them; a button of type
                // 12, for example, does nothing on tap.
                Intent intent = null;
                switch (comments.getTypeActionButton()) {
                    case 5:
                        AppUtil.whatsappMessage(ctx, member.getHp());
                        break;
                    case 6:
                        AppUtil.phoneCall(ctx, member.getHp());
                        break;
                    case 7:
                        intent = new Intent(ctx, ProfileESmart.class);
                        // The class loader lets the receiving activity unmarshal the MyGroupMember
                        // extra, and the cast selects the Parcelable overload of putExtra, so
                        // MyGroupMember must implement Parcelable or the cast throws
                        // ClassCastException when the button is tapped.
                        intent.setExtrasClassLoader(MyGroupMember.class.getClassLoader());
                        intent.putExtra("data", (Parcelable) member);
                        break;
                    case 8:
                        intent = new Intent(ctx, TukarJagaActivity.class);
                        intent.setExtrasClassLoader(MyGroupMember.class.getClassLoader());
                        intent.putExtra("data", (Parcelable) member);
                        break;
                    case 9:
                        intent = new Intent(ctx, CreateMangkir.class);
                        intent.setExtrasClassLoader(MyGroupMember.class.getClassLoader());
                        intent.putExtra("data", (Parcelable) member);
                        break;
                    case 10:
                        MapDialogProfile mapDialog = new MapDialogProfile(ctx);
                        // The map dialog receives only the member id, converted to text, not the
                        // member object.
                        mapDialog.showMapDialogPatroli(String.valueOf(member.getId()));
                        break;
                    case 11:
                        intent = new Intent(ctx, CreateInstruksi.class);
                        intent.setExtrasClassLoader(MyGroupMember.class.getClassLoader());
                        intent.putExtra("data", (Parcelable) member);
                        break;
                    case 13:
                        intent = new Intent(ctx, CreateReviewActivity.class);
                        intent.setExtrasClassLoader(MyGroupMember.class.getClassLoader());
                        intent.putExtra("data", (Parcelable) member);
                        break;
                    case 14:
                        intent = new Intent(ctx, MapsHistoryTrackingRegu.class);
                        intent.setExtrasClassLoader(MyGroupMember.class.getClassLoader());
                        intent.putExtra("data", (Parcelable) member);
                        break;
                }

                // No FLAG_ACTIVITY_NEW_TASK is set on any intent, so ctx is expected to be an
                // Activity context for startActivity to succeed.
                if(intent != null)
                    ctx.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the shared list and redraws every row; it is package-private, so only classes in
     * this package can add buttons.
     */
    void addItems(List<ModelActionButton> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
