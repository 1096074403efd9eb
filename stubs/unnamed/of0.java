// Stands in for the task's failure listener.
package unnamed;

public interface of0 {
    void d(Exception e);
}
