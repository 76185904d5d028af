// Stands in for Google Play Games' Achievements: unlocks, increments and reveals are recorded in memory.
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Achievements {

	public static final Set<String> unlocked = new HashSet<String>();
	public static final Set<String> revealed = new HashSet<String>();
	public static final Map<String, Integer> steps = new HashMap<String, Integer>();

	public void unlock(GoogleApiClient client, String id) {
		unlocked.add(id);
	}

	public void increment(GoogleApiClient client, String id, int numSteps) {
		// Steps add up without limit here, while Play Games caps them at the achievement's total
		// and unlocks it there.
		steps.merge(id, numSteps, Integer::sum);
	}

	public void reveal(GoogleApiClient client, String id) {
		revealed.add(id);
	}

	public Intent getAchievementsIntent(GoogleApiClient client) {
		return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
	}
}
