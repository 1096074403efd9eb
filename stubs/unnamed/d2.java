package unnamed;

import android.content.Context;

// Stand-in for the ad service's banner size; a() gives an adaptive size for a width in dp.
public class d2 {
    public static d2 a(Context context, int widthDp) {
        return new d2();
    }
}
