/*
 * Drives the real BmiCalculatorActivity under Robolectric, one test per user job, and holds the
 * static helpers that RulesTest imports. launch builds the activity through setup and drains the
 * paused main looper. page, enter and answer then move through tabs, the keypad dialog and alert
 * buttons, idling after each step so posted work has run before anything is asserted. Records are
 * written and read straight through BmiDataSource, and started intents are taken off the
 * application shadow one at a time, in order.
 */
package com.utilities.mortgagecalculator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bodymassindex.bmicalculator.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One test a job of the app, driven through its screens as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    static final String LIKE_APP = "com.bodymassindex.bmicalculator.like_app";
    static final String COUNT_USAGE = "com.bodymassindex.bmicalculator.count_usage";
    private static final int[] KEYS = {R.id.keypad_0, R.id.keypad_1, R.id.keypad_2, R.id.keypad_3,
            R.id.keypad_4, R.id.keypad_5, R.id.keypad_6, R.id.keypad_7, R.id.keypad_8, R.id.keypad_9};

    /**
     * Runs before each test so no like prompt covers the screens; tests of the prompt set the key
     * back to true before launching.
     */
    @Before
    public void noLikePrompt() {
        prefs().edit().putBoolean(LIKE_APP, false).commit();
    }

    static SharedPreferences prefs() {
        Context context = RuntimeEnvironment.getApplication();
        // Mode 0 is MODE_PRIVATE, the same file AppRater opens through preference_file_key.
        return context.getSharedPreferences(context.getString(R.string.preference_file_key), 0);
    }

    static void idle() {
        // Robolectric's paused looper holds posted work until idled. Without this, dialogs,
        // fragment transactions and click results would not exist yet when asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static BmiCalculatorActivity launch() {
        // setup runs create, start, postCreate, resume and visible, so the views are attached and
        // laid out.
        BmiCalculatorActivity activity = Robolectric.buildActivity(BmiCalculatorActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Draws the screen and lets its animations, such as the drawer's slide, run to the end. */
    static void settle(BmiCalculatorActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Drawing runs each view's draw-time work, such as computeScroll, through which
        // DrawerLayout moves its settle; the 1x1 bitmap only gives draw a target.
        activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        idle();
    }

    static Intent nextStarted() {
        // Removes and returns the oldest started intent not yet read, or null when none is left,
        // so successive calls see successive launches.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static AlertDialog latestDialog() {
        // The most recently created AlertDialog; after one dialog leads to another, this is the
        // last one opened, not the first.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void answer(int button) {
        // getButton needs a shown dialog, so this follows the step that opened it. The idle lets
        // the click's handler and the dismissal run.
        latestDialog().getButton(button).performClick();
        idle();
    }

    static String text(View root, int id) {
        // The cast means id must name a TextView or a subclass such as a Button.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Selects a tab and returns the page fragment of the given type. */
    static <T extends Fragment> T page(BmiCalculatorActivity activity, int tab, Class<T> type) {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        idle();
        // Searches every fragment the activity's manager holds, not only the selected page, and
        // returns the first one of the type.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // A failure here, named by the type, means the tab did not create that page.
        throw new AssertionError(type.getSimpleName());
    }

    /** Taps a unit field, types the keys on the keypad and answers with the given button. */
    static void enter(Fragment fragment, int field, String keys, int button) {
        // Clicking the unit field opens the keypad dialog; the idle lets it appear before
        // latestDialog reads it.
        fragment.getView().findViewById(field).performClick();
        idle();
        AlertDialog keypad = latestDialog();
        for (char key : keys.toCharArray()) {
            // '.' is the dot key, 'C' is clear, and any other character is taken as a digit. So
            // "9C150.5" presses 9, clear, 1, 5, 0, dot, 5, while a letter would index KEYS out of
            // range.
            keypad.findViewById(key == '.' ? R.id.keypad_dot : key == 'C' ? R.id.keypad_clear : KEYS[key - '0']).performClick();
        }
        answer(button);
    }

    static void enter(Fragment fragment, int field, String keys) {
        // Defaults to the positive button, which sends the typed number.
        enter(fragment, field, keys, DialogInterface.BUTTON_POSITIVE);
    }

    static void save(String name, double lb, double kg, double ft, double in, double cm, double bmi, long time) {
        // Writes straight to storage, bypassing the save dialog, so a screen built earlier shows
        // the record only once it refreshes.
        BmiDataSource storage = new BmiDataSource(RuntimeEnvironment.getApplication());
        storage.open();
        storage.insertBmi(name, lb, kg, ft, in, cm, bmi, new Date(time));
        storage.close();
    }

    static void saveTwoRecords() {
        // The numbers agree: 150 lb is 68.04 kg, 5 ft 6 in is 167.64 cm, and 68.04 / 1.6764² ≈
        // 24.21. The times 1000 and 2000 make first the older record.
        save("first", 150, 68.04, 5, 6, 167.64, 24.21, 1000);
        save("second", 160, 72.57, 5, 7, 170.18, 25.06, 2000);
    }

    static List<BmiRecord> records() {
        BmiDataSource storage = new BmiDataSource(RuntimeEnvironment.getApplication());
        storage.open();
        // "ASC" returns saveTwoRecords' first record before its second.
        List<BmiRecord> records = storage.getRecords("ASC");
        storage.close();
        return records;
    }

    private void checkStarted(Class<?> activity) {
        // Consumes one started intent, so each check must match the next launch in order.
        assertEquals(activity.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void start() {
        BmiCalculatorActivity activity = launch();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        String[] titles = {"BMI", "Table", "History", "Chart"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        // A fresh preference file counts from 0, and each launch adds one.
        assertEquals(1, prefs().getInt(COUNT_USAGE, 0));
        launch();
        assertEquals(2, prefs().getInt(COUNT_USAGE, 0));
    }

    @Test
    public void likePromptNoStoresAndOpensFeedback() {
        // Overrides the @Before value so this launch shows the prompt.
        prefs().edit().putBoolean(LIKE_APP, true).commit();
        launch();
        assertEquals("Do you like this app?", shadowOf(latestDialog()).getMessage().toString());
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(prefs().getBoolean(LIKE_APP, true));
        checkStarted(FeedbackActivity.class);
    }

    @Test
    public void keypadSendsTypedNumberAndOtherUnitFollows() {
        BmiCalculatorFragment calculator = page(launch(), 0, BmiCalculatorFragment.class);
        // C clears the 9, so 150.5 is sent. The field shows two decimals and the kilograms follow:
        // 150.5 × 0.45359 ≈ 68.27.
        enter(calculator, R.id.weight_lb, "9C150.5");
        assertEquals("150.50", text(calculator.getView(), R.id.weight_lb));
        assertEquals("68.27", text(calculator.getView(), R.id.weight_kg));
    }

    @Test
    public void calculateShowsBmiAndSaveButtonOnlyWithAllFields() {
        BmiCalculatorFragment calculator = page(launch(), 0, BmiCalculatorFragment.class);
        View save = calculator.getView().findViewById(R.id.imgSave);
        enter(calculator, R.id.weight_lb, "150");
        // Save stays hidden until weight and height are both set.
        assertEquals(View.GONE, save.getVisibility());
        // An exact number of feet is a whole height, with 0 inches.
        enter(calculator, R.id.height_ft, "5");
        assertEquals("0", text(calculator.getView(), R.id.height_in));
        // Weight and feet alone already give a BMI: 68.04 kg over 1.524 m squared ≈ 29.29.
        assertEquals("Your BMI is: 29.29", text(calculator.getView(), R.id.bmi));
        enter(calculator, R.id.height_in, "6");
        calculator.getView().findViewById(R.id.calculateBtn).performClick();
        // At 66 in, which is 1.6764 m, the BMI is 24.21, inside the Normal band.
        assertEquals("Your BMI is: 24.21", text(calculator.getView(), R.id.bmi));
        assertEquals("Normal", text(calculator.getView(), R.id.bmi_label));
        assertEquals(View.VISIBLE, save.getVisibility());
    }

    @Test
    public void saveStoresRecordUnderTypedName() {
        BmiCalculatorFragment calculator = page(launch(), 0, BmiCalculatorFragment.class);
        enter(calculator, R.id.weight_kg, "70");
        enter(calculator, R.id.height_cm, "175");
        calculator.getView().findViewById(R.id.imgSave).performClick();
        idle();
        TextView name = latestDialog().findViewById(R.id.userInput);
        // The name box starts filled with today's date in MM/dd/yyyy.
        assertEquals(new SimpleDateFormat("MM/dd/yyyy").format(new Date()), name.getText().toString());
        name.setText("Anna's");
        answer(DialogInterface.BUTTON_POSITIVE);
        List<BmiRecord> records = records();
        assertEquals(1, records.size());
        // The apostrophe is dropped from the stored note.
        assertEquals("Annas", records.get(0).getNote());
        assertEquals(70, records.get(0).getWeightKg(), 0.001);
        // 70 / 1.75² = 22.857, hence 22.86.
        assertEquals(22.86, records.get(0).getBmi(), 0.01);
    }

    @Test
    public void historyListsRecordsAndSortFlipsAndIsRemembered() {
        saveTwoRecords();
        BmiHistoryFragment history = page(launch(), 2, BmiHistoryFragment.class);
        ListView list = history.getView().findViewById(R.id.list_bmi);
        assertEquals(View.GONE, history.getView().findViewById(R.id.txtEmpty).getVisibility());
        // Row 1 holds the older record, so the history opens newest first.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("first", text(row, R.id.txtBmiName));
        assertEquals("150LB", text(row, R.id.txtWeightPounds));
        assertEquals("68.04KG", text(row, R.id.txtWeightKG));
        assertEquals("5'", text(row, R.id.txtHeightFeet));
        assertEquals("6\"", text(row, R.id.txtHeightInches));
        // Centimetres lose their fraction rather than round, so 167.64 shows as 167.
        assertEquals("167CM", text(row, R.id.txtHeightCM));
        assertEquals("24.21", text(row, R.id.txtBmiValue));
        assertEquals(new SimpleDateFormat("MM/dd/yyyy").format(new Date(1000)), text(row, R.id.txtDateValue));

        // One tap switches to ascending order and stores "ASC", which a relaunch reads back.
        history.getView().findViewById(R.id.imgSort).performClick();
        assertEquals("first", ((BmiRecord) list.getAdapter().getItem(0)).getNote());
        assertEquals("ASC", prefs().getString("com.bodymassindex.bmicalculator.history_sort", null));
        history = page(launch(), 2, BmiHistoryFragment.class);
        list = history.getView().findViewById(R.id.list_bmi);
        assertEquals("first", ((BmiRecord) list.getAdapter().getItem(0)).getNote());
    }

    @Test
    public void historyShowsEmptyText() {
        BmiHistoryFragment history = page(launch(), 2, BmiHistoryFragment.class);
        assertEquals(View.VISIBLE, history.getView().findViewById(R.id.txtEmpty).getVisibility());
        assertEquals(View.GONE, history.getView().findViewById(R.id.imgSort).getVisibility());
    }

    @Test
    public void deleteRemovesRowAndRecord() {
        saveTwoRecords();
        BmiHistoryFragment history = page(launch(), 2, BmiHistoryFragment.class);
        ListView list = history.getView().findViewById(R.id.list_bmi);
        // Row 0 is the newer record under the default order, so deleting it, once the confirm
        // dialog is answered, leaves first.
        list.getAdapter().getView(0, null, list).findViewById(R.id.btnDelete).performClick();
        idle();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, list.getAdapter().getCount());
        List<BmiRecord> records = records();
        assertEquals(1, records.size());
        assertEquals("first", records.get(0).getNote());
    }

    @Test
    public void chartHoldsOnePointPerRecordOldestFirst() {
        saveTwoRecords();
        BmiChartFragment chart = page(launch(), 3, BmiChartFragment.class);
        int[] charts = {R.id.chart, R.id.chart2, R.id.chart3};
        // Labels must match the app's strings exactly, the BMI one included.
        String[] labels = {"Weight (LB)", "Weight (KG)", "BMI)"};
        float[][] values = {{150, 160}, {68.04f, 72.57f}, {24.21f, 25.06f}};
        for (int c = 0; c < charts.length; c++) {
            LineDataSet set = ((LineChart) chart.getView().findViewById(charts[c])).getData().getDataSetByIndex(0);
            assertEquals(labels[c], set.getLabel());
            assertEquals(2, set.getEntries().size());
            for (int i = 0; i < 2; i++) {
                // X is the record's position, oldest at 0, not its date.
                assertEquals(i, set.getEntries().get(i).getX(), 0);
                assertEquals(values[c][i], set.getEntries().get(i).getY(), 0.001);
            }
        }
    }

    @Test
    public void tablePageOpensWithBanner() {
        BmiTableFragment table = page(launch(), 1, BmiTableFragment.class);
        assertTrue(table.isResumed());
        // isShown needs the view and every ancestor visible and attached, so the banner is on
        // screen.
        assertTrue(table.getView().findViewById(R.id.adView).isShown());
    }

    @Test
    public void rateButtonYesOpensMarketNoOpensFeedback() {
        BmiCalculatorFragment calculator = page(launch(), 0, BmiCalculatorFragment.class);
        View rate = calculator.getView().findViewById(R.id.imgRate);
        rate.performClick();
        idle();
        // imgRate opens the like prompt first; its YES leads to the rate question checked next.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Would you like to rate? (5 star is best)", shadowOf(latestDialog()).getMessage().toString());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.bodymassindex.bmicalculator", nextStarted().getDataString());
        rate.performClick();
        idle();
        // On the second pass, NO on the like prompt opens feedback instead.
        answer(DialogInterface.BUTTON_NEGATIVE);
        checkStarted(FeedbackActivity.class);
    }

    static List<String> drawerTitles(BmiCalculatorActivity activity) {
        RecyclerView list = activity.findViewById(R.id.drawerList);
        List<String> titles = new ArrayList<>();
        // Only laid-out children are counted, and each row's root must be the TextView itself; the
        // h800dp qualifier on the drawer test leaves room for all six rows.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void drawerListsRateAppOnlyAfterThreeUsesAndTapActsOnTitle() {
        prefs().edit().putBoolean(LIKE_APP, true).putInt(COUNT_USAGE, 2).commit();
        // Starting from 2, this launch raises the count to 3 and still lacks Rate App; the next
        // launch raises it to 4 and lists it.
        assertFalse(drawerTitles(launch()).contains("Rate App"));
        BmiCalculatorActivity activity = launch();
        assertEquals(List.of("About", "Themes", "Rate App", "Share App", "More Apps...", "Web Version"),
                drawerTitles(activity));

        DrawerLayout drawer = activity.findViewById(R.id.main_layout);
        // false opens the drawer without animation, so one idle is enough.
        drawer.openDrawer(GravityCompat.START, false);
        idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        RecyclerView list = activity.findViewById(R.id.drawerList);
        // Child 5 is Web Version, the last of the six rows.
        View webVersion = list.getChildAt(5);
        float x = webVersion.getX() + 5, y = webVersion.getY() + 5;
        // A down and an up 10 ms apart at one point inside the row act as a tap; the +5 keeps the
        // point off the row's edge.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // The tap closes the drawer with animation, which settle carries through before the
        // drawer's state is checked.
        settle(activity);
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        prefs().edit().putBoolean(LIKE_APP, false).commit();
        // With like_app false, Rate App drops out whatever the count.
        assertFalse(drawerTitles(launch()).contains("Rate App"));
    }

    @Test
    public void aboutOpensSettingsWhoseEntryOpensLibraries() {
        // The handler is called directly with a null view; only the title chooses the action.
        launch().onNavItemSelected(null, "About");
        checkStarted(SettingsActivity.class);
        // Robolectric records started activities without running them, so the settings screen is
        // built here.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        settings.findViewById(R.id.txtOpenSourceLibraries).performClick();
        checkStarted(OpenSourceLibrariesActivity.class);
    }

    @Test
    public void themesStoresChosenColourAndAppliesIt() {
        BmiCalculatorActivity activity = launch();
        activity.onNavItemSelected(null, "Themes");
        // ColorPickerDialog is a framework DialogFragment on the platform FragmentManager, whose
        // pending transaction must be run by hand.
        activity.getFragmentManager().executePendingTransactions();
        idle();
        AlertDialog picker = latestDialog();
        // ColorPickerDialog sets the grid itself as the dialog's view, so the shadow hands it
        // back.
        GridLayout swatches = (GridLayout) shadowOf(picker).getView();
        assertEquals(5, swatches.getColumnCount());
        swatches.getChildAt(0).performClick();
        idle();
        assertFalse(picker.isShowing());
        assertEquals("#F44336", prefs().getString("com.bodymassindex.bmicalculator.theme_color_body", null));
        String top = prefs().getString("com.bodymassindex.bmicalculator.theme_color_top_menu", null);
        // Each channel of #AB2F26 is about 0.7 of the matching channel of #F44336: 0xF4 (244) ×
        // 0.7 ≈ 171, which is 0xAB.
        assertEquals("#AB2F26", top);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar shows the stored top-menu colour with full alpha.
        assertEquals(0xFFAB2F26, ((ColorDrawable) toolbar.getBackground()).getColor());
    }

    @Test
    public void rateAppShowsRateDialog() {
        launch().onNavItemSelected(null, "Rate App");
        assertEquals("Would you like to rate? (5 star is best)", shadowOf(latestDialog()).getMessage().toString());
    }

    @Test
    public void shareAppStartsChooserWithStoreLink() {
        launch().onNavItemSelected(null, "Share App");
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.bodymassindex.bmicalculator"));
    }

    @Test
    public void moreAppsOpensOtherAppScreenWhoseButtonsOpenStore() {
        launch().onNavItemSelected(null, "More Apps...");
        checkStarted(OtherAppActivity.class);
        OtherAppActivity other = Robolectric.buildActivity(OtherAppActivity.class).setup().get();
        idle();
        // Both buttons must lead to a store details page.
        for (int button : new int[]{R.id.btnMp3Player, R.id.btnGetMp3Player}) {
            other.findViewById(button).performClick();
            assertTrue(nextStarted().getDataString().startsWith("https://play.google.com/store/apps/details?id="));
        }
    }

    @Test
    public void webVersionStartsViewIntent() {
        launch().onNavItemSelected(null, "Web Version");
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://webapp.example/bmi.aspx", intent.getDataString());
    }

    @Test
    public void backClosesDrawerOrMovesTaskBackAndUpFinishesSingleFragmentScreen() {
        BmiCalculatorActivity activity = launch();
        DrawerLayout drawer = activity.findViewById(R.id.main_layout);
        drawer.openDrawer(GravityCompat.START, false);
        idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back closes it and the activity keeps running.
        activity.onBackPressed();
        settle(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        View page = page(activity, 2, BmiHistoryFragment.class).getView();
        // Back on a page with the drawer shut moves the task to the background rather than
        // finishing it.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(activity).isTaskMovedToBack());

        // Set before SettingsActivity is built, since its toolbar colour is read at creation.
        prefs().edit().putString("com.bodymassindex.bmicalculator.theme_color_top_menu", "#336699").commit();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Toolbar toolbar = settings.findViewById(R.id.toolbar);
        assertEquals(0xFF336699, ((ColorDrawable) toolbar.getBackground()).getColor());
        // Up, the home menu item, finishes the screen.
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void singleFragmentScreensOpenWithTheirFragment() {
        Object[][] screens = {
                {SettingsActivity.class, SettingsFragment.class},
                {OpenSourceLibrariesActivity.class, OpenSourceLibrariesFragment.class},
                {OtherAppActivity.class, OtherAppsFragment.class},
                {FeedbackActivity.class, FeedbackFragment.class},
                {BmiHistoryActivity.class, BmiHistoryFragment.class},
                {BmiTableActivity.class, BmiTableFragment.class}};
        for (Object[] screen : screens) {
            // The class array is untyped, hence the unchecked cast. Each screen must place its
            // fragment in fragmentContainer and resume it.
            @SuppressWarnings("unchecked")
            SingleFragmentActivity activity = Robolectric.buildActivity(
                    (Class<SingleFragmentActivity>) screen[0]).setup().get();
            idle();
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            assertEquals(screen[1], fragment.getClass());
            assertTrue(fragment.isResumed());
        }
    }
}
