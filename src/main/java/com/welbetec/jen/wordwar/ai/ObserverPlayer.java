package com.welbetec.jen.wordwar.ai;

import com.google.b_2;
import com.google.i;
import com.google.q;
import com.google.s;
import com.welbetec.jen.wordwar.database.WordDatabase;
import com.welbetec.jen.wordwar.util.GridScanner;
import com.welbetec.jen.wordwar.dictionary.ArrowDirections;
import com.welbetec.jen.wordwar.dictionary.ArrowLabelRotator;
import com.welbetec.jen.wordwar.listener.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Keeps two grids of the best candidate per cell. observedBoard is capped at skillLevel and uses
 * wordCache; fullBoard is capped at maxLength and uses variantCache. The background thread updates
 * both after each move the board reports.
 */
public final  class ObserverPlayer extends ComputerPlayer implements Observer {
	i[][] observedBoard = null;
	i[][] fullBoard = null;
	Boolean active = false;
	Queue<Callback> taskQueue = null;
	long waitMillis = 3000;
	Object waitLock = null;
	Boolean idle = false;
	Object signalLock = null;
	Boolean hasPending = false;
	int maxLength = 9;

	
	@Override
	public final void a(com.google.a_2 board, WordDatabase dictionary,
			q callback, int level) {
		super.a(board, dictionary, callback, level);

		observedBoard = new i[board.a().length][board.a()[0].length];
		fullBoard = new i[board.a().length][board.a()[0].length];

		this.board.addObserver(this);

		waitLock = new Object();
		signalLock = new Object();
		taskQueue = new ConcurrentLinkedQueue<Callback>();

		// The thread starts only after the locks and queue exist, because run() uses them at once.
		start();

	}

	/**
	 * Waits only while tasks are queued and the worker has not reported idle. idle is read and
	 * written under waitLock, so the worker's notify cannot be missed.
	 */
	private void awaitIdle() {
		if (!taskQueue.isEmpty()) {
			synchronized (waitLock) {
				if (idle == false) {
					try {

						waitLock.wait();
					} catch (InterruptedException e) {

						e.printStackTrace();
					}

				}
			}
		}
	}

	public final List<i> findPresentMoves(String word) {
		List<i> presentMoves = new ArrayList<i>();
		for (i[] row : fullBoard) {
			for (i mPt : row) {
				if ((mPt != null) && (mPt.c())) {
					if (mPt.e().equalsIgnoreCase(word)) {
						String dummyMsg = "{Prsent " + mPt.d().a() + " "
								+ mPt.d().b();
						presentMoves.add(mPt);
					}
				}
			}// row
		}
		return presentMoves;
	}

	public final void replaceFullCells(List<i> invalidMoves) {
		for (i iPt : invalidMoves) {
			i bestCandidate = null;

			List<i> candidates = GridScanner.scanAllRays(board.a(),
					iPt.d().a(), iPt.d().b());

			// fullBoard is always paired with maxLength and variantCache, so cached results match
			// that limit.
			bestCandidate = findBestWord(candidates, 0, maxLength, variantCache);
			synchronized (fullBoard) {
				if ((bestCandidate != null) && (bestCandidate.c())) {
					String dummyMsg = "replacing " + bestCandidate.d().a()
							+ " " + bestCandidate.d().b() + " "
							+ bestCandidate.e();
					fullBoard[iPt.d().a()][iPt.d().b()] = bestCandidate;
				} else {
					fullBoard[iPt.d().a()][iPt.d().b()] = null;
				}
			}
		}// invalids
		invalidMoves.clear();
	}

	/**
	 * Picks from fullBoard when wordMustExist is true, otherwise from observedBoard. Skips played
	 * words and cells whose board slot is no longer com.google.a_2.a; the longest word wins, and
	 * ties go to the first in row order.
	 */
	private i pickBestCandidate(boolean wordMustExist) {
		i finalCandidate = null;
		long start = System.currentTimeMillis();
		awaitIdle();

		String dummyMsg = "Time taken by wait: "
				+ (System.currentTimeMillis() - start);

		i[][] _board = null;
		if (wordMustExist) {
			_board = fullBoard;
		} else {
			_board = observedBoard;
		}

		synchronized (_board) {
			for (i[] row : _board) {
				for (i mPt : row) {
					if ((mPt != null) && (mPt.c())) {
						boolean found = false;
						if (usedWords != null) {
							for (String used : usedWords) {
								if (used.compareToIgnoreCase(mPt.e()) == 0) {
									found = true;
									break;
								}
							}
						}
						if (!found) {
							Character[][] bSlots = board.a();
							// only candidates without a position or on a cell that is still empty
							if ((mPt.d() == null)
									|| (bSlots[mPt.d().a()][mPt.d().b()] == com.google.a_2.a)) {
								if (finalCandidate == null
										|| (mPt.e().length() > finalCandidate.e()
												.length())) {
									finalCandidate = mPt;
								}
							}
						}
					}
				}
			}
		}

		dummyMsg = "Time taken by Observer: "
				+ (System.currentTimeMillis() - start);

		return finalCandidate;
	}

	@Override
	public final i chooseMove(boolean solution) {

		i finalCandidate = null;

		Boolean bGameOver = false;

		bGameOver = board.b();
		if (bGameOver == true) {
			return finalCandidate;
		}

		finalCandidate = pickBestCandidate(true);
		if (solution
				&& ((finalCandidate == null)
						|| (finalCandidate.e() == null) || (finalCandidate
						.e().length() == 0))) {
			// When asked for a solution and no word is found, falls back to board.c() with a
			// random vowel. A single vowel always passes the word check and is never recorded as
			// used.
			finalCandidate = board.c();

			Random random = new Random();
			int val = random.nextInt(5);
			char[] vowels = { 'a', 'e', 'i', 'o', 'u' };
			char vowel = vowels[val];
			finalCandidate.a(vowel);
			finalCandidate.a("" + vowel);
		}

		return ArrowLabelRotator.rotateArrowLabel(finalCandidate);

	}

	/**
	 * Records and applies the other player's move first. It then picks from observedBoard, records
	 * this player's word and applies it too.
	 */
	@Override
	public final i computeMove(i move) {
		if ((move != null) && (move.c())) {
			boolean found = false;
			for (String used : usedWords) {
				if (used.compareToIgnoreCase(move.e()) == 0) {
					found = true;
					break;
				}
			}
			if (!found) {
				if (move.e().length() > 1) {
					usedWords.add(move.e().toLowerCase());
				}
			}
			board.a(ArrowLabelRotator.logArrowState(move));

			
		}

		Boolean bGameOver = false;
		bGameOver = board.b();
		if (bGameOver == true) {
			return null;
		}
		i finalMove = pickBestCandidate(false);
		if ((finalMove == null) || (finalMove.e() == null)
				|| (finalMove.e().length() == 0)) {
			finalMove = board.c();
			Random random = new Random();
			int val = random.nextInt(5);
			char[] vowels = { 'a', 'e', 'i', 'o', 'u' };
			char vowel = vowels[val];
			finalMove.a(vowel);
			finalMove.a("" + vowel);
		}

		boolean found = false;
		for (String used : usedWords) {
			if (used.compareToIgnoreCase(finalMove.e()) == 0) {
				found = true;
				break;
			}
		}
		if (!found) {
			if (finalMove.e().length() > 1) {
				usedWords.add(finalMove.e().toLowerCase());
			}
		}

		board.a(finalMove);
		return ArrowLabelRotator.rotateArrowLabel(finalMove);
	}

	@Override
	public final void update(Observable o, Object data) {
		if (board.b() == false && (data instanceof i)) {
			i mPt = (i) data;
			if ((mPt != null) && (mPt.c())) {
				// lock on observed Board
				synchronized (observedBoard) {
					observedBoard[mPt.d().a()][mPt.d().b()] = null;
				}

				// lock on full Board
				synchronized (fullBoard) {
					fullBoard[mPt.d().a()][mPt.d().b()] = null;
				}

				Callback callback = new SearchTask(mPt);
				taskQueue.add(callback);

				// wake up the worker thread
				synchronized (signalLock) {
					// The flag is set under signalLock, so a worker that is not yet waiting still
					// sees the work and does not block.
					hasPending = true;
					signalLock.notifyAll();
				}

				synchronized (waitLock) {
					idle = false;
				}
			}
		}// end move present
		// end update()
	}

	final class SearchTask implements Callback {
		i move = null;

		public SearchTask(i move) {
			this.move = move;
		}

		@Override
		public final void refresh() {

			// observedBoard: remove moves using the played word
			List<i> invalidMoves = findFilledMoves(move.e());
			if (invalidMoves != null) {
				// replace invalid moves in observedBoard
				replaceObservedCells(invalidMoves);
			}

			// fullBoard: remove moves using the played word

			List<i> presentMoves = findPresentMoves(move.e());
			if (presentMoves != null) {
				// replace invalid moves in FullBoard
				replaceFullCells(presentMoves);
			}

			// add candidates for the current move here
			refreshCandidates(move);
		}

	}// SearchTask

	public final List<i> findFilledMoves(String word) {
		List<i> filledMoves = new ArrayList<i>();
		for (i[] row : observedBoard) {
			for (i mPt : row) {
				if ((mPt != null) && (mPt.c())) {
					if (mPt.e().equalsIgnoreCase(word)) {
						String dummyMsg = "{Prsent " + mPt.d().a()
								+ " " + mPt.d().b();
						filledMoves.add(mPt);
					}
				}
			}// end moves in row;
		}// end rows
		return filledMoves;
	}

	public final void replaceObservedCells(List<i> invalidMoves) {
		for (i iPt : invalidMoves) {
			i tempPt = null;
			List<i> candidates = GridScanner.scanAllRays(board.a(),
					iPt.d().a(), iPt.d().b());

			// observedBoard is always paired with skillLevel and wordCache.
			tempPt = findBestWord(candidates, 0, skillLevel, wordCache);
			synchronized (observedBoard) {
				if ((tempPt != null) && (tempPt.c())) {

					String dummyMsg = "replacing " + tempPt.d().a()
							+ " " + tempPt.d().b() + " "
							+ tempPt.e();
					observedBoard[iPt.d().a()][iPt.d().b()] = tempPt;
				} else {
					observedBoard[iPt.d().a()][iPt.d().b()] = null;
				}
			}
		} // invalids
		invalidMoves.clear();
		// end replace observed cells
	}

	/**
	 * For every empty cell that has a direction from the move, scans the ray in that direction and
	 * its rotation. Each grid entry changes only when the new word is strictly longer.
	 */
	public final void refreshCandidates(i move) {
		if ((move == null) || (move.c() == false)) {
			return;
		}

		Character[][] bSlots = board.a();
		for (int row = 0; row < bSlots.length; ++row) {
			for (int col = 0; col < bSlots[row].length; ++col) {
				if (bSlots[row][col] == com.google.a_2.a) {
					b_2 diagonal = GridScanner.findDirection(
							board.a(), move, row, col);
					if (diagonal != b_2.NONE) {

						// the ray in the found direction and the ray in the rotated direction
						List<i> variations = new ArrayList<i>();
						variations.add(GridScanner.scanRay(bSlots, row, col,diagonal));
						for (i varForward : variations) {
							String dummyMsg = "Before "+varForward.e()+" "+varForward.f();
						}
						variations.add(GridScanner.scanRay(bSlots, row, col,ArrowDirections.rotateDirection(diagonal)));
						for (i varForward : variations) {
							String dummyMsg = " After "+varForward.e()+" "+varForward.f();
						}
						int basePoints = 0;
						i existingWord = null;
						synchronized (observedBoard) {
							existingWord = observedBoard[row][col];
							/* only current points setting here is: lesser than existingWordPoints are rejected */
							basePoints = (existingWord != null && existingWord.c()) ? existingWord.e().length() : 0;
							// The search runs while holding the grid's lock, so a pick on this
							// grid waits until it ends.
							i wordCandidate = findBestWord(variations, basePoints, skillLevel, wordCache);
							if (wordCandidate != null && wordCandidate.c()) {

								if ((existingWord != null) && existingWord.c()) {
									// replace only with a longer word
					
									if (wordCandidate.e().length() > existingWord.e().length())
									{
										observedBoard[row][col] = wordCandidate;
									}
								} else {
									observedBoard[row][col] = wordCandidate;
								}
							} 
						}// end observedBoard

						// update as candidate to the fullBoard complete_word_set
						synchronized (fullBoard) {
							existingWord = fullBoard[row][col];
							/* only current points setting here is: lesser than existingWordPoints are rejected */
							basePoints = (existingWord != null && existingWord.c()) ? existingWord.e().length() : 0;
							i wordCandidate = findBestWord(variations, basePoints, maxLength, variantCache);
							if (wordCandidate != null && wordCandidate.c()) {
								if ((existingWord != null) && existingWord.c()) {
									// replace only with a longer word
					
									if (wordCandidate.e().length() > existingWord.e().length())
									{
										fullBoard[row][col] = wordCandidate;
									}
								} else {
									fullBoard[row][col] = wordCandidate;
								}
							} 
						}// end fullboard
					}// there is a diagonal
				} // blank space
			} // col	
		} // row
	// end refresh candidates
	}

	@Override
	public final void c() {
		// run() ends only through the InterruptedException from signalLock.wait().
		interrupt();
	}

	@Override
	public final void run() {
		Callback next = null;

		while (true) {
			try {

				// presence of work
				synchronized (signalLock) {
					if (hasPending == false) {
						signalLock.wait();
					}
				}

				// after rest, check for work
				while (taskQueue.isEmpty() == false) {
					// The task stays queued while it runs and is removed only afterwards, so
					// awaitIdle sees a non-empty queue until it finishes.
					next = taskQueue.peek();
					if (next != null) {
						next.refresh();
					}
					taskQueue.poll();
				}

				// no more work to do, unless a task was queued after the drain
				synchronized (signalLock) {
					hasPending = !taskQueue.isEmpty();
				}

				// notify idle
				synchronized (waitLock) {
					idle = true;
					waitLock.notifyAll();
				}

			} catch (InterruptedException e) {
				break;
			}
		}

	}
	
	@Override
	public final void a(s state) {
		super.a(state);
		observedBoard = state.h();
		fullBoard = state.c();
		// The restored board loses no updates, because this player registers as its observer
		// again.
		board.addObserver(this);
	}

	@Override
	public final s b() {
		// Waits for pending searches so the grids are not changing mid-snapshot. The grids are
		// stored without copying.
		awaitIdle();
		s state = super.b();
		state.b(observedBoard);
		state.a(fullBoard);
		return state;

	}

}
