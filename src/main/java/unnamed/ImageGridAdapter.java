package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import studio.zenroro.sweet.coolcaptionsandstatus.DrawerActivity;
import studio.zenroro.sweet.coolcaptionsandstatus.R;

/** The drawer's strip of backgrounds; the last item adds a background from the gallery. */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.Holder> {

    public final DrawerActivity activity;

    public ImageGridAdapter(DrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(activity);
        int size = (int) (56 * activity.getResources().getDisplayMetrics().density);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size, size);
        params.setMargins(4, 4, 4, 4);
        image.setLayoutParams(params);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // position 28 is the "add background" item
        ((ImageView) holder.itemView).setImageResource(position < BackgroundImages.images.length
                ? BackgroundImages.images[position] : R.drawable.btn_add);
    }

    @Override
    public int getItemCount() {
        return BackgroundImages.images.length + 1;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(ImageView itemView) {
            super(itemView);
        }
    }
}
