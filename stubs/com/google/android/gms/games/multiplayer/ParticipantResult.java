// Stands in for Google Play Games' ParticipantResult: a participant's result in a finished match.
package com.google.android.gms.games.multiplayer;

public final class ParticipantResult {

	public static final int MATCH_RESULT_WIN = 0;
	public static final int MATCH_RESULT_LOSS = 1;
	public static final int MATCH_RESULT_TIE = 2;

	public final String participantId;
	public final int result;
	public final int placing;

	public ParticipantResult(String participantId, int result, int placing) {
		this.participantId = participantId;
		this.result = result;
		this.placing = placing;
	}
}
