package com.welbetec.jen.wordwar.dictionary;

import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.g;
import com.badlogic.gdx.f.a.i;
import com.badlogic.gdx.f.a.a.a_2;
import com.badlogic.gdx.f.a.b.d;

public final class FadingPanel extends d {


	private float dimAlpha = 0.7f;

	public FadingPanel() {
		super(Assets.getInstance().getSkin());
		c(800, 1205);
		p();
		e_3 = i.disabled;
		a(new g() {
			
			@Override
			public final boolean a(f event, float x, float y, int pointer,
					int button) {
				event.a();
				return true;
			}
		});
	}

	/**
	 * dimAlpha is read only in fadeIn, so this affects the next fadeIn, not a panel already shown.
	 */
	public final void raiseAlpha() {
		dimAlpha = 0.85f;
	}

	public final void fadeIn() {
		e_3 = i.enabled;
		p();
		a(ActionFactory.delayAction(dimAlpha));
	};
	
	public final void fadeOut() {
		e_3 = i.disabled;
		a(a_2.a(0f, 0.5f));
	};
}
