/* Stand-in for the achartengine library (not served by any registry): the slice under a touch. */
package org.achartengine.model;

public class SeriesSelection {
    private final int pointIndex;
    private final double value;

    /**
     * seriesIndex is dropped and has no getter, unlike the library's selection.
     */
    public SeriesSelection(int seriesIndex, int pointIndex, double value) {
        this.pointIndex = pointIndex;
        this.value = value;
    }

    public int getPointIndex() {
        return pointIndex;
    }

    public double getValue() {
        return value;
    }
}
