/*
 * Builds rectangular drawables whose linear gradient fades a base colour along a cubic alpha curve
 * toward the edge chosen by gravity. Each result is cached under a key made from the colour, the
 * stop count and the gravity. Every call, cached or new, returns a fresh mutated drawable from the
 * prototype's constant state. The shader factory rebuilds the gradient for the drawable's current
 * size.
 */
package com.ixdenex.base.common.utils;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.LruCache;
import android.view.Gravity;

public class ScrimUtil {

    /**
     * Only static methods; the class cannot be instantiated.
     */
    private ScrimUtil() { }

    /**
     * Holds up to 10 drawables. Each caller receives its own mutated copy of a cached instance,
     * so its state is not shared.
     */
    private static final LruCache<Integer, Drawable> cubicGradientScrimCache = new LruCache<>(10);

    public static Drawable makeCubicGradientScrimDrawable(int baseColor, int numStops, int gravity) {

        // Combines the three inputs as a 31-multiplier hash; overflow simply wraps within int.
        int cacheKey = baseColor;
        cacheKey = cacheKey * 31 + numStops;
        cacheKey = cacheKey * 31 + gravity;

        Drawable cachedGradient = cubicGradientScrimCache.get(cacheKey);

        if (cachedGradient != null) {
            // A cache hit still returns a new mutated drawable, so changes a caller makes do not
            // reach the cached prototype.
            return cachedGradient.getConstantState().newDrawable().mutate();
        }

        // At least two stops keep the divisor numStops - 1 above zero. The key uses the raw value,
        // so inputs of 0, 1 and 2 are cached separately although they give the same gradient.
        numStops = Math.max(numStops, 2);

        PaintDrawable paintDrawable = new PaintDrawable();
        paintDrawable.setShape(new RectShape());

        final int[] stopColors = new int[numStops];

        int red = Color.red(baseColor);
        int green = Color.green(baseColor);
        int blue = Color.blue(baseColor);
        int alpha = Color.alpha(baseColor);

        // 透明度按三次曲线变化
        for (int i = 0; i < numStops; i++) {
            // With 3 stops and alpha 255, x is 0, 0.5 and 1, opacity is 0, 0.125 and 1, and the
            // stop alphas are 0, 31 and 255.
            float x = i * 1.f / (numStops - 1);
            float opacity = MathUtil.constrain(0, 1, (float) Math.pow(x, 3));
            stopColors[i] = Color.argb((int) (alpha * opacity), red, green, blue);
        }

        float x1 = 0, y1 = 0;
        float x2 = 0, y2 = 0;

        // setup Gradient gravity
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                x1 = 1;
                break;
            case Gravity.RIGHT:
                x2 = 1;
                break;
        }
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                y1 = 1;
                break;
            case Gravity.BOTTOM:
                y2 = 1;
                break;
        }

        final float finalX1 = x1;
        final float finalY1 = y1;
        final float finalX2 = x2;
        final float finalY2 = y2;

        paintDrawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                // Called with the drawable's size; CLAMP repeats the end colours beyond the
                // gradient line.
                return new LinearGradient(finalX1 * width, finalY1 * height,
                        finalX2 * width, finalY2 * height,
                        stopColors, null, Shader.TileMode.CLAMP);
            }
        });

        // The cache stores the prototype itself, which callers never receive directly.
        cubicGradientScrimCache.put(cacheKey, paintDrawable);

        return paintDrawable.getConstantState().newDrawable().mutate();

    }


}
