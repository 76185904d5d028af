/*
 * Shared test host for the game tests. It starts MainActivity under Robolectric and replaces
 * libGDX's GL20 with a Mockito mock that reports every shader compiled and every program linked.
 * It then advances time one frame at a time: it moves the main looper's clock and calls
 * AndroidGraphics.onDrawFrame. Input goes through the real Android view as MotionEvents and
 * KeyEvents, so libGDX's own input path delivers it to the stage. Queries walk the current
 * screen's stage, or the latest Robolectric dialog, for actors, labels, texts and buttons. libGDX
 * keeps the running app in static Gdx fields, so the last driver built is the one that works, and
 * each constructor first disposes the app left before it.
 */
package com.welbetec.jen.wordwar;

import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.welbetec.jen.wordwar.board.Tile;
import com.welbetec.jen.wordwar.core.MainActivity;
import com.welbetec.jen.wordwar.game.GameScreen;
import com.welbetec.jen.wordwar.game.MainMenuScreen;
import com.welbetec.jen.wordwar.model.GameState;

import java.nio.IntBuffer;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test host: runs MainActivity under Robolectric with a GL20 mock as the renderer and drives
 * libGDX's own Android frame loop (onSurfaceChanged once, onDrawFrame per frame). Touches are
 * MotionEvents in world units of the 800x1205 stage.
 */
public final class GameDriver {
    /**
     * Stage size in world units, also passed to onSurfaceChanged as the surface size. touch flips
     * y because Android's origin is the top left and the stage's is the bottom left.
     */
    public static final int WIDTH = 800, HEIGHT = 1205;
    public final MainActivity activity;
    private final AndroidGraphics graphics;
    /**
     * The GL10 argument that onSurfaceChanged and onDrawFrame take. stubOnly stops Mockito from
     * recording the many calls made on it, as it also does for the GL20 mock.
     */
    private final GL10 gl10 = mock(GL10.class, withSettings().stubOnly());

    public GameDriver() {
        // The app a previous start left behind ends as on a device, so that its timer thread stops.
        if (Gdx.app instanceof AndroidApplication) {
            // Each lifecycle listener of the previous app is disposed, as on a device. toArray
            // copies the listeners first, so a listener that removes itself during dispose does
            // not disturb the loop.
            for (LifecycleListener listener : ((AndroidApplication) Gdx.app).getLifecycleListeners()
                    .toArray(LifecycleListener.class)) {
                listener.dispose();
            }
        }
        // setup() drives the activity through create, start and resume to visible, so MainActivity
        // has built its libGDX app and set Gdx.graphics by the next line.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        graphics = (AndroidGraphics) Gdx.graphics;
        // The GL mock must be set before the first surface change and frame, which call into GL.
        graphics.setGL20(mockGl());
        graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
        // Two frames let the app's first create and render work run before any caller acts.
        frames(2);
    }

    /** Sets how many games have ended before the start (the banner shows from the third on). */
    public static void setGameOverCount(int count) {
        // Writes straight into the preferences MainActivity reads. commit is synchronous, so the
        // value is stored before the next driver is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.acme.studio.ww1", 0).edit()
                .putInt("com.acme.studio.ww1.gameovercount", count).commit();
    }

    private static GL20 mockGl() {
        GL20 gl = mock(GL20.class, withSettings().stubOnly());
        // A nonzero handle, plus a status of 1 (GL_TRUE) in slot 0 of the IntBuffer that is
        // argument 2, makes libGDX treat each shader as compiled and each program as linked. The
        // mock's default of 0 would report failure.
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        doAnswer(i -> { ((IntBuffer) i.getArgument(2)).put(0, 1); return null; })
                .when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
        doAnswer(i -> { ((IntBuffer) i.getArgument(2)).put(0, 1); return null; })
                .when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
        return gl;
    }

    public WordWarGame game() {
        // Gdx.app holds the single running app, so this follows whichever driver was built last.
        return (WordWarGame) Gdx.app.getApplicationListener();
    }

    public GameScreen screen() {
        // Throws ClassCastException when the current screen is not a GameScreen, which is how a
        // caller learns that a menu or other screen is showing.
        return (GameScreen) game().getScreen();
    }

    public Stage stage() {
        return screen().stage;
    }

    /** Waits for the main menu and its buttons' slide-in. */
    public GameDriver menu() {
        // Polls up to 200 frames for the main menu to replace the first screen. The 20 frames
        // after it finish the slide-in, so later taps hit buttons in their final places.
        assertTrue("main menu", waitUntil(() -> screen() instanceof MainMenuScreen, 200));
        frames(20);
        return this;
    }

    /** New game, Single player, then its New game (or Saved game): the difficulty chooser opens. */
    public void newGame(boolean saved) {
        tap(400, 340);
        frames(10);
        // In the single-player options, Saved game is at y 237 and New game at y 340.
        tap(400, saved ? 237 : 340);
    }

    /** A game is on and the player may move. */
    public boolean myTurn() {
        // The instanceof check uses the listeners package's GameScreen, a different class from the
        // imported one. gameModel is read as a static field, so it describes the latest game.
        return screen() instanceof com.welbetec.jen.wordwar.listeners.GameScreen
                && GameScreen.gameModel.getPhase() == GameState.Phase.PLAYING
                && GameScreen.gameModel.getTurn() == GameState.Turn.MYTURN;
    }

    /** One frame: 50 ms of the looper's clock, then libGDX's input, runnables and render. */
    public void frame() {
        // Moving the looper clock on by 50 ms first runs the main-thread messages due in that
        // time. The idle after the draw runs what the render posted back to the main thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Runs libGDX's frame on this thread: queued input, posted runnables, then the listener's
        // render.
        graphics.onDrawFrame(gl10);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void frames(int n) {
        for (int i = 0; i < n; i++) {
            frame();
        }
    }

    /** Runs frames until the condition holds (worker threads get real time too). */
    public boolean waitUntil(BooleanSupplier condition, int maxFrames) {
        // The condition is checked before each frame, so one already true costs no frame. The 10
        // ms sleeps give threads outside the looper real time. For example, maxFrames 300 means at
        // most 300 frames and about three seconds of sleep, then one last check.
        for (int i = 0; i < maxFrames; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            frame();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return condition.getAsBoolean();
    }

    private void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are both t. y is flipped, so world y 145 becomes 1060 from the
        // top of the 1205-high view. The event is recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(t, t, action, x, HEIGHT - y, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
        // Each event gets its own frame, so down, move and up reach the stage in separate frames.
        frame();
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Presses at the first point, moves through the others and lifts at the last. */
    public void drag(float... xy) {
        // xy holds x,y pairs, so its length must be even and at least 2. With one pair, the press
        // and the lift happen on the same point with no move, and the last pair always gets a move
        // and the lift.
        touch(MotionEvent.ACTION_DOWN, xy[0], xy[1]);
        for (int i = 2; i < xy.length; i += 2) {
            touch(MotionEvent.ACTION_MOVE, xy[i], xy[i + 1]);
        }
        touch(MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1]);
    }

    private static Vector2 centre(Actor actor) {
        // Middle of the actor in stage coordinates. These equal touch coordinates here because the
        // surface size equals the world size.
        return actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
    }

    public void tap(Actor actor) {
        Vector2 c = centre(actor);
        tap(c.x, c.y);
    }

    /** Touches the empty cell x,y and the letter's key, then swipes from one tile to the other (null: the new letter). */
    public void play(int x, int y, char letter, Tile from, Tile to) {
        com.welbetec.jen.wordwar.listeners.GameScreen screen = game().gameScreen;
        // The empty cell is tapped before the key. find returns null when no visible keyboard tile
        // has the letter, and tap then fails with a NullPointerException in centre.
        Tile placed = screen.boardTiles[x][y];
        tap(placed);
        tap(find(key -> screen.keyboardTiles.contains(key) && ((Tile) key).getLetter() == letter));
        // With both tiles null, the drag presses and lifts on the placed tile alone.
        Vector2 a = centre(from == null ? placed : from), b = centre(to == null ? placed : to);
        drag(a.x, a.y, b.x, b.y);
    }

    public void back() {
        View view = graphics.getView();
        // Down then up on the GL view reaches libGDX's key handling. The two frames let the back
        // action and any screen change run.
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(2);
    }

    /** The first visible actor on the stage that matches, depth first; null if none. */
    public Actor find(Predicate<Actor> match) {
        return find(stage().getRoot(), match);
    }

    private static Actor find(Group group, Predicate<Actor> match) {
        // An invisible actor is skipped together with its whole subtree. A group is tested before
        // its children, so a matching parent wins over a matching child.
        for (Actor actor : group.getChildren()) {
            if (!actor.isVisible()) {
                continue;
            }
            if (match.test(actor)) {
                return actor;
            }
            if (actor instanceof Group) {
                Actor found = find((Group) actor, match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public Label label(String text) {
        // Matches by substring, so label("Yes") returns the first visible label whose text
        // contains Yes.
        return (Label) find(a -> a instanceof Label && ((Label) a).getText().toString().contains(text));
    }

    public Dialog dialog() {
        // Robolectric keeps the latest dialog after it is dismissed. The isShowing check turns a
        // closed dialog into null.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    public String dialogText() {
        Dialog dialog = dialog();
        StringBuilder sb = new StringBuilder();
        if (dialog != null) {
            // Each nonempty visible TextView adds its text in brackets plus a space, in view-tree
            // order, giving a string like "[a] [b] ". The result is empty when no dialog shows.
            texts(dialog.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    private static void texts(View view, StringBuilder sb) {
        // A view that is not VISIBLE hides its subtree, so none of its texts are collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /** Clicks the open Android dialog's button with this text; false if there is none. */
    public boolean press(String text) {
        // Button text is compared ignoring case, so press("ok") matches OK. The first match in
        // tree order is clicked.
        return dialog() != null && click(dialog().getWindow().getDecorView(), text);
    }

    private static boolean click(View view, String text) {
        if (view instanceof android.widget.Button && ((android.widget.Button) view).getText().toString().equalsIgnoreCase(text)) {
            // Returns performClick's result, which is true only when a click listener ran.
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The current screen, its stage's visible actors with text and position, and any Android dialog. */
    public String dump() {
        // Debug text for failing tests: the currentScreen value and screen class, then each
        // visible actor, indented by depth. Each actor line gives its label text or texture region
        // name, its stage position and its size. The dialog's text follows when one shows.
        StringBuilder sb = new StringBuilder("screen " + WordWarGame.currentScreen + " ("
                + game().getScreen().getClass().getName() + ")\n");
        dump(stage().getRoot(), sb, "  ");
        String dialog = dialogText();
        if (!dialog.isEmpty()) {
            sb.append("dialog ").append(dialog).append('\n');
        }
        return sb.toString();
    }

    private static String regionName(TextureRegionDrawable drawable) {
        // Only atlas regions carry names; any other region prints as empty quotes.
        return drawable.getRegion() instanceof TextureAtlas.AtlasRegion
                ? ((TextureAtlas.AtlasRegion) drawable.getRegion()).name : "";
    }

    private static void dump(Group group, StringBuilder sb, String indent) {
        for (Actor actor : group.getChildren()) {
            if (!actor.isVisible()) {
                continue;
            }
            // The actor's local origin, its bottom-left corner, mapped to the stage. %.0f rounds
            // each number, so a line reads like Label "Yes" @281,400 240x80.
            Vector2 p = actor.localToStageCoordinates(new Vector2());
            sb.append(indent).append(actor.getClass().getSimpleName());
            if (actor instanceof Label) {
                sb.append(" \"").append(((Label) actor).getText()).append('"');
            } else if (actor instanceof Image && ((Image) actor).getDrawable() instanceof TextureRegionDrawable) {
                sb.append(" '").append(regionName(((TextureRegionDrawable) ((Image) actor).getDrawable()))).append('\'');
            } else if (actor instanceof Button && ((Button) actor).getStyle().up instanceof TextureRegionDrawable) {
                sb.append(" '").append(regionName((TextureRegionDrawable) ((Button) actor).getStyle().up)).append('\'');
            }
            sb.append(String.format(" @%.0f,%.0f %.0fx%.0f%n", p.x, p.y, actor.getWidth(), actor.getHeight()));
            if (actor instanceof Group) {
                dump((Group) actor, sb, indent + "  ");
            }
        }
    }
}
