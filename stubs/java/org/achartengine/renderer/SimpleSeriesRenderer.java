/* Stand-in for the achartengine library (not served by any registry): one slice's colour. */
package org.achartengine.renderer;

public class SimpleSeriesRenderer {
    /**
     * This starts at 0, which is fully transparent, whereas the library's renderer starts blue.
     */
    private int color;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
