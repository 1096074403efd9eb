package androidx.recyclerview.widget;

// Stands in for AndroidX LinearLayoutManager: the list's orientation.
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
