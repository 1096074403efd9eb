package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.google.firebase.storage.FirebaseStorage;

import studio.zenroro.sweet.coolcaptionsandstatus.R;

/**
 * One page per stored picture: page n shows "jpg/image<n+1>.jpg" filling the page.
 */
public class ImagePagerAdapter extends FragmentStatePagerAdapter {
    public final int count;

    public ImagePagerAdapter(FragmentManager fragmentManager, int count) {
        super(fragmentManager);
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        ImagePage page = new ImagePage();
        Bundle arguments = new Bundle();
        arguments.putInt("position", position);
        page.setArguments(arguments);
        return page;
    }

    @Override
    public int getCount() {
        return count;
    }

    public static class ImagePage extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView image = (ImageView) inflater.inflate(R.layout.page_image, container, false);
            int position = getArguments().getInt("position");
            Glide.get(getContext()).getRequestManagerRetriever().get(getActivity()).asBitmap()
                    .load(FirebaseStorage.getInstance().getReference().child("jpg/image" + (position + 1) + ".jpg"))
                    .into(image);
            return image;
        }
    }
}
