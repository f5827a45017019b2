/*
 * Screen shown when there is no connection: it inflates its layout and sets up a toolbar with a
 * back arrow and a fixed title.
 */
package com.calvito.calvito.Menu.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calvito.calvito.R;

public class NoConnection extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.no_connection);

        initToolbar();
    }

    private void initToolbar()
    {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        // setSupportActionBar must run before these calls so the title and up button apply to this
        // toolbar.
        getSupportActionBar().setTitle("NO CONNECTION");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
