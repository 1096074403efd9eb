package unnamed;

/**
 * One caption of the contents table. favorite is 1 when the caption is saved, else 0.
 */
public class TextEntry {
    public int id;
    public int favorite;
    public String content;

    public TextEntry(int id, int favorite, String content) {
        this.id = id;
        this.favorite = favorite;
        this.content = content;
    }
}
