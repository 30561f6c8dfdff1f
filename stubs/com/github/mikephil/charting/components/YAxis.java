// Stand-in for the chart library's y axis: its styling calls draw nothing.
package com.github.mikephil.charting.components;

public class YAxis {
    public enum AxisDependency {
        LEFT
    }

    public void h(int textColor) {
    }

    public void D(float minimum) {
    }

    public void F(boolean drawGridLines) {
    }

    public void H(boolean granularity) {
    }

    public void g(boolean enabled) {
    }
}
