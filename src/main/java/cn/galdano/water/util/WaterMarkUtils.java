/*
 * Stamps a bitmap in white with the current time and a caller-supplied line of text, optionally
 * with a logo drawable beside the time, and writes bitmaps to JPEG files in the photo directory.
 * addWaterMark sizes the text from the image's shorter side and makes the bitmap mutable through
 * copy when needed. It then draws each string as a wrapped StaticLayout, stacking the blocks
 * upward from a bottom margin of one tenth of the height. getWaterMarkFile and getWaterMarkPath
 * are separate saving steps for the drawn bitmap; the first returns a File and the second returns
 * a bare file name.
 */
package cn.galdano.water.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import cn.galdano.water.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 描述：给图片加水印的工具类
 */

public class WaterMarkUtils {
    private Context context;


    public WaterMarkUtils(Context context) {
        this.context = context;
    }


    /**
     * 该方法负责给图片加上当前时间和文字水印，isNeedLogo 为 true 时在第一行文字旁绘制 logo 图片。
     */

    public Bitmap addWaterMark(Context mContext, Bitmap srcBmp, String wordStr, boolean isNeedLogo) {
        Bitmap bmp = srcBmp;
        List<String> wordsList = new ArrayList<>();
        String timeStr = getCurrentTime();
        // The time is entry 0 and is drawn lowest; the word string is drawn as the block above it.
        wordsList.add(timeStr);
        wordsList.add(wordStr);
        /*
         * 进行非空判断，这是为了验证传递过来的图片不是空，这样做的目的就是为了防止程序出bug
         */
        if (srcBmp == null) {
            return null;
        }
        try {
            Canvas tempCan = null;
            int srcWidth = bmp.getWidth();
            int srcHeight = bmp.getHeight();
            LogUtils.debug("QXL", "srcWidth:" + srcWidth + "  srcHeight:" + srcHeight);
            int baseLineHeight;
            // The base unit comes from the shorter side, using integer division. A 1080x1920
            // portrait gives 1080/30 = 36 and a text size of 18. A 1920x1080 landscape gives
            // 1080/25 = 43 and a text size of 21. A square image takes the second branch.
            if (srcHeight > srcWidth) {
                /**
                 * 竖屏
                 */
                baseLineHeight = srcWidth / 30;
            } else {
                /**
                 * 横屏
                 */
                baseLineHeight = srcHeight / 25;
            }
            int textSize = baseLineHeight / 2;
            // A Canvas needs a mutable bitmap, so an immutable one is replaced by a copy. copy
            // recycles the caller's original, so the returned bitmap may be a different object
            // from the one passed in.
            if (!srcBmp.isMutable()) {
                srcBmp = copy(srcBmp);
            }
            tempCan = new Canvas(srcBmp);
            TextPaint textPaint = new TextPaint(Paint.DEV_KERN_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextSize(textSize);
            textPaint.setTypeface(Typeface.DEFAULT);
            textPaint.setColor(Color.WHITE);
            String testString = "hello world";
            Rect textRect = new Rect();
            // The bounds height of a sample string serves as a one-line text height. It sets the
            // logo's width and is subtracted from the wrap width.
            textPaint.getTextBounds(testString, 0, testString.length(), textRect);
            // The wrap width leaves out the left third, three base units and one text height. For
            // example, width 1080 with base 36 and text height h gives 1080 - 360 - 108 - h = 612
            // - h pixels.
            int widthTmp = srcWidth - srcWidth / 3 - baseLineHeight * 3 - textRect.height();
            int heightTmp = baseLineHeight;
            for (int i = 0; i < wordsList.size(); i++) {
                String tmpStr = wordsList.get(i);
                // Saving and restoring around each pass keeps the translate from piling up across
                // lines.
                tempCan.save();
                StaticLayout layout = new StaticLayout(tmpStr, textPaint, widthTmp, Layout.Alignment.ALIGN_NORMAL,
                        1, 0, true);
                if (isNeedLogo && i == 0) {
                    Bitmap logoBmp = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.water_mark);
                    // Scales the logo to a width of textRect.height() while keeping its aspect
                    // ratio, using integer math scaled by 1000 to keep the fraction. A 200x100
                    // logo with text height 13 gives 100*1000/200 = 500, then 500*13 = 6500, then
                    // 6500/1000 = 6.
                    int logoBmpHeight = logoBmp.getHeight() * 1000 / logoBmp.getWidth() * textRect.height() / 1000;
                    // The logo sits at the left margin, centred vertically on the midline of the
                    // first text block.
                    tempCan.drawBitmap(logoBmp, null, new RectF(baseLineHeight, srcHeight - heightTmp - layout.getHeight() / 2 - logoBmpHeight / 2 - srcHeight / 10,
                            baseLineHeight + textRect.height(), srcHeight - heightTmp - layout.getHeight() / 2 + logoBmpHeight / 2 - srcHeight / 10), null);
                }


                // Moves the origin to the block's top-left corner. x starts past the left third,
                // shifted further right when the logo column is present. y places the block's
                // bottom heightTmp plus a tenth of the height above the image's bottom edge.
                tempCan.translate(isNeedLogo ? baseLineHeight + textRect.height() + baseLineHeight + srcWidth / 3 : srcWidth / 3 + baseLineHeight, srcHeight - layout.getHeight() - heightTmp - srcHeight / 10);
                layout.draw(tempCan);
                // The next block is placed one base unit above this one.
                heightTmp = heightTmp + layout.getHeight() + baseLineHeight;
                tempCan.restore();
            }
            tempCan.save();
            tempCan.restore();
        } catch (Exception e) {
            e.printStackTrace();
            // Any drawing failure returns the bitmap in whatever state the drawing reached.
            return srcBmp;
        }
        LogUtils.debug("QXL", "getWidth:" + srcBmp.getWidth() + "  getHeight:" + srcBmp.getHeight());
        return srcBmp;
    }

    /**
     * 该方法用来保存加完水印的图片
     */
    public File getWaterMarkFile(Bitmap watermarkBitmap, String fileName) {
        String fileNames = null;
        // A null or empty name falls back to the current milliseconds plus ".jpg". An existing
        // file with the chosen name is overwritten, since FileOutputStream truncates it.
        if (TextUtils.isEmpty(fileName)) {
            Long tsLong = System.currentTimeMillis();
            fileNames = tsLong + ".jpg";
        } else {
            fileNames = fileName;
        }
        File watermarkImage = new File(cn.galdano.water.config.Constant.photo_path, fileNames);
        try {
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(watermarkImage));
            // Quality 100 is the top JPEG setting; JPEG keeps no alpha channel.
            watermarkBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
            return watermarkImage;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return watermarkImage;
    }

    /**
     * 该方法用来保存加完水印的图片,并返回文件名
     */
    public String getWaterMarkPath(Bitmap watermarkBitmap) {
        // Only the name is returned; the file itself is in Constant.photo_path. The name is
        // returned whether or not the write succeeded.
        Long tsLong = System.currentTimeMillis();
        String fileNames = tsLong + ".jpg";
        File watermarkImage = new File(cn.galdano.water.config.Constant.photo_path, fileNames);
        try {
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(watermarkImage));
            watermarkBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
            return fileNames;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileNames;
    }


    /**
     * 该方法是为了将当前的图片变成一个可以被编辑的图片
     */
    private Bitmap copy(Bitmap src) {
        try {
            // Pixels are staged in a memory-mapped scratch file, so the source can be recycled
            // before the mutable bitmap is allocated.
            String newImg = cn.galdano.water.config.Constant.video_path + "/tmp.txt";
            // 如果文件已经存在，删除它
            File f = new File(newImg);
            if (f.exists()) {
                f.delete();
            }
            // 创建父目录
            f.getParentFile().mkdir();
            RandomAccessFile ras = new RandomAccessFile(f, "rw");
            // 获取bitmap宽、高
            int bmpWidth = src.getWidth();
            int bmpHeight = src.getHeight();
            // 创建一个channel用于读写
            FileChannel fc = ras.getChannel();
            // 映射这个文件到内存中
            MappedByteBuffer mbuf = fc.map(FileChannel.MapMode.READ_WRITE, 0,
                    bmpWidth * bmpHeight * 4);
            // 将bitmap的像素点信息写入buffer
            src.copyPixelsToBuffer(mbuf);
            // 回收bitmap
            src.recycle();
            // 创建一个新的可编辑的bitmap
            Bitmap copy = Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.ARGB_8888);
            ((Buffer) mbuf).position(0);
            // 将像素点信息写入新的bitmap
            copy.copyPixelsFromBuffer(mbuf);
            // 关闭channel
            fc.close();
            // 关闭文件
            ras.close();
            // 删除文件
            f.delete();
            return copy;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On any exception, the input reference itself is returned.
        return src;
    }

    /**
     * 获取当前的时间
     */

    private String getCurrentTime() {
        // Gives minute precision in the default time zone, with the year first.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date date = new Date();
        String timeStr = simpleDateFormat.format(date);
        return timeStr;
    }
}
