/*
 * Work that OpponentTurnTask submits to actionQueue: it passes the stored hint move and the
 * owner's screen to wordValidator.requestMove, and returns null because no result is needed.
 */
package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.utils.async.AsyncTask;
import com.google.Move;

final class OpponentMoveTask implements AsyncTask {
		private final Move hint;
final OpponentTurnTask owner;

	    OpponentMoveTask(final OpponentTurnTask owner, final Move hint) {
	        this.owner = owner;
			this.hint = hint;
		}
	    
	    @Override
	    public final Object call() throws Exception {
	        this.owner.screen.wordValidator.requestMove(this.hint, this.owner.screen);
	        return null;
	    }
	}
