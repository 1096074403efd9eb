package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.storage.FirebaseStorage;

import studio.zenroro.sweet.coolcaptionsandstatus.MainActivity;
import studio.zenroro.sweet.coolcaptionsandstatus.R;

/**
 * The main screen's image strip: position n shows the stored picture "jpg/image<n+1>.jpg".
 */
public class ImagePreviewAdapter extends RecyclerView.Adapter<ImagePreviewAdapter.ImageHolder> {
    public final MainActivity activity;

    public ImagePreviewAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(activity).inflate(R.layout.item_image_preview, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        Glide.get(activity).getRequestManagerRetriever().get(activity).asBitmap()
                .load(FirebaseStorage.getInstance().getReference().child("jpg/image" + (position + 1) + ".jpg"))
                .into((ImageView) holder.itemView);
    }

    /**
     * The same 89 hosted images as PagerImageActivity.imageCount.
     */
    @Override
    public int getItemCount() {
        return 89;
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public ImageHolder(View itemView) {
            super(itemView);
        }
    }
}
