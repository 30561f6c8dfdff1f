/*
 * Base activity that hosts one fragment under a themed toolbar; subclasses supply the fragment
 * through createFragment. onCreate sets the layout, installs the toolbar as the action bar with an
 * up button, and colours it from the saved theme preference. It adds the fragment only when the
 * container is empty, so after recreation the restored fragment is kept instead of being
 * duplicated. The up button finishes the activity.
 */
package com.utilities.mortgagecalculator.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import bmi.core.app.util.ColorUtils;

import com.bodymassindex.bmicalculator.R;

public abstract class SingleFragmentActivity extends AppCompatActivity {
    private Toolbar toolbar;

    protected abstract Fragment createFragment();

    /**
     * Reads the top menu colour from the app's private preferences, falling back to the default
     * string resource. The value must be a string Color.parseColor accepts, such as "#3F51B5".
     * Depends on the toolbar field, so it can only run after onCreate has found the toolbar.
     */
    public void applyThemeColor() {
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        String topMenuColor = sharedPreferences.getString("com.bodymassindex.bmicalculator.theme_color_top_menu", getResources().getString(R.string.default_top_menu));

        // Window.setStatusBarColor exists from API 21 onward, hence the version check; older
        // devices keep their default status bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Status bar gets a shade of the toolbar colour
            window.setStatusBarColor(ColorUtils.adjustBrightness(topMenuColor, 0.5));
        }
        toolbar.setBackgroundColor(Color.parseColor(topMenuColor));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);


        applyThemeColor();

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragmentContainer);

        // The container is empty only on first creation; after a configuration change the fragment
        // manager has already restored the earlier fragment.
        if(fragment == null) {
            fragment = createFragment();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fragmentContainer, fragment);
            transaction.commit();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home is the up arrow enabled in onCreate; it closes this activity rather than navigating
        // to a parent screen.
        if(id == android.R.id.home) {
            finish();
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }



    /**
     * Only calls super, adding no behaviour of its own.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
