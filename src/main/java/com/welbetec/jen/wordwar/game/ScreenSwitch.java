package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.f_2;
import com.badlogic.gdx.graphics.m;
import com.google.t;
import com.welbetec.jen.wordwar.WordWarGame;
import com.welbetec.jen.wordwar.dictionary.Assets;
import com.welbetec.jen.wordwar.dictionary.FadingPanel;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.model.AppPreferences;

/**
 * Store panel: invite reward, coin packs, the no-ads offer and the current coin balance.
 */
public final class ScreenSwitch extends com.badlogic.gdx.f.a.e {
	 
	
	public ScreenSwitch(WordWarGame.ScreenId id, final FadingPanel fadingPanel, final t callback){
		
		WordWarGame.screenId = id;
		this.fadingPanel = fadingPanel;
		
		//Some values
		float h_banner_height = !AppPreferences.getInstance().isBannerShown() ? 150 : 100;

		float x_margin = 20;
		float logo_row_height = 130;
		float logo_width[] = 		{80, 80, 80, 80, 80};
		float logo_height[] = 		{80, 45, 50, 90, 110};
		float logo_x[] = 			{20, 20, 20, 20, 20};
		// Centres each logo vertically in its 130-high row, e.g. (130 - 80) / 2 = 25.
		float logo_y[] = 			{(logo_row_height-logo_height[0])/2, (logo_row_height-logo_height[1])/2, (logo_row_height-logo_height[2])/2, (logo_row_height-logo_height[3])/2, (logo_row_height-logo_height[4])/2};
		
		
		// Places the 820-high coin table under the header. A 150 header gives 1055 - 150 - 820 =
		// 85, and 100 gives 135. start_y is then the top row's bottom edge, e.g. 85 + 820 - 130 =
		// 775.
		float table_y = 1055 - h_banner_height - 820;
		float start_y = 820 + table_y - logo_row_height;

		com.badlogic.gdx.graphics.b black = new com.badlogic.gdx.graphics.b(0, 0, 0, 1);
		com.badlogic.gdx.graphics.b white = new com.badlogic.gdx.graphics.b(1,1,1,1);
		com.badlogic.gdx.graphics.b gold = new com.badlogic.gdx.graphics.b(0.93725f, 0.67059f, 0.1647f, 1.0f);
		
		// Label styles
		
		com.badlogic.gdx.f.a.b.e.a_2 info_store = new com.badlogic.gdx.f.a.b.e.a_2(Assets.getInstance().getFont(), black);
		com.badlogic.gdx.f.a.b.e.a_2 sale_store = new com.badlogic.gdx.f.a.b.e.a_2(Assets.getInstance().getFont(), black);
		sale_store.a.a(0.5f);
		
		com.badlogic.gdx.f.a.b.e.a_2 coins_label_style = new com.badlogic.gdx.f.a.b.e.a_2(Assets.getInstance().getFont(), white);
		com.badlogic.gdx.f.a.b.e.a_2 coins_price_label_style = new com.badlogic.gdx.f.a.b.e.a_2(Assets.getInstance().getGoldFont(), gold);
		com.badlogic.gdx.f.a.b.e.a_2 titleStyle = new com.badlogic.gdx.f.a.b.e.a_2(Assets.getInstance().getTitleFont(), white);
		
		//Set up float label in order to show info after buying coins
		floatLabel = new com.badlogic.gdx.f.a.b.e("", coins_price_label_style);
		floatLabel.g(2.0f);
				
		//go back when back is pressed
		
		final com.badlogic.gdx.j input = (com.badlogic.gdx.j) f_2.d.f();
		input.a(new com.badlogic.gdx.i(){
			@Override
			public boolean a(int keycode) {
				// 4 is the Android BACK key
				if(keycode == 4){
					// The back key and the back icon run the same close steps in the same order.
					// Keep both paths in step.
					input.a();
					ScreenSwitch.this.a();
					if(ScreenSwitch.this.fadingPanel != null) ScreenSwitch.this.fadingPanel.fadeOut();
					if(callback != null) callback.c();
		            return true;
		        } 
				return super.a(keycode);
			}
		});
		
		c(800, 1205);
		a(0, 0);
		q.x = 0;
		
		//Initialize top background and icon back button
		
		com.badlogic.gdx.f.a.c.f store_bg_drawable = Assets.getInstance().getDrawable("store_bg");
		com.badlogic.gdx.f.a.b.d background = new com.badlogic.gdx.f.a.b.d(store_bg_drawable);
		background.a(0, 0);
		background.c(800, 1205);
		
		com.badlogic.gdx.f.a.c.f header_bg_drawable = Assets.getInstance().getDrawable("blue_banner");
		com.badlogic.gdx.f.a.b.d header_bg = new com.badlogic.gdx.f.a.b.d(header_bg_drawable);
		
		com.badlogic.gdx.f.a.c.f store_top_decor_drawable = Assets.getInstance().getDrawable("store_top_decor");
		com.badlogic.gdx.f.a.b.d store_top_decor = new com.badlogic.gdx.f.a.b.d(store_top_decor_drawable);
		
		header_bg.c(800, 100);
		store_top_decor.c(800, 50);
		
		header_bg.a(0, 1115);
		store_top_decor.a(0, 1075);
		
		
		//Set up title label
		
		com.badlogic.gdx.f.a.b.e header_label = new com.badlogic.gdx.f.a.b.e("STORE", coins_label_style);
		header_label.g(2.0f);
		header_label.a(400 - header_label.w()/2, 1135); 
		
		b(background);
		b(header_bg);
		b(store_top_decor);
		b(header_label);
		
		//Set up back button
		
		com.badlogic.gdx.f.a.c.f back_icon_drawable = Assets.getInstance().getDrawable("back-icon");
		com.badlogic.gdx.f.a.b.d back_icon = new com.badlogic.gdx.f.a.b.d(back_icon_drawable);
		back_icon.c(86, 50);
		back_icon.a(x_margin, 1155 - back_icon.k()/2 + 10);
		back_icon.a(new com.badlogic.gdx.f.a.g() {
			@Override
			public boolean a(com.badlogic.gdx.f.a.f actor, float x, float y, int pointer,
					int button) {
				
				SoundManager.getInstance().play("click");
				
				input.a();
				ScreenSwitch.this.a();
				if(ScreenSwitch.this.fadingPanel != null) ScreenSwitch.this.fadingPanel.fadeOut();
				if(callback != null) callback.c();
				return true;
			}
		});
		
		b(back_icon);
		
		//Add Store buttons 
		com.badlogic.gdx.f.a.c.f store_buy_decor_drawable = Assets.getInstance().getDrawable("buy_coins_bg");
		final com.badlogic.gdx.f.a.b.d store_buy_background = new com.badlogic.gdx.f.a.b.d(store_buy_decor_drawable);
		
		store_buy_background.c(760, 820);
		store_buy_background.a(x_margin, table_y);
		
		b(store_buy_background);

		int ratio = 1;
				
		// Five rows: row 1 is the invite reward and rows 2 to 5 are coin packs.
		for(int i=1; i <= ratio * 5; i++){

			String buyProductName = null;
			
			if(i == 1){
				buyProductName = "INVITE";
			}
			else{
				// With ratio 1, (i-1)/ratio is just i-1, so rows 2 to 5 read productIds[1..4].
				// Raising ratio past 1 would repeat entries instead of overrunning the arrays.
				buyProductName = AppPreferences.getInstance().loadStoreItem(productIds[(i-1) / ratio]);
			}
			
			com.badlogic.gdx.f.a.b.e buyProductLabel= new com.badlogic.gdx.f.a.b.e(buyProductName, titleStyle);
			buyProductLabel.g(1.5f);
			
			final float buyLabelWidth = buyProductLabel.w();
			
			// Adds 30 padding on each side of the price text. The button's right edge stays at x =
			// 700 whatever the text width.
			float price_banner_width = buyLabelWidth + 30 + 30;
			float price_banner_x = 700 - price_banner_width;
		
			buyProductLabel.a(0, 0, price_banner_width, 100);
			buyProductLabel.C();
			
		
			com.badlogic.gdx.f.a.b.a_2 table = new com.badlogic.gdx.f.a.b.a_2(Assets.getInstance().getDrawable("coin_price_bg"));
			table.c(720, logo_row_height);
			table.a(x_margin+20, start_y);

			
			
			if(i == 1){
				com.badlogic.gdx.f.a.b.d logo_image = new com.badlogic.gdx.f.a.b.d(Assets.getInstance().getDrawable("fb"));
				logo_image.c(logo_width[(i-1) / ratio], logo_height[(i-1) / ratio]);
				logo_image.a(logo_x[(i-1) / ratio], logo_y[(i-1) / ratio]);
				table.b(logo_image);
				
				com.badlogic.gdx.f.a.b.a_2 price_button = new com.badlogic.gdx.f.a.b.a_2(Assets.getInstance().getDrawable("blue_banner"));
				price_button.c(price_banner_width, logo_row_height - 40);
				price_button.a(price_banner_x, 20);
				price_button.b(buyProductLabel);
				table.b(price_button);	
			}
			else{
				// Rows 2 to 5 load drawables "coins_1x" through "coins_4x".
				com.badlogic.gdx.f.a.b.d logo_image = new com.badlogic.gdx.f.a.b.d(Assets.getInstance().getDrawable("coins_"+ ((i-1) / ratio) + "x"));
				logo_image.c(logo_width[(i-1) / ratio], logo_height[(i-1) / ratio]);
				logo_image.a(logo_x[(i-1) / ratio], logo_y[(i-1) / ratio]);
				table.b(logo_image);
				
				com.badlogic.gdx.f.a.b.a_2 price_button = new com.badlogic.gdx.f.a.b.a_2(Assets.getInstance().getDrawable("product_price"));
				price_button.c(price_banner_width, logo_row_height - 40);
				price_button.a(price_banner_x, 20);
				price_button.b(buyProductLabel);
				table.b(price_button);
			}
			
			//Add 'best deal' icon to the last product
			if(i == 5){
				com.badlogic.gdx.f.a.b.d popular_deal = new com.badlogic.gdx.f.a.b.d(Assets.getInstance().getDrawable("best_deal"));
				popular_deal.c(75, 75);
				// Centres the 75-wide badge on the price button's right edge, 37.5 to the left of
				// it.
				popular_deal.a(price_banner_width+price_banner_x-75/2f, 72.5f);
				table.b(popular_deal);
			}

			String coins_label = i == 1 ? "1 COIN PER INVITE" : com.google.g.c(productIds[(i-1) / ratio]) + " Coins";
			
			com.badlogic.gdx.f.a.b.e coins_info_label = new com.badlogic.gdx.f.a.b.e(coins_label, sale_store);
			coins_info_label.C();
			// The info text spans from past the widest logo (20 + 80 = 100) up to the price
			// button.
			coins_info_label.a(x_margin+logo_width[4], 0, price_banner_x-(x_margin+logo_width[4]), logo_row_height);
			coins_info_label.q.x = 0.5f;
			table.b(coins_info_label);
			
			// The listener reads a final copy of the row number, so each row keeps its own index.
			final int ii = i;
			table.a(new com.badlogic.gdx.f.a.g(){
				
				@Override
				public boolean a(com.badlogic.gdx.f.a.f actor,
						float x, float y, int pointer,
						int button) {
					SoundManager.getInstance().play("click");
					if(ii == 1){
						WordWarGame.social.share(new com.google.c(){
							@Override
							public void a(final com.google.c.a_2 result, final int score) {
								// result and score are final so the posted Runnable can read them.
								// Preferences and labels are changed only inside it.
								f_2.a.a(new Runnable(){

									@Override
									public void run() {
										if(result == com.google.c.a_2.SUCCESS){
											// The reward scales with score, so a score of 0 adds
											// nothing but still plays the float animation.
											AppPreferences.getInstance().setCoins(AppPreferences.getInstance().getCoins() + coinRewards[ii-1]*score);
	
											// Display floating label with + x Coins
											floatLabel.a("+ " + coinRewards[ii-1]*score);
											floatLabel.q().x = 1.0f;
											floatLabel.a(400, 602.5f);
											
											// Moves the label up 200 over 0.7 s. The balance label
											// is refreshed only when this finishes, so the
											// floating "+ n" shows before the total changes.
											com.badlogic.gdx.f.a.a_2 floatAction = com.badlogic.gdx.f.a.a.a_2.a(floatLabel.h(), floatLabel.i()+200, 0.7f, null);
											com.badlogic.gdx.f.a.a_2 onDone = new com.badlogic.gdx.f.a.a_2(){
												
												@Override
												public boolean a(float delta) {
													floatLabel.q().x = 0;
													//Update coins
													coinsLabel.a(""+AppPreferences.getInstance().getCoins());
													// Returning true ends the action after one call, so
													// the label is hidden and the balance refreshed
													// once.
													return true;
												}
												
											};
	
											floatLabel.a(com.badlogic.gdx.f.a.a.a_2.a(floatAction, onDone));
										}
									}
									
								});
							}
						});
					}
					else{
						WordWarGame.social.purchase(productIds[ii-1], new com.google.f(){

							@Override
							public void a(final com.google.f.a_2 result) {
								f_2.a.a(new Runnable(){

									@Override
									public void run() {
										if(result == com.google.f.a_2.SUCCESS) {
											// One pack per success: row 3 buys productIds[2] and
											// adds coinRewards[2] = 250.
											AppPreferences.getInstance().setCoins(AppPreferences.getInstance().getCoins() + coinRewards[ii-1]);
											coinsLabel.a(""+AppPreferences.getInstance().getCoins());
										}
									}
									
								});
							}
						});
					}
					return true;
				}
			});
			
			b(table);
			// Rows stack downward 130 apart. After five rows start_y is 650 lower (775 becomes
			// 125), and the no-ads panel starts there.
			start_y -= logo_row_height;
		}
		
		//No-ads offer, shown only while ads are on and the product is available
		
		m no_ads_texture = Assets.getInstance().getTexture();
		final com.badlogic.gdx.f.a.b.d no_ads_bg = new com.badlogic.gdx.f.a.b.d(no_ads_texture);
		no_ads_bg.q.x = 0;
		no_ads_bg.c(720, 170);
		no_ads_bg.a(40, start_y);
		
		// The offer panel is 170 high from start_y. The labels sit 80 and 120 below its top, e.g.
		// top 295 gives 215 and 175.
		float no_ads_top = 170 + start_y;
		float tired_label_y = no_ads_top - 80;
		float no_ads_label_y = tired_label_y - 40;
		
		final com.badlogic.gdx.f.a.b.d angry_image = new com.badlogic.gdx.f.a.b.d(Assets.getInstance().getRegion("angry_small"));
		angry_image.c(150, 150);
		angry_image.a(60, no_ads_top - 150 - 30);
		
		// Every offer element checks the same condition, so the background, labels, button, image
		// and click handler appear together or not at all.
		if(!AppPreferences.getInstance().shouldHideAds() && AppPreferences.getInstance().isProductAvailable("com.welbetec.jen.wordwar.removeads")){
			b(no_ads_bg);
		}
		
		final com.badlogic.gdx.f.a.b.e tired_label = new com.badlogic.gdx.f.a.b.e("Tired of ADS", info_store);
		tired_label.g(1.2f);
		tired_label.a(230, tired_label_y);
		
		if(!AppPreferences.getInstance().shouldHideAds() && AppPreferences.getInstance().isProductAvailable("com.welbetec.jen.wordwar.removeads")){
			b(tired_label);
		}
		
		final com.badlogic.gdx.f.a.b.e no_ads_label = new com.badlogic.gdx.f.a.b.e("Get our no-ads version", info_store);
		no_ads_label.g(1.5f);
		no_ads_label.a(230, no_ads_label_y);
		
		if(!AppPreferences.getInstance().shouldHideAds() && AppPreferences.getInstance().isProductAvailable("com.welbetec.jen.wordwar.removeads")){
			b(no_ads_label);
		}
		
		com.badlogic.gdx.f.a.c.f no_ads_button_drawable = Assets.getInstance().getDrawable("no_ads_buy_now_bg");
		final com.badlogic.gdx.f.a.b.a_2 no_ads_button = new com.badlogic.gdx.f.a.b.a_2(no_ads_button_drawable);
		
		String no_ads_price = "Only " + AppPreferences.getInstance().loadStoreItem("com.welbetec.jen.wordwar.removeads");
		com.badlogic.gdx.f.a.b.e no_ads_price_label = new com.badlogic.gdx.f.a.b.e(no_ads_price, titleStyle);
		no_ads_price_label.g(1.5f);
		
		float no_ads_price_width = no_ads_price_label.w();
		float no_ads_price_height = no_ads_price_label.x();
		no_ads_price_label.C();
		
		float no_ads_button_width = no_ads_price_width + 30 + 30;
		float no_ads_button_height = no_ads_price_height + 20 + 20;
		
		// The box is 20 taller than the button, which lifts the centred price text about 10 above
		// the button's middle.
		no_ads_price_label.a(0, 0, no_ads_button_width, 20 + no_ads_button_height);
		no_ads_button.c(no_ads_button_width, no_ads_button_height);
		// Puts the button's vertical centre 20 below start_y.
		no_ads_button.a(230, start_y - no_ads_button_height/2 - 20);
		no_ads_button.b(no_ads_price_label);
		
		if(!AppPreferences.getInstance().shouldHideAds() && AppPreferences.getInstance().isProductAvailable("com.welbetec.jen.wordwar.removeads")){
			b(no_ads_button);
		}
		
		if(!AppPreferences.getInstance().shouldHideAds() && AppPreferences.getInstance().isProductAvailable("com.welbetec.jen.wordwar.removeads")){
			b(angry_image);
		}
		
		if(!AppPreferences.getInstance().shouldHideAds() && AppPreferences.getInstance().isProductAvailable("com.welbetec.jen.wordwar.removeads")){
			no_ads_button.a(new com.badlogic.gdx.f.a.g(){
				
				@Override
				public boolean a(com.badlogic.gdx.f.a.f actor,
						float x, float y, int pointer,
						int button) {
					WordWarGame.social.purchase("com.welbetec.jen.wordwar.removeads", new com.google.f(){

						@Override
						public void a(final com.google.f.a_2 result) {
							f_2.a.a(new Runnable(){

								@Override
								public void run() {
									if(result == com.google.f.a_2.SUCCESS) {
										AppPreferences.getInstance().hideAds();
										SoundManager.getInstance().play("click");
										
										// Remove the offer and let the coin table take its space
										no_ads_bg.a();
										no_ads_button.a();
										tired_label.a();
										no_ads_label.a();
										angry_image.a();
										// Gives back the 170 units of the removed panel, the same
										// adjustment the else branch makes when the offer never
										// shows.
										store_buy_background.d(store_buy_background.k() - 170);
										store_buy_background.b(store_buy_background.i() + 170);
										WordWarGame.ad_interactor.showAds(false);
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
			store_buy_background.d(store_buy_background.k() - 170);
			store_buy_background.b(store_buy_background.i_2 + 170);
		}
		
		if(fadingPanel != null){
			fadingPanel.fadeIn();
		}
		
		a(com.badlogic.gdx.f.a.a.a_2.a(1.0f, 0.5f));
		
		a(new com.badlogic.gdx.f.a.g(){

			@Override
			public boolean a(com.badlogic.gdx.f.a.f actor,
					float x, float y, int pointer,
					int button) {
				actor.a();
				return true;
			}
			
		});
		
		com.badlogic.gdx.f.a.e coins_group = new com.badlogic.gdx.f.a.e();

		//Add coins actor & label here
		
		com.badlogic.gdx.f.a.b.d coins_actor = new com.badlogic.gdx.f.a.b.d(Assets.getInstance().getDrawable("coins_3x"));
		coins_actor.c(100, 100);
		coins_actor.a(0, 0);
		coins_actor.d(30, 30);
		
		com.badlogic.gdx.f.a.b.d coins_label_bg = new com.badlogic.gdx.f.a.b.d(Assets.getInstance().getDrawable("coin_label_bg"));
		coins_label_bg.c(210, 80);
		coins_label_bg.a(50, 10);
		
		String coins_text = ""+ AppPreferences.getInstance().getCoins();
		com.badlogic.gdx.graphics.b coins_color = new com.badlogic.gdx.graphics.b(1, 1, 1, 1);
		com.badlogic.gdx.f.a.b.e.a_2 coins_style = new com.badlogic.gdx.f.a.b.e.a_2(Assets.getInstance().getFont(), coins_color);
		coins_style.a.a(0.5f);
		
		coinsLabel = new com.badlogic.gdx.f.a.b.e(coins_text, coins_style);
		coinsLabel.a(50, 10, 210, 80);
		coinsLabel.B();
		
		
		coins_group.b(coins_label_bg);
		coins_group.b(coins_actor);
		coins_group.b(coinsLabel);
		
		// The balance group sits 20 higher when the banner is shown.
		if(AppPreferences.getInstance().isBannerShown()){
			coins_group.a(250, 970);
		}
		else{
			coins_group.a(250, 950);
		}
		
		b(coins_group);
		b(floatLabel);
	}
	
	
	FadingPanel fadingPanel = null;
	com.badlogic.gdx.graphics.b bgColor = null;

	/**
	 * Kept index-aligned with productIds: entry k is the reward for productIds[k]. Entry 0 is not
	 * a pack but a multiplier on the share score, so 3 invites give 3 coins.
	 */
	int[] coinRewards = {1, 100, 250, 500, 1000};
	/**
	 * Entry 0 never goes to purchase, because row 1 calls share instead. Rows 2 to 5 use entries 1
	 * to 4, both for the price text and for the purchase.
	 */
	String[] productIds = {"com.welbetec.jen.wordwar.share", com.google.g.a, "com.welbetec.jen.wordwar.2xcoins", "com.welbetec.jen.wordwar.3xcoins", "com.welbetec.jen.wordwar.4xcoins"};
	private com.badlogic.gdx.f.a.b.e coinsLabel = null;
	private com.badlogic.gdx.f.a.b.e floatLabel = null;

	
	
}
