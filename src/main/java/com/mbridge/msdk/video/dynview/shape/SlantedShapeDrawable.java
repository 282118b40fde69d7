/*
 * Paints two regions of a width-by-height area, separated by a slanted band, either with one fixed
 * translucent colour or with a cover-scaled bitmap per region. Orientation 1 stacks the regions
 * top and bottom; any other value puts them left and right. The Builder collects the settings, and
 * the private constructor copies them once, so the draw geometry uses the builder's width and
 * height, not the drawable's bounds. Both regions share one Paint and one Matrix, which the draw
 * helpers reconfigure for every path they paint.
 */
package com.mbridge.msdk.video.dynview.shape;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

import app.trace.TraceLogger;

public final class SlantedShapeDrawable extends ShapeDrawable {

    private Bitmap topBitmap;
    private Bitmap bottomBitmap;
    /**
     * When true, both regions get the flat colour and the bitmaps are ignored; when false, a
     * region whose bitmap is null or recycled is left unpainted.
     */
    private boolean useColorFill = false;
    private int orientation;
    /**
     * Half the horizontal or vertical run of the dividing line: it runs from centre+slantWidth at
     * one edge to centre-slantWidth at the other.
     */
    private int slantWidth;
    /**
     * Each region is pulled back by gap from the dividing line, leaving a band 2*gap wide between
     * them.
     */
    private int gap;
    private float width;
    private float height;

    private Paint paint;
    private Matrix matrix;

    @Override
    public final void draw(Canvas canvas) {
        // ShapeDrawable paints its RectShape with its own paint first; the two regions are then
        // drawn over it.
        super.draw(canvas);
        if (orientation == 1) {
            // Example with height 800, width 600, slantWidth 100, gap 10: halfHeight 400, the top
            // region's lower edge runs from y 490 at the left to 290 at the right, and the bottom
            // region starts at 510 and 310, a 20 px vertical gap.
            float halfHeight = height / 2.0f;
            // top
            Path topPath = new Path();
            topPath.moveTo(0, 0);
            topPath.lineTo(0, halfHeight + slantWidth - gap);
            topPath.lineTo(width, halfHeight - slantWidth - gap);
            topPath.lineTo(width, 0);

            if (useColorFill) {
                // Each region sits in its own try, so an exception while painting one region still
                // lets the other be drawn.
                try {
                    drawColorPath(canvas, topPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (topBitmap != null && !topBitmap.isRecycled()) {
                    try {
                        drawBitmapPath(canvas, topPath, topBitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // bottom
            Path bottomPath = new Path();
            bottomPath.moveTo(0, halfHeight + slantWidth + gap);
            bottomPath.lineTo(0, height);
            bottomPath.lineTo(width, height);
            bottomPath.lineTo(width, halfHeight - slantWidth + gap);
            if (useColorFill) {
                try {
                    drawColorPath(canvas, bottomPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (bottomBitmap != null && !bottomBitmap.isRecycled()) {
                    try {
                        drawBitmapPath(canvas, bottomPath, bottomBitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Example with width 1000, height 500 and the default slantWidth and gap: halfWidth
            // 500, the left region's edge runs from x 590 at the top to 390 at the bottom, and the
            // right region's edge runs from 610 to 410.
            float halfWidth = width / 2.0f;
            // left
            Path leftPath = new Path();
            leftPath.moveTo(0, 0);
            leftPath.lineTo(0, height);
            leftPath.lineTo(halfWidth - slantWidth - gap, height);
            leftPath.lineTo(halfWidth + slantWidth - gap, 0);
            if (useColorFill) {
                try {
                    drawColorPath(canvas, leftPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // In side-by-side mode topBitmap fills the left region and bottomBitmap the right.
                if (topBitmap != null && !topBitmap.isRecycled()) {
                    try {
                        drawBitmapPath(canvas, leftPath, topBitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // right
            Path rightPath = new Path();
            rightPath.moveTo(halfWidth + slantWidth + gap, 0);
            rightPath.lineTo(width, 0);
            rightPath.lineTo(width, height);
            rightPath.lineTo(halfWidth - slantWidth + gap, height);
            if (useColorFill) {
                try {
                    drawColorPath(canvas, rightPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if(bottomBitmap != null && !bottomBitmap.isRecycled()) {
                    try {
                        drawBitmapPath(canvas, rightPath, bottomBitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public final int getOpacity() {
        TraceLogger.track("kyclkd3_1693364401420");
        TraceLogger.track("xhwaod3_1693364401420");
        // Reported as translucent because the band between the regions stays unpainted and the
        // fill colour has partial alpha.
        return PixelFormat.TRANSLUCENT;
    }

    private void drawBitmapPath(Canvas canvas, Path path, Bitmap bitmap) {
        boolean isSaveCount = (canvas == null || path == null || bitmap == null || bitmap.isRecycled());
        if (isSaveCount) {
            TraceLogger.note("tiivec2_1693364401420");
            return;
        }
        int bitmapW = bitmap.getWidth();
        int bitmapH = bitmap.getHeight();
        boolean isMatrix = (bitmapW != 0 && bitmapH != 0);
        if (isMatrix) {
            // The larger ratio makes the bitmap cover the full area, e.g. a 300x200 bitmap in
            // 600x800 gives max(2, 4) = 4, drawn 1200x800 from the top-left corner and cropped by
            // the path.
            float scale = Math.max(width / bitmapW, height / bitmapH);
            if (matrix == null) {
                matrix = new Matrix();
            }
            matrix.reset();
            matrix.preScale(scale, scale);
        }
        // CLAMP repeats the edge pixels if the scaled bitmap falls short of the path; the shader
        // origin is (0,0), so both regions align to the drawable's top-left.
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        bitmapShader.setLocalMatrix(matrix);
        paint.setShader(bitmapShader);
        canvas.drawPath(path, paint);
        TraceLogger.note("tiivec2_1693364401420");
    }

    private void drawColorPath(Canvas canvas, Path path) {
        // Only the colour is set here, so colour mode relies on no shader having been put on the
        // shared paint; shaders are set only in bitmap mode.
        paint.setColor(Color.parseColor("#40EAEAEA"));
        canvas.drawPath(path, paint);
        TraceLogger.record("gphiyb1_1693364401420");
    }

    /**
     * Copies every builder value once; later changes to the Builder do not reach this drawable,
     * though the bitmaps are the same objects.
     */
    private SlantedShapeDrawable(Builder builder) {
        super(Builder.getShape(builder));
        this.topBitmap = Builder.getTopBitmap(builder);
        this.bottomBitmap = Builder.getBottomBitmap(builder);
        this.useColorFill = Builder.isColorFill(builder);
        this.orientation = Builder.getOrientation(builder);
        this.slantWidth = Builder.getSlantWidth(builder);
        this.gap = Builder.getGap(builder);
        this.width = Builder.getWidth(builder);
        this.height = Builder.getHeight(builder);

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        matrix = new Matrix();

    }

    public static Builder builder() {
        return new Builder();
    }

    public interface DrawableBuilder {

        DrawableBuilder setTopBitmap(Bitmap bitmap);

        DrawableBuilder setBottomBitmap(Bitmap bitmap);

        DrawableBuilder setColorFill(boolean colorful);

        DrawableBuilder setHeight(float height);

    }

    /**
     * The setters return DrawableBuilder, which lacks setOrientation, setWidth and build, so those
     * must be called on a Builder reference. Width and height default to 0, which collapses the
     * paths to nothing.
     */
    public final static class Builder implements DrawableBuilder {

        private RectShape shape;
        private Bitmap topBitmap;
        private Bitmap bottomBitmap;
        private boolean colorFill;
        private float height;
        private float width;
        private int orientation;
        /**
         * Default slant, used because the Builder has no setter for it.
         */
        private int slantWidth = 100; //斜面宽度
        /**
         * Default gap, likewise fixed because no setter exists.
         */
        private int gap = 10; //间隙

        public static RectShape getShape(Builder builder) {
            return builder.shape;
        }

        public static Bitmap getTopBitmap(Builder builder) {
            return builder.topBitmap;
        }

        public static Bitmap getBottomBitmap(Builder builder) {
            return builder.bottomBitmap;
        }

        public static boolean isColorFill(Builder builder) {
            return builder.colorFill;
        }

        public static int getOrientation(Builder builder) {
            TraceLogger.note("mwfdnc2_1693364402032");
            return builder.orientation;
        }

        public static int getSlantWidth(Builder builder) {
            return builder.slantWidth;
        }

        public static int getGap(Builder builder) {
            TraceLogger.mark("pjzbfa0_1693364402032");
            int sgap = builder.gap;
            TraceLogger.mark("pjzbfa0_1693364402032");
            return sgap;
        }

        public static float getWidth(Builder builder) {
            return builder.width;
        }

        public static float getHeight(Builder builder) {
            return builder.height;
        }

        /**
         * Each Builder starts with a fresh RectShape that becomes the ShapeDrawable's shape.
         */
        private Builder() {
            shape = new RectShape();
        }

        @Override
        public final DrawableBuilder setTopBitmap(Bitmap bitmap) {
            this.topBitmap = bitmap;
            return this;
        }

        @Override
        public final DrawableBuilder setBottomBitmap(Bitmap bitmap) {
            this.bottomBitmap = bitmap;
            return this;
        }

        @Override
        public final DrawableBuilder setColorFill(boolean colorful) {
            this.colorFill = colorful;
            return this;
        }

        @Override
        public final DrawableBuilder setHeight(float height) {
            this.height = height;
            return this;
        }

        public final DrawableBuilder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public final DrawableBuilder setWidth(float width) {
            this.width = width;
            return this;
        }

        public final SlantedShapeDrawable build() {
            TraceLogger.record("revpib1_1693364402032");
            return new SlantedShapeDrawable(this);
        }

    }

}
