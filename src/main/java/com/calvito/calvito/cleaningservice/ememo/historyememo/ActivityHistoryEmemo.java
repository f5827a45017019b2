/*
 * Hosts the e-memo history fragment in the placeholder container of its layout.
 */
package com.calvito.calvito.cleaningservice.ememo.historyememo;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.calvito.calvito.R;

/**
 * Halaman ini untuk background, berisi fragment fragmentHistoryE-Memo
 */
public class ActivityHistoryEmemo extends AppCompatActivity {
    HistoryEmemo historyEmemoFragment;

    /**
     * Android calls this two-argument onCreate only for activities declared with a persistable
     * mode; otherwise the one-argument onCreate runs instead.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        setContentView(R.layout.activity_history_ememo);
        // The fragment is not created here. It is looked up in the placeholder and then put back
        // into that same container.
        historyEmemoFragment = (HistoryEmemo) getSupportFragmentManager().findFragmentById(R.id.placeholder);
        getSupportFragmentManager().beginTransaction().replace(R.id.placeholder, historyEmemoFragment).commit();
    }
}
