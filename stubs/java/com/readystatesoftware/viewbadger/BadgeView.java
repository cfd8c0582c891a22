/* Stand-in for the android-viewbadger library (not served by any registry): a small text badge
 * shown on a view. */
package com.readystatesoftware.viewbadger;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class BadgeView extends TextView {
    private int badgePosition;

    public BadgeView(Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    public void setBadgePosition(int position) {
        badgePosition = position;
    }

    public int getBadgePosition() {
        return badgePosition;
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
