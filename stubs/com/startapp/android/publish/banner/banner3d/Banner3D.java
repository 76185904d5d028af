// Stands in for the StartApp SDK's Banner3D: a plain view showing the word "Ad".
package com.startapp.android.publish.banner.banner3d;

import android.app.Activity;
import android.widget.TextView;

public class Banner3D extends TextView {

	public Banner3D(Activity activity) {
		super(activity);
		setText("Ad");
	}
}
