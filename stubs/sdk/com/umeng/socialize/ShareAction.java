// Stand-in for Umeng share's ShareAction (not served): a share board a test can press, and a share that needs the app.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    /** Whether the WeChat/QQ apps count as installed; when false every share ends in onError. */
    public static boolean appsInstalled = false;
    /** The board that open() showed last, until one of its platforms is chosen. */
    public static ShareAction shownBoard;

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private UMWeb web;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList = platforms;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    /** Shows the board: it is kept in shownBoard until choose is called. */
    public void open() {
        shownBoard = this;
    }

    /** What a tap on the board's button for the platform does: closes the board and calls its listener. */
    public void choose(SHARE_MEDIA media) {
        shownBoard = null;
        if (boardListener != null) {
            boardListener.onclick(new SnsPlatform(media.toString()), media);
        }
    }

    public SHARE_MEDIA[] getDisplayList() {
        return displayList;
    }

    /** Calls onStart, then onResult when appsInstalled, otherwise onError with "not installed". */
    public void share() {
        // With no callback nothing is shared here, unlike Umeng, which still shares and just
        // reports nothing.
        if (callback == null) {
            return;
        }
        callback.onStart(platform);
        if (appsInstalled) {
            callback.onResult(platform);
        } else {
            callback.onError(platform, new Throwable(platform + " not installed"));
        }
    }
}
