/*
 * Builds a modal popup as a scene2d Group with a background, a mood face, an optional wrapped
 * title, up to two labelled buttons and a close button. On construction it puts a back-key handler
 * at the front of the current InputMultiplexer, fades in the optional FadingPanel and fades its
 * own alpha from 0 to 1. Every exit (back key, positive, negative, close) tears down in the same
 * order: remove processor 0, detach the group, fade the panel out, then call the matching listener
 * method. Each exit assumes its own handler is still at index 0 of the multiplexer.
 */
package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.Gdx;
import com.welbetec.jen.wordwar.dictionary.Assets;
import com.welbetec.jen.wordwar.dictionary.FadingPanel;
import com.welbetec.jen.wordwar.dictionary.SoundManager;

/**
 * A 500x500 group placed at (150, 352.5); every child is positioned in the group's local
 * coordinates.
 */
public final class PopupDialog extends com.badlogic.gdx.scenes.scene2d.Group {
	
	public enum Mood {
		HAPPY,
		ANGRY,
		SMILE,
		CRY
	};
	
	com.badlogic.gdx.graphics.Color frameColor = null;

	/**
	 * One-button form: the negative label is null, so only the centred positive button and the
	 * close button are built.
	 */
	public PopupDialog(final FadingPanel fadingPanel, Mood mood, String title, String positiveLabel, final com.google.PopupListener listener) {
		frameColor = new com.badlogic.gdx.graphics.Color(0.408f, 0.282f, 0.075f, 1f);
		buildPopup(fadingPanel, mood, title, positiveLabel, null, listener);
	}

	/**
	 * Two-button form; positiveLabel must be non-null here, since the negative branch reads
	 * positiveButton's width and position.
	 */
	public PopupDialog(final FadingPanel fadingPanel, Mood mood, String title, String positiveLabel, String negativeLabel, final com.google.PopupListener listener) {
		frameColor = new com.badlogic.gdx.graphics.Color(0.408f, 0.282f, 0.075f, 1f);
		buildPopup(fadingPanel, mood, title, positiveLabel, negativeLabel, listener);
	}

	/**
	 * The current input processor must be an InputMultiplexer, or the cast below throws
	 * ClassCastException.
	 */
	private void buildPopup(final FadingPanel fadingPanel, Mood mood, String title, String positiveLabel, String negativeLabel, final com.google.PopupListener listener) {
		
		//handle the back key
		
        final com.badlogic.gdx.InputMultiplexer app = (com.badlogic.gdx.InputMultiplexer) Gdx.input.getInputProcessor();
        
        // Key handler for the back key. It tears down like the close button and reports
        // listener.onClose(), returning true so the key counts as handled.
        com.badlogic.gdx.InputAdapter inputListener = new com.badlogic.gdx.InputAdapter() {
            @Override
            public boolean keyDown (int keycode) {
                // BACK Android back key
                if (keycode == 4) {
                    //swallow token
                    app.removeProcessor(0);
                    PopupDialog.this.remove();
                    if (fadingPanel != null)
                    	fadingPanel.fadeOut();
                    if (listener != null)
                    	listener.onClose();
					return true;
                }
                // For any other key InputAdapter returns false, so the multiplexer keeps offering
                // the key to later processors.
                return super.keyDown(keycode);
            }
        };
        
        String size = "Size:" + app.size();
		// Index 0 lets this handler see keys before the processors that were already there, and
		// every teardown removes exactly that slot.
		app.addProcessor(0, inputListener);
        size = "Size:" + app.size();
		

		// Creation of style objects for different elements.
		com.badlogic.gdx.graphics.Color black = new com.badlogic.gdx.graphics.Color(0, 0, 0, 1f);
		com.badlogic.gdx.graphics.Color white = new com.badlogic.gdx.graphics.Color(1, 1, 1, 1f);
		
		com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion bgRegion = Assets.getInstance().getRegion("wordwar_popup_bg");
		
		com.badlogic.gdx.scenes.scene2d.ui.Image bgImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(bgRegion);
		// Alpha starts at 0 so the alpha action added at the end can fade the whole group in.
		setSize(500, 500);
		setPosition(150, 352.5f);
		getColor().a = 0;
		bgImage.setPosition(0, 0);
		bgImage.setSize(500, 500);
		addActor(bgImage);

		
		// Adding mood.
		com.badlogic.gdx.scenes.scene2d.ui.Image moodImage = null;
		// Any mood not matched here, including ANGRY and null, falls to the angry face.
		if (mood==Mood.CRY) {
			com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion moodRegion = Assets.getInstance().getRegion("cry_small");
			moodImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(moodRegion);
		}
		else if (mood==Mood.HAPPY) {
			com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion moodRegion = Assets.getInstance().getRegion("laugh_small");
			moodImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(moodRegion);
		}
		else if (mood==Mood.SMILE) {
			com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion moodRegion = Assets.getInstance().getRegion("smile_small");
			moodImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(moodRegion);
		}
		else {
			{
				com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion moodRegion = Assets.getInstance().getRegion("angry_small");
				moodImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(moodRegion);
			}
		}
		// 200 wide at x 150 centres the face on the group's midline (150 + 100 = 250); from y 400
		// it reaches 600, above the 500-high background.
		moodImage.setSize(200, 200);
		moodImage.setPosition(150, 400);
		addActor(moodImage);

		com.badlogic.gdx.graphics.g2d.BitmapFont font = Assets.getInstance().getFont();
		com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle blackLabelStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(font, black);
		com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle whiteLabelStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(font, white);

		if (title != null) {
			com.badlogic.gdx.scenes.scene2d.ui.Label titleLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label(title, blackLabelStyle);
			// This scales the font object that both label styles share, so the button labels built
			// afterwards are measured at half size too, but only when a title is given.
			titleLabel.getStyle().font.getData().setScale((float) 0.5);
			titleLabel.setAlignment(com.badlogic.gdx.utils.Align.center);
			titleLabel.setWrap(true);
			// The pane spans x 20 to 480 and y 100 to 400; with wrap on, the label takes the pane
			// width, so long titles scroll vertically.
			com.badlogic.gdx.scenes.scene2d.ui.ScrollPane scrollPane = new com.badlogic.gdx.scenes.scene2d.ui.ScrollPane(titleLabel);
			scrollPane.setBounds(20, 100, 460, 300);
			addActor(scrollPane);
		}

		com.badlogic.gdx.scenes.scene2d.ui.Button positiveButton = null;
		if (positiveLabel!=null) {
			positiveButton =
				new com.badlogic.gdx.scenes.scene2d.ui.Button(
						Assets.getInstance().getDrawable("wordwar_popup_button"),
						Assets.getInstance().getDrawable("wordwar_popup_button"),
						Assets.getInstance().getDrawable("wordwar_popup_button"));
			
			com.badlogic.gdx.scenes.scene2d.ui.Label positiveButtonLabel =
					new com.badlogic.gdx.scenes.scene2d.ui.Label(positiveLabel, whiteLabelStyle);
			// Button size is the label's preferred size plus 50 in each direction, e.g. a 100x30
			// label gives a 150x80 button.
			float width = positiveButtonLabel.getPrefWidth() + 50;
			float height = positiveButtonLabel.getPrefHeight() + 50;
			positiveButtonLabel.setAlignment(com.badlogic.gdx.utils.Align.center);
			positiveButtonLabel.setBounds(0, 0, width, height);
			positiveButton.addActor(positiveButtonLabel);
			positiveButton.setSize(width, height);
			// Centres the button: 250 - 150/2 = 175, so a 150-wide button spans 175 to 325.
			positiveButton.setPosition(250-width/2, 40);
			// touchDown reacts on press, not on release inside the button.
			positiveButton.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() { 
				@Override
				public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
					SoundManager.getInstance().play("click");
					app.removeProcessor(0);
					PopupDialog.this.remove();
					if (fadingPanel != null)
						fadingPanel.fadeOut();
					if (listener != null)
						listener.onPositive();
					// Returning true makes this listener take the touch.
					return true;
					}
			});
			
			addActor(positiveButton);
		}

		if (negativeLabel!=null) {
			com.badlogic.gdx.scenes.scene2d.ui.Button negativeButton =
				new com.badlogic.gdx.scenes.scene2d.ui.Button(
						Assets.getInstance().getDrawable("wordwar_popup_button"),
						Assets.getInstance().getDrawable("wordwar_popup_button"),
						Assets.getInstance().getDrawable("wordwar_popup_button"));
			
			com.badlogic.gdx.scenes.scene2d.ui.Label negativeButtonLabel =
					new com.badlogic.gdx.scenes.scene2d.ui.Label(negativeLabel, whiteLabelStyle);
			float width = negativeButtonLabel.getPrefWidth() + 50;
			float height = negativeButtonLabel.getPrefHeight() + 50;
			negativeButtonLabel.setAlignment(com.badlogic.gdx.utils.Align.center);
			negativeButtonLabel.setBounds(0, 0, width, height);
			negativeButton.addActor(negativeButtonLabel);
			negativeButton.setSize(width, height);
			// With two buttons the positive one's right edge moves to 250 and the negative one
			// starts at 270, leaving a 20-unit gap around the centre; e.g. width 150 puts the
			// positive button at x 100.
			float positiveWidth = positiveButton.getWidth();
			if (positiveButton.getX()!=250-positiveWidth) {
				positiveButton.setX(250-positiveWidth);
			}
			negativeButton.setPosition(270, 40);
			negativeButton.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() { 
				@Override
				public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
					SoundManager.getInstance().play("click");
					app.removeProcessor(0);
					PopupDialog.this.remove();
					if (fadingPanel != null)
						fadingPanel.fadeOut();
					if (listener != null)
						listener.onNegative();
					return true;
					}
			});
			
			addActor(negativeButton);
		}
		
		// Adding close button.
			
		com.badlogic.gdx.scenes.scene2d.ui.Button closeButton =
				new com.badlogic.gdx.scenes.scene2d.ui.Button(
						Assets.getInstance().getDrawable("wordwar_popup_close"),
						Assets.getInstance().getDrawable("wordwar_popup_close"),
						Assets.getInstance().getDrawable("wordwar_popup_close"));
				
		float width=80;
		float height=82;
		
		closeButton.setSize(width, height);
		// At (460, 459) and 80x82 the close button reaches (540, 541), so it hangs over the
		// background's top-right corner.
		closeButton.setPosition(460, 459);
		// ClickListener fires on release over the button, unlike the touchDown listeners on the
		// other two buttons.
		closeButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() { 
			@Override
			public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
				SoundManager.getInstance().play("click");
				app.removeProcessor(0);
				PopupDialog.this.remove();
				if (fadingPanel != null)
					fadingPanel.fadeOut();
				if (listener != null)
					listener.onClose();
				}
		});
		
		addActor(closeButton);
			
		if (fadingPanel != null)
			fadingPanel.fadeIn();
		// Fades the group's alpha from 0 to 1 over 0.5 seconds.
		addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(1, 0.5f));
		// Marks each touch-down that reaches the popup or bubbles up from its children as handled,
		// so the stage reports it handled and the multiplexer does not pass it to processors after
		// the stage.
		addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
			@Override
			public boolean touchDown (com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y, int pointer, int button) {
				actor.handle();
				return true;
			}
		});
	}
}
