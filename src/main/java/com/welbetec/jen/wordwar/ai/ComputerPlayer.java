package com.welbetec.jen.wordwar.ai;

import com.badlogic.gdx.utils.async.AsyncExecutor;
import com.badlogic.gdx.utils.async.AsyncTask;
import com.google.b_2;
import com.google.i;
import com.google.m;
import com.google.p;
import com.google.q;
import com.google.r;
import com.google.s;
import com.google.u;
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

	protected final int THREAD_COUNT = 1;

	protected q callback = null;
	protected Map<String, i> wordCache = null;
	protected Map<String, i> variantCache = null;
	protected Queue<String> usedWords = null;
	
	protected WordDatabase dictionary = null;	
	protected com.google.a_2 board = null;
	protected r playerType = r.COMPUTER;
	protected int skillLevel = 1;
	protected AsyncExecutor executor = null;
	protected i currentMove = null;

	protected HintInfo difficulty = null;

	/**
	 * For each non-empty ray, tries it directly when it has at least initialLength letters, then
	 * joins its reverse with the opposite-direction ray. Only a strictly longer word replaces the
	 * current choice, so ties keep the earlier one. When nothing matches, a fresh i with no word
	 * is returned, not null.
	 */
	protected final i findBestWord(List<i> candidates,
			int initialLength, int maxLength, Map<String, i> cacheMap) {

		i chosen = new i();
		String longest = new String();
		for (i cand : candidates) {
			String lowWord = cand.e().toLowerCase();
			// The ray's text is lowercased in place, so the caller's candidates change too, and
			// cache keys are always lowercase.
			cand.a(lowWord);
			String word = cand.e();
			if ((word != null) && (word.length() > 0)) {
				if (word.length() >= initialLength) {
					i current = cand.a();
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
						chosen.a(true);
					}
				}
				// Each direction maps to its opposite, so the reversed ray can be read on through
				// the cell into the ray on the other side.
				String reverse = new StringBuilder(word).reverse().toString();
				b_2 diagonal = b_2.NONE;
				switch (cand.f()) {
				case SENW:
					diagonal = b_2.NWSE;
					break;
				case SWNE:
					diagonal = b_2.NESW;
					break;
				case EW:
					diagonal = b_2.WE;
					break;
				case SN:
					diagonal = b_2.NS;
					break;
				case NONE:
					break;
				default:
					break;			
				
				}
				// Only the first ray found with the opposite direction is combined.
				if (diagonal != b_2.NONE) {
					String diagWord = null;
					for (i diagCand : candidates) {
						if (diagCand.f() == diagonal) {
							diagWord = diagCand.e().toLowerCase();
							break;
						}
					}
					if ((diagWord != null) && (diagWord.length() > 0)) {
						List<i> moreCands = buildCandidates(reverse, diagWord,
								maxLength, cacheMap);
						for (i morePt : moreCands) {
							if (morePt != null && morePt.e()!=null && morePt.e().length() > longest.length()) {
								longest = morePt.e();
								chosen = cand.a();
								chosen.a(morePt.b());
								chosen.a(morePt.h());
								chosen.a(true);
								chosen.a(morePt.g());
								chosen.a(longest);
							}
						}
					}
				}
			}
		}
		return chosen;
	}
	
	

	private String searchWord(String word, i cachedWord, int maxLength,
			Map<String, i> cacheMap) {
		List<String> possibilities = new ArrayList<String>();
		String longest = new String();
		String reverse = new StringBuilder(word).reverse().toString();

		i cachedP = null;
		// A cached word that has since been played falls through to a fresh search, and that
		// search overwrites the entry.
		if (cacheMap.containsKey(word)) {
			cachedP = cacheMap.get(word);
			if (cachedP == null) {
				return null;
			}

			// a cached word can only be reused while it has not been played
			boolean found = false;
			for (String used : usedWords) {
				if (used.compareToIgnoreCase(cachedP.e()) == 0) {
					found = true;
					String dummyMsg = "USED " + used;
					break;
				}
			}
			if (!found) {
				String dummyMsg = "NOT USED " + cachedP.e();
				cachedWord.a(cachedP.b());
				cachedWord.a(cachedP.e());
				cachedWord.a(cachedP.h());
				cachedWord.a(true);
				cachedWord.a(cachedP.g());
				longest = cachedP.e();
				return longest;
			}
		}

		possibilities.addAll(dictionary.findWords(word.charAt(0),
				word.charAt(0), usedWords, maxLength));
		longest = WordMatcher.longestSuffixMatch(possibilities, reverse);
		String longestForward = WordMatcher.longestPrefixMatch(possibilities,
				word);
		// On equal length the forward match wins. A reversed match records its last character and
		// index length-1, so "cat" gives 't' and 2. A forward match records the first character
		// and 0.
		if (longest.length() > longestForward.length()) {
			cachedWord.a(longest);
			cachedWord.a(longest.charAt(longest.length() - 1));
			cachedWord.a(longest.length() - 1);
			cachedWord.a(true);
			cachedWord.a(i.a_2.R);

			// The cache holds the caller's cachedWord object itself, so later changes to that
			// object also change the cached entry.
			cacheMap.put(word, cachedWord);
		} else if ((longestForward != null) && (longestForward.length() > 0)) {
			cachedWord.a(longestForward);
			cachedWord.a(longestForward.charAt(0));
			cachedWord.a(0);
			cachedWord.a(true);
			cachedWord.a(i.a_2.L);

			cacheMap.put(word, cachedWord);

			longest = longestForward;
		} else {
			longest = new String();
			// A null entry records a miss, so the next lookup of this ray returns null without
			// querying the dictionary.
			cacheMap.put(word, null);
		}
		return longest;
	}

	private List<i> buildCandidates(String word, String diagWord,
			int maxLength, Map<String, i> cacheMap) {
		List<i> candids = new ArrayList<i>();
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
					i cachedP = null;
					if (cacheMap.containsKey(combine)) {
						cachedP = cacheMap.get(combine);
						if ((cachedP != null) && (cachedP.e() != null)) {
							boolean found = false;
							for (String used : usedWords) {
								if (used.compareToIgnoreCase(cachedP.e()) == 0) {
									found = true;
									String dummyMsg = "USED " + used;
									break;
								}
							}

							if (!found) {
								String dummyMsg = "NOT USED " + cachedP.e();
								candids.add(cachedP);
								continue;
							}

						} else {
							// cached entry without a word
							continue;
						}
					}
					i wordCandidate = dictionary.findWordMatch(view, dview,
							usedWords, maxLength);
					// Whatever findWordMatch returns is added and cached; findBestWord skips null
					// entries.
					candids.add(wordCandidate);
					cacheMap.put(combine, wordCandidate);
				}
			}// for
		}// if
		return candids;
	}

	@Override
	public void a(com.google.a_2 board,
			WordDatabase dictionary, q callback,
			int levelIndex) {
		this.dictionary = dictionary;
		this.board = board;
		this.callback = callback;

		usedWords = new ConcurrentLinkedQueue<String>();
		this.wordCache = new HashMap<String, i>();
		this.variantCache = new HashMap<String, i>();
		// With -1, difficulty stays null and skillLevel keeps its current value.
		if (levelIndex != -1) {
			this.difficulty = HintBuilder.buildHint(levelIndex);
			this.skillLevel = difficulty.getLength();
		}

		executor = new AsyncExecutor(THREAD_COUNT);
	}

	public i computeMove(i lastMove) {
		// dummy
		return null;
	}

	
	/**
	 * Each result goes to the handler passed with its own call.
	 */
	@Override
	public final void a(final i move, final m handler) {
		// post an operation to the executor, get its result and pass it
		// to the handler
		executor.submit((new AsyncTask<Object>() {

			@Override
			public final Object call() throws Exception {
				i result = computeMove(move);
				handler.a(result);
				return null;
			}
		}));
		return;
	}

	@Override
	public void c() {
		// dummy
	}

	@Override
	public final void a(i move) {
		board.a(move);

	}

	@Override
	public final Queue<String> a() {
		return usedWords;
	}

	@Override
	public final void a(final boolean solution, final p handler) {
		executor.submit((new AsyncTask<Object>() {

			@Override
			public final Object call() throws Exception {
				i result = chooseMove(solution);
				handler.b(result);
				return null;
			}
		}));

	}

	/**
	 * Single letters are never added to usedWords, so they stay playable. Words are stored
	 * lowercase and added only once, ignoring case.
	 */
	@Override
	public final void b(i move) {
		board.a(ArrowLabelRotator.logArrowState(move));
		currentMove = move;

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
		}
	}

	@Override
	public final u a(String word,
			StringBuilder variantsHt) {
		u result = u.ERROR_INVALID_WORD;
		// A one-letter word is valid only if it is a vowel, and it is never checked against used
		// words.
		if (word.length() == 1) {

			if (word.matches("[aeiouAEIOU]")) {
				return u.SUCCESS_VALID;
			} else {
				return u.ERROR_INVALID_WORD;
			}

		}
		boolean found = false;
		for (String used : usedWords) {
			if (used.compareToIgnoreCase(word) == 0) {
				found = true;
				result = u.ERROR_ALREADY_USED_WORD;
				break;
			}
		}

		// variantsHt is appended to only when the result is ERROR_VARIANT_WORD.
		if (!found) {
			if (dictionary.isWord(word.toLowerCase())) {
				return u.SUCCESS_VALID;
			}
			/**
			 * lookup in variant list
			 */
			String variants = dictionary.findVariation(word.toLowerCase());
			if ((variants == null) || (variants.isEmpty())) {
				result = u.ERROR_INVALID_WORD;
			} else {
				result = u.ERROR_VARIANT_WORD;
				variantsHt.append(variants);
			}
		}
		return result;
	}

	public i chooseMove(boolean forceSearch) {
		//dummy
		return null;		
	}

	@Override
	public s b() {
		s state = new s();
		state.a(board.a());
		state.b(wordCache);
		state.a(variantCache);
		// usedWords is copied into a list, but both caches are handed over as they are, not
		// copied.
		state.a(new ArrayList<String>(usedWords));
		state.a(skillLevel);
		state.a(currentMove);
		return state;

	}

	@Override
	public void a(s state) {
		System.out.println("set_serialiazed_data()-->");

		board.a(state.g());
		wordCache = state.f();
		variantCache = state.b();
		usedWords = new ConcurrentLinkedQueue<String>(state.e());
		skillLevel = state.d();
		currentMove = state.a();

	}

	@Override
	public final void b(s state) {
		currentMove = state.a();
		// Replays the restored move through b(i), which records its word as used.
		this.b(currentMove);	
	}

}
