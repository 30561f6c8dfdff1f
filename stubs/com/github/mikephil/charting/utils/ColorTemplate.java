// Stand-in for the chart library's colour helper, as the chart screen calls it.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    /** The chart accent colour, holo blue. */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
