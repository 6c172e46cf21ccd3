// Stand-in for pl.droidsonroids.gif.GifImageView (android-gif-drawable), whose native GIF decoder
// cannot load on the JVM: a plain ImageView, so a GIF shows as a still image.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    /**
     * Only this constructor exists here; the library class also has GifImageView(Context) and
     * constructors that take a style attribute.
     */
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
