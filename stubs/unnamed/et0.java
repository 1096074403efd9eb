// Stands in for the image loader's size-ready callback.
package unnamed;

public interface et0 {
}
