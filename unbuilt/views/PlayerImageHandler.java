/*
 * An InvocationHandler for a dynamic proxy tied to a PlayerView. When onImageAvailable is called,
 * it takes the Bitmap from the second argument and posts a TaskRunner with code 6, the view and
 * the bitmap through the view's C.
 */
package views;

import android.graphics.Bitmap;

import androidx.media3.ui.PlayerView;

import app.dispatch.TaskRunner;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class PlayerImageHandler implements InvocationHandler {

    public final PlayerView playerView;

    public PlayerImageHandler(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        final PlayerView target = this.playerView;

        // only the image-available callback is handled; all others are ignored
        if (method.getName().equals("onImageAvailable")) {
            // Requires at least two arguments with a Bitmap second; any other shape throws.
            Object bitmapObj = args[1];
            Bitmap bitmap = (Bitmap) bitmapObj;

            target.C.post(new TaskRunner(6, target, bitmap));
        }

        // Null suits void methods, but a proxied method with a primitive return type would throw
        // NullPointerException.
        return null;
    }
}
