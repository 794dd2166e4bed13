// Stand-in for GiraffePlayer (a fork of it): no video renderer of its own; it drives the platform
// VideoView (R.id.video_view) of the giraffe_player layout inside the container it is given, keeps
// the playing and full-screen state, goes full screen in landscape, and tells its completion listener.
package tcking.github.com.giraffeplayer;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.bellarix.app.R;

public class GiraffePlayer {

    public interface PlayerOnCompletionListener {
        void onCompletion();
    }

    private final Activity activity;
    private final VideoView videoView;
    private final View box;
    private int portraitHeight;
    private PlayerOnCompletionListener completionListener;
    private boolean playing;
    private boolean resumeOnResume;
    private boolean fullScreen;

    public GiraffePlayer(Activity activity, LinearLayout container, boolean wifi) {
        this.activity = activity;
        this.videoView = (VideoView) container.findViewById(R.id.video_view);
        this.box = container.findViewById(R.id.app_video_box);
        if (videoView != null) {
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playing = false;
                    if (completionListener != null) {
                        completionListener.onCompletion();
                    }
                }
            });
        }
    }

    public void setPlayerOnCompletionListener(PlayerOnCompletionListener listener) {
        this.completionListener = listener;
    }

    public void setShowNavIcon(boolean show) {
        // The giraffe_player layout has no navigation icon.
    }

    /**
     * The title only becomes the video view's content description here, while GiraffePlayer shows
     * it as text in the title bar of its own player controls, which this stub does not have.
     */
    public void setTitle(String title) {
        if (videoView != null) {
            videoView.setContentDescription(title);
        }
    }

    public void play(String url) {
        if (videoView != null && url != null) {
            videoView.setVideoURI(Uri.parse(url));
            videoView.start();
        }
        playing = true;
    }

    public void start() {
        if (videoView != null) {
            videoView.start();
        }
        playing = true;
    }

    public void pause() {
        if (videoView != null) {
            videoView.pause();
        }
        playing = false;
    }

    public void stopPlayback() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
        playing = false;
        resumeOnResume = false;
    }

    public void onPause() {
        resumeOnResume = playing;
        if (playing) {
            pause();
        }
    }

    public void onResume() {
        if (resumeOnResume) {
            resumeOnResume = false;
            start();
        }
    }

    public void onDestroy() {
        stopPlayback();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (landscape == fullScreen) {
            return;
        }
        fullScreen = landscape;
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (box != null && box.getLayoutParams() != null) {
            ViewGroup.LayoutParams params = box.getLayoutParams();
            if (fullScreen) {
                portraitHeight = params.height;
                params.height = activity.getResources().getDisplayMetrics().heightPixels;
            } else {
                params.height = portraitHeight;
            }
            box.setLayoutParams(params);
        }
    }

    /** In full screen a back press returns to portrait and is consumed. */
    public boolean onBackPressed() {
        if (fullScreen) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        return false;
    }
}
