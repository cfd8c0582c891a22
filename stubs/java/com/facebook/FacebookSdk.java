/* Plain stand-in for the Facebook SDK (a sign-in and social service, not rebuilt here):
 * initialising does nothing. */
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    public static void sdkInitialize(Context context) {
    }
}
