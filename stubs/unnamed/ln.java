// Stands in for the image loader's bitmap decoder; f is its decode-format option key.
package unnamed;

public class ln {
    public static final String f = "bitmap.decode_format";
}
