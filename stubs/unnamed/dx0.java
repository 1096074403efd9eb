// Stands in for the image loader's target: the loader calls d() on start, then j(resource) or g(null)
// on the main thread.
package unnamed;

import android.graphics.drawable.Drawable;

public interface dx0<R> {
    void a(et0 callback);

    void b();

    void c(et0 callback);

    void d(Drawable placeholder);

    void e();

    void f(xm0 request);

    void g(Drawable errorDrawable);

    xm0 h();

    void i(Drawable placeholder);

    void onDestroy();

    void j(Object resource);
}
