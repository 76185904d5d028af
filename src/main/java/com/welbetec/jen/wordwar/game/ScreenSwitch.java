/*
 * Builds a store overlay as a scene2d group with a header, a back button, five purchase rows (an
 * invite row and four coin packs), an optional remove-ads offer and the player's coin balance, all
 * laid out inside the constructor. Rows are stacked downward from start_y, one row height at a
 * time, and the remove-ads block takes whatever height is left under the last row. Each row's
 * touch listener starts a share or purchase through WordWarGame.social, and the result is posted
 * back to the render thread before coins are stored in AppPreferences and coinsLabel is refreshed.
 * The back key and the back icon both close the overlay the same way: they pop input processor 0,
 * detach the group, fade out the optional panel and call callback.onClose.
 */
package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.google.Callback;
import com.welbetec.jen.wordwar.WordWarGame;
import com.welbetec.jen.wordwar.dictionary.Assets;
import com.welbetec.jen.wordwar.dictionary.FadingPanel;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.model.AppPreferences;

/**
 * Store panel: invite reward, coin packs, the no-ads offer and the current coin balance.
 */
public final class ScreenSwitch extends com.badlogic.gdx.scenes.scene2d.Group {
	 
	
	/**
	 * Records id as the current screen before building anything. The current Gdx input processor
	 * must be an InputMultiplexer, because it is cast to one without a check. fadingPanel and
	 * callback may be null; every use of them is guarded.
	 */
	public ScreenSwitch(WordWarGame.ScreenId id, final FadingPanel fadingPanel, final Callback callback){
		
		WordWarGame.currentScreen = id;
		this.fadingPanel = fadingPanel;
		
		//Some values
		float h_banner_height = !AppPreferences.getInstance().isBannerShown() ? 150 : 100;

		float x_margin = 20;
		// Height of one purchase row. It is also the height the logos are centred in and the step
		// by which start_y moves down after each row.
		float logo_row_height = 130;
		float logo_width[] = 		{80, 80, 80, 80, 80};
		float logo_height[] = 		{80, 45, 50, 90, 110};
		float logo_x[] = 			{20, 20, 20, 20, 20};
		// Centres each logo vertically in its row, so the y offset is (130 - height) / 2. For
		// example, the 45-high logo at index 1 sits at 42.5 and the 110-high one at index 4 sits
		// at 10.
		float logo_y[] = 			{(logo_row_height-logo_height[0])/2, (logo_row_height-logo_height[1])/2, (logo_row_height-logo_height[2])/2, (logo_row_height-logo_height[3])/2, (logo_row_height-logo_height[4])/2};
		
		
		// Bottom edge of the 820-high coin table. When the banner is not shown the header
		// allowance is 150, giving 1055 - 150 - 820 = 85. When it is shown the allowance is 100,
		// giving 135.
		float table_y = 1055 - h_banner_height - 820;
		// Bottom edge of the first row, just under the table's top edge. With table_y at 85 this
		// is 820 + 85 - 130 = 775.
		float start_y = 820 + table_y - logo_row_height;

		com.badlogic.gdx.graphics.Color black = new com.badlogic.gdx.graphics.Color(0, 0, 0, 1);
		com.badlogic.gdx.graphics.Color white = new com.badlogic.gdx.graphics.Color(1,1,1,1);
		com.badlogic.gdx.graphics.Color gold = new com.badlogic.gdx.graphics.Color(0.93725f, 0.67059f, 0.1647f, 1.0f);
		
		// Label styles
		
		com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle info_store = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(Assets.getInstance().getFont(), black);
		com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle sale_store = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(Assets.getInstance().getFont(), black);
		// setScale changes the BitmapFont's own data, not the style, so any label drawing with
		// that font object is scaled to half.
		sale_store.font.getData().setScale(0.5f);
		
		com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle coins_label_style = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(Assets.getInstance().getFont(), white);
		com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle coins_price_label_style = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(Assets.getInstance().getGoldFont(), gold);
		com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle titleStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(Assets.getInstance().getTitleFont(), white);
		
		//Set up float label in order to show info after buying coins
		floatLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("", coins_price_label_style);
		floatLabel.setFontScale(2.0f);
				
		//go back when back is pressed
		
		final com.badlogic.gdx.InputMultiplexer input = (com.badlogic.gdx.InputMultiplexer) Gdx.input.getInputProcessor();
		// Inserted at index 0 so it sees key events before any other processor. Both close paths
		// remove index 0, which relies on this adapter still being first when the store closes.
		input.addProcessor(0, new com.badlogic.gdx.InputAdapter(){
			@Override
			public boolean keyDown(int keycode) {
				// 4 is the Android BACK key
				if(keycode == 4){
					input.removeProcessor(0);
					ScreenSwitch.this.remove();
					if(ScreenSwitch.this.fadingPanel != null) ScreenSwitch.this.fadingPanel.fadeOut();
					if(callback != null) callback.onClose();
		            return true;
		        } 
				// Any other key falls through to InputAdapter, which returns false, so later
				// processors in the multiplexer still get it.
				return super.keyDown(keycode);
			}
		});
		
		setSize(800, 1205);
		setPosition(0, 0);
		// Starts fully transparent so the alpha action added near the end fades the whole store in
		// over half a second.
		getColor().a = 0;
		
		//Initialize top background and icon back button
		
		com.badlogic.gdx.scenes.scene2d.utils.Drawable store_bg_drawable = Assets.getInstance().getDrawable("store_bg");
		com.badlogic.gdx.scenes.scene2d.ui.Image background = new com.badlogic.gdx.scenes.scene2d.ui.Image(store_bg_drawable);
		background.setPosition(0, 0);
		background.setSize(800, 1205);
		
		com.badlogic.gdx.scenes.scene2d.utils.Drawable header_bg_drawable = Assets.getInstance().getDrawable("blue_banner");
		com.badlogic.gdx.scenes.scene2d.ui.Image header_bg = new com.badlogic.gdx.scenes.scene2d.ui.Image(header_bg_drawable);
		
		com.badlogic.gdx.scenes.scene2d.utils.Drawable store_top_decor_drawable = Assets.getInstance().getDrawable("store_top_decor");
		com.badlogic.gdx.scenes.scene2d.ui.Image store_top_decor = new com.badlogic.gdx.scenes.scene2d.ui.Image(store_top_decor_drawable);
		
		header_bg.setSize(800, 100);
		store_top_decor.setSize(800, 50);
		
		header_bg.setPosition(0, 1115);
		store_top_decor.setPosition(0, 1075);
		
		
		//Set up title label
		
		com.badlogic.gdx.scenes.scene2d.ui.Label header_label = new com.badlogic.gdx.scenes.scene2d.ui.Label("STORE", coins_label_style);
		header_label.setFontScale(2.0f);
		// Centres the title on the 800-wide panel using the label's preferred width at its doubled
		// scale.
		header_label.setPosition(400 - header_label.getPrefWidth()/2, 1135); 
		
		addActor(background);
		addActor(header_bg);
		addActor(store_top_decor);
		addActor(header_label);
		
		//Set up back button
		
		com.badlogic.gdx.scenes.scene2d.utils.Drawable back_icon_drawable = Assets.getInstance().getDrawable("back-icon");
		com.badlogic.gdx.scenes.scene2d.ui.Image back_icon = new com.badlogic.gdx.scenes.scene2d.ui.Image(back_icon_drawable);
		back_icon.setSize(86, 50);
		// Centres the 50-high icon on 1155, then raises it by 10, which puts its bottom edge at
		// 1140.
		back_icon.setPosition(x_margin, 1155 - back_icon.getHeight()/2 + 10);
		back_icon.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
			@Override
			public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y, int pointer,
					int button) {
				
				SoundManager.getInstance().play("click");
				
				input.removeProcessor(0);
				ScreenSwitch.this.remove();
				if(ScreenSwitch.this.fadingPanel != null) ScreenSwitch.this.fadingPanel.fadeOut();
				if(callback != null) callback.onClose();
				return true;
			}
		});
		
		addActor(back_icon);
		
		//Add Store buttons 
		com.badlogic.gdx.scenes.scene2d.utils.Drawable store_buy_decor_drawable = Assets.getInstance().getDrawable("buy_coins_bg");
		final com.badlogic.gdx.scenes.scene2d.ui.Image store_buy_background = new com.badlogic.gdx.scenes.scene2d.ui.Image(store_buy_decor_drawable);
		
		store_buy_background.setSize(760, 820);
		store_buy_background.setPosition(x_margin, table_y);
		
		addActor(store_buy_background);

		// With ratio at 1 the loop builds rows 1 to 5, and (i-1)/ratio maps them to indexes 0 to 4
		// of the logo, reward and product arrays.
		int ratio = 1;
				
		for(int i=1; i <= ratio * 5; i++){

			String buyProductName = null;
			
			if(i == 1){
				buyProductName = "INVITE";
			}
			else{
				// The label text for rows 2 to 5 is whatever string AppPreferences has stored for
				// that row's product id.
				buyProductName = AppPreferences.getInstance().loadStoreItem(productIds[(i-1) / ratio]);
			}
			
			com.badlogic.gdx.scenes.scene2d.ui.Label buyProductLabel= new com.badlogic.gdx.scenes.scene2d.ui.Label(buyProductName, titleStyle);
			buyProductLabel.setFontScale(1.5f);
			
			final float buyLabelWidth = buyProductLabel.getPrefWidth();
			
			// The price banner is the label width plus 30 of padding on each side, right-aligned
			// so its right edge sits at 700. A 140-wide label gives a 200-wide banner starting at
			// x 500.
			float price_banner_width = buyLabelWidth + 30 + 30;
			float price_banner_x = 700 - price_banner_width;
		
			// The label fills the banner's width, so centre alignment places the text in the
			// middle of the banner.
			buyProductLabel.setBounds(0, 0, price_banner_width, 100);
			buyProductLabel.setAlignment(com.badlogic.gdx.utils.Align.center, com.badlogic.gdx.utils.Align.center);
			
		
			com.badlogic.gdx.scenes.scene2d.ui.Button table = new com.badlogic.gdx.scenes.scene2d.ui.Button(Assets.getInstance().getDrawable("coin_price_bg"));
			table.setSize(720, logo_row_height);
			table.setPosition(x_margin+20, start_y);

			
			
			if(i == 1){
				com.badlogic.gdx.scenes.scene2d.ui.Image logo_image = new com.badlogic.gdx.scenes.scene2d.ui.Image(Assets.getInstance().getDrawable("fb"));
				logo_image.setSize(logo_width[(i-1) / ratio], logo_height[(i-1) / ratio]);
				logo_image.setPosition(logo_x[(i-1) / ratio], logo_y[(i-1) / ratio]);
				table.addActor(logo_image);
				
				com.badlogic.gdx.scenes.scene2d.ui.Button price_button = new com.badlogic.gdx.scenes.scene2d.ui.Button(Assets.getInstance().getDrawable("blue_banner"));
				price_button.setSize(price_banner_width, logo_row_height - 40);
				price_button.setPosition(price_banner_x, 20);
				price_button.addActor(buyProductLabel);
				table.addActor(price_button);	
			}
			else{
				// Chooses the pack image by row index, so rows 2 to 5 use the drawables coins_1x
				// to coins_4x.
				com.badlogic.gdx.scenes.scene2d.ui.Image logo_image = new com.badlogic.gdx.scenes.scene2d.ui.Image(Assets.getInstance().getDrawable("coins_"+ ((i-1) / ratio) + "x"));
				logo_image.setSize(logo_width[(i-1) / ratio], logo_height[(i-1) / ratio]);
				logo_image.setPosition(logo_x[(i-1) / ratio], logo_y[(i-1) / ratio]);
				table.addActor(logo_image);
				
				com.badlogic.gdx.scenes.scene2d.ui.Button price_button = new com.badlogic.gdx.scenes.scene2d.ui.Button(Assets.getInstance().getDrawable("product_price"));
				price_button.setSize(price_banner_width, logo_row_height - 40);
				price_button.setPosition(price_banner_x, 20);
				price_button.addActor(buyProductLabel);
				table.addActor(price_button);
			}
			
			//Add 'best deal' icon to the last product
			if(i == 5){
				com.badlogic.gdx.scenes.scene2d.ui.Image popular_deal = new com.badlogic.gdx.scenes.scene2d.ui.Image(Assets.getInstance().getDrawable("best_deal"));
				popular_deal.setSize(75, 75);
				// The badge's centre sits on the price banner's right edge, so it overhangs the
				// banner by half its 75-pixel width.
				popular_deal.setPosition(price_banner_width+price_banner_x-75/2f, 72.5f);
				table.addActor(popular_deal);
			}

			// The middle text reads the coin amount for the row's product from ProductCatalog,
			// while the invite row uses fixed text.
			String coins_label = i == 1 ? "1 COIN PER INVITE" : com.google.ProductCatalog.getCoinReward(productIds[(i-1) / ratio]) + " Coins";
			
			com.badlogic.gdx.scenes.scene2d.ui.Label coins_info_label = new com.badlogic.gdx.scenes.scene2d.ui.Label(coins_label, sale_store);
			coins_info_label.setAlignment(com.badlogic.gdx.utils.Align.center, com.badlogic.gdx.utils.Align.center);
			// The info label spans from just past the widest logo (20 + 80 = 100) to the price
			// banner's left edge, and centres its text in that gap.
			coins_info_label.setBounds(x_margin+logo_width[4], 0, price_banner_x-(x_margin+logo_width[4]), logo_row_height);
			coins_info_label.getColor().a = 0.5f;
			table.addActor(coins_info_label);
			
			// Captures the loop index so each listener keeps its own row number.
			final int row = i;
			table.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener(){
				
				@Override
				public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent actor,
						float x, float y, int pointer,
						int button) {
					SoundManager.getInstance().play("click");
					if(row == 1){
						// Row 1 asks the social service for a share. The coins granted are
						// coinRewards[0] times the score it reports, so a score of 3 adds 3 coins.
						WordWarGame.social.requestShare(new com.google.ShareCallback(){
							@Override
							public void onResult(final com.google.ShareCallback.Outcome result, final int score) {
								// The result callback is not assumed to run on the render thread,
								// so preferences and actors are only touched inside a posted
								// runnable.
								Gdx.app.postRunnable(new Runnable(){

									@Override
									public void run() {
										if(result == com.google.ShareCallback.Outcome.SUCCESS){
											AppPreferences.getInstance().setCoins(AppPreferences.getInstance().getCoins() + coinRewards[row-1]*score);
	
											// Display floating label with + x Coins
											floatLabel.setText("+ " + coinRewards[row-1]*score);
											floatLabel.getColor().a = 1.0f;
											// The gain text appears at (400, 602.5) and then rises
											// 200 pixels over 0.7 seconds.
											floatLabel.setPosition(400, 602.5f);
											
											com.badlogic.gdx.scenes.scene2d.Action floatAction = com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(floatLabel.getX(), floatLabel.getY()+200, 0.7f, null);
											// Runs after the rise finishes. It hides the gain text
											// and only then refreshes the balance, so after a
											// share the shown balance lags the stored one until
											// the animation ends.
											com.badlogic.gdx.scenes.scene2d.Action onDone = new com.badlogic.gdx.scenes.scene2d.Action(){
												
												@Override
												public boolean act(float delta) {
													floatLabel.getColor().a = 0;
													//Update coins
													coinsLabel.setText(""+AppPreferences.getInstance().getCoins());
													// Returning true ends this action at once, which
													// lets the sequence complete after one frame.
													return true;
												}
												
											};
	
											floatLabel.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(floatAction, onDone));
										}
									}
									
								});
							}
						});
					}
					else{
						// Coin rows buy productIds[row-1] and add the matching coinRewards entry
						// at once. Row 2, for example, buys COINS_1X and adds 100 coins.
						WordWarGame.social.launchPurchaseFlow(productIds[row-1], new com.google.PurchaseCallback(){

							@Override
							public void onResult(final com.google.PurchaseCallback.Outcome result) {
								Gdx.app.postRunnable(new Runnable(){

									@Override
									public void run() {
										if(result == com.google.PurchaseCallback.Outcome.SUCCESS) {
											AppPreferences.getInstance().setCoins(AppPreferences.getInstance().getCoins() + coinRewards[row-1]);
											coinsLabel.setText(""+AppPreferences.getInstance().getCoins());
										}
									}
									
								});
							}
						});
					}
					return true;
				}
			});
			
			addActor(table);
			start_y -= logo_row_height;
		}
		
		//No-ads offer, shown only while ads are on and the product is available
		
		Texture no_ads_texture = Assets.getInstance().getTexture();
		final com.badlogic.gdx.scenes.scene2d.ui.Image no_ads_bg = new com.badlogic.gdx.scenes.scene2d.ui.Image(no_ads_texture);
		// The offer's backdrop is added fully transparent. It is sized and placed at the current
		// start_y, directly under the last row.
		no_ads_bg.getColor().a = 0;
		no_ads_bg.setSize(720, 170);
		no_ads_bg.setPosition(40, start_y);
		
		// Vertical layout of the offer, measured from its top edge. With start_y at 125 the top is
		// at 295, the first line at 215, the second line at 175 and the image at 115.
		float no_ads_top = 170 + start_y;
		float tired_label_y = no_ads_top - 80;
		float no_ads_label_y = tired_label_y - 40;
		
		final com.badlogic.gdx.scenes.scene2d.ui.Image angry_image = new com.badlogic.gdx.scenes.scene2d.ui.Image(Assets.getInstance().getRegion("angry_small"));
		angry_image.setSize(150, 150);
		angry_image.setPosition(60, no_ads_top - 150 - 30);
		
		// The same availability test guards each piece of the offer and its listener. The offer
		// therefore appears only while ads are not hidden and the remove-ads product is reported
		// available.
		if(!AppPreferences.getInstance().shouldHideAds() && AppPreferences.getInstance().isProductAvailable("com.welbetec.jen.wordwar.removeads")){
			addActor(no_ads_bg);
		}
		
		final com.badlogic.gdx.scenes.scene2d.ui.Label tired_label = new com.badlogic.gdx.scenes.scene2d.ui.Label("Tired of ADS", info_store);
		tired_label.setFontScale(1.2f);
		tired_label.setPosition(230, tired_label_y);
		
		if(!AppPreferences.getInstance().shouldHideAds() && AppPreferences.getInstance().isProductAvailable("com.welbetec.jen.wordwar.removeads")){
			addActor(tired_label);
		}
		
		final com.badlogic.gdx.scenes.scene2d.ui.Label no_ads_label = new com.badlogic.gdx.scenes.scene2d.ui.Label("Get our no-ads version", info_store);
		no_ads_label.setFontScale(1.5f);
		no_ads_label.setPosition(230, no_ads_label_y);
		
		if(!AppPreferences.getInstance().shouldHideAds() && AppPreferences.getInstance().isProductAvailable("com.welbetec.jen.wordwar.removeads")){
			addActor(no_ads_label);
		}
		
		com.badlogic.gdx.scenes.scene2d.utils.Drawable no_ads_button_drawable = Assets.getInstance().getDrawable("no_ads_buy_now_bg");
		final com.badlogic.gdx.scenes.scene2d.ui.Button no_ads_button = new com.badlogic.gdx.scenes.scene2d.ui.Button(no_ads_button_drawable);
		
		String no_ads_price = "Only " + AppPreferences.getInstance().loadStoreItem("com.welbetec.jen.wordwar.removeads");
		com.badlogic.gdx.scenes.scene2d.ui.Label no_ads_price_label = new com.badlogic.gdx.scenes.scene2d.ui.Label(no_ads_price, titleStyle);
		no_ads_price_label.setFontScale(1.5f);
		
		float no_ads_price_width = no_ads_price_label.getPrefWidth();
		float no_ads_price_height = no_ads_price_label.getPrefHeight();
		no_ads_price_label.setAlignment(com.badlogic.gdx.utils.Align.center, com.badlogic.gdx.utils.Align.center);
		
		float no_ads_button_width = no_ads_price_width + 30 + 30;
		float no_ads_button_height = no_ads_price_height + 20 + 20;
		
		// The label box is 20 taller than the button, so centring it lifts the text 10 pixels
		// above the button's middle.
		no_ads_price_label.setBounds(0, 0, no_ads_button_width, 20 + no_ads_button_height);
		no_ads_button.setSize(no_ads_button_width, no_ads_button_height);
		// Places the button so its centre is 20 below start_y, overlapping the bottom of the offer
		// area.
		no_ads_button.setPosition(230, start_y - no_ads_button_height/2 - 20);
		no_ads_button.addActor(no_ads_price_label);
		
		if(!AppPreferences.getInstance().shouldHideAds() && AppPreferences.getInstance().isProductAvailable("com.welbetec.jen.wordwar.removeads")){
			addActor(no_ads_button);
		}
		
		if(!AppPreferences.getInstance().shouldHideAds() && AppPreferences.getInstance().isProductAvailable("com.welbetec.jen.wordwar.removeads")){
			addActor(angry_image);
		}
		
		if(!AppPreferences.getInstance().shouldHideAds() && AppPreferences.getInstance().isProductAvailable("com.welbetec.jen.wordwar.removeads")){
			no_ads_button.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener(){
				
				@Override
				public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent actor,
						float x, float y, int pointer,
						int button) {
					WordWarGame.social.launchPurchaseFlow("com.welbetec.jen.wordwar.removeads", new com.google.PurchaseCallback(){

						@Override
						public void onResult(final com.google.PurchaseCallback.Outcome result) {
							Gdx.app.postRunnable(new Runnable(){

								@Override
								public void run() {
									if(result == com.google.PurchaseCallback.Outcome.SUCCESS) {
										// On a successful purchase it first records that ads are
										// removed, then strips every offer actor and hides the ad
										// banner.
										AppPreferences.getInstance().removeAds();
										SoundManager.getInstance().play("click");
										
										// Remove the offer and let the coin table take its space
										no_ads_bg.remove();
										no_ads_button.remove();
										tired_label.remove();
										no_ads_label.remove();
										angry_image.remove();
										// Shrinking the coin table by 170 and raising it by 170
										// keeps its top edge fixed. With table_y at 85 the top
										// stays at 905 while the bottom moves to 255, covering the
										// area the offer used.
										store_buy_background.setHeight(store_buy_background.getHeight() - 170);
										store_buy_background.setY(store_buy_background.getY() + 170);
										WordWarGame.social.setBannerVisible(false);
									}
								}
								
							});
						}
					});
					return true;
				}
			});
		}
		else{
			// No offer shown: shrink the coin table over its space
			store_buy_background.setHeight(store_buy_background.getHeight() - 170);
			store_buy_background.setY(store_buy_background.getY() + 170);
		}
		
		if(fadingPanel != null){
			fadingPanel.fadeIn();
		}
		
		addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(1.0f, 0.5f));
		
		// Consumes every touch that lands on the store group, so touches do not reach the actors
		// underneath the overlay.
		addListener(new com.badlogic.gdx.scenes.scene2d.InputListener(){

			@Override
			public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent actor,
					float x, float y, int pointer,
					int button) {
				actor.handle();
				return true;
			}
			
		});
		
		com.badlogic.gdx.scenes.scene2d.Group coins_group = new com.badlogic.gdx.scenes.scene2d.Group();

		//Add coins actor & label here
		
		com.badlogic.gdx.scenes.scene2d.ui.Image coins_actor = new com.badlogic.gdx.scenes.scene2d.ui.Image(Assets.getInstance().getDrawable("coins_3x"));
		coins_actor.setSize(100, 100);
		coins_actor.setPosition(0, 0);
		// Sets the rotation and scale origin near the lower-left of the 100-pixel coin image.
		coins_actor.setOrigin(30, 30);
		
		com.badlogic.gdx.scenes.scene2d.ui.Image coins_label_bg = new com.badlogic.gdx.scenes.scene2d.ui.Image(Assets.getInstance().getDrawable("coin_label_bg"));
		coins_label_bg.setSize(210, 80);
		coins_label_bg.setPosition(50, 10);
		
		String coins_text = ""+ AppPreferences.getInstance().getCoins();
		com.badlogic.gdx.graphics.Color coins_color = new com.badlogic.gdx.graphics.Color(1, 1, 1, 1);
		com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle coins_style = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(Assets.getInstance().getFont(), coins_color);
		// Like the sale label style, this halves the shared font object's scale rather than only
		// this style's.
		coins_style.font.getData().setScale(0.5f);
		
		coinsLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label(coins_text, coins_style);
		coinsLabel.setBounds(50, 10, 210, 80);
		// The balance text is centred inside the same 210 by 80 box as its background image.
		coinsLabel.setAlignment(com.badlogic.gdx.utils.Align.center);
		
		
		coins_group.addActor(coins_label_bg);
		coins_group.addActor(coins_actor);
		coins_group.addActor(coinsLabel);
		
		// The balance sits at y 970 when the banner is shown and at 950 otherwise.
		if(AppPreferences.getInstance().isBannerShown()){
			coins_group.setPosition(250, 970);
		}
		else{
			coins_group.setPosition(250, 950);
		}
		
		addActor(coins_group);
		// Added last so the floating gain text is drawn above every other actor in the store.
		addActor(floatLabel);
	}
	
	
	FadingPanel fadingPanel = null;
	com.badlogic.gdx.graphics.Color bgColor = null;

	/**
	 * Indexed by row - 1, in step with productIds. Index 0 is the per-score invite reward and
	 * indexes 1 to 4 are the coin packs.
	 */
	int[] coinRewards = {1, 100, 250, 500, 1000};
	/**
	 * Row 1 never reads index 0 here, since it shares instead of buying. Rows 2 to 5 look up their
	 * label text, coin amount and purchase id from indexes 1 to 4.
	 */
	String[] productIds = {"com.welbetec.jen.wordwar.share", com.google.ProductCatalog.COINS_1X, "com.welbetec.jen.wordwar.2xcoins", "com.welbetec.jen.wordwar.3xcoins", "com.welbetec.jen.wordwar.4xcoins"};
	/**
	 * Shows the stored coin balance. It is refreshed after purchases and after the share animation
	 * finishes.
	 */
	private com.badlogic.gdx.scenes.scene2d.ui.Label coinsLabel = null;
	private com.badlogic.gdx.scenes.scene2d.ui.Label floatLabel = null;

	
	
}
