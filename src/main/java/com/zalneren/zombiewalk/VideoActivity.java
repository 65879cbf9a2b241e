/*
 * Wires the layout's VideoView in onCreate in a fixed order: completion listener, then the clip
 * URI, then start. The listener is the only code that calls back into the game, so ReturnGame runs
 * only once playback ends.
 */
package com.zalneren.zombiewalk;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import com.zalneren.kdmwol.mi.R;

/**
 * Plays the intro clip, then hands control back to the game through ReturnGame and closes.
 */
public class VideoActivity extends Activity {

	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.activity_video);
		 VideoView videoView = this.findViewById(R.id.videoView1);
		 videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			 @Override
			 public void onCompletion(MediaPlayer player) {
				 ZombieWalkActivity.ReturnGame();
				 finish();
			 }
		 });
		 // Names the raw clip by its resource id under this package, which in the tests is
		 // com.zalneren.kdmwol.mi.
		 videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.intro));
		 videoView.start();
	 }
}
