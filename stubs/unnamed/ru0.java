// Stands in for the cloud storage reference: a path under the storage base URL.
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;

public class ru0 {
    public final String baseUrl;
    public final String path;

    public ru0(String baseUrl, String path) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        this.path = path;
    }

    /** The child reference at the given path, relative to this one. */
    public ru0 d(String child) {
        return new ru0(baseUrl, path.isEmpty() ? child : path + "/" + child);
    }

    public URL url() throws MalformedURLException {
        return new URL(baseUrl + path);
    }
}
