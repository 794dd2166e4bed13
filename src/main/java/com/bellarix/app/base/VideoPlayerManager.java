/*
 * Keeps one GiraffePlayer and its container layout, and moves that container into whichever list
 * row should play. play stops the current playback, hands the old row to the listener, moves the
 * container into the new parent and starts the URL. stop halts playback and brings back the row's
 * preview. The listener passed to play is kept and told about each stop. The lifecycle methods
 * pass through to the player and update isPlaying, which start checks along with isCompletion.
 */
package com.bellarix.app.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bellarix.app.R;

import tcking.github.com.giraffeplayer.GiraffePlayer;

public class VideoPlayerManager implements GiraffePlayer.PlayerOnCompletionListener {
    private Activity mActivity;
    private GiraffePlayer player;
    private LinearLayout videoLayout;
    private boolean isPlaying;
    private boolean isCompletion;
    private ListPlayerListener listPlayerListener;
    private int playerHeight;
    private int position;
    private int offset;

    public VideoPlayerManager(Activity mActivity, int playerHeight, int offset) {
        this.mActivity = mActivity;
        this.playerHeight = playerHeight;
        // Stored negated: an offset of 50 passed in comes back from getOffset as -50.
        this.offset = -offset;
        init();
    }

    /**
     * The container is built first because the GiraffePlayer is constructed on it.
     */
    private void init() {
        videoLayout = initVideoLayout();
        player = new GiraffePlayer(mActivity, videoLayout, true);
        player.setPlayerOnCompletionListener(this);
        player.setShowNavIcon(false);
    }

    @Override
    public void onCompletion() {
    }

    /**
     * The container gets the id R.id.commonPlayer and wraps its height around the inflated player
     * view, which is given the fixed playerHeight.
     */
    private LinearLayout initVideoLayout(){
        LinearLayout videoLayout = new LinearLayout(mActivity);
        videoLayout.setId(R.id.commonPlayer);
        LinearLayout.LayoutParams videoLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        videoLayout.setLayoutParams(videoLayoutParams);
        videoLayout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        View player = LayoutInflater.from(mActivity).inflate(R.layout.giraffe_player, null);
        videoLayout.addView(player, ViewGroup.LayoutParams.MATCH_PARENT, playerHeight);
        return videoLayout;
    }

    public View getVideoLayout() {
        return videoLayout;
    }

    public void play(String videoUrl, ViewGroup parent, ListPlayerListener listPlayerListener, int position) {
        this.position = position;
        this.isPlaying = true;
        this.isCompletion = false;
        this.listPlayerListener = listPlayerListener;
        // Passing false halts the old playback without changing the old row's preview views. The
        // listener has already been replaced, so the new one receives onStop.
        stop(false);
        // The old parent is given to the listener before the container is detached from it.
        if(listPlayerListener != null && videoLayout.getParent() != null) {
            listPlayerListener.onDestroyOldPlayer((ViewGroup) videoLayout.getParent());
        }
        if (videoLayout.getParent() != null) {
            ((ViewGroup) videoLayout.getParent()).removeView(videoLayout);
        }
        // Stays hidden while it is attached and while the listener prepares the new row, then is
        // shown.
        videoLayout.setVisibility(View.GONE);
        parent.addView(videoLayout);
        if(listPlayerListener != null) {
            listPlayerListener.onInitedNewPlayer(parent);
        }
        videoLayout.setVisibility(View.VISIBLE);
        player.play(videoUrl);
    }

    public void stop() {
        stop(true);
    }

    private void stop(boolean isShowPreView) {
        isPlaying = false;
        player.stopPlayback();
        if(isShowPreView) {
            stopToVisiblePreView();
        }
        if(listPlayerListener != null) {
            listPlayerListener.onStop();
        }
    }

    /**
     * Expects the container's grandparent to hold the player slot at child 0 and a preview at
     * child 1. It empties and hides child 0 and shows child 1. If the container has no parent,
     * nothing happens.
     */
    private void stopToVisiblePreView() {
        if(getVideoLayout().getParent() != null) {
            ViewGroup parent = (ViewGroup) getVideoLayout().getParent().getParent();
            ((ViewGroup)parent.getChildAt(0)).removeAllViews();
            ((ViewGroup)parent.getChildAt(0)).setVisibility(View.GONE);
            parent.getChildAt(1).setVisibility(View.VISIBLE);
        }
    }

    /**
     * onDestroyOldPlayer receives the row the container leaves, onInitedNewPlayer the row it
     * enters, and onStop is called from every stop.
     */
    public interface ListPlayerListener {
        void onCompletion();
        void onDestroyOldPlayer(ViewGroup parent);
        void onInitedNewPlayer(ViewGroup parent);
        void onStop();
    }

    /**
     * Starts the player only while both isPlaying and isCompletion are false, so repeated calls
     * start it once.
     */
    public void start() {
        if(!isPlaying && !isCompletion) {
            isPlaying = true;
            player.start();
        }
    }

    public void pause() {
        isPlaying = false;
        player.pause();
    }

    /**
     * Marks playback as running whatever the state was before the pause.
     */
    public void onResume() {
        isPlaying = true;
        player.onResume();
    }

    public void onPause() {
        isPlaying = false;
        player.onPause();
    }

    public void onDestroy() {
        isPlaying = false;
        player.onDestroy();
    }

    public void onConfigurationChanged(final Configuration newConfig) {
        player.onConfigurationChanged(newConfig);
    }

    public boolean onBackPressed() {
        return player.onBackPressed();
    }

    /**
     * List position passed to the latest play call.
     */
    public int getPosition() {
        return position;
    }

    public int getOffset() {
        return offset;
    }
}
