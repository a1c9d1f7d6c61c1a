/*
 * Keeps one shared progress dialog. init() stores the Context, show() opens a "Loading" dialog on
 * it, and hide() dismisses the dialog and clears the Context.
 */
package com.lanlevio.tictac.scene;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog {

    private static LoadingDialog instance = new LoadingDialog();

    private Context context;
    private ProgressDialog loadingDialog = null;

    private LoadingDialog() {
    }

    public static LoadingDialog GetInstance() {
        return instance;
    }

    /**
     * The Context is cleared, so init() must be called again before the next show().
     */
    public void hide() {
        if (loadingDialog != null)
            this.loadingDialog.dismiss();
        this.context = null;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void show() {
        loadingDialog = ProgressDialog.show(context, "", "Loading. Please wait...");
    }

}
