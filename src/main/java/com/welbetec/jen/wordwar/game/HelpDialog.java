package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.google.t;
import com.welbetec.jen.wordwar.dictionary.Assets;
import com.welbetec.jen.wordwar.dictionary.FadingPanel;
import com.welbetec.jen.wordwar.dictionary.SoundManager;

public final class HelpDialog extends com.badlogic.gdx.f.a.e
{
  public static  String[] helpTexts = new String[]
                                                {
                                                  "Forming words in the middle:\n---------------------------\n" +
                                                  "Example: To form word 'FOUR' here, F_UR,select the tiles from 'F' to 'R' and input 'O'!\n\n",
                                                  "Forming words from the end:\n--------------------------\n" +
                                                  "Example: To form the word 'TREE' here, TRE_, click on the letter 'T' and drag till the empty tile after letter 'E'. Once selected, fill the last empty tile with letter 'E'!\n\n",
                                                  "General Guidelines:\n------------------\n" +
                                                  "~ Words can be formed in all directions. And if you cant form any during a game, just enter a vowel in any blank tile before your time expires.\n" +
                                                  "~ Utilize 'Coins' to view tips (Coins needed varies based on the levels).",
                                                };
  
  String[] pages = new String[] {
                                  "Forming words in the middle: e.g: To form word 'FOUR' here, F_UR,select the tiles from F to R and input O.",
                                  "Forming words from the end: e.g: To form the word 'TREE' here, TRE_, click on the letter 'T' and drag till the empty tile, then fill the last empty tile with letter 'E'!",
                                  "Words can be formed in all directions. And if you cant form any during a game, just enter a vowel in any blank tile before your time expires.",
                                  "Words once formed or used in the game cannot be re-used.",
                                  "Derived words formed by appending a single character are not allowed. Example: Secure is valid. Secured, Secures are invalid.",
                                  "Internet connection is required to view the meaning of a word.",
                                  "Utilize 'Coins' to view tips (Coins needed varies based on the levels)."
                                };
  
  
  Color backgroundColor = null;
  int pageIndex = 0;
  com.badlogic.gdx.f.a.b.e pageContent = null;
  com.badlogic.gdx.f.a.b.e navLabel = null;
  com.badlogic.gdx.f.a.b.a_2 navButtons = null;
  com.badlogic.gdx.f.a.b.e pageCounter = null;
  BitmapFont font = null;
  
  float popupWidth = 600f;
  
  public HelpDialog(final FadingPanel panel, final t callback)
  {
    backgroundColor = new Color(0.408f, 0.282f, 0.075f, 1.0f);
    buildLayout(panel, callback);
  }
  
  public HelpDialog(final FadingPanel panel, final t callback,String[] pages)
  {
    this.pages = pages;
    backgroundColor = new Color(0.408f, 0.282f, 0.075f, 1.0f);
    buildLayout(panel, callback);
  }
  
  private void buildLayout(final FadingPanel panel, final t callback)
  {
    final InputMultiplexer app = (InputMultiplexer) Gdx.d.f();
    
    InputAdapter inputListener = new InputAdapter() {
      @Override
      public final boolean a(int keyCode)
      {
        boolean result = true;
        switch (keyCode)
        {
          // back key
          case 4:
            app.a();
            HelpDialog.this.a();
            if (panel != null)
            {  
              panel.onPopupClosed();
            }
            if (callback != null)
            {
              callback.c();
            }
            break;
            
          default:
              result = super.a(keyCode);
        }
        
        return result;
      }
    };
    
    String op = "Size:"+ app.a.b;
    app.a(inputListener);
    String ops = "Size:"+ app.a.b;
    popupWidth = 600f;
    float pageContentWidth = popupWidth - 40f;
    float navX = popupWidth - 40f; 
    
    Color fontColor = new Color(0f, 0f, 0f, 1.0f);

    com.badlogic.gdx.f.a.b.d popupBgImage = new com.badlogic.gdx.f.a.b.d(Assets.getInstance().getRegion("wordwar_popup_bg"));
    float popupX = (800 - popupWidth) / 2f;
    c(popupWidth, 600f);
    float popupY = 302.5f;
    a(popupX, popupY);
    q.x = 0f ;
    popupBgImage.a(0, 0);
    popupBgImage.c(popupWidth, 600f);
    b(popupBgImage);
    
    com.badlogic.gdx.f.a.b.d laughDim = new com.badlogic.gdx.f.a.b.d(Assets.getInstance().getRegion("laugh_small"));
    laughDim.c(200, 200);
    laughDim.a(popupWidth/2f - 100, 500);
    b(laughDim);
    
    font = Assets.getInstance().getFont();
    com.badlogic.gdx.f.a.b.e.a_2 fontStyle = new com.badlogic.gdx.f.a.b.e.a_2(font, fontColor);
    String pageCounterStr = 1+"/"+pages.length;
    if (pageCounterStr != null) {
      pageCounter = new com.badlogic.gdx.f.a.b.e(pageCounterStr, fontStyle);
      pageCounter.s().a.a(0.5f);
      pageCounter.B();
      pageCounter.a(20, 440, navX, 60);
      pageCounter.A();
      b(pageCounter);
    }
    String pageText = pages[pageIndex];
    
    if (pageText != null)
    {
      pageContent = new com.badlogic.gdx.f.a.b.e(pageText, fontStyle);
      pageContent.B();
      pageContent.A();
      
      com.badlogic.gdx.f.a.b.e scrollContent = pageContent;
      com.badlogic.gdx.f.a.b.f scrollPane = new com.badlogic.gdx.f.a.b.f(scrollContent);
      scrollPane.a(20, 100, pageContentWidth, 340);
      
      b(scrollPane);
    }
    Color fontColor4 = new Color(1.0f, 1.0f, 1.0f, 1.0f);
    com.badlogic.gdx.f.a.b.e.a_2 fontStyle4 = new com.badlogic.gdx.f.a.b.e.a_2(font, fontColor4);
    final com.badlogic.gdx.f.a.b.e prevLabel = new com.badlogic.gdx.f.a.b.e("Previous", fontStyle4);
    final com.badlogic.gdx.f.a.b.e nextLabel = new com.badlogic.gdx.f.a.b.e("Previous", fontStyle4);
    if (pages == null || pages.length <= 1)
    {
      com.badlogic.gdx.f.a.b.a_2 closeButton = new com.badlogic.gdx.f.a.b.a_2(Assets.getInstance().getDrawable("wordwar_popup_button"),
        Assets.getInstance().getDrawable("wordwar_popup_button"),
        Assets.getInstance().getDrawable("wordwar_popup_button"));
      float w = prevLabel.v().a;
      float h = prevLabel.v().b;
      w += 25f;
      h += 50f;
  
      prevLabel.B();
      
      prevLabel.a(0, 0, w, h);
      closeButton.b(prevLabel);
      closeButton.c(w, h);
      closeButton.a(popupWidth/2f - w/2f, 40);
      
      prevLabel.a("Close");
      closeButton.a(new com.badlogic.gdx.f.a.g() {
        @Override
        public final boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button)
        {
          SoundManager.getInstance().play("click");
          app.a();
          HelpDialog.this.a();
          if (panel != null)
          {
            panel.onPopupClosed();
          }
          if (callback != null)
          {
            callback.c();
          }
          
          return true;
        }
      });
      b(closeButton);
    }
    else
    {
      com.badlogic.gdx.f.a.b.a_2 navButtons = new com.badlogic.gdx.f.a.b.a_2(Assets.getInstance().getDrawable("wordwar_popup_button"),
        Assets.getInstance().getDrawable("wordwar_popup_button"),
        Assets.getInstance().getDrawable("wordwar_popup_button"));
      float w = prevLabel.v().a;
      float h = prevLabel.v().b;
      w += 25f;
      h += 50f;
      prevLabel.B();
      
      prevLabel.a(0, 0, w, h);
      navButtons.b(prevLabel);
      navButtons.c(w, h);
      navButtons.a(20, 40);

      prevLabel.a("Close");
      navButtons.a(new com.badlogic.gdx.f.a.g() {
        
        @Override
        public final boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button)
        {
          SoundManager.getInstance().play("click");
          pageIndex--;
            
          if (pageIndex == -1)
          { 
            app.a();
            HelpDialog.this.a();
            if (panel != null) {
              panel.onPopupClosed();
            }
            if (callback != null) {
              callback.c();
            }
          }
          else
          {
            if (pageIndex == 0)
            {
              prevLabel.a("Close");
              nextLabel.a("Next");
            } 
            else 
            {
              prevLabel.a("Previous");
              nextLabel.a("Next");
            }
            pageContent.b();
            HelpDialog.this.pageContent.a(com.badlogic.gdx.f.a.a.a_2.a(com.badlogic.gdx.f.a.a.a_2.a(0.0f, 0.3f), new com.badlogic.gdx.f.a.a_2() {
                @Override
                public final boolean a(float delta) {
                  pageCounter.a(((pageIndex + 1)) + "/"+(pages.length));
                  pageContent.a(pages[pageIndex]);
                  return true;
                }
              }, com.badlogic.gdx.f.a.a.a_2.a(1.0f, 0.3f)));
          } 
         return true;
        }
        
      });
      b(navButtons);
      

      com.badlogic.gdx.f.a.b.a_2 nextButtons = new com.badlogic.gdx.f.a.b.a_2(Assets.getInstance().getDrawable("wordwar_popup_button"),
        Assets.getInstance().getDrawable("wordwar_popup_button"),
        Assets.getInstance().getDrawable("wordwar_popup_button"));
      w = nextLabel.v().a;
      h = nextLabel.v().b;
      w += 25f;
      h += 50f;
      nextLabel.B();
      
      nextLabel.a(0, 0, w, h);
      nextButtons.b(nextLabel);
      nextButtons.c(w, h);
      nextButtons.a(popupWidth - 20f - w, 40);

      nextLabel.a("Next");
      nextButtons.a(new com.badlogic.gdx.f.a.g() {
        
        @Override
        public final boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button)
        {
          SoundManager.getInstance().play("click");
          pageIndex++;
          
          if (pageIndex == pages.length)
          {  
            app.a();
            HelpDialog.this.a();
            if (panel != null) {
              panel.onPopupClosed();
            }
            if (callback != null) {
              callback.c();
            }
          }
          else
          {
            if (pageIndex == pages.length-1)
            {
              prevLabel.a("Previous");
              nextLabel.a("Close");
            } 
            else 
            {
              prevLabel.a("Previous");
              nextLabel.a("Next");
            }
            pageContent.b();
            pageContent.a(com.badlogic.gdx.f.a.a.a_2.a(com.badlogic.gdx.f.a.a.a_2.a(0.0f, 0.3f), new com.badlogic.gdx.f.a.a_2() {
                @Override
                public final boolean a(float delta) {
                  pageCounter.a(((pageIndex + 1)) + "/"+(pages.length));
                  pageContent.a(pages[pageIndex]);
                  return true;
                }
              }, com.badlogic.gdx.f.a.a.a_2.a(1.0f, 0.3f)));
          } 
         return true;
        }
      });
      b(nextButtons);
    }
    
    
    com.badlogic.gdx.f.a.b.a_2 cornerCloseButton = new com.badlogic.gdx.f.a.b.a_2(Assets.getInstance().getDrawable("wordwar_popup_close"),
      Assets.getInstance().getDrawable("wordwar_popup_close"),
      Assets.getInstance().getDrawable("wordwar_popup_close"));
    
    cornerCloseButton.c(80, 82);
    cornerCloseButton.a(popupWidth - 40f, 559);
    
    cornerCloseButton.a(new com.badlogic.gdx.f.a.c.d() {
      
      @Override
      public final void b()
      {
        SoundManager.getInstance().play("click");
        app.a();
        HelpDialog.this.a();
        if (panel != null)
        {
          panel.onPopupClosed();
        }
        if (callback != null)
        {
          callback.c();
        }
      } 
    });
    b(cornerCloseButton);
    if (panel != null)
    {
      panel.onPopupOpened();
    }
    a(com.badlogic.gdx.f.a.a.a_2.a(1.0f, 0.5f));
    
    // consumes touches so they do not reach what lies behind the popup
    a(new com.badlogic.gdx.f.a.g() {
      
      @Override
      public final void a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer)
      {
        super.a(event, x, y, pointer);
      }
      
      @Override
      public final boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button)
      {
        event.a();
        return true;
      }
    });
  }
  
  
 }
