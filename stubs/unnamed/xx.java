// Stands in for the image loader's GIF options; a is its decode-format option key.
package unnamed;

public class xx {
    public static final String a = "gif.decode_format";
}
