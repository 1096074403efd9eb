// Stands in for the image loader's plain request options.
package unnamed;

public class jn0 extends y8 {
}
