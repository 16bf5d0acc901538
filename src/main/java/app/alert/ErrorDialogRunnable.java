/*
 * Builds and shows an alert dialog from the message and flags given to the constructor, so showing
 * it can be put off and handed off as a Runnable. isError picks the Error or Info title, and
 * singleButton picks either one Dismiss button or a Learn More and Dismiss pair.
 */
package app.alert;

import android.app.AlertDialog;
import android.content.Context;

import com.lorbenor.ertugrul.ringtones.MainApplication;

public final class ErrorDialogRunnable implements Runnable {
    public final Context context;
    public final String message;
    public final boolean isError;
    public final boolean singleButton;

    public ErrorDialogRunnable(
            final Context context,
            final String message,
            final boolean isError,
            final boolean singleButton) {
        this.context = context;
        this.message = message;
        this.isError = isError;
        this.singleButton = singleButton;
    }

    @Override
    public void run() {
        DialogFactory dialogFactory = MainApplication.appComponent.dialogFactory;
        AlertDialog.Builder builder = DialogFactory.createBuilder(context);

        builder.setMessage(message);

        if (isError) {
            builder.setTitle("Error");
        } else {
            builder.setTitle("Info");
        }

        if (singleButton) {
            builder.setNeutralButton("Dismiss", null);
        } else {
            // The Learn More click handler gets this runnable itself.
            builder.setPositiveButton(
                    "Learn More",
                    new LearnMoreListener(this)
            );
            // With a null listener, AlertDialog still closes the dialog when the button is tapped.
            builder.setNegativeButton("Dismiss", null);
        }

        builder.create().show();
    }
}
