package unnamed;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

/**
 * Reads categories and saved captions from ContentsDatabaseHelper's tables.
 */
public class DatabaseHelper {
    public final ContentsDatabaseHelper helper;

    public DatabaseHelper(Context context) {
        helper = new ContentsDatabaseHelper(context);
    }

    public ArrayList<Category> getCategories() {
        ArrayList<Category> categories = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT id, title FROM categories ORDER BY id", null);
        while (cursor.moveToNext()) {
            categories.add(new Category(cursor.getInt(0), cursor.getString(1)));
        }
        cursor.close();
        return categories;
    }

    public ArrayList<TextEntry> getFavorites() {
        return readEntries("favorite = 1");
    }

    /**
     * The entries matching the where clause, in id order.
     */
    final ArrayList<TextEntry> readEntries(String where, String... args) {
        ArrayList<TextEntry> entries = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT id, favorite, text FROM contents WHERE " + where + " ORDER BY id", args);
        while (cursor.moveToNext()) {
            entries.add(new TextEntry(cursor.getInt(0), cursor.getInt(1), cursor.getString(2)));
        }
        cursor.close();
        return entries;
    }

    public void close() {
        helper.close();
    }
}
