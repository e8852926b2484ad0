/*
 * Builds a square placeholder image, with a logo tinted one colour and centred on a solid
 * background, and writes it as a JPEG to FilePath.defaultImagePath. initDefaultImageWithUrl takes
 * the logo from a URL through Glide and falls back to the bundled logo if loading or saving fails.
 * initDefaultImage uses the bundled logo directly. generateDishDefaultImage does the drawing, and
 * saveDefaultImage writes the result and recycles it.
 */
package com.ixdenex.tablet.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.ixdenex.dish.inner.utils.FilePath;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import io.reactivex.Single;

import java.io.FileOutputStream;

public class GenerateDefaultImage {


    public static Single<String> initDefaultImageWithUrl(String url){
        // The work sits inside map, so the blocking Glide wait runs only on subscription, on the
        // schedulers that singleIo2Main applies, not at call time.
        return Single.just(FilePath.defaultImagePath).map(path->{
            String finallyUrl = null;
            try{
                int defaultSize = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.x200);
                FutureTarget<Bitmap> futureTarget = Glide.with(BaseApp.context)
                        .asBitmap()
                        .load(url)
                        .submit(defaultSize,defaultSize);
                finallyUrl = saveDefaultImage(generateDishDefaultImage(futureTarget.get()), path);
                // This releases Glide's hold on the loaded bitmap; it is skipped when an earlier
                // step throws.
                Glide.with(BaseApp.context).clear(futureTarget);
            }catch (Exception e){
                e.printStackTrace();
            }
            // A null here means the load or the save failed, so the bundled logo is drawn and
            // saved instead.
            if(finallyUrl == null){
                Bitmap bitmap = BitmapFactory.decodeResource(BaseApp.context.getResources(), R.mipmap.norlarix_logo);
                finallyUrl = saveDefaultImage(generateDishDefaultImage(bitmap), path);
            }
            return finallyUrl;
        }).compose(RxSchedulers.singleIo2Main());
    }

    public static Single<String> initDefaultImage(){
        // Unlike the URL variant, this drawing and file write run at once on the calling thread;
        // the returned Single only emits an empty string.
        Bitmap bitmap = BitmapFactory.decodeResource(BaseApp.context.getResources(), R.mipmap.norlarix_logo);
        saveDefaultImage(generateDishDefaultImage(bitmap), FilePath.defaultImagePath);
        return Single.just(FilePath.defaultImagePath)
                .map(path-> "")
                .compose(RxSchedulers.singleIo2Main());
    }

    private static Bitmap generateDishDefaultImage(Bitmap mBitmap){
        Resources resources = BaseApp.context.getResources();
        double width = resources.getDimension(R.dimen.x300);
        double height = resources.getDimension(R.dimen.x300);
        double maxLogoWidth = resources.getDimension(R.dimen.x121);
        double logoHeight = resources.getDimension(R.dimen.x33);
        int logoColor = resources.getColor(R.color.color_aba497);
        int bgColor = BaseApp.context.getResources().getColor(R.color.color_8a7d67);
        // The canvas is an x300 square that uses the source bitmap's config.
        Bitmap emptyBitmap = Bitmap.createBitmap((int)width, (int)height,mBitmap.getConfig());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Canvas canvas = new Canvas(emptyBitmap);
        canvas.drawColor(bgColor);
        // SRC_IN paints logoColor wherever the logo has alpha, so the logo shows as a
        // single-colour silhouette.
        paint.setColorFilter(new PorterDuffColorFilter(logoColor, PorterDuff.Mode.SRC_IN));
        // logoWidth is the horizontal extent: a fixed vertical size of x33
        // times the aspect ratio. A 100 by 50 source with x33 = 33 gives 66 across. It is capped
        // at x121, and the vertical size is shrunk by the same ratio.
        double logoWidth = logoHeight/mBitmap.getHeight()*mBitmap.getWidth();
        if(logoWidth>maxLogoWidth){
            // A 200 by 50 source with x33 = 33 gives 132 across, which is above x121 = 121, so the
            // height becomes 50 × 121/200 = 30.25.
            logoHeight = mBitmap.getHeight()*(maxLogoWidth/mBitmap.getWidth());
            logoWidth = maxLogoWidth;
        }
        // Centring: a 300 wide canvas and a 66 wide logo give left = 117.
        int left = (int)((width - logoWidth)/2);
        int top = (int)((height - logoHeight)/2);
        // The source rect spans the whole scaled bitmap, so drawBitmap copies it 1:1 into the
        // centred destination.
        Rect mBitmapSrcRect = new Rect(0, 0, (int)logoWidth, (int)logoHeight);
        Rect mBitmapDestRect = new Rect(left, top, left + (int)logoWidth, top + (int)logoHeight);
        Bitmap srcBitmap = Bitmap.createScaledBitmap(mBitmap, (int)logoWidth, (int)logoHeight, true);
        canvas.drawBitmap(srcBitmap,mBitmapSrcRect,mBitmapDestRect,paint);
        srcBitmap.recycle();
        return emptyBitmap;
    }

    public static String saveDefaultImage(Bitmap bitmap,String path){
        FileOutputStream fos = null;
        String url = null;
        try{
            // Opening the stream overwrites any existing file at the path.
            fos = new FileOutputStream(path);
            // JPEG keeps no alpha, which is harmless here because the background is drawn opaque.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.close();
            // The path is returned only after compress and close complete, so null signals
            // failure.
            url = path;
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // The bitmap is recycled on success and on failure alike, so callers must not use it
            // after this call.
            if(null!=bitmap&&!bitmap.isRecycled()){
                bitmap.recycle();
            }
        }
        return url;
    }
}
