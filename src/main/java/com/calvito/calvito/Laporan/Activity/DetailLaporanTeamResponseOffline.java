package com.calvito.calvito.Laporan.Activity;

import android.content.Intent;

import com.calvito.calvito.Utility.FullScreenImageOffline;

/**
 * A team-response report saved on the device, handed whole in the "data" extra by
 * LaporanTeamResponseOffline; its pictures are content or file Uris.
 */
public class DetailLaporanTeamResponseOffline extends DetailLaporanTeamResponse {

    @Override
    protected void openPicture(String url) {
        Intent intent = new Intent(this, FullScreenImageOffline.class);
        intent.putExtra("picture", url);
        intent.putExtra("urlType", 0);
        startActivity(intent);
    }
}
