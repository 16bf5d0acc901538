package app.alert;

import android.app.AlertDialog;
import android.content.Context;

/** Makes the builders of the app's dialogs. */
public final class DialogFactory {
    public static AlertDialog.Builder createBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }
}
