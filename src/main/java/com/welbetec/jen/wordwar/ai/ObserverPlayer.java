package com.welbetec.jen.wordwar.ai;

import com.google.Direction;
import com.google.Move;
import com.google.PlayerHost;
import com.google.PlayerState;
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
	Move[][] observedBoard = null;
	Move[][] fullBoard = null;
	Boolean active = false;
	Queue<Callback> taskQueue = null;
	long waitMillis = 3000;
	Object waitLock = null;
	Boolean idle = false;
	Object signalLock = null;
	Boolean hasPending = false;
	int maxLength = 9;

	
	@Override
	public final void init(com.google.Board board, WordDatabase dictionary,
			PlayerHost callback, int level) {
		super.init(board, dictionary, callback, level);

		observedBoard = new Move[board.getCells().length][board.getCells()[0].length];
		fullBoard = new Move[board.getCells().length][board.getCells()[0].length];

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

	public final List<Move> findPresentMoves(String word) {
		List<Move> presentMoves = new ArrayList<Move>();
		for (Move[] row : fullBoard) {
			for (Move mPt : row) {
				if ((mPt != null) && (mPt.isValid())) {
					if (mPt.getWord().equalsIgnoreCase(word)) {
						presentMoves.add(mPt);
					}
				}
			}// row
		}
		return presentMoves;
	}

	public final void replaceFullCells(List<Move> invalidMoves) {
		for (Move iPt : invalidMoves) {
			Move bestCandidate = null;

			List<Move> candidates = GridScanner.scanAllRays(board.getCells(),
					iPt.getCell().getX(), iPt.getCell().getY());

			// fullBoard is always paired with maxLength and variantCache, so cached results match
			// that limit.
			bestCandidate = findBestWord(candidates, 0, maxLength, variantCache);
			synchronized (fullBoard) {
				if ((bestCandidate != null) && (bestCandidate.isValid())) {
					fullBoard[iPt.getCell().getX()][iPt.getCell().getY()] = bestCandidate;
				} else {
					fullBoard[iPt.getCell().getX()][iPt.getCell().getY()] = null;
				}
			}
		}// invalids
		invalidMoves.clear();
	}

	/**
	 * Picks from fullBoard when wordMustExist is true, otherwise from observedBoard. Skips played
	 * words and cells whose board slot is no longer Board.EMPTY; the longest word wins, and
	 * ties go to the first in row order.
	 */
	private Move pickBestCandidate(boolean wordMustExist) {
		Move finalCandidate = null;
		long start = System.currentTimeMillis();
		awaitIdle();

		String dummyMsg = "Time taken by wait: "
				+ (System.currentTimeMillis() - start);

		Move[][] _board = null;
		if (wordMustExist) {
			_board = fullBoard;
		} else {
			_board = observedBoard;
		}

		synchronized (_board) {
			for (Move[] row : _board) {
				for (Move mPt : row) {
					if ((mPt != null) && (mPt.isValid())) {
						boolean found = false;
						if (usedWords != null) {
							for (String used : usedWords) {
								if (used.compareToIgnoreCase(mPt.getWord()) == 0) {
									found = true;
									break;
								}
							}
						}
						if (!found) {
							Character[][] bSlots = board.getCells();
							// only candidates without a position or on a cell that is still empty
							if ((mPt.getCell() == null)
									|| (bSlots[mPt.getCell().getX()][mPt.getCell().getY()] == com.google.Board.EMPTY)) {
								if (finalCandidate == null
										|| (mPt.getWord().length() > finalCandidate.getWord()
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
	public final Move chooseMove(boolean solution) {

		Move finalCandidate = null;

		Boolean bGameOver = false;

		bGameOver = board.isFull();
		if (bGameOver == true) {
			return finalCandidate;
		}

		finalCandidate = pickBestCandidate(true);
		if (solution
				&& ((finalCandidate == null)
						|| (finalCandidate.getWord() == null) || (finalCandidate
						.getWord().length() == 0))) {
			// When asked for a solution and no word is found, falls back to board.randomMove() with a
			// random vowel. A single vowel always passes the word check and is never recorded as
			// used.
			finalCandidate = board.randomMove();

			Random random = new Random();
			int val = random.nextInt(5);
			char[] vowels = { 'a', 'e', 'i', 'o', 'u' };
			char vowel = vowels[val];
			finalCandidate.setLetter(vowel);
			finalCandidate.setWord("" + vowel);
		}

		return ArrowLabelRotator.rotateArrowLabel(finalCandidate);

	}

	/**
	 * Records and applies the other player's move first. It then picks from observedBoard, records
	 * this player's word and applies it too.
	 */
	@Override
	public final Move computeMove(Move move) {
		if ((move != null) && (move.isValid())) {
			boolean found = false;
			for (String used : usedWords) {
				if (used.compareToIgnoreCase(move.getWord()) == 0) {
					found = true;
					break;
				}
			}
			if (!found) {
				if (move.getWord().length() > 1) {
					usedWords.add(move.getWord().toLowerCase());
				}
			}
			board.applyMove(ArrowLabelRotator.logArrowState(move));

			
		}

		Boolean bGameOver = false;
		bGameOver = board.isFull();
		if (bGameOver == true) {
			return null;
		}
		Move finalMove = pickBestCandidate(false);
		if ((finalMove == null) || (finalMove.getWord() == null)
				|| (finalMove.getWord().length() == 0)) {
			finalMove = board.randomMove();
			Random random = new Random();
			int val = random.nextInt(5);
			char[] vowels = { 'a', 'e', 'i', 'o', 'u' };
			char vowel = vowels[val];
			finalMove.setLetter(vowel);
			finalMove.setWord("" + vowel);
		}

		boolean found = false;
		for (String used : usedWords) {
			if (used.compareToIgnoreCase(finalMove.getWord()) == 0) {
				found = true;
				break;
			}
		}
		if (!found) {
			if (finalMove.getWord().length() > 1) {
				usedWords.add(finalMove.getWord().toLowerCase());
			}
		}

		board.applyMove(finalMove);
		return ArrowLabelRotator.rotateArrowLabel(finalMove);
	}

	@Override
	public final void update(Observable o, Object data) {
		if (board.isFull() == false && (data instanceof Move)) {
			Move mPt = (Move) data;
			if ((mPt != null) && (mPt.isValid())) {
				// lock on observed Board
				synchronized (observedBoard) {
					observedBoard[mPt.getCell().getX()][mPt.getCell().getY()] = null;
				}

				// lock on full Board
				synchronized (fullBoard) {
					fullBoard[mPt.getCell().getX()][mPt.getCell().getY()] = null;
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
		Move move = null;

		public SearchTask(Move move) {
			this.move = move;
		}

		@Override
		public final void refresh() {

			// observedBoard: remove moves using the played word
			List<Move> invalidMoves = findFilledMoves(move.getWord());
			if (invalidMoves != null) {
				// replace invalid moves in observedBoard
				replaceObservedCells(invalidMoves);
			}

			// fullBoard: remove moves using the played word

			List<Move> presentMoves = findPresentMoves(move.getWord());
			if (presentMoves != null) {
				// replace invalid moves in FullBoard
				replaceFullCells(presentMoves);
			}

			// add candidates for the current move here
			refreshCandidates(move);
		}

	}// SearchTask

	public final List<Move> findFilledMoves(String word) {
		List<Move> filledMoves = new ArrayList<Move>();
		for (Move[] row : observedBoard) {
			for (Move mPt : row) {
				if ((mPt != null) && (mPt.isValid())) {
					if (mPt.getWord().equalsIgnoreCase(word)) {
						filledMoves.add(mPt);
					}
				}
			}// end moves in row;
		}// end rows
		return filledMoves;
	}

	public final void replaceObservedCells(List<Move> invalidMoves) {
		for (Move iPt : invalidMoves) {
			Move tempPt = null;
			List<Move> candidates = GridScanner.scanAllRays(board.getCells(),
					iPt.getCell().getX(), iPt.getCell().getY());

			// observedBoard is always paired with skillLevel and wordCache.
			tempPt = findBestWord(candidates, 0, skillLevel, wordCache);
			synchronized (observedBoard) {
				if ((tempPt != null) && (tempPt.isValid())) {

					observedBoard[iPt.getCell().getX()][iPt.getCell().getY()] = tempPt;
				} else {
					observedBoard[iPt.getCell().getX()][iPt.getCell().getY()] = null;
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
	public final void refreshCandidates(Move move) {
		if ((move == null) || (move.isValid() == false)) {
			return;
		}

		Character[][] bSlots = board.getCells();
		for (int row = 0; row < bSlots.length; ++row) {
			for (int col = 0; col < bSlots[row].length; ++col) {
				if (bSlots[row][col] == com.google.Board.EMPTY) {
					Direction diagonal = GridScanner.findDirection(
							board.getCells(), move, row, col);
					if (diagonal != Direction.NONE) {

						// the ray in the found direction and the ray in the rotated direction
						List<Move> variations = new ArrayList<Move>();
						variations.add(GridScanner.scanRay(bSlots, row, col,diagonal));
						variations.add(GridScanner.scanRay(bSlots, row, col,ArrowDirections.rotateDirection(diagonal)));
						int basePoints = 0;
						Move existingWord = null;
						synchronized (observedBoard) {
							existingWord = observedBoard[row][col];
							/* only current points setting here is: lesser than existingWordPoints are rejected */
							basePoints = (existingWord != null && existingWord.isValid()) ? existingWord.getWord().length() : 0;
							// The search runs while holding the grid's lock, so a pick on this
							// grid waits until it ends.
							Move wordCandidate = findBestWord(variations, basePoints, skillLevel, wordCache);
							if (wordCandidate != null && wordCandidate.isValid()) {

								if ((existingWord != null) && existingWord.isValid()) {
									// replace only with a longer word
					
									if (wordCandidate.getWord().length() > existingWord.getWord().length())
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
							basePoints = (existingWord != null && existingWord.isValid()) ? existingWord.getWord().length() : 0;
							Move wordCandidate = findBestWord(variations, basePoints, maxLength, variantCache);
							if (wordCandidate != null && wordCandidate.isValid()) {
								if ((existingWord != null) && existingWord.isValid()) {
									// replace only with a longer word
					
									if (wordCandidate.getWord().length() > existingWord.getWord().length())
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
	public final void shutdown() {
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
	public final void restoreState(PlayerState state) {
		super.restoreState(state);
		observedBoard = state.getObservedBoard();
		fullBoard = state.getFullBoard();
		// The restored board loses no updates, because this player registers as its observer
		// again.
		board.addObserver(this);
	}

	@Override
	public final PlayerState saveState() {
		// Waits for pending searches so the grids are not changing mid-snapshot. The grids are
		// stored without copying.
		awaitIdle();
		PlayerState state = super.saveState();
		state.setObservedBoard(observedBoard);
		state.setFullBoard(fullBoard);
		return state;

	}

}
