// Stand-in for the chart library's line data: it keeps its data sets.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public LineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    public void setValueTextColor(int valueTextColor) {
    }

    /**
     * Does nothing; the library recalculates minimum and maximum here.
     */
    public void notifyDataChanged() {
    }
}
