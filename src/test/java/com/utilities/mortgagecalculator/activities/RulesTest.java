/*
 * Checks the calculator's rules by handing values straight to
 * BmiCalculatorFragment.onActivityResult, the way a keypad result arrives, so a test can set many
 * values without opening dialogs. The whichValue codes used here are 2 for feet, 3 for inches, 4
 * for kilograms and 5 for centimetres. Each test starts on the calculator tab of a fresh launch
 * with the like prompt off, and reuses JobsTest's helpers.
 */
package com.utilities.mortgagecalculator.activities;

import static com.utilities.mortgagecalculator.activities.JobsTest.answer;
import static com.utilities.mortgagecalculator.activities.JobsTest.enter;
import static com.utilities.mortgagecalculator.activities.JobsTest.idle;
import static com.utilities.mortgagecalculator.activities.JobsTest.latestDialog;
import static com.utilities.mortgagecalculator.activities.JobsTest.launch;
import static com.utilities.mortgagecalculator.activities.JobsTest.page;
import static com.utilities.mortgagecalculator.activities.JobsTest.prefs;
import static com.utilities.mortgagecalculator.activities.JobsTest.records;
import static com.utilities.mortgagecalculator.activities.JobsTest.save;
import static com.utilities.mortgagecalculator.activities.JobsTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.bodymassindex.bmicalculator.R;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules that the jobs rest on: BMI bands, unit conversions, the keypad's edge cases, save
 * names, chart refresh and theme colours.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private BmiCalculatorFragment calculator;

    @Before
    public void openCalculator() {
        prefs().edit().putBoolean(JobsTest.LIKE_APP, false).commit();
        calculator = page(launch(), 0, BmiCalculatorFragment.class);
    }

    /** Hands a value to the calculator as the keypad does. */
    private void send(int whichValue, double amount) {
        // Skipping the keypad means amount arrives exactly as given, including values that no
        // keypad text would produce.
        Intent result = new Intent();
        result.putExtra("BmiCalculator.AMOUNT", amount);
        result.putExtra("BmiCalculator.WHICHVALUE", whichValue);
        calculator.onActivityResult(0, Activity.RESULT_OK, result);
    }

    private String field(int id) {
        return text(calculator.getView(), id);
    }

    @Test
    public void bmiBandsAtTheirEdgesAndNoLabelForNaN() {
        // At 100 cm the BMI equals the kilograms.
        send(5, 100);
        // Each value pins a boundary: 16.49 is still Severely Underweight and 16.5 is Underweight,
        // while 18.49, 24.9, 29.9, 34.9 and 39.9 already fall in the next band up.
        Object[][] bands = {{16.49, "Severely Underweight"}, {16.5, "Underweight"}, {18.49, "Normal"},
                {24.9, "Overweight"}, {29.9, "Moderate Obesity"}, {34.9, "Severe Obesity"},
                {39.9, "Massive Obesity"}};
        for (Object[] band : bands) {
            send(4, (Double) band[0]);
            assertEquals(band[1], field(R.id.bmi_label));
        }
        // The last band sent, 39.9, shows with its two decimals kept.
        assertEquals("Your BMI is: 39.90", field(R.id.bmi));
        send(4, 0);
        send(5, 0);
        // 0 kg over 0 cm is 0/0, which is NaN and matches no band, so the label is blank.
        assertEquals("", field(R.id.bmi_label));
    }

    @Test
    public void unitsConvertAndInchesSplitIntoFeet() {
        send(4, 68);
        // 68 kg / 0.45359 kg per lb ≈ 149.91 lb.
        assertEquals("149.91", field(R.id.weight_lb));
        send(5, 170);
        // 170 cm is 66.93 in, shown as 5 ft and a whole 6 in.
        assertEquals("5", field(R.id.height_ft));
        assertEquals("6", field(R.id.height_in));
        send(3, 14.5);
        // 14.5 in splits into 1 ft and 2.50 in, and 14.5 × 2.54 = 36.83 cm.
        assertEquals("1", field(R.id.height_ft));
        assertEquals("2.50", field(R.id.height_in));
        assertEquals("36.83", field(R.id.height_cm));
        // New feet keep the stored inches.
        send(2, 5);
        // 5 ft and 2.5 in make 62.5 in, and 62.5 × 2.54 = 158.75 cm.
        assertEquals("158.75", field(R.id.height_cm));
        // 183 cm is 72 whole inches: the stale 2.50 inches give way to 0.
        send(5, 183);
        assertEquals("6", field(R.id.height_ft));
        assertEquals("0", field(R.id.height_in));
    }

    @Test
    public void keypadCancelSendsNothingAndUnparsableTextSendsZero() {
        enter(calculator, R.id.weight_lb, "150");
        enter(calculator, R.id.height_ft, "5");
        enter(calculator, R.id.height_in, "6");
        // The negative button drops the typed 2, so weight and BMI stay as they were.
        enter(calculator, R.id.weight_lb, "2", DialogInterface.BUTTON_NEGATIVE);
        assertEquals("150", field(R.id.weight_lb));
        assertEquals("Your BMI is: 24.21", field(R.id.bmi));
        enter(calculator, R.id.weight_lb, "1..5");
        // Two dots make the text unparsable, so 0 is sent and the BMI reads 0.00 rather than
        // blank.
        assertEquals("0", field(R.id.weight_lb));
        assertEquals("Your BMI is: 0.00", field(R.id.bmi));
    }

    @Test
    public void nameOfOnlyQuotesIsNotSaved() {
        send(4, 70);
        send(5, 175);
        calculator.getView().findViewById(R.id.imgSave).performClick();
        idle();
        ((TextView) latestDialog().findViewById(R.id.userInput)).setText("''");
        // Once its apostrophes are removed this name is empty, and no record is written.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, records().size());
    }

    @Test
    public void chartTakesRecordsSavedSinceItWasBuilt() {
        save("first", 150, 68.04, 5, 6, 167.64, 24.21, 1000);
        BmiCalculatorActivity activity = (BmiCalculatorActivity) calculator.getActivity();
        BmiChartFragment chart = page(activity, 3, BmiChartFragment.class);
        // Saved after the chart page was built, so its charts start with one point.
        save("second", 160, 72.57, 5, 7, 170.18, 25.06, 2000);
        // Leaving the chart tab and coming back makes the page visible again, which rebuilds it
        // from storage.
        page(activity, 0, BmiCalculatorFragment.class);
        page(activity, 3, BmiChartFragment.class);
        LineChart bmiChart = chart.getView().findViewById(R.id.chart3);
        // Index 1 is the second record's BMI, present only after the rebuild.
        assertEquals(25.06, bmiChart.getData().getDataSetByIndex(0).getEntries().get(1).getY(), 0.001);
    }

    @Test
    public void topMenuDerivedFromBodyWhenCustomTopMenuIsOffAndLightShadesStopAtWhite() {
        // Custom top menu is off, so the stored #FF0000 must be ignored in favour of a shade of
        // the body colour.
        prefs().edit().putString("com.bodymassindex.bmicalculator.theme_color_body", "#C0C0C0")
                .putString("com.bodymassindex.bmicalculator.theme_color_top_menu", "#FF0000")
                .putBoolean("com.bodymassindex.bmicalculator.theme_color_enable_custom_top_menu_color", false)
                .commit();
        BmiCalculatorActivity activity = launch();
        // 0x86 is about 0.7 of 0xC0 per channel: 192 × 0.7 ≈ 134.
        assertEquals(0xFF868686, ((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor());
        GradientDrawable header = (GradientDrawable) activity.findViewById(R.id.nav_header_container).getBackground();
        // The header goes from the body colour, through a shade capped at white, to 0xE6, which is
        // 230, about 1.2 × 192.
        assertArrayEquals(new int[]{0xFFC0C0C0, 0xFFFFFFFF, 0xFFE6E6E6}, header.getColors());
    }
}
