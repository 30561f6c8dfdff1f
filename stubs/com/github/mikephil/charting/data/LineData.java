// Stand-in for the chart library's line data: it keeps its data sets.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    /** The number of data sets. */
    public int f() {
        return dataSets.size();
    }

    /** The data set at index. */
    public LineDataSet e(int index) {
        return dataSets.get(index);
    }

    public void s(int valueTextColor) {
    }

    /** Tells the data that its sets changed. */
    public void r() {
    }
}
