package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import studio.zenroro.sweet.coolcaptionsandstatus.R;

/**
 * One page of ContentPagerAdapter: the entry's text and a button that marks or unmarks it as a
 * favorite. The entry is the adapter's own list item, so a page built again shows the new flag.
 */
public class ContentPageFragment extends Fragment {

    public TextEntry entry;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_content, container, false);
        ((TextView) view.findViewById(R.id.page_text)).setText(entry.content);
        final Button favoriteButton = view.findViewById(R.id.page_favorite);
        showFlag(favoriteButton);
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entry.favorite = entry.favorite == 1 ? 0 : 1;
                ContentRepository repository = new ContentRepository(v.getContext());
                repository.setFavorite(entry.id, entry.favorite);
                repository.close();
                showFlag(favoriteButton);
            }
        });
        return view;
    }

    private void showFlag(Button button) {
        button.setText(entry.favorite == 1 ? "Unfavorite" : "Favorite");
    }
}
