package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.f_2;
import com.welbetec.jen.wordwar.dictionary.Assets;
import com.welbetec.jen.wordwar.dictionary.FadingPanel;
import com.welbetec.jen.wordwar.dictionary.SoundManager;

/**
 * Modal popup: a 500 by 500 frame with a mood face, an optional scrolling title, one or two
 * buttons and a close button. Every way out runs the same teardown before one listener callback.
 */
public final class PopupDialog extends com.badlogic.gdx.f.a.e {
	
	public enum Mood {
		HAPPY,
		ANGRY,
		SMILE,
		CRY
	};
	
	com.badlogic.gdx.graphics.b frameColor = null;

	public PopupDialog(final FadingPanel fadingPanel, Mood mood, String title, String positiveLabel, final com.google.j listener) {
		frameColor = new com.badlogic.gdx.graphics.b(0.408f, 0.282f, 0.075f, 1f);
		buildPopup(fadingPanel, mood, title, positiveLabel, null, listener);
	}

	public PopupDialog(final FadingPanel fadingPanel, Mood mood, String title, String positiveLabel, String negativeLabel, final com.google.j listener) {
		frameColor = new com.badlogic.gdx.graphics.b(0.408f, 0.282f, 0.075f, 1f);
		buildPopup(fadingPanel, mood, title, positiveLabel, negativeLabel, listener);
	}

	private void buildPopup(final FadingPanel fadingPanel, Mood mood, String title, String positiveLabel, String negativeLabel, final com.google.j listener) {
		
		//handle the back key
		
        final com.badlogic.gdx.j app = (com.badlogic.gdx.j) f_2.d.f();
        
        // Key handler for the back key. It tears down like the close button and reports
        // listener.c(), returning true so the key counts as handled.
        com.badlogic.gdx.i inputListener = new com.badlogic.gdx.i() {
            @Override
            public boolean a (int keycode) {
                // BACK Android back key
                if (keycode == 4) {
                    //swallow token
                    app.a();
                    PopupDialog.this.a();
                    if (fadingPanel != null)
                    	fadingPanel.fadeOut();
                    if (listener != null)
                    	listener.c();
					return true;
                }
                return super.a(keycode);
            }
        };
        
        String size = "Size:" + app.a.b;
		// The handler is registered before any widget is built, so the back key works as soon as
		// the popup exists.
		app.a(inputListener);
        size = "Size:" + app.a.b;
		

		// Creation of style objects for different elements.
		com.badlogic.gdx.graphics.b black = new com.badlogic.gdx.graphics.b(0, 0, 0, 1f);
		com.badlogic.gdx.graphics.b white = new com.badlogic.gdx.graphics.b(1, 1, 1, 1f);
		
		com.badlogic.gdx.graphics.g2d.f.a_2 bgRegion = Assets.getInstance().getRegion("wordwar_popup_bg");
		
		com.badlogic.gdx.f.a.b.d bgImage = new com.badlogic.gdx.f.a.b.d(bgRegion);
		c(500, 500);
		a(150, 352.5f);
		q.x = 0;
		bgImage.a(0, 0);
		bgImage.c(500, 500);
		b(bgImage);

		
		// Adding mood.
		com.badlogic.gdx.f.a.b.d moodImage = null;
		// Any mood not matched below, including a null mood, falls through to the angry image, so
		// moodImage is never null at the resize.
		if (mood==Mood.CRY) {
			com.badlogic.gdx.graphics.g2d.f.a_2 moodRegion = Assets.getInstance().getRegion("cry_small");
			moodImage = new com.badlogic.gdx.f.a.b.d(moodRegion);
		}
		else if (mood==Mood.HAPPY) {
			com.badlogic.gdx.graphics.g2d.f.a_2 moodRegion = Assets.getInstance().getRegion("laugh_small");
			moodImage = new com.badlogic.gdx.f.a.b.d(moodRegion);
		}
		else if (mood==Mood.SMILE) {
			com.badlogic.gdx.graphics.g2d.f.a_2 moodRegion = Assets.getInstance().getRegion("smile_small");
			moodImage = new com.badlogic.gdx.f.a.b.d(moodRegion);
		}
		else {
			{
				com.badlogic.gdx.graphics.g2d.f.a_2 moodRegion = Assets.getInstance().getRegion("angry_small");
				moodImage = new com.badlogic.gdx.f.a.b.d(moodRegion);
			}
		}
		moodImage.c(200, 200);
		// Centred on the 500 wide frame (150 + 200/2 = 250), and it rises 100 above the frame's
		// top edge.
		moodImage.a(150, 400);
		b(moodImage);

		com.badlogic.gdx.graphics.g2d.b font = Assets.getInstance().getFont();
		com.badlogic.gdx.f.a.b.e.a_2 blackLabelStyle = new com.badlogic.gdx.f.a.b.e.a_2(font, black);
		com.badlogic.gdx.f.a.b.e.a_2 whiteLabelStyle = new com.badlogic.gdx.f.a.b.e.a_2(font, white);

		// With a null title no label is added and the frame shows only the face and buttons.
		if (title != null) {
			com.badlogic.gdx.f.a.b.e titleLabel = new com.badlogic.gdx.f.a.b.e(title, blackLabelStyle);
			titleLabel.s().a.a((float) 0.5);
			titleLabel.B();
			titleLabel.A();
			com.badlogic.gdx.f.a.b.f scrollPane = new com.badlogic.gdx.f.a.b.f(titleLabel);
			// The text area spans x 20 to 480 and y 100 to 400, clear of the buttons placed at y
			// 40.
			scrollPane.a(20, 100, 460, 300);
			b(scrollPane);
		}

		com.badlogic.gdx.f.a.b.a_2 positiveButton = null;
		if (positiveLabel!=null) {
			positiveButton =
				new com.badlogic.gdx.f.a.b.a_2(
						Assets.getInstance().getDrawable("wordwar_popup_button"),
						Assets.getInstance().getDrawable("wordwar_popup_button"),
						Assets.getInstance().getDrawable("wordwar_popup_button"));
			
			com.badlogic.gdx.f.a.b.e positiveButtonLabel =
					new com.badlogic.gdx.f.a.b.e(positiveLabel, whiteLabelStyle);
			// Each button is its label plus 50 of padding, so a label 100 wide gives a button 150
			// wide.
			float width = positiveButtonLabel.v().a + 50;
			float height = positiveButtonLabel.v().b + 50;
			positiveButtonLabel.B();
			positiveButtonLabel.a(0, 0, width, height);
			positiveButton.b(positiveButtonLabel);
			positiveButton.c(width, height);
			// With one button it is centred, so 150 wide starts at 250 - 75 = 175.
			positiveButton.a(250-width/2, 40);
			positiveButton.a(new com.badlogic.gdx.f.a.g() { 
				@Override
				public boolean a(com.badlogic.gdx.f.a.f a, float i, float j, int k, int l) {
					SoundManager.getInstance().play("click");
					app.a();
					PopupDialog.this.a();
					if (fadingPanel != null)
						fadingPanel.fadeOut();
					if (listener != null)
						listener.a();
					return true;
					}
			});
			
			b(positiveButton);
		}

		if (negativeLabel!=null) {
			com.badlogic.gdx.f.a.b.a_2 negativeButton =
				new com.badlogic.gdx.f.a.b.a_2(
						Assets.getInstance().getDrawable("wordwar_popup_button"),
						Assets.getInstance().getDrawable("wordwar_popup_button"),
						Assets.getInstance().getDrawable("wordwar_popup_button"));
			
			com.badlogic.gdx.f.a.b.e negativeButtonLabel =
					new com.badlogic.gdx.f.a.b.e(negativeLabel, whiteLabelStyle);
			float width = negativeButtonLabel.v().a + 50;
			float height = negativeButtonLabel.v().b + 50;
			negativeButtonLabel.B();
			negativeButtonLabel.a(0, 0, width, height);
			negativeButton.b(negativeButtonLabel);
			negativeButton.c(width, height);
			float positiveWidth = positiveButton.j();
			if (positiveButton.h_2!=250-positiveWidth) {
				positiveButton.h_2 = 250-positiveWidth;
			}
			negativeButton.a(270, 40);
			negativeButton.a(new com.badlogic.gdx.f.a.g() { 
				@Override
				public boolean a(com.badlogic.gdx.f.a.f a, float i, float j, int k, int l) {
					SoundManager.getInstance().play("click");
					app.a();
					PopupDialog.this.a();
					if (fadingPanel != null)
						fadingPanel.fadeOut();
					if (listener != null)
						listener.b();
					return true;
					}
			});
			
			b(negativeButton);
		}
		
		// Adding close button.
			
		com.badlogic.gdx.f.a.b.a_2 closeButton =
				new com.badlogic.gdx.f.a.b.a_2(
						Assets.getInstance().getDrawable("wordwar_popup_close"),
						Assets.getInstance().getDrawable("wordwar_popup_close"),
						Assets.getInstance().getDrawable("wordwar_popup_close"));
				
		float width=80;
		float height=82;
		
		closeButton.c(width, height);
		// At 460, 459 with size 80 by 82, the close button sticks out past the frame's top right
		// corner (to 540, 541).
		closeButton.a(460, 459);
		closeButton.a(new com.badlogic.gdx.f.a.c.d() { 
			@Override
			public void b() {
				SoundManager.getInstance().play("click");
				app.a();
				PopupDialog.this.a();
				if (fadingPanel != null)
					fadingPanel.fadeOut();
				if (listener != null)
					listener.c();
				}
		});
		
		b(closeButton);
			
		if (fadingPanel != null)
			fadingPanel.fadeIn();
		a(com.badlogic.gdx.f.a.a.a_2.a(1, 0.5f));
		a(new com.badlogic.gdx.f.a.g() {
			@Override
			public boolean a (com.badlogic.gdx.f.a.f actor, float x, float y, int pointer, int l) {
				actor.a();
				return true;
			}
		});
	}
}
