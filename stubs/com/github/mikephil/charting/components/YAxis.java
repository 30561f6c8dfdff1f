// Stand-in for the chart library's y axis: its styling calls draw nothing.
package com.github.mikephil.charting.components;

public class YAxis {
    public enum AxisDependency {
        /**
         * Only LEFT here; the library also has RIGHT.
         */
        LEFT
    }

    public void setTextColor(int textColor) {
    }

    public void setAxisMinimum(float minimum) {
    }

    public void setDrawGridLines(boolean drawGridLines) {
    }

    public void setGranularityEnabled(boolean enabled) {
    }

    public void setEnabled(boolean enabled) {
    }
}
