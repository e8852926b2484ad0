/*
 * Draws detection boxes over an image shown in this view and reports taps on them. A caller
 * supplies a Handler, then passes models and the image's pixel size to setRectListInfo, which
 * stores them and posts an invalidate. onDraw scales each model's bounds into view coordinates and
 * draws a tinted box, a header bar with two texts, and corner marks. The scale and offset worked
 * out during drawing are reused by onTouchEvent, so hit tests follow the last drawn layout. In
 * preview mode boxes are stretched per axis and touches are consumed without being reported.
 */
package com.ixdenex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.util.StringUtil;
import com.ixdenex.view.model.DetectResultModel;

import calsavel.bean.CurrentPromotion;

import java.util.List;

public class ResultMaskView extends View {

    /**
     * Top-left corner of the scaled image inside the view; preCaculate sets it and hit testing
     * reads it.
     */
    private Point originPt = new Point();
    private Handler handler;
    private List<DetectResultModel> mDetectResultModelList;
    private int imgWidth;
    private int imgHeight;
    /**
     * Per-axis stretch factors, used only for preview drawing.
     */
    private float widthRatio;
    private float heightRatio;
    /**
     * One uniform scale that fits the whole image in the view while keeping its aspect ratio.
     */
    private float sizeRatio;
    /**
     * Model under the finger at ACTION_DOWN; a click is reported only if ACTION_UP lands inside
     * this same model's box.
     */
    private DetectResultModel touchedModel;
    private boolean isPreview = false;
    private ClickGoodsListener clickGoodsListener;

    public ResultMaskView(Context context) {
        super(context);
    }

    public ResultMaskView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ResultMaskView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        //关闭硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Also sets the drawing mode. Fields are written on the calling thread and only the invalidate
     * is posted, so the next draw reads whatever was stored last.
     */
    public void setRectListInfo(final List<DetectResultModel> list, int imgWidth, int imgHeight, boolean isPreview) {
        this.isPreview = isPreview;
        this.imgWidth = imgWidth;
        this.imgHeight = imgHeight;
        this.mDetectResultModelList = list;
        handler.post(new Runnable() {
            @Override
            public void run() {
                ResultMaskView.this.invalidate();
            }
        });
    }

    /**
     * Leaves isPreview unchanged, so a view once put in preview mode stays in it.
     */
    public void setRectListInfo(final List<DetectResultModel> list, int imgWidth, int imgHeight) {
        this.imgWidth = imgWidth;
        this.imgHeight = imgHeight;
        this.mDetectResultModelList = list;
        handler.post(new Runnable() {
            @Override
            public void run() {
                ResultMaskView.this.invalidate();
            }
        });
    }

    public void clear() {
        // A null list makes onDraw draw nothing and makes ACTION_DOWN find no model.
        mDetectResultModelList = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                ResultMaskView.this.invalidate();
            }
        });
    }

    /**
     * Letterbox fit: if the image is relatively taller than the view, height limits the scale and
     * the image is centred horizontally; otherwise width limits it and it is centred vertically.
     * Example: a 1000x500 view and a 400x400 image give imgRatio 1 < viewRatio 2, so sizeRatio =
     * 500/400 = 1.25, the scaled width is 500, and originPt = ((1000-500)/2, 0) = (250, 0).
     */
    private void preCaculate() {

        float viewRatio = getMeasuredWidth() / (float) getMeasuredHeight();
        float imgRatio = imgWidth / (float) imgHeight;
        if (imgRatio < viewRatio) {
            sizeRatio = getMeasuredHeight() / (float) imgHeight;
            originPt.set((int) (getMeasuredWidth() - sizeRatio * imgWidth) / 2, 0);
        } else {
            sizeRatio = getMeasuredWidth() / (float) imgWidth;
            originPt.set(0, (int) (getMeasuredHeight() - sizeRatio * imgHeight) / 2);
        }
        // These ignore aspect ratio; with the example above they are 1000/400 = 2.5 wide and
        // 500/400 = 1.25 high.
        heightRatio = getMeasuredHeight() / (float) imgHeight;
        widthRatio = getMeasuredWidth() / (float) imgWidth;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDetectResultModelList == null) {
            super.onDraw(canvas);
            return;
        }

        // Recomputed on every draw so the mapping follows the current measured size.
        preCaculate();

        // Header bar height and text size in pixels; preview uses the smaller pair.
        int barHeight = 40;
        int textSize = 20;

        if (isPreview) {
            barHeight = 30;
            textSize = 13;
        }

        // Alpha values run from 0 to 255, so 76 is about 30% opacity. Outline and translucent fill
        // come first, then the header bar is drawn across the box's top edge.
        Paint mainColor = new Paint();
        mainColor.setColor(Color.parseColor("#0a96ff"));
        mainColor.setStrokeWidth(2);
        mainColor.setAlpha(76);
        mainColor.setStyle(Paint.Style.STROKE);

        Paint divideColor = new Paint();
        divideColor.setColor(Color.parseColor("#07e6ed"));
        divideColor.setStrokeWidth(2);
        divideColor.setStyle(Paint.Style.STROKE);

        Paint fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#16d6ff"));
        fillPaint.setAlpha(20);

        Paint fillBar = new Paint();
        fillBar.setStyle(Paint.Style.FILL);
        fillBar.setColor(Color.parseColor("#0a45bc"));
        fillBar.setAlpha(178);

        Paint textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(textSize);

        for (int i = 0; i < mDetectResultModelList.size(); i++) {
            DetectResultModel model = mDetectResultModelList.get(i);
            Rect rect = null;
            // Preview stretches x and y separately with no offset. Otherwise the uniform scale
            // plus centring offset is used, the same mapping the touch handling uses.
            if (isPreview) {
                rect = model.getBounds(widthRatio, heightRatio);
            } else {
                rect = model.getBounds(sizeRatio, originPt);
            }
            canvas.drawRect(rect, mainColor);
            canvas.drawRect(rect, fillPaint);
            canvas.drawRect(new Rect(rect.left, rect.top, rect.right, rect.top + barHeight), fillBar);
            String formattedString;
            String origin;
            CurrentPromotion currentPromotion = model.getCurrentPromotion();
            // Without a promotion the header shows the model name and its formatted confidence
            // followed by the text_yuan string; with one, it shows the promotion's name and price.
            if (currentPromotion == null) {
                origin = model.getName();
                formattedString = StringUtil.formatFloatString(model.getConfidence()) + StringXmlUtil.getInstance().getString(R.string.text_yuan);
            } else {
                origin = currentPromotion.getName();
                formattedString = currentPromotion.getPrice().toString();
            }
            float textWidth = textPaint.measureText(formattedString);
            // Right-aligns the second text with a 5 px margin: a 200 px box and 60 px of text give
            // an offset of 200 - 60 - 5 = 135. This local hides the originPt field inside the
            // loop.
            int originPt = (int) (rect.width() - textWidth - 5);
            // A baseline at top + textSize + 5 places both texts inside the header bar.
            canvas.drawText(origin, rect.left + 5, rect.top + textSize + 5, textPaint);
            canvas.drawText(formattedString, rect.left + originPt, rect.top + textSize + 5, textPaint);

            // Four L-shaped 10 px corner marks; each starts with moveTo so the corners are not
            // joined to each other.
            Path path = new Path();
            path.moveTo(rect.left, rect.top + 10);
            path.lineTo(rect.left, rect.top);
            path.lineTo(rect.left + 10, rect.top);
            path.moveTo(rect.right - 10, rect.top);
            path.lineTo(rect.right, rect.top);
            path.lineTo(rect.right, rect.top + 10);
            path.moveTo(rect.right, rect.bottom - 10);
            path.lineTo(rect.right, rect.bottom);
            path.lineTo(rect.right - 10, rect.bottom);
            path.moveTo(rect.left + 10, rect.bottom);
            path.lineTo(rect.left, rect.bottom);
            path.lineTo(rect.left, rect.bottom - 10);

            canvas.drawPath(path, divideColor);
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Preview consumes every event, so views beneath get nothing and no click is reported.
        if (isPreview) {
            return true;
        }
        float motionX = event.getX();
        float motionY = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (mDetectResultModelList != null) {
                // When boxes overlap, the first model in list order whose box holds the point
                // wins.
                for (int i = 0; i < mDetectResultModelList.size(); i++) {
                    DetectResultModel model = mDetectResultModelList.get(i);
                    Rect rect = model.getBounds(sizeRatio, originPt);
                    if (rect.contains((int) motionX, (int) motionY)) {
                        touchedModel = model;
                        break;
                    }
                }
            }
            // Returning true on ACTION_DOWN is what delivers the later ACTION_UP to this view.
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (touchedModel != null) {
                Rect rect2 = touchedModel.getBounds(sizeRatio, originPt);
                // Requiring the release inside the same box means a drag off the box reports
                // nothing.
                if (rect2.contains((int) motionX, (int) motionY)) {
                    clickGoodsListener.getClickGoods(touchedModel);
                }
            }
            touchedModel = null;
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    public void setClickGoodsListener(ClickGoodsListener clickGoodsListener) {
        this.clickGoodsListener = clickGoodsListener;
    }

    /**
     * Receives the model whose box was tapped.
     */
    public interface ClickGoodsListener {
        void getClickGoods(DetectResultModel model);
    }
}
