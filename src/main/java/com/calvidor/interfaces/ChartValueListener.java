package com.calvidor.interfaces;

public interface ChartValueListener {
    public void onChartValueListener(int value, double percent, int mposition);
}
