#!/usr/bin/env python3
"""Writes the placeholder art and sounds the game loads.

src/main/assets/images/NAME.png for every name passed to dictionary.Assets, and
src/main/assets/sounds/NAME.wav for every name passed to dictionary.SoundManager.play.
Standard library only: PNGs through zlib+struct, WAVs through the wave module; the text
on the images uses the small 5x7 bitmap font below. The output is the same on every run.

Usage: python3 scripts/make_art.py
"""
import math
import os
import random
import struct
import wave
import zlib

ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "src", "main", "assets")
IMAGES = os.path.join(ROOT, "images")
SOUNDS = os.path.join(ROOT, "sounds")

FONT = {
    "A": "01110 10001 10001 11111 10001 10001 10001",
    "B": "11110 10001 10001 11110 10001 10001 11110",
    "C": "01110 10001 10000 10000 10000 10001 01110",
    "D": "11110 10001 10001 10001 10001 10001 11110",
    "E": "11111 10000 10000 11110 10000 10000 11111",
    "F": "11111 10000 10000 11110 10000 10000 10000",
    "G": "01110 10001 10000 10111 10001 10001 01111",
    "H": "10001 10001 10001 11111 10001 10001 10001",
    "I": "01110 00100 00100 00100 00100 00100 01110",
    "J": "00111 00010 00010 00010 00010 10010 01100",
    "K": "10001 10010 10100 11000 10100 10010 10001",
    "L": "10000 10000 10000 10000 10000 10000 11111",
    "M": "10001 11011 10101 10101 10001 10001 10001",
    "N": "10001 10001 11001 10101 10011 10001 10001",
    "O": "01110 10001 10001 10001 10001 10001 01110",
    "P": "11110 10001 10001 11110 10000 10000 10000",
    "Q": "01110 10001 10001 10001 10101 10010 01101",
    "R": "11110 10001 10001 11110 10100 10010 10001",
    "S": "01111 10000 10000 01110 00001 00001 11110",
    "T": "11111 00100 00100 00100 00100 00100 00100",
    "U": "10001 10001 10001 10001 10001 10001 01110",
    "V": "10001 10001 10001 10001 10001 01010 00100",
    "W": "10001 10001 10001 10101 10101 10101 01010",
    "X": "10001 10001 01010 00100 01010 10001 10001",
    "Y": "10001 10001 01010 00100 00100 00100 00100",
    "Z": "11111 00001 00010 00100 01000 10000 11111",
    "0": "01110 10001 10011 10101 11001 10001 01110",
    "1": "00100 01100 00100 00100 00100 00100 01110",
    "2": "01110 10001 00001 00010 00100 01000 11111",
    "3": "11111 00010 00100 00010 00001 10001 01110",
    "4": "00010 00110 01010 10010 11111 00010 00010",
    "5": "11111 10000 11110 00001 00001 10001 01110",
    "6": "00110 01000 10000 11110 10001 10001 01110",
    "7": "11111 00001 00010 00100 01000 01000 01000",
    "8": "01110 10001 10001 01110 10001 10001 01110",
    "9": "01110 10001 10001 01111 00001 00010 01100",
    " ": "00000 00000 00000 00000 00000 00000 00000",
    "-": "00000 00000 00000 11111 00000 00000 00000",
    "!": "00100 00100 00100 00100 00100 00000 00100",
    "?": "01110 10001 00001 00010 00100 00000 00100",
}

CLEAR = (0, 0, 0, 0)
WHITE = (255, 255, 255, 255)
BLACK = (20, 20, 20, 255)
DARK = (60, 40, 20, 255)
GOLD = (250, 200, 40, 255)
GOLD_DARK = (190, 130, 20, 255)


class Canvas:
    """RGBA pixels, origin at the top left (row 0 is the image's top)."""

    def __init__(self, w, h, colour=CLEAR):
        self.w, self.h = w, h
        self.px = bytearray(bytes(colour) * (w * h))

    def put(self, x, y, c):
        if 0 <= x < self.w and 0 <= y < self.h:
            i = (y * self.w + x) * 4
            self.px[i:i + 4] = bytes(c)

    def rect(self, x0, y0, x1, y1, c):
        for y in range(max(0, y0), min(self.h, y1)):
            for x in range(max(0, x0), min(self.w, x1)):
                self.put(x, y, c)

    def round_rect(self, x0, y0, x1, y1, r, c):
        for y in range(y0, y1):
            for x in range(x0, x1):
                dx = max(x0 + r - x - 0.5, 0, x + 0.5 - (x1 - r))
                dy = max(y0 + r - y - 0.5, 0, y + 0.5 - (y1 - r))
                if dx * dx + dy * dy <= r * r:
                    self.put(x, y, c)

    def panel(self, x0, y0, x1, y1, r, fill, border, bw=3):
        self.round_rect(x0, y0, x1, y1, r, border)
        self.round_rect(x0 + bw, y0 + bw, x1 - bw, y1 - bw, max(r - bw, 0), fill)

    def circle(self, cx, cy, r, c, r_in=0.0):
        for y in range(int(cy - r) - 1, int(cy + r) + 2):
            for x in range(int(cx - r) - 1, int(cx + r) + 2):
                d = math.hypot(x + 0.5 - cx, y + 0.5 - cy)
                if r_in <= d <= r:
                    self.put(x, y, c)

    def arc(self, cx, cy, r, width, c, lower):
        """Half ring: the lower half (a smile) or the upper half (a frown)."""
        for y in range(int(cy - r) - 1, int(cy + r) + 2):
            if (y + 0.5 > cy) != lower:
                continue
            for x in range(int(cx - r) - 1, int(cx + r) + 2):
                d = math.hypot(x + 0.5 - cx, y + 0.5 - cy)
                if r - width <= d <= r:
                    self.put(x, y, c)

    def polygon(self, pts, c):
        xs = [p[0] for p in pts]
        ys = [p[1] for p in pts]
        for y in range(int(min(ys)), int(max(ys)) + 1):
            for x in range(int(min(xs)), int(max(xs)) + 1):
                px, py, inside = x + 0.5, y + 0.5, False
                j = len(pts) - 1
                for i in range(len(pts)):
                    (xi, yi), (xj, yj) = pts[i], pts[j]
                    if (yi > py) != (yj > py) and px < (xj - xi) * (py - yi) / (yj - yi) + xi:
                        inside = not inside
                    j = i
                if inside:
                    self.put(x, y, c)

    def text(self, s, cx, cy, scale, c):
        """One line of text centred on (cx, cy)."""
        s = s.upper()
        w = (len(s) * 6 - 1) * scale
        x0 = int(round(cx - w / 2.0))
        y0 = int(round(cy - 7 * scale / 2.0))
        for n, ch in enumerate(s):
            rows = FONT[ch].split()
            for ry, row in enumerate(rows):
                for rx, bit in enumerate(row):
                    if bit == "1":
                        gx = x0 + (n * 6 + rx) * scale
                        gy = y0 + ry * scale
                        self.rect(gx, gy, gx + scale, gy + scale, c)

    def label(self, lines, x0, y0, x1, y1, c, max_scale=12):
        """Lines of text centred in the box, at the largest whole scale that fits."""
        lines = lines.split("\n")
        longest = max(len(l) for l in lines)
        scale = min(max_scale, (x1 - x0 - 6) // (longest * 6 - 1),
                    (y1 - y0 - 4) // (len(lines) * 9 - 2))
        scale = max(scale, 1)
        line_h = 9 * scale
        top = (y0 + y1) / 2.0 - (len(lines) * line_h - 2 * scale) / 2.0
        for i, l in enumerate(lines):
            self.text(l, (x0 + x1) / 2.0, top + i * line_h + 3.5 * scale, scale, c)

    def png(self):
        raw = b"".join(b"\x00" + bytes(self.px[y * self.w * 4:(y + 1) * self.w * 4]) for y in range(self.h))

        def chunk(tag, data):
            return struct.pack(">I", len(data)) + tag + data + struct.pack(">I", zlib.crc32(tag + data) & 0xffffffff)

        return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", self.w, self.h, 8, 6, 0, 0, 0))
                + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b""))


ART = {}


def art(name, canvas):
    ART[name] = canvas


# Letter tiles: the letter on a square in the colour of its state. Board and keyboard tiles
# keep this 72x72 size except on the EASY (106) and MEDIUM (80) boards.
TILE = 72
TILE_STATES = {
    "offf": ((236, 222, 186, 255), (150, 120, 70, 255), DARK),           # board letter, idle
    "key": ((250, 250, 250, 255), (120, 120, 140, 255), (30, 50, 120, 255)),  # keyboard key
    "hl": ((255, 214, 50, 255), (200, 150, 0, 255), BLACK),              # selected
    "oon": ((226, 84, 60, 255), (150, 40, 25, 255), WHITE),              # a lit word: the opponent's or a tip's
    "opp": ((70, 170, 90, 255), (30, 100, 45, 255), WHITE),              # the opponent's new letter
}


def tile(ch, state):
    fill, border, ink = TILE_STATES[state]
    c = Canvas(TILE, TILE)
    c.panel(1, 1, TILE - 1, TILE - 1, 10, fill, border, 4)
    if ch.strip() and ch != "-":
        c.text(ch, TILE / 2.0, TILE / 2.0, 6, ink)
    return c


for letter in "abcdefghijklmnopqrstuvwxyz":
    for state in TILE_STATES:
        art(letter + "-" + state, tile(letter, state))
# Empty board cells (LetterInfo.SPACE and DASH) get blank tiles.
for blank in " -":
    for state in ("offf", "hl", "oon", "opp"):
        art(blank + "-" + state, tile(blank, state))

# Score digits, drawn 64x64: "r" for the player, "g" for the opponent.
for prefix, colour in (("r", (226, 60, 45, 255)), ("g", (40, 160, 70, 255))):
    for d in range(10):
        c = Canvas(64, 64)
        c.text(str(d), 32, 32, 7, colour)
        art(prefix + str(d), c)


def coins(n):
    c = Canvas(100, 100)
    spots = {1: [(50, 50, 40)], 2: [(38, 58, 30), (62, 42, 30)],
             3: [(30, 64, 24), (70, 64, 24), (50, 34, 24)],
             4: [(28, 28, 21), (72, 28, 21), (28, 72, 21), (72, 72, 21)]}[n]
    for x, y, r in spots:
        c.circle(x, y, r, GOLD_DARK)
        c.circle(x, y, r * 0.72, GOLD)
    return c


for n in range(1, 5):
    art("coins_%dx" % n, coins(n))


def button(w, h, fill, border, words, ink=WHITE, r=12):
    c = Canvas(w, h)
    c.panel(0, 0, w, h, r, fill, border, 3)
    if words:
        c.label(words, 4, 4, w - 4, h - 4, ink)
    return c


BLUE = (40, 110, 200, 255)
BLUE_DARK = (20, 60, 130, 255)
ORANGE = (245, 140, 30, 255)
ORANGE_DARK = (170, 90, 10, 255)
GREEN = (60, 170, 80, 255)
GREEN_DARK = (25, 100, 40, 255)
RED = (215, 55, 45, 255)
RED_DARK = (130, 25, 20, 255)
GREY = (150, 150, 150, 255)
GREY_DARK = (90, 90, 90, 255)
PURPLE = (130, 80, 190, 255)
PURPLE_DARK = (80, 40, 120, 255)
TEAL = (30, 160, 160, 255)
TEAL_DARK = (10, 100, 100, 255)
CREAM = (252, 244, 220, 255)

# Main menu icon row.
art("sound-on", button(90, 90, GREEN, GREEN_DARK, "SOUND\nON"))
art("sound-off", button(90, 90, GREY, GREY_DARK, "SOUND\nOFF"))
art("leaderboard", button(90, 90, BLUE, BLUE_DARK, "TOP\nSCORES"))
art("acheivements", button(90, 90, PURPLE, PURPLE_DARK, "AWARDS"))
art("cart", button(64, 64, ORANGE, ORANGE_DARK, "CART"))
art("share", button(90, 90, TEAL, TEAL_DARK, "SHARE"))
art("google_signout", button(90, 90, RED, RED_DARK, "SIGN\nOUT"))
art("back-icon", button(86, 54, BLUE, BLUE_DARK, "BACK"))

# Game screen: its buttons, the turn indicator's question mark and the tour's hand.
art("tip", button(90, 90, GREEN, GREEN_DARK, "TIP"))
art("tip_glow", button(90, 90, (255, 230, 80, 255), GOLD_DARK, "TIP", BLACK))
art("meaning", button(90, 90, TEAL, TEAL_DARK, "MEAN\nING"))
art("used_words", button(86, 54, PURPLE, PURPLE_DARK, "USED"))
art("help", button(86, 54, GREEN, GREEN_DARK, "HELP"))
art("pause", button(86, 54, ORANGE, ORANGE_DARK, "PAUSE"))
art("start_demo", button(300, 90, GREEN, GREEN_DARK, "START"))
art("skip_tour", button(200, 70, GREY, GREY_DARK, "SKIP"))
question = Canvas(24, 40)
question.text("?", 12, 20, 4, GOLD)
art("question", question)
hand = Canvas(60, 80)
hand.polygon([(30, 0), (60, 40), (42, 40), (42, 80), (18, 80), (18, 40), (0, 40)], DARK)
art("hand", hand)

# Popups (the background and the button are stretched; the button gets its label on top).
art("wordwar_popup_bg", button(100, 100, CREAM, ORANGE_DARK, None, r=16))
art("wordwar_popup_button", button(64, 32, ORANGE, ORANGE_DARK, None, r=8))
close = Canvas(80, 82)
close.circle(40, 41, 38, RED_DARK)
close.circle(40, 41, 34, RED)
close.text("X", 40, 41, 6, WHITE)
art("wordwar_popup_close", close)


def face(skin, mood):
    c = Canvas(100, 100)
    c.circle(50, 50, 48, DARK)
    c.circle(50, 50, 45, skin)
    c.circle(34, 40, 6, DARK)
    c.circle(66, 40, 6, DARK)
    if mood == "laugh":
        c.arc(50, 58, 24, 24, DARK, True)
    elif mood == "smile":
        c.arc(50, 56, 22, 5, DARK, True)
    elif mood == "cry":
        c.arc(50, 82, 18, 5, DARK, False)
        c.circle(30, 56, 5, (60, 140, 230, 255))
        c.circle(70, 56, 5, (60, 140, 230, 255))
    else:
        c.polygon([(20, 24), (44, 32), (44, 36), (20, 29)], DARK)
        c.polygon([(80, 24), (56, 32), (56, 36), (80, 29)], DARK)
        c.rect(32, 70, 68, 76, DARK)
    return c


art("laugh_small", face((255, 210, 60, 255), "laugh"))
art("smile_small", face((255, 190, 90, 255), "smile"))
art("cry_small", face((150, 200, 240, 255), "cry"))
art("angry_small", face((235, 90, 70, 255), "angry"))

# Store and level screens (stretched by their callers).
art("store_bg", Canvas(64, 64, (24, 70, 110, 255)))
art("blue_banner", button(64, 32, BLUE, BLUE_DARK, None, r=6))
decor = Canvas(64, 16, BLUE_DARK)
for x in range(0, 64, 16):
    decor.rect(x, 0, x + 8, 16, GOLD)
art("store_top_decor", decor)
art("coin_label_bg", button(64, 32, (30, 30, 60, 255), GOLD_DARK, None, r=10))
art("buy_coins_bg", button(64, 64, (255, 255, 255, 60), (255, 255, 255, 120), None, r=12))
art("coin_price_bg", button(64, 32, (230, 240, 255, 255), BLUE_DARK, None, r=8))
art("product_price", button(64, 32, GREEN, GREEN_DARK, None, r=8))
art("no_ads_buy_now_bg", button(64, 32, ORANGE, ORANGE_DARK, None, r=8))
best = Canvas(75, 75)
best.circle(37.5, 37.5, 37, RED_DARK)
best.circle(37.5, 37.5, 33, RED)
best.label("BEST\nDEAL", 12, 12, 63, 63, WHITE)
art("best_deal", best)
art("fb", button(80, 80, (59, 89, 152, 255), (30, 50, 100, 255), "F"))
no_ads = Canvas(720, 170)
no_ads.panel(0, 0, 720, 170, 20, CREAM, ORANGE_DARK, 4)
art("no_ads_panel", no_ads)


def star(size, colour):
    c = Canvas(size, size)
    pts = []
    for i in range(10):
        r = size * (0.48 if i % 2 == 0 else 0.2)
        a = math.pi / 2 + i * math.pi / 5
        pts.append((size / 2.0 + r * math.cos(a), size / 2.0 - r * math.sin(a) + size * 0.04))
    c.polygon(pts, colour)
    return c


art("star_unfilled", star(32, GOLD))
art("level_locked_bg", button(64, 64, GREY, GREY_DARK, None, r=10))
art("level_unlocked", button(64, 64, BLUE, BLUE_DARK, None, r=10))
lock = Canvas(64, 64)
lock.circle(32, 26, 16, GREY_DARK, 10)
lock.rect(14, 28, 50, 58, GOLD_DARK)
lock.rect(17, 31, 47, 55, GOLD)
lock.circle(32, 41, 4, DARK)
lock.rect(30, 41, 34, 50, DARK)
art("level_locked", lock)

# Main menu.
logo = Canvas(500, 300)
logo.panel(0, 0, 500, 300, 30, (250, 240, 210, 255), ORANGE_DARK, 6)
logo.text("WORD", 250, 95, 14, RED)
logo.text("WAR", 250, 205, 14, BLUE_DARK)
art("mainmenu_logo", logo)


def bands(height, labels):
    """600 wide; 75-high bands every 100 from the top, the touch bands of MainMenuScreen."""
    c = Canvas(600, height)
    for i, (words, fill, border) in enumerate(labels):
        c.panel(0, i * 100, 600, i * 100 + 75, 18, fill, border, 4)
        c.label(words, 10, i * 100 + 8, 590, i * 100 + 67, WHITE, 5)
    return c


art("quickplay", bands(75, [("QUICK PLAY", RED, RED_DARK)]))
art("menu_opts_new", bands(175, [("SINGLE PLAYER", BLUE, BLUE_DARK), ("TWO PLAYER", PURPLE, PURPLE_DARK)]))
art("menu_opts_single", bands(175, [("NEW GAME", GREEN, GREEN_DARK), ("SAVED GAME", TEAL, TEAL_DARK)]))
art("menu_opts_twoplayer", bands(275, [("INBOX", GREEN, GREEN_DARK), ("AUTO MATCH", TEAL, TEAL_DARK),
                                       ("INVITE", ORANGE, ORANGE_DARK)]))
art("mybackground", Canvas(64, 96, (90, 160, 205, 255)))
art("dim_panel", Canvas(8, 8, (0, 0, 0, 255)))


def game_over(title, lost):
    """470x720, with the touch areas of GameOverDialog (measured from the top)."""
    c = Canvas(470, 720)
    c.panel(0, 0, 470, 720, 30, CREAM, ORANGE_DARK, 6)
    c.label(title, 30, 20, 420, 80, RED_DARK if lost else BLUE_DARK, 6)
    top = 99 if lost else 83
    c.panel(404, top, 466, top + 72, 12, RED, RED_DARK, 3)
    c.text("X", 435, top + 36, 5, WHITE)
    c.label("YOU", 40, 440, 280, 500, DARK, 4)
    c.label("OPPONENT", 40, 510, 280, 570, DARK, 4)
    c.panel(30, 628, 100, 698, 10, BLUE, BLUE_DARK, 3)
    c.label("HOME", 32, 630, 98, 696, WHITE)
    c.panel(115, 628, 360, 698, 10, GREEN, GREEN_DARK, 3)
    c.label("REPLAY", 120, 632, 355, 694, WHITE, 5)
    c.panel(375, 628, 445, 698, 10, TEAL, TEAL_DARK, 3)
    c.label("SHARE", 377, 630, 443, 696, WHITE)
    return c


art("won_popup", game_over("YOU WON!", False))
art("loose_popup", game_over("YOU LOST", True))
art("tie_popup", game_over("TIE GAME", False))
art("nextlevel", button(245, 70, GREEN, GREEN_DARK, "NEXT LEVEL"))
art("new_multi_game", button(245, 70, PURPLE, PURPLE_DARK, "NEW MATCH"))

# Turn clock: the hands turn around (64, 64).
clock = Canvas(128, 128)
clock.circle(64, 64, 63, BLUE_DARK)
clock.circle(64, 64, 57, WHITE)
for i in range(12):
    a = i * math.pi / 6
    clock.circle(64 + 50 * math.sin(a), 64 - 50 * math.cos(a), 3, BLUE_DARK)
art("white-clock", clock)
minute = Canvas(128, 128)
minute.rect(61, 26, 67, 67, BLACK)
art("min-hand", minute)
second = Canvas(128, 128)
second.rect(63, 14, 65, 67, RED)
second.circle(64, 64, 4, RED)
art("seconds-hand", second)


def tone(seconds, wave_at, rate=22050):
    """16-bit mono samples of wave_at(t) (in -1..1), faded out over the last fifth."""
    n = int(seconds * rate)
    out = bytearray()
    for i in range(n):
        t = i / float(rate)
        fade = min(1.0, (n - i) / (0.2 * n))
        out += struct.pack("<h", int(max(-1.0, min(1.0, wave_at(t))) * fade * 12000))
    return bytes(out)


noise = random.Random(7)
SOUND_DATA = {
    "click": tone(0.04, lambda t: math.sin(2 * math.pi * 1500 * t) * math.exp(-t * 90)),
    "pageturn": tone(0.25, lambda t: noise.uniform(-1, 1) * math.sin(math.pi * t / 0.25) * 0.6),
    "warn": tone(0.30, lambda t: (1 if math.sin(2 * math.pi * (440 if t < 0.15 else 330) * t) > 0 else -1) * 0.5),
    "clack": tone(0.03, lambda t: noise.uniform(-1, 1) * math.exp(-t * 120)),
    "select": tone(0.08, lambda t: math.sin(2 * math.pi * 880 * t)),
    "tick": tone(0.05, lambda t: math.sin(2 * math.pi * 1000 * t) * math.exp(-t * 60)),
}


def main():
    os.makedirs(IMAGES, exist_ok=True)
    os.makedirs(SOUNDS, exist_ok=True)
    for name, canvas in sorted(ART.items()):
        with open(os.path.join(IMAGES, name + ".png"), "wb") as f:
            f.write(canvas.png())
    for name, data in sorted(SOUND_DATA.items()):
        w = wave.open(os.path.join(SOUNDS, name + ".wav"), "wb")
        w.setnchannels(1)
        w.setsampwidth(2)
        w.setframerate(22050)
        w.writeframes(data)
        w.close()
    print("%d images in %s, %d sounds in %s" % (len(ART), IMAGES, len(SOUND_DATA), SOUNDS))


if __name__ == "__main__":
    main()
