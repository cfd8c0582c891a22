/*
 * Refreshes the logged-in session in the background using a stored long-term token, then notifies
 * a listener on the UI thread. A non-empty token triggers a login. A nonzero result clears the
 * stored login detail, while zero refreshes the rewards balance of the stored client details. The
 * listener fires whether or not a login was attempted.
 */
package com.calvidor.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.calvidor.enterprise.ServiceEnterprise;
import com.calvidor.manager.DataManager;
import com.calvidor.utils.LongTermTokenHolder;

public class DataUpdater extends AsyncTask<Boolean, Void, Void> {

    public interface DataUpdaterListener {
        void updated();
    }

    DataUpdaterListener listener;
    Context mContext;
    SharedPreferences sharedPreferences;

    public DataUpdater(Context context, DataUpdaterListener listener) {
        this.listener = listener;
        mContext = context;
        sharedPreferences = context.getSharedPreferences("PrefFile", Context.MODE_PRIVATE);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Boolean... isInBack) {
        String longTermToken = LongTermTokenHolder.instance.getToken();

        if (longTermToken != null && !longTermToken.equals("")) {
            int res = ServiceEnterprise.instance.loginWithAccessToken(mContext, longTermToken);
            // Any nonzero code counts as failure and sets the cached login detail to null.
            if (res != 0) {
                DataManager.getInstance().setMapDoLoginClientDetail(null);
            } else {
                DataManager.getInstance().getMapDoLoginClientDetail().getClientDetails().refreshRewardsBalance();
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);

        listener.updated();
    }
}
