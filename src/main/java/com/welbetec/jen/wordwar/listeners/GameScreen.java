package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.async.AsyncExecutor;
import com.google.Callback;
import com.google.ProductCatalog;
import com.google.Board;
import com.google.Cell;
import com.google.Move;
import com.google.PopupListener;
import com.google.Player;
import com.google.MoveHandler;
import com.google.TipHandler;
import com.google.PlayerHost;
import com.google.PlayerState;
import com.google.WordCheckResult;
import com.welbetec.jen.wordwar.WordWarGame;
import com.welbetec.jen.wordwar.board.ScoreDisplay;
import com.welbetec.jen.wordwar.board.Tile;
import com.welbetec.jen.wordwar.board.TurnClock;
import com.welbetec.jen.wordwar.dictionary.Assets;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.game.GameOverDialog;
import com.welbetec.jen.wordwar.game.GameStateListener;
import com.welbetec.jen.wordwar.game.PopupDialog;
import com.welbetec.jen.wordwar.game.ScreenSwitch;
import com.welbetec.jen.wordwar.model.AppPreferences;
import com.welbetec.jen.wordwar.model.GameState;
import com.welbetec.jen.wordwar.model.HintBuilder;
import com.welbetec.jen.wordwar.model.HintInfo;
import com.welbetec.jen.wordwar.model.LetterInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Queue;

/**
 * One game against the computer (or a two-player match) on an NxN board of Tiles, with the
 * keyboard, both scores, the turn clock and the tip, meaning, used-words, help and pause buttons.
 * This class plays MEDIUM (8x8) and keeps its progress in GameProgress; game2.GameScreen (EASY,
 * 6x6) and game.GameScreen2 (HARD, 10x10) extend it with their own store.
 * A move: touch an empty tile, touch a key, then swipe a straight line of letters through the new
 * letter (or touch the new letter alone for a one-letter vowel). Board cells use the engine's
 * [x][y], x = row from the top.
 */
public class GameScreen extends com.welbetec.jen.wordwar.game.GameScreen implements MoveHandler, TipHandler, PlayerHost, GameStateListener, TurnClock.TurnListener {

    public enum MessageType {
        PROCESSING_INFO,
        PROCESSING_WARN,
        USER_INPUT_REQUIRED,
        WORD_ACCEPTED
    }

    // Keyboard rows from the bottom: 7, 9 and 10 keys.
    static final String[] KEYBOARD_ROWS = { "zxcvbnm", "asdfghjkl", "qwertyuiop" };
    static final String[][] TOUR_TEXT = { { "Welcome to Word War!", "Put a letter in an empty tile and swipe a word through it.", "Touch START to play a move with the hand." } };
    static final float BOARD_BOTTOM = 254.0F;

    public static float leftMargin = 15.0F;
    public static float keyboardBottom = 20.0F;

    public final WordWarGame.Difficulty difficulty;
    public final int boardSize;
    // One engine: it checks words, gives tips, keeps the used words and plays the computer.
    public Player opponentController;
    public Player wordValidator;
    public AsyncExecutor actionQueue = new AsyncExecutor(1);
    public HintInfo tipInfo;

    public Group boardGroup;
    public Tile[][] boardTiles;
    public List<Tile> keyboardTiles = new ArrayList<Tile>();
    public int keyboardRow = 0;
    public ScoreDisplay myScorePanel;
    public ScoreDisplay opponentScorePanel;
    public Label opponentScoreLabel;
    public Label messageLabel;
    public TurnClock timer;
    public Group turnIndicator;
    public Actor[] questionMarks = new Actor[3];
    public Image tipButton;
    public Image meaningButton;
    public boolean tipRequested = false;

    public boolean doneWithTurn = false;
    public Tile pendingEmptyTile;
    public List<Tile> selectedTiles = new ArrayList<Tile>();
    public String lastWord;

    public Group tourIntroGroup;
    public Image tourBackground;
    public Label tourLabel;
    public Actor startDemoButton;
    public Group tourGroup;
    public Image tourHand;
    public char tourLetter;
    public List<Tile> tourTiles = new ArrayList<Tile>();
    public boolean tourActive = false;
    public boolean demoOver = false;

    public GameScreen(WordWarGame game, GameState.Mode mode, String board, boolean resume, String matchId, int level) {
        this(game, mode, board, resume, matchId, level, WordWarGame.Difficulty.MEDIUM);
    }

    /**
     * board is a saved game or a match's turn data (the text of getGameText), or null for
     * a new board.
     */
    protected GameScreen(WordWarGame game, GameState.Mode mode, String board, boolean resume, String matchId, int level, WordWarGame.Difficulty difficulty) {
        super(game);
        this.difficulty = difficulty;
        boardSize = difficulty == WordWarGame.Difficulty.EASY ? 6 : difficulty == WordWarGame.Difficulty.MEDIUM ? 8 : 10;
        boardTiles = new Tile[boardSize][boardSize];
        gameModel = new GameState(mode);
        gameModel.setLevel(level);
        if (board != null && board.length() > 0) {
            loadGame(board);
        }
        currentMatchId = matchId;
        tipInfo = HintBuilder.buildHint(gameModel.getLevel());
        wordValidator = game.factory.createPlayer(this, gameModel.getLevel(), difficulty);
        opponentController = wordValidator;
        tourActive = mode == GameState.Mode.SINGLE && !resume && GameProgress.shouldShowTour();
    }

    public GameState getGameModel() {
        return gameModel;
    }

    @Override
    public void show() {
        super.show();
        Label.LabelStyle style = new Label.LabelStyle(Assets.getInstance().getFont(), Color.WHITE);

        boardGroup = new Group();
        // Keys type the letter; a touch on the board starts a swipe that ends on touch up.
        boardGroup.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!(event.getTarget() instanceof Tile) || pointer != 0) {
                    return false;
                }
                if (gameModel.getTurn() != GameState.Turn.MYTURN) {
                    showMessage(null, "It's Opponents turn.\n Please wait for your turn.", MessageType.USER_INPUT_REQUIRED);
                    return false;
                }
                if (gameModel.getPhase() != GameState.Phase.PLAYING || doneWithTurn) {
                    return false;
                }
                if (keyboardTiles.contains(event.getTarget())) {
                    typeLetter((Tile) event.getTarget());
                    return false;
                }
                updateScoreArrows();
                selectLine((Tile) event.getTarget(), (Tile) event.getTarget());
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                Actor target = stage.hit(event.getStageX(), event.getStageY(), true);
                // The selection is empty when the turn ended during the swipe.
                if (!selectedTiles.isEmpty() && target instanceof Tile && ((Tile) target).getTag() != null) {
                    selectLine(selectedTiles.get(0), (Tile) target);
                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!selectedTiles.isEmpty()) {
                    playSelection();
                }
            }
        });
        stage.addActor(boardGroup);

        Image homeButton = new Image(Assets.getInstance().getDrawable("back-icon"));
        homeButton.setPosition(20, 1145);
        homeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SoundManager.getInstance().play("click");
                saveAndQuit();
            }
        });
        Image usedWordsButton = new Image(Assets.getInstance().getDrawable("used_words"));
        usedWordsButton.setPosition(230, 1145);
        usedWordsButton.addListener(new HomeClickListener(this));
        Image helpButton = new Image(Assets.getInstance().getDrawable("help"));
        helpButton.setPosition(480, 1145);
        helpButton.addListener(new HelpClickListener(this));
        Image pauseButton = new Image(Assets.getInstance().getDrawable("pause"));
        pauseButton.setPosition(690, 1145);
        pauseButton.addListener(new PauseButtonListener(this));

        myScorePanel = new ScoreDisplay(false);
        myScorePanel.setPosition(20, 1060);
        opponentScorePanel = new ScoreDisplay(true);
        opponentScorePanel.setPosition(586, 1060);
        timer = new TurnClock(gameModel);
        timer.setListener(this);
        timer.setPosition(336, 1045);
        tipButton = new Image(Assets.getInstance().getDrawable("tip"));
        tipButton.setPosition(230, 1045);
        tipButton.addListener(new TipClickListener(this));
        meaningButton = new Image(Assets.getInstance().getDrawable("meaning"));
        meaningButton.setPosition(480, 1045);
        meaningButton.addListener(new PauseClickListener(this));
        opponentScoreLabel = new Label("", style);
        opponentScoreLabel.setPosition(740, 1000);
        messageLabel = new Label("", style);
        messageLabel.setBounds(0, 996, 800, 40);
        messageLabel.setAlignment(Align.center);
        turnIndicator = new Group();
        turnIndicator.setPosition(590, 1128);
        for (int k = 0; k < questionMarks.length; k++) {
            questionMarks[k] = new Image(Assets.getInstance().getDrawable("question"));
            questionMarks[k].setPosition(30 * k, 0);
            questionMarks[k].setVisible(false);
            turnIndicator.addActor(questionMarks[k]);
        }
        boardGroup.addActor(homeButton);
        boardGroup.addActor(usedWordsButton);
        boardGroup.addActor(helpButton);
        boardGroup.addActor(pauseButton);
        boardGroup.addActor(myScorePanel);
        boardGroup.addActor(opponentScorePanel);
        boardGroup.addActor(timer);
        boardGroup.addActor(tipButton);
        boardGroup.addActor(opponentScoreLabel);
        boardGroup.addActor(messageLabel);
        boardGroup.addActor(turnIndicator);

        tourHand = new Image(Assets.getInstance().getDrawable("hand"));
        tourHand.setTouchable(Touchable.disabled);
        tourHand.setVisible(false);
        if (tourActive) {
            // The intro panel (START runs a demo move, SKIP leaves) and the top panel with the
            // instructions; PanelSlideAction lays out the intro panel.
            tourIntroGroup = new Group();
            tourBackground = new Image(Assets.getInstance().getSkin());
            tourBackground.setVisible(false);
            startDemoButton = new Image(Assets.getInstance().getDrawable("start_demo"));
            startDemoButton.addListener(new StartDemoListener(this));
            Image skipButton = new Image(Assets.getInstance().getDrawable("skip_tour"));
            skipButton.setPosition(20, 100 - 535);
            skipButton.addListener(new SkipTourListener(this));
            tourIntroGroup.addActor(tourBackground);
            tourIntroGroup.addActor(skipButton);
            tourIntroGroup.addAction(new PanelSlideAction(this, 0));
            tourGroup = new Group();
            tourGroup.setBounds(0, 600, 800, 140);
            tourLabel = new Label("", style);
            tourLabel.setBounds(20, 0, 700, 140);
            tourLabel.setWrap(true);
            tourLabel.setVisible(false);
            tourLabel.addListener(new TourLabelListener(this));
            Image closeButton = new Image(Assets.getInstance().getDrawable("wordwar_popup_close"));
            closeButton.setPosition(730, 70);
            closeButton.addListener(new TourCloseListener(this));
            tourGroup.addActor(tourLabel);
            tourGroup.addActor(closeButton);
            stage.addActor(tourIntroGroup);
            stage.addActor(tourGroup);
        }
        stage.addActor(tourHand);

        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        ((InputMultiplexer) Gdx.input.getInputProcessor()).addProcessor(new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                if (keycode == Input.Keys.BACK) {
                    saveAndQuit();
                    return true;
                }
                return super.keyDown(keycode);
            }
        });

        // The dimming panel goes first, so that a received game-over dialog (RestoreBoardRunnable) lies over it.
        stage.addActor(data);
        new RestoreBoardRunnable(this).run();
        Timer.schedule(new KeyboardRowTask(this), 0.5F, 0.3F, 2);
    }

    @Override
    public void hide() {
        super.hide();
        // Stops the engine's worker thread.
        wordValidator.shutdown();
    }

    // ---- board ----

    public static Character[][] parseBoard(String board) {
        int size = (int) Math.sqrt(board.length());
        Character[][] cells = new Character[size][size];
        for (int k = 0; k < board.length(); k++) {
            cells[k / size][k % size] = board.charAt(k) == '-' ? Board.EMPTY : Character.valueOf(board.charAt(k));
        }
        return cells;
    }

    /**
     * Turns a move's path "x,y;c.x,y;c." into its cells "x,y".
     */
    public static String[] parseHighlightList(String path) {
        String[] cells = path.split("\\.");
        for (int k = 0; k < cells.length; k++) {
            cells[k] = cells[k].substring(0, cells[k].indexOf(';'));
        }
        return cells;
    }

    public static String joinTokens(int index) {
        return String.join("\n", TOUR_TEXT[index]);
    }

    /**
     * Lays out every cell; path (the last word's "x,y;c." cells) and cell ("x;y", its new letter)
     * show the opponent's last move of a received match.
     */
    public void updateBoard(Character[][] cells, String path, String cell) {
        for (int x = 0; x < boardSize; x++) {
            for (int y = 0; y < boardSize; y++) {
                placeTile(x, y, cells[x][y]);
            }
        }
        if (path != null) {
            highlightPath(path);
        }
        if (cell != null) {
            boardTiles[Integer.parseInt(cell.split(";")[0])][Integer.parseInt(cell.split(";")[1])].setOpponent(true);
        }
    }

    /**
     * Lights the cells of the opponent's word, a path "x,y;c.x,y;c.".
     */
    void highlightPath(String path) {
        for (String cell : parseHighlightList(path)) {
            boardTiles[Integer.parseInt(cell.split(",")[0])][Integer.parseInt(cell.split(",")[1])].flip(true, true);
        }
    }

    /**
     * A new board starts with every cell empty, and the player moves first.
     */
    public void initNewBoard() {
        Character[][] cells = new Character[boardSize][boardSize];
        for (Character[] row : cells) {
            Arrays.fill(row, Board.EMPTY);
        }
        updateBoard(cells, null, null);
        startMyTurn(null);
        refreshTurnState();
    }

    Tile placeTile(int x, int y, Character letter) {
        if (boardTiles[x][y] != null) {
            boardTiles[x][y].remove();
        }
        Tile tile = new Tile(letter == Board.EMPTY ? new LetterInfo(LetterInfo.CellType.EMPTY, LetterInfo.DASH) : new LetterInfo(LetterInfo.CellType.NORMAL, letter), difficulty);
        // Row 0 is the top row of the board.
        float step = tile.getWidth() + 2.0F;
        tile.setPosition((800.0F - boardSize * step) / 2.0F + y * step, BOARD_BOTTOM + (boardSize - 1 - x) * step);
        tile.setTag(new Cell(x, y));
        boardTiles[x][y] = tile;
        boardGroup.addActor(tile);
        return tile;
    }

    /**
     * row counts from the bottom row of the board.
     */
    public Tile getBoardTile(int row, int col) {
        return boardTiles[boardSize - 1 - row][col];
    }

    public LetterInfo createKeyboardTile(int row, int col) {
        return new LetterInfo(LetterInfo.CellType.KEYBOARD, KEYBOARD_ROWS[row].charAt(col));
    }

    boolean boardFull() {
        for (Tile[] row : boardTiles) {
            for (Tile tile : row) {
                if (tile.getData().getType() == LetterInfo.CellType.EMPTY) {
                    return false;
                }
            }
        }
        return true;
    }

    public void unselectAllTiles() {
        for (Tile[] row : boardTiles) {
            for (Tile tile : row) {
                if (tile.isFlipped()) {
                    tile.flip(false, false);
                }
            }
        }
    }

    /**
     * Takes back the chosen empty tile and the letter put in it.
     */
    public void clearSelectedTile(Tile tile) {
        if (tile.getData().getType() == LetterInfo.CellType.EMPTY) {
            tile.flip(false, false);
        } else {
            placeTile(tile.getTag().x, tile.getTag().y, Board.EMPTY);
        }
        pendingEmptyTile = null;
    }

    /**
     * Clears the swiped line; the new letter stays lit.
     */
    public void updateScoreArrows() {
        for (Tile tile : selectedTiles) {
            tile.flip(false, false);
        }
        selectedTiles.clear();
        if (pendingEmptyTile != null) {
            pendingEmptyTile.flip(true, false);
        }
    }

    // ---- the player's move ----

    void typeLetter(Tile key) {
        if (pendingEmptyTile == null) {
            showMessage(null, "Please touch an empty tile first.", MessageType.USER_INPUT_REQUIRED);
            return;
        }
        SoundManager.getInstance().play("click");
        for (Tile tile : keyboardTiles) {
            tile.flip(false, false);
        }
        pendingEmptyTile = placeTile(pendingEmptyTile.getTag().x, pendingEmptyTile.getTag().y, key.getLetter());
        pendingEmptyTile.flip(true, false);
    }

    /**
     * Selects the tiles from "from" to "to" when they lie on one of the 8 straight lines.
     */
    void selectLine(Tile from, Tile to) {
        int dx = to.getTag().x - from.getTag().x;
        int dy = to.getTag().y - from.getTag().y;
        if (dx != 0 && dy != 0 && Math.abs(dx) != Math.abs(dy)) {
            return;
        }
        List<Tile> line = new ArrayList<Tile>();
        for (int k = 0; k <= Math.max(Math.abs(dx), Math.abs(dy)); k++) {
            line.add(boardTiles[from.getTag().x + k * Integer.signum(dx)][from.getTag().y + k * Integer.signum(dy)]);
        }
        for (Tile tile : selectedTiles) {
            if (!line.contains(tile)) {
                tile.flip(false, false);
            }
        }
        for (Tile tile : line) {
            if (!selectedTiles.contains(tile)) {
                tile.flip(true, false);
            }
        }
        selectedTiles = line;
    }

    /**
     * Touch up: a touch on an empty tile chooses it for the next letter; a swipe (or a touch on
     * the new letter alone) is checked by the engine.
     */
    void playSelection() {
        Tile first = selectedTiles.get(0);
        if (selectedTiles.size() == 1 && first.getData().getType() == LetterInfo.CellType.EMPTY) {
            selectedTiles.clear();
            if (pendingEmptyTile != null && pendingEmptyTile != first) {
                clearSelectedTile(pendingEmptyTile);
            }
            pendingEmptyTile = first;
            return;
        }
        if (pendingEmptyTile == null || pendingEmptyTile.getData().getType() == LetterInfo.CellType.EMPTY) {
            showMessage(null, "Please touch an empty tile and choose a letter first.", MessageType.USER_INPUT_REQUIRED);
            updateScoreArrows();
            return;
        }
        if (!selectedTiles.contains(pendingEmptyTile)) {
            showMessage(null, "Your word must go through the new letter.", MessageType.USER_INPUT_REQUIRED);
            updateScoreArrows();
            return;
        }
        String word = "";
        for (Tile tile : selectedTiles) {
            if (tile.getData().getType() == LetterInfo.CellType.EMPTY) {
                showMessage(null, "A word cannot have an empty tile.", MessageType.USER_INPUT_REQUIRED);
                updateScoreArrows();
                return;
            }
            word += tile.getLetter();
        }
        StringBuilder variants = new StringBuilder();
        WordCheckResult result = wordValidator.checkWord(word, variants);
        if (result == WordCheckResult.SUCCESS_VALID) {
            acceptWord(word);
            return;
        }
        String text;
        if (result == WordCheckResult.ERROR_ALREADY_USED_WORD) {
            text = "'" + word + "' has been played already and cannot be re-used.";
        } else if (result == WordCheckResult.ERROR_VARIANT_WORD) {
            text = "'" + word + "' is derived from '" + variants + "'. Derived words are not allowed.";
        } else {
            text = "'" + word + "' is not a valid word.";
        }
        // Levels 10 to 12 take off as many points as the refused word has letters.
        if (tipInfo.negativeScoring) {
            gameModel.addScore(-word.length());
            gameModel.incrementErrors();
            myScorePanel.setValue(gameModel.getScore());
            text += " -" + word.length();
        }
        showMessage(null, text, MessageType.USER_INPUT_REQUIRED);
        updateScoreArrows();
    }

    /**
     * A word scores one point per letter. The move goes to the engine, then the turn to the
     * computer (or, in a match, to the other player).
     */
    void acceptWord(String word) {
        doneWithTurn = true;
        String path = "";
        for (Tile tile : selectedTiles) {
            path += tile.getTag().x + "," + tile.getTag().y + ";" + tile.getLetter() + ".";
        }
        Move move = new Move();
        move.setCell(pendingEmptyTile.getTag());
        move.setLetter(pendingEmptyTile.getLetter().charValue());
        move.setWord(word);
        move.setValid(true);
        wordValidator.recordMove(move);
        gameModel.addScore(word.length());
        gameModel.incrementSolved();
        myScorePanel.setValue(gameModel.getScore());
        gameModel.setLastWord(word);
        gameModel.setLastPath(path);
        gameModel.setLastCell(pendingEmptyTile.getTag());
        lastWord = word;
        boardGroup.addActor(meaningButton);
        // The word's tiles stay lit in the player's colour until the computer's move.
        pendingEmptyTile = null;
        selectedTiles = new ArrayList<Tile>();
        tourHand.clearActions();
        tourHand.setVisible(false);
        if (tourActive) {
            demoOver = true;
            showTourMessage("Well done! Touch the close button to finish the tour.");
        }
        if (boardFull()) {
            endGame();
            return;
        }
        startOpponentTurn(word);
        if (gameModel.getMode() == GameState.Mode.SINGLE) {
            Timer.schedule(new OpponentTurnTask(this, null), 1.0F);
        } else {
            actionQueue.submit(new EndTurnTask(this));
        }
        refreshTurnState();
    }

    // ---- turns ----

    public void startMyTurn(String word) {
        gameModel.setTurn(GameState.Turn.MYTURN);
        doneWithTurn = false;
        turnIndicator.clearActions();
        timer.start(gameModel.getMode() == GameState.Mode.MULYIPLAYER);
        if (word != null) {
            showMessage(null, "Opponent: " + word + ". Your turn.", MessageType.USER_INPUT_REQUIRED);
        }
    }

    public void startOpponentTurn(String word) {
        gameModel.setTurn(GameState.Turn.OPPONENTTURN);
        timer.reset();
        if (word != null) {
            showMessage(null, "'" + word + "' +" + word.length() + ". Opponent's turn.", MessageType.WORD_ACCEPTED);
        }
        turnIndicator.clearActions();
        turnIndicator.addAction(Actions.forever(Actions.sequence(new ShowFirstQuestionMarkAction(this), Actions.delay(0.3F), new ShowSecondQuestionMarkAction(this), Actions.delay(0.3F), new ShowThirdQuestionMarkAction(this), Actions.delay(0.3F), new HideQuestionMarksAction(this), Actions.delay(0.3F))));
    }

    public void refreshTurnState() {
        turnIndicator.setVisible(gameModel.getTurn() != GameState.Turn.MYTURN);
    }

    /**
     * The computer's move, from the engine's thread; null when the board is full.
     */
    @Override
    public void onMove(final Move move) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // A move that comes after the player left this screen is dropped.
                if (game.gameScreen == GameScreen.this) {
                    playOpponentMove(move);
                }
            }
        });
    }

    void playOpponentMove(Move move) {
        if (move == null) {
            endGame();
            return;
        }
        unselectAllTiles();
        placeTile(move.cell.x, move.cell.y, move.letter);
        highlightPath(move.path);
        boardTiles[move.cell.x][move.cell.y].setOpponent(true);
        gameModel.addBonus(move.word.length());
        opponentScorePanel.setValue(gameModel.getBonusScore());
        opponentScoreLabel.setText("+" + move.word.length());
        opponentScoreLabel.getColor().a = 1.0F;
        opponentScoreLabel.addAction(Actions.sequence(Actions.delay(1.5F), new HideOpponentScoreAction(this)));
        gameModel.setLastWord(move.word);
        gameModel.setLastPath(move.path);
        gameModel.setLastCell(move.cell);
        lastWord = move.word;
        boardGroup.addActor(meaningButton);
        if (boardFull()) {
            endGame();
            return;
        }
        startMyTurn(move.word);
        refreshTurnState();
    }

    @Override
    public void onTimeout() {
        // The turn passes to the computer.
        if (pendingEmptyTile != null) {
            clearSelectedTile(pendingEmptyTile);
        }
        updateScoreArrows();
        showMessage(null, "Time is up. Your turn passes.", MessageType.USER_INPUT_REQUIRED);
        startOpponentTurn(null);
        Timer.schedule(new OpponentTurnTask(this, null), 1.0F);
        refreshTurnState();
    }

    @Override
    public void onHalfway() {
        tipButton.addAction(Actions.sequence(new TipGlowAction(this), Actions.delay(0.5F), new TipRestoreAction(this)));
    }

    @Override
    public void onLowTime() {
        onHalfway();
    }

    // ---- start, tour, tips and messages ----

    /**
     * Runs when the keyboard is complete outside the tour: the intro pages, then the level's
     * rules (PageTurnAction), then play.
     */
    public void initQuestionMarks() {
        Image newPage = new Image(Assets.getInstance().getSkin());
        newPage.setSize(800, 1205);
        Image oldPage = new Image(Assets.getInstance().getDrawable("wordwar_popup_bg"));
        oldPage.setBounds(100, 450, 600, 300);
        oldPage.getColor().a = 0;
        stage.addActor(newPage);
        stage.addActor(oldPage);
        boardGroup.addAction(new PageTurnAction(this, oldPage, newPage));
    }

    public void beginPlay() {
        if (!gameModel.isOver()) {
            gameModel.setPhase(GameState.Phase.PLAYING);
        }
    }

    /**
     * The demo move starts with a full turn on the clock.
     */
    public void beginTour() {
        timer.start(false);
    }

    public void finishDemo() {
        GameProgress.disableTour();
        tourActive = false;
        tourGroup.remove();
        tourHand.clearActions();
        tourHand.setVisible(false);
    }

    /**
     * Shows the hand over the tip's tiles and lights the key of its letter.
     */
    public void onTipReceived(Move step) {
        tourHand.setVisible(true);
        new TipHandRunnable(this, step).run();
        for (Tile key : keyboardTiles) {
            if (key.getLetter() == tourLetter) {
                key.highlight(tourLetter, true);
            }
        }
    }

    /**
     * The tip the player asked for, from the engine's thread; null when no word is found. It
     * costs ProductCatalog's price for the level; without the coins a popup offers the store, and
     * levels that show tips still tell the word's length.
     */
    @Override
    public void onTip(final Move tip) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (game.gameScreen != GameScreen.this) {
                    return;
                }
                tipRequested = false;
                if (tip == null) {
                    showMessage(null, "No word found. Try a vowel in an empty tile.", MessageType.USER_INPUT_REQUIRED);
                    return;
                }
                int price = ProductCatalog.getTipPrice(gameModel.getMode(), gameModel.getLevel());
                if (AppPreferences.getCoins() < price) {
                    String text = "You need " + price + " coins to view tips.";
                    if (tipInfo.showTips) {
                        text += " A " + tip.word.length() + " letter word can be made.";
                    }
                    // Buy Coins opens the store over the game, which waits until it closes.
                    stage.addActor(new PopupDialog(data, PopupDialog.Mood.ANGRY, text, "Buy Coins", new PopupListener() {
                        @Override
                        public void onPositive() {
                            gameModel.setPhase(GameState.Phase.PAUSED);
                            stage.addActor(new ScreenSwitch(WordWarGame.ScreenId.STORE_FROM_GAME, data, new Callback() {
                                @Override
                                public void onClose() {
                                    WordWarGame.currentScreen = WordWarGame.ScreenId.GAME;
                                    gameModel.setPhase(GameState.Phase.PLAYING);
                                }
                            }));
                        }

                        @Override
                        public void onNegative() {
                        }

                        @Override
                        public void onClose() {
                        }
                    }));
                    return;
                }
                AppPreferences.setCoins(AppPreferences.getCoins() - price);
                onTipReceived(tip);
            }
        });
    }

    public void showTourMessage(String text) {
        if (tourActive) {
            tourLabel.setText(text);
        } else {
            showMessage(null, text, MessageType.USER_INPUT_REQUIRED);
        }
    }

    /**
     * The text shows for three seconds; the title is not shown.
     */
    public void showMessage(String title, String text, MessageType type) {
        messageLabel.setText(text);
        messageLabel.setColor(type == MessageType.PROCESSING_INFO || type == MessageType.WORD_ACCEPTED ? Color.WHITE : Color.YELLOW);
        messageLabel.clearActions();
        messageLabel.addAction(Actions.sequence(Actions.delay(3.0F), Actions.fadeOut(0.5F)));
    }

    /**
     * Shows the used words (HomeClickListener); play pauses until the dialog closes.
     */
    public void showUsedWords(Queue<String> words) {
        gameModel.setPhase(GameState.Phase.PAUSED);
        WordWarGame.social.showUsedWords(new ArrayList<String>(words), new UsedWordsCallback(this));
    }

    // ---- game over and leaving ----

    /**
     * Stars for a win: 5 times the player's share of all points, rounded up (3 to 5; 5 from a share
     * over 80%).
     */
    void endGame() {
        gameModel.markOver();
        AppPreferences.incrementGameOverCount();
        WordWarGame.social.showInterstitialAd();
        boolean won = gameModel.getScore() > gameModel.getBonusScore();
        if (gameModel.getMode() == GameState.Mode.SINGLE) {
            saveBoard("");
            AppPreferences.addSingleScore(gameModel.getScore());
            if (won) {
                if (gameModel.getLevel() + 1 > getCurrentLevel()) {
                    saveCurrentLevel(gameModel.getLevel() + 1);
                }
                saveStars(gameModel.getLevel(), (int) Math.ceil(5.0 * gameModel.getScore() / (gameModel.getScore() + gameModel.getBonusScore())));
                AppPreferences.getInstance().incrementSingleWins();
            }
        } else {
            endMatch();
        }
        finishMultiplayerGame();
    }

    /**
     * A match's end on each side (the last move's and the receiving one, RestoreBoardRunnable): this
     * player's score and win count, and the match is finished for this player, so it is not
     * received again.
     */
    void endMatch() {
        AppPreferences.addMultiScore(gameModel.getScore());
        if (gameModel.getScore() > gameModel.getBonusScore()) {
            AppPreferences.getInstance().incrementMultiplayerWins();
        }
        actionQueue.submit(new FinishMatchTask(this));
    }

    /**
     * Shows the game-over dialog (also for a received match that is already over).
     */
    public void finishMultiplayerGame() {
        gameModel.setPhase(GameState.Phase.GAME_OVER);
        timer.reset();
        turnIndicator.clearActions();
        turnIndicator.setVisible(false);
        GameOverDialog dialog = new GameOverDialog(gameModel, 0);
        dialog.setListener(this);
        stage.addActor(dialog);
    }

    /**
     * Next level (true) or the same level again (false).
     */
    @Override
    public void setBusy(boolean nextLevel) {
        int level = nextLevel ? gameModel.getLevel() + 1 : gameModel.getLevel();
        if (difficulty == WordWarGame.Difficulty.EASY) {
            game.startSingleEasy(GameState.Mode.SINGLE, null, false, "00000", level);
        } else if (difficulty == WordWarGame.Difficulty.MEDIUM) {
            game.startSingleMedium(GameState.Mode.SINGLE, null, false, "00000", level);
        } else {
            game.startSingleHard(GameState.Mode.SINGLE, null, false, "00000", level);
        }
    }

    @Override
    public void onFinished() {
        if (gameModel.getMode() != GameState.Mode.SINGLE) {
            game.showMenu();
        } else if (difficulty == WordWarGame.Difficulty.EASY) {
            game.startNormalEasy();
        } else if (difficulty == WordWarGame.Difficulty.MEDIUM) {
            game.startNormalMedium();
        } else {
            game.startNormalHard();
        }
    }

    /**
     * Back key, home button and quitting the tour: a single-player game that is not over is
     * saved, then the level screen comes back.
     */
    public void saveAndQuit() {
        if (gameModel.getMode() == GameState.Mode.SINGLE && !gameModel.isOver()) {
            saveBoard(getGameText());
        }
        game.gameScreen = null;
        onFinished();
    }

    /**
     * The game in one text, one "key=value" a line: level, turn, score, bonus (the opponent's
     * score), over, board (the cells row by row from the top, '-' for empty), word, path and cell
     * (the last move) and engine (the engine's state, serialized and in Base64; it also holds the
     * used words). It is the saved game and a match's turn data.
     */
    public String getGameText() {
        PlayerState state = wordValidator.saveState();
        String board = "";
        for (Character[] row : state.getCells()) {
            for (Character cell : row) {
                board += cell;
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(state);
            out.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return "level=" + gameModel.getLevel()
                + "\nturn=" + gameModel.getTurn()
                + "\nscore=" + gameModel.getScore()
                + "\nbonus=" + gameModel.getBonusScore()
                + "\nover=" + gameModel.isOver()
                + "\nboard=" + board
                + "\nword=" + (gameModel.getLastWord() == null ? "" : gameModel.getLastWord())
                + "\npath=" + (gameModel.getLastPath() == null ? "" : gameModel.getLastPath())
                + "\ncell=" + (gameModel.getLastCell() == null ? "" : gameModel.getLastCell().x + ";" + gameModel.getLastCell().y)
                + "\nengine=" + Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    /**
     * Reads the text of getGameText into gameModel; RestoreBoardRunnable then lays it out and
     * restores the engine.
     */
    void loadGame(String text) {
        for (String line : text.split("\n")) {
            String key = line.substring(0, line.indexOf('='));
            String value = line.substring(line.indexOf('=') + 1);
            if (key.equals("level")) {
                gameModel.setLevel(Integer.parseInt(value));
            } else if (key.equals("turn")) {
                gameModel.setTurn(GameState.Turn.valueOf(value));
            } else if (key.equals("score")) {
                gameModel.setScore(Integer.parseInt(value));
            } else if (key.equals("bonus")) {
                gameModel.setBonusScore(Integer.parseInt(value));
            } else if (key.equals("over") && value.equals("true")) {
                gameModel.markOver();
            } else if (key.equals("board")) {
                gameModel.setBoardText(value);
            } else if (key.equals("word") && value.length() > 0) {
                gameModel.setLastWord(value);
            } else if (key.equals("path") && value.length() > 0) {
                gameModel.setLastPath(value);
            } else if (key.equals("cell") && value.length() > 0) {
                gameModel.setLastCell(new Cell(Integer.parseInt(value.split(";")[0]), Integer.parseInt(value.split(";")[1])));
            } else if (key.equals("engine")) {
                try {
                    ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(value)));
                    gameModel.setPlayerState((PlayerState) in.readObject());
                } catch (IOException | ClassNotFoundException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    // The difficulty's progress store; game2.GameScreen (GameSettings) and game.GameScreen2
    // (AppPreferences) override these.

    protected int getCurrentLevel() {
        return GameProgress.getMediumLevel();
    }

    protected void saveCurrentLevel(int level) {
        GameProgress.getInstance().saveMediumLevel(level);
    }

    protected void saveStars(int level, int stars) {
        GameProgress.getInstance().setStars(level, stars);
    }

    /**
     * Keeps the saved game's text; "" when the game is over.
     */
    protected void saveBoard(String text) {
        GameProgress.saveMediumBoard(text);
    }
}
