package androidx.appcompat.app;

import android.content.Context;

// Stands in for AndroidX AlertDialog, built on the framework one.
public class AlertDialog extends android.app.AlertDialog {
    AlertDialog(Context context, AlertController.b p) {
        super(context);
        if (p.c != 0) setIcon(p.c);
        setTitle(p.e);
        if (p.g != null) setMessage(p.g);
        if (p.h != null) setButton(BUTTON_POSITIVE, p.h, p.i);
        if (p.j != null) setButton(BUTTON_NEGATIVE, p.j, p.k);
        if (p.o != null) setView(p.o);
    }

    public static class Builder {
        public final AlertController.b a = new AlertController.b();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public AlertDialog create() {
            return new AlertDialog(context, a);
        }
    }
}
