/*
 * Renders parsed receipt rows into one ARGB bitmap of a given width, so a print preview can be
 * shown as an image. initData must be called first to supply the rows and the width.
 * createPrintView then runs two passes: it measures each row with a StaticLayout to add up the
 * total height, and it allocates the bitmap and draws each row below the previous one. size1 is
 * the base line height, doubled for 2X and 4X rows.
 */
package com.ixdenex.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.norlarix.print.format.PrintStyle;
import com.norlarix.print.format.TextPrintFormat;
import com.ixdenex.tablet.BaseApp;

import java.util.List;

public class MyCanvas extends View {

    /**
     * Base text size in pixels, taken from BaseApp for 12. It is also used as the height of one 1X
     * line, and of one line at half the 2X and 4X row height.
     */
    protected int size1 = BaseApp.getInstance().getDisplayMetrics(12);
    private List<TextPrintFormat> drawTexts;
    private int width;

    public MyCanvas(Context context) {
        super(context);
    }

    public MyCanvas(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCanvas(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run before createPrintView. If it does not, drawTexts stays null and createPrintView
     * returns null. The width is both the bitmap width and the wrap width for each StaticLayout.
     */
    protected void initData(List<TextPrintFormat> drawTexts, int width) {
        this.drawTexts = drawTexts;
        this.width = width;
    }

    /**
     * Returns null for a null or empty row list. The height starts at two base sizes, as a margin,
     * before each row's measured lines are added.
     */
    public Bitmap createPrintView() {
        int printViewHeight = size1 * 2;
        int width1 = width;
        if (drawTexts != null && drawTexts.size() > 0) {
            for (int i = 0; i < drawTexts.size(); i++) {
                String content = drawTexts.get(i).getContent();
                // This layout uses the same text size and horizontal scale as the drawing below,
                // so the line count matches the drawn text.
                TextPaint measurePaint = new TextPaint();
                measurePaint.setTextSize(drawTexts.get(i).getFontSize() == PrintStyle.FONT_SIZE.FONT_SIZE_4X ||
                        drawTexts.get(i).getFontSize() == PrintStyle.FONT_SIZE.FONT_SIZE_2X ? size1 * 2 : size1);
                measurePaint.setTextScaleX(drawTexts.get(i).getFontSize() == PrintStyle.FONT_SIZE.FONT_SIZE_2X ? 0.5f
                        : drawTexts.get(i).getFontSize() == PrintStyle.FONT_SIZE.FONT_SIZE_3X ? 2.0f : 1.0f);
                StaticLayout layout = new StaticLayout(content, measurePaint, width,
                        Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
                int lineCount = layout.getLineCount();
                if (drawTexts.get(i).getFontSize() == PrintStyle.FONT_SIZE.FONT_SIZE_4X ||
                        drawTexts.get(i).getFontSize() == PrintStyle.FONT_SIZE.FONT_SIZE_2X) {
                    printViewHeight += (size1 * lineCount) * 2 + 8;
                } else {
                    printViewHeight += (size1 * lineCount) + 8;
                }
            }

            Bitmap bgBitmap = Bitmap.createBitmap(width1, printViewHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bgBitmap);

            int lastHeight = 0;
            for (TextPrintFormat drawText : drawTexts) {

                int fontSize = size1;

                TextPaint textPaint = new TextPaint();
                Paint paint = new Paint();
                paint.setStrokeWidth(2);

                if (drawText.getIsBold() == PrintStyle.FONT_BOLD.FONT_BOLD) {
                    paint.setStrokeWidth(4);
                }

                if (drawText.getFontSize() == PrintStyle.FONT_SIZE.FONT_SIZE_4X ||
                        drawText.getFontSize() == PrintStyle.FONT_SIZE.FONT_SIZE_2X) {
                    fontSize = size1 * 2;
                    textPaint.setTextSize(fontSize);
                } else {
                    textPaint.setTextSize(fontSize);
                }

                // 2X keeps the doubled size but squeezes glyphs to half width, so the text is
                // twice as tall and about as wide as 1X. 3X keeps the base size and doubles the
                // width. 4X doubles both through the size alone.
                if (drawText.getFontSize() == PrintStyle.FONT_SIZE.FONT_SIZE_2X) {
                    textPaint.setTextScaleX(0.5f);
                } else if (drawText.getFontSize() == PrintStyle.FONT_SIZE.FONT_SIZE_1X || drawText.getFontSize() == PrintStyle.FONT_SIZE.FONT_SIZE_4X) {
                    textPaint.setTextScaleX(1.0f);
                } else if (drawText.getFontSize() == PrintStyle.FONT_SIZE.FONT_SIZE_3X) {
                    textPaint.setTextScaleX(2.0f);
                }
                textPaint.setFakeBoldText(false);
                textPaint.setUnderlineText(false);
                textPaint.setStrikeThruText(false);

                String content = drawText.getContent();
                StaticLayout myStaticLayout = new StaticLayout(content, textPaint, width,
                        Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);

                // Canvas translations accumulate, so each row moves the origin down by the
                // previous row's drawn height. The first row moves down by its own font size
                // instead. For example, with size1 = 24, a first 1X row moves down 24 and draws 2
                // lines, which sets lastHeight to 48, so the next row starts 48 lower.
                if (lastHeight == 0 || lastHeight == fontSize) {
                    canvas.translate(0, fontSize);
                } else if (lastHeight > fontSize) {
                    canvas.translate(0, lastHeight);
                } else {
                    canvas.translate(0, lastHeight);
                }

                myStaticLayout.draw(canvas);

                // The height uses this row's own font size, so a wrapped 2X or 4X row pushes the
                // next row down twice as far per line.
                lastHeight = myStaticLayout.getLineCount() * fontSize;

                canvas.save();
                canvas.restore();
            }
            return bgBitmap;

        } else {
            return null;
        }
    }

}
