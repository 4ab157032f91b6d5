/*
 * Thin static wrappers over Android graphics APIs. They create a SurfaceControl transaction and a
 * BlendMode colour filter, and set scale, translation and clip-to-bounds on a RenderNode;
 * noOpReset does nothing.
 */
package graphics;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.RenderNode;
import android.view.SurfaceControl;

public abstract class GraphicsHelpers {

    public static SurfaceControl.Transaction createSurfaceTransaction() {
        // Each call returns a new transaction, and its changes take effect only once it is
        // applied.
        return new SurfaceControl.Transaction();
    }

    public static void noOpReset() {
        // هیچ کاری انجام نمی‌شود
    }

    public static BlendModeColorFilter createBlendModeFilter(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }

    public static void setRenderNodeScaleY(RenderNode node, float scale) {
        // RenderNode setters return whether the value changed; these wrappers drop that result.
        node.setScaleY(scale);
    }

    public static void setRenderNodeClipToBounds(RenderNode node, boolean clipToBounds) {
        node.setClipToBounds(clipToBounds);
    }

    public static void setRenderNodeTranslationY(RenderNode node, float translation) {
        node.setTranslationY(translation);
    }
}
