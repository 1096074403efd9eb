// Stands in for the task's success listener.
package unnamed;

public interface yf0<T> {
    void c(T result);
}
