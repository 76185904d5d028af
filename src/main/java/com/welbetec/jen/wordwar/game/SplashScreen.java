/*
 * Shows the background with the menu logo as a splash: it fades in over 0.75 s, holds for 2 s,
 * fades out over 0.25 s, then plays a page-turn sound and switches the game to the menu, about 3 s
 * in all.
 */
package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.graphics.Color;
import com.welbetec.jen.wordwar.WordWarGame;
import com.welbetec.jen.wordwar.dictionary.Assets;
import com.welbetec.jen.wordwar.dictionary.SoundManager;

public final class SplashScreen extends GameScreen
{
  public SplashScreen( WordWarGame game)
  {
    super(game);
  }
  
  @Override
  public final void show()
  {
    super.show();
    // Records the active screen in the game's static field before any drawing starts.
    WordWarGame.currentScreen = WordWarGame.ScreenId.SPLASH;
    com.badlogic.gdx.scenes.scene2d.Group background = Assets.getInstance().getBackground("mybackground");
    
    Color colour =  background.getColor();
    // Alpha is zeroed before the group joins the stage, so the first drawn frame is blank and the
    // fade-in starts from nothing.
    colour.a = 0;
    
    com.badlogic.gdx.scenes.scene2d.ui.Image logo = new com.badlogic.gdx.scenes.scene2d.ui.Image(Assets.getInstance().getRegion("mainmenu_logo"));
    // The logo's vertical center is placed at y 602.5, with its left edge at x 150.
    logo.setPosition(150, 602.5f - logo.getHeight()/2f);
    background.addActor(logo);
    stage.addActor(background);
    background.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(1.0f, 0.75f),
        com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(2.0f, com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(0.0f, 0.25f)), new com.badlogic.gdx.scenes.scene2d.Action()
    {

        @Override
        public final boolean act(float delta)
        {
          // This last step runs only after both fades end, and returning true finishes it on its
          // first call, so the menu is shown once.
          SoundManager.getInstance().play("pageturn");
          game.showMenu();
          return true;
        }
    }));
  }
}
