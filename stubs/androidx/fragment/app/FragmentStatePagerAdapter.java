package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

// Stands in for AndroidX FragmentStatePagerAdapter: each page is a fresh fragment's view.
public abstract class FragmentStatePagerAdapter {
    private final FragmentManager fragmentManager;

    public FragmentStatePagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    /** The view of the page at position, made in container. */
    public View createPageView(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        fragment.activity = fragmentManager.activity;
        return fragment.onCreateView(LayoutInflater.from(fragment.activity), container, null);
    }
}
