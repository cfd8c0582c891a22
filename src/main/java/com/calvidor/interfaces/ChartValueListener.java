/*
 * Callback receiving a chart value, its index and a friend id.
 */
package com.calvidor.interfaces;

public interface ChartValueListener {
    public void onChartValueListener(int index, double value, int friendId);
}
