package unnamed;

/**
 * One row of the categories table: its id and the title shown on the main list.
 */
public class Category {
    public int id;
    public String title;

    public Category(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
