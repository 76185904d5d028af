package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f_2;
import com.badlogic.gdx.graphics.glutils.n;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.o;
import com.badlogic.gdx.utils.r;
import com.welbetec.jen.wordwar.WordWarGame;
import com.welbetec.jen.wordwar.dictionary.FadingPanel;

/**
 * Screen with a single stage; rendering repeats the stage's per-pointer update and its drawing
 * inline, including the debug overlay.
 */
public class GameScreen implements o {


    /**
     * Static and null until a() runs; each call to a() replaces it with a new FadingPanel.
     */
    public static FadingPanel data =null;
    public final WordWarGame game;


    public final com.badlogic.gdx.f.a.h stage = new com.badlogic.gdx.f.a.h(new com.badlogic.gdx.utils.c.b());

    public GameScreen(WordWarGame game) {
        this.game = game;

    }

    @Override
    public void a(float delta) {
        f_2.g.glClearColor(0.42352942f,0.69803923f,0.8f,1.0f);
        // color buffer bit
        f_2.g.glClear(16384);

        com.badlogic.gdx.f.a.h stage = this.stage;
        // Update.
        int n = stage.f_3.length;
        // For each pointer slot, a slot that is no longer down but still holds an actor gets an
        // exit event; a slot that is still down is refreshed.
        for (int i = 0; i < n; i++) {
            b_2 touchedActor = stage.f_3[i];

            if (!stage.g_3[i]) {
                if (touchedActor != null) {
                    // Cleared first, so after this frame the slot no longer refers to the released
                    // actor.
                    stage.f_3[i] = null;
                    stage.a(stage.e.a( stage.h_2[i], stage.i_2[i]));
                    com.badlogic.gdx.f.a.f event = r.b(com.badlogic.gdx.f.a.f.class);
                    event.a(com.badlogic.gdx.f.a.f.a_2.exit);
                    event.a= stage;
                    event.a(stage.e.d);
                    event.b(stage.e.e);
                    event.a(touchedActor);
                    event.a(i);
                    touchedActor.a(event);
                    r.a(event);
                }
            } else {
                stage.f_3[i] = stage.a( touchedActor, stage.h_2[i],stage. i_2[i], i);
            }
        }

        com.badlogic.gdx.a_2.a_3 plaf = f_2.a.c();
        // Only these three platforms also get the update with pointer -1; all others skip it.
        if (plaf == com.badlogic.gdx.a_2.a_3.Desktop || plaf == com.badlogic.gdx.a_2.a_3.Applet
                || plaf == com.badlogic.gdx.a_2.a_3.WebGL)
            stage.l = stage.a( stage.l, stage.j, stage.k, -1);

        stage. d.a(delta);

        // Draw.
        com.badlogic.gdx.f.a.h stage2 = this.stage;
        com.badlogic.gdx.graphics.a_2 camera = stage2. b.a;

        camera.a();

        // When stage2.d.g() is false, nothing is drawn, including the debug overlay.
        if (stage2. d.g()) {
            com.badlogic.gdx.graphics.g2d.a_2 batch = stage2. c;
            // A null batch skips only the normal drawing; the debug block below still runs.
            if (batch != null) {
                batch.a(camera.f);
                batch.a();
                stage2. d.a( batch, 1);
                batch.c();
            }
            // Debug
            if (com.badlogic.gdx.f.a.h.a) {
                if (stage2. q == null) {
                    stage2. q = new n();
                    stage2. q.g = true;
                }

                if (stage2. s || stage2. t_2 || stage2. u != com.badlogic.gdx.f.a.b.h.a_2.none) {
                    stage2. a( stage2. e.a( f_2.d.a(), f_2.d.b()));
                    b_2 hit = stage2. a( stage2. e.d, stage2. e.e);
                    // This return ends the whole frame, so no debug lines are drawn when nothing
                    // is hit.
                    if (hit == null)
                        return;

                    if (stage2. t_2 && hit.b_3 != null)
                        hit = hit.b_3;

                    if (stage2. u == com.badlogic.gdx.f.a.b.h.a_2.none)
                        hit.b(true);
                    else {
                        // Walks up b_3 until it finds an h; if there is none, the frame ends
                        // without debug lines.
                        while (hit != null && !(hit instanceof com.badlogic.gdx.f.a.b.h))
                            hit = hit.b_3;
                        if (hit == null)
                            return;
                        ((com.badlogic.gdx.f.a.b.h)hit).a( stage2. u);
                    }

                    if ( stage2.r_2 && hit instanceof com.badlogic.gdx.f.a.e) {
                        ((com.badlogic.gdx.f.a.e)hit).u();
                    }

                    stage2. a( stage2. d, hit);
                } else if (stage2. r_2) {
                    stage2. d.u();
                }

                // blend
                f_2.g.glEnable(3042);
                n shapes = stage2. q;
                Matrix4 projection = stage2. b.a.f;
                shapes.c.a(projection);
                shapes.b = true;
                if (!stage2. q.g) {
                    throw new IllegalStateException("autoShapeType must be true to use this method.");
                }
                stage2. q.a(com.badlogic.gdx.graphics.glutils.n.a_2.Line);
                stage2. d.a( stage2. q);
                stage2. q.a();
            }
        }


    }

    @Override
    public final void a(int width, int height) {
        stage.b.a(width,height);
    }

    @Override
    public void a() {

        // Every call installs a new j that holds only this stage.
        com.badlogic.gdx.j multi = new com.badlogic.gdx.j();
        multi.b(stage);
        f_2.d.a(multi);

        data =new FadingPanel();

    }

    @Override
    public void b() {
    }



    @Override
    public void c() {
        stage.b();
    }
}
