#!/usr/bin/env python3
"""Builds src/main/assets/databases/mydict.db from Debian's wamerican word list.

Tables:
  words(word TEXT, level INTEGER)          lowercase a-z words of 2..10 letters, level = length
  Variation(word TEXT, lemma_word TEXT)    lemma_word is word plus one letter (secure -> secured,
                                           secures); such derived forms are left out of words
A derived form is a base of at least 3 letters with 's' appended, or a base ending in 'e' with 'd'
appended, where the base is in the list too. One-letter words are not stored: the game accepts a
lone vowel by rule.

Usage: python3 scripts/make_dict.py [wordlist] [output]
"""
import os
import sqlite3
import sys

HERE = os.path.dirname(os.path.abspath(__file__))
SOURCE = sys.argv[1] if len(sys.argv) > 1 else "/usr/share/dict/american-english"
TARGET = sys.argv[2] if len(sys.argv) > 2 else os.path.join(
    HERE, "..", "src", "main", "assets", "databases", "mydict.db")


def is_derived(word, words):
    base = word[:-1]
    if len(base) < 3 or base not in words:
        return False
    return word.endswith("s") or (word.endswith("d") and base.endswith("e"))


def main():
    with open(SOURCE, encoding="utf-8") as f:
        listed = {w.strip() for w in f}
    words = {w for w in listed if 2 <= len(w) <= 10 and w.isascii() and w.isalpha() and w.islower()}
    derived = sorted(w for w in words if is_derived(w, words))
    plain = sorted(words.difference(derived))

    if os.path.exists(TARGET):
        os.remove(TARGET)
    db = sqlite3.connect(TARGET)
    db.execute("CREATE TABLE words (word TEXT, level INTEGER)")
    db.execute("CREATE TABLE Variation (word TEXT, lemma_word TEXT)")
    db.executemany("INSERT INTO words VALUES (?, ?)", [(w, len(w)) for w in plain])
    db.executemany("INSERT INTO Variation VALUES (?, ?)", [(w[:-1], w) for w in derived])
    db.commit()
    db.execute("VACUUM")
    db.close()
    print("%s: %d words, %d variations" % (TARGET, len(plain), len(derived)))


if __name__ == "__main__":
    main()
