/*
 * Shows the login help screen with a back arrow and turns each card into a toggle: the three id
 * arrays are read at the same index, so tapping card i opens or closes filler i and switches icon
 * i between "+" and "-".
 */
package com.calvito.calvito.Login.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calvito.calvito.R;

/**
 * Login help, opened from the login screen: four questions, each a card whose answer (filler)
 * opens and closes when the card is tapped; the card's icon shows which.
 */
public class BantuanLogin extends AppCompatActivity {

    /**
     * The three arrays must keep the same length and order; the loop runs over LAYOUTS.length and
     * indexes the other two with the same i.
     */
    private static final int[] LAYOUTS = {R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4};
    private static final int[] ICONS = {R.id.icon1, R.id.icon2, R.id.icon3, R.id.icon4};
    private static final int[] FILLERS = {R.id.filler1, R.id.filler2, R.id.filler3, R.id.filler4};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bantuan_login);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.bantuan_login));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        for (int i = 0; i < LAYOUTS.length; i++) {
            TextView icon = (TextView) findViewById(ICONS[i]);
            TextView filler = (TextView) findViewById(FILLERS[i]);
            // Every answer starts closed, showing "+", whatever the layout file sets.
            filler.setVisibility(View.GONE);
            icon.setText("+");
            findViewById(LAYOUTS[i]).setOnClickListener(view -> {
                // Opens whenever the answer is anything but VISIBLE, so INVISIBLE also counts as
                // closed.
                boolean open = filler.getVisibility() != View.VISIBLE;
                filler.setVisibility(open ? View.VISIBLE : View.GONE);
                icon.setText(open ? "-" : "+");
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
