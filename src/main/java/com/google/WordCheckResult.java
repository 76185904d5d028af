package com.google;

/**
 * Result of checking a word.
 */
public enum WordCheckResult {
	SUCCESS_VALID, ERROR_INVALID_WORD, ERROR_ALREADY_USED_WORD, ERROR_VARIANT_WORD
}
