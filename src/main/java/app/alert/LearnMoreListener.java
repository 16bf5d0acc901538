package app.alert;

import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;

/** Learn More on an alert: opens a web search for the alert's message. */
public final class LearnMoreListener implements DialogInterface.OnClickListener {
    public final ErrorDialogRunnable alert;

    public LearnMoreListener(ErrorDialogRunnable alert) {
        this.alert = alert;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, alert.message);
        alert.context.startActivity(intent);
    }
}
