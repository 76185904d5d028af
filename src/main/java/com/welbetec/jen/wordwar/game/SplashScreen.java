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
  public final void a()
  {
    super.a();
    WordWarGame.currentScreen = WordWarGame.ScreenId.SPLASH;
    com.badlogic.gdx.f.a.e background = Assets.getInstance().getBackground("mybackground");
    
    Color colour =  background.q();
    colour.x = 0;
    
    com.badlogic.gdx.f.a.b.d logo = new com.badlogic.gdx.f.a.b.d(Assets.getInstance().getRegion("mainmenu_logo"));
    logo.a(150, 602.5f - logo.k()/2f);
    background.b(logo);
    stage.a(background);
    background.a(com.badlogic.gdx.f.a.a.a_2.a(com.badlogic.gdx.f.a.a.a_2.a(1.0f, 0.75f),
        com.badlogic.gdx.f.a.a.a_2.a(2.0f, com.badlogic.gdx.f.a.a.a_2.a(0.0f, 0.25f)), new com.badlogic.gdx.f.a.a_2()
    {

        @Override
        public final boolean a(float delta)
        {
          SoundManager.getInstance().play("pageturn");
          game.onSplashFinished();
          return true;
        }
    }));
  }
}
