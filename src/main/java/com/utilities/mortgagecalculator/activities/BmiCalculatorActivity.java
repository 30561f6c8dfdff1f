/*
 * Runs the app's main screen: onCreate wires the toolbar, the navigation drawer fragment and four
 * tabs to a pager, counts the launch in shared preferences and paints the theme last. Theme colors
 * live in the bodyColor and topMenuColor fields and in shared preferences, under keys that
 * FragmentDrawer also reads. applyTheme reloads them and colors the status bar, toolbar, tabs,
 * main layout and drawer header. Drawer taps arrive through onNavItemSelected and are routed by
 * title. The Themes entry opens a color picker whose choice is saved and then reapplied through
 * applyTheme.
 */
package com.utilities.mortgagecalculator.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.bodymassindex.bmicalculator.R;
import com.google.android.material.tabs.TabLayout;
import com.utilities.mortgagecalculator.colorpicker.ColorPickerCallbacks;
import com.utilities.mortgagecalculator.colorpicker.ColorPickerDialog;

import bmi.core.app.adapter.SectionsPagerAdapter;
import bmi.core.app.util.AppRater;
import bmi.core.app.util.ColorUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Implements the drawer listener so FragmentDrawer can report taps back to this activity.
 */
public class BmiCalculatorActivity extends AppCompatActivity implements FragmentDrawer.NavItemSelectedListener {
    private Toolbar toolbar;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private SectionsPagerAdapter pagerAdapter;
    private FragmentDrawer navigationDrawer;
    /**
     * When false, applyTheme ignores the stored top menu color and derives one from bodyColor.
     */
    public boolean customTopMenuEnabled;
    /**
     * Both theme colors are kept as strings that Color.parseColor must accept, since every use
     * parses them.
     */
    public String topMenuColor;
    private Window window;
    private DrawerLayout drawerLayout;
    public String bodyColor;

    /**
     * Matches the drawer label text exactly, so renaming a label in the string array stops its
     * action; an unknown title does nothing.
     */
    private void handleDrawerSelection(String title) {
        Intent intent = null;
        String packageName = this.getPackageName();

        switch (title) {
            case "About":
                intent = new Intent(this, SettingsActivity.class);
                // The About entry opens SettingsActivity with request code 1.
                startActivityForResult(intent, 1);
                break;
            case "Themes":
              showColorPicker();
                break;
            case "Rate App":
                ColorUtils.showRateDialog(this);
                break;
            case "Share App":
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // The share text embeds the app name resource and a store link built from this
                // package name.
                String shareBody = "Hey, check out this beautiful "
                        + getResources().getString(R.string.app_name) + " app for android. https://play.google.com/store/apps/details?id="
                        + packageName;
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
                        "Best " + getResources().getString(R.string.app_name) + " App on Android");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                // Wrapping the intent in a chooser lets the user pick the target app each time.
                intent = Intent.createChooser(sharingIntent, "Share via");
                startActivity(intent);
                break;
            case "More Apps...":
                intent = new Intent(this, OtherAppActivity.class);
                startActivity(intent);
                break;
            case "Web Version":
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://webapp.example/bmi.aspx"));
                startActivity(intent);
                break;
        }
    }
 public void logTime(){
        Date eventDate=Calendar.getInstance().getTime();

 }
    public void showColorPicker() {
        // Seeds the picker with the current body color; parseColor throws if bodyColor is not a
        // valid color string.
        final int color = Color.parseColor(bodyColor);
        int[] colors = getApplicationContext().getResources().getIntArray(R.array.colors_array);

        ColorPickerDialog colorPicker = new ColorPickerDialog();
        colorPicker.initialize(R.string.title_color_picker,
                colors,
                color,
                5,
                colors.length);
        colorPicker.setOnColorSelectedListener(new ColorPickerCallbacks.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                // Masking with 0xFFFFFF drops the alpha byte, so e.g. 0xFF3366CC becomes
                // "#3366CC".
                bodyColor = String.format("#%06X", (0xFFFFFF & color));
                // The top menu color is derived from the new body color at factor 0.7 and saved,
                // overwriting any earlier top menu value.
                topMenuColor = String.format("#%06X", (0xFFFFFF & ColorUtils.adjustBrightness(bodyColor, 0.7)));
                // Store the theme color in preferences
                SharedPreferences prefs = getSharedPreferences(getString(R.string.preference_file_key), MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("com.bodymassindex.bmicalculator.theme_color_top_menu",
                        topMenuColor);
                editor.putString("com.bodymassindex.bmicalculator.theme_color_body",
                        bodyColor);
                // commit writes synchronously, so applyTheme below reads the new values back from
                // the same file.
                editor.commit();
                applyTheme();
            }
        });
        // Shown through the framework fragment manager, not the support one used for the drawer
        // and pager.
        colorPicker.show(getFragmentManager(), "colorpicker");
    }

    /**
     * Needs window, toolbar, tabLayout, drawerLayout and navigationDrawer to be assigned, so it
     * must be called after onCreate has found them, as both callers here do.
     */
    public void applyTheme() {
        SharedPreferences prefs = this.getSharedPreferences(
                getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        // Get the body color
        bodyColor = prefs.getString("com.bodymassindex.bmicalculator.theme_color_body",
                getApplicationContext().getResources().getString(R.string.default_body_color));
        topMenuColor = prefs.getString("com.bodymassindex.bmicalculator.theme_color_top_menu",
                getApplicationContext().getResources().getString(R.string.default_top_menu));

        // Read the gradient effect preference
        prefs.getBoolean("com.bodymassindex.bmicalculator.theme_color_enable_gradient_effect", true);

        customTopMenuEnabled = prefs.getBoolean("com.bodymassindex.bmicalculator.theme_color_enable_custom_top_menu_color", true);
        // With the custom top menu color turned off, the top bar follows the body color: bodyColor
        // at brightness factor 0.7, with alpha masked off.
        if (!customTopMenuEnabled) {
            topMenuColor = String.format("#%06X", 0xFFFFFF & ColorUtils.adjustBrightness(bodyColor, 0.7));
        }
        // Change menu colors
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Darken the top menu color for the status bar
            window.setStatusBarColor(ColorUtils.adjustBrightness(topMenuColor, 0.5));
        }
        // The toolbar and tab strip both take topMenuColor, while the tab indicator uses bodyColor
        // at factor 1.5.
        toolbar.setBackgroundColor(Color.parseColor(topMenuColor));
        tabLayout.setBackgroundColor(Color.parseColor(topMenuColor));
        tabLayout.setSelectedTabIndicatorColor(ColorUtils.adjustBrightness(bodyColor, 1.5));

        // The gradient is on by default; when it is off, the main layout gets the flat body color
        // instead.
        if (prefs.getBoolean("com.bodymassindex.bmicalculator.theme_color_enable_gradient_effect", true)) {
            // Create GradientDrawable with bodyColor, 140% of bodyColor and 110% of bodyColor
            GradientDrawable gradient_body = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{Color.parseColor(bodyColor),
                            ColorUtils.adjustBrightness(bodyColor, 1.4),
                            ColorUtils.adjustBrightness(bodyColor, 1.1)});

            // Apply the GradientDrawable to the main layout
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                // setBackground exists only from API 16, so older devices use
                // setBackgroundDrawable.
                drawerLayout.setBackgroundDrawable(gradient_body);
            } else {
                drawerLayout.setBackground(gradient_body);
            }
        } else {
            drawerLayout.setBackgroundColor(Color.parseColor(bodyColor));
        }

        // Apply a gradient color to the nav drawer header
        navigationDrawer.applyHeaderColor(bodyColor);
    }

    @Override
    public void onNavItemSelected(View view, String title) {
        // The drawer passes the label text rather than a position, which is what
        // handleDrawerSelection switches on.
        handleDrawerSelection(title);
    }

    @Override
    public void onBackPressed() {
        // main_layout is the DrawerLayout; an open drawer is closed first, so back does not leave
        // the screen while the drawer is showing.
        DrawerLayout drawer = findViewById(R.id.main_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById and before the drawer fragment is
        // looked up by id.
        setContentView(R.layout.activity_main);
        logTime();

        SharedPreferences prefs = this.getSharedPreferences(
                getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The launch count is 0 on first run; it is incremented and written back near the end of
        // onCreate.
        int countUsage = prefs.getInt("com.bodymassindex.bmicalculator.count_usage", 0);

        bodyColor = prefs.getString("com.bodymassindex.bmicalculator.theme_color_body",
                getApplicationContext().getResources().getString(R.string.default_body_color));
        topMenuColor = prefs.getString("com.bodymassindex.bmicalculator.theme_color_top_menu",
                getApplicationContext().getResources().getString(R.string.default_top_menu));

        // Read the gradient effect preference
        prefs.getBoolean("com.bodymassindex.bmicalculator.theme_color_enable_gradient_effect", true);

        customTopMenuEnabled = prefs.getBoolean("com.bodymassindex.bmicalculator.theme_color_enable_custom_top_menu_color", true);

        toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar before setUpDrawer builds the drawer toggle around
        // it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tabLayout = findViewById(R.id.tab_layout);
        window = getWindow();
        // Find the navigation drawer fragment
        navigationDrawer = (FragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        // Set up the drawer
        navigationDrawer.setUpDrawer(R.id.fragment_navigation_drawer, findViewById(R.id.main_layout), toolbar);
        // Set item selection listener
        navigationDrawer.setNavItemListener(this);

        // This is the same main_layout view passed to setUpDrawer, kept for applyTheme's
        // background painting.
        drawerLayout = findViewById(R.id.main_layout);

        // Show the like prompt as per user's preference
        boolean enableLikePrompt = prefs.getBoolean("com.bodymassindex.bmicalculator.like_app", true);
        // The like_app preference defaults to true, and FragmentDrawer reads the same key to
        // decide whether to show the rate entry.
        if (enableLikePrompt) {
            AppRater.showLikePrompt(this);
        }
        // Add Tabs
        TabLayout.Tab bmiTab = tabLayout.newTab();
        // The tab order BMI, Table, History, Chart gives tab positions 0 to 3, which are handed to
        // the pager.
        bmiTab.setText("BMI");
        tabLayout.addTab(bmiTab);
        TabLayout.Tab tableTab = tabLayout.newTab();
        tableTab.setText("Table");
        tabLayout.addTab(tableTab);
        TabLayout.Tab historyTab = tabLayout.newTab();
        historyTab.setText("History");
        tabLayout.addTab(historyTab);
        TabLayout.Tab chartTab = tabLayout.newTab();
        chartTab.setText("Chart");
        tabLayout.addTab(chartTab);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager = findViewById(R.id.pager);
        // The adapter is told the tab count (4 here), so every tab must be added before this line.
        pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());

        viewPager.setAdapter(pagerAdapter);
        // Page swipes update the selected tab, and the listener below moves the pager when a tab
        // is tapped, keeping the two in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        //Increase the usage count
        editor.putInt("com.bodymassindex.bmicalculator.count_usage", countUsage + 1);
        // count_usage grows by one for every onCreate of this activity; applyTheme then runs last,
        // once every view it touches has been found.
        editor.commit();

        // Apply the theme settings from preferences
        applyTheme();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
