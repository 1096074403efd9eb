package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * ThirdActivity's pages: count pages, page i showing contents.get(i).
 */
public class ContentPagerAdapter extends FragmentStatePagerAdapter {

    public final int count;
    public final ArrayList<TextEntry> contents;

    public ContentPagerAdapter(FragmentManager fragmentManager, int count, ArrayList<TextEntry> contents) {
        super(fragmentManager);
        this.count = count;
        this.contents = contents;
    }

    @Override
    public Fragment getItem(int position) {
        ContentPageFragment fragment = new ContentPageFragment();
        fragment.entry = contents.get(position);
        return fragment;
    }

    @Override
    public int getCount() {
        return count;
    }
}
