/*
 * Plays sounds given as Uris one at a time through a single MediaPlayer created with
 * BaseApp.context. playMediaByResId queues a Uri and calls startPlay, which only begins the queue
 * head when no player exists. The completion and error listeners release the player, remove the
 * head and call startPlay again, so the queue empties in the order Uris were added.
 */
package com.ixdenex.tablet.utils;

import android.media.MediaPlayer;
import android.net.Uri;

import com.ixdenex.tablet.BaseApp;

import java.util.ArrayList;
import java.util.List;

public class MediaPlayUtil2 {

    /**
     * Uris waiting to play; the head is kept in the list while it plays, so queueing the Uri
     * already playing is ignored by the contains() check.
     */
    private List<Uri> resIdList = new ArrayList<>();
    private MediaPlayer mMediaPlayer;
    /**
     * Only tested for null in the completion listener, which always removes index 0.
     */
    private Uri lastResId;

    public static MediaPlayUtil2 getInstance() {
        return MediaPlayUtilHolder.instance;
    }

    private static class MediaPlayUtilHolder {
        private static MediaPlayUtil2 instance = new MediaPlayUtil2();
    }

    private MediaPlayer.OnCompletionListener mListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer player) {
            release();
            if (lastResId != null) {
                // Removes the head, which is the Uri that just finished or failed.
                handleList(2, lastResId);
            }
            startPlay();
        }
    };

    /**
     * The failed player is freed here (release() also drops its completion listener), so the
     * queue is moved forward by calling onCompletion directly.
     */
    private MediaPlayer.OnErrorListener mErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer player, int what, int extra) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mListener.onCompletion(player);
            return true;
        }
    };

    //播放 语音
    public void playMediaByResId(Uri uri) {

        try {
            handleList(1, uri);
            startPlay();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Guarded by mMediaPlayer == null, so only one sound plays at a time. A null from create()
     * drops that Uri and moves on to the next one.
     */
    private synchronized void startPlay() {
        if (mMediaPlayer == null) {
            // Peeks at the head without removing it.
            Uri uri = handleList(3, null);
            if (uri != null) {
                lastResId = uri;
                mMediaPlayer = MediaPlayer.create(BaseApp.context, uri);
                if (mMediaPlayer == null) {
                    // The Uri that could not be opened is dropped and the next one is tried, until
                    // one starts or the queue is empty.
                    handleList(2, uri);
                    startPlay();
                    return;
                }
                mMediaPlayer.setOnCompletionListener(mListener);
                mMediaPlayer.setOnErrorListener(mErrorListener);
                mMediaPlayer.start();
            }
        }
    }

    //释放资源
    public void release() {
        // Used by the completion listener and callable from outside; an outside call stops
        // playback but leaves the Uri at the head, to be played again by the next startPlay.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Operation 1 appends a Uri not already queued, 2 removes the head, 3 returns the head or null
     * when empty; 1 and 2 return null.
     */
    private synchronized Uri handleList(int i, Uri resId) {
        switch (i) {
            case 1:
                if (!resIdList.contains(resId)) {
                    resIdList.add(resId);
                }
                break;
            case 2:
                if (resIdList.size() > 0) {
                    resIdList.remove(0);
                }
                break;
            case 3:
                if (resIdList.size() > 0) {
                    return resIdList.get(0);
                }
                break;
        }
        return null;
    }


}
