package unnamed;

import studio.zenroro.sweet.coolcaptionsandstatus.R;

/** The built-in caption backgrounds, in the order the drawer's strip shows them. */
public class BackgroundImages {

    public static final int[] images = {
            R.drawable.bg_1,
            R.drawable.bg_2,
            R.drawable.bg_3,
            R.drawable.bg_4,
            R.drawable.bg_5,
            R.drawable.bg_6,
            R.drawable.bg_7,
            R.drawable.bg_8,
            R.drawable.bg_9,
            R.drawable.bg_10,
            R.drawable.bg_11,
            R.drawable.bg_12,
            R.drawable.bg_13,
            R.drawable.bg_14,
            R.drawable.bg_15,
            R.drawable.bg_16,
            R.drawable.bg_17,
            R.drawable.bg_18,
            R.drawable.bg_19,
            R.drawable.bg_20,
            R.drawable.bg_21,
            R.drawable.bg_22,
            R.drawable.bg_23,
            R.drawable.bg_24,
            R.drawable.bg_25,
            R.drawable.bg_26,
            R.drawable.bg_27,
            R.drawable.bg_28
    };
}
