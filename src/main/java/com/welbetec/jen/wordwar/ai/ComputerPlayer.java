/*
 * Holds the shared machinery for a computer opponent: the board, word database, a queue of played
 * words and two move caches, with move and tip requests run on a one-thread AsyncExecutor whose
 * results go to the handler given with each request. Word search runs from findBestWord into
 * searchWord for a single ray and into buildCandidates for a reversed ray joined to its opposite
 * ray, storing results in whichever cache map the caller passes. init must run first, since it
 * creates the queue, caches and executor. computeMove and chooseMove return null here, so requests
 * only yield moves when a subclass overrides them.
 */
package com.welbetec.jen.wordwar.ai;

import com.badlogic.gdx.utils.async.AsyncExecutor;
import com.badlogic.gdx.utils.async.AsyncTask;
import com.google.Direction;
import com.google.Move;
import com.google.MoveHandler;
import com.google.TipHandler;
import com.google.PlayerHost;
import com.google.PlayerType;
import com.google.PlayerState;
import com.google.WordCheckResult;
import com.welbetec.jen.wordwar.database.WordDatabase;
import com.welbetec.jen.wordwar.util.WordMatcher;
import com.welbetec.jen.wordwar.dictionary.ArrowLabelRotator;
import com.welbetec.jen.wordwar.listener.MoveListener;
import com.welbetec.jen.wordwar.model.HintBuilder;
import com.welbetec.jen.wordwar.model.HintInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ComputerPlayer extends Thread implements MoveListener, Runnable {

	/**
	 * With a single worker thread, submitted move and tip tasks run one after another in
	 * submission order.
	 */
	protected final int THREAD_COUNT = 1;

	protected PlayerHost callback = null;
	/**
	 * Keys are lowercase ray text or "suffix?prefix" strings; a null value records a key that
	 * found no word.
	 */
	protected Map<String, Move> wordCache = null;
	protected Map<String, Move> variantCache = null;
	/**
	 * Holds lowercase words longer than one letter, compared case-insensitively wherever it is
	 * searched.
	 */
	protected Queue<String> usedWords = null;
	
	protected WordDatabase dictionary = null;	
	protected com.google.Board board = null;
	protected PlayerType playerType = PlayerType.COMPUTER;
	/**
	 * Stays 1 unless init receives a levelIndex other than -1, in which case the hint length
	 * replaces it.
	 */
	protected int skillLevel = 1;
	protected AsyncExecutor executor = null;
	protected Move currentMove = null;

	protected HintInfo difficulty = null;

	/**
	 * For each non-empty ray, tries it directly when it has at least initialLength letters, then
	 * joins its reverse with the opposite-direction ray. Only a strictly longer word replaces the
	 * current choice, so ties keep the earlier one. When nothing matches, a fresh Move with no word
	 * is returned, not null.
	 */
	protected final Move findBestWord(List<Move> candidates,
			int initialLength, int maxLength, Map<String, Move> cacheMap) {

		Move chosen = new Move();
		String longest = new String();
		for (Move cand : candidates) {
			// Lowercases the ray in place on the candidate, so cache keys and dictionary lookups
			// all use lowercase text.
			String lowWord = cand.getWord().toLowerCase();
			cand.setWord(lowWord);
			String word = cand.getWord();
			if ((word != null) && (word.length() > 0)) {
				// Rays shorter than initialLength skip the direct search but are still reversed
				// and joined below, so with initialLength 3 the ray "ab" can still take part as
				// "ba".
				if (word.length() >= initialLength) {
					Move current = cand.copy();
					String wordCandidate = searchWord(word, current,
							maxLength, cacheMap);
					/**
					 * wordCandidate !=null means: 1. a new word is found which
					 * maps against the ray. 2. or a cached word is used
					 */
					if ((wordCandidate != null)
							&& (wordCandidate.length() > longest.length())) {
						longest = wordCandidate;
						chosen = current;
						chosen.setValid(true);
					}
				}
				String reverse = new StringBuilder(word).reverse().toString();
				Direction diagonal = Direction.NONE;
				// Pairs each of four directions with its opposite so the reversed ray plus the
				// opposite ray read as one line; every other direction maps to NONE and is never
				// joined.
				switch (cand.getDirection()) {
				case SENW:
					diagonal = Direction.NWSE;
					break;
				case SWNE:
					diagonal = Direction.NESW;
					break;
				case EW:
					diagonal = Direction.WE;
					break;
				case SN:
					diagonal = Direction.NS;
					break;
				case NONE:
					break;
				default:
					break;			
				
				}
				if (diagonal != Direction.NONE) {
					String diagWord = null;
					// Only the first candidate running in the opposite direction is used.
					for (Move diagCand : candidates) {
						if (diagCand.getDirection() == diagonal) {
							diagWord = diagCand.getWord().toLowerCase();
							break;
						}
					}
					if ((diagWord != null) && (diagWord.length() > 0)) {
						List<Move> moreCands = buildCandidates(reverse, diagWord,
								maxLength, cacheMap);
						for (Move morePt : moreCands) {
							if (morePt != null && morePt.getWord()!=null && morePt.getWord().length() > longest.length()) {
								longest = morePt.getWord();
								// Starts from a copy of this ray so its direction and cell carry
								// over, then takes letter, placement, index and word from the
								// combined match.
								chosen = cand.copy();
								chosen.setLetter(morePt.getLetter());
								chosen.setPlacement(morePt.getPlacement());
								chosen.setValid(true);
								chosen.setIndex(morePt.getIndex());
								chosen.setWord(longest);
							}
						}
					}
				}
			}
		}
		return chosen;
	}
	
	

	private String searchWord(String word, Move cachedWord, int maxLength,
			Map<String, Move> cacheMap) {
		List<String> possibilities = new ArrayList<String>();
		String longest = new String();
		String reverse = new StringBuilder(word).reverse().toString();

		Move cachedP = null;
		// containsKey separates a stored null, a known miss that returns null so the caller skips
		// the ray, from a key never searched.
		if (cacheMap.containsKey(word)) {
			cachedP = cacheMap.get(word);
			if (cachedP == null) {
				return null;
			}

			// a cached word can only be reused while it has not been played
			boolean found = false;
			// A cached word that has since been played falls through to a fresh dictionary search,
			// which overwrites the cache entry.
			for (String used : usedWords) {
				if (used.compareToIgnoreCase(cachedP.getWord()) == 0) {
					found = true;
					break;
				}
			}
			if (!found) {
				cachedWord.setLetter(cachedP.getLetter());
				cachedWord.setWord(cachedP.getWord());
				cachedWord.setPlacement(cachedP.getPlacement());
				cachedWord.setValid(true);
				cachedWord.setIndex(cachedP.getIndex());
				longest = cachedP.getWord();
				return longest;
			}
		}

		possibilities.addAll(dictionary.findWords(word.charAt(0),
				word.charAt(0), usedWords, maxLength));
		// The longer of the suffix match on the reversed ray and the prefix match on the forward
		// ray wins; at equal lengths, say 4 and 4, the forward branch runs, giving placement L,
		// index 0 and the first letter.
		longest = WordMatcher.longestSuffixMatch(possibilities, reverse);
		String longestForward = WordMatcher.longestPrefixMatch(possibilities,
				word);
		if (longest.length() > longestForward.length()) {
			cachedWord.setWord(longest);
			// Placement R puts the chosen letter at the word's end, so index is length minus one,
			// e.g. 3 for a four-letter word.
			cachedWord.setLetter(longest.charAt(longest.length() - 1));
			cachedWord.setIndex(longest.length() - 1);
			cachedWord.setValid(true);
			cachedWord.setPlacement(Move.Placement.R);

			cacheMap.put(word, cachedWord);
		} else if ((longestForward != null) && (longestForward.length() > 0)) {
			cachedWord.setWord(longestForward);
			cachedWord.setLetter(longestForward.charAt(0));
			cachedWord.setIndex(0);
			cachedWord.setValid(true);
			cachedWord.setPlacement(Move.Placement.L);

			cacheMap.put(word, cachedWord);

			longest = longestForward;
		} else {
			longest = new String();
			// Storing null makes later calls with this ray return null at once instead of
			// searching again.
			cacheMap.put(word, null);
		}
		return longest;
	}

	private List<Move> buildCandidates(String word, String diagWord,
			int maxLength, Map<String, Move> cacheMap) {
		List<Move> candids = new ArrayList<Move>();
		if ((word != null) && (diagWord != null) && (word.length() > 0)
				&& (diagWord.length() > 0)) {

			/**
			 * combine every suffix of word with every prefix of diagWord;
			 * results are cached under "suffix?prefix"
			 */
			for (int start = word.length() - 1; start >= 0; --start) {
				for (int end = 0; (end) < (diagWord.length()); ++end) {
					String view = word.substring(start);
					String dview = diagWord.substring(0, (end + 1));
					String combine = view + "?" + dview;
					Move cachedP = null;
					if (cacheMap.containsKey(combine)) {
						cachedP = cacheMap.get(combine);
						// A cached move whose word was played falls through to a new lookup; a
						// cached null or wordless move is skipped without one.
						if ((cachedP != null) && (cachedP.getWord() != null)) {
							boolean found = false;
							for (String used : usedWords) {
								if (used.compareToIgnoreCase(cachedP.getWord()) == 0) {
									found = true;
									break;
								}
							}

							if (!found) {
								candids.add(cachedP);
								continue;
							}

						} else {
							// cached entry without a word
							continue;
						}
					}
					Move wordCandidate = dictionary.findWordMatch(view, dview,
							usedWords, maxLength);
					// The dictionary result is added and cached even when null; findBestWord
					// filters nulls.
					candids.add(wordCandidate);
					cacheMap.put(combine, wordCandidate);
				}
			}// for
		}// if
		return candids;
	}

	@Override
	public void init(com.google.Board board,
			WordDatabase dictionary, PlayerHost callback,
			int levelIndex) {
		this.dictionary = dictionary;
		this.board = board;
		this.callback = callback;

		// A concurrent queue lets tasks on the executor thread iterate it while other threads add
		// words, without ConcurrentModificationException.
		usedWords = new ConcurrentLinkedQueue<String>();
		this.wordCache = new HashMap<String, Move>();
		this.variantCache = new HashMap<String, Move>();
		// With -1, difficulty stays null and skillLevel keeps its default.
		if (levelIndex != -1) {
			this.difficulty = HintBuilder.buildHint(levelIndex);
			this.skillLevel = difficulty.getLength();
		}

		executor = new AsyncExecutor(THREAD_COUNT);
	}

	/**
	 * Returns null, so requestMove hands null to the handler unless a subclass overrides this.
	 */
	public Move computeMove(Move lastMove) {
		// dummy
		return null;
	}

	
	/**
	 * Each result goes to the handler passed with its own call.
	 */
	@Override
	public final void requestMove(final Move move, final MoveHandler handler) {
		// post an operation to the executor, get its result and pass it
		// to the handler
		executor.submit((new AsyncTask<Object>() {

			@Override
			public final Object call() throws Exception {
				// Both computing the move and calling the handler happen on the executor thread,
				// not the caller's.
				Move result = computeMove(move);
				handler.onMove(result);
				return null;
			}
		}));
		return;
	}

	@Override
	public void shutdown() {
		// dummy
	}

	@Override
	public final void applyMove(Move move) {
		board.applyMove(move);

	}

	@Override
	public final Queue<String> getUsedWords() {
		return usedWords;
	}

	@Override
	public final void requestTip(final boolean solution, final TipHandler handler) {
		executor.submit((new AsyncTask<Object>() {

			@Override
			public final Object call() throws Exception {
				// As with moves, the tip handler is invoked on the executor thread.
				Move result = chooseMove(solution);
				handler.onTip(result);
				return null;
			}
		}));

	}

	@Override
	public final void recordMove(Move move) {
		// The board receives the result of logArrowState, while currentMove keeps the move exactly
		// as passed in.
		board.applyMove(ArrowLabelRotator.logArrowState(move));
		currentMove = move;

		if ((move != null) && (move.isValid())) {
			boolean found = false;
			for (String used : usedWords) {
				if (used.compareToIgnoreCase(move.getWord()) == 0) {
					found = true;
					break;
				}
			}
			if (!found) {
				// Single-letter words are never recorded, so a lone vowel can be played again and
				// again.
				if (move.getWord().length() > 1) {
					usedWords.add(move.getWord().toLowerCase());
				}
			}
		}
	}

	@Override
	public final WordCheckResult checkWord(String word,
			StringBuilder variantsHt) {
		WordCheckResult result = WordCheckResult.ERROR_INVALID_WORD;
		// One letter is judged only by being a vowel: "E" returns SUCCESS_VALID and "b"
		// ERROR_INVALID_WORD, with no used-word or dictionary check.
		if (word.length() == 1) {

			if (word.matches("[aeiouAEIOU]")) {
				return WordCheckResult.SUCCESS_VALID;
			} else {
				return WordCheckResult.ERROR_INVALID_WORD;
			}

		}
		// A played word returns ERROR_ALREADY_USED_WORD without consulting the dictionary.
		boolean found = false;
		for (String used : usedWords) {
			if (used.compareToIgnoreCase(word) == 0) {
				found = true;
				result = WordCheckResult.ERROR_ALREADY_USED_WORD;
				break;
			}
		}

		if (!found) {
			if (dictionary.isWord(word.toLowerCase())) {
				return WordCheckResult.SUCCESS_VALID;
			}
			/**
			 * lookup in variant list
			 */
			String variants = dictionary.findVariation(word.toLowerCase());
			// The caller's StringBuilder is appended to only when variants exist, which is the
			// ERROR_VARIANT_WORD case.
			if ((variants == null) || (variants.isEmpty())) {
				result = WordCheckResult.ERROR_INVALID_WORD;
			} else {
				result = WordCheckResult.ERROR_VARIANT_WORD;
				variantsHt.append(variants);
			}
		}
		return result;
	}

	public Move chooseMove(boolean forceSearch) {
		//dummy
		return null;		
	}

	@Override
	public PlayerState saveState() {
		PlayerState state = new PlayerState();
		state.setCells(board.getCells());
		state.setWordCache(wordCache);
		state.setVariantCache(variantCache);
		// Used words are saved as a new ArrayList snapshot of the queue.
		state.setUsedWords(new ArrayList<String>(usedWords));
		state.setSkillLevel(skillLevel);
		state.setCurrentMove(currentMove);
		return state;

	}

	@Override
	public void restoreState(PlayerState state) {
		System.out.println("set_serialiazed_data()-->");

		board.setCells(state.getCells());
		wordCache = state.getWordCache();
		variantCache = state.getVariantCache();
		// The saved list is wrapped in a fresh concurrent queue so restored words get the same
		// concurrent iteration as after init.
		usedWords = new ConcurrentLinkedQueue<String>(state.getUsedWords());
		skillLevel = state.getSkillLevel();
		currentMove = state.getCurrentMove();

	}

	@Override
	public final void replayCurrentMove(PlayerState state) {
		// Takes the move from the saved state rather than the current field, then replays it onto
		// the board.
		currentMove = state.getCurrentMove();
		// Replays the restored move through recordMove, which records its word as used.
		this.recordMove(currentMove);	
	}

}
