package unnamed;

/**
 * Told which list item was tapped.
 */
public interface ImageSelectListener {
    void onItemClick(int position);
}
