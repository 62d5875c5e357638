/*
 * Builds each viewer activity from the intent or extras its caller would send and checks what it
 * shows. This covers the image pager's start page and one-based index label, the path and state
 * handed to the VideoView, and the error view when playback fails. No Backend rule is used; the
 * URLs point at the local host, and nothing here waits for them to load.
 */
package com.ixnetec.partybuilding.module.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.ixnetec.partybuilding.AppTestRunner;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.community.iamge.ImageShowActivity;
import com.ixnetec.partybuilding.module.community.imgvideo.ImageVideoActivity;
import com.ixnetec.partybuilding.module.community.play.PlayAcitivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowVideoView;

/** The image and video viewers, opened with what their callers hand them. */
@RunWith(AppTestRunner.class)
public class ViewerTest {

    @Test
    public void imageShowOpensAtTheTappedImageAndClosesOnATap() {
        // as LifeAdapter does for a post's picture grid
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // startImageActivity takes the thumbnail views, the matching URLs and the tapped index.
        // The recorded intent is then used to build the viewer, because Robolectric records a
        // started activity but does not launch it.
        ImageView[] views = {new ImageView(caller), new ImageView(caller), new ImageView(caller)};
        ImageShowActivity.startImageActivity(caller, views, new String[]{"http://127.0.0.1:1/a.png", "http://127.0.0.1:1/b.png", "http://127.0.0.1:1/c.png"}, 1);
        Intent started = shadowOf(caller).getNextStartedActivity();

        ImageShowActivity show = Robolectric.buildActivity(ImageShowActivity.class, started).setup().get();
        ViewPager pager = show.findViewById(R.id.view_pager);
        // The label is one-based: page index 1 of three shows 2/3, and moving to index 2 updates
        // it to 3/3.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", ((TextView) show.findViewById(R.id.tv_index)).getText().toString());
        pager.setCurrentItem(2);
        assertEquals("3/3", ((TextView) show.findViewById(R.id.tv_index)).getText().toString());
        // Tapping the pager's first child view, which need not be the current page, is enough to
        // finish the viewer.
        pager.getChildAt(0).performClick();
        assertTrue(show.isFinishing());
    }

    @Test
    public void playPlaysTheStreamItIsHandedOrSaysItCannot() {
        // as LiveActivity does for a live room
        Intent live = new Intent().putExtra("videoPath", "rtmp://127.0.0.1/live/room1").putExtra("mediaCodec", 0).putExtra("liveStreaming", 1);
        PlayAcitivity play = Robolectric.buildActivity(PlayAcitivity.class, live).setup().get();
        ShadowVideoView video = shadowOf((VideoView) play.findViewById(R.id.video_view));
        assertEquals("rtmp://127.0.0.1/live/room1", video.getVideoPath());
        // The video is already started once setup returns, and the error text is hidden.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(View.GONE, play.findViewById(R.id.tv_error).getVisibility());

        // The error listener is called directly, with no player, what 1 and extra 0. The screen
        // then shows its error text and hides the loading spinner.
        video.getOnErrorListener().onError(null, 1, 0);
        assertEquals(View.VISIBLE, play.findViewById(R.id.tv_error).getVisibility());
        assertEquals(View.GONE, play.findViewById(R.id.pb_loading).getVisibility());
    }

    @Test
    public void imageVideoPlaysThePostsVideoUnderItsText() {
        // as LifeAdapter does for a post with a video
        Bundle bundle = new Bundle();
        bundle.putString("descr", "支部活动视频");
        bundle.putInt("liveStreaming", 1);
        bundle.putInt("mediaCodec", 0);
        bundle.putInt("position", 0);
        bundle.putString("title", "主题党日");
        bundle.putString("videoUrl", "http://127.0.0.1:1/video.mp4");
        // The same keys are read from the intent extras. The video starts at once, and the title
        // and description fields are filled from the bundle.
        ImageVideoActivity view = Robolectric.buildActivity(ImageVideoActivity.class, new Intent().putExtras(bundle)).setup().get();

        ShadowVideoView video = shadowOf((VideoView) view.findViewById(R.id.video_view));
        assertEquals("http://127.0.0.1:1/video.mp4", video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals("主题党日", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("支部活动视频", ((TextView) view.findViewById(R.id.tv_descr)).getText().toString());
    }
}
