package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

// Stands in for AndroidX AlertController: AlertParams holds what a dialog builder was given.
public class AlertController {
    public static class AlertParams {
        public int mIconId;
        public CharSequence mTitle, mMessage, mPositiveButtonText, mNegativeButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener, mNegativeButtonListener;
        public View mView;
    }
}
