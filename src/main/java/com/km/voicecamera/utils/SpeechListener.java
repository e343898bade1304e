package com.km.voicecamera.utils;

import java.util.ArrayList;

/*
 * Receives the words the speech recognizer heard, or why it failed.
 */
public interface SpeechListener {

	void onResults(ArrayList<String> speechList);

	void erroMessage(String message);
}
