package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

// Stands in for AndroidX AlertController: b holds what a dialog builder was given.
public class AlertController {
    public static class b {
        public int c;
        public CharSequence e, g, h, j;
        public DialogInterface.OnClickListener i, k;
        public View o;
    }
}
