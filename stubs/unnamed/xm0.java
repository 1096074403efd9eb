// Stands in for the image loader's request handle.
package unnamed;

public interface xm0 {
}
