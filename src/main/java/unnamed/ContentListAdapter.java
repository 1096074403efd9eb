package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * One row per entry, showing its text. Used by SecondActivity for a category and by
 * FavoriteActivity for the favorites.
 */
public class ContentListAdapter extends RecyclerView.Adapter<ContentListAdapter.Holder> {

    public final ArrayList<TextEntry> contents;

    public ContentListAdapter(ArrayList<TextEntry> contents) {
        this.contents = contents;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setPadding(32, 32, 32, 32);
        textView.setTextSize(16);
        return new Holder(textView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setText(contents.get(position).content);
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(TextView itemView) {
            super(itemView);
        }
    }
}
