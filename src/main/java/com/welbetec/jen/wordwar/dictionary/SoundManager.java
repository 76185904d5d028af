package com.welbetec.jen.wordwar.dictionary;

import java.util.HashMap;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.welbetec.jen.wordwar.model.AppPreferences;

/**
 * Plays the short effects kept as assets/sounds/NAME.wav, each loaded on its first use.
 */
public final class SoundManager {

	private static final SoundManager instance = new SoundManager();
	private final HashMap<String, Sound> sounds = new HashMap<String, Sound>();
	private Audio audio;

	public static SoundManager getInstance() {
		return instance;
	}

	/**
	 * Silent while the sound setting is off.
	 */
	public final void play(String name) {
		if (!AppPreferences.getInstance().isSoundOn()) {
			return;
		}
		// A restarted activity brings a new Gdx.audio; the sounds of the old one are released.
		if (audio != Gdx.audio) {
			sounds.clear();
			audio = Gdx.audio;
		}
		Sound sound = sounds.get(name);
		if (sound == null) {
			sound = Gdx.audio.newSound(Gdx.files.internal("sounds/" + name + ".wav"));
			sounds.put(name, sound);
		}
		sound.play();
	}

	/**
	 * Called before a level starts. There is no music track, so nothing is playing to stop.
	 */
	public final void stopMusic() {
	}
}
