/*
 * Plots stored BMI records as three line charts, for pounds, kilograms and BMI, using each
 * record's position in the list from getRecords("ASC") as its x value. setupCharts loads the
 * records, passes them to fillChartData and then styles the axes. It runs from onCreateView, or
 * from each setUserVisibleHint call once a view exists, so the charts reload whenever the page's
 * visibility hint changes. The chartsReady flag keeps onCreateView from building the charts a
 * second time. Storage is opened in onCreate and closed in onPause, and setupCharts reopens it
 * when needed.
 */
package com.utilities.mortgagecalculator.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bodymassindex.bmicalculator.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class BmiChartFragment extends BaseFragment {
    /**
     * Holds the pounds chart, while weightKgChart and bmiChart hold the other two series.
     */
    private LineChart weightChart;
    private LineChart weightKgChart;
    private LineChart bmiChart;
    /**
     * Set by setUserVisibleHint whenever a view exists. onCreateView then skips its own
     * setupCharts call.
     */
    private boolean chartsReady = false;
    /**
     * The records from the latest setupCharts call, read by fillChartData.
     */
    private ArrayList<BmiRecord> records;

    private BmiDataSource storage;

    /**
     * Reloads every time it runs, so records saved since the last run appear. With no records,
     * nothing is set and the charts keep whatever data they already had.
     */
    private void setupCharts()
    {
        // Called from setUserVisibleHint as well as onCreateView, so the storage is reopened if
        // onPause has closed it.
        if(!storage.isOpen()){
            storage.open();
        }

        records = storage.getRecords("ASC");

        if(records.size() > 0)
        {
            fillChartData();

            // Each chart draws its line from left to right over 2500 ms.
            weightChart.animateX(2500);
            weightKgChart.animateX(2500);
            bmiChart.animateX(2500);

            // Weight (LB) chart axes
            XAxis xAxis = weightChart.getXAxis();
            xAxis.setTextSize(11f);
            xAxis.setTextColor(Color.WHITE);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(false);
            // The x axis starts at 0 because the first record is plotted at x = 0.
            xAxis.setAxisMinimum(0f);

            YAxis leftAxis = weightChart.getAxisLeft();
            // The later setTextColor call wins, so the axis labels end up white.
            leftAxis.setTextColor(ColorTemplate.getHoloBlue());
            leftAxis.setAxisMinimum(0f);
            leftAxis.setDrawGridLines(true);
            leftAxis.setGranularityEnabled(true);
            leftAxis.setTextColor(Color.WHITE);

            YAxis yRight = weightChart.getAxisRight();
            yRight.setEnabled(false);

            xAxis = weightChart.getXAxis();
            // X labels are hidden because x is only a record's index and not a date.
            xAxis.setDrawLabels(false);

            // Weight (KG) chart axes
            xAxis = weightKgChart.getXAxis();
            xAxis.setTextSize(11f);
            xAxis.setTextColor(Color.WHITE);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(false);
            xAxis.setAxisMinimum(0f);

            leftAxis = weightKgChart.getAxisLeft();
            leftAxis.setTextColor(ColorTemplate.getHoloBlue());
            leftAxis.setAxisMinimum(0f);
            leftAxis.setDrawGridLines(true);
            leftAxis.setGranularityEnabled(true);
            leftAxis.setTextColor(Color.WHITE);

            yRight = weightKgChart.getAxisRight();
            yRight.setEnabled(false);

            xAxis = weightKgChart.getXAxis();
            xAxis.setDrawLabels(false);

            // BMI chart axes
            xAxis = bmiChart.getXAxis();
            xAxis.setTextSize(11f);
            xAxis.setTextColor(Color.WHITE);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(false);
            xAxis.setAxisMinimum(0f);

            leftAxis = bmiChart.getAxisLeft();
            leftAxis.setTextColor(ColorTemplate.getHoloBlue());
            leftAxis.setAxisMinimum(0f);
            leftAxis.setDrawGridLines(true);
            leftAxis.setGranularityEnabled(true);
            leftAxis.setTextColor(Color.WHITE);

            yRight = bmiChart.getAxisRight();
            yRight.setEnabled(false);

            xAxis = bmiChart.getXAxis();
            xAxis.setDrawLabels(false);
        }
    }

    private void fillChartData()
    {
        ArrayList<Entry> lbDataValues = new ArrayList<>();
        ArrayList<Entry> kgDataValues = new ArrayList<>();
        ArrayList<Entry> bmiDataValues = new ArrayList<>();

        // Record i is plotted at x = i in all three series, so the charts line up point for point.
        for(int i = 0; i <= records.size() - 1; i++)
        {
            // turn your data into Entry objects
            lbDataValues.add(new Entry(i, (float)records.get(i).getWeightLb()));
            kgDataValues.add(new Entry(i, (float)records.get(i).getWeightKg()));
            bmiDataValues.add(new Entry(i, (float)records.get(i).getBmi()));
        }

        // Only weightChart is checked because both branches always fill all three charts together.
        if (weightChart.getData() != null && weightChart.getData().getDataSetCount() > 0) {
            LineDataSet lbDataSet = (LineDataSet) weightChart
                    .getData().getDataSetByIndex(0);
            LineDataSet kgDataSet = (LineDataSet) weightKgChart
                    .getData().getDataSetByIndex(0);
            LineDataSet bmiDataSet = (LineDataSet) bmiChart
                    .getData().getDataSetByIndex(0);
            // Replaces the entries of the existing sets, keeping their styling. Each chart and its
            // data are then notified so ranges are recomputed before redrawing.
            lbDataSet.setEntries(lbDataValues);
            kgDataSet.setEntries(kgDataValues);
            bmiDataSet.setEntries(bmiDataValues);
            weightChart.getData().notifyDataChanged();
            weightChart.notifyDataSetChanged();
            weightKgChart.getData().notifyDataChanged();
            weightKgChart.notifyDataSetChanged();
            bmiChart.getData().notifyDataChanged();
            bmiChart.notifyDataSetChanged();
        } else {
            // On the first fill, each chart gets a new styled set: a yellow line for pounds, red
            // for kilograms and green for BMI.
            LineDataSet lbLineDataSet = new LineDataSet(
                    lbDataValues, "Weight (LB)");

            lbLineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            lbLineDataSet.setDrawCircles(false);
            lbLineDataSet.setLineWidth(2.0f);
            lbLineDataSet.setFillAlpha(65);
            lbLineDataSet.setColor(Color.YELLOW);
            lbLineDataSet.setFillColor(ColorTemplate.getHoloBlue());
            lbLineDataSet.setHighLightColor(Color.rgb(244, 117, 117));

            lbLineDataSet.setDrawCircleHole(false);

            // Values are drawn only while the set has fewer than 10 points.
            if(lbDataValues.size() >= 10) {
                lbLineDataSet.setDrawValues(false);
            } else {
                lbLineDataSet.setDrawValues(true);
            }

            LineData lbData = new LineData(
                    lbLineDataSet);
            lbData.setValueTextColor(Color.WHITE);
            weightChart.setData(lbData);

            LineDataSet kgLineDataSet = new LineDataSet(
                    kgDataValues, "Weight (KG)");

            kgLineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            kgLineDataSet.setDrawCircles(false);
            kgLineDataSet.setLineWidth(2.0f);
            kgLineDataSet.setFillAlpha(65);
            kgLineDataSet.setColor(Color.RED);
            kgLineDataSet.setFillColor(ColorTemplate.getHoloBlue());
            kgLineDataSet.setHighLightColor(Color.rgb(244, 117, 117));

            kgLineDataSet.setDrawCircleHole(false);

            // The same rule applies here as for the pounds set: values are drawn only below 10
            // points.
            if(kgDataValues.size() >= 10) {
                kgLineDataSet.setDrawValues(false);
            } else {
                kgLineDataSet.setDrawValues(true);
            }

            LineData kgData = new LineData(
                    kgLineDataSet);
            kgData.setValueTextColor(Color.WHITE);
            weightKgChart.setData(kgData);

            LineDataSet bmiLineDataSet = new LineDataSet(
                    bmiDataValues, "BMI)");

            bmiLineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            bmiLineDataSet.setDrawCircles(false);
            bmiLineDataSet.setLineWidth(2.0f);
            bmiLineDataSet.setFillAlpha(65);
            bmiLineDataSet.setColor(Color.GREEN);
            bmiLineDataSet.setFillColor(ColorTemplate.getHoloBlue());
            bmiLineDataSet.setHighLightColor(Color.rgb(244, 117, 117));

            bmiLineDataSet.setDrawCircleHole(false);

            if(bmiDataValues.size() >= 10) {
                bmiLineDataSet.setDrawValues(false);
            } else {
                bmiLineDataSet.setDrawValues(true);
            }

            LineData bmiData = new LineData(
                    bmiLineDataSet);
            bmiData.setValueTextColor(Color.WHITE);
            bmiChart.setData(bmiData);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Opened once here. onResume does not reopen it, so setupCharts does so on demand.
        storage = new BmiDataSource(getActivity());
        storage.open();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_bmi_chart, parent, false);

        AdView mAdView = v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        weightChart = v.findViewById(R.id.chart);
        // disable description text
        weightChart.getDescription().setEnabled(false);

        weightKgChart = v.findViewById(R.id.chart2);
        // disable description text
        weightKgChart.getDescription().setEnabled(false);

        bmiChart = v.findViewById(R.id.chart3);
        // disable description text
        bmiChart.getDescription().setEnabled(false);

        // Skipped when setUserVisibleHint has already built the charts.
        if (!chartsReady) {
            setupCharts();
        }

        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs for a visible or a hidden hint alike, reloading the charts whenever a view exists.
        if (getView() != null) {
            chartsReady = true;
            setupCharts();
        } else {
            // Cleared so the next onCreateView builds the charts itself.
            chartsReady = false;
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();

        storage.close();
    }

    @Override
    public void onResume()
    {
        // Storage stays closed after onPause until setupCharts reopens it.
        super.onResume();
    }
}
