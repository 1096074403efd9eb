package androidx.appcompat.app;

import android.content.Context;

// Stands in for AndroidX AlertDialog, built on the framework one.
public class AlertDialog extends android.app.AlertDialog {
    AlertDialog(Context context, AlertController.AlertParams p) {
        super(context);
        if (p.mIconId != 0) setIcon(p.mIconId);
        setTitle(p.mTitle);
        if (p.mMessage != null) setMessage(p.mMessage);
        if (p.mPositiveButtonText != null) setButton(BUTTON_POSITIVE, p.mPositiveButtonText, p.mPositiveButtonListener);
        if (p.mNegativeButtonText != null) setButton(BUTTON_NEGATIVE, p.mNegativeButtonText, p.mNegativeButtonListener);
        if (p.mView != null) setView(p.mView);
    }

    public static class Builder {
        public final AlertController.AlertParams P = new AlertController.AlertParams();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public AlertDialog create() {
            return new AlertDialog(context, P);
        }
    }
}
