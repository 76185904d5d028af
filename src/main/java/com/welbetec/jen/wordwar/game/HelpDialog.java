/*
 * Builds a modal help popup as a scene2d group that pages through an array of help strings, one
 * string per page, inside a scroll pane. The constructors set the page array and call the layout
 * builder, which puts a key listener at the front of the global input multiplexer so the back key
 * closes the popup. Every close path (back key, left button on the first page, right button on the
 * last page, the single Close button, the corner button) pops that listener, detaches the group,
 * fades the panel out and notifies the callback. Both paging listeners share pageIndex, the
 * counter label and the content label.
 */
package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.google.Callback;
import com.welbetec.jen.wordwar.dictionary.Assets;
import com.welbetec.jen.wordwar.dictionary.FadingPanel;
import com.welbetec.jen.wordwar.dictionary.SoundManager;

public final class HelpDialog extends com.badlogic.gdx.scenes.scene2d.Group
{
  /**
   * Multi-section help text with underlined headings, held statically; the layout builder reads
   * only the instance array below, not this one.
   */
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
  
  /**
   * Default page list, one string per page; the three-argument constructor replaces it, and the
   * counter and bounds checks all use its length.
   */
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
  /**
   * Zero-based page being shown; the Previous listener moves it down to -1 and the Next listener
   * up to pages.length, and either end value means close.
   */
  int pageIndex = 0;
  com.badlogic.gdx.scenes.scene2d.ui.Label pageContent = null;
  com.badlogic.gdx.scenes.scene2d.ui.Label navLabel = null;
  com.badlogic.gdx.scenes.scene2d.ui.Button navButtons = null;
  com.badlogic.gdx.scenes.scene2d.ui.Label pageCounter = null;
  BitmapFont font = null;
  
  /**
   * Popup width in stage units; the content width, the counter width and the button positions are
   * all derived from it.
   */
  float popupWidth = 600f;
  
  public HelpDialog(final FadingPanel panel, final Callback callback)
  {
    backgroundColor = new Color(0.408f, 0.282f, 0.075f, 1.0f);
    buildLayout(panel, callback);
  }
  
  /**
   * Same as the default constructor, but shows the given pages; they must be assigned before
   * buildLayout, since the layout reads pages.length and pages[0].
   */
  public HelpDialog(final FadingPanel panel, final Callback callback,String[] pages)
  {
    this.pages = pages;
    backgroundColor = new Color(0.408f, 0.282f, 0.075f, 1.0f);
    buildLayout(panel, callback);
  }
  
  private void buildLayout(final FadingPanel panel, final Callback callback)
  {
    // Assumes the current input processor is an InputMultiplexer; the cast throws otherwise.
    final InputMultiplexer app = (InputMultiplexer) Gdx.input.getInputProcessor();
    
    InputAdapter inputListener = new InputAdapter() {
      @Override
      public final boolean keyDown(int keyCode)
      {
        boolean result = true;
        switch (keyCode)
        {
          // back key
          case 4:
            app.removeProcessor(0);
            HelpDialog.this.remove();
            if (panel != null)
            {  
              panel.fadeOut();
            }
            if (callback != null)
            {
              callback.onClose();
            }
            break;
            
          default:
              // Other keys go to the adapter's default, which does not consume them, so the
              // multiplexer passes them on to later processors.
              result = super.keyDown(keyCode);
        }
        
        return result;
      }
    };
    
    // Index 0 makes this listener see keys before the game's processors; each close path removes
    // index 0, so this listener must still be first when the popup closes.
    app.addProcessor(0, inputListener);
    popupWidth = 600f;
    float pageContentWidth = popupWidth - 40f;
    float navX = popupWidth - 40f; 
    
    Color fontColor = new Color(0f, 0f, 0f, 1.0f);

    com.badlogic.gdx.scenes.scene2d.ui.Image popupBgImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(Assets.getInstance().getRegion("wordwar_popup_bg"));
    // Centers the popup horizontally on an 800-wide stage: (800 - 600) / 2 = 100.
    float popupX = (800 - popupWidth) / 2f;
    setSize(popupWidth, 600f);
    float popupY = 302.5f;
    setPosition(popupX, popupY);
    // Starts fully transparent; the alpha action near the end of the layout fades the group in
    // over 0.5 s.
    getColor().a = 0f ;
    popupBgImage.setPosition(0, 0);
    popupBgImage.setSize(popupWidth, 600f);
    addActor(popupBgImage);
    
    com.badlogic.gdx.scenes.scene2d.ui.Image laughDim = new com.badlogic.gdx.scenes.scene2d.ui.Image(Assets.getInstance().getRegion("laugh_small"));
    laughDim.setSize(200, 200);
    // Centered on the popup's x axis (300 - 100 = 200) and placed at y 500, so the 200-high image
    // reaches y 700, above the popup's 600 top edge.
    laughDim.setPosition(popupWidth/2f - 100, 500);
    addActor(laughDim);
    
    font = Assets.getInstance().getFont();
    com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle fontStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(font, fontColor);
    // Counter begins at page one, e.g. "1/7" with the default pages; the paging actions rewrite it
    // as pageIndex + 1 over the length.
    String pageCounterStr = 1+"/"+pages.length;
    if (pageCounterStr != null) {
      pageCounter = new com.badlogic.gdx.scenes.scene2d.ui.Label(pageCounterStr, fontStyle);
      // The scale is set on the data of the shared font, so it also affects every other label
      // built from this font, including the button labels.
      pageCounter.getStyle().font.getData().setScale(0.5f);
      pageCounter.setAlignment(com.badlogic.gdx.utils.Align.center);
      // Spans y 440 to 500, just above the scroll area.
      pageCounter.setBounds(20, 440, navX, 60);
      pageCounter.setWrap(true);
      addActor(pageCounter);
    }
    String pageText = pages[pageIndex];
    
    if (pageText != null)
    {
      pageContent = new com.badlogic.gdx.scenes.scene2d.ui.Label(pageText, fontStyle);
      pageContent.setAlignment(com.badlogic.gdx.utils.Align.center);
      pageContent.setWrap(true);
      
      com.badlogic.gdx.scenes.scene2d.ui.Label scrollContent = pageContent;
      com.badlogic.gdx.scenes.scene2d.ui.ScrollPane scrollPane = new com.badlogic.gdx.scenes.scene2d.ui.ScrollPane(scrollContent);
      // The scroll area spans y 100 to 440; wrapped text taller than 340 can be scrolled.
      scrollPane.setBounds(20, 100, pageContentWidth, 340);
      
      addActor(scrollPane);
    }
    Color fontColor4 = new Color(1.0f, 1.0f, 1.0f, 1.0f);
    com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle fontStyle4 = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(font, fontColor4);
    final com.badlogic.gdx.scenes.scene2d.ui.Label prevLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("Previous", fontStyle4);
    // Both labels start as "Previous" so button sizes are measured from that text before the
    // labels are renamed to "Close" or "Next".
    final com.badlogic.gdx.scenes.scene2d.ui.Label nextLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("Previous", fontStyle4);
    // One page or none: only a centered Close button; otherwise a left and a right paging button.
    if (pages == null || pages.length <= 1)
    {
      com.badlogic.gdx.scenes.scene2d.ui.Button closeButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(Assets.getInstance().getDrawable("wordwar_popup_button"),
        Assets.getInstance().getDrawable("wordwar_popup_button"),
        Assets.getInstance().getDrawable("wordwar_popup_button"));
      float w = prevLabel.getPrefWidth();
      float h = prevLabel.getPrefHeight();
      // Padding around the measured text gives the button its size: 25 wider and 50 taller than
      // the label.
      w += 25f;
      h += 50f;
  
      prevLabel.setAlignment(com.badlogic.gdx.utils.Align.center);
      
      prevLabel.setBounds(0, 0, w, h);
      closeButton.addActor(prevLabel);
      closeButton.setSize(w, h);
      // Centered horizontally: x = 300 - w / 2, 40 above the popup's bottom edge.
      closeButton.setPosition(popupWidth/2f - w/2f, 40);
      
      prevLabel.setText("Close");
      closeButton.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
        @Override
        public final boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button)
        {
          SoundManager.getInstance().play("click");
          app.removeProcessor(0);
          HelpDialog.this.remove();
          if (panel != null)
          {
            panel.fadeOut();
          }
          if (callback != null)
          {
            callback.onClose();
          }
          
          return true;
        }
      });
      addActor(closeButton);
    }
    else
    {
      com.badlogic.gdx.scenes.scene2d.ui.Button navButtons = new com.badlogic.gdx.scenes.scene2d.ui.Button(Assets.getInstance().getDrawable("wordwar_popup_button"),
        Assets.getInstance().getDrawable("wordwar_popup_button"),
        Assets.getInstance().getDrawable("wordwar_popup_button"));
      float w = prevLabel.getPrefWidth();
      float h = prevLabel.getPrefHeight();
      w += 25f;
      h += 50f;
      prevLabel.setAlignment(com.badlogic.gdx.utils.Align.center);
      
      prevLabel.setBounds(0, 0, w, h);
      navButtons.addActor(prevLabel);
      navButtons.setSize(w, h);
      // Left button; on the first page it reads "Close", because stepping back from index 0 closes
      // the popup.
      navButtons.setPosition(20, 40);

      prevLabel.setText("Close");
      navButtons.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
        
        @Override
        public final boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button)
        {
          SoundManager.getInstance().play("click");
          pageIndex--;
            
          // Reaching -1 means the tap came on the first page, so the popup closes instead of
          // paging.
          if (pageIndex == -1)
          { 
            app.removeProcessor(0);
            HelpDialog.this.remove();
            if (panel != null) {
              panel.fadeOut();
            }
            if (callback != null) {
              callback.onClose();
            }
          }
          else
          {
            if (pageIndex == 0)
            {
              prevLabel.setText("Close");
              nextLabel.setText("Next");
            } 
            else 
            {
              prevLabel.setText("Previous");
              nextLabel.setText("Next");
            }
            // Cancels a fade still running from an earlier tap so two sequences don't fight over
            // the label's alpha.
            pageContent.clearActions();
            HelpDialog.this.pageContent.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(0.0f, 0.3f), new com.badlogic.gdx.scenes.scene2d.Action() {
                @Override
                public final boolean act(float delta) {
                  // Runs between the fade-out and the fade-in, so the text swaps while the label
                  // is invisible; it reads pageIndex when it runs, so after quick taps it shows
                  // the latest page. Returning true ends this step at once.
                  pageCounter.setText(((pageIndex + 1)) + "/"+(pages.length));
                  pageContent.setText(pages[pageIndex]);
                  return true;
                }
              }, com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(1.0f, 0.3f)));
          } 
         return true;
        }
        
      });
      addActor(navButtons);
      

      com.badlogic.gdx.scenes.scene2d.ui.Button nextButtons = new com.badlogic.gdx.scenes.scene2d.ui.Button(Assets.getInstance().getDrawable("wordwar_popup_button"),
        Assets.getInstance().getDrawable("wordwar_popup_button"),
        Assets.getInstance().getDrawable("wordwar_popup_button"));
      w = nextLabel.getPrefWidth();
      h = nextLabel.getPrefHeight();
      w += 25f;
      h += 50f;
      nextLabel.setAlignment(com.badlogic.gdx.utils.Align.center);
      
      nextLabel.setBounds(0, 0, w, h);
      nextButtons.addActor(nextLabel);
      nextButtons.setSize(w, h);
      // Right-aligned: the button's right edge sits 20 inside the popup's right edge.
      nextButtons.setPosition(popupWidth - 20f - w, 40);

      nextLabel.setText("Next");
      nextButtons.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
        
        @Override
        public final boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button)
        {
          SoundManager.getInstance().play("click");
          pageIndex++;
          
          // With 7 pages, a tap on index 6 (labelled "Close") makes pageIndex 7 and closes the
          // popup.
          if (pageIndex == pages.length)
          {  
            app.removeProcessor(0);
            HelpDialog.this.remove();
            if (panel != null) {
              panel.fadeOut();
            }
            if (callback != null) {
              callback.onClose();
            }
          }
          else
          {
            // On the last page the right button turns into "Close", matching the check above.
            if (pageIndex == pages.length-1)
            {
              prevLabel.setText("Previous");
              nextLabel.setText("Close");
            } 
            else 
            {
              prevLabel.setText("Previous");
              nextLabel.setText("Next");
            }
            pageContent.clearActions();
            pageContent.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(0.0f, 0.3f), new com.badlogic.gdx.scenes.scene2d.Action() {
                @Override
                public final boolean act(float delta) {
                  pageCounter.setText(((pageIndex + 1)) + "/"+(pages.length));
                  pageContent.setText(pages[pageIndex]);
                  return true;
                }
              }, com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(1.0f, 0.3f)));
          } 
         return true;
        }
      });
      addActor(nextButtons);
    }
    
    
    com.badlogic.gdx.scenes.scene2d.ui.Button cornerCloseButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(Assets.getInstance().getDrawable("wordwar_popup_close"),
      Assets.getInstance().getDrawable("wordwar_popup_close"),
      Assets.getInstance().getDrawable("wordwar_popup_close"));
    
    cornerCloseButton.setSize(80, 82);
    // Placed at x 560 and y 559, so the 80 by 82 button sticks out past the popup's top-right
    // corner (up to 640 by 641).
    cornerCloseButton.setPosition(popupWidth - 40f, 559);
    
    // A ClickListener fires on release over the button, unlike the paging buttons, which act on
    // touch down.
    cornerCloseButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
      
      @Override
      public final void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y)
      {
        SoundManager.getInstance().play("click");
        app.removeProcessor(0);
        HelpDialog.this.remove();
        if (panel != null)
        {
          panel.fadeOut();
        }
        if (callback != null)
        {
          callback.onClose();
        }
      } 
    });
    addActor(cornerCloseButton);
    if (panel != null)
    {
      panel.fadeIn();
    }
    addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(1.0f, 0.5f));
    
    // consumes touches so they do not reach what lies behind the popup
    addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
      
      @Override
      public final void touchDragged(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer)
      {
        super.touchDragged(event, x, y, pointer);
      }
      
      @Override
      public final boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button)
      {
        // Handling the event and returning true also makes this group receive the drag and release
        // of that touch.
        event.handle();
        return true;
      }
    });
  }
  
  
 }
