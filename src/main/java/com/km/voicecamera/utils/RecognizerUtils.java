/*
 * Wraps an Android SpeechRecognizer. startListeningAnswer records a SpeechListener and starts
 * free-form recognition, and the recognizer's callbacks pass either the recognized phrases or an
 * error message on to that listener. stopListening destroys the recognizer, so this instance can't
 * listen again afterwards. The other callbacks are left empty.
 */
package com.km.voicecamera.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

/*
 * Listens to the user's spoken words with the device's speech recognizer.
 */
public class RecognizerUtils implements RecognitionListener {
	private SpeechRecognizer mSpeechRecognizer;
	private SpeechListener mSpeechListener;

	public RecognizerUtils(Context context) {
		mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
		mSpeechRecognizer.setRecognitionListener(this);
	}

	public void startListeningAnswer(SpeechListener speechListener) {
		// The listener has to be set before listening starts, since onResults and onError call it
		// with no null check.
		mSpeechListener = speechListener;
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		mSpeechRecognizer.startListening(intent);
	}

	// Stops listening and releases the recognizer
	public void stopListening() {
		mSpeechRecognizer.destroy();
	}

	@Override
	public void onResults(Bundle results) {
		mSpeechListener.onResults(results
				.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION));
	}

	@Override
	public void onError(int error) {
		// No match and speech timeout both mean nothing usable was heard, so they get a retry
		// message. Any other code is reported with its number.
		if (error == SpeechRecognizer.ERROR_NO_MATCH
				|| error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT) {
			mSpeechListener.erroMessage("Nothing heard, please speak again");
		} else {
			mSpeechListener.erroMessage("Speech recognition error " + error);
		}
	}

	@Override
	public void onReadyForSpeech(Bundle params) {
	}

	@Override
	public void onBeginningOfSpeech() {
	}

	@Override
	public void onRmsChanged(float rmsdB) {
	}

	@Override
	public void onBufferReceived(byte[] buffer) {
	}

	@Override
	public void onEndOfSpeech() {
	}

	@Override
	public void onPartialResults(Bundle partialResults) {
	}

	@Override
	public void onEvent(int eventType, Bundle params) {
	}
}
