package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

// Stands in for AndroidX Toolbar: the framework toolbar.
public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
