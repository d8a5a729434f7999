/*
 * Pulls a single frame from a video, given either a file path or a content Uri, and returns it as
 * a Bitmap. Both overloads free the retriever through one shared helper, whether the frame is read
 * or an exception is thrown.
 */
package cn.galdano.water.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

public class VideoUtils {
    /**
     * With no argument, getFrameAtTime picks a frame the retriever treats as representative, and
     * it may return null. If the path is bad, setDataSource throws, and the retriever is still
     * released on the way out.
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(path);
            return media.getFrameAtTime();
        } finally {
            release(media);
        }
    }

    /**
     * Resolves the Uri through the Context supplied by ContextUtils.
     */
    public static Bitmap getVideoThumb(Uri path){
        Context mContext = ContextUtils.getContext();
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(mContext,path);
            return media.getFrameAtTime();
        } finally {
            release(media);
        }
    }

    /**
     * Swallows any exception from release, so a failure there never replaces the frame being
     * returned or the exception already leaving the finally block.
     */
    private static void release(MediaMetadataRetriever media) {
        try {
            media.release();
        } catch (Exception e) {
            // nothing more to free
        }
    }
}
