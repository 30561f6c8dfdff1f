// Stand-in for the chart library's colour helper, as the chart screen calls it.
package b.a.a.a.i;

import android.graphics.Color;

public class a_2 {
    /** The chart accent colour. */
    public static int a() {
        return Color.rgb(0, 150, 136);
    }
}
