package com.km.voicecamera;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.km.voicecamera.utils.PrefManagerCamera;
import com.km.voicecamera.utils.RecognizerUtils;
import com.km.voicecamera.utils.SpeechListener;

import java.util.ArrayList;

/**
 * 
 * Screen to input voice command
 *
 */
public class VoiceCommandRecorderScreen extends Activity implements
		SpeechListener, View.OnClickListener {
	private RecognizerUtils recognizerUtils;
	boolean running;

	/**
	 * Text View for showing instructions
	 */
	private TextView mTextViewCommands, mTextViewInputs;
	/**
	 * ImageView for mics for to input the password command
	 */
	private ImageView mImageViewMics;
	/**
	 * final password which input by User
	 */
	private String mVoicepassword;
	/**
	 * AnimationDrawable for recording
	 */
	private AnimationDrawable micAnimation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_voice_command_screen);

		initViews();

		// inits Recognizer
		recognizerUtils = new RecognizerUtils(this);
	}

	/**
	 * Initiate all views
	 */
	private void initViews() {

		mImageViewMics = findViewById(R.id.imageViewMic);
		mTextViewCommands = findViewById(R.id.textView_commands);
		mTextViewInputs = findViewById(R.id.textViewInputs);
		mImageViewMics.setOnClickListener(this);

	}

	@Override
	public void onResults(ArrayList<String> speechList) {
		mTextViewInputs.setText("Your Password:" + speechList.get(0));
		mTextViewCommands.setText("");
		micAnimation.stop();
		mVoicepassword = speechList.get(0);

	}

	@Override
	public void erroMessage(String message) {

		mTextViewCommands.setText(message);
		mTextViewInputs.setText("");
		micAnimation.stop();
	}

	/**
	 * Handles click for mics and other buttons
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageViewMic:
			mTextViewCommands.setText("");
			// Take voice command from user
			recognizerUtils.startListeningAnswer(this);
			mImageViewMics.setImageBitmap(null);
			mImageViewMics.setBackgroundResource(R.drawable.mic_frame);
			micAnimation = (AnimationDrawable) mImageViewMics.getBackground();
			// Once the animation is drawn, the animation is started
			mImageViewMics.post(new Runnable() {

				@Override
				public void run() {
					if (micAnimation != null)
						micAnimation.start();
				}
			});
			break;

		default:
			break;
		}

	}

	@Override
	protected void onDestroy() {
		recognizerUtils.stopListening();
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		PrefManagerCamera.getVoicePrefPassword(this,
				getString(R.string.password_pref));

		super.onStart();
	}


	/**
	 * After clicking this button voice input will be saved to SharedPrefernce
	 */
	public void confirmPassword(View view) {
		if (mVoicepassword != null) {
			PrefManagerCamera.setVoicePrefPassword(this, mVoicepassword);
			Toast.makeText(this, "Voice Command changed", Toast.LENGTH_SHORT)
					.show();
			finish();
		} else {
			Toast.makeText(this, "Please speak voice commmand",
					Toast.LENGTH_LONG).show();
		}
	}
	

	@Override
	protected void onResume() {
		super.onResume();
	}

}
