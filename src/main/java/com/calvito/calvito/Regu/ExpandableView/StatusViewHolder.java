/*
 * Header row for one attendance group: shows the group title with its member count and turns an
 * arrow half a turn when the group opens or closes.
 */
package com.calvito.calvito.Regu.ExpandableView;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvito.calvito.R;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

public class StatusViewHolder extends GroupViewHolder {

    private TextView txtStatusGroup;
    private ImageView arrow;

    StatusViewHolder(View itemView) {
        super(itemView);
        txtStatusGroup = (TextView) itemView.findViewById(R.id.tvStatus);
        arrow = (ImageView) itemView.findViewById(R.id.item_arrow);
    }

    void setStatusAttendance(ExpandableGroup status) {
        // Shows the title, a colon, the item count and the word orang; a group titled Hadir with
        // three members reads Hadir : 3 orang.
        txtStatusGroup.setText(status.getTitle()+" : "+status.getItemCount()+ " orang");
    }

    @Override
    public void expand() {
        animateExpand();
    }

    @Override
    public void collapse() {
        animateCollapse();
    }

    private void animateExpand() {
        // Rotates the arrow about its center for 300 ms, from 360 to 180 degrees here and from 180
        // back to 360 on collapse; setFillAfter keeps the end angle, so the arrow stays flipped
        // while the group is open.
        RotateAnimation rotate =
                new RotateAnimation(360, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        arrow.setAnimation(rotate);
    }

    private void animateCollapse() {
        RotateAnimation rotate =
                new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        arrow.setAnimation(rotate);
    }
}
