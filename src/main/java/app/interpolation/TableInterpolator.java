/*
 * Interpolator that maps t through a table of evenly spaced samples: inputs of 1 or more give 1,
 * inputs of 0 or less give 0, and values in between are linearly interpolated between neighbouring
 * entries.
 */
package app.interpolation;

import android.view.animation.Interpolator;

public abstract class TableInterpolator implements Interpolator {

  public final float[] table;
  public final float step;

  public TableInterpolator(float[] table) {
    this.table = table;
    // Spacing of the samples along t; a table of 5 entries gives 0.25. The table needs at least
    // two entries.
    step = 1f / (table.length - 1);
  }

  @Override
  public final float getInterpolation(float t) {
    if (t >= 1) {
      return 1;
    }
    if (t <= 0) {
      return 0;
    }
    // Pick the table segment containing t and interpolate between its two ends
    int position = Math.min((int)(t * (table.length - 1)), table.length - 2);
    // Example with 5 entries: t = 0.6 gives position 2, and (0.6 − 0.5) / 0.25 = 0.4, so the
    // result lies 0.4 of the way from table[2] to table[3].
    return table[position] + (t - position * step) / step * (table[position + 1] - table[position]);
  }
}
