/* Stand-in for the achartengine library (not served by any registry): the pie's slice values
 * (slice names are not drawn: the chart shows no labels). */
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class CategorySeries {
    private final List<Double> values = new ArrayList<Double>();

    /**
     * The title is not kept, unlike the library's series, which stores it.
     */
    public CategorySeries(String title) {
    }

    public void add(String category, double value) {
        values.add(value);
    }

    public void clear() {
        values.clear();
    }

    public int getItemCount() {
        return values.size();
    }

    public double getValue(int index) {
        return values.get(index);
    }
}
