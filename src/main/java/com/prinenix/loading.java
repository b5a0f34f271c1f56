package com.prinenix;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A plain spinner dialog that the user cannot cancel. The constructor only keeps the activity,
 * so it may run in a field initialiser, before the activity has a window; the dialog is built
 * on the first startLoading.
 */
public class loading {

    private final Activity activity;
    private Dialog dialog;

    public loading(Activity activity) {
        this.activity = activity;
    }

    public void startLoading() {
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(new ProgressBar(activity));
            dialog.setCancelable(false);
        }
        dialog.show();
    }

    /**
     * Called after every data update, so it does nothing when no dialog is showing.
     */
    public void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
