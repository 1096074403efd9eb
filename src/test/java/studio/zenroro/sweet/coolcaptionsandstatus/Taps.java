package studio.zenroro.sweet.coolcaptionsandstatus;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

/** Taps list items through the list's own touch dispatch. */
final class Taps {
    /** Scrolls the item at position into view and taps its centre, apart from earlier taps. */
    static void tapItem(RecyclerView rv, int position) {
        // A pause, so this tap is no double tap, and lays the list out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 1));
        rv.scrollToPosition(position);
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        float x = item.getLeft() + item.getWidth() / 2f - rv.getScrollX();
        float y = item.getTop() + item.getHeight() / 2f - rv.getScrollY();
        long time = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
            rv.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
