package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The captions of one category, and the favourite flag the reader screen toggles.
 */
public class ContentRepository extends DatabaseHelper {

    public ContentRepository(Context context) {
        super(context);
    }

    public ArrayList<TextEntry> getContentsByCategory(int categoryId) {
        return readEntries("category_id = ?", String.valueOf(categoryId));
    }

    public void setFavorite(int id, int favorite) {
        helper.getWritableDatabase().execSQL("UPDATE contents SET favorite = ? WHERE id = ?",
                new Object[]{favorite, id});
    }
}
