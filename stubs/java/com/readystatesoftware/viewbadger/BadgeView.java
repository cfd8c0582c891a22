/* Stand-in for the android-viewbadger library (not served by any registry): a small text badge
 * shown on a view. */
package com.readystatesoftware.viewbadger;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class BadgeView extends TextView {
    public BadgeView(Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    /** The badge is the view itself here, so where it sits on its target does not apply. */
    public void setBadgePosition(int position) {
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
